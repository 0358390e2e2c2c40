/*
 * Shared string keys that name app pages or actions, such as order lists, hospital visit info,
 * practice info and conversations.
 */
package com.eldaza.futang.doctor.common.action;

public class ActionPage {

    public final static String CLI_USER_ORDER = "cliDoctorOrder";
    public final static String REMOTE_ORDER_LIST = "remconsOrderInfo";
    public final static String HOSP_VISIT_INFO = "hospVisitInfo";
    public final static String PRACTICE_INFO = "practiceInfo";
    public final static String PES_DOCTOR_ORDER = "pesDoctorOrder";
    public final static String SESSIONCONVERSATION = "sessionConversation";
}
