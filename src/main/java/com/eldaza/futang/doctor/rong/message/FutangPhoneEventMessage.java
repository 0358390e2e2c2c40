package com.eldaza.futang.doctor.rong.message;

import io.rong.imlib.MessageTag;

/**
 * Chat message: phone consultation event notice, a ContentExtraMessage.
 */
@MessageTag(value = "FutangPhoneEventMessage", flag = MessageTag.ISCOUNTED)
public class FutangPhoneEventMessage extends ContentExtraMessage {

    public FutangPhoneEventMessage() {
    }

    public FutangPhoneEventMessage(byte[] data) {
        super(data);
    }
}
