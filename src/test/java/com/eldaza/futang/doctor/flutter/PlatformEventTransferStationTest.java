/*
 * Listens on the "com.eldaza.futang.doctor/event" channel as Dart would, then posts two
 * UsePresTempDrugsEvents on the default EventBus. The first has one drug and the second has an
 * empty list. Only the first reaches Flutter, as a map whose "type" is "presTempChooseCompleted"
 * and whose "body" holds a "drugs" list of maps with the drug's fields.
 */
package com.eldaza.futang.doctor.flutter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.eldaza.futang.doctor.module.facingeachother.bean.SelectDrugsBean;
import com.eldaza.futang.doctor.module.template.event.UsePresTempDrugsEvent;
import com.idlefish.flutterboost.FlutterBoost;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** App events that Flutter hears on the app's event channel. */
@RunWith(RobolectricTestRunner.class)
public class PlatformEventTransferStationTest {

    @Test
    public void aChosenTemplateReachesFlutterAsPresTempChooseCompleted() {
        List<Object> events = new ArrayList<>();
        // listenFromDart returns true once the listen is registered. events::add then collects
        // each event sent on the channel.
        assertTrue(FlutterBoost.instance().getEngine().getDartExecutor()
                .listenFromDart("com.eldaza.futang.doctor/event", null, events::add));
        HashMap<String, Object> drug = new HashMap<>();
        drug.put("code", "D1");
        drug.put("quantity", 2);
        List<SelectDrugsBean> drugs = new ArrayList<>();
        // The bean is built from the map of code "D1" and quantity 2, the fields checked on the
        // Flutter side.
        drugs.add(new SelectDrugsBean(drug));

        EventBus.getDefault().post(new UsePresTempDrugsEvent(drugs, 1));
        // a choice without drugs is not passed on
        EventBus.getDefault().post(new UsePresTempDrugsEvent(new ArrayList<>(), 1));

        // Only one event arrives, because the empty choice is dropped.
        assertEquals(1, events.size());
        Map<?, ?> event = (Map<?, ?>) events.get(0);
        assertEquals("presTempChooseCompleted", event.get("type"));
        Map<?, ?> sent = (Map<?, ?>) ((List<?>) ((Map<?, ?>) event.get("body")).get("drugs")).get(0);
        assertEquals("D1", sent.get("code"));
        // The quantity arrives as the integer 2, not as a string.
        assertEquals(2, sent.get("quantity"));
    }
}
