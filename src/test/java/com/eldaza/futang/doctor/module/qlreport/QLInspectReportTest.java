/*
 * Drives the QL report list for one patient card and follows a report into its detail screens,
 * checking the requests sent and the screens reached. setUp opens the list with the card's extras
 * and lets its request finish. It then lays out the imaging fragment's rows and keeps the first
 * one in row, which both tests click. The online path goes from that row to the info screen and on
 * to the film page. The stand-alone path reuses the row's report bean with version 2, answers the
 * report query with a generated two-page PDF and checks each rendered page.
 */
package com.eldaza.futang.doctor.module.qlreport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.common.action.ActivityJumpUtils;
import com.eldaza.futang.doctor.common.weight.CommonTitleView;
import com.eldaza.futang.doctor.module.StandInReplies;
import com.eldaza.futang.doctor.module.qlreport.bean.QLInspectReportListBean;
import com.eldaza.futang.doctor.module.qlreport.fragment.QLInspectReportFragment;
import com.eldaza.futang.doctor.module.web.Base64PDFActivity;
import com.eldaza.futang.doctor.module.web.HomeWebActivity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Base64;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** QL imaging reports: an online report opens its film, a stand-alone one (version 2) its PDF screen, with its pages. */
@RunWith(RobolectricTestRunner.class)
public class QLInspectReportTest {
    /**
     * Records what the screens send per endpoint path, read back with body(path), and lets a test
     * change the reply for a path before a screen asks for it.
     */
    @Rule
    public final StandInReplies server = new StandInReplies();
    /**
     * Both fields are set in setUp: the opened list, and the first row of its imaging fragment;
     * row stays null if that fragment is not among the list's fragments.
     */
    private QLReportListActivity list;
    private View row;

    @Before
    public void setUp() throws Exception {
        // mcid 9001, patUserId u1 and hospId 2 are the values the online test expects to find in
        // the list query as eMedCardNo, userid and hospId.
        Intent intent = new Intent().putExtra("medCardId", "").putExtra("mcid", "9001").putExtra("hospEMedcardCode", "")
                .putExtra("hospId", 2).putExtra("name", "张三").putExtra("patUserId", "u1").putExtra("sourceType", 1);
        list = Robolectric.buildActivity(QLReportListActivity.class, intent).setup().get();
        // Lets 1500 ms of the list's request and reply run so the rows exist before they are
        // looked up.
        StandInReplies.run(1500);
        for (Fragment fragment : list.getSupportFragmentManager().getFragments()) {
            // Only the imaging fragment's list is used, since the list activity can hold other
            // fragments with their own report lists.
            if (fragment instanceof QLInspectReportFragment) {
                RecyclerView rows = fragment.getView().findViewById(R.id.rcv_report_list);
                // RecyclerView binds rows only during layout, so the list is measured and laid out
                // at a fixed 1000 by 2000 size; without this getChildAt(0) can be null.
                rows.measure(0, 0);
                rows.layout(0, 0, 1000, 2000);
                row = rows.getChildAt(0);
            }
        }
    }

