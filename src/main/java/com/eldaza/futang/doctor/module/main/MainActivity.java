/*
 * Hosts the main screen, a bar of five tabs whose clicks ask the main presenter to switch
 * fragments; the presenter then calls setSelected and setLastSelectedFalse to move the highlight.
 * onCreate binds views and registers with EventBus before building the presenters in initViews,
 * and onDestroy undoes both. EventBus events drive a one-time newbie guide, session-expiry
 * handling from server responses, and finishing the screen on a RetireEvent. Back press sends the
 * user to the home screen rather than closing this activity.
 */
package com.eldaza.futang.doctor.module.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.zq.mobile.common.log.CommonLog;
import cn.zq.mobile.common.storage.CommonSharePreference;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.listener.OnGuideChangedListener;
import com.app.hubert.guide.model.GuidePage;
import com.blankj.utilcode.util.BarUtils;
import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.app.UMPresenterImpl;
import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.weight.PressedLayout;
import com.eldaza.futang.doctor.module.followup.utils.PatSelectUtils;
import com.eldaza.futang.doctor.module.main.entity.MainADBean;
import com.eldaza.futang.doctor.module.main.event.RetireEvent;
import com.eldaza.futang.doctor.module.main.presenter.AMainPresenter;
import com.eldaza.futang.doctor.module.main.presenter.MainPresenterImpl;
import com.eldaza.futang.doctor.module.main.view.IMainView;
import com.eldaza.futang.doctor.module.order.FinishActivityManager;
import com.eldaza.futang.doctor.module.report.event.GuideEvent;
import com.eldaza.futang.doctor.receiver.ServerResponse;
import com.eldaza.futang.doctor.rong.presenter.ABchRongIMPresenter;
import com.eldaza.futang.doctor.rong.presenter.BchRongIMPresenterImpl;

