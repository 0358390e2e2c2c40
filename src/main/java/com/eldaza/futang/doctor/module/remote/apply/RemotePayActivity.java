/*
 * Shows the payment screen for a remote consultation order. It reads the order id and an entry
 * flag from the intent, asks the presenter for payment info, and then shows the price, a QR code
 * and an expiry countdown. Two timers drive the screen. One counts down the payable time and, at
 * zero, sends an order control request with code 4. A short one-shot timer asks the presenter for
 * the pay status and is restarted until that status is 2 or 3. Lifecycle callbacks pause and
 * resume the status poll, and each result sends the user on to the result screen.
 */
package com.eldaza.futang.doctor.module.remote.apply;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.zq.mobile.common.device.ScreenUtil;
import cn.zq.mobile.common.otherutil.TimeFormatUtil;
import cn.zq.mobile.common.retrofit.util.ToastUtils;

import com.afollestad.materialdialogs.MaterialDialog;
import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.action.ActivityJumpUtils;
import com.eldaza.futang.doctor.common.dialog.BchMaterialDialog;
import com.eldaza.futang.doctor.common.weight.CommonTitleView;
import com.eldaza.futang.doctor.common.weight.ZXingUtils;
import com.eldaza.futang.doctor.module.main.MainActivity;
import com.eldaza.futang.doctor.module.order.FinishActivityManager;
import com.eldaza.futang.doctor.module.remote.apply.bean.OrderPayStatusBean;
import com.eldaza.futang.doctor.module.remote.apply.bean.RemotePayInfoBean;
import com.eldaza.futang.doctor.module.remote.apply.persenter.ARemotePayPresenter;
import com.eldaza.futang.doctor.module.remote.apply.persenter.RemotePayPresenterImpl;
import com.eldaza.futang.doctor.module.remote.apply.view.IRemotePayView;
import com.eldaza.futang.doctor.module.remote.event.HomePageScrollEvent;
import com.eldaza.futang.doctor.utils.DoctorDialogUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 远程会诊待支付
 **/

public class RemotePayActivity extends BchBaseActivity implements IRemotePayView {

    @BindView(R.id.commonTitleView)
    CommonTitleView commonTitleView;
    @BindView(R.id.lin_wait_pay)
    LinearLayout linWaitPay;
    @BindView(R.id.tv_wait_order_price)
    TextView tvWaitOrderPrice;
    @BindView(R.id.image_wait_order_pay_code)
    ImageView imageWaitOrderPayCode;
    @BindView(R.id.tv_surplus_wait_time)
    TextView tvSurplusWaitTime;

