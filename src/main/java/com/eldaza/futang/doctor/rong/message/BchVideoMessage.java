package com.eldaza.futang.doctor.rong.message;

import io.rong.imlib.MessageTag;

/**
 * Chat message: course video card, a ContentExtraMessage.
 */
@MessageTag(value = "BchVideoMessage", flag = MessageTag.ISCOUNTED)
public class BchVideoMessage extends ContentExtraMessage {

    public BchVideoMessage() {
    }

    public BchVideoMessage(byte[] data) {
        super(data);
    }
}
