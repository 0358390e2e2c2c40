/*
 * Lets the user type a keyword, see which diseases from a list passed in through the intent match
 * it, and add one match to their adept diseases. initViews reads the full list from the "allList"
 * extra and wires the search field. After each edit, the text watcher rebuilds mSearchDataList by
 * substring match on disease name and refills the adapter. Tapping a result opens a confirm dialog
 * whose positive button calls upload. On success, upload closes this screen and AdeptAddActivity.
 * Focus on the search field decides whether the cancel button, keyboard and results are shown.
 */
package com.eldaza.futang.doctor.module.mine;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zq.mobile.common.otherutil.KeyBoardUtil;
import cn.zq.mobile.common.retrofit.bean.BasicResponse;
import cn.zq.mobile.common.retrofit.net.RetrofitHelper;
import cn.zq.mobile.common.retrofit.util.ToastUtils;
import cn.zq.mobile.common.storage.CommonSharePreference;

import com.afollestad.materialdialogs.MaterialDialog;
import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.api.CommonApiService;
import com.eldaza.futang.doctor.common.dialog.BchMaterialDialog;
import com.eldaza.futang.doctor.common.obserable.DefaultRxObserver;
import com.eldaza.futang.doctor.common.weight.CustomSearchView;
import com.eldaza.futang.doctor.module.mine.adapter.DiseaseSearchAdapter;
import com.eldaza.futang.doctor.module.mine.entity.AdeptBean;
import com.eldaza.futang.doctor.module.mine.entity.DeptDiseaseBean;
import com.eldaza.futang.doctor.module.order.FinishActivityManager;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/***
 * 搜索擅长添加
 */
public class SearchAdeptAddActivity extends BchBaseActivity {

    @BindView(R.id.adept_search_view)
    CustomSearchView mSearchView;
    @BindView(R.id.search_layout_rv)
    RecyclerView mSearchRecyclerView;

    /**
     * Reused result buffer, emptied and refilled on every edit and then handed to the adapter with
     * addAll.
     */
    private List<DeptDiseaseBean.DiseasesBean> mSearchDataList = new ArrayList<>();// 搜索后的集合
    /**
     * List searched on each edit; null when the extras hold no "allList", in which case a
     * non-empty search returns early with no results and no toast.
     */
    private List<DeptDiseaseBean.DiseasesBean> mAllSearchDataList;// 要搜索的集合

    private CommonApiService mCommonApiService;

