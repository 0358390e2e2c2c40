/*
 * Callbacks for a department source screen whose presenter fetches registration sources, their
 * schedule and the server time. Fetching the registration token and checking it each report
 * through a success and an error method, and only the check error carries a message. Schedule and
 * server time arrive as raw BasicResponse values, so the view checks their status itself.
 */
package com.eldaza.futang.doctor.module.main.referral.view;

import android.graphics.drawable.Drawable;

import cn.zq.mobile.common.appbase.view.IBaseView;
import cn.zq.mobile.common.retrofit.bean.BasicResponse;

import com.eldaza.futang.doctor.module.main.referral.bean.RegSource;
import com.eldaza.futang.doctor.module.main.referral.bean.RegSourceSchedule;
import com.eldaza.futang.doctor.module.main.referral.bean.ServerTime;

import java.util.List;

public interface IRegSourceDeptView extends IBaseView {
    void loadFinish();

    void showPlaceholder(Drawable drawable, String s);

    void hidePlaceholder();

    void updateLoadTime();

    void getRegDeptTokenSuccess(List<RegSource> regSources);

    void getRegDeptTokenError();

    void getRegDeptTokenShedule(BasicResponse<List<RegSourceSchedule>> listBasicResponse);

    void onStartLoading();

    void onStopLoading();

    void getServerTime(BasicResponse<ServerTime> serverTimeBasicResponse);

    void checkRegTokenSuccess();

    void checkRegTokenError(String msg);
}
