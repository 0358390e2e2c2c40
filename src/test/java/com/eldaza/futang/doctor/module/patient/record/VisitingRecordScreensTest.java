package com.eldaza.futang.doctor.module.patient.record;

import static com.eldaza.futang.doctor.module.Screens.click;
import static com.eldaza.futang.doctor.module.Screens.open;
import static com.eldaza.futang.doctor.module.Screens.openNext;
import static com.eldaza.futang.doctor.module.Screens.row;
import static com.eldaza.futang.doctor.module.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.eldaza.futang.doctor.module.StandInReplies;
import com.eldaza.futang.doctor.module.web.WebActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Visit history of a medical card (as PatientNewDetailActivity opens it, "patId" = the mcid) and
 * one visit or consultation with its prescriptions.
 */
@RunWith(RobolectricTestRunner.class)
public class VisitingRecordScreensTest {
    @Rule
    public final StandInReplies server = new StandInReplies();

    private VisitingRecordActivity openHistory() {
        return open(VisitingRecordActivity.class, new Intent().putExtra("patId", "MC2001"));
    }

    @Test
    public void visitHistoryOpensAVisitWithItsPrescription() throws Exception {
        VisitingRecordActivity history = openHistory();
        assertTrue(server.body("/ftapi/comm/q/patient/medHistory").contains("mcid=MC2001"));
        String shown = texts(history.mContentPtrrv);
        assertTrue(shown, shown.contains("就诊") && shown.contains("问诊") && shown.contains("急性上呼吸道感染"));

        click(row(history.mContentPtrrv.getRefreshableView(), 0));
        VisitingRecordDetailActivity visit = (VisitingRecordDetailActivity) openNext(history);
        assertEquals("就诊详情", visit.mCaseTitleView.mMiddleTextTv.getText().toString());
        assertTrue(texts(visit.mLinPatientRecipel).contains("布洛芬混悬液"));
        assertTrue(server.body("/ftapi/hosvc/q/doctor/hospRecipeInfo").contains("visitId=v1"));
    }

    @Test
    public void consultationShowsItsRecipesAndItsChatOnlyWhenAllowed() throws Exception {
        VisitingRecordActivity history = openHistory();
        click(row(history.mContentPtrrv.getRefreshableView(), 1));
        VisitingRecordDetailActivity consultation = (VisitingRecordDetailActivity) openNext(history);
        assertEquals("问诊详情", consultation.mCaseTitleView.mMiddleTextTv.getText().toString());
        assertTrue(texts(consultation.mLinPatientRecipel).contains("蒙脱石散"));
        click(consultation.mLinRecord);
        assertEquals("无法查看与其他医生的问诊记录", ShadowToast.getTextOfLatestToast());

        server.reply("/ftapi/comm/q/patient/medHistory", "{\"code\":0,\"msg\":\"ok\",\"data\":[{\"type\":\"2\","
                + "\"orders\":[{\"orderId\":\"o3001\",\"patName\":\"王小明\",\"seeDetailEnable\":1}]}]}");
        VisitingRecordActivity mine = openHistory();
        click(row(mine.mContentPtrrv.getRefreshableView(), 0));
        VisitingRecordDetailActivity own = (VisitingRecordDetailActivity) openNext(mine);
        click(own.mLinRecord);
        StandInReplies.run(500);
        assertTrue(server.body("/ftapi/ihos/q/comm/getChatHisUrl").contains("orderId=o3001"));
        Intent web = shadowOf(own).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://web.example/chat/history?order=T20240412001", web.getStringExtra("web_url"));
    }
}
