/*
 * Registers the counted chat message type "FutangGrowthHormoneContactMessage"; ContentExtraMessage
 * codes its JSON body.
 */
package com.eldaza.futang.doctor.rong.message;

import io.rong.imlib.MessageTag;

/**
 * Chat message: growth hormone contact card, a ContentExtraMessage.
 */
@MessageTag(value = "FutangGrowthHormoneContactMessage", flag = MessageTag.ISCOUNTED)
public class FutangGrowthHormoneContactMessage extends ContentExtraMessage {

    public FutangGrowthHormoneContactMessage() {
    }

    /**
     * Decodes a received body through the shared parser; malformed JSON throws
     * IllegalArgumentException.
     */
    public FutangGrowthHormoneContactMessage(byte[] data) {
        super(data);
    }
}
