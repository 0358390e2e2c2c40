/*
 * Covers the two report lists a patient card can open and the screens their rows lead to, checking
 * request bodies, shown text and started intents. openList builds either list with the same card
 * extras for a given hospId and waits for its first load; firstRow and text read laid-out rows and
 * labels. Hospital 1 is checked for its lab list and for skipping imaging queries, and hospital 2
 * for ultrasound routing, QL lab results, a failed load and the date-range limit. pick and collect
 * drive the date dialog, whose parts have no ids to look up, by walking its view tree.
 */
package com.eldaza.futang.doctor.module.qlreport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.module.StandInReplies;
import com.eldaza.futang.doctor.common.action.ActivityJumpUtils;
import com.eldaza.futang.doctor.module.testreport.ColorDopplerUltrasoundReportInfoActivity;
import com.eldaza.futang.doctor.module.testreport.InspectReportInfoActivity;
import com.eldaza.futang.doctor.module.testreport.bean.InspectReportBean;
import com.google.gson.Gson;
import com.eldaza.futang.doctor.module.testreport.ReportInfoActivity;
import com.eldaza.futang.doctor.module.testreport.ReportListActivity;
import com.eldaza.futang.doctor.module.testreport.fragment.InspectReportFragment;
import com.eldaza.futang.doctor.module.web.HomeWebActivity;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Lab and imaging reports, opened from a patient's visit card by hospital (1: ReportList, 2: QLReportList). */
@RunWith(RobolectricTestRunner.class)
public class ReportListsTest {
    @Rule
    public final StandInReplies server = new StandInReplies();

    /** The extras PatientNewDetailActivity sends for a patient's card. */
    private static <T extends Activity> T openList(Class<T> screen, int hospId) {
        // hospId picks the hospital the lists query for; mcid 9001 is what the lab query is
        // expected to send as mcid.
        Intent intent = new Intent().putExtra("medCardId", "").putExtra("mcid", "9001").putExtra("hospEMedcardCode", "")
                .putExtra("hospId", hospId).putExtra("name", "张三").putExtra("patUserId", "").putExtra("sourceType", 1);
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        // Waits 1500 ms for the first list request, so rows and placeholders are in place when the
        // activity is returned.
        StandInReplies.run(1500);
        return activity;
    }

    private static View firstRow(Activity activity) {
        // findViewById searches the whole activity and returns the first rcv_report_list it
        // reaches, so tests that need a given fragment's list search that fragment instead.
        RecyclerView rows = activity.findViewById(R.id.rcv_report_list);
        // Measured and laid out at 1000 by 2000 because rows are created only during layout.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        return rows.getChildAt(0);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void reportListOpensATestReport() {
        ReportListActivity list = openList(ReportListActivity.class, 1);
        // Hospital 1 loads lab reports from the lispacs list endpoint with the card's mcid.
        assertTrue(server.body("/ftapi/hosvc/q/lispacs/queryLisReports").contains("mcid=9001"));
        View row = firstRow(list);
        assertEquals("血常规", ((TextView) row.findViewById(R.id.tv_report_item_name)).getText().toString());

        row.performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(ReportInfoActivity.class.getName(), next.getComponent().getClassName());
        ReportInfoActivity info = Robolectric.buildActivity(ReportInfoActivity.class, next).setup().get();
        // The info screen shows the card's patient name and the hospital name for hospId 1.
        assertEquals("张三", text(info, R.id.tv_report_info_pat_name));
        assertEquals("北京儿童医院", text(info, R.id.tv_report_info_hos_name));
    }

    @Test
    public void imagingReportsAreNotQueriedForHospitalOneAndAReportOpensItsFilm() throws Exception {
        ReportListActivity list = openList(ReportListActivity.class, 1);
        // For hospital 1 the imaging fragment shows a not-supported tip in place of rows.
        for (Fragment fragment : list.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof InspectReportFragment) {
                assertEquals("暂不支持北京儿童医院检查报告查询",
                        ((TextView) fragment.getView().findViewById(R.id.tv_reg_source_no_tip)).getText().toString());
            }
        }
        // No recorded body means the imaging list was never requested.
        assertEquals(null, server.body("/ftapi/hosvc/q/lispacs/queryReports"));

