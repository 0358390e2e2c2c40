/*
 * An ad record: id, show flag, picture URL, click action and a payload URL, plus two client-side
 * fields, timeLimit and clickAdTime, stored alongside them.
 */
package com.eldaza.futang.doctor.module.main.entity;

import java.util.Date;

public class MainADBean {
    /**
     * adId : 2
     * showAdEnable : 1
     * pictureUrl : https://pic.example/ad_1544596299854.png
     * action : 1
     */

    public int adId;
    /**
     * 1--显示
     */
    public int showAdEnable;
    public String pictureUrl;
    /**
     * 0 不处理
     * 1 点击广告后，直接关闭
     * 2 点击广告后，跳转链接，点击返回，关闭广告，不弹出
     */
    public int action;

    /**
     * 跳转的url
     */
    public Payload payload;

    /**
     * Non-static inner class, so creating one directly needs an enclosing MainADBean instance.
     */
    public class Payload{
        public String webUrl;
    }

    /**
     * 下面两个字段是前端自己用的
     */
    public long timeLimit;//广告显示 时间

    public Date clickAdTime;//点击第二次 退出的时间保存


    public Date getClickAdTime() {
        return clickAdTime;
    }

    public void setClickAdTime(Date clickAdTime) {
        this.clickAdTime = clickAdTime;
    }
}
