/*
 * Maps tab positions 0 to 4 to main-screen fragments and caches each fragment behind a
 * SoftReference in a static map. Repeated requests for a position return the same instance until
 * the garbage collector clears it under memory pressure. After that, a fresh fragment is built and
 * replaces the stale entry. Any other position returns null and adds nothing to the map.
 */
package com.eldaza.futang.doctor.base;

import androidx.fragment.app.Fragment;

import com.eldaza.futang.doctor.module.main.fragment.EducationFragment;
import com.eldaza.futang.doctor.module.main.fragment.HealthNumberFragment;
import com.eldaza.futang.doctor.module.main.fragment.MineFragment;
import com.eldaza.futang.doctor.module.main.fragment.NewHomeFragment;
import com.eldaza.futang.doctor.module.main.fragment.PatientFragment;
import com.idlefish.flutterboost.containers.FlutterBoostFragment;

import java.lang.ref.SoftReference;
import java.util.HashMap;

public class FragmentFactory {

    /**
     * Static and keyed by position, so it is shared by every caller for the life of the process.
     * HashMap has no synchronization of its own.
     */
    public static HashMap<Integer, SoftReference<Fragment>> mHashMap = new HashMap<>();

    public static Fragment getInstanceByIndex(int position) {
        Fragment fragment = null;
        SoftReference<Fragment> fragmentSoftReference = mHashMap.get(position);
        // Both checks are needed because an entry can stay in the map after its referent has been
        // cleared. For example, position 2 after reclamation falls through to the switch and gets
        // a new HealthNumberFragment.
        if (fragmentSoftReference != null && fragmentSoftReference.get() != null) {
            fragment = fragmentSoftReference.get();
        } else {
            switch (position) {
                case 0:
                    fragment = new NewHomeFragment();
                    mHashMap.put(position, new SoftReference<>(fragment));
                    break;
                case 1:
                    fragment = new PatientFragment();
                    mHashMap.put(position, new SoftReference<>(fragment));
                    break;
                case 2:
                    fragment = new HealthNumberFragment();
                    mHashMap.put(position, new SoftReference<>(fragment));
                    break;
                case 3:
                    // Position 3 is a FlutterBoost container built from EducationFragment with the
                    // route url "flutter_home_education", not a plain constructor call.
                    fragment = new FlutterBoostFragment.CachedEngineFragmentBuilder(EducationFragment.class)
                            .url("flutter_home_education")
                            .build();
                    mHashMap.put(position, new SoftReference<>(fragment));
                    break;
                case 4:
                    fragment = new MineFragment();
                    mHashMap.put(position, new SoftReference<>(fragment));
                    break;
                default:
                    break;

            }
        }
        return fragment;
    }


}
