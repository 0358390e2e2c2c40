/*
 * Runs PgyerUploader.main against a local MockWebServer and checks that it sends a POST to the
 * path named by the pgyer.uploadUrl system property.
 */
package com.eldaza.futang.doctor.pgyer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Pgyer upload command posts to the upload URL the pgyer.uploadUrl setting names. */
@RunWith(RobolectricTestRunner.class)
public class PgyerUploaderTest {

    @Test
    public void theUploadIsPostedToTheConfiguredUrl() throws Exception {
        MockWebServer pgyer = new MockWebServer();
        // One queued reply answers the upload.
        pgyer.enqueue(new MockResponse().setBody("{\"code\":0}"));
        pgyer.start();
        try {
            System.setProperty("pgyer.uploadUrl", pgyer.url("/apiv1/app/upload").toString());
            PgyerUploader.main(new String[0]);
            // Waits at most 5 seconds. A null result means no request arrived, which assertNotNull
            // then reports.
            RecordedRequest upload = pgyer.takeRequest(5, TimeUnit.SECONDS);
            assertNotNull(upload);
            assertEquals("POST", upload.getMethod());
            assertEquals("/apiv1/app/upload", upload.getPath());
        } finally {
            // Runs even when the test fails, so the property and the server do not carry over to
            // later tests in the same JVM.
            System.clearProperty("pgyer.uploadUrl");
            pgyer.shutdown();
        }
    }
}
