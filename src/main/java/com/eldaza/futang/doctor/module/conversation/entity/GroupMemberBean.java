package com.eldaza.futang.doctor.module.conversation.entity;

import java.io.Serializable;

public class GroupMemberBean implements Serializable {
    public int role; // 群成员角色 1-医生 2-健康顾问 3-病人
    public String name;
    /**
     * id is a String here, unlike the int id in TeamMemberBean.
     */
    public String id;
    public String avatar;
    public int defaultMember; //默认成员 0-自定义组成员 1-默认成员
}
