/*
 * Holds the doctor's comment list together with an evaluation score, inqRatio and inqTime, all
 * strings, read through getters only.
 */
package com.eldaza.futang.doctor.module.main.entity;

import java.util.List;

public class MyPraiseBean {
    private List<CommentBean> comment;
    private String evaluateScore;
    private String inqRatio;
    private String inqTime;

    /**
     * Returned as stored, so a missing list is null, and an adapter built on it throws when asked
     * its size.
     */
    public List<CommentBean> getComment() {
        return comment;
    }

    public String getEvaluateScore() {
        return evaluateScore;
    }

    public String getInqRatio() {
        return inqRatio;
    }

    public String getInqTime() {
        return inqTime;
    }

    /**
     * One entry of comment. MyPraiseAdapter shows its patName, createTime, score and content, and
     * does not use evaluateLabel or patAvatar.
     */
    public static class CommentBean {
        private String content;
        private String createTime;
        private String evaluateLabel;
        private String patAvatar;
        private String patName;
        private String score;

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getEvaluateLabel() {
            return evaluateLabel;
        }

        public String getPatAvatar() {
            return patAvatar;
        }

        public String getPatName() {
            return patName;
        }

        public String getScore() {
            return score;
        }
    }
}
