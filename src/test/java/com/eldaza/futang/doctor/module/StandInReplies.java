package com.eldaza.futang.doctor.module;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import cn.zq.mobile.common.retrofit.net.RetrofitHelper;
import cn.zq.mobile.common.storage.CommonSharePreference;

import io.rong.imkit.RongIM;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.greenrobot.eventbus.EventBus;
import org.junit.rules.TestRule;
import org.junit.runner.Description;
import org.junit.runners.model.Statement;

/**
 * A MockWebServer answering as the stand-in server does ({code:0,msg,data} with data from
 * stubs/server/data/<path>.json), or with a reply a test sets for a path; it keeps the requests.
 * As a JUnit @Rule it is started before each test and stopped after it.
 */
public class StandInReplies extends Dispatcher implements TestRule {
    private final MockWebServer server = new MockWebServer();
    private final Map<String, String> replies = new HashMap<>();
    private final List<RecordedRequest> requests = new ArrayList<>();
    private boolean chat;
    private String chatToken;

    public StandInReplies start() throws IOException {
        Debounce.reset();
        // screens that earlier tests left open still listen on the app's event bus (beside the app's own
        // listeners, which stay) and on the IM's (only screens listen there): they stop listening
        try {
            Field bySubscriber = EventBus.class.getDeclaredField("typesBySubscriber");
            bySubscriber.setAccessible(true);
            for (Object subscriber : new ArrayList<>(((Map<?, ?>) bySubscriber.get(EventBus.getDefault())).keySet())) {
                if (subscriber instanceof Activity || subscriber instanceof Fragment) {
                    EventBus.getDefault().unregister(subscriber);
                }
            }
            Field imBus = io.rong.eventbus.EventBus.class.getDeclaredField("defaultInstance");
            imBus.setAccessible(true);
            imBus.set(null, null);
            // each test has its own files folder, while FileProvider keeps the folders it found first
            Field roots = FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        server.setDispatcher(this);
        server.start();
        RetrofitHelper.setBaseUrl(server.url("/").toString());
        CommonSharePreference.setUserId("1001");
        if (chatToken != null) {
            RongIM.connect(chatToken, null);
        }
        return this;
    }

    public void stop() throws IOException {
        // lets posted work run, e.g. ButterKnife re-enabling clicks after the last one (a static flag
        // that would otherwise drop the first click of the next test)
        run(100);
        server.shutdown();
        RetrofitHelper.setBaseUrl(RetrofitHelper.DEFAULT_BASE_URL);
        if (chat) {
            RongIM.getInstance().logout();
        }
    }

    @Override
    public Statement apply(final Statement base, Description description) {
        return new Statement() {
            @Override
            public void evaluate() throws Throwable {
                start();
                try {
                    base.evaluate();
                } finally {
                    stop();
                }
            }
        };
    }

    /** The doctor is signed in to chat as well (the login's chat token); stop() logs the chat out. */
    public StandInReplies chat() {
        CommonSharePreference.set("rong_token", "d1001");
        chat = true;
        return this;
    }

    /** The chat is connected with this token from the start (as after login); stop() logs the chat out. */
    public StandInReplies connected(String token) {
        chatToken = token;
        chat = true;
        return this;
    }

    /** Answers path with this whole body instead of the data file. */
    public void reply(String path, String body) {
        replies.put(path, body);
    }

    /** Answers path with {code:0, data} holding this data. */
    public StandInReplies replyData(String path, String data) {
        reply(path, "{\"code\":0,\"msg\":\"ok\",\"data\":" + data + "}");
        return this;
    }

    /** Answers path with this error code and message. */
    public StandInReplies fail(String path, int code, String msg) {
        reply(path, "{\"code\":" + code + ",\"msg\":\"" + msg + "\",\"data\":null}");
        return this;
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        synchronized (requests) {
            requests.add(request);
        }
        String path = request.getPath().replaceFirst("\\?.*", "");
        String body = replies.get(path);
        if (body == null) {
            Path file = Paths.get("stubs/server/data" + path + ".json");
            try {
                body = Files.isRegularFile(file)
                        ? "{\"code\":0,\"msg\":\"ok\",\"data\":" + new String(Files.readAllBytes(file), StandardCharsets.UTF_8) + "}"
                        : "{\"code\":1,\"msg\":\"no data for " + path + "\",\"data\":null}";
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
        return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(body);
    }

    /** The form body of the last request to path, or null if none came (after letting replies land). */
    public String body(String path) {
        run(300);
        return last(path);
    }

    /** The form fields of the last request to path, or null if none came. */
    public Map<String, String> sent(String path) throws IOException {
        String body = last(path);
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

    private String last(String path) {
        synchronized (requests) {
            for (int i = requests.size() - 1; i >= 0; i--) {
                if (requests.get(i).getPath().startsWith(path)) {
                    return requests.get(i).getBody().clone().readUtf8();
                }
            }
        }
        return null;
    }

    /** Runs the main looper for a while so replies (on io threads) reach the screen. */
    public static void run(long millis) {
        for (long t = 0; t < millis; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Lets the requests answer and the main thread run what they post, for a longer while than run. */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 15; i++) {
            Thread.sleep(60);
            shadowOf(Looper.getMainLooper()).idleFor(600, TimeUnit.MILLISECONDS);
        }
    }
}
