// Stands for the RongCloud IMLib 4.x SDK (io.rong.imlib.model.MessageContent): the body of a message. Each type
// encodes itself to JSON bytes (encode) and is rebuilt from them by its (byte[]) constructor; the sender's
// user info travels in the JSON under "user".
package io.rong.imlib.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class MessageContent implements Parcelable {

    private UserInfo userInfo;

    protected MessageContent() {
    }

    public MessageContent(byte[] data) {
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo info) {
        this.userInfo = info;
    }

    public abstract byte[] encode();

    /** The user info as the JSON object written under "user", or null when there is none. */
    public JSONObject getJSONUserInfo() {
        if (userInfo == null || userInfo.getUserId() == null) {
            return null;
        }
        JSONObject user = new JSONObject();
        try {
            user.put("id", userInfo.getUserId());
            if (!TextUtils.isEmpty(userInfo.getName())) {
                user.put("name", userInfo.getName());
            }
            if (userInfo.getPortraitUri() != null) {
                user.put("portrait", userInfo.getPortraitUri().toString());
            }
        } catch (JSONException e) {
            return null;
        }
        return user;
    }

    public UserInfo parseJsonToUserInfo(JSONObject user) {
        if (user == null || TextUtils.isEmpty(user.optString("id"))) {
            return null;
        }
        String portrait = user.optString("portrait", null);
        return new UserInfo(user.optString("id"), user.optString("name", null),
                portrait != null ? Uri.parse(portrait) : null);
    }

    /** Builds a message body of the given type from its encoded bytes, through its (byte[]) constructor. */
    public static MessageContent decode(Class<? extends MessageContent> type, byte[] data) {
        try {
            return type.getConstructor(byte[].class).newInstance((Object) data);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("cannot decode " + type.getName(), e);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getClass().getName());
        dest.writeByteArray(encode());
    }

    /** Found by Parcel for every subclass: the concrete class name is written first. */
    public static final Creator<MessageContent> CREATOR = new Creator<MessageContent>() {
        @Override
        @SuppressWarnings("unchecked")
        public MessageContent createFromParcel(Parcel source) {
            String className = source.readString();
            byte[] data = source.createByteArray();
            try {
                return decode((Class<? extends MessageContent>) Class.forName(className), data);
            } catch (ClassNotFoundException e) {
                throw new IllegalArgumentException(e);
            }
        }

        @Override
        public MessageContent[] newArray(int size) {
            return new MessageContent[size];
        }
    };
}
