/*
 * Holds a patient follow-up plan parsed from JSON, with its tasks in TaskListDTO and each task's
 * items in TaskItemListDTO. An item keeps its payload as the raw JSON string taskContent. On first
 * request, getContentEntity decodes that string into a Content holder, picking the target type
 * from taskType: 1 care notes, 2 an article list, 3 a visit notice, 4 a medication reminder. The
 * adapters read the decoded Content to pick which row section to show.
 */
package com.eldaza.futang.doctor.module.followup.bean;

import com.eldaza.futang.doctor.module.main.entity.HealthAeticleBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class DefaultFollowUpTaskInfoBean {


    /**
     * planMessage : 及时更新状态能更便于提高工作效率
     * appointedDate : string
     * patId : 15455
     * receiveTime : string
     * disease : 糖尿病,高血压
     * planTitle : 冠心病随访计划
     * patientPlanId : 247693
     * visitStatus : 1
     * visitStatusTimeShow : 9-12-26 12:34:44
     * visitStatusCn : 待开始
     * visitStatusSummaryShow : 随访状态摘要描述
     */

    public int patientPlanId;
    public int visitStatus;

    public String visitStatusCn;
    public String disease;
    public String planTitle;
    public String endTime;
    public int baseTimeType;

    public int doctorPlanId;

    public String doctorId;
    public int templateId;
    /**
     * Each entry is one task; the adapters bind each to a row and its taskItemList to a nested
     * list.
     */
    public List<TaskListDTO> taskList;
    public String planMessage;
    public String appointedDate;

    public int patId;
    public String patName;
    public String doctorName;
    public String uniDeptName;
    public String receiveTime;


    public int getDoctorPlanId() {
        return doctorPlanId;
    }

    public void setDoctorPlanId(int doctorPlanId) {
        this.doctorPlanId = doctorPlanId;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }


    public void setTemplateId(int templateId) {
        this.templateId = templateId;
    }


    public void setDisease(String disease) {
        this.disease = disease;
    }


    public void setTaskList(List<TaskListDTO> taskList) {
        this.taskList = taskList;
    }


    public void setPlanTitle(String planTitle) {
        this.planTitle = planTitle;
    }


    public void setBaseTimeType(int baseTimeType) {
        this.baseTimeType = baseTimeType;
    }

    public String baseTimeTypeCn;

    public void setBaseTimeTypeCn(String baseTimeTypeCn) {
        this.baseTimeTypeCn = baseTimeTypeCn;
    }


    //是否是公式模板
    public int templateFlag;
    public String pastTime;


    public String visitStatusTimeShow;
    public String visitStatusSummaryShow;


    public String sendTime;
    public String finishTime;

    public int taskItemEnd;//已结束的项目
    public int taskItemSum;//项目总数

    public String createTime;
    public String userId;


    /**
     * One scheduled task of the plan. executionTimeCn is the text the adapter shows, and
     * taskItemList holds the task's items and is null when the JSON omits it.
     */
    public static class TaskListDTO {


        /**
         * taskItemList : [{"taskContent":"{\"a\":\"b\"}","createTime":"2022-04-08T10:00:35.377","taskType":1,"doctorTaskItemId":34409102,"patientTaskItemId":26512}]
         * executionTime : string
         * executionTimeCn : string
         * beginTime : string
         * doctorTaskId : 0
         * patientTaskId : 0
         */

        public int patientTaskId;
        public int doctorTaskId;
        public String executionTime;
        public String executionTimeCn;
        public String beginTime;
        public List<TaskItemListDTO> taskItemList;


        public void setTaskItemList(List<TaskItemListDTO> taskItemList) {
            this.taskItemList = taskItemList;
        }

        public void setExecutionTime(String executionTime) {
            this.executionTime = executionTime;
        }

        public void setExecutionTimeCn(String executionTimeCn) {
            this.executionTimeCn = executionTimeCn;
        }


        /**
         * One item of a task; its taskType decides both how taskContent is decoded and which row
         * section the adapter shows.
         */
        public static class TaskItemListDTO {
            /**
             * Gson builds instances through the private no-arg constructor, so field initializers
             * run and a parsed feedbackStatus is 2 unless the JSON sets it.
             */
            public TaskItemListDTO(int taskType) {
                // Callers need setTaskContent before the first getContentEntity. With taskContent
                // null, Gson returns null, and an all-empty Content is cached that a later
                // setTaskContent does not replace.
                this.taskType = taskType;
            }

            private TaskItemListDTO() {
            }

            public String taskContent;
            public String createTime;
            public String finishTime;
            public int taskType;
            public int doctorTaskItemId;
            public int patientTaskItemId;

            public String endTime;//任务结束时间；
            public int delayedFlag;//是否延期 0:没有延期 1:延期

            public int invalidFlag;//是否作废 0:默认 1:作废的任务

            public int feedbackStatus = 2;//回复状态 默认2：不需要回复 1：需要回复 3:已回复
            public int finishFlag;//完成状态 0未完成，1已完成；
            public String taskTypeCn;

            public int replyLimitCount;//可反馈总次数
            public int replySurplusCount;//可反馈余量
            public List<FeedbackReplyBean> feedbackReplyList;


            /**
             * Cache for the decoded taskContent, null until the first decode that does not throw.
             */
            private Content contentEntity;

            public Content getContentEntity() {
                // Decoding runs only while the cache is null. If it threw, this returns null and
                // the next call tries again.
                if (contentEntity == null) {
                    decodedContent();
                }
                return contentEntity;
            }

            private void decodedContent() {
                try {
                    Gson gson = new Gson();
                    Content content = new Content();
                    // A taskType outside 1 to 4 leaves every field of Content null, yet the empty
                    // holder is still cached.
                    if (taskType == 1) {//注意事项
                        content.enjoin = gson.fromJson(taskContent, EditTaskTypeCareBean.class);
                    } else if (taskType == 2) {//文章
                        // The anonymous TypeToken subclass keeps the generic element type, so Gson
                        // builds HealthAeticleBean objects rather than plain maps.
                        content.articleList = gson.fromJson(taskContent, new TypeToken<List<HealthAeticleBean>>() {
                        }.getType());
                    } else if (taskType == 3) {//就诊
                        content.notice = gson.fromJson(taskContent, EditTaskTypeVisitBean.class);
                    } else if (taskType == 4) {//用药
                        content.reminder = gson.fromJson(taskContent, EditTaskTypeMedicationReminderBean.class);
                    }
                    // Assigned only after the parse succeeds, so malformed JSON never leaves a
                    // half-filled Content in the cache.
                    contentEntity = content;
                } catch (Exception e) {
                    // Any parse failure is printed and swallowed; callers see it only as a null
                    // return from getContentEntity.
                    e.printStackTrace();
                }
            }

            /**
             * This does not clear contentEntity, so content set after a decode is not seen by
             * getContentEntity.
             */
            public void setTaskContent(String taskContent) {
                this.taskContent = taskContent;
            }

            public int getFeedbackStatus() {
                return feedbackStatus;
            }

            public void setFeedbackStatus(int feedbackStatus) {
                this.feedbackStatus = feedbackStatus;
            }

            //实体
            public static class Content {
                /**
                 * decodedContent sets only the field matching the item's taskType; the others stay
                 * null.
                 */
                public EditTaskTypeCareBean enjoin;
                public List<HealthAeticleBean> articleList;
                public EditTaskTypeVisitBean notice;
                public EditTaskTypeMedicationReminderBean reminder;
            }
        }
    }


}
