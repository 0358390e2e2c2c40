/*
 * Drives the main screen's tab switching and looks at a push message that may arrive in the launch
 * intent. `onCreate` captures the activity's fragment manager and then shows the fragment at index
 * 0. `changeFragment` hides the old fragment and shows or adds the new one in a single
 * transaction, then updates the view's selected tab. `currentFragment` is the only state carried
 * between switches.
 */
package com.eldaza.futang.doctor.module.main.presenter;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cn.zq.mobile.common.log.CommonLog;
import cn.zq.mobile.common.retrofit.net.RetrofitHelper;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.base.FragmentFactory;
import com.eldaza.futang.doctor.common.api.CommonApiService;
import com.eldaza.futang.doctor.module.main.fragment.EducationFragment;

import io.rong.push.notification.PushNotificationMessage;

public class MainPresenterImpl extends AMainPresenter {

    private FragmentManager fragmentManager;
    private Fragment currentFragment;
    private int gotoIndex = 0;
    private BchBaseActivity mActivity;
    private CommonApiService mCommonApiService;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The fragment manager must be assigned before `changeFragment` is called, because
        // `changeFragment` opens its transaction with it.
        fragmentManager = ((BchBaseActivity) mView.getActivity()).getSupportFragmentManager();
        changeFragment(gotoIndex);
        mActivity = (BchBaseActivity) mView.getActivity();
        mCommonApiService = RetrofitHelper.getInstance().getService(CommonApiService.class);
    }

    @Override
    public boolean checkAndInitIntent(Intent getIntent) {
        if (getIntent != null) {
            // Reads the `pushData` extra, logs its push id and any extra text, and takes no other
            // action on it. The method returns false whatever the intent holds.
            Parcelable pushData = getIntent.getParcelableExtra("pushData");
            if (pushData != null) {
                PushNotificationMessage msg = (PushNotificationMessage) pushData;
                CommonLog.d("PushNotificationMessage", msg.getPushId() + "");
                if (msg != null) {
                    String pushMsg = msg.getExtra();
                    if (!TextUtils.isEmpty(pushMsg)) {
                        CommonLog.d("PushNotificationMessage", pushMsg + "++++++++++++++++++++++++++");
                    }
                }
            }
        }
        return false;
    }

    @Override
    public void changeFragment(int position) {
        Fragment fragment = FragmentFactory.getInstanceByIndex(position);
        // This is a reference comparison: if the factory returns the fragment already on screen,
        // neither the transaction nor the tab selection runs.
        if (fragment == currentFragment) {
            return;
        }
        //开启事务
        FragmentTransaction ft = fragmentManager.beginTransaction();
        //判断当前fragment是否为空，不为空则隐藏

        if (null != currentFragment) {
            // Hiding rather than removing keeps the previous fragment's view and state for a later
            // switch back.
            ft.hide(currentFragment);
        }
        //判断fragment是否已经被加到事务中
        if (fragment.isAdded()) {
            //已经添加，直接显示
            ft.show(fragment);
        } else {
            //未添加，则添加
            ft.add(R.id.main_frament_container_fl, fragment);
        }

        //离开时移除EducationFragment，不保留其状态
        if (this.currentFragment instanceof EducationFragment) {
            // This runs in the same transaction as the hide, so the fragment being left is both
            // hidden and removed. When it is opened again, it is not yet added and takes the add
            // branch above.
            ft.remove(this.currentFragment);
        }

        //提交事务
        ft.commit();
        // The current fragment is recorded only after commit, so the next call hides and checks
        // the right fragment.
        this.currentFragment = fragment;

        // Clears the previously highlighted tab before marking the new position, so only one tab
        // appears selected.
        mView.setLastSelectedFalse();
        mView.setSelected(position, true);
    }


}
