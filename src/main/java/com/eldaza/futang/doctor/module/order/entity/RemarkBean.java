/*
 * Holds one remark's text in a public field that is read and written directly.
 */
package com.eldaza.futang.doctor.module.order.entity;

public class RemarkBean {
    //注记列表bean

    public String content;//注记内容
}
