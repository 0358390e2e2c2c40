/*
 * Registers the counted chat message type "BchHospRecipeMessage"; ContentExtraMessage codes its
 * JSON body.
 */
package com.eldaza.futang.doctor.rong.message;

import io.rong.imlib.MessageTag;

/**
 * Chat message: hospital prescription card, a ContentExtraMessage.
 */
@MessageTag(value = "BchHospRecipeMessage", flag = MessageTag.ISCOUNTED)
public class BchHospRecipeMessage extends ContentExtraMessage {

    public BchHospRecipeMessage() {
    }

    /**
     * Decodes a received body; malformed JSON throws IllegalArgumentException.
     */
    public BchHospRecipeMessage(byte[] data) {
        super(data);
    }
}
