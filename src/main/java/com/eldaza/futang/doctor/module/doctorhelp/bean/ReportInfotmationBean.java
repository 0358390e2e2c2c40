/*
 * Check-in form settings: the inputs, a notSureAccept int and the tags, each list or value with a
 * setter. Each input holds a name, a required value that is drawn ticked when 1, and a
 * haveDefaultGroup int.
 */
package com.eldaza.futang.doctor.module.doctorhelp.bean;

import com.eldaza.futang.doctor.module.report.bean.PatDoctorGroupBean;

import java.util.List;

public class ReportInfotmationBean {
    private List<InputsBean> inputs;
    private int notSureAccept;
    private List<TagsBean> tags;

    public List<InputsBean> getInputs() {
        return inputs;
    }

    public void setInputs(List<InputsBean> inputs) {
        this.inputs = inputs;
    }

    public int getNotSureAccept() {
        return notSureAccept;
    }

    public void setNotSureAccept(int notSureAccept) {
        this.notSureAccept = notSureAccept;
    }

    public List<TagsBean> getTags() {
        return tags;
    }

    public void setTags(List<TagsBean> tags) {
        this.tags = tags;
    }

    /**
     * Only name has no setter; required and haveDefaultGroup can be changed after loading.
     */
    public static class InputsBean {
        private int haveDefaultGroup;
        private String name;
        private int required;

        public int getHaveDefaultGroup() {
            return haveDefaultGroup;
        }

        public void setHaveDefaultGroup(int haveDefaultGroup) {
            this.haveDefaultGroup = haveDefaultGroup;
        }

        public String getName() {
            return name;
        }

        public int getRequired() {
            return required;
        }

        public void setRequired(int required) {
            this.required = required;
        }
    }

    /**
     * Adds nothing to PatDoctorGroupBean; it only names the element type of the tags list.
     */
    public static class TagsBean extends PatDoctorGroupBean {
    }
}
