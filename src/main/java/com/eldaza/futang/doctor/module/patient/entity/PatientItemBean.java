/*
 * Declares an empty class with no fields, no methods and only the default constructor.
 */
package com.eldaza.futang.doctor.module.patient.entity;

public class PatientItemBean {
}
