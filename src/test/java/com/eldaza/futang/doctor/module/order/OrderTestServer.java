package com.eldaza.futang.doctor.module.order;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.zq.mobile.common.retrofit.net.RetrofitHelper;
import cn.zq.mobile.common.storage.CommonSharePreference;

import io.rong.imkit.RongIM;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's server for the order and survey screen tests: each path answers {code:0, data} with
 * the data given, or a given error code; a path with no reply answers code 1, as the stand-in
 * server does. Requests are kept with their form fields.
 */
public class OrderTestServer extends Dispatcher {
    private final MockWebServer mServer = new MockWebServer();
    private final Map<String, String> mReplies = new HashMap<>();
    private final List<String[]> mRequests = new ArrayList<>();

    public OrderTestServer reply(String path, String data) {
        mReplies.put(path, "{\"code\":0,\"msg\":\"ok\",\"data\":" + data + "}");
        return this;
    }

    public OrderTestServer fail(String path, int code, String msg) {
        mReplies.put(path, "{\"code\":" + code + ",\"msg\":\"" + msg + "\",\"data\":null}");
        return this;
    }

    public OrderTestServer start() throws Exception {
        mServer.setDispatcher(this);
        mServer.start();
        RetrofitHelper.setBaseUrl(mServer.url("/").toString());
        // a signed-in doctor: user id and chat token
        CommonSharePreference.setUserId("1001");
        CommonSharePreference.set("rong_token", "d1001");
        return this;
    }

    public void stop() throws Exception {
        mServer.shutdown();
        RetrofitHelper.setBaseUrl(RetrofitHelper.DEFAULT_BASE_URL);
        RongIM.getInstance().logout();
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        String path = request.getPath();
        synchronized (mRequests) {
            mRequests.add(new String[]{path, request.getBody().readUtf8()});
        }
        String body = mReplies.get(path);
        if (body == null) {
            body = "{\"code\":1,\"msg\":\"no data for " + path + "\",\"data\":null}";
        }
        return new MockResponse().setBody(body);
    }

    /**
     * The form fields of the last request to the path, or null when it was not called.
     */
    public Map<String, String> sent(String path) throws Exception {
        String body = null;
        synchronized (mRequests) {
            for (String[] request : mRequests) {
                if (request[0].equals(path)) {
                    body = request[1];
                }
            }
        }
        if (body == null) {
            return null;
        }
        Map<String, String> fields = new HashMap<>();
        for (String pair : body.split("&")) {
            String[] kv = pair.split("=", 2);
            fields.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
        }
        return fields;
    }

    /**
     * Lets the requests answer and the main thread run what they post.
     */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 15; i++) {
            Thread.sleep(60);
            shadowOf(Looper.getMainLooper()).idleFor(600, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * Clicks the view showing the text, in the given view tree.
     */
    public static boolean click(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            // the text, or the row holding it, takes the click
            View target = root;
            while (!target.hasOnClickListeners() && target.getParent() instanceof View) {
                target = (View) target.getParent();
            }
            return target.performClick();
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (group instanceof AdapterView && find(child, text)) {
                    // a list row: its click is the list's item click
                    AdapterView<?> list = (AdapterView<?>) group;
                    int position = list.getFirstVisiblePosition() + i;
                    return list.performItemClick(child, position, list.getItemIdAtPosition(position));
                }
                if (click(child, text)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean find(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return true;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (find(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Lays the view tree out on a phone-sized screen, so lists make their rows.
     */
    public static void layOut(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
    }

    /**
     * Clicks the button with the text on the latest showing dialog that has it.
     */
    public static void clickDialog(String text) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && click(shown.get(i).getWindow().getDecorView(), text)) {
                return;
            }
        }
        throw new AssertionError("no \"" + text + "\" on a shown dialog");
    }

    /**
     * Clicks the view showing the text in the popup window shown last.
     */
    public static void clickPopup(String text) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (popup != null) {
            layOut(popup.getContentView());
        }
        if (popup == null || !click(popup.getContentView(), text)) {
            throw new AssertionError("no \"" + text + "\" on the last popup");
        }
    }
}
