/*
 * Shows the outcome of a remote consultation payment or cancellation, chosen by the int
 * "payStatus" extra: 1 paid, 2 payment failed, 3 cancelled, 4 cancelled after payment timeout, 5
 * cancelled after payment, 6 rejected. Each case sets the title, icon, status text and colour.
 * Cases 3 and 4 make the return-home button visible, and the other four make the order-list button
 * visible. Every way out first retains MainActivity. For 5 and 6 the back paths also open the
 * order list.
 */
package com.eldaza.futang.doctor.module.remote.apply;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.action.ActivityJumpUtils;
import com.eldaza.futang.doctor.common.weight.CommonTitleView;
import com.eldaza.futang.doctor.module.main.MainActivity;
import com.eldaza.futang.doctor.module.order.FinishActivityManager;
import com.eldaza.futang.doctor.module.remote.event.HomePageScrollEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 远程会诊支付及取消结果页
 **/

public class RemotePayResultActivity extends BchBaseActivity {

    @BindView(R.id.commonTitleView)
    CommonTitleView commonTitleView;
    @BindView(R.id.image_cancel_result_icon)
    ImageView imageCancelResultIcon;
    @BindView(R.id.tv_pay_result_status)
    TextView tvPayResultStatus;
    @BindView(R.id.tv_pay_result_tips)
    TextView tvPayResultTips;
    @BindView(R.id.tv_return_home)
    TextView tvReturnHome;
    @BindView(R.id.tv_cancel_return_order_list)
    TextView tvCancelReturnOrderList;

    /**
     * Read once in initViews and kept so that the back handlers can pick their target.
     */
    private int mPayStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remote_pay_result);
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    public void initViews() {
        // A missing extra gives 0, which matches no case and leaves the views as the layout set
        // them, though the back arrow is still wired.
        mPayStatus = getIntent().getIntExtra("payStatus", 0);
        switch (mPayStatus) {
            case 1://支付成功
                commonTitleView.mMiddleTextTv.setText("支付远程会诊费用");
                imageCancelResultIcon.setBackgroundResource(R.mipmap.image_remote_pat_success);
                tvPayResultStatus.setText("支付成功");
                tvPayResultStatus.setTextColor(this.getResources().getColor(R.color.c16CC8D));
                // Paid and failed outcomes point the user to the order list rather than home.
                tvCancelReturnOrderList.setVisibility(View.VISIBLE);
                break;
            case 2://支付失败
                commonTitleView.mMiddleTextTv.setText("支付远程会诊费用");
                imageCancelResultIcon.setBackgroundResource(R.mipmap.image_remote_pay_error);
                tvPayResultStatus.setText("支付失败");
                tvPayResultStatus.setTextColor(this.getResources().getColor(R.color.red));
                tvCancelReturnOrderList.setVisibility(View.VISIBLE);
                break;
            case 3://取消成功
                commonTitleView.mMiddleTextTv.setText("取消预约");
                imageCancelResultIcon.setBackgroundResource(R.mipmap.image_cancel_result_icon);
                tvPayResultStatus.setText("您已成功取消当前远程会诊，如有需要请再次预约");
                tvPayResultStatus.setTextColor(this.getResources().getColor(R.color.color_c999999));
                // Cancelled and timed-out orders offer only the way back home.
                tvReturnHome.setVisibility(View.VISIBLE);
                break;
            case 4://超时
                commonTitleView.mMiddleTextTv.setText("取消预约");
                imageCancelResultIcon.setBackgroundResource(R.mipmap.image_cancel_result_icon);
                tvPayResultStatus.setText("当前远程会诊订单付款超时已取消，如有需要请再次预约");
                tvPayResultStatus.setTextColor(this.getResources().getColor(R.color.color_c999999));
                tvReturnHome.setVisibility(View.VISIBLE);
                break;
            case 5://取消成功 已付款
                commonTitleView.mMiddleTextTv.setText("取消预约");
                imageCancelResultIcon.setBackgroundResource(R.mipmap.image_cancel_result_icon);
                tvPayResultStatus.setText("您当前远程会诊订单已取消");
                tvPayResultStatus.setTextColor(this.getResources().getColor(R.color.color_c999999));

                // The refund tip appears only for 5 and 6, the two outcomes whose texts say a
                // payment was made.
                tvPayResultTips.setVisibility(View.VISIBLE);
                tvPayResultTips.setText("已支付费用会由原路径返回");
                tvCancelReturnOrderList.setVisibility(View.VISIBLE);
                break;
            case 6://拒绝
                commonTitleView.mMiddleTextTv.setText("远程会诊申请");
                imageCancelResultIcon.setBackgroundResource(R.mipmap.image_cancel_result_icon);
                tvPayResultStatus.setText("您已拒绝当前远程会诊订单");
                tvPayResultStatus.setTextColor(this.getResources().getColor(R.color.color_c999999));

                tvPayResultTips.setVisibility(View.VISIBLE);
                tvPayResultTips.setText("患者已支付费用会由原路径返回");
                tvCancelReturnOrderList.setVisibility(View.VISIBLE);
                break;
        }

        // The back arrow repeats onBackPressed's steps but finishes the screen itself; only 5 and
        // 6 open the order list, and other statuses just finish.
        commonTitleView.mBackIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FinishActivityManager.getManager().retainActivity(MainActivity.class);
                if (mPayStatus == 6 || mPayStatus == 5) {
                    ActivityJumpUtils.openRemoteOrderListActivity(RemotePayResultActivity.this, 0);
                }
                finish();
            }
        });
    }

    @OnClick({R.id.tv_return_home, R.id.tv_cancel_return_order_list})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_return_home:
                FinishActivityManager.getManager().retainActivity(MainActivity.class);
                // Posts the same HomePageScrollEvent(0) that RemotePayActivity posts for form 1,
                // before finishing.
                EventBus.getDefault().post(new HomePageScrollEvent(0));
                finish();
                break;
            case R.id.tv_cancel_return_order_list:
                FinishActivityManager.getManager().retainActivity(MainActivity.class);
                // Opens the order list with argument 0, the same call the back paths make for 5
                // and 6.
                ActivityJumpUtils.openRemoteOrderListActivity(RemotePayResultActivity.this, 0);
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // super finishes the screen first; for 5 and 6 the order list is then started from the
        // finishing activity.
        super.onBackPressed();
        FinishActivityManager.getManager().retainActivity(MainActivity.class);
        if (mPayStatus == 6 || mPayStatus == 5) {
            ActivityJumpUtils.openRemoteOrderListActivity(RemotePayResultActivity.this, 0);
        }
    }

}
