/*
 * Fetches the customer-service staff for the logged-in doctor and a given service type, and shows
 * them in a bottom popup as "name:phone" rows; tapping a row places a call through
 * DoctorDialogUtils.call. getInstance must run before getServiceInfo, because it is the only place
 * that sets the API service, and getServiceInfo does nothing while that is null. The singleton
 * keeps the activity from the latest getInstance call in a static field and uses it to inflate the
 * popup, dim its window and place the call. A lifecycle callback, registered once when the
 * singleton is created, drops that activity and the popup when that same activity is destroyed.
 * While the popup is up, the window alpha is 0.3, and every way of closing it sets the alpha back
 * to 1.
 */
package com.eldaza.futang.doctor.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.zq.mobile.common.retrofit.bean.BasicResponse;
import cn.zq.mobile.common.retrofit.net.RetrofitHelper;
import cn.zq.mobile.common.retrofit.util.ToastUtils;
import cn.zq.mobile.common.storage.CommonSharePreference;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.api.CommonApiService;
import com.eldaza.futang.doctor.common.obserable.DefaultRxObserver;
import com.eldaza.futang.doctor.common.weight.CustomPopWindow;
import com.eldaza.futang.doctor.module.main.adapter.SelectPopwindowAdapetr;
import com.eldaza.futang.doctor.module.main.entity.CustomerInfo;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CustomersUtil {

    /**
     * Created lazily under the class lock by getInstance and then kept for the rest of the
     * process.
     */
    private static CustomersUtil sInstance;
    /**
     * Overwritten on every getInstance call, so the popup, dimming and calls always target the
     * most recently passed activity.
     */
    private static Activity mContext;
    /**
     * Replaced each time initPopWindow shows a list, and set to null when the activity held in
     * mContext is destroyed.
     */
    private CustomPopWindow mCustomPhonePopWindow;


    /**
     * Creation and callback registration happen only inside the double-checked block, so they run
     * once; the assignments after it run on every call.
     */
    public static CustomersUtil getInstance(Activity context){
        if (sInstance == null) {
            synchronized (CustomersUtil.class) {
                if (sInstance == null) {
                    sInstance = new CustomersUtil();
                    // The callback is registered on the application of the first activity passed
                    // in, and from then on it watches every activity in that application.
                    context.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                        @Override
                        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                        }

                        @Override
                        public void onActivityStarted(Activity activity) {
                        }

                        @Override
                        public void onActivityResumed(Activity activity) {
                        }

                        @Override
                        public void onActivityPaused(Activity activity) {
                        }

                        @Override
                        public void onActivityStopped(Activity activity) {
                        }

                        @Override
                        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                        }

                        @Override
                        public void onActivityDestroyed(Activity activity) {
                            // Compares with the current mContext, so destroying an older activity
                            // after a newer one has called getInstance leaves the shared state
                            // untouched.
                            if (activity == mContext) {
                                mContext = null;
                                sInstance.mCustomPhonePopWindow = null;
                            }
                        }
                    });
                }
            }
        }
        mContext = context;
        // Looked up again on every call, and it is the only place this field gets a value.
        mCommonApiService = RetrofitHelper.getInstance().getService(CommonApiService.class);
        return sInstance;
    }

    private static CommonApiService mCommonApiService;
    /**
     * The request map holds the stored user id under "doctorid" and serviceType as a decimal
     * string (3 becomes "3"); v is only used later as the popup anchor and adapter context.
     */
    public void getServiceInfo(BchBaseActivity baseActivity, int serviceType,View v){

        if (mCommonApiService==null){
            return;
        }
        Map<String, String> map = new HashMap();
        map.put("doctorid", CommonSharePreference.getUserId());
        map.put("serviceType", serviceType+"");
        // The call goes through the activity's bindToLifecycle and setThread transformers before
        // the observer subscribes.
        mCommonApiService.getServiceInfo(map)
                .compose(baseActivity.<BasicResponse<List<CustomerInfo>>>bindToLifecycle())
                .compose(baseActivity.<BasicResponse<List<CustomerInfo>>>setThread())
                .subscribe(new DefaultRxObserver<BasicResponse<List<CustomerInfo>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSuccess(BasicResponse<List<CustomerInfo>> listBasicResponse) {
                        onComplete();
                        // A null data list shows the toast here, and a non-null but empty list
                        // reaches the same toast through initPopWindow's else branch.
                        if (listBasicResponse.getData()!=null){
                            initPopWindow(v,listBasicResponse.getData());
                        }else{
                            ToastUtils.show("暂无客服信息");
                        }
                    }
                });
    }

    private void initPopWindow(View v,final List<CustomerInfo> listBasicResponse) {
        if (listBasicResponse!=null&&listBasicResponse.size()>0) {
            // Inflated with the activity in mContext, not v's context, so v should belong to that
            // activity.
            View contentView1 = LayoutInflater.from(mContext).inflate(R.layout.view_health_selectpic_popwindow, null);
            RecyclerView rv_select = (RecyclerView) contentView1.findViewById(R.id.select_RecyclerView);
            TextView mTvCancle = (TextView) contentView1.findViewById(R.id.tv_cancle);
            LinearLayout mLin = (LinearLayout) contentView1.findViewById(R.id.lin);
            // Tapping the outer container or the cancel text both close the popup and restore full
            // brightness.
            mLin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCustomPhonePopWindow.dissmiss();
                    lighton();
                }
            });
            mTvCancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCustomPhonePopWindow.dissmiss();
                    lighton();
                }
            });
            // Row labels are built in list order, e.g. staffName "Desk" with staffPhone "12345"
            // becomes "Desk:12345", so adapter positions match list indexes.
            List<String> phones = new ArrayList<>();
            for (int i = 0; i < listBasicResponse.size(); i++) {
                phones.add(listBasicResponse.get(i).staffName + ":" + listBasicResponse.get(i).staffPhone);
            }
            //创建RecyclerView下的线性布局
            LinearLayoutManager mLayoutManager1 = new LinearLayoutManager(v.getContext());
            //给RecyclerView设置布局
            rv_select.setLayoutManager(mLayoutManager1);
            SelectPopwindowAdapetr mSelectPopwindowAdapetr1 = new SelectPopwindowAdapetr(v.getContext(), phones);
            //给RecyclerView设置适配器
            rv_select.setAdapter(mSelectPopwindowAdapetr1);

            mSelectPopwindowAdapetr1.setOnItemClickListener(new SelectPopwindowAdapetr.OnItemClickListener() {
                @Override
                public void onClick(int position, int type) {
                    // position indexes the original list, which holds because the labels were
                    // built in the same order.
                    DoctorDialogUtils.call(mContext, listBasicResponse.get(position).staffPhone);
                    mCustomPhonePopWindow.dissmiss();
                    lighton();
                }
            });

            // Full width, content height, focusable; outside taps dismiss it, and the dismiss
            // listener also restores brightness.
            mCustomPhonePopWindow = new CustomPopWindow.PopupWindowBuilder(mContext).setView(contentView1).setFocusable(true)
                    .size(WindowManager.LayoutParams.MATCH_PARENT,
                            WindowManager.LayoutParams.WRAP_CONTENT)
                    .setOutsideTouchable(false).enableOutsideTouchableDissmiss(true)
                    .setOnDissmissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            lighton();
                        }
                    }).create();
            if (mCustomPhonePopWindow!=null){
                // Anchored to the bottom of v's window with a vertical offset of 60.
                mCustomPhonePopWindow.showAtLocation(v, Gravity.BOTTOM, 0, 60);
            }
            // Dims only after showing, and the listeners above undo this on every close path.
            lightoff();
        }else{
            ToastUtils.show("暂无客服信息");
        }

    }

    /**
     * Needs a non-null mContext with a window; sets the whole activity window to 30% alpha.
     */
    private void lightoff() {
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = 0.3f;
        mContext.getWindow().setAttributes(lp);
    }

    private void lighton() {
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = 1f;
        mContext.getWindow().setAttributes(lp);
    }

}