    @Test
    public void onlineReportOpensItsFilm() {
        String asked = server.body("/ftapi/hosvc/q/qilu/uniplrep/queryFusionReports");
        assertTrue(asked, asked.contains("eMedCardNo=9001") && asked.contains("userid=u1") && asked.contains("hospId=2"));
        assertEquals("胸部CT", ((TextView) row.findViewById(R.id.tv_report_item_name)).getText().toString());
        row.performClick();
        // The click records the started intent without opening the screen, so the next screen is
        // built by hand from that intent.
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(QLOnlineInspectReportInfoActivity.class.getName(), next.getComponent().getClassName());

        QLOnlineInspectReportInfoActivity info = Robolectric.buildActivity(QLOnlineInspectReportInfoActivity.class, next).setup().get();
        assertEquals("q1", ((TextView) info.findViewById(R.id.tv_id)).getText().toString());
        // The film button queries by the report's image value, IMG001 in this reply, and then
        // opens the film in the web screen.
        info.findViewById(R.id.tv_open_image).performClick();
        assertTrue(server.body("/ftapi/hosvc/q/hyhy/doctorQueryFilm").contains("queryItemValue=IMG001"));
        Intent film = shadowOf(info).getNextStartedActivity();
        assertEquals(HomeWebActivity.class.getName(), film.getComponent().getClassName());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void standAloneReportOpensItsPdfPages() throws IOException {
        // Only the report bean from this click is kept; setting its version to 2 and reopening it
        // through ActivityJumpUtils is what routes the same report to the stand-alone screen.
        row.performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        QLInspectReportListBean bean = (QLInspectReportListBean) next.getSerializableExtra("qlInspectReportListBean");
        bean.version = 2;
        ActivityJumpUtils.openQLInspectReportInfo(list, bean, 2, "u1");
        next = shadowOf(list).getNextStartedActivity();
        assertEquals(QLStandAloneInspectReportInfoActivity.class.getName(), next.getComponent().getClassName());

        QLStandAloneInspectReportInfoActivity info = Robolectric.buildActivity(QLStandAloneInspectReportInfoActivity.class, next).setup().get();
        // The reply is set before the click, so the report query answers with the quoted Base64
        // PDF as its data.
        server.replyData("/ftapi/hosvc/q/qilu/uniplrep/queryReportInfo", "\"" + twoPagePdf() + "\"");
        info.findViewById(R.id.tv_pdf_open).performClick();
        String sent = server.body("/ftapi/hosvc/q/qilu/uniplrep/queryReportInfo");
        // The query carries the report's access code R001 and the user id from the card's extras.
        assertTrue(sent, sent.contains("accessCode=R001") && sent.contains("userid=u1"));
        Intent pdf = shadowOf(info).getNextStartedActivity();
        assertEquals(Base64PDFActivity.class.getName(), pdf.getComponent().getClassName());
        // The PDF screen receives the Base64 text itself in the Url extra, checked by its opening
        // characters.
        assertTrue(pdf.getStringExtra("Url").startsWith("JVBERi0"));

        Base64PDFActivity report = Robolectric.buildActivity(Base64PDFActivity.class, pdf).setup().get();
        assertEquals("报告详情", ((CommonTitleView) report.findViewById(R.id.commonTitleView)).mMiddleTextTv.getText().toString());
        // each page shows: white above, the dark lower half below
        ViewGroup pages = (ViewGroup) ((ViewGroup) ((ViewGroup) report.findViewById(R.id.pdfView)).getChildAt(0)).getChildAt(0);
        // The first child of pdfView's first child holds one ImageView per page, so the two-page
        // PDF gives two children.
        assertEquals(2, pages.getChildCount());
        for (int i = 0; i < 2; i++) {
            ImageView page = (ImageView) pages.getChildAt(i);
            assertTrue(page.getWidth() > 0 && page.getHeight() > 0);
            Bitmap bitmap = ((BitmapDrawable) page.getDrawable()).getBitmap();
            // Pixels 10 in from the top and the bottom at mid-width fall in the blank half and the
            // filled half.
            assertEquals(Color.WHITE, bitmap.getPixel(bitmap.getWidth() / 2, 10));
            assertEquals(Color.BLACK, bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() - 10));
        }
    }

    /** A two-page PDF, the lower half of each page filled dark, in Base64 as the server sends it. */
    private static String twoPagePdf() throws IOException {
        // try-with-resources closes the document after it is saved; each page's content stream is
        // closed first so its drawing is written before save.
        try (PDDocument document = new PDDocument()) {
            for (int i = 0; i < 2; i++) {
                PDPage page = new PDPage(PDRectangle.A4);
                document.addPage(page);
                try (PDPageContentStream content = new PDPageContentStream(document, page)) {
                    // PDF coordinates start at the lower-left corner, so a rectangle from y 0 up
                    // to half the A4 height covers the lower half; fill uses the default black
                    // colour.
                    content.addRect(0, 0, PDRectangle.A4.getWidth(), PDRectangle.A4.getHeight() / 2);
                    content.fill();
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            document.save(out);
            // Encodes with the standard Base64 alphabet and no line breaks.
            return Base64.getEncoder().encodeToString(out.toByteArray());
        }
    }
}
