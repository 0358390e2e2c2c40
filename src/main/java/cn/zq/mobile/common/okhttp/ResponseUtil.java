/*
 * A single shared instance that splits a raw reply with org.json and later decodes its data text
 * with one Gson.
 */
package cn.zq.mobile.common.okhttp;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Type;

/**
 * Reads a raw {code, msg, data} reply and turns its data into a bean.
 */
public class ResponseUtil {

    private static final ResponseUtil sInstance = new ResponseUtil();

    private final Gson mGson = new Gson();

    private ResponseUtil() {
    }

    public static ResponseUtil getInstance() {
        return sInstance;
    }

    public ResponseBean getResponse(String json) throws JSONException {
        JSONObject jsonObject = new JSONObject(json);
        ResponseBean responseBean = new ResponseBean();
        // A missing or non-numeric code becomes -1, and a missing msg becomes an empty string.
        responseBean.code = jsonObject.optInt("code", -1);
        responseBean.msg = jsonObject.optString("msg");
        Object data = jsonObject.opt("data");
        // data is kept as JSON text whether it is an object, an array or a primitive. An absent or
        // JSON null value becomes null.
        responseBean.data = (data == null || data == JSONObject.NULL) ? null : data.toString();
        return responseBean;
    }

    public Object transformDataToEntity(String data, Type type) {
        return mGson.fromJson(data, type);
    }
}
