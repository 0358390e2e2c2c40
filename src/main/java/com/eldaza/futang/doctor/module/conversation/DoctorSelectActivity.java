/*
 * Lets the user pick doctors to add to, or remove from, an IM session. The intent's type decides
 * the mode. Type 1 loads one page of doctors for the stored hospital and filters it. Any other
 * type shows the serializable list passed in "data" in delete mode. The adapter reports each
 * toggle through OnDoctorSelectedListener into mSelectedList, which drives the count on the
 * title's right button. Tapping that button sends groupMember with the user id, type, session id
 * and encoded selection, and the screen finishes shortly after success. Search text is forwarded
 * to the adapter on every change.
 */
package com.eldaza.futang.doctor.module.conversation;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zq.mobile.common.log.CommonLog;
import cn.zq.mobile.common.retrofit.bean.BasicResponse;
import cn.zq.mobile.common.retrofit.net.RetrofitHelper;
import cn.zq.mobile.common.retrofit.util.ToastUtils;
import cn.zq.mobile.common.storage.CommonSharePreference;
import cn.zq.mobile.common.widget.DefaultItemDecoration;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.api.CommonApiService;
import com.eldaza.futang.doctor.common.obserable.DefaultRxObserver;
import com.eldaza.futang.doctor.common.weight.CommonTitleView;
import com.eldaza.futang.doctor.common.weight.CustomSearchView;
import com.eldaza.futang.doctor.module.conversation.adapter.DoctorItemAdapter;
import com.eldaza.futang.doctor.module.doctor.bean.NewDoctorItem;
import com.google.gson.Gson;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择医生
 */
public class DoctorSelectActivity extends BchBaseActivity {

    private static final String TAG = "DoctorSelectActivity";

    @BindView(R.id.doctor_title_view)
    CommonTitleView mTitleView;

    @BindView(R.id.doctor_search_view)
    CustomSearchView mSearchView;

    @BindView(R.id.doctor_rv)
    RecyclerView mRecyclerView;

    private DoctorItemAdapter mAdapter;
    private OnDoctorSelectedListener mOnDoctorSelectedListener;
    /**
     * Ids are kept in toggle order. remove drops only the first match, so the list stays accurate
     * only if the adapter reports each select and deselect once.
     */
    private List<String> mSelectedList = new ArrayList<>();
    private CommonApiService mCommonApiService;
    /**
     * Bound to the main looper so the delayed finish runs on the UI thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Read from the intent; it is 0 when the extra is missing.
     */
    private int mSessionId;