        // With no imaging rows to click, the report is read from the JSON file under the
        // queryReports endpoint path and opened directly.
        InspectReportBean[] reports = new Gson().fromJson(new String(Files.readAllBytes(
                Paths.get("stubs/server/data/ftapi/hosvc/q/lispacs/queryReports.json")), "UTF-8"), InspectReportBean[].class);
        ActivityJumpUtils.openInspectReportInfo(list, reports[0], 2);
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(InspectReportInfoActivity.class.getName(), next.getComponent().getClassName());

        InspectReportInfoActivity info = Robolectric.buildActivity(InspectReportInfoActivity.class, next).setup().get();
        assertEquals("张三", text(info, R.id.tv_report_info_pat_name));
        info.findViewById(R.id.tv_open_image).performClick();
        // The film query carries E001 from the first report in that file.
        assertTrue(server.body("/ftapi/hosvc/q/hyhy/doctorQueryFilm").contains("queryItemValue=E001"));
        assertEquals(HomeWebActivity.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anUltrasoundReportOpensTheColourDopplerPage() {
        // The reply has reportType 1 and a bed number; unlike hospital 1, hospId 2 queries imaging
        // reports, so this list is opened with hospId 2.
        server.replyData("/ftapi/hosvc/q/lispacs/queryReports", "[{\"reportType\":1,\"accessionNumber\":\"U001\",\"patientName\":\"张三\","
                + "\"examineBody\":\"腹部彩超\",\"imageDiagonsis\":\"肝胆未见异常\",\"bedNo\":\"12\",\"reportTime\":\"2026-12-03 10:00\"}]");
        ReportListActivity list = openList(ReportListActivity.class, 2);
        View row = null;
        // The row is taken from the imaging fragment, not from whichever rcv_report_list
        // findViewById reaches first.
        for (Fragment fragment : list.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof InspectReportFragment) {
                RecyclerView rows = fragment.getView().findViewById(R.id.rcv_report_list);
                rows.measure(0, 0);
                rows.layout(0, 0, 1000, 2000);
                row = rows.getChildAt(0);
            }
        }
        assertEquals("腹部彩超", ((TextView) row.findViewById(R.id.tv_report_item_name)).getText().toString());

        // A reportType 1 row opens the colour Doppler info screen rather than the general inspect
        // one.
        row.performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(ColorDopplerUltrasoundReportInfoActivity.class.getName(), next.getComponent().getClassName());
        ColorDopplerUltrasoundReportInfoActivity info = Robolectric.buildActivity(ColorDopplerUltrasoundReportInfoActivity.class, next).setup().get();
        // The reply has no hospital field, so the shown name comes from hospId 2.
        assertEquals("示例诊疗中心二", text(info, R.id.tv_report_info_hos_name));
        assertEquals("肝胆未见异常", text(info, R.id.tv_report_info_Imaging_diagnosis));
        // The bed row becomes visible because bedNo is set, and it shows 12.
        assertEquals(View.VISIBLE, info.findViewById(R.id.lin_report_info_Bed_num).getVisibility());
        assertEquals("12", text(info, R.id.tv_report_info_Bed_num));
    }

