/*
 * Declares the presenter contract for a DoctorHomePageView: separate requests for the doctor's
 * basic profile, a page of comments, announcements, a page of health-number content of a given
 * type, and visit schedule data, each implemented by a subclass.
 */
package com.eldaza.futang.doctor.module.doctor.presenter;

import cn.zq.mobile.common.appbase.presenter.ABasePresenter;

import com.eldaza.futang.doctor.module.doctor.view.DoctorHomePageView;

public abstract class ADoctorHomePagePresenter extends ABasePresenter<DoctorHomePageView>{
    /**
     * 获取医生基本信息
     */
    abstract public void getDoctorInfo();

    /**
     * 获取医生评论列表
     */
    abstract public void getCommentList(int pageNumber,int pageSize);

    /**
     * 获取医生公告信息
     */
    abstract public void getQueryAnnounce();

    /**
     * 获取健康号内容（我说列表）
     */
    abstract public void getDoctorPubInfo(int pageNumber, int pageSize, String contentType);

    /**
     * 获取出诊信息
     */
    abstract public void queryDoctorViewInfo();
}
