// Stands for the RongCloud IMLib 4.x SDK (io.rong.message.SightMessage, RC:SightMsg): a short video; the
// stand-in has no media server, so the video's own Uri is its media url.
package io.rong.message;

import android.net.Uri;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * This stub extends MessageContent directly, while the SDK's SightMessage extends
 * MediaMessageContent, which keeps the local path apart from the media url.
 */
@MessageTag(value = "RC:SightMsg", flag = MessageTag.ISCOUNTED)
public class SightMessage extends MessageContent {

    private Uri mediaUrl;
    private int duration;
    private String extra;

    public SightMessage() {
    }

    public SightMessage(byte[] data) {
        try {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            String sightUrl = json.optString("sightUrl", null);
            mediaUrl = sightUrl != null ? Uri.parse(sightUrl) : null;
            duration = json.optInt("duration");
            extra = json.optString("extra", null);
            setUserInfo(parseJsonToUserInfo(json.optJSONObject("user")));
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public static SightMessage obtain(Uri localUrl, int duration) {
        SightMessage message = new SightMessage();
        message.mediaUrl = localUrl;
        message.duration = duration;
        return message;
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            json.putOpt("sightUrl", mediaUrl != null ? mediaUrl.toString() : null);
            json.put("duration", duration);
            json.putOpt("extra", extra);
            json.putOpt("user", getJSONUserInfo());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
