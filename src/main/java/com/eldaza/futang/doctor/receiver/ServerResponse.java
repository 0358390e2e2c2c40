package com.eldaza.futang.doctor.receiver;

/**
 * EventBus event for a server reply whose code is not 0 (DefaultRxObserver, RongConnectHelper);
 * MainActivity acts on 104, 106 and 401.
 */
public class ServerResponse {

    public int code;
    public String message;

    public ServerResponse(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "ServerResponse{code=" + code + ", message='" + message + "'}";
    }
}
