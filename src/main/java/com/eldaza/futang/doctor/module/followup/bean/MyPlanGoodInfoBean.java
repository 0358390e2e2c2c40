package com.eldaza.futang.doctor.module.followup.bean;

/**
 * One drug or health product picked for a medication reminder (taskType 4). Drugs and
 * nourishments from the mall are both mapped into this shape. isSelect is local selection state.
 */
public class MyPlanGoodInfoBean {
    /**
     * id : 2005
     * name : 阿莫西林胶囊
     * price : 26.40
     * spec : 0.25g*24粒
     * icon : https://...
     */

    public int id;
    public String name;
    public String price;
    public String spec;
    public String icon;
    public boolean isSelect;

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
