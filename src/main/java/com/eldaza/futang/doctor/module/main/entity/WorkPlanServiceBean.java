package com.eldaza.futang.doctor.module.main.entity;

import java.util.List;

/**
 * One service of a work-plan day (id, count), and, as built by the mine presenter, one row of the
 * week plan: a title with that service's count for every day.
 */
public class WorkPlanServiceBean {
    public int id;
    public int count;
    public String title;
    public List<WorkPlanBean> plans;

    public void setId(int id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPlans(List<WorkPlanBean> plans) {
        this.plans = plans;
    }
}