    @Test
    public void qlListOpensATestReportWithItsResults() {
        QLReportListActivity list = openList(QLReportListActivity.class, 2);
        View row = firstRow(list);
        assertEquals("血常规", ((TextView) row.findViewById(R.id.tv_report_item_name)).getText().toString());

        row.performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        // The row passes its report id, 1, and the info screen fetches the results with it after
        // its own 1500 ms wait.
        assertEquals(1, next.getIntExtra("id", 0));
        QLTestReportInfoActivity info = Robolectric.buildActivity(QLTestReportInfoActivity.class, next).setup().get();
        StandInReplies.run(1500);
        assertTrue(server.body("/ftapi/hosvc/q/lispacs/v2/queryLisReportInfo").contains("id=1"));
        assertEquals("张三", text(info, R.id.tv_report_info_pat_name));
        // The results sit in their own RecyclerView, laid out the same way before the first item
        // is read.
        RecyclerView results = info.findViewById(R.id.rcv_report_info);
        results.measure(0, 0);
        results.layout(0, 0, 1000, 2000);
        assertEquals("白细胞", ((TextView) results.getChildAt(0).findViewById(R.id.tv_report_info_item_name)).getText().toString());
    }

    @Test
    public void failedListSaysNothingWasFound() {
        // code 1 marks the reply as failed with null data, so the list shows its empty state with
        // a not-found tip instead of rows.
        server.reply("/ftapi/hosvc/q/lispacs/v2/queryLisReports", "{\"code\":1,\"msg\":\"查询失败\",\"data\":null}");
        QLReportListActivity list = openList(QLReportListActivity.class, 2);
        assertEquals(View.VISIBLE, list.findViewById(R.id.ll_reg_source_none).getVisibility());
        assertTrue(text(list, R.id.tv_reg_source_no_tip).startsWith("未查到"));
    }

    /**
     * Adds view and then all its descendants depth-first, so out lists the whole tree in order.
     */
    private static void collect(View view, List<View> out) {
        out.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Picks a range in the date dialog and confirms it. */
    private static void pick(QLReportListActivity list, int y1, int m1, int y2, int m2) {
        // Opens the date dialog from the list's range row and takes the newest dialog.
        list.findViewById(R.id.ll_report_list_choose_date).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<View> views = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), views);
        List<DatePicker> pickers = new ArrayList<>();
        Button confirm = null;
        for (View v : views) {
            // The first DatePicker found is the start and the second the end; the confirm button
            // is matched by its label, and the last match wins.
            if (v instanceof DatePicker) {
                pickers.add((DatePicker) v);
            } else if (v instanceof Button && "确定".contentEquals(((Button) v).getText())) {
                confirm = (Button) v;
            }
        }
        // DatePicker months count from 0, so m1 - 1 turns month 1 into 0; the day is fixed at 1,
        // which is why ranges show as the first of each month.
        pickers.get(0).updateDate(y1, m1 - 1, 1);
        pickers.get(1).updateDate(y2, m2 - 1, 1);
        confirm.performClick();
        // Waits 500 ms for the query that an accepted range sends.
        StandInReplies.run(500);
    }

    @Test
    public void qlRangeIsCappedAtSixMonths() {
        QLReportListActivity list = openList(QLReportListActivity.class, 2);
        // The starting label is kept to show that a rejected range leaves it as it was.
        String shown = text(list, R.id.tv_report_list_choose_date);

        // Month 1 to month 8 of one year spans seven months, over the limit, so a toast appears.
        pick(list, 2026, 1, 2026, 8);
        assertEquals("查询报告时间跨度不能超过6个月", ShadowToast.getTextOfLatestToast());
        // Month 1 to month 2 of the following year spans thirteen months; it is also rejected and
        // the label stays unchanged.
        pick(list, 2025, 1, 2026, 2);
        assertEquals(shown, text(list, R.id.tv_report_list_choose_date));

        // Month 6 to month 8 spans two months and is accepted: the label shows both first days
        // joined by 至, and the lab query starts from the new start date.
        pick(list, 2026, 6, 2026, 8);
        assertEquals("2026-06-01 至 2026-08-01", text(list, R.id.tv_report_list_choose_date));
        assertTrue(server.body("/ftapi/hosvc/q/lispacs/v2/queryLisReports").contains("startDate=2026-06-01"));
    }
}
