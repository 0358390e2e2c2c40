package cn.zq.mobile.common.okhttp;

/**
 * A server reply {code, msg, data} with data kept as its JSON text.
 */
public class ResponseBean {

    public int code;

    public String msg;

    public String data;
}
