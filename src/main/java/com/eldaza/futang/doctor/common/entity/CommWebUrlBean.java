/*
 * Holds one URL string from a server reply, empty by default.
 */
package com.eldaza.futang.doctor.common.entity;

public class CommWebUrlBean {
    public String url = "";

}
