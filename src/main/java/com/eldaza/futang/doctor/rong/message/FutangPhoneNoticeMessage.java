/*
 * Registers the counted chat message type "FutangPhoneNoticeMessage"; ContentExtraMessage codes
 * its JSON body.
 */
package com.eldaza.futang.doctor.rong.message;

import io.rong.imlib.MessageTag;

/**
 * Chat message: phone consultation notice, a ContentExtraMessage.
 */
@MessageTag(value = "FutangPhoneNoticeMessage", flag = MessageTag.ISCOUNTED)
public class FutangPhoneNoticeMessage extends ContentExtraMessage {

    public FutangPhoneNoticeMessage() {
    }

    /**
     * Decodes a received body; malformed JSON throws IllegalArgumentException.
     */
    public FutangPhoneNoticeMessage(byte[] data) {
        super(data);
    }
}
