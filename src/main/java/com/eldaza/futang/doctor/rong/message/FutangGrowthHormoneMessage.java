/*
 * Registers the counted chat message type "FutangGrowthHormoneMessage"; ContentExtraMessage codes
 * its JSON body.
 */
package com.eldaza.futang.doctor.rong.message;

import io.rong.imlib.MessageTag;

/**
 * Chat message: growth hormone card, a ContentExtraMessage.
 */
@MessageTag(value = "FutangGrowthHormoneMessage", flag = MessageTag.ISCOUNTED)
public class FutangGrowthHormoneMessage extends ContentExtraMessage {

    public FutangGrowthHormoneMessage() {
    }

    /**
     * Decodes a received body; malformed JSON throws IllegalArgumentException.
     */
    public FutangGrowthHormoneMessage(byte[] data) {
        super(data);
    }
}
