/*
 * Holds an id, a name and a nested SsxSecondBean list. There are no setters, so Gson fills the
 * fields by reflection.
 */
package cn.zq.mobile.common.entity;

import java.util.List;

/**
 * A province with its cities (assets/ssx.json).
 */
public class SsxFirstBean {

    private String id;

    private String name;

    private List<SsxSecondBean> sub;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<SsxSecondBean> getSub() {
        return sub;
    }
}
