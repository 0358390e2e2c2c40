package com.eldaza.futang.doctor.rong.message;

import io.rong.imlib.MessageTag;

/**
 * Chat message: phone consultation control notice, a ContentExtraMessage.
 */
@MessageTag(value = "FutangPhoneCtrlMessage", flag = MessageTag.ISCOUNTED)
public class FutangPhoneCtrlMessage extends ContentExtraMessage {

    public FutangPhoneCtrlMessage() {
    }

    public FutangPhoneCtrlMessage(byte[] data) {
        super(data);
    }
}
