package com.eldaza.futang.doctor.module.followup.bean;

import java.util.List;

public class FeedbackReplyBean {


    /**
     * frequency : 0
     * createId : 431902
     * createTime : 2022-05-17T11:17:08.411
     * createType : 1
     * id : 3879
     * imgsResp : []
     * taskItemId : 34402568
     * planId : 258498
     * taskId : 34402567
     * channel : 康复计划
     * text : 首发
     */

    public int frequency;
    public int createId;
    public String createTime;
    public int createType;
    public int id;
    public int taskItemId;
    public int planId;
    public int taskId;
    public String createDesc;
    public String channel;
    public String text;
    /**
     * Media replies use these lists. Which one applies follows type below, so the others may stay
     * null.
     */
    public List<MediaInfoBean> videosResp;
    public List<MediaInfoBean> imgsResp;
    public List<MediaInfoBean> audiosResp;

    public int type;//反馈类型，用来确定使用哪个字段 1:文字,2:图片,3:语音,4:视频


}
