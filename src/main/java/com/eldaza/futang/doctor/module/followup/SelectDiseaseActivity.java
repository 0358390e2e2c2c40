/*
 * Lets the doctor pick one disease by searching a list loaded from the presenter, and returns it
 * to the caller as a one-item JSON list. setDataList delivers the full list, which is kept in
 * mAllSearchDataList. Typing filters it by name into mSearchDataList, which the adapter shows, so
 * nothing appears until text is entered. The caller's current picks arrive as JSON and serve only
 * to refuse a disease that is already chosen.
 */
package com.eldaza.futang.doctor.module.followup;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zq.mobile.common.otherutil.KeyBoardUtil;
import cn.zq.mobile.common.retrofit.util.ToastUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.weight.CommonTitleView;
import com.eldaza.futang.doctor.common.weight.CustomSearchView;
import com.eldaza.futang.doctor.module.followup.adapter.SelectDiseaseSearchAdapter;
import com.eldaza.futang.doctor.module.followup.bean.SelectDiseaseBean;
import com.eldaza.futang.doctor.module.followup.presenter.ASelectDiseaseListPresenter;
import com.eldaza.futang.doctor.module.followup.presenter.SelectDiseaseListPresenterImpl;
import com.eldaza.futang.doctor.module.followup.view.IDiseaseListView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择患者疾病页面
 *
 */
public class SelectDiseaseActivity extends BchBaseActivity implements IDiseaseListView {

    @BindView(R.id.commonTitleView)
    CommonTitleView mSelectDiseaseTitle;
    @BindView(R.id.adept_search_view)
    CustomSearchView mSearchView;
    @BindView(R.id.disease_list_RecyclerView)
    RecyclerView diseaseListRecyclerView;

    //搜索的适配器
    private SelectDiseaseSearchAdapter mDiseaseSearchAdapter;
    private List<SelectDiseaseBean> mSearchDataList = new ArrayList<>();//搜索显示的数据
    private ASelectDiseaseListPresenter mASelectDiseaseListPresenter;
    private List<SelectDiseaseBean> mAllSearchDataList = new ArrayList<>();//所有搜索的数据

