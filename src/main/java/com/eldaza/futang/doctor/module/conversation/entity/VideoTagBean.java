/*
 * A tag: a public label and id, with a label getter.
 */
package com.eldaza.futang.doctor.module.conversation.entity;

public class VideoTagBean {
    public String label;
    public int id;

    public String getLabel() {
        return label;
    }
}
