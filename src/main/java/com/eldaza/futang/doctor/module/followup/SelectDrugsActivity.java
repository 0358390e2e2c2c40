/*
 * Lets the user pick drugs from a list that the server filters by a search key, and hands the
 * picks back to the calling screen. initViews reads the drugs already chosen (as JSON) and a row
 * position from the intent, then wires a presenter that fetches the list for the current key,
 * which is re-sent on every text change. setDrugsDataList replaces the shown items and re-marks
 * those whose id matches a pick. Row taps add or remove items in mySelectDrugsBeans, and the
 * title's right button returns that list as JSON together with the unchanged position.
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
import com.eldaza.futang.doctor.module.followup.adapter.MyPlanSelectProductBean;
import com.eldaza.futang.doctor.module.followup.adapter.SelectDrugsAdapter;
import com.eldaza.futang.doctor.module.followup.bean.MyPlanGoodInfoBean;
import com.eldaza.futang.doctor.module.followup.presenter.ASelectProductListPresenter;
import com.eldaza.futang.doctor.module.followup.presenter.SelectProductListPresenterImpl;
import com.eldaza.futang.doctor.module.followup.view.IProductListView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择药品
 */

public class SelectDrugsActivity extends BchBaseActivity implements IProductListView {
    @BindView(R.id.commonTitleView)
    CommonTitleView commonTitleView;
    @BindView(R.id.product_search_view)
    CustomSearchView mSearchView;
    @BindView(R.id.drugs_RecyclerView)
    RecyclerView drugsRecyclerView;

