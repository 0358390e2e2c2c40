// Stands for the RongCloud CallLib 4.x SDK (io.rong.calllib.message.CallHangupMessage, RC:VCHangup): the
// signal that the other side hung up.
package io.rong.calllib.message;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

@MessageTag(value = "RC:VCHangup", flag = MessageTag.NONE)
public class CallHangupMessage extends MessageContent {

    private String callId;
    private int hangupReason;

    public CallHangupMessage(byte[] data) {
        // Malformed JSON throws here; the SDK's message classes log the JSONException instead and
        // keep default field values.
        try {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            callId = json.optString("callId", null);
            hangupReason = json.optInt("reason");
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            json.putOpt("callId", callId);
            json.put("reason", hangupReason);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }
}
