/*
 * Public-field record for one patient's card: the patient and card ids, the name, the ID card
 * number and the phone.
 */
package com.eldaza.futang.doctor.module.facingeachother.bean;

public class QueryPatientCardInfoBean {

    public int patId;

    // 身份证
    public String idCardId;
    // 电话
    public String userPhone;

    public String patName;
    public int medCardId;


}
