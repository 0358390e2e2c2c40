/*
 * Callback that receives one URL string when a request yields it.
 */
package com.eldaza.futang.doctor.common.intf;

public interface OnWebUrlCallBackListener {
    void url(String url);
}
