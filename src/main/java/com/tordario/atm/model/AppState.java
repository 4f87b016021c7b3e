/*
 * JSON-backed state record holding a state type, name and data string, three display flags and a
 * touch result. toJsonString writes it with Gson and parseJson reads it back through
 * JsonParseUtil, so the field names serve as the JSON keys on both sides.
 */
package com.tordario.atm.model;

import com.google.gson.Gson;
import com.talrelor.recycle.JsonParseUtil;

public class AppState {

    /**
     * Gson uses field names as keys, so these capitalised names appear unchanged in the JSON, for
     * example "StateType":2. Renaming a field changes the format on both the writing and the
     * parsing side.
     */
    private String StateData;
    private int StateType;
    private String StateName;
    private boolean ShowAuth;
    private boolean ShowAuxiliary;
    private boolean ShowRemoveCloud;
    private int touchResult;

    public String getStateData() {
        return StateData;
    }

    public void setStateData(String StateData) {
        this.StateData = StateData;
    }

    public int getStateType() {
        return StateType;
    }

    public void setStateType(int StateType) {
        this.StateType = StateType;
    }
    public String getStateName() {
        return this.StateName;
    }

    public void setStateName(String statename) {
        this.StateName = statename;
    }

    public boolean getShowAuth() {
        return this.ShowAuth;
    }

    public void setShowAuth(boolean showAuth) {
        this.ShowAuth = showAuth;
    }

    public boolean getShowAuxiliary() {
        return this.ShowAuxiliary;
    }

    public void setShowAuxiliary(boolean showAuxiliary) {
        this.ShowAuxiliary = showAuxiliary;
    }

    public boolean getShowRemoveCloud() {
        return this.ShowRemoveCloud;
    }

    public void setShowRemoveCloud(boolean showRemoveCloud) {
        this.ShowRemoveCloud = showRemoveCloud;
    }

    public int getTouchResult(){return this.touchResult;}

    public void setTouchResult(int touchResult){this.touchResult = touchResult;}

    /**
     * Returns "{}" rather than throwing when Gson fails.
     */
    public String toJsonString() {
        String json = "{}";
        Gson gson = new Gson();
        try {
            json = gson.toJson(this);
        } catch (Exception e) {
        }
        return json;
    }

    /**
     * Returns null whenever JsonParseUtil.parse throws, so callers must check for null before
     * using the result.
     */
    public static AppState parseJson(String jsonStr) {
        AppState result = null;
        try {
            result = JsonParseUtil.parse(jsonStr, AppState.class);
        } catch (Exception e) {
        }
        return result;

    }
}
