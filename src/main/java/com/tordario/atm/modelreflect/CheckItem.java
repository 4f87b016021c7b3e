package com.tordario.atm.modelreflect;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.tordario.atm.R;
import com.tordario.atm.utils.DebugLog;

/**
 * One item of the smart check: its name, the value shown for it, its status and its share of the
 * progress. check runs it and returns its result; the helpers fill a result the item left open and
 * keep the status an item computed, so an item that failed shows its failure.
 */
public abstract class CheckItem {
    public static final int STATUS_INIT = 0;
    public static final int STATUS_CHECKING = 1;
    public static final int STATUS_TRUE = 2;
    public static final int STATUS_FALSE = 3;

    private String name;
    private String value;
    private int status = STATUS_INIT;
    private int percent;
    private CheckedFinishedListener checkedFinishedListener;

    public CheckItem() {
    }

    public CheckItem(String name, String value, int percent) {
        this.name = name;
        this.value = value;
        this.percent = percent;
    }

    public abstract CheckResult check(Context context);

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getPercent() {
        return percent;
    }

    public void setPercent(int percent) {
        this.percent = percent;
    }

    public void setCheckedFinishedListener(CheckedFinishedListener checkedFinishedListener) {
        this.checkedFinishedListener = checkedFinishedListener;
    }

    protected void setResultAvailable(Context context, CheckResult result) {
        if (result.getStatus() == STATUS_INIT) {
            result.setStatus(STATUS_TRUE);
            result.setCheckResult(context.getString(R.string.available));
        }
    }

    protected void setResultException(Context context, CheckResult result) {
        if (result.getStatus() == STATUS_INIT) {
            result.setStatus(STATUS_FALSE);
            result.setCheckResult(context.getString(R.string.exception));
        }
    }

    protected void notifyCheckedFinshedListener(CheckResult result) {
        if (checkedFinishedListener != null) {
            checkedFinishedListener.onCheckedFinish(result);
        }
    }

    /**
     * Keeps the item's result in the table "check_result", one row per code.
     */
    protected void saveTestResultToDb(Context context, String code, int nameResId, int status) {
        CheckResultTableModel model = new CheckResultTableModel(code, context.getString(nameResId), status);
        try (SQLiteDatabase db = context.openOrCreateDatabase("check_result.db", Context.MODE_PRIVATE, null)) {
            db.execSQL("CREATE TABLE IF NOT EXISTS check_result (code TEXT PRIMARY KEY, checkName TEXT, checkResult INTEGER)");
            ContentValues values = new ContentValues();
            values.put("code", model.getCode());
            values.put("checkName", model.getCheckName());
            values.put("checkResult", model.getCheckResult());
            db.insertWithOnConflict("check_result", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        } catch (Exception e) {
            DebugLog.e("saveTestResultToDb", e.toString());
        }
    }

    public static class CheckResult {
        private int status = STATUS_INIT;
        private String checkResult;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getCheckResult() {
            return checkResult;
        }

        public void setCheckResult(String checkResult) {
            this.checkResult = checkResult;
        }
    }

    public interface CheckedFinishedListener {
        void onCheckedFinish(CheckResult result);
    }
}
