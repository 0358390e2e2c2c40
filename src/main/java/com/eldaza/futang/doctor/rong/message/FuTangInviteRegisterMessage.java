package com.eldaza.futang.doctor.rong.message;

import io.rong.imlib.MessageTag;

/**
 * Chat message: clinic invitation card (content is the invited order id), a ContentExtraMessage.
 */
@MessageTag(value = "FuTangInviteRegisterMessage", flag = MessageTag.ISCOUNTED)
public class FuTangInviteRegisterMessage extends ContentExtraMessage {

    public FuTangInviteRegisterMessage() {
    }

    public FuTangInviteRegisterMessage(byte[] data) {
        super(data);
    }
}