    private DiseaseSearchAdapter mDiseaseSearchAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_serach_adept_add);
        // Must run before initViews, which uses mSearchView and mSearchRecyclerView; they stay
        // null until bound.
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    public void initViews() {
        mAllSearchDataList = (List<DeptDiseaseBean.DiseasesBean>) getIntent().getExtras().getSerializable("allList");
        mCommonApiService = RetrofitHelper.getInstance().getService(CommonApiService.class);
        mDiseaseSearchAdapter = new DiseaseSearchAdapter(this);
        mSearchRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Only the id and label are forwarded to the confirm dialog; the position argument is not
        // used here.
        mDiseaseSearchAdapter.setOnDiseaseItemClickListener(new AdeptAddActivity.OnDiseaseItemClickListener() {
            @Override
            public void onClick(int position, int diseaseId, String label) {
                showDiseaseSelectedDialog(diseaseId, label);
            }
        });

        mSearchRecyclerView.setAdapter(mDiseaseSearchAdapter);

        mSearchView.mSearViewCancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing focus fires the focus listener's else branch, which hides cancel,
                // empties the text and results and closes the keyboard. Making the field
                // unfocusable stops it taking focus back until it is tapped.
                mSearchView.mSearViewEt.clearFocus();
                mSearchView.mSearViewEt.setFocusable(false);
            }
        });

        mSearchView.mSearViewEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Restores the focusability removed by cancel, so requestFocus can succeed and
                // fire the focus listener's hasFocus branch, which opens the keyboard.
                mSearchView.mSearViewEt.setFocusable(true);
                mSearchView.mSearViewEt.setFocusableInTouchMode(true);
                mSearchView.mSearViewEt.requestFocus();
                mSearchView.mSearViewEt.findFocus();
            }
        });

        // The focus listener is attached only after this call, so this first focus does not fire
        // it; that is why cancel is made visible by hand on the next line.
        mSearchView.mSearViewEt.requestFocus();
        mSearchView.mSearViewCancelTv.setVisibility(View.VISIBLE);
        mSearchView.mSearViewEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    mSearchView.mSearViewCancelTv.setVisibility(View.VISIBLE);
                    KeyBoardUtil.openKeybord(mSearchView.mSearViewEt, SearchAdeptAddActivity.this);
                } else {
                    mSearchView.mSearViewCancelTv.setVisibility(View.GONE);
                    // Setting empty text also fires afterTextChanged, which clears both lists, so
                    // results are emptied twice.
                    mSearchView.mSearViewEt.setText("");
                    mDiseaseSearchAdapter.clear();
                    KeyBoardUtil.closeKeybord(mSearchView.mSearViewEt, SearchAdeptAddActivity.this);
                }
            }
        });

        mSearchView.mSearViewEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Both lists are emptied first so each edit starts from no results instead of
                // adding to the previous ones.
                mSearchDataList.clear();
                mDiseaseSearchAdapter.clear();
                String s1 = s.toString().trim();
                // Empty or whitespace-only input hands the adapter the just-cleared list, so
                // nothing is shown and no toast appears.
                if (s1.isEmpty()) {
                    mDiseaseSearchAdapter.addAll(mSearchDataList);
                    return;
                }
                if (mAllSearchDataList == null) {
                    return;
                }
                // 搜所想要的关键字
                for (int i = 0; i < mAllSearchDataList.size(); i++) {
                    DeptDiseaseBean.DiseasesBean diseasesBean = mAllSearchDataList.get(i);
                    // Case-sensitive substring test on the trimmed input; for example "ab" matches
                    // a name "xaby" but not "xABy".
                    if (diseasesBean.getName().contains(s1)) {
                        mSearchDataList.add(diseasesBean);
                    }
                }
                mDiseaseSearchAdapter.addAll(mSearchDataList);
                // Reached only for non-blank input, so the toast means a real search found
                // nothing.
                if (mSearchDataList.isEmpty()) {
                    ToastUtils.show("未搜索到相关疾病信息");
                }
            }
        });
    }

    /***
     * 提交所选中的疾病
     * @param diseaseId
     */
    private void upload(int type, int diseaseId, String content) {
        // With type 1 the map sends the free-text content, and with type 2 it sends diseaseId; any
        // other type sends neither field.
        Map<String, String> map = new HashMap<>();
        map.put("type", String.valueOf(1));
        map.put("doctorid", CommonSharePreference.getUserId());
        if (type == 1) {
            map.put("content", content);
        } else if (type == 2) {
            map.put("diseaseId", String.valueOf(diseaseId));
        }
        // bindToLifecycle ends the subscription with the activity's lifecycle, so callbacks do not
        // touch a finished screen.
        mCommonApiService.doAdept(map)
                .compose(setThread())
                .compose(this.<BasicResponse<AdeptBean>>bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse<AdeptBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // The loading indicator starts on subscribe and is stopped only in
                        // onComplete.
                        showLoading(SearchAdeptAddActivity.this, "加载中...");
                    }

                    @Override
                    public void onSuccess(BasicResponse<AdeptBean> adeptBeanBasicResponse) {
                        ToastUtils.show(R.string.add_success);
                        // Closes this screen and then the AdeptAddActivity instance held by the
                        // manager, so the user returns past both screens.
                        finish();
                        FinishActivityManager.getManager().finishActivity(AdeptAddActivity.class);
                    }

                    @Override
                    public void onBadServer(BasicResponse<AdeptBean> baseResponseBean) {
                        super.onBadServer(baseResponseBean);
                        // Shows the server's message after the base observer's own handling.
                        ToastUtils.show(baseResponseBean.getMsg());
                    }

                    @Override
                    public void onComplete() {
                        stopLoading();
                    }
                });
    }

    /***
     * 添加该疾病的弹窗提示
     */
    private void showDiseaseSelectedDialog(final int diseaseId, String label) {
        // Hides the keyboard first so it does not cover the dialog.
        KeyBoardUtil.closeKeybord(mSearchView.mSearViewEt, this);
        BchMaterialDialog
                .getInstance()
                .create(this)
                .content("确定将" + label + "添加至擅长疾病")
                .positiveText("确定")
                .negativeText("取消")
                .setContentGravity(Gravity.CENTER)
                .onPositive(new BchMaterialDialog.BchSingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog) {
                        // Type 2 sends only diseaseId, so the empty content argument is not put in
                        // the request.
                        upload(2, diseaseId, "");
                    }
                })
                .show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the keyboard in case the search field still had focus when the screen closed.
        KeyBoardUtil.closeKeybord(mSearchView.mSearViewEt, this);
    }
}
