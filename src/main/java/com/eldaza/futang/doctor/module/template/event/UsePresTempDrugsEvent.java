/*
 * Carries selected drugs and a template type as an event payload; the one-argument constructor
 * leaves templateType at 0.
 */
package com.eldaza.futang.doctor.module.template.event;

import com.eldaza.futang.doctor.module.facingeachother.bean.SelectDrugsBean;

import java.util.List;

public class UsePresTempDrugsEvent {

    public List<SelectDrugsBean> drugs;
    public int templateType;

    public UsePresTempDrugsEvent(List<SelectDrugsBean> drugs) {
        this.drugs = drugs;
    }
    public UsePresTempDrugsEvent(List<SelectDrugsBean> drugs , int templateType) {
        this.drugs = drugs;
        this.templateType = templateType ;
    }
}
