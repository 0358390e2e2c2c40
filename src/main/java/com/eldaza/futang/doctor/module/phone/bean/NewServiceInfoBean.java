/*
 * Read-only holder for a phone-consultation service: its packages, submit limit, notice and server
 * flags, consult number and appointment validity window. It has getters and no setters, so nothing
 * here changes a value once it is set.
 */
package com.eldaza.futang.doctor.module.phone.bean;

import java.util.List;

public class NewServiceInfoBean {
    private int maxSubmitNum;
    private List<PackagesBean> packages;
    private String phoneConsultNo;
    /**
     * Whole-number flags and counts default to 0 when not set; the lists and strings default to
     * null.
     */
    private int playNotice;
    private int serverStatus;
    private int serviceId;
    private String validAptEnd;
    private String validAptStart;

    public int getMaxSubmitNum() {
        return maxSubmitNum;
    }

    public List<PackagesBean> getPackages() {
        return packages;
    }

    public String getPhoneConsultNo() {
        return phoneConsultNo;
    }

    public int getPlayNotice() {
        return playNotice;
    }

    public int getServerStatus() {
        return serverStatus;
    }

    public int getServiceId() {
        return serviceId;
    }

    public String getValidAptEnd() {
        return validAptEnd;
    }

    public String getValidAptStart() {
        return validAptStart;
    }

    /**
     * One package's times and price, both kept as strings with no numeric parsing here.
     */
    public static class PackagesBean {
        private String packageTimes;
        private String price;

        public String getPackageTimes() {
            return packageTimes;
        }

        public String getPrice() {
            return price;
        }
    }
}
