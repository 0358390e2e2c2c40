/*
 * An empty class whose instances carry no data beyond their type.
 */
package com.eldaza.futang.doctor.module.conversation.event;

public class ReloadEvent {
}
