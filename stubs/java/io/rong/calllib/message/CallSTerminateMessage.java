// Stands for the RongCloud CallLib 4.x SDK (io.rong.calllib.message.CallSTerminateMessage, RC:VCSummary): the
// summary left in a conversation when a call ends (media type and length).
package io.rong.calllib.message;

import io.rong.calllib.RongCallCommon;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

@MessageTag(value = "RC:VCSummary", flag = MessageTag.ISCOUNTED)
public class CallSTerminateMessage extends MessageContent {

    private RongCallCommon.CallMediaType mediaType;
    /**
     * No getter for duration here; the SDK class has getDuration.
     */
    private long duration;

    public CallSTerminateMessage(byte[] data) {
        // Bad JSON throws here, while the SDK logs the JSONException and keeps defaults.
        try {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            mediaType = RongCallCommon.CallMediaType.valueOf(json.optInt("mediaType", 1));
            duration = json.optLong("duration");
            setUserInfo(parseJsonToUserInfo(json.optJSONObject("user")));
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            json.put("mediaType", mediaType != null ? mediaType.getValue() : 1);
            json.put("duration", duration);
            json.putOpt("user", getJSONUserInfo());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    public RongCallCommon.CallMediaType getMediaType() {
        return mediaType;
    }
}
