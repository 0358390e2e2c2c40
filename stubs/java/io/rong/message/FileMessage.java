// Stands for the RongCloud IMLib 4.x SDK (io.rong.message.FileMessage, RC:FileMsg): a file with its name and
// size; the stand-in has no media server, so the file's own Uri is its url.
package io.rong.message;

import android.net.Uri;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;

/**
 * This stub extends MessageContent directly, while the SDK's FileMessage extends
 * MediaMessageContent, which keeps the local path apart from the media url.
 */
@MessageTag(value = "RC:FileMsg", flag = MessageTag.ISCOUNTED)
public class FileMessage extends MessageContent {

    private String name;
    private long size;
    private String type;
    private Uri fileUrl;
    private String extra;

    public FileMessage() {
    }

    public FileMessage(byte[] data) {
        try {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            name = json.optString("name", null);
            size = json.optLong("size");
            type = json.optString("type", null);
            String url = json.optString("fileUrl", null);
            fileUrl = url != null ? Uri.parse(url) : null;
            extra = json.optString("extra", null);
            setUserInfo(parseJsonToUserInfo(json.optJSONObject("user")));
        } catch (JSONException e) {
            // Bad JSON throws here, while the SDK's message constructors log the JSONException and
            // leave the fields unset.
            throw new IllegalArgumentException(e);
        }
    }

    /** Name, size and type come from the file when it is a local one. */
    public static FileMessage obtain(Uri localUrl) {
        FileMessage message = new FileMessage();
        message.fileUrl = localUrl;
        message.name = localUrl.getLastPathSegment();
        if (message.name != null && message.name.lastIndexOf('.') > 0) {
            message.type = message.name.substring(message.name.lastIndexOf('.') + 1);
        }
        if ("file".equals(localUrl.getScheme()) && localUrl.getPath() != null) {
            message.size = new File(localUrl.getPath()).length();
        }
        return message;
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            json.putOpt("name", name);
            json.put("size", size);
            json.putOpt("type", type);
            json.putOpt("fileUrl", fileUrl != null ? fileUrl.toString() : null);
            json.putOpt("extra", extra);
            json.putOpt("user", getJSONUserInfo());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public Uri getFileUrl() {
        return fileUrl;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
