package com.eldaza.futang.doctor.utils;

/**
 * Plain data holder with public mutable fields and no validation. Flag-like fields are ints, not
 * booleans.
 */
public class Article {
    /** 内容id */
    public int id;
    /** 标题 */
    public String title;
    /** 副标题 */
    public String subTitle;
    /** 内容 */
    public String content;
    /** 发表人头像图片地址 */
    public String issuerAvatarUrl;
    /** 发表人姓名 */
    public String issuerName;
    /** 发表人头衔 */
    public String issuerTitle;
    /** 缩略图地址 */
    public String thumbnailUrl;
    /** 显示正文的图片地址 */
    public String picturelUrl;
    /** 发表时间 */
    public String publishTime;
    /** 被查看次数 */
    public int pvNum;
    /** H5页面是否需要授权 */
    public int openAccess;
    /** H5页面数据类型 */
    public int openWebType;
    /** 文章类型 */
    public int groupId;
    /** 文章类型名称 */
    public String groupName;
    /** 线上地址 */
    public String contentUrl;
    /** 是否是精选 */
    public int recommend;
    /** 机构名称 */
    public String orgName;
    /** 额外数据 */
    public String extraData;

    /**
     * 额外数据，包含价格
     */
    public static class ExtraData {
        /**
         * The price is kept as a string. Nothing in this class links it to the extraData field.
         */
        public String price;
    }
}
