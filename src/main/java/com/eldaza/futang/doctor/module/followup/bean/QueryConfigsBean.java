/*
 * Holds the base time type choices as BottomSelectTypeBean entries, each pairing a numeric
 * baseTimeType with its display text as in the sample above.
 */
package com.eldaza.futang.doctor.module.followup.bean;

import java.util.List;

public class QueryConfigsBean {
    /**
     * baseTimeType : [{"baseTimeType":1,"baseTimeTypeCn":"今天"},{"baseTimeType":2,"baseTimeTypeCn":"明天"}]
     */
    private List<BottomSelectTypeBean> baseTimeType;


    public List<BottomSelectTypeBean> getBaseTimeType() {
        return baseTimeType;
    }

    public void setBaseTimeType(List<BottomSelectTypeBean> baseTimeType) {
        this.baseTimeType = baseTimeType;
    }


}
