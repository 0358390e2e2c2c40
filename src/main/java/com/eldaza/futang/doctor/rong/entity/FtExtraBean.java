/*
 * Packs a session id and two int codes into a compact Base64 string of their JSON and unpacks it
 * again. Feeding the output of encode to decode rebuilds the same three values when both run under
 * the same default charset. Any failure on either side ends in null, not an exception.
 */
package com.eldaza.futang.doctor.rong.entity;

import android.text.TextUtils;
import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.nio.charset.Charset;

public class FtExtraBean {
    /**
     * Each constructor fills only the fields it takes, and the rest stay 0. encode still writes
     * those zeros, so new FtExtraBean(5) gives JSON with sessionId 5 and both controlType and
     * sessionType at 0.
     */
    public FtExtraBean(int sessionId, int controlType, int sessionType) {
        this.sessionId = sessionId;
        this.controlType = controlType;
        this.sessionType = sessionType;
    }
    public FtExtraBean(int sessionId, int sessionType) {
        this.sessionId = sessionId;
        this.sessionType = sessionType;
    }
    public FtExtraBean(int sessionId) {
        this.sessionId = sessionId;
    }
    public int sessionId;
    public int controlType;
    public int sessionType;

    // JSON of this bean, Base64-encoded without line wrapping
    public String encode() {
        try {
            Gson gson = new Gson();
            String json = gson.toJson(this);
            return Base64.encodeToString(json.getBytes(Charset.defaultCharset()), Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static FtExtraBean decode(String encodeString) {
        // A null or empty input returns null without any decoding.
        if (TextUtils.isEmpty(encodeString)) {
            return null;
        }
        try {
            byte[] bytes = Base64.decode(encodeString, Base64.NO_WRAP);
            String json = new String(bytes, Charset.defaultCharset());
            return new Gson().fromJson(json, new TypeToken<FtExtraBean>() {
            }.getType());
        } catch (JsonSyntaxException | IllegalArgumentException e) {
            e.printStackTrace();
        }
        return null;
    }

}
