package com.eldaza.futang.doctor.rong.message;

import io.rong.imlib.MessageTag;

/**
 * Chat message: system note about the patient's record, a ContentExtraMessage.
 */
@MessageTag(value = "ClientInqPresInfoNoteStatusMessage", flag = MessageTag.ISCOUNTED)
public class ClientInqPresInfoNoteStatusMessage extends ContentExtraMessage {

    public ClientInqPresInfoNoteStatusMessage() {
    }

    public ClientInqPresInfoNoteStatusMessage(byte[] data) {
        super(data);
    }
}
