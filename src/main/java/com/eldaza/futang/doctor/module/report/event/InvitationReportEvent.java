package com.eldaza.futang.doctor.module.report.event;

/**
 * Describe: 邀请报到的事件
 */
public class InvitationReportEvent {
}
