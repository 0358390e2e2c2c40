package cn.zq.mobile.common.retrofit.net;

/**
 * A failed request as the screens see it: a code and a message to show.
 */
public class SystemException extends RuntimeException {

    public int code;

    public String message;

    public SystemException(int code, String message) {
        super(message);
        this.code = code;
        this.message = message;
    }
}
