/*
 * Holds one decoded reply: the JSON converter fills the fields by their names (code, msg, data),
 * and T is the payload type each API method declares.
 */
package cn.zq.mobile.common.retrofit.bean;

/**
 * 服务器返回的统一结构 {code, msg, data}; code 0 is success.
 */
public class BasicResponse<T> {

    private int code;

    private String msg;

    private T data;

    public BasicResponse() {
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
