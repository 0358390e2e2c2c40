/*
 * Holds a server time string that starts empty rather than null.
 */
package com.eldaza.futang.doctor.module.main.referral.bean;

public class ServerTime {

    public String time = "";

}
