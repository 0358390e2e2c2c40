package com.eldaza.futang.doctor.module.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.eldaza.futang.doctor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The web pages: a titled page, and a screen started without an address closes. */
@RunWith(RobolectricTestRunner.class)
public class WebScreensTest {

    @Test
    public void aWebPageOpensItsAddressUnderItsTitle() {
        Intent start = new Intent().putExtra("web_url", "https://web.example/pubweb/help.html").putExtra("title", "帮助");
        HomeWebActivity web = Robolectric.buildActivity(HomeWebActivity.class, start).setup().get();
        assertEquals("https://web.example/pubweb/help.html", shadowOf((WebView) web.findViewById(R.id.web_content_wv)).getLastLoadedUrl());
        assertEquals("帮助", ((TextView) web.findViewById(R.id.vct_mid_tv)).getText().toString());
    }

    @Test
    public void aWebScreenWithoutAnAddressCloses() {
        assertTrue(Robolectric.buildActivity(WebActivity.class).setup().get().isFinishing());
        assertTrue(Robolectric.buildActivity(XingYeWebActivity.class).setup().get().isFinishing());
    }
}
