/*
 * Callbacks that WhirHoldPresenterImpl calls: open status, loading start and stop, open success,
 * display data, and the image lists returned by the upload and query requests.
 */
package com.eldaza.futang.doctor.module.mine.view;

import cn.zq.mobile.common.appbase.view.IBaseView;

import com.eldaza.futang.doctor.module.mine.entity.DoctorDkdjDisplayBean;
import com.eldaza.futang.doctor.module.mine.entity.QueryIdCardImageBean;
import com.eldaza.futang.doctor.module.mine.entity.WhitHoldBean;
import com.eldaza.futang.doctor.module.mine.entity.WhitHoldImageBean;

import java.util.ArrayList;
import java.util.List;

public interface IWithHoldView extends IBaseView {
    void loadOpenStatus(WhitHoldBean data);

    void onStartLoading();

    void onStopLoading();

    void onOpenSuccess();

    void setDoctorDkdjDisplayBean(DoctorDkdjDisplayBean data);

    /**
     * Receives the server's image beans together with the same local path list the presenter was
     * given for the upload.
     */
    void setWhitHoldImageBeans(List<WhitHoldImageBean> data, ArrayList<String> imgList);

    void setQueryIdCardImageBeans(List<QueryIdCardImageBean> data);
}
