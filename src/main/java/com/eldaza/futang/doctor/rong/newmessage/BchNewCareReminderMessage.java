/*
 * Registers the counted chat message type "BchNewCareReminderMessage", whose JSON body
 * ContentExtraMessage decodes and encodes.
 */
package com.eldaza.futang.doctor.rong.newmessage;

import com.eldaza.futang.doctor.rong.message.ContentExtraMessage;

import io.rong.imlib.MessageTag;

/**
 * Chat message: care reminder card, a ContentExtraMessage.
 */
@MessageTag(value = "BchNewCareReminderMessage", flag = MessageTag.ISCOUNTED)
public class BchNewCareReminderMessage extends ContentExtraMessage {

    public BchNewCareReminderMessage() {
    }

    /**
     * Decodes a received body through the shared parser; malformed JSON throws
     * IllegalArgumentException.
     */
    public BchNewCareReminderMessage(byte[] data) {
        super(data);
    }
}
