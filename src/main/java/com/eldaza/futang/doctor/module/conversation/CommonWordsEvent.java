/*
 * Wraps a single string, set at construction, in a public mutable field.
 */
package com.eldaza.futang.doctor.module.conversation;

public class CommonWordsEvent {

    public CommonWordsEvent(String message) {
        this.message = message;
    }

    public String message;
}
