/*
 * Describes one stored check outcome as a code string, a display name and a result int. Check
 * items pass the CODE_ and STATUS_RESULT_ constants to saveTestResultToDb along with a string
 * resource for the name.
 */
package com.tordario.atm.modelreflect;

import org.b.d.a.a;
import org.b.d.a.b;

@b(a = "check_result")
public class CheckResultTableModel {
    /**
     * Each code is a distinct string, and each check item passes its own code as the first
     * argument to saveTestResultToDb.
     */
    public static final String CODE_WIFI = "10010";
    public static final String CODE_MEMORY = "10000";
    public static final String CODE_LOUD = "10020";
    public static final String CODE_MICRO = "10030";
    public static final String CODE_LOCK = "10040";
    public static final String CODE_GANYING = "10050";
    public static final String CODE_CAMERA = "10060";
    public static final String CODE_BLUETOOTH = "10070";
    public static final String CODE_GYRO = "10080";
    public static final String CODE_SHAKE = "10090";
    public static final String CODE_CALL = "10100";
    public static final String CODE_SCREEN = "10210";
    public static final String CODE_PHONE_SCREEN = "10220";
    public static final String CODE_WATER = "10230";
    public static final String CODE_FIX_PHONE = "10240";
    /**
     * INIT is 0, the default for an int field, so a record built with the no-arg constructor reads
     * as INIT until it is set.
     */
    public static final int STATUS_RESULT_INIT = 0;
    public static final int STATUS_RESULT_SUCCESS = 1;
    public static final int STATUS_RESULT_FAIL = 2;
    @a(a = "code",c = true)
    private String code;

    @a(a = "checkName")
    private String checkName;

    @a(a = "checkResult")
    private int checkResult;

    /**
     * Leaves code and checkName null and checkResult at 0.
     */
    public CheckResultTableModel() {
    }

    /**
     * The values are stored as given, with no checks.
     */
    public CheckResultTableModel(String code,String checkName, int checkResult) {
        this.code = code;
        this.checkName = checkName;
        this.checkResult = checkResult;
    }

    public String getCheckName() {
        return checkName;
    }

    public void setCheckName(String checkName) {
        this.checkName = checkName;
    }

    public int getCheckResult() {
        return checkResult;
    }

    public void setCheckResult(int checkResult) {
        this.checkResult = checkResult;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

}
