/*
 * Event object that carries one message string in a public field.
 */
package com.eldaza.futang.doctor.module.conversation;

public class ReeditEvent {

    public String message;

    public ReeditEvent(String message){
        this.message =message;
    }
}
