package com.eldaza.futang.doctor.module.qlreport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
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

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** QL imaging reports: an online report opens its film, a stand-alone one (version 2) its PDF screen. */
@RunWith(RobolectricTestRunner.class)
public class QLInspectReportTest {
    @Rule
    public final StandInReplies server = new StandInReplies();
    private QLReportListActivity list;
    private View row;

    @Before
    public void setUp() throws Exception {
        Intent intent = new Intent().putExtra("medCardId", "").putExtra("mcid", "9001").putExtra("hospEMedcardCode", "")
                .putExtra("hospId", 2).putExtra("name", "张三").putExtra("patUserId", "u1").putExtra("sourceType", 1);
        list = Robolectric.buildActivity(QLReportListActivity.class, intent).setup().get();
        StandInReplies.run(1500);
        for (Fragment fragment : list.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof QLInspectReportFragment) {
                RecyclerView rows = fragment.getView().findViewById(R.id.rcv_report_list);
                rows.measure(0, 0);
                rows.layout(0, 0, 1000, 2000);
                row = rows.getChildAt(0);
            }
        }
    }

    @Test
    public void onlineReportOpensItsFilm() {
        assertEquals("胸部CT", ((TextView) row.findViewById(R.id.tv_report_item_name)).getText().toString());
        row.performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(QLOnlineInspectReportInfoActivity.class.getName(), next.getComponent().getClassName());

        QLOnlineInspectReportInfoActivity info = Robolectric.buildActivity(QLOnlineInspectReportInfoActivity.class, next).setup().get();
        assertEquals("q1", ((TextView) info.findViewById(R.id.tv_id)).getText().toString());
        info.findViewById(R.id.tv_open_image).performClick();
        assertTrue(server.body("/ftapi/hosvc/q/hyhy/doctorQueryFilm").contains("queryItemValue=IMG001"));
        Intent film = shadowOf(info).getNextStartedActivity();
        assertEquals(HomeWebActivity.class.getName(), film.getComponent().getClassName());
    }

    @Test
    public void standAloneReportOpensItsPdf() {
        row.performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        QLInspectReportListBean bean = (QLInspectReportListBean) next.getSerializableExtra("qlInspectReportListBean");
        bean.version = 2;
        ActivityJumpUtils.openQLInspectReportInfo(list, bean, 2, "u1");
        next = shadowOf(list).getNextStartedActivity();
        assertEquals(QLStandAloneInspectReportInfoActivity.class.getName(), next.getComponent().getClassName());

        QLStandAloneInspectReportInfoActivity info = Robolectric.buildActivity(QLStandAloneInspectReportInfoActivity.class, next).setup().get();
        info.findViewById(R.id.tv_pdf_open).performClick();
        String sent = server.body("/ftapi/hosvc/q/qilu/uniplrep/queryReportInfo");
        assertTrue(sent, sent.contains("accessCode=R001") && sent.contains("userid=u1"));
        Intent pdf = shadowOf(info).getNextStartedActivity();
        assertEquals(Base64PDFActivity.class.getName(), pdf.getComponent().getClassName());

        Base64PDFActivity report = Robolectric.buildActivity(Base64PDFActivity.class, pdf).setup().get();
        assertEquals("报告详情", ((CommonTitleView) report.findViewById(R.id.commonTitleView)).mMiddleTextTv.getText().toString());
        assertEquals(View.VISIBLE, report.findViewById(R.id.pdfView).getVisibility());
    }
}
