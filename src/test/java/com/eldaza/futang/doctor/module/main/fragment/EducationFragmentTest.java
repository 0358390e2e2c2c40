/*
 * Robolectric checks of the main screen's education tab: clicking it shows an EducationFragment
 * whose page name is flutter_home_education, and clicking the home tab then detaches that same
 * fragment. The fragment is read from FragmentFactory's static map, which each test empties first.
 */
package com.eldaza.futang.doctor.module.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.base.FragmentFactory;
import com.eldaza.futang.doctor.module.StandInReplies;
import com.eldaza.futang.doctor.module.main.MainActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The education tab of the main screen: the Flutter page flutter_home_education. */
@RunWith(RobolectricTestRunner.class)
public class EducationFragmentTest {
    @Rule
    public final StandInReplies server = new StandInReplies();

    @Before
    public void setUp() throws Exception {
        // The map is static, so without this a fragment cached by an earlier test could answer
        // getInstanceByIndex.
        FragmentFactory.mHashMap.clear();
    }

    @Test
    public void theEducationTabShowsTheFlutterEducationPage() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        StandInReplies.run(1000);

        main.findViewById(R.id.main_edu_pl).performClick();
        StandInReplies.run(500);
        EducationFragment education = (EducationFragment) FragmentFactory.getInstanceByIndex(3);
        assertTrue(education.isVisible());
        assertEquals("flutter_home_education", education.getUrl());

        // leaving the tab drops the page
        main.findViewById(R.id.main_home_pl).performClick();
        StandInReplies.run(500);
        // The object held above is checked again, so this shows it was removed, not just hidden.
        assertFalse(education.isAdded());
    }
}
