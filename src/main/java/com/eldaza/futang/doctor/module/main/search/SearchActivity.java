/*
 * Runs a patient search screen where the text box switches between two panels: a history chip list
 * while the box is empty, and a pull-to-refresh patient list after a search is submitted. A search
 * is submitted by the keyboard search action or by tapping a history chip. Submitting stores the
 * trimmed text in mContentKey, moves it to the front of the history and starts a pull-down
 * refresh, whose listener asks the presenter for data with that key. The presenter answers through
 * the ISearchView methods at the bottom, which fill mDatalist and drive the list's placeholder,
 * paging and refresh-complete state. The history lives in mDiseaseList and is written to shared
 * preferences as JSON on every setHistoryList call, so each change is saved at once.
 */
package com.eldaza.futang.doctor.module.main.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zq.mobile.common.adapter.SmartRecyclerAdapter;
import cn.zq.mobile.common.device.ScreenUtil;
import cn.zq.mobile.common.retrofit.util.ToastUtils;
import cn.zq.mobile.common.storage.CommonSharePreference;
import cn.zq.mobile.common.widget.DefaultItemDecoration;
import cn.zq.mobile.common.widget.pullrefreshview.PullToRefreshBase;
import cn.zq.mobile.common.widget.pullrefreshview.PullToRefreshRecycleView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.dialog.BchMaterialDialog;
import com.eldaza.futang.doctor.common.weight.CollectDetailFlowLayout;
import com.eldaza.futang.doctor.module.conversation.entity.CollectKeyValueBean;
import com.eldaza.futang.doctor.module.main.search.presenter.ASearchPresenter;
import com.eldaza.futang.doctor.module.main.search.presenter.SearchPresenterImpl;
import com.eldaza.futang.doctor.module.main.search.view.ISearchView;
import com.eldaza.futang.doctor.module.patient.adapter.CaseListAdapter;
import com.eldaza.futang.doctor.module.patient.entity.CollectPatientBean;
import com.eldaza.futang.doctor.module.report.PatientDetailActivity;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class SearchActivity extends BchBaseActivity implements ISearchView {
    @BindView(R.id.label_recyclerView)
    PullToRefreshRecycleView mContentPtrrv;

    @BindView(R.id.lin_history)
    LinearLayout linHistory;

    @BindView(R.id.edit_search)
    EditText mEditSearch;


    @BindView(R.id.search_flow)
    CollectDetailFlowLayout mSearchFlow;
    @BindView(R.id.image_delete_history)
    ImageView mImageDeleteHistory;
    @BindView(R.id.image_clear)
    ImageView mImageClear;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;


    private ASearchPresenter mASearchPresenter;
    /**
     * Passed to CaseListAdapter and indexed by item clicks; it is only cleared and refilled in
     * place, never reassigned.
     */
    private List<CollectPatientBean> mDatalist = new ArrayList<>();
    private CaseListAdapter mCaseListAdapter;
    //历史列表
    private List<String> mDiseaseList = new ArrayList<>();

    /**
     * Key of the last submitted search, empty until the first one; both refresh directions read
     * it, so it must be set before a refresh starts.
     */
    private String mContentKey = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        // Views must be bound before initViews, which touches every bound field.
        initViews();
    }

    @Override
    public void initViews() {

        //患者列表
        mContentPtrrv.setPullLoadEnabled(false);
        // Paging starts off; setLoadMore turns pull-up and scroll loading on when the presenter
        // reports more data.
        mContentPtrrv.setHasMoreData(false);
        mContentPtrrv.setScrollLoadEnabled(false);
        RecyclerView xrv = mContentPtrrv.getRefreshableView();
        xrv.setLayoutManager(new LinearLayoutManager(this));
        xrv.setItemAnimator(new DefaultItemAnimator());
        xrv.setHasFixedSize(true);
        mContentPtrrv.setCurLastUpdatedLabel();
        xrv.addItemDecoration(new DefaultItemDecoration(this,
                1,
                R.color.color_default_background,
                ScreenUtil.dip2px(this, 1.0F)));

        mCaseListAdapter = new CaseListAdapter(mDatalist, this);

        SmartRecyclerAdapter smartRecyclerAdapter = new SmartRecyclerAdapter(mCaseListAdapter);

        xrv.setAdapter(smartRecyclerAdapter);


        mCaseListAdapter.setOnItemClickListener(new CaseListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int itemposition) {
                // itemposition indexes mDatalist directly, so the list must match what the adapter
                // shows.
                CollectPatientBean collectPatientBean = mDatalist.get(itemposition);
                Intent intent = new Intent(getActivity(), PatientDetailActivity.class);
                intent.putExtra("patId", collectPatientBean.getPatId());
                intent.putExtra("status", 0);
                getActivity().startActivity(intent);

            }
        });

        mContentPtrrv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<RecyclerView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // Pull-down drops the current results before asking the presenter again with
                // loadData(false, key); pull-up keeps them and passes true with the same key.
                mDatalist.clear();
                mContentPtrrv.setVisibility(View.VISIBLE);
                mASearchPresenter.loadData(false, mContentKey);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                mContentPtrrv.setVisibility(View.VISIBLE);
                mASearchPresenter.loadData(true, mContentKey);
            }
        });


        // The presenter is created after the refresh listener is installed, which only matters
        // because refreshes start from a submitted search, never before this runs.
        mASearchPresenter = new SearchPresenterImpl();
        mASearchPresenter.attach(this);
        mASearchPresenter.onCreate(null);


        mEditSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Empty text brings the history back and hides results, and setHistoryList
                // re-saves it. Any non-empty text hides both panels until the search is submitted,
                // so results for an older key vanish as soon as the user edits.
                if (TextUtils.isEmpty(s)) {
                    linHistory.setVisibility(View.VISIBLE);
                    mImageClear.setVisibility(View.GONE);
                    setHistoryList(mDiseaseList, 1);
                    mContentPtrrv.setVisibility(View.GONE);
                } else {
                    linHistory.setVisibility(View.GONE);
                    mContentPtrrv.setVisibility(View.GONE);
                    mImageClear.setVisibility(View.VISIBLE);
                }
            }
        });

        mEditSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed (returns true); other actions
                // return false so default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Blank or whitespace-only input shows a toast and starts no search.
                    if (!TextUtils.isEmpty(mEditSearch.getText().toString().trim())) {
                        // Move-to-front: an existing term is removed and reinserted at index 0, a
                        // new one is inserted there. If a new term makes 11 entries, the last
                        // (oldest) is dropped. For example, ten saved terms plus "fever" leave
                        // "fever" first and the former tenth gone, while re-searching a saved term
                        // keeps the size unchanged.
                        if (mDiseaseList.contains(mEditSearch.getText().toString().trim())) {
                            mDiseaseList.remove(mEditSearch.getText().toString().trim());
                            mDiseaseList.add(0, mEditSearch.getText().toString().trim());
                        } else {
                            mDiseaseList.add(0, mEditSearch.getText().toString().trim());
                        }
                        if (mDiseaseList.size() > 10) {
                            mDiseaseList.remove(mDiseaseList.size() - 1);
                        }
                        setHistoryList(mDiseaseList, 1);
                        // Set before doPullRefreshing because the refresh listener reads this
                        // field.
                        mContentKey = mEditSearch.getText().toString().trim();
                        linHistory.setVisibility(View.GONE);
                        if (mContentPtrrv != null) {
                            // The search itself runs through the pull-down refresh listener rather
                            // than calling the presenter here.
                            mContentPtrrv.doPullRefreshing(true, 500L);
                        }
                        closeKeybord(SearchActivity.this);
                    } else {
                        ToastUtils.show("请输入想要搜索的内容");
                    }

                    return true;
                }
                return false;
            }
        });

        mImageDeleteHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDeleteDialog();
            }
        });


        // Resets to the history view; setText("") also fires afterTextChanged, which repeats the
        // same visibility changes.
        mImageClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linHistory.setVisibility(View.VISIBLE);
                setHistoryList(mDiseaseList, 1);
                mContentPtrrv.setVisibility(View.GONE);
                mEditSearch.setText("");
            }
        });

        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The stored string is the JSON written by setHistoryList. An absent or empty value leaves
        // the list empty and the panel hidden.
        String searchHistory = CommonSharePreference.getSearchHistory();
        Gson gson = new Gson();
        if (!TextUtils.isEmpty(searchHistory)) {
            // The parsed list replaces the field, and the listeners above read the field each
            // time, so they see the loaded history.
            mDiseaseList = gson.fromJson(searchHistory, mDiseaseList.getClass());
            if (mDiseaseList.size() > 0) {
                linHistory.setVisibility(View.VISIBLE);
            } else {
                linHistory.setVisibility(View.GONE);
            }
            setHistoryList(mDiseaseList, 1);
        } else {
            linHistory.setVisibility(View.GONE);
        }
        // The keyboard is raised after a short delay; see showSoftInput.
        showSoftInput(this, mEditSearch);

    }


    /**
     * Rebuilds the history chips from list and saves the whole list to preferences, so callers
     * just change mDiseaseList and call this. isCanclick is handed to the flow layout as a mode: 1
     * for normal display, and 2 after a long press or after deleting an entry while others remain.
     */
    private void setHistoryList(final List<String> list, int isCanclick) {
        Gson gson = new Gson();
        CommonSharePreference.setSearchHistory(gson.toJson(list));
        final List<CollectKeyValueBean> collectKeyValueBeans = new ArrayList<>();
        for (String s : list) {
            CollectKeyValueBean collectKeyValueBean = new CollectKeyValueBean(4, s);
            collectKeyValueBeans.add(collectKeyValueBean);
        }
        mSearchFlow.setFlowLayoutSearch(R.layout.search_history_item, collectKeyValueBeans, new CollectDetailFlowLayout.OnItemClickListener() {
            @Override
            public void onItemClick(int listposition, int position, String content, boolean isCanclick) {

                // When the layout reports isCanclick, the tap deletes that entry. Deleting the
                // last one hides the panel and redraws in mode 1; otherwise the chips are redrawn
                // in mode 2.
                if (isCanclick) {
                    mDiseaseList.remove(listposition);
                    if (mDiseaseList.size() == 0) {
                        linHistory.setVisibility(View.GONE);
                        setHistoryList(mDiseaseList, 1);
                    } else {
                        setHistoryList(mDiseaseList, 2);
                    }

                } else {
                    // Otherwise the tapped term becomes the search, handled like the keyboard
                    // action. listposition indexes collectKeyValueBeans, built in list order when
                    // these chips were drawn. setText fires the text watcher first, then the
                    // history panel is hidden and the cursor placed at the end.
                    mEditSearch.setText(collectKeyValueBeans.get(listposition).content);
                    mDiseaseList.remove(collectKeyValueBeans.get(listposition).content);
                    mDiseaseList.add(0, collectKeyValueBeans.get(listposition).content);
                    setHistoryList(mDiseaseList, 1);
                    mEditSearch.setSelection(mEditSearch.getText().toString().length());
                    linHistory.setVisibility(View.GONE);
                    mContentKey = mEditSearch.getText().toString().trim();
                    if (mContentPtrrv != null) {
                        mContentPtrrv.doPullRefreshing(true, 500L);
                    }
                    closeKeybord(SearchActivity.this);
                }
            }
        }, new CollectDetailFlowLayout.OnItemLongClickListener() {
            @Override
            public void onItemClick(int listposition, int position, String content, boolean isCanclick) {
                // A long press on any chip redraws all chips in mode 2.
                setHistoryList(mDiseaseList, 2);
            }
        }, isCanclick);


    }


    /**
     * 显示软件键盘
     *
     * @param context
     * @param et      输入框
     */


    public static void showSoftInput(final Context context, final EditText et) {

        // The Timer fires once after 200 ms on its own background thread, and cancel() inside the
        // task ends that thread. The focus and keyboard work is posted to the UI thread because
        // views may only be touched there. context must be an Activity for this cast.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                timer.cancel();
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        et.setFocusable(true);
                        et.setFocusableInTouchMode(true);
                        et.requestFocus();
                        InputMethodManager imm =
                                (InputMethodManager) et.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.showSoftInput(et, 0);

                    }
                });
            }
        }, 200L);


    }

    /**
     * 关闭软键盘
     */

    public static void closeKeybord(Activity activity) {

        // Hiding uses the decor view's window token, so it works whichever view holds focus; a
        // null manager is skipped.
        InputMethodManager imm =
                 (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);

        if (imm != null) {
            imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(),
                    0);
        }

    }

    private void showDeleteDialog() {
        BchMaterialDialog.getInstance().create(this)
                .content("确认删除全部历史记录？")
                .positiveText("确定")
                .negativeText("取消")
                .onPositive(new BchMaterialDialog.BchSingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog) {
                        // Confirming clears the list in place; setHistoryList then saves the empty
                        // list and redraws no chips.
                        linHistory.setVisibility(View.GONE);
                        mDiseaseList.clear();
                        setHistoryList(mDiseaseList, 1);

                    }

                })
                .show();
    }


    @Override
    public void setSearchData(List<CollectPatientBean> list) {
        // Old results are cleared first in every case; a null list shows as no results.
        mDatalist.clear();
        if (list != null) {
            mDatalist.addAll(list);
        }
        mCaseListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onStartLoading() {

    }

    @Override
    public void onStopLoading() {

    }

    @Override
    public void updateLoadTime() {
        if (mContentPtrrv != null) {
            mContentPtrrv.setCurLastUpdatedLabel();
        }
    }

    @Override
    public void showPlaceholder(Drawable drawable, String content) {
        if (mContentPtrrv != null) {
            mContentPtrrv.showPlaceholder(drawable, content);
        }
    }

    @Override
    public void hidePlaceholder() {

        if (mContentPtrrv != null) {
            mContentPtrrv.hidePlaceholder();
        }
    }

    @Override
    public void setLoadMore(boolean canLoadMore) {
        if (mContentPtrrv != null) {
            // One flag controls both pull-up loading and loading on scroll.
            mContentPtrrv.setHasMoreData(canLoadMore);
            mContentPtrrv.setScrollLoadEnabled(canLoadMore);
        }
    }

    @Override
    public void loadFinish() {
        if (mContentPtrrv != null) {
            // Both directions are completed because this callback does not say which one started
            // the load.
            mContentPtrrv.onPullDownRefreshComplete();
            mContentPtrrv.onPullUpRefreshComplete();
        }
    }


    @Override
    public Activity getActivity() {
        return this;
    }
}
