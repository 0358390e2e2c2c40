/*
 * Registers the counted chat message type "BchHealthProductMessage"; ContentExtraMessage codes its
 * JSON body.
 */
package com.eldaza.futang.doctor.rong.message;

import io.rong.imlib.MessageTag;

/**
 * Chat message: nutrition product card, a ContentExtraMessage.
 */
@MessageTag(value = "BchHealthProductMessage", flag = MessageTag.ISCOUNTED)
public class BchHealthProductMessage extends ContentExtraMessage {

    public BchHealthProductMessage() {
    }

    /**
     * Decodes a received body; malformed JSON throws IllegalArgumentException.
     */
    public BchHealthProductMessage(byte[] data) {
        super(data);
    }
}
