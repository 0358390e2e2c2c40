package com.eldaza.futang.doctor.module.user.entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.util.HashMap;

public class UnVerifiedLoginBean {
    public String id;
    public String sessionid;

    /**
     * The login info as the Flutter home page takes it (the same keys as the JSON).
     */
    public HashMap<String, Object> toMap() {
        Gson gson = new Gson();
        return gson.fromJson(gson.toJson(this), new TypeToken<HashMap<String, Object>>() {
        }.getType());
    }
}
