/*
 * Holds one picked product's fields and converts them both ways against a string-keyed map.
 * Equality depends on the code alone, so lists and sets treat beans with the same code as one
 * entry. The map constructor accepts loose value types through two helpers, string and number.
 * toMap writes the same thirteen keys back, with quantity, status and drugSource as boxed ints.
 */
package com.eldaza.futang.doctor.module.facingeachother.bean;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * A drug or nutrition product picked for a prescription. The server (JSON) and the Flutter drug
 * pages (a map through {@link #SelectDrugsBean(Map)} and {@link #toMap()}) use the same keys.
 * Two beans are the same drug when their codes are equal.
 */
public class SelectDrugsBean implements Serializable {

    private String code;
    private String name;
    private String spec;
    private String price;
    /**
     * Only quantity has a setter. Every other field is fixed once the bean is built.
     */
    private int quantity;
    private int status;
    private int drugSource;
    private String dosage;
    private String takeDays;
    private String takeFrequency;
    private String takeMode;
    private String advice;
    private String url;

    /**
     * Missing keys give null for strings and 0 for numbers. A null map throws NullPointerException
     * on the first get.
     */
    public SelectDrugsBean(Map<String, Object> map) {
        code = string(map.get("code"));
        name = string(map.get("name"));
        spec = string(map.get("spec"));
        price = string(map.get("price"));
        quantity = number(map.get("quantity"));
        status = number(map.get("status"));
        drugSource = number(map.get("drugSource"));
        dosage = string(map.get("dosage"));
        takeDays = string(map.get("takeDays"));
        takeFrequency = string(map.get("takeFrequency"));
        takeMode = string(map.get("takeMode"));
        advice = string(map.get("advice"));
        url = string(map.get("url"));
    }

    public HashMap<String, Object> toMap() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("code", code);
        map.put("name", name);
        map.put("spec", spec);
        map.put("price", price);
        map.put("quantity", quantity);
        map.put("status", status);
        map.put("drugSource", drugSource);
        map.put("dosage", dosage);
        map.put("takeDays", takeDays);
        map.put("takeFrequency", takeFrequency);
        map.put("takeMode", takeMode);
        map.put("advice", advice);
        map.put("url", url);
        return map;
    }

    private static String string(Object value) {
        // Keeps null as null instead of turning it into the text "null". Any other value uses its
        // string form, for example 12.5 becomes "12.5".
        return value == null ? null : String.valueOf(value);
    }

    private static int number(Object value) {
        // Numbers are truncated toward zero, so 3.9 gives 3. Strings are parsed as doubles first,
        // so "2" and "2.0" both give 2. Null gives 0, and text that cannot be parsed throws
        // NumberFormatException.
        return value instanceof Number ? ((Number) value).intValue()
                : value == null ? 0 : (int) Double.parseDouble(String.valueOf(value));
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getSpec() {
        return spec;
    }

    public String getPrice() {
        return price;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public int getStatus() {
        return status;
    }

    public int getDrugSource() {
        return drugSource;
    }

    public String getDosage() {
        return dosage;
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

    public String getAdvice() {
        return advice;
    }

    /**
     * A drug of the QiLu hospital's pharmacy (drug source 2).
     */
    public boolean isQiLuMedicine() {
        return drugSource == 2;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public boolean equals(Object o) {
        // A bean with a null code equals nothing, not even itself. Other fields such as quantity
        // are ignored, so two picks of one code with different quantities are equal.
        return o instanceof SelectDrugsBean && code != null && code.equals(((SelectDrugsBean) o).code);
    }

    @Override
    public int hashCode() {
        // Consistent with equals: the same code gives the same hash, and a null code hashes to 0.
        return code == null ? 0 : code.hashCode();
    }
}