    /**
     * Defaults to 1 when the extra is missing, so a plain launch loads the hospital's doctors.
     */
    private int mType; // 1 表示新建

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_doctor_select);
        // Binding must follow setContentView because the views are looked up in the layout just
        // set.
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    public void initViews() {

        Intent intent = getIntent();
        // KEY_IM_SESSION_ID
        mSessionId = intent.getIntExtra("KEY_IM_SESSION_ID", 0);
        mType = intent.getIntExtra("type", 1);

        mTitleView.mRightTextTv.setTextSize(16);
        mTitleView.mRightTextTv.setTextColor(getResources().getColor(R.color.colorAccent));
        mSearchView.mSearViewEt.setHint("搜索");
        mSearchView.mSearViewEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String search = editable.toString();
                // mAdapter is assigned later in initViews, but this callback fires only on user
                // input, after setup has finished.
                mAdapter.onSearchChanged(search);
            }
        });

        mTitleView.mRightTextTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                groupMember();
            }
        });

        mOnDoctorSelectedListener = new OnDoctorSelectedListener() {
            @Override
            public void onSelected(int position, String id, boolean isSelect) {
                CommonLog.i(TAG, position + " " + id + " " + isSelect);
                if (isSelect) {
                    mSelectedList.add(id);
                } else {
                    mSelectedList.remove(id);
                }

                // An empty selection hides the button. Otherwise the label shows the count, for
                // example "完成(2)" after two doctors are picked.
                if (mSelectedList.isEmpty()) {
                    mTitleView.mRightTextTv.setVisibility(View.GONE);
                } else {
                    mTitleView.mRightTextTv.setVisibility(View.VISIBLE);
                    mTitleView.mRightTextTv.setText("完成(" + mSelectedList.size() + ")");
                }
                CommonLog.i(TAG, mSelectedList.toString());
            }
        };

        mAdapter = new DoctorItemAdapter(this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new DefaultItemDecoration(this, 1, R.color.color_default_divider, 1));

        // The listener is attached before the adapter reaches the RecyclerView, so no toggle goes
        // unreported.
        mAdapter.setOnDoctorSelectedListener(mOnDoctorSelectedListener);

        mRecyclerView.setAdapter(mAdapter);

        mCommonApiService = RetrofitHelper.getInstance().getService(CommonApiService.class);

        // mType 1 说明新增数据
        // 删除数据传递的是list
        if (mType == 1) {
            Map<String, String> doctorMap = new HashMap<>();
            // The hospital id comes from preferences and defaults to 0. A single page of up to
            // 1000 doctors is requested with their services field.
            doctorMap.put("hospId", String.valueOf(CommonSharePreference.get("doctor_hos_id", 0)));
            doctorMap.put("optionFields", "services");
            doctorMap.put("page", String.valueOf(1));
            doctorMap.put("pagesize", String.valueOf(1000));
            mCommonApiService.queryDoctorByHospital(doctorMap)
                    .compose(bindToLifecycle())
                    .compose(setThread())
                    .subscribe(new DefaultRxObserver<BasicResponse<List<NewDoctorItem>>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            super.onSubscribe(d);
                            // Loading starts on subscribe and is stopped in onComplete.
                            showLoading(DoctorSelectActivity.this, "加载中...");
                        }

                        @Override
                        public void onSuccess(BasicResponse<List<NewDoctorItem>> basicResponse) {
                            // 过滤数据
                            List<NewDoctorItem> list = transformData(basicResponse.getData());
                            // Only the filtered doctors are appended to the adapter.
                            mAdapter.addAll(list);
                        }

                        @Override
                        public void onComplete() {
                            stopLoading();
                        }
                    });
        } else {
            mTitleView.mMiddleTextTv.setText("删除成员");
            // In this mode the caller must put a serializable List<NewDoctorItem> under "data";
            // the log line below requires it to be non-null.
            List<NewDoctorItem> doctorList = (List<NewDoctorItem>) intent.getSerializableExtra("data");

            CommonLog.i("doctorList", doctorList.toString());

            // Delete mode is set before the items are added.
            mAdapter.setDelete(true);
            mAdapter.addAll(doctorList);

        }
    }

    /**
     * 只保留账号类型为1且服务1已开通的医生
     */
    public List<NewDoctorItem> transformData(List<NewDoctorItem> serviceList) {
        List<NewDoctorItem> list = new ArrayList<>();

        // Input order is kept. For example, an item with accountType 1 whose services are
        // {serviceId 2, status 1} and {serviceId 1, status 0} is dropped, while {serviceId 1,
        // status 3} keeps it.
        for (NewDoctorItem item : serviceList) {

            if (item.accountType != 1) {
                continue;
            }

            // 过滤在服务中
            boolean isServer = false;
            for (NewDoctorItem.Services services : item.services) {
                if (services.serviceId == 1 && services.serverStatus != 0) {
                    isServer = true;
                    break;
                }
            }

            if (isServer) {
                list.add(item);
            }
        }

        return list;
    }

    private void groupMember() {
        Gson gson = new Gson();
        Map<String, String> memberMap = new HashMap<>();
        StringBuilder memBer = new StringBuilder();
        // Each id is written as "2:" + id + ",", so ids 7 and 9 give "2:7,2:9," with a trailing
        // comma. An empty selection gives an empty string.
        for (String docotrId : mSelectedList) {
            memBer.append("2:" + docotrId + ",");
        }
        memberMap.put("doctorid", CommonSharePreference.getUserId());
        // Sends the same type the screen was opened with, alongside the session it came from.
        memberMap.put("type", String.valueOf(mType));
        memberMap.put("sessionId", String.valueOf(mSessionId));
        memberMap.put("members", memBer.toString());

        mCommonApiService.groupMember(memberMap)
                .compose(setThread())
                .compose(bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        showLoading(DoctorSelectActivity.this, "加载中...");
                    }

                    @Override
                    public void onSuccess(BasicResponse baseResponse) {

                        ToastUtils.show("操作成功");

                        // After the success toast, finish runs 200 ms later on the main looper
                        // instead of immediately.
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                finish();
                            }
                        }, 200);
                    }

                    @Override
                    public void onBadServer(BasicResponse t) {
                        super.onBadServer(t);
                        ToastUtils.show(t.getMsg());
                    }

                    @Override
                    public void onComplete() {
                        stopLoading();
                    }
                });
    }

    /**
     * Called by the adapter with the row position, the doctor id and the row's new selection
     * state.
     */
    public interface OnDoctorSelectedListener {
        void onSelected(int position, String doctorId, boolean isSelect);
    }

}
