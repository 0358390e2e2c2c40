package com.eldaza.futang.doctor.module.main.fragment;

import com.idlefish.flutterboost.containers.FlutterBoostFragment;

/**
 * The education tab of MainActivity: the Flutter page "flutter_home_education" on the cached
 * engine, built by FragmentFactory through FlutterBoostFragment.CachedEngineFragmentBuilder.
 */
public class EducationFragment extends FlutterBoostFragment {
}
