/*
 * Declares an empty bean type with no fields, getters or behavior.
 */
package com.eldaza.futang.doctor.module.report.bean;

public class HistoryMessageBean {
}