    /**
     * Null when the intent has no order id, since initViews returns before creating it; the cancel
     * handler checks for that.
     */
    private ARemotePayPresenter mARemotePayPresenter;
    /**
     * Null until payment info arrives, which is why onDestroy checks it before cancelling.
     */
    private ShowCountDownTimer myCountDownTimer;
    /**
     * Also null until payment info arrives, so onResume, onStop and onDestroy must check it first.
     */
    private orderStatusDownTimer mOrderStatusDownTimer;
    /**
     * Entry flag from the "form" extra, default 1; only the value 1 makes leaving this screen post
     * HomePageScrollEvent(0).
     */
    private int mForm = 1;
    private String orderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remote_pay);
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    public void initViews() {
        orderId = getIntent().getStringExtra("orderId");
        mForm = getIntent().getIntExtra("form", 1);

        // Without an order id nothing is requested and the back-arrow listener is never set, so
        // the screen stays empty; system back still goes through onBackPressed.
        if (TextUtils.isEmpty(orderId)) {
            return;
        }

        mARemotePayPresenter = new RemotePayPresenterImpl();
        mARemotePayPresenter.attach(this);
        // The presenter must be attached before the request below, because its results come back
        // through the IRemotePayView callbacks of this activity.
        mARemotePayPresenter.onCreate(null);

        mARemotePayPresenter.getApplyUnipay(orderId);
        commonTitleView.mBackIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same exit steps as onBackPressed: retain MainActivity, post the scroll event
                // only for form 1, then finish.
                FinishActivityManager.getManager().retainActivity(MainActivity.class);
                if (mForm == 1) {
                    EventBus.getDefault().post(new HomePageScrollEvent(0));
                }
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // super runs first and finishes the screen; the retain and event steps follow it.
        super.onBackPressed();
        FinishActivityManager.getManager().retainActivity(MainActivity.class);
        if (mForm == 1) {
            EventBus.getDefault().post(new HomePageScrollEvent(0));
        }

    }

    @OnClick(R.id.tv_wait_order_cancel)
    public void onClick(View view) {
        if (view.getId() == R.id.tv_wait_order_cancel) { //取消预约
            DoctorDialogUtils.showOkAndCancelDialog(this, "取消", "确认", "确认取消当前远程会诊预约？", new BchMaterialDialog.BchSingleButtonCallback() {
                @Override
                public void onClick(MaterialDialog dialog) {
                    if (mARemotePayPresenter != null) {
                        // Code 3 is the cancel request; the presenter answers through
                        // orderControlSuccess.
                        mARemotePayPresenter.orderControl(orderId, 3);
                    }
                }
            });
        }
    }

    @Override
    public void onStartLoading() {
        showLoading();
    }

    @Override
    public void onStopLoading() {
        stopLoading();
    }

    @Override
    public void setRemotePayInfoBean(RemotePayInfoBean remotePayInfoBean) {
        if (remotePayInfoBean != null) {
            // The amount is shown as it comes after a yuan sign, e.g. an amount of 50 shows "¥50".
            tvWaitOrderPrice.setText("¥" + remotePayInfoBean.getAmount());
            if (!TextUtils.isEmpty(remotePayInfoBean.getCodeUrl())) {
                // QR side is 200 dp converted to pixels for this screen's density; an empty code
                // URL leaves the image as it is.
                Bitmap bitmap = ZXingUtils.createQRImage(remotePayInfoBean.getCodeUrl(), ScreenUtil.dip2px(this, 200));
                imageWaitOrderPayCode.setImageBitmap(bitmap);
            }
            //剩余可支付时间倒计时
            myCountDownTimer = new ShowCountDownTimer(remotePayInfoBean.getPayTimeLeft(), 1000);
            myCountDownTimer.start();

            // Status poll: a 3000 ms timer whose ticks do nothing, so its only effect is one
            // queryOrderStatus call about 3 s later.
            mOrderStatusDownTimer
                    = new orderStatusDownTimer(3000, 1000);
            mOrderStatusDownTimer.start();
        }

    }

    @Override
    public void setRemotePayInfoError(String error) {
        DoctorDialogUtils.showOkDialog(this, error, new BchMaterialDialog.BchSingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog) {
                finish();
            }
        });
    }

    @Override
    public void orderControlSuccess(int payStatus) {
        // The toast text is fixed whatever payStatus the presenter passes; that status goes
        // unchanged to the result screen.
        ToastUtils.show("订单已取消");
        ActivityJumpUtils.openRemotePayResultActivity(this, payStatus);
        finish();
    }

    @Override
    public void setOrderPayStatusBean(OrderPayStatusBean orderPayStatusBean) {
        if (orderPayStatusBean != null) {
            // Stops any pending poll before deciding; only statuses other than 2 and 3 start it
            // again, giving about one query every 3 s. A null bean starts nothing, so polling
            // stops there.
            mOrderStatusDownTimer.cancel();

            // Pay status 2 maps to result code 1 (paid) and 3 maps to 2 (failed), the codes
            // RemotePayResultActivity switches on.
            if (orderPayStatusBean.getPayStatus() == 2) {
                //成功
                ActivityJumpUtils.openRemotePayResultActivity(this, 1);
                finish();
            } else if (orderPayStatusBean.getPayStatus() == 3) {
                // 失败
                ActivityJumpUtils.openRemotePayResultActivity(this, 2);
                finish();
            } else {
                //请求其他状态
                mOrderStatusDownTimer.start();
            }
        }
    }

    /**
     * Drives the expiry text: e.g. a payTimeLeft of 900000 ms ticks about once a second for 15
     * minutes, each tick reformatting the remaining milliseconds.
     */
    private class ShowCountDownTimer extends CountDownTimer {
        //millisInFuture    表示以毫秒为单位 倒计时的总数
        //countDownInterval 表示 间隔 多少毫秒 调用一次 onTick 方法

        ShowCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            String timeLeft = TimeFormatUtil.formatDateTimeLeft(millisUntilFinished, TimeFormatUtil.TimeLeft.ALL);
            tvSurplusWaitTime.setText("二维码将在" + timeLeft + "后失效，请及时付款");
        }

        @Override
        public void onFinish() {
            try {
                // When time runs out the order is sent control code 4; the presenter's reply
                // arrives through orderControlSuccess.
                mARemotePayPresenter.orderControl(orderId, 4);
                myCountDownTimer.cancel();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A one-shot delay; it repeats only because setOrderPayStatusBean and onResume start it again.
     */
    private class orderStatusDownTimer extends CountDownTimer {
        //millisInFuture    表示以毫秒为单位 倒计时的总数
        //countDownInterval 表示 间隔 多少毫秒 调用一次 onTick 方法

        orderStatusDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            try {
                // Any exception here is printed and swallowed.
                mARemotePayPresenter.queryOrderStatus(orderId);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            if (mOrderStatusDownTimer != null) {
                // Cancel then start resets the full 3 s delay, so coming back to the screen
                // queries status about 3 s later instead of resuming a partial countdown.
                mOrderStatusDownTimer.cancel();
                mOrderStatusDownTimer.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mOrderStatusDownTimer != null) {
            // Polling pauses while the screen is hidden; the expiry countdown keeps running.
            mOrderStatusDownTimer.cancel();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Both timers are cancelled and cleared so their callbacks stop once the activity is
        // destroyed.
        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();
            myCountDownTimer = null;
        }

        if (mOrderStatusDownTimer != null) {
            mOrderStatusDownTimer.cancel();
            mOrderStatusDownTimer = null;
        }

    }

    @Override
    public Activity getActivity() {
        // Hands this screen to the presenter through the IRemotePayView contract.
        return this;
    }
}