    private List<SelectDiseaseBean> mySearchDataList = new ArrayList<>();//我选择的数据
    private Gson gson = new Gson();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_disease);
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    public void initViews() {
        mySearchDataList.clear();
        String selectDisease = getIntent().getStringExtra("mySelectDisease");
        if (!TextUtils.isEmpty(selectDisease)) {
            List<SelectDiseaseBean> arrayList = gson.fromJson(selectDisease, new TypeToken<List<SelectDiseaseBean>>() {
            }.getType());
            mySearchDataList.addAll(arrayList);
        }

        mASelectDiseaseListPresenter = new SelectDiseaseListPresenterImpl();
        mASelectDiseaseListPresenter.attach(this);
        mASelectDiseaseListPresenter.onCreate(null);
        // Requests the list with an empty argument from this one place; filtering then happens
        // locally in search, with no further requests.
        mASelectDiseaseListPresenter.getDiseaseList("");

        // The adapter shares mSearchDataList, which starts empty, so the list stays blank until
        // something is typed.
        mDiseaseSearchAdapter = new SelectDiseaseSearchAdapter(SelectDiseaseActivity.this, mSearchDataList);

        diseaseListRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        mDiseaseSearchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Compares the tapped disease's id with every current pick; a match keeps the
                // screen open and shows a duplicate warning.
                boolean isSame = false;
                for (int i = 0; i < mySearchDataList.size(); i++) {
                    SelectDiseaseBean selectDiseaseBean = mySearchDataList.get(i);
                    if (selectDiseaseBean.getId() == mSearchDataList.get(position).getId()) {
                        isSame = true;

                    }
                }
                if (isSame) {
                    ToastUtils.show("重复添加疾病");
                } else {
                    Intent intent = new Intent();
                    // The result holds only the tapped disease, not the caller's earlier picks
                    // along with it.
                    mySearchDataList.clear();
                    mySearchDataList.add(mSearchDataList.get(position));
                    intent.putExtra("selectDisease", gson.toJson(mySearchDataList));
                    // The caller must match result code 100001 and read the selectDisease extra.
                    setResult(100001, intent);
                    finish();
                }


            }
        });
        diseaseListRecyclerView.setAdapter(mDiseaseSearchAdapter);

        mSearchView.mSearViewCancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSearchView.mSearViewEt.clearFocus();
                // Losing focus triggers the focus listener, which clears the search and hides the
                // keyboard. Making the field unfocusable stops it from taking focus again until it
                // is tapped.
                mSearchView.mSearViewEt.setFocusable(false);
            }
        });
        mSearchView.mSearViewEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Restores the focusability that the cancel button removed before asking for
                // focus; the focus listener then opens the keyboard.
                mSearchView.mSearViewEt.setFocusable(true);
                mSearchView.mSearViewEt.setFocusableInTouchMode(true);
                mSearchView.mSearViewEt.requestFocus();
                mSearchView.mSearViewEt.findFocus();
            }
        });
        // The focus listener is attached only below, so it does not run for this first focus, and
        // the cancel button is shown directly instead.
        mSearchView.mSearViewEt.requestFocus();
        mSearchView.mSearViewCancelTv.setVisibility(View.VISIBLE);
        mSearchView.mSearViewEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    mSearchView.mSearViewCancelTv.setVisibility(View.VISIBLE);
                    KeyBoardUtil.openKeybord(mSearchView.mSearViewEt, SelectDiseaseActivity.this);
                } else {
                    mSearchView.mSearViewCancelTv.setVisibility(View.GONE);
                    //清空搜索内容
                    mSearchView.mSearViewEt.setText("");
                    mSearchDataList.clear();
                    KeyBoardUtil.closeKeybord(mSearchView.mSearViewEt, SelectDiseaseActivity.this);

                }
            }
        });
        mSearchView.mSearViewEt.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable edt) {
                mSearchDataList.clear();
                String temp = edt.toString().trim();
                // Input made only of whitespace counts as empty and shows no results.
                if (temp.isEmpty()) {
                    mDiseaseSearchAdapter.replaceData(mSearchDataList);
                } else {
                    if (mAllSearchDataList != null) {
                        search(temp);
                        // If the full list has not arrived yet, every search comes back empty and
                        // shows this prompt; setDataList searches again once the list arrives.
                        if (mSearchDataList.isEmpty()) {
                            ToastUtils.show("未搜索到相关疾病信息");
                        }
                    }
                }
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {

            }
        });
    }

    @Override
    public void setDataList(List<SelectDiseaseBean> diseaseBeans) {
        // Replaces the full list and searches again for any text typed before it arrived.
        mAllSearchDataList.clear();
        // The full list is filled only here, so search results always come from the latest
        // response.
        mAllSearchDataList.addAll(diseaseBeans);
        String temp = mSearchView.mSearViewEt.getText().toString().trim();
        // For example, if the user typed before the response arrived, the shown results are
        // rebuilt from the new list for that text.
        if (!temp.isEmpty()) {
            search(temp);
        }
    }

    /**
     * Lists the diseases of the full list whose name contains temp.
     */
    private void search(String temp) {
        mSearchDataList.clear();
        for (int i = 0; i < mAllSearchDataList.size(); i++) {
            SelectDiseaseBean syncHistoryInfo = mAllSearchDataList.get(i);
            // A case-sensitive substring test on the name, so text matching any part of a name
            // finds it.
            if (syncHistoryInfo.getName().contains(temp)) {
                mSearchDataList.add(syncHistoryInfo);
            }
        }
        // Redraws the adapter from the newly built results.
        mDiseaseSearchAdapter.replaceData(mSearchDataList);
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
