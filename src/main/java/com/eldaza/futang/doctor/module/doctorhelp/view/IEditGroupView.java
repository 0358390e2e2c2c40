/*
 * Callbacks an implementing screen receives: loading start and stop with a message, group details,
 * a message list, a group status, and save, add and delete results.
 */
package com.eldaza.futang.doctor.module.doctorhelp.view;

import cn.zq.mobile.common.appbase.view.IBaseView;

import com.eldaza.futang.doctor.module.doctorhelp.bean.EditGroupsBean;
import com.eldaza.futang.doctor.module.doctorhelp.bean.EditMessageBean;
import com.eldaza.futang.doctor.module.doctorhelp.bean.JudgeGroupStatusBean;

import java.util.List;

public interface IEditGroupView extends IBaseView {
    void onStartLoading(String text);

    void onStopLoading();

    void setData(EditGroupsBean bean);

    void setMessageData(List<EditMessageBean> bean);

    void saveSuccess();

    /**
     * Save is the only operation here with a failure callback.
     */
    void saveError();

    void setJudgeGroupStatus(JudgeGroupStatusBean bean);

    void addSuccess();

    void deleteSuccess();


}
