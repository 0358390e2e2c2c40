/*
 * Serializable bank card record; BankCardPresenterImpl sends every field except bank_name and
 * cityId as a string form value when adding, changing or deleting a card.
 */
package com.eldaza.futang.doctor.module.settle.entity;

import java.io.Serializable;

public class BankCardBean implements Serializable {
    public int id;
    public int bankId;
    public String bank_name;
    public String cardNo;//卡号
    public String idCard;//持卡人身份证
    public String cardHolder;//持卡人
    public String subBankInfo;//支行信息
    public int cityId;
    public String location;
}
