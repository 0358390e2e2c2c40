/*
 * Holds an order's identifiers with group, session and user fields as public fields, without any
 * logic.
 */
package com.eldaza.futang.doctor.module.order.entity;

public class AcceptOrderBean {

    public String orderId;
    public String groupId;
    public String title;
    public int type;
    public String targetId;
    public int sessionId;
    public int sessionType;
    public String userId;

}
