/*
 * Shows a horizontal strip of dates and, for the selected date, a vertical list of orders with
 * their count, and opens a patient page when an order is tapped. onCreate binds the views and
 * calls initViews, which sets up both lists and asks the presenter for dates. setDataList then
 * selects the first date and requests its orders, which come back through setDataHistoryList. A
 * tapped order with no patId is kept in ordersBean while the presenter looks up where to go, and
 * setNextPage uses it when the answer arrives. mDate holds the selected date so onResume can
 * reload that day's orders.
 */
package com.eldaza.futang.doctor.module.patient;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.weight.CommonTitleView;
import com.eldaza.futang.doctor.module.patient.adapter.PatientDataListAdapter;
import com.eldaza.futang.doctor.module.patient.adapter.PatientDateListAdapter;
import com.eldaza.futang.doctor.module.patient.entity.NextPageBean;
import com.eldaza.futang.doctor.module.patient.entity.OrdersBean;
import com.eldaza.futang.doctor.module.patient.entity.PatientItemBean;
import com.eldaza.futang.doctor.module.patient.entity.PatientListDateBean;
import com.eldaza.futang.doctor.module.patient.entity.PatientNewBean;
import com.eldaza.futang.doctor.module.patient.presenter.APatientNewPresenter;
import com.eldaza.futang.doctor.module.patient.presenter.PatientNewPresenterImpl;
import com.eldaza.futang.doctor.module.patient.view.IPatientNewView;
import com.eldaza.futang.doctor.module.report.PatientDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class PatientListActivity extends BchBaseActivity implements IPatientNewView {
    private static final String TAG = "PatientListActivity";

    @BindView(R.id.patient_title_view)
    CommonTitleView mPatientTitleView;
    @BindView(R.id.date_RecyclerView)
    RecyclerView mDateRecyclerView;
    @BindView(R.id.data_RecyclerView)
    RecyclerView mDataRecyclerView;
    @BindView(R.id.tv_num)
    TextView tvNum;
    private PatientDataListAdapter mPatientDataListAdapter;
    private PatientDateListAdapter mPatientDateListAdapter;
    /**
     * Refilled in place by setDataList and read by the date adapter's click handler, where a
     * selected flag marks the chosen date.
     */
    private List<PatientListDateBean> mDateList = new ArrayList<>();
    /**
     * Only ever cleared and refilled, never reassigned, so it stays the same instance that was
     * handed to the data adapter in initViews.
     */
    private List<OrdersBean> mDataList = new ArrayList<>();
    private APatientNewPresenter mPatientPresenter;
    /**
     * The order last tapped; setNextPage reads it and does nothing while it is null.
     */
    private OrdersBean ordersBean;
    /**
     * Empty until the first date list arrives, which keeps onResume from reloading before any date
     * is chosen.
     */
    private String mDate = ""; //当前选中日期

    @BindView(R.id.lin_no_data)
    LinearLayout linNoData;
    @BindView(R.id.lin_yes_data)
    LinearLayout linYesData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patient_list);
        // Binding must come before initViews because initViews uses the title view and the
        // RecyclerViews right away.
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    public void initViews() {
        mPatientTitleView.setDefaultBackListener(this);
        mPatientTitleView.mRightTextTv.setVisibility(View.VISIBLE);
        // The title bar's right-hand text becomes a query button that opens
        // RegistrationHistoryActivity.
        mPatientTitleView.mRightTextTv.setText("查询");
        mPatientTitleView.mRightTextTv.setTextColor(getResources().getColor(R.color.surver_new_color));
        mPatientTitleView.mRightTextTv.setTextSize(16);
        //查询
        mPatientTitleView.mRightTextTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(PatientListActivity.this, RegistrationHistoryActivity.class));
            }
        });
        //日期
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        //设置显示的方向
        mLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mDateRecyclerView.setLayoutManager(mLinearLayoutManager);
        //数据列表
        LinearLayoutManager mDateLinearLayoutManager = new LinearLayoutManager(this);
        // This manager keeps the default vertical orientation, so orders are stacked while dates
        // scroll sideways.
        mDataRecyclerView.setLayoutManager(mDateLinearLayoutManager);
        mPatientDataListAdapter = new PatientDataListAdapter(mDataList, this);
        mDataRecyclerView.setAdapter(mPatientDataListAdapter);
        mPatientDataListAdapter.setOnItemClickListener(new PatientDataListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The same object as the list item, so changes made to it later in setNextPage
                // also apply to the row in mDataList.
                ordersBean = mDataList.get(position);
                if (mPatientPresenter != null) {
                    // A patId of 0 sends the order's mcid to the presenter, and the destination is
                    // chosen later in setNextPage; any other patId opens PatientDetailActivity
                    // directly with status 0.
                    if (ordersBean.getPatId() == 0) {
                        //查询要跳转的页面
                        mPatientPresenter.getHosVisitNextPage(ordersBean.getMcid());
                    } else {
                        //跳转到患者详情
                        Intent intent = new Intent(getActivity(), PatientDetailActivity.class);

                        intent.putExtra("patId", ordersBean.getPatId());
                        intent.putExtra("status", 0);
                        getActivity().startActivity(intent);
                    }
                }
            }
        });
        mPatientPresenter = new PatientNewPresenterImpl();
        // The view is attached before onCreate and getDateList are called, so the presenter's
        // results have a view to reach.
        mPatientPresenter.attach(this);
        mPatientPresenter.onCreate(null);
        mPatientPresenter.getDateList();
    }

    @Override
    public void loadFinish() {
    }

    @Override
    public void updateLoadTime() {
    }

    @Override
    public void setData(List<PatientItemBean> list) {

    }

    @Override
    public void showPlaceholder(Drawable drawable, String str) {
        // The drawable and text arguments are ignored; this only hides the order list, shows the
        // no-data layout and sets the count to 0.
        mDataRecyclerView.setVisibility(View.GONE);
        linNoData.setVisibility(View.VISIBLE);
        tvNum.setText("0");
    }

    @Override
    public void hidePlaceholder() {
        mDataRecyclerView.setVisibility(View.VISIBLE);
        linNoData.setVisibility(View.GONE);
    }

    @Override
    public void setNextPage(NextPageBean nextPageBean) {
        if (nextPageBean != null && ordersBean != null) {
            // A targetPage of 0 opens PatientNewDetailActivity, passing the tapped order as a
            // serialized bean after copying the invite flag and userId into it. Any other value
            // opens PatientDetailActivity with the patId from the response, not the one from the
            // order.
            if (nextPageBean.getTargetPage() == 0) {
                //跳转到新版患者详情
                Bundle bundle = new Bundle();
                ordersBean.setButtonFlag(nextPageBean.getInviteCheckInEnable());
                ordersBean.setUserId(nextPageBean.getUserId());
                bundle.putSerializable("bean", ordersBean);
                Intent intent = new Intent(PatientListActivity.this, PatientNewDetailActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);

            } else {
                //跳转到患者详情
                Intent intent = new Intent(getActivity(), PatientDetailActivity.class);
                intent.putExtra("patId", nextPageBean.getPatId());
                intent.putExtra("status", 0);
                getActivity().startActivity(intent);
            }

        }
    }

    @Override
    public void onStartLoading() {
        showLoading(this, "加载中...");
    }

    @Override
    public void onStopLoading() {
        stopLoading();
    }

    @Override
    public void setDataList(List<PatientListDateBean> dateList) {
        // A null or empty list hides the whole content layout and shows the no-data layout.
        if (null != dateList) {
            if (dateList.size() > 0) {
                linYesData.setVisibility(View.VISIBLE);
                linNoData.setVisibility(View.GONE);
                // The old dates are replaced and a new adapter and click listener are created on
                // each call. For the dates A, B and C, A is marked selected, mDate becomes A and
                // orders are requested for A.
                mDateList.clear();
                mDateList.addAll(dateList);
                if (mDateList.size() > 0) {
                    mDateList.get(0).setSelect(true);
                    mPatientDateListAdapter = new PatientDateListAdapter(mDateList, this);
                    mDateRecyclerView.setAdapter(mPatientDateListAdapter);
                    mPatientDateListAdapter.setOnItemClickListener(new PatientDateListAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            // Clearing every flag before setting the tapped one leaves exactly one
                            // date selected; notifyDataSetChanged then redraws the whole strip.
                            for (int i = 0; i < mDateList.size(); i++) {
                                mDateList.get(i).setSelect(false);
                            }
                            mDateList.get(position).setSelect(true);
                            mPatientDateListAdapter.notifyDataSetChanged();
                            // Stored so onResume reloads this date after the user returns from
                            // another screen.
                            mDate = mDateList.get(position).getDate();
                            //获取日期内历史患者数据
                            mPatientPresenter.getDateHistoryList(mDateList.get(position).getDate(), mDateList.get(position).getDate());
                        }
                    });
                    mDate = mDateList.get(0).getDate();
                    //获取日期内历史患者数据
                    mPatientPresenter.getDateHistoryList(mDateList.get(0).getDate(), mDateList.get(0).getDate());
                }
            } else {
                linYesData.setVisibility(View.GONE);
                linNoData.setVisibility(View.VISIBLE);
            }
        } else {
            linYesData.setVisibility(View.GONE);
            linNoData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //刷新数据
        if (!TextUtils.isEmpty(mDate)) {
            // Runs on every resume once a date has been chosen, so orders changed on a detail page
            // show up when the user comes back.
            mPatientPresenter.getDateHistoryList(mDate, mDate);
        }

    }

    /**
     * 显示当日患者数据
     */
    @Override
    public void setDataHistoryList(List<PatientNewBean> patientNewBeans) {
        // Only the orders of the first PatientNewBean are shown. If the list is null or empty, or
        // that first bean has no orders, this method leaves the views and the current list as they
        // are.
        if (patientNewBeans != null && patientNewBeans.size() > 0 && patientNewBeans.get(0).getOrders() != null && patientNewBeans.get(0).getOrders().size() > 0) {
            mDataRecyclerView.setVisibility(View.VISIBLE);
            linNoData.setVisibility(View.GONE);
            mDataList.clear();
            mDataList.addAll(patientNewBeans.get(0).getOrders());
            // The count shown equals the number of orders loaded for the date, for example 5
            // orders show "5".
            tvNum.setText(mDataList.size() + "");
            mPatientDataListAdapter.notifyDataSetChanged();

        }
    }

    @Override
    public void setLoadMore(boolean bool) {
    }

    @Override
    public Activity getActivity() {
        // Used to build and start the detail intents after an order is tapped or a next-page
        // answer arrives.
        return this;
    }
}
