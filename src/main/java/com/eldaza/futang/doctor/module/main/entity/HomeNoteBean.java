package com.eldaza.futang.doctor.module.main.entity;

/**
 * Conversation entry. timeLong holds millisecond timestamps such as the sample 1551765504289, and
 * the ids stay Strings.
 */
public class HomeNoteBean {
        /**
         * 1--2  users  groups
         * conversationType : 2
         * targetId : 220398243492
         * conversationTitle : 72123799312584327
         * timeLong : 1551765504289
         * 群id
         * orderId : 712601016970625024
         * 圈子id 或者 聊天id
         * serviceId : 本地根据类型判断
         * note : 当前服务已到期  圈子信息格式{\"targetId\":\"220398243492\",\"targetIdGroupName\":\"chqd\",\"targetImg\":\"https:\/\/www.baidu.com\/img\/bd_logo1.png\"}
         */


        public int conversationType;
        public String targetId;
        public String conversationTitle;
        public long timeLong;
        public String orderId;
        public int serviceId;
        public String note;

}
