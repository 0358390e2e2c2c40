/*
 * Shows the doctor's schedule as a list and lets each of a row's three work slots be given a
 * clinic type, then saves the whole schedule. The presenter loads rows into setData, which refills
 * the list shared with the adapter. A SchedulingEvent from EventBus records the target row and
 * slot and asks the presenter for types. setTypeData then opens a picker whose choice writes
 * colour, title and id into that slot. Save sends the list as JSON, and the presenter's loading
 * and success callbacks show the dialog or close the screen.
 */
package com.eldaza.futang.doctor.module.main.myscheduling;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.weight.CommonTitleView;
import com.eldaza.futang.doctor.module.main.myscheduling.adapter.MySchedulingAdapter;
import com.eldaza.futang.doctor.module.main.myscheduling.bean.SchedulingListBean;
import com.eldaza.futang.doctor.module.main.myscheduling.bean.TypeBean;
import com.eldaza.futang.doctor.module.main.myscheduling.persenter.ASchedulingPresenter;
import com.eldaza.futang.doctor.module.main.myscheduling.persenter.SchedulingActivityPresenterImpl;
import com.eldaza.futang.doctor.module.main.myscheduling.view.ISchedulingView;
import com.eldaza.futang.doctor.module.order.LoadingView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的排班页面
 */
public class MySchedulingActivity extends BchBaseActivity implements ISchedulingView {

    @BindView(R.id.title_view)
    CommonTitleView mCommonTitleView;
    @BindView(R.id.scheduling_recy)
    RecyclerView mRecyclerView;
    /**
     * The adapter is built on this same list instance, so it is only ever cleared and refilled in
     * place; assigning a new list would leave the adapter showing the old one.
     */
    private List<SchedulingListBean> mSehedulinglist = new ArrayList<>();
    private ASchedulingPresenter aSchedulingPresenter;//定义契约

