/*
 * Empty class with no fields or methods, so it holds no data.
 */
package com.eldaza.futang.doctor.module.report.bean;

public class ChatMessageBean {
}
