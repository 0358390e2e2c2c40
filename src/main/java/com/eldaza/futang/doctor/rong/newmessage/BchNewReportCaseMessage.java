/*
 * Serializes this card message as UTF-8 JSON for the RongCloud IM library, reading and writing the
 * same three keys. The no-argument constructor plus the setters build an outgoing message, and the
 * byte-array constructor builds an incoming one.
 */
package com.eldaza.futang.doctor.rong.newmessage;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * Chat message: check-in case card. Its body is JSON: "content" (the card's data, a JSON string), "extra" (a
 * MessageExtraBean JSON string) and "user" (the sender's info).
 */
@MessageTag(value = "BchNewReportCaseMessage", flag = MessageTag.ISCOUNTED)
public class BchNewReportCaseMessage extends MessageContent {

    private String content;
    private String extra;

    /**
     * Starts with both strings null; set them before encode, or their keys are left out.
     */
    public BchNewReportCaseMessage() {
    }

    public BchNewReportCaseMessage(byte[] data) {
        try {
            // Invalid JSON throws JSONException, which becomes IllegalArgumentException; passing
            // null data throws NullPointerException.
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            content = json.optString("content", null);
            extra = json.optString("extra", null);
            // A "user" value that is missing or is not an object hands null to
            // parseJsonToUserInfo.
            setUserInfo(parseJsonToUserInfo(json.optJSONObject("user")));
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            // putOpt writes nothing for a null value, so a null field stays null after a round
            // trip through encode and decode.
            json.putOpt("content", content);
            json.putOpt("extra", extra);
            json.putOpt("user", getJSONUserInfo());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