    private MySchedulingAdapter mySchedulingAdapter;
    /**
     * position and item carry the target row and slot from onServerResponse to the picker
     * callback, which runs later after the types arrive.
     */
    public int position;
    private int item;
    private LoadingView loading;
    /**
     * Kept as a field so the custom confirm and cancel buttons, created inside the builder, can
     * reach the built picker.
     */
    private OptionsPickerView mDateOptions;
    private List<TypeBean> typeList=new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_scheduling);
        // Binding must happen before initViews, which uses the bound title and list views.
        ButterKnife.bind(this);
        loading = new LoadingView(this, R.style.CustomDialog);
        // Registered here and unregistered in onDestroy, so SchedulingEvent is only delivered
        // while the screen exists.
        EventBus.getDefault().register(this);
        initViews();
    }

    @Override
    public void initViews() {
        mCommonTitleView.mMiddleTextTv.setText("我的排班");

        mCommonTitleView.mRightTextTv.setText("保存");
        mCommonTitleView.mRightTextTv.setTextColor(getResources().getColor(R.color.colorAccent));
        mCommonTitleView.mRightTextTv.setTextSize(16);
        mCommonTitleView.mRightTextTv.setVisibility(View.VISIBLE);
        mCommonTitleView.mRightTextTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty list is never sent; otherwise every row, including slot edits made in
                // the picker, is serialised with Gson in one request.
                if (mSehedulinglist.size()>0){
                    aSchedulingPresenter.saveData(new Gson().toJson(mSehedulinglist));
                }
            }
        });

        // The presenter is attached before loadData. setData uses mySchedulingAdapter, which is
        // only assigned below, so loaded rows must arrive after initViews returns.
        aSchedulingPresenter = new SchedulingActivityPresenterImpl();//契约层赋值
        aSchedulingPresenter.attach(this);
        aSchedulingPresenter.onCreate(null);
        aSchedulingPresenter.loadData();//加载数据

        mySchedulingAdapter = new MySchedulingAdapter(mSehedulinglist, this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mySchedulingAdapter);
    }

    /**
     * Runs on the main thread because it ends in UI work. Each event triggers a fresh type request
     * and therefore a new picker.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onServerResponse(SchedulingEvent response) {
        this.position = response.position;
        this.item = response.item;
        aSchedulingPresenter.loadTypeData();
    }

    @Override
    public void setData(List<SchedulingListBean> list) {
        // A null result keeps the rows already shown, while an empty list clears them.
        if (list == null) {
            return;
        }
        mSehedulinglist.clear();
        mSehedulinglist.addAll(list);
        mySchedulingAdapter.notifyDataSetChanged();
    }
    @Override
    public void setTypeData(List<TypeBean> list) {
        // Each type list replaces the previous one and immediately opens the picker for the row
        // and slot stored last.
        this.typeList.clear();
        typeList.addAll(list);
        showDialog(typeList);
    }
    @Override
    public void onStartLoading() {
        loading.show();
    }

    @Override
    public void onStopLoading() {
        loading.dismiss();
    }

    @Override
    public void Success() {
        this.finish();
    }


    private void showDialog(final List<TypeBean> typeList) {//查询的类型数据
        // Titles are added in the same order as typeList, so the picker's index options1 selects
        // the matching TypeBean.
        List<String> list = new ArrayList<>();
        for (int i = 0; i < typeList.size(); i++) {
            list.add(typeList.get(i).getTitle());
        }

        mDateOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // item picks worktime1, 2 or 3, and any other value changes nothing. For example,
                // position 2 and item 3 with option 0 copies the first type's colour, title and id
                // into row 2's worktime3.
                if (1 == item) {
                    mSehedulinglist.get(position).getWorktime1().setCategoryColor(typeList.get(options1).getCategoryColor());
                    mSehedulinglist.get(position).getWorktime1().setWorkTitle(typeList.get(options1).getTitle());
                    mSehedulinglist.get(position).getWorktime1().setWorkTypeId(typeList.get(options1).getId());
                    mySchedulingAdapter.notifyDataSetChanged();
                } else if (2 == item) {
                    mSehedulinglist.get(position).getWorktime2().setCategoryColor(typeList.get(options1).getCategoryColor());
                    mSehedulinglist.get(position).getWorktime2().setWorkTitle(typeList.get(options1).getTitle());
                    mSehedulinglist.get(position).getWorktime2().setWorkTypeId(typeList.get(options1).getId());
                    mySchedulingAdapter.notifyDataSetChanged();
                } else if (3 == item) {
                    mSehedulinglist.get(position).getWorktime3().setCategoryColor(typeList.get(options1).getCategoryColor());
                    mSehedulinglist.get(position).getWorktime3().setWorkTitle(typeList.get(options1).getTitle());
                    mSehedulinglist.get(position).getWorktime3().setWorkTypeId(typeList.get(options1).getId());
                    mySchedulingAdapter.notifyDataSetChanged();
                }
            }
        }).setTitleBgColor(R.color.white).setLayoutRes(R.layout.view_date_bottom_selector, new CustomListener() {
            @Override
            public void customLayout(View v) {
                // The custom layout supplies its own buttons. Confirm calls returnData, which
                // fires onOptionsSelect with the current choice, then dismisses. Cancel only
                // dismisses, leaving the row unchanged.
                TextView sureTv = (TextView) v.findViewById(R.id.sure_tv);
                TextView cancelTv = (TextView) v.findViewById(R.id.cancel_tv);
                TextView titleTv = (TextView) v.findViewById(R.id.title_tv);
                titleTv.setText("请选择门诊类型");
                titleTv.setTextSize(18);
                sureTv.setTextColor(Color.parseColor("#FF0085D0"));
                cancelTv.setTextColor(Color.parseColor("#FF0085D0"));
                titleTv.setTextColor(Color.parseColor("#808080"));
                sureTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mDateOptions.returnData();
                        mDateOptions.dismiss();
                    }
                });
                cancelTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mDateOptions.dismiss();
                    }
                });
            }
        }).build();
        // A single-level list is set, so only options1 is meaningful in the select callback.
        mDateOptions.setPicker(list);
        mDateOptions.show(true);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Supplies the hosting activity to callers of the view interface.
     */
    @Override
    public Activity getActivity() {
        return this;
    }
}
