/*
 * Declares an empty class that holds no state and defines no behavior.
 */
package com.eldaza.futang.doctor.module.report;

public class TeamConsultationActivity {
}
