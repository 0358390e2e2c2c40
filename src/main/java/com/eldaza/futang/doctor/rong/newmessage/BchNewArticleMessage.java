/*
 * Registers the counted chat message type "BchNewArticleMessage", whose JSON body
 * ContentExtraMessage decodes and encodes.
 */
package com.eldaza.futang.doctor.rong.newmessage;

import com.eldaza.futang.doctor.rong.message.ContentExtraMessage;

import io.rong.imlib.MessageTag;

/**
 * Chat message: article card, a ContentExtraMessage.
 */
@MessageTag(value = "BchNewArticleMessage", flag = MessageTag.ISCOUNTED)
public class BchNewArticleMessage extends ContentExtraMessage {

    public BchNewArticleMessage() {
    }

    /**
     * Decodes a received body through the shared parser; malformed JSON throws
     * IllegalArgumentException.
     */
    public BchNewArticleMessage(byte[] data) {
        super(data);
    }
}