    private ASelectProductListPresenter mASelectProductListPresenter;
    private SelectDrugsAdapter mSelectDrugsAdapter;
    private Gson gson = new Gson();
    /**
     * Items the adapter shows; the adapter holds this same list, and each server response replaces
     * its contents.
     */
    private List<MyPlanGoodInfoBean> selectDrugBeans = new ArrayList<>();
    /**
     * Chosen drugs, kept across searches; they are matched to shown items by id, not by object,
     * because picks read from the intent are separate objects.
     */
    private List<MyPlanGoodInfoBean> mySelectDrugsBeans = new ArrayList<>();
    /**
     * Read from the intent and returned untouched, so the caller can tell which of its rows the
     * picks belong to.
     */
    private int chlidPosition;
    /**
     * Current trimmed search text; the first load and a cancel send the empty string.
     */
    private String key = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_drugs);
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    public void initViews() {
        mySelectDrugsBeans.clear();
        String s = getIntent().getStringExtra("mySelectDrugs");
        chlidPosition = getIntent().getIntExtra("chlidPosition", 0);
        mSearchView.setEditHint("请输入所要添加的药品名称");
        if (!TextUtils.isEmpty(s)) {
            // The TypeToken carries the generic element type that erasure hides, so Gson builds
            // MyPlanGoodInfoBean objects rather than plain maps.
            List<MyPlanGoodInfoBean> list = gson.fromJson(s, new TypeToken<List<MyPlanGoodInfoBean>>() {
            }.getType());
            mySelectDrugsBeans.addAll(list);
        }
        commonTitleView.mRightTextTv.setVisibility(View.VISIBLE);
        commonTitleView.mRightTextTv.setText("添加");
        commonTitleView.mRightTextTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // At least one pick is required; otherwise a toast is shown and the screen stays
                // open.
                if (mySelectDrugsBeans.size() > 0) {
                    KeyBoardUtil.closeKeybord(mSearchView.mSearViewEt, SelectDrugsActivity.this);
                    Intent intent = new Intent();
                    intent.putExtra("mySelectDrugs", gson.toJson(mySelectDrugsBeans));
                    intent.putExtra("chlidPosition", chlidPosition);
                    // The caller has to look for result code 100003 to read the "mySelectDrugs"
                    // JSON and the position.
                    setResult(100003, intent);
                    finish();
                } else {
                    ToastUtils.show("请先选择药品");
                }
            }
        });

        mASelectProductListPresenter = new SelectProductListPresenterImpl();
        // The presenter is attached before the first query so that its loading and list callbacks
        // reach this view.
        mASelectProductListPresenter.attach(this);
        mASelectProductListPresenter.onCreate(null);
        mASelectProductListPresenter.getDrugsList(key);

        drugsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is given selectDrugBeans itself, so list edits and the isSelect flags set in
        // the click handler show up in the rows.
        mSelectDrugsAdapter = new SelectDrugsAdapter(SelectDrugsActivity.this, selectDrugBeans);
        drugsRecyclerView.setAdapter(mSelectDrugsAdapter);
        mSelectDrugsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Toggles one row. Deselecting removes the first pick with the same id, e.g. a
                // pick with id 7 from the intent is removed when the freshly loaded item with id 7
                // is tapped, even though the two are different objects. Selecting adds the shown
                // item object itself.
                MyPlanGoodInfoBean bean = selectDrugBeans.get(position);
                if (bean.isSelect) {
                    bean.setSelect(false);
                    int index = -1;
                    for (int i = 0; i < mySelectDrugsBeans.size(); i++) {
                        // Ids are compared with ==.
                        if (bean.id == mySelectDrugsBeans.get(i).id) {
                            index = i;
                            break;
                        }
                    }
                    if (index > -1) {
                        mySelectDrugsBeans.remove(index);
                    }
                } else {
                    bean.setSelect(true);
                    mySelectDrugsBeans.add(bean);
                }
                // Redraws only the tapped row.
                mSelectDrugsAdapter.notifyItemRangeChanged(position, 1);
            }
        });

        mSearchView.mSearViewCancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the text, dropping focus and making the field unfocusable hides the
                // cancel button and the keyboard through the focus listener below; the list is
                // then reloaded for the empty key.
                mSearchView.mSearViewEt.setText("");
                mSearchView.mSearViewEt.clearFocus();
                mSearchView.mSearViewEt.setFocusable(false);
                key = "";
                mASelectProductListPresenter.getDrugsList(key);
            }
        });
        mSearchView.mSearViewEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Focusability has to be restored here because cancel turned it off; regaining
                // focus then shows the cancel button and opens the keyboard.
                mSearchView.mSearViewEt.setFocusable(true);
                mSearchView.mSearViewEt.setFocusableInTouchMode(true);
                mSearchView.mSearViewEt.requestFocus();
                mSearchView.mSearViewEt.findFocus();
            }
        });
        mSearchView.mSearViewEt.requestFocus();
        mSearchView.mSearViewCancelTv.setVisibility(View.VISIBLE);
        // The cancel button and the keyboard follow the field's focus.
        mSearchView.mSearViewEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    mSearchView.mSearViewCancelTv.setVisibility(View.VISIBLE);
                    KeyBoardUtil.openKeybord(mSearchView.mSearViewEt, SelectDrugsActivity.this);
                } else {
                    mSearchView.mSearViewCancelTv.setVisibility(View.GONE);
                    KeyBoardUtil.closeKeybord(mSearchView.mSearViewEt, SelectDrugsActivity.this);
                }
            }
        });
        mSearchView.mSearViewEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // There is no delay or batching: every edit sends a new request with the trimmed
                // text.
                key = editable.toString().trim();
                mASelectProductListPresenter.getDrugsList(key);
            }
        });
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
    public void setDataList(List<MyPlanSelectProductBean> _list) {

    }

    /**
     * A null response keeps the current list. The picks are matched to the new items by id in a
     * nested loop, e.g. picks {3, 9} and a response [1, 3, 5] mark only item 3; pick 9 is not
     * shown but stays in mySelectDrugsBeans and is still returned. Items with no matching pick
     * keep whatever isSelect value they arrived with.
     */
    @Override
    public void setDrugsDataList(List<MyPlanGoodInfoBean> _list) {
        //根据已选择药品 标记数据源的选中状态
        if (_list != null) {
            selectDrugBeans.clear();
            selectDrugBeans.addAll(_list);

            for (int i = 0; i < mySelectDrugsBeans.size(); i++) {
                MyPlanGoodInfoBean item_my = mySelectDrugsBeans.get(i);
                for (int j = 0; j < selectDrugBeans.size(); j++) {
                    MyPlanGoodInfoBean item_server = selectDrugBeans.get(j);
                    if (item_my.id == item_server.id) {
                        item_server.setSelect(true);
                        break;
                    }
                }
            }
            mSelectDrugsAdapter.replaceData(selectDrugBeans);
        }
    }


    /**
     * super finishes the activity without setResult, so the caller receives RESULT_CANCELED; the
     * keyboard is closed afterwards.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (mSearchView != null) {
            KeyBoardUtil.closeKeybord(mSearchView.mSearViewEt, this);
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
