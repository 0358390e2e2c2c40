/*
 * Contract for requests that fetch a web page URL and pass it to an OnWebUrlCallBackListener; the
 * three methods differ only in their request parameters.
 */
package com.eldaza.futang.doctor.common.presenter;

import com.eldaza.futang.doctor.common.intf.OnWebUrlCallBackListener;

import java.util.Map;

public interface CommonPresenter {
    void loadWebUrl(String type, String patId, int treatId, String reserveId, OnWebUrlCallBackListener urlCallBackListener);

    void loadChatRecordUrl(String patId, String treatId, OnWebUrlCallBackListener urlCallBackListener);

    void getPatAllChatHisUrl(Map<String, String> params, OnWebUrlCallBackListener urlCallBackListener);
}
