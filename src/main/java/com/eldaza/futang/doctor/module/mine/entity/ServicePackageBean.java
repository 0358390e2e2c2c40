package com.eldaza.futang.doctor.module.mine.entity;

import java.util.List;

public class ServicePackageBean {
    public int serverStatus; //是否开启服务包状态 0关闭，1开启
    public List<ServicesBean> services;

    public static class ServicesBean {
        public int id; //服务ID
        public String icon; //服务图标
        public String name; //服务名称
        public String label;
        public int orders; //服务人数
        /**
         * Both counts default to 0 when absent. currentSubmitNum is compared against maxSubmitNum.
         */
        public int currentSubmitNum;//当前提交申请次数
        public int maxSubmitNum;//提交申请的最大次数
        public int status; //服务状态
        /**
         * Flags are 0/1 ints, and the default 0 means no.
         */
        public int onlyOutpt; //配套服务只限本院后台展示 0否 1是
        public int playNotice; //配套服务是否开启通知回复提醒 0否 1是
        public List<PackagesBean> packages;

        public static class PackagesBean {
            public int id;
            public String title; //套餐名称
            public String packageTimes; //服务时间
            /**
             * Price is text, not a number.
             */
            public String price; //结算信息
            public String description; //套餐介绍
            public int onlyHisUser; //购买条件
            public String unit; //服务次数单位号：次 个 号 个 个
            public String doctorDemand; //对医生的要求
        }
    }
}
