/*
 * Lists referral hospitals from the presenter in a RecyclerView and opens the department screen
 * for the tapped hospital. initViews attaches the presenter, binds the adapter to mHospitalList
 * and then asks for the hospitals. setRegHospitals replaces that list's contents and switches
 * between the list and an empty-state tip. The adapter and the click handler share mHospitalList,
 * so list positions map straight to hospitals.
 */
package com.eldaza.futang.doctor.module.main.referralplus;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.module.main.referralplus.adapter.RegPlusHospAdapter;
import com.eldaza.futang.doctor.module.main.referralplus.bean.RegReferralHospitalBean;
import com.eldaza.futang.doctor.module.main.referralplus.presenter.APlusHospitalListPresenter;
import com.eldaza.futang.doctor.module.main.referralplus.presenter.PlusHospListPresenterImpl;
import com.eldaza.futang.doctor.module.main.referralplus.view.IReferralPlusHospitalListView;

import java.util.ArrayList;
import java.util.List;

public class ReferralPlusHospitalListActivity extends BchBaseActivity implements IReferralPlusHospitalListView {

    @BindView(R.id.hosp_list_RecyclerView)
    RecyclerView mContentPtrrv;
    @BindView(R.id.ll_reg_source_none)
    LinearLayout llRegSourceNone;
    @BindView(R.id.tv_reg_source_no_tip)
    TextView tvRegSourceNoTip;

    private APlusHospitalListPresenter mAPlusHospitalListPresenter;
    private RegPlusHospAdapter mRegPlusHospAdapter;
    /**
     * One list for the activity's life: it is cleared and refilled but not reassigned, so the
     * adapter and click lookups see the same entries.
     */
    private List<RegReferralHospitalBean> mHospitalList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reg_hosp_plus_list);
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    public void initViews() {
        // The tip text is set before any data arrives, so it is ready if the first result is
        // empty.
        tvRegSourceNoTip.setText("暂无医院数据");
        mAPlusHospitalListPresenter = new PlusHospListPresenterImpl();
        mAPlusHospitalListPresenter.attach(this);
        mAPlusHospitalListPresenter.onCreate(null);

        mRegPlusHospAdapter = new RegPlusHospAdapter(this,mHospitalList);
        mContentPtrrv.setLayoutManager(new LinearLayoutManager(this));
        mContentPtrrv.setAdapter(mRegPlusHospAdapter);
        mRegPlusHospAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only hospId is passed on; position indexes mHospitalList, which holds because
                // the adapter was built on that same list.
                Intent intent = new Intent(ReferralPlusHospitalListActivity.this, RegHospPlusDeptActivity.class);
                intent.putExtra("hospId", mHospitalList.get(position).hospId);
                startActivity(intent);
            }
        });

        // Requested last, after the adapter and listener exist, so a result delivered to
        // setRegHospitals has somewhere to go.
        mAPlusHospitalListPresenter.getHospitalLists();

    }

    /**
     * regHospitals must not be null, since addAll throws NullPointerException on null. With
     * entries, the adapter gets the refilled list and the RecyclerView is shown; with none,
     * setNewData is skipped, the RecyclerView is hidden and the tip layout shown instead.
     */
    @Override
    public void setRegHospitals(List<RegReferralHospitalBean> regHospitals) {
        mHospitalList.clear();
        mHospitalList.addAll(regHospitals);
        if(mHospitalList.size()>0){
            mRegPlusHospAdapter.setNewData(mHospitalList);
            llRegSourceNone.setVisibility(View.GONE);
            mContentPtrrv.setVisibility(View.VISIBLE);
        }else{
            llRegSourceNone.setVisibility(View.VISIBLE);
            mContentPtrrv.setVisibility(View.GONE);
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
