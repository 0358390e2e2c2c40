/*
 * A checked exception that carries a numeric error code along with its message. ActionServer
 * raises the JSON, empty-input and repeated-init codes, and setErrorCode can change the code
 * afterwards.
 */
package cn.zq.mobile.common.actionserver;

public class ActionServerException extends Exception {

    public static final int COMMON = 0;
    public static final int INPUT_JSON_EXCEPTION = 1;
    public static final int INPUT_EMPTY = 2;
    public static final int INIT_REPEATED = 3;

    protected int mErrorCode = 0;

    public ActionServerException(int code, String s) {
        super(s);
        mErrorCode = code;
    }

    public int getErrorCode() {
        return mErrorCode;
    }

    public void setErrorCode(int mErrorCode) {
        this.mErrorCode = mErrorCode;
    }
}
