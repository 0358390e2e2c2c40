/*
 * Declares the callbacks a doctor home screen implements so a presenter can drive it: show and
 * hide a loading indicator, then push each block of fetched home-page data (doctor profile,
 * notices, schedule entries, doctor posts, comments) into the view.
 */
package com.eldaza.futang.doctor.module.doctor.view;

import cn.zq.mobile.common.appbase.view.IBaseView;

import com.eldaza.futang.doctor.module.doctor.bean.DoctorHomePageBean;
import com.eldaza.futang.doctor.module.doctor.bean.InqDoctorNotiBean;
import com.eldaza.futang.doctor.module.main.entity.HealthNumberLIstBean;
import com.eldaza.futang.doctor.module.main.entity.MyPraiseBean;
import com.eldaza.futang.doctor.module.main.visitinformation.bean.VisitInformationBean;

import java.util.List;

public interface DoctorHomePageView extends IBaseView {

    /**
     * Shows a loading indicator with the message the caller passes; onStopLoading hides it again.
     */
    void onStartLoading(String text);

    /**
     * 加载圈消失
     */
    void onStopLoading();

    /**
     * 获取首页 医生信息
     *
     * @param mDoctorHomePageBean
     */
    void setDoctorInfo(DoctorHomePageBean mDoctorHomePageBean);


    /**
     * 获取首页 医生通知信息
     *
     * @param mInqDoctorNotiBeans
     */
    void setDoctorNotiInfo(List<InqDoctorNotiBean> mInqDoctorNotiBeans);


    /**
     * 首页设置课程表信息
     *
     * @param items
     */
    void setDoctorViewInfo(List<VisitInformationBean> items);

    /**
     * 医生说
     *
     * @param items
     */
    void setDoctorSayList(List<HealthNumberLIstBean> items);

    /**
     * 首页 获取评论记录
     *
     * @param mCommentBeans
     */
    void setDoctorCommentLists(List<MyPraiseBean.CommentBean> mCommentBeans);
}
