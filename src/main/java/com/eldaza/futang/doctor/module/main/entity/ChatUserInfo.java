/*
 * Plain holder of a group's id, display name and avatar URL, all public strings.
 */
package com.eldaza.futang.doctor.module.main.entity;

public class ChatUserInfo {

    /**
     * groupId : 220398243492
     * groupName : 群组
     * groupAvatarUrl : https://www.baidu.com/img/bd_logo1.png
     */

    public String groupId;
    public String groupName;
    public String groupAvatarUrl;

}
