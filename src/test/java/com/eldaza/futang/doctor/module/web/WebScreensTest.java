/*
 * Drives the WebView screens under Robolectric without loading real pages. Each screen is built
 * from an intent carrying web_url, and the tests then read what the WebView's shadow recorded. The
 * prescription tests call the page's JavaScript interface by reflection, as page script would, and
 * feed addresses straight to the screen's WebViewClient. They then check the activity started, the
 * result set, or whether the screen finishes.
 */
package com.eldaza.futang.doctor.module.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.flutter.BizBoostActivity;
import com.eldaza.futang.doctor.module.template.PrescriptionTemplateEditActivity;

import io.rong.message.FileMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** The web pages: a titled page, the prescription page's bridge and links, and a screen started without an address closes. */
@RunWith(RobolectricTestRunner.class)
public class WebScreensTest {
    /**
     * The opening address for the prescription-page tests.
     */
    private static final String PRESCRIPTION = "https://web.example/prescweb/html/diagnose.php?orderId=9001";

    @Test
    public void aWebPageOpensItsAddressUnderItsTitle() {
        Intent start = new Intent().putExtra("web_url", "https://web.example/pubweb/help.html").putExtra("title", "帮助");
        HomeWebActivity web = Robolectric.buildActivity(HomeWebActivity.class, start).setup().get();
        assertEquals("https://web.example/pubweb/help.html", shadowOf((WebView) web.findViewById(R.id.web_content_wv)).getLastLoadedUrl());
        assertEquals("帮助", ((TextView) web.findViewById(R.id.vct_mid_tv)).getText().toString());
    }

    @Test
    public void aWebScreenWithoutAnAddressCloses() {
        // Both screens finish during setup when no web_url is given.
        assertTrue(Robolectric.buildActivity(WebActivity.class).setup().get().isFinishing());
        assertTrue(Robolectric.buildActivity(XingYeWebActivity.class).setup().get().isFinishing());
    }

    @Test
    public void thePrescriptionPagesBridgeOpensWhatThePageAsksFor() throws Exception {
        WebActivity web = Robolectric.buildActivity(WebActivity.class, new Intent().putExtra("web_url", PRESCRIPTION)).setup().get();
        ShadowActivity shadow = shadowOf(web);
        // Fetched by the interface name "Bridg" that the screen registered.
        Object bridge = shadowOf((WebView) web.findViewById(R.id.web_content_wv)).getJavascriptInterface("Bridg");

        bridge.getClass().getMethod("fileQuickLook", String.class, String.class, int.class, String.class, String.class)
                .invoke(bridge, "https://media.example/report.pdf", "g9001", 3, "报告.pdf", "2048");
        // The looper is idled before reading, so a start the bridge queued on the main thread has
        // run. The later bridge calls are read with no idle.
        shadowOf(Looper.getMainLooper()).idle();
        Intent file = shadow.getNextStartedActivity();
        assertEquals("io.rong.imkit.intent.action.openfile", file.getAction());
        FileMessage message = file.getParcelableExtra("FileMessage");
        assertEquals("报告.pdf", message.getName());
        assertEquals(2048, message.getSize());

        bridge.getClass().getMethod("openCreateTemplate", String.class).invoke(bridge, "{\"templateType\":2}");
        Intent template = shadow.getNextStartedActivity();
        assertEquals(PrescriptionTemplateEditActivity.class.getName(), template.getComponent().getClassName());
        // The templateType from the JSON argument is passed on as an int extra.
        assertEquals(2, template.getIntExtra("templateType", 0));

        bridge.getClass().getMethod("viewPrescribe", String.class).invoke(bridge, "{\"clinicId\":12}");
        BizBoostActivity origin = Robolectric.buildActivity(BizBoostActivity.class, shadow.getNextStartedActivity()).setup().get();
        assertEquals("flutter_prescription_clinic_origin_prescription_info", origin.getUrl());
        // clinicId arrives as the number 12 in the Flutter page's url params.
        assertEquals(12, origin.getUrlParams().get("clinicId"));

        bridge.getClass().getMethod("setDrugString", String.class).invoke(bridge, "[{\"code\":\"D1\"}]");
        assertEquals(10001, shadow.getResultCode());
        // setDrugString hands the JSON back unchanged under the same key, with result code 10001,
        // and closes the screen.
        assertEquals("[{\"code\":\"D1\"}]", shadow.getResultIntent().getStringExtra("setDrugString"));
        assertTrue(web.isFinishing());
    }

    @Test
    public void thePrescriptionPagesLinksLoadShowAFileOrGoBack() {
        WebActivity web = Robolectric.buildActivity(WebActivity.class, new Intent().putExtra("web_url", PRESCRIPTION)).setup().get();
        WebView page = web.findViewById(R.id.web_content_wv);
        WebViewClient client = shadowOf(page).getWebViewClient();

        // true means the client takes the navigation and loads the prescweb address into the same
        // WebView.
        assertTrue(client.shouldOverrideUrlLoading(page, "https://web.example/prescweb/html/docprescriptionList.php"));
        assertEquals("https://web.example/prescweb/html/docprescriptionList.php", shadowOf(page).getLastLoadedUrl());
        client.shouldOverrideUrlLoading(page, "bch://fileQuickLook/");
        assertEquals("io.rong.imkit.intent.action.openfile", shadowOf(web).getNextStartedActivity().getAction());
        client.shouldOverrideUrlLoading(page, "bch://goback/");
        assertTrue(web.isFinishing());
    }
}
