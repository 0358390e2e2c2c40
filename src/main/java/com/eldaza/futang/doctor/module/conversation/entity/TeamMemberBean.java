package com.eldaza.futang.doctor.module.conversation.entity;

/**
 * describe 群成员bean
 */
public class TeamMemberBean {
    /**
     * id :2
     * name :医生
     */

    public int id;
    /**
     * There is no constructor, so the fields stay 0 and null until they are filled.
     */
    public String name;

}
