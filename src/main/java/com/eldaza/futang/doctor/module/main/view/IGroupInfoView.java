/*
 * Callbacks for a group screen. Besides paged GroupInfoBean lists with load-more, placeholder and
 * loading-state hooks, it reports PatDoctorGroupBean data, the result of adding a group, a
 * GroupsBean list and a completed patient grouping.
 */
package com.eldaza.futang.doctor.module.main.view;

import android.graphics.drawable.Drawable;

import cn.zq.mobile.common.appbase.view.IBaseView;

import com.eldaza.futang.doctor.module.doctorhelp.bean.GroupsBean;
import com.eldaza.futang.doctor.module.main.entity.GroupInfoBean;
import com.eldaza.futang.doctor.module.report.bean.PatDoctorGroupBean;

import java.util.List;

public interface IGroupInfoView extends IBaseView {


    /**
     * Receives the GroupInfoBean list, the same bean type that IHistoryPatientView uses.
     */
    void setDataList(List<GroupInfoBean> list);

    void setPatDoctorGroupData(List<PatDoctorGroupBean> list);

    void setLoadMore(boolean isHasMore);//  是否加载有加载更多

    /**
     * 开始加载
     */
    void onStartLoading(String groupId);

    /**
     * 停止加载
     */
    void onStopLoading();

    void updateLoadTime();

    /**
     * 加载完成不显示进度条
     */
    void loadFinish();


    /**
     * 显示死位图 数据为空的时候
     *
     * @param drawable
     * @param des
     */
    void showPlaceholder(Drawable drawable, String des);

    /**
     * 隐藏死位图 有数据了的时候
     */
    void hidePlaceholder();

    void onAddGroupSuccess();

    /**
     * 获取医生所有下的群组的列表
     */
    void onGetGroupListSuccess(List<GroupsBean> groupList);

    void setPatGroupingSuccess();
}
