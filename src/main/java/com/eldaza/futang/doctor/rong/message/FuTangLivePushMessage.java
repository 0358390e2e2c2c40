/*
 * Registers the counted chat message type "FuTangLivePushMessage"; ContentExtraMessage codes its
 * JSON body.
 */
package com.eldaza.futang.doctor.rong.message;

import io.rong.imlib.MessageTag;

/**
 * Chat message: live broadcast card, a ContentExtraMessage.
 */
@MessageTag(value = "FuTangLivePushMessage", flag = MessageTag.ISCOUNTED)
public class FuTangLivePushMessage extends ContentExtraMessage {

    public FuTangLivePushMessage() {
    }

    /**
     * Decodes a received body; malformed JSON throws IllegalArgumentException.
     */
    public FuTangLivePushMessage(byte[] data) {
        super(data);
    }
}
