/*
 * One date's group of visiting records: the visit date, a type string and the list of nested
 * OrdersBean entries, all read through getters only. The nested OrdersBean is a separate class
 * from the entity package's OrdersBean with the same simple name, so imports must pick the
 * intended one.
 */
package com.eldaza.futang.doctor.module.patient.record;

import java.io.Serializable;
import java.util.List;

/**
 * Only the nested class is Serializable; this outer class is not.
 */
public class VisitingRecordBean {
    /**
     * Null until set; the getter returns the stored list itself.
     */
    private List<OrdersBean> orders;
    private String type;
    private String visitDate;

    public List<OrdersBean> getOrders() {
        return orders;
    }

    public String getType() {
        return type;
    }

    public String getVisitDate() {
        return visitDate;
    }

    public static class OrdersBean implements Serializable {
        private String deptName;
        private String doctorName;
        private String id;
        private String info;
        private String mcid;
        private String mrid;
        private String orderId;
        private String patAge;
        private int patGender;
        private String patName;
        private String proTile;
        /**
         * seeDetailEnable and patGender are int codes whose meaning is not fixed in this class;
         * unset they read 0.
         */
        private int seeDetailEnable;
        private String specName;
        private String visitTime;
        /**
         * caseId is one more String id, kept alongside id and orderId.
         */
        private String caseId;

        public String getDeptName() {
            return deptName;
        }

        public String getDoctorName() {
            return doctorName;
        }

        public String getId() {
            return id;
        }

        public String getInfo() {
            return info;
        }

        public String getMcid() {
            return mcid;
        }

        public String getMrid() {
            return mrid;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getPatAge() {
            return patAge;
        }

        public int getPatGender() {
            return patGender;
        }

        public String getPatName() {
            return patName;
        }

        public String getProTile() {
            return proTile;
        }

        public int getSeeDetailEnable() {
            return seeDetailEnable;
        }

        public String getSpecName() {
            return specName;
        }

        public String getVisitTime() {
            return visitTime;
        }

        public String getCaseId() {
            return caseId;
        }
    }
}
