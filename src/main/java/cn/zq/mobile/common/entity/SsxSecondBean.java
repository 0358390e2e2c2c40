package cn.zq.mobile.common.entity;

/**
 * A city of a province (assets/ssx.json).
 */
public class SsxSecondBean {

    public String id;

    private String name;

    public String getName() {
        return name;
    }
}
