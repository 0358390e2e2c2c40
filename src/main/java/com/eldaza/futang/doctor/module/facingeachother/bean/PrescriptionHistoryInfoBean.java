/*
 * Holds the detail of one past prescription: patient, hospital, department, doctor, diagnosis,
 * both signatures, total amount and a list of drug lines. Every field is private with a getter
 * only, so values come from reflection-based deserialization. Amounts, age, gender and dates are
 * kept as strings, so callers format or parse them themselves.
 */
package com.eldaza.futang.doctor.module.facingeachother.bean;

import java.util.List;

public class PrescriptionHistoryInfoBean {
    private String age;
    private String dateTime;
    private String deptName;
    private String diagnosis;
    private String diagnosisSignature;
    private String doctorName;
    private String drugSignature;
    private String gender;
    private String hospName;
    private String patName;
    private String phone;
    private String recipeId;
    /**
     * Holds one SingleRecipesDTO per drug line. It stays null when it is never filled, so callers
     * should check it before iterating.
     */
    private List<SingleRecipesDTO> singleRecipes;
    /**
     * Kept as a string, so no rounding or currency formatting happens here.
     */
    private String totalAmount;

    public String getAge() {
        return age;
    }

    public String getDateTime() {
        return dateTime;
    }

    public String getDeptName() {
        return deptName;
    }

    public String getDiagnosis() {
        return diagnosis;
    }

    public String getDiagnosisSignature() {
        return diagnosisSignature;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public String getDrugSignature() {
        return drugSignature;
    }

    public String getGender() {
        return gender;
    }

    public String getHospName() {
        return hospName;
    }

    public String getPatName() {
        return patName;
    }

    public String getPhone() {
        return phone;
    }

    public String getRecipeId() {
        return recipeId;
    }

    public List<SingleRecipesDTO> getSingleRecipes() {
        return singleRecipes;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    /**
     * One drug line of the prescription: name, spec, price and quantity, plus the dosage,
     * frequency, mode, days and advice for taking it. All of these are strings and read-only.
     */
    public static class SingleRecipesDTO {
        private String advice;
        private String dosage;
        private String name;
        private String price;
        private String quantity;
        private String spec;
        private String takeDays;
        private String takeFrequency;
        private String takeMode;

        public String getAdvice() {
            return advice;
        }

        public String getDosage() {
            return dosage;
        }

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }

        public String getQuantity() {
            return quantity;
        }

        public String getSpec() {
            return spec;
        }

        public String getTakeDays() {
            return takeDays;
        }

        public String getTakeFrequency() {
            return takeFrequency;
        }

        public String getTakeMode() {
            return takeMode;
        }
    }
}
