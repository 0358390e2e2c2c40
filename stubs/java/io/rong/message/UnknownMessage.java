// Stands for the RongCloud IMLib 4.x SDK (io.rong.message.UnknownMessage): the body of a message whose object
// name is not registered on this client; it keeps the raw bytes.
package io.rong.message;

import io.rong.imlib.model.MessageContent;

public class UnknownMessage extends MessageContent {

    private final byte[] data;

    public UnknownMessage(byte[] data) {
        this.data = data;
    }

    @Override
    public byte[] encode() {
        return data;
    }
}
