/*
 * Doctor and department header plus a list of appointment slots;
 * ARegSourcePlusPresenter.checkPutAptOrder takes this bean together with one chosen SourceListDTO.
 */
package com.eldaza.futang.doctor.module.main.referralplus.bean;

import java.util.List;

public class PlusDeptSourceBean {
    public String hospName;
    public String hospDeptName;

    public String doctorAvatarUrl;
    public String doctorName;
    public String doctorProfess;
    public String doctorGoodAt;

    public List<SourceListDTO> sourceList;

    /**
     * One slot, with its fee, regToken, date, weekday, period, validNum and aptFlag.
     */
    public static class SourceListDTO {
        public String regButtonTitle;
        public String regFee;
        public String regToken;
        public int validNum;
        public String aptDate;
        public String dayOfWeek;
        public String aptPeriod;
        public int aptFlag;
    }
}
