package com.eldaza.futang.doctor.rong.message;

import io.rong.imlib.MessageTag;

/**
 * Chat message: case header card (the inquiry's case), a ContentExtraMessage.
 */
@MessageTag(value = "BchChatHeaderMessage", flag = MessageTag.ISCOUNTED)
public class BchChatHeaderMessage extends ContentExtraMessage {

    public BchChatHeaderMessage() {
    }

    public BchChatHeaderMessage(byte[] data) {
        super(data);
    }
}
