/*
 * Opens the bundled asset file on each call, decodes it as UTF-8, and parses it with Gson using a
 * TypeToken for List<SsxFirstBean>.
 */
package cn.zq.mobile.common.model;

import android.content.Context;

import cn.zq.mobile.common.entity.SsxFirstBean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.io.Reader;
import java.util.List;

/**
 * Reads the provinces and cities shipped with the app in assets/ssx.json.
 */
public class SsxModelImpl implements ISsxModel {

    private static final String SSX_FILE = "ssx.json";

    private final Context mContext;

    public SsxModelImpl(Context context) {
        this.mContext = context;
    }

    @Override
    public List<SsxFirstBean> getSsx() throws Exception {
        Reader reader = new InputStreamReader(mContext.getAssets().open(SSX_FILE), "UTF-8");
        try {
            return new Gson().fromJson(reader, new TypeToken<List<SsxFirstBean>>() {
            }.getType());
        } finally {
            // Closing in finally releases the asset stream even if Gson throws on bad JSON. A
            // failure to open the file reaches the caller through throws Exception.
            reader.close();
        }
    }
}
