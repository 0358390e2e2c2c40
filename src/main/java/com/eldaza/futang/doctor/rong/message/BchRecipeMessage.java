/*
 * Registers the counted chat message type "BchRecipeMessage"; ContentExtraMessage codes its JSON
 * body.
 */
package com.eldaza.futang.doctor.rong.message;

import io.rong.imlib.MessageTag;

/**
 * Chat message: prescription card, a ContentExtraMessage.
 */
@MessageTag(value = "BchRecipeMessage", flag = MessageTag.ISCOUNTED)
public class BchRecipeMessage extends ContentExtraMessage {

    public BchRecipeMessage() {
    }

    /**
     * Decodes a received body; malformed JSON throws IllegalArgumentException.
     */
    public BchRecipeMessage(byte[] data) {
        super(data);
    }
}
