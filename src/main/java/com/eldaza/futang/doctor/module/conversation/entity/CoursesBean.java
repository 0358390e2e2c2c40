/*
 * Plain data for one video course in the selectable video list. The selected field is the flag the
 * video adapter flips on each tap.
 */
package com.eldaza.futang.doctor.module.conversation.entity;

import java.util.List;

public class CoursesBean {

    public String descri;
    public int subscribes;

    public String publisherName;
    public String pubTime;

    public String name;
    public String coverUrl;
    public int chargeType;//是否免费
    public int seriesType;

    public String amount;
    public int id;
    public String price;

    public List<VideoTagBean> tags;

    public boolean selected;
}
