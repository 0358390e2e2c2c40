/*
 * Plain holder of public fields, two ints and four strings, with no methods or constructors.
 */
package com.eldaza.futang.doctor.rong.entity;

public class MessageContentBean {

    public int ctrlType;
    public int applyId;
    public String orderId;
    public String doctorId;
    public String reason;
    public String videoName;
}
