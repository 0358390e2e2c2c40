package com.eldaza.futang.doctor.module.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.common.action.ActivityJumpUtils;
import com.eldaza.futang.doctor.common.weight.CommonTitleView;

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

    @Test
    public void aBase64ReportOpensUnderItsTitle() {
        HomeWebActivity from = Robolectric.buildActivity(HomeWebActivity.class, new Intent().putExtra("web_url", "https://web.example/")).setup().get();
        ActivityJumpUtils.openBase64PDFActivity(from, "报告详情", android.util.Base64.encodeToString("%PDF-1.4".getBytes(), android.util.Base64.DEFAULT));
        Base64PDFActivity pdf = Robolectric.buildActivity(Base64PDFActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        assertEquals("报告详情", ((CommonTitleView) pdf.findViewById(R.id.commonTitleView)).mMiddleTextTv.getText().toString());
    }
}