import io.rong.callkit.RongCallKit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BchBaseActivity implements IMainView  {

  private static final String TAG = "MainActivity";
  @BindView(R.id.main_home_pl)
  PressedLayout mHomePl;
  @BindView(R.id.main_wz_pl)
  PressedLayout mDiagnosisPl;
  @BindView(R.id.main_edu_pl)
  PressedLayout eduPl;
  @BindView(R.id.main_wb_pl)
  PressedLayout mDynamicPl;
  @BindView(R.id.main_mine_pl)
  PressedLayout mMinePl;
  /**
   * Tab last highlighted; only setSelected with b true assigns it, so it stays null until the
   * first selection and is not cleared when a tab is deselected.
   */
  PressedLayout mLastSelectedPl;

  private Unbinder unbinder;
  private AMainPresenter mMainPresenter;
  private ABchRongIMPresenter mBchRongIMPresenter;
  private UMPresenterImpl umPresenter;
  
  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_main);
    // Binding must come before initViews, which sets listeners on the bound fields and would
    // otherwise hit nulls.
    unbinder = ButterKnife.bind(this);
    EventBus.getDefault().register(this);
    initViews();
    try {
      // Exceptions from the call kit are caught and printed so they cannot abort the activity's
      // creation.
      RongCallKit.onViewCreated();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void initViews() {
    mBchRongIMPresenter = new BchRongIMPresenterImpl(this);
    mBchRongIMPresenter.checkNewToken();
    mMainPresenter = new MainPresenterImpl();
    // attach comes before onCreate and checkAndInitIntent so the presenter already holds this view
    // when it calls back into it; the launching intent is passed on for the presenter to act on.
    mMainPresenter.attach(this);
    mMainPresenter.onCreate(null);
    mMainPresenter.checkAndInitIntent(getIntent());
    
    umPresenter = new UMPresenterImpl(this);
    umPresenter.loadData("ftd_android_login", CommonSharePreference.getUserId());
  
    // Tab indices passed to changeFragment, and matched in setSelected: 0 home, 1 wz, 2 wb
    // (mDynamicPl), 3 edu, 4 mine; edu is 3 although it sits before wb in the field order.
    mHomePl.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        mMainPresenter.changeFragment(0);
      }
    });
    mDiagnosisPl.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        mMainPresenter.changeFragment(1);
      }
    });
    eduPl.setOnClickListener(view -> {
      mMainPresenter.changeFragment(3);
      // Only the edu tab switches the status bar to light mode; no other tab click here changes it
      // back.
      BarUtils.setStatusBarLightMode(this, true);
    });
    mDynamicPl.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        mMainPresenter.changeFragment(2);
      }
    });
    mMinePl.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        mMainPresenter.changeFragment(4);
      }
    });
  }

  /**
   * Only a GuideEvent of type 2 shows the guide, and only while this activity is alive and not
   * finishing.
   */
  @Subscribe(threadMode = ThreadMode.MAIN) public void onEventGuideEvent(GuideEvent response){
    if(this.getActivity()!=null && !this.getActivity().isFinishing()){
      if(response.type == 2){
        showGuide();
      }
    }
  }

  public void showGuide(){
    // The label with a show count of 1 lets the guide library show this page once; removing it
    // posts GuideEvent(3) so later guide steps can follow.
    NewbieGuide.with(this.getActivity())//传入activity
        .setLabel("main ")
        .setShowCounts(1)
        .addGuidePage(GuidePage.newInstance()
            .addHighLight(mDynamicPl)
            .setLayoutRes(R.layout.guide_health_number_1)
            .setBackgroundColor(getResources().getColor(R.color.guide_color))
        )

        .setOnGuideChangedListener(new OnGuideChangedListener() {
          @Override public void onShowed(Controller controller) {

          }

          @Override public void onRemoved(Controller controller) {
            EventBus.getDefault().post(new GuideEvent(3));
          }
        })
        .show();
  }

 @Override protected void onDestroy() {
    super.onDestroy();
    unbinder.unbind();
    EventBus.getDefault().unregister(this);
   CommonLog.e(TAG, "onDestroy");
  }

  @Override
  public Activity getActivity() {
    return this;
  }

  @Override
  public void setADData(MainADBean mainADBean) {

  }

  @Override
  public void setSelected(int fragmentType, boolean b) {
    // Unknown fragmentType values fall through every case and change nothing.
    switch (fragmentType){
      case 0:
        mHomePl.setSelected(b);
        if (b){
          mLastSelectedPl = mHomePl;
        }
        break;
      case 1:
        mDiagnosisPl.setSelected(b);
        if (b){
          mLastSelectedPl = mDiagnosisPl;
        }
        break;
      case 2:
        mDynamicPl.setSelected(b);
        if (b){
          mLastSelectedPl = mDynamicPl;
        }
        break;

      case 3:
        eduPl.setSelected(b);
        if (b){
          mLastSelectedPl = eduPl;
        }
        break;

      case 4:
        mMinePl.setSelected(b);
        if (b){
          mLastSelectedPl = mMinePl;
        }
        break;
    }
  }

  @Override public void setLastSelectedFalse() {
    if (mLastSelectedPl != null){
      mLastSelectedPl.setSelected(false);
    }
  }

  @Override
  public void onBackPressed() {
    // Launches the home screen as a new task, so the app goes to the background and this activity
    // is not finished.
    Intent intent = new Intent(Intent.ACTION_MAIN);
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    intent.addCategory(Intent.CATEGORY_HOME);
    startActivity(intent);
  }

  @Subscribe(threadMode = ThreadMode.MAIN) public void onServerResponse(ServerResponse response) {
    CommonLog.i(TAG, response.toString());
    // Code 0 returns at once; 104 and 401 open the login screen after 500 ms through
    // mActivityHandler, 104 with the server's message and 401 with a fixed one; 106 shows the
    // finish dialog; any other code is only logged.
    int code = response.code;
    if (code == 0) {
      return;
    }
    final String message = response.message;
    switch (code) {
      case 104:
        mActivityHandler.postDelayed(new Runnable() {
          @Override
          public void run() {
            FinishActivityManager.getManager().intentLogin(getActivity(), message);
          }
        }, 500);
        break;
      case 106:
        showFinishDialog(message);
        break;
      case 401:
        mActivityHandler.postDelayed(new Runnable() {
          @Override
          public void run() {
            FinishActivityManager.getManager().intentLogin(getActivity(), "登录状态失效，请重新登录");
          }
        }, 500);
        break;
    }
  }


  @Override protected void onResume() {
    super.onResume();
    // The shared patient selection list is emptied every time this screen resumes.
    PatSelectUtils.getInstance().clearPatList();
  }

 @Subscribe(threadMode = ThreadMode.MAIN) public void onRetire(RetireEvent event) {
    finish();
  }
}
