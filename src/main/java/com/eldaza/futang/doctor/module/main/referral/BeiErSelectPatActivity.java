/*
 * Lets the user search patients by phone number and send one back to the calling activity. The
 * search button checks the input and then asks the presenter for matches. The presenter replies
 * through setSelectPatList, which refills the list the adapter shows. Tapping a row puts that
 * patient into the result Intent and finishes the screen.
 */
package com.eldaza.futang.doctor.module.main.referral;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.module.main.referral.adapter.SelectPatItemAdapter;
import com.eldaza.futang.doctor.module.main.referral.bean.ReferralPatInfoBean;
import com.eldaza.futang.doctor.module.main.referral.presenter.ASelectPatListPresenter;
import com.eldaza.futang.doctor.module.main.referral.presenter.SelectPatListPresenterImpl;
import com.eldaza.futang.doctor.module.main.referral.view.ISelectPatListView;

import java.util.ArrayList;
import java.util.List;

public class BeiErSelectPatActivity extends BchBaseActivity implements ISelectPatListView {

    @BindView(R.id.edit_select_phone)
    EditText editSelectPhone;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.pat_RecyclerView)
    RecyclerView patRecyclerView;

    /**
     * Created, attached to this view and given onCreate in initViews, in that order, before any
     * search can run.
     */
    private ASelectPatListPresenter mASelectPatListPresenter;

    private SelectPatItemAdapter mSelectPatItemAdapter;

    /**
     * The adapter holds this same list instance, so updates clear and refill it in place and then
     * notify the adapter, and the reference is never replaced.
     */
    private List<ReferralPatInfoBean> mReferralPatInfoBeanList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bei_er_select_pat);
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    public void initViews() {
        mASelectPatListPresenter = new SelectPatListPresenterImpl();
        mASelectPatListPresenter.attach(this);
        mASelectPatListPresenter.onCreate(null);

        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = editSelectPhone.getText().toString().trim();
                if (!TextUtils.isEmpty(phone)) {
                    // Only the length and the first character are checked. An 11-character string
                    // starting with 1 is searched; 10 characters, or a first digit other than 1,
                    // gives a toast asking for a correct phone number.
                    if (phone.length() == 11 && phone.startsWith("1")) {
                        mASelectPatListPresenter.getSelectPatList(phone);
                    } else {
                        ToastUtils.showShort("请输入正确手机号");
                    }
                } else {
                    // Whitespace-only input is trimmed to empty and gets a toast asking for a
                    // phone number.
                    ToastUtils.showShort("请输入手机号");
                }
            }
        });

        patRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mSelectPatItemAdapter = new SelectPatItemAdapter(BeiErSelectPatActivity.this, mReferralPatInfoBeanList);//适配器
        patRecyclerView.setAdapter(mSelectPatItemAdapter);
        mSelectPatItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                // The caller reads the picked patient under this key with result code 10001.
                intent.putExtra("mReferralPatInfoBeanResult", mReferralPatInfoBeanList.get(position));
                BeiErSelectPatActivity.this.setResult(10001, intent);
                finish();
            }
        });

    }

    @Override
    public void setSelectPatList(List<ReferralPatInfoBean> list) {
        // A null list leaves the current rows unchanged. An empty list clears them and shows a
        // toast saying there are no patients.
        if (list != null) {
            mReferralPatInfoBeanList.clear();
            mReferralPatInfoBeanList.addAll(list);
            mSelectPatItemAdapter.notifyDataSetChanged();
            if (list.size() == 0) {
                ToastUtils.showShort("暂无就诊人");
            }
        }
    }

    @Override
    public Activity getActivity() {
        // Gives the presenter this activity, which it reads through mView.getActivity().
        return this;
    }

}
