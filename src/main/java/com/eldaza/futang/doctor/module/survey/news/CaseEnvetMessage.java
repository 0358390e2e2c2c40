/*
 * Declares an empty class that has no fields and no methods.
 */
package com.eldaza.futang.doctor.module.survey.news;

public class CaseEnvetMessage {
}
