/*
 * Lets the user pick one of their saved common phrases, narrow the list with a search box, or add
 * a new phrase. A chosen phrase is posted on the EventBus and the screen closes. Each onResume
 * starts a refresh whose results setData copies into both the full list and the filtered list the
 * adapter shows. The search watcher rebuilds the filtered list from the full list on every edit,
 * and item clicks read from the filtered list. The add dialog uses the same 300-character limit
 * and sends the phrase through the same presenter call.
 */
package com.eldaza.futang.doctor.module.commonwords;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zq.mobile.common.adapter.SmartRecyclerAdapter;
import cn.zq.mobile.common.retrofit.util.ToastUtils;
import cn.zq.mobile.common.storage.CommonSharePreference;
import cn.zq.mobile.common.widget.DefaultItemDecoration;
import cn.zq.mobile.common.widget.pullrefreshview.PullToRefreshBase;
import cn.zq.mobile.common.widget.pullrefreshview.PullToRefreshRecycleView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.dialog.BchMaterialDialogNew;
import com.eldaza.futang.doctor.common.weight.CommonTitleView;
import com.eldaza.futang.doctor.module.commonwords.adapter.SelectCommonLanguageAdapter;
import com.eldaza.futang.doctor.module.commonwords.presenter.ACommonLanguagePresenter;
import com.eldaza.futang.doctor.module.commonwords.presenter.CommonLanguagePresenterImpl;
import com.eldaza.futang.doctor.module.commonwords.view.ICommonLanguageView;
import com.eldaza.futang.doctor.module.conversation.CommonWordsEvent;
import com.eldaza.futang.doctor.module.mine.entity.CommonLanguageBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Receives presenter results through the ICommonLanguageView methods and keeps the search
 * filtering inside the activity, with no reload needed.
 */
public class SelectCommonLanguageActivity extends BchBaseActivity implements ICommonLanguageView {
    @BindView(R.id.common_language_title_view)
    CommonTitleView mCommonLanguageTitleView;
    @BindView(R.id.common_language_ptrv)
    PullToRefreshRecycleView mContentPtrrv;
    @BindView(R.id.image_common_Words_clear)
    ImageView mImageClear;
    /**
     * Bound to the cancel text, whose click closes the screen without posting anything.
     */
    @BindView(R.id.common_Words_)
    TextView mTvCancel;
    @BindView(R.id.edit_common_Words_search)
    EditText mEditSearch;

    private SelectCommonLanguageAdapter mAdapter;
    private ACommonLanguagePresenter mCommonLanguagePresenter;

    /**
     * The full list from the last load; searches always filter from this list, never from earlier
     * results.
     */
    private List<CommonLanguageBean> mCommonLanguageBeans = new ArrayList<>();
    /**
     * The list that is shown. It is passed to the adapter, and every update clears and refills
     * this same list object, then calls notifyDataSetChanged.
     */
    private List<CommonLanguageBean> mCommonSearchResultBeans = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_common_language);
        ButterKnife.bind(this);
        initViews();
    }

    /**
     * Connects the search box, the clear icon and cancel. It must run after the adapter is
     * created, because every handler here calls notifyDataSetChanged on it.
     */
    private void initViewListener() {
        mEditSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon shows only while the box holds some text, even if that text is
                // only spaces.
                if (TextUtils.isEmpty(s)) {
                    mImageClear.setVisibility(View.GONE);
                } else {
                    mImageClear.setVisibility(View.VISIBLE);
                }
                mCommonSearchResultBeans.clear();
                // Matches on the trimmed query with String.contains, so the match is
                // case-sensitive and partial. For example, "  morning " becomes "morning" and
                // matches "good morning" but not "Morning tea". An empty or all-space query brings
                // back the full list.
                if (!TextUtils.isEmpty(s.toString().trim())) {
                    for (int i = 0; i < mCommonLanguageBeans.size(); i++) {
                        CommonLanguageBean info = mCommonLanguageBeans.get(i);
                        if (info.content.contains(s.toString().trim())) {//常用语内容包含要搜索的关键字
                            mCommonSearchResultBeans.add(info);
                        }
                    }
                } else {
                    mCommonSearchResultBeans.addAll(mCommonLanguageBeans);
                }
                mAdapter.notifyDataSetChanged();
                try {
                    // With no matches the placeholder appears; this also happens when the full
                    // list is empty and the query is blank.
                    if (mCommonSearchResultBeans.size() > 0) {
                        hidePlaceholder();
                    } else {
                        showPlaceholder(getResources().getDrawable(R.mipmap.default_ic_no_order), "暂无搜索结果");
                    }

                } catch (Exception e) {
                    // A failure while showing or hiding the placeholder is printed and does not
                    // stop the list update.
                    e.printStackTrace();
                }
            }
        });
        mImageClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Setting empty text fires the watcher above, which refills the shown list from
                // the full list and hides the icon. The next lines fill the same list again.
                mEditSearch.setText("");
                mCommonSearchResultBeans.clear();
                mCommonSearchResultBeans.addAll(mCommonLanguageBeans);
                mAdapter.notifyDataSetChanged();
            }
        });
        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initViews() {
        // The title bar's right text becomes the add button that opens the add dialog.
        mCommonLanguageTitleView.mRightTextTv.setVisibility(View.VISIBLE);
        mCommonLanguageTitleView.mRightTextTv.setText("添加");
        mCommonLanguageTitleView.mRightTextTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showEditCommonWords();
            }
        });

        // Created before the refresh listener is set. attach gives it this view, so the callbacks
        // below receive its results.
        mCommonLanguagePresenter = new CommonLanguagePresenterImpl();
        mCommonLanguagePresenter.attach(this);
        mCommonLanguagePresenter.onCreate(null);
        mContentPtrrv.setPullLoadEnabled(false); // 不允许向上拉刷新
        mContentPtrrv.setHasMoreData(false); // 是否还有更多的数据，没有就不允许上拉刷新
        mContentPtrrv.setScrollLoadEnabled(false);
        RecyclerView refreshView = mContentPtrrv.getRefreshableView();
        refreshView.setLayoutManager(new LinearLayoutManager(this));
        refreshView.setItemAnimator(new DefaultItemAnimator());
        refreshView.setHasFixedSize(true);
        mContentPtrrv.setCurLastUpdatedLabel();

        DefaultItemDecoration itemDecoration = new DefaultItemDecoration(this,
                1, R.color.color_default_divider, 1);
        refreshView.addItemDecoration(itemDecoration);
        // The adapter gets the filtered list, so the rows always match the current search.
        mAdapter = new SelectCommonLanguageAdapter(mCommonSearchResultBeans, this);
        refreshView.setAdapter(new SmartRecyclerAdapter(mAdapter));

        mContentPtrrv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // Pull-down, including the one onResume starts, reloads everything through the
                // presenter.
                mCommonLanguagePresenter.loadData();
            }

            // Left empty because pull-up loading is turned off above.
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
            }

        });

        mAdapter.setOnItemClickListener(new SelectCommonLanguageAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                // The position is looked up in the filtered list, so a click during a search picks
                // the phrase that is shown, not one from the full list.
                CommonLanguageBean bean = mCommonSearchResultBeans.get(position);
                // Posts only the phrase text and then closes this screen.
                EventBus.getDefault().post(new CommonWordsEvent(bean.content));
                finish();
            }
        });


        initViewListener();
    }

    /**
     * Builds a new dialog with its own edit view on each call, so nothing typed before carries
     * over.
     */
    private void showEditCommonWords() {
        View editView = LayoutInflater.from(this).inflate(R.layout.view_mine_edit_text, null);
        EditText editText = (EditText) editView.findViewById(R.id.common_et);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {


            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Reads the selection before editing so that the cut ends at the cursor; only
                // nSelEnd is used by the trim.
                nSelStart = editText.getSelectionStart();
                nSelEnd = editText.getSelectionEnd();
                // Recomputed on every change, so it only describes the latest text.
                nOverMaxLength = editable.length() > 300;
                if (nOverMaxLength) {
                    Toast.makeText(SelectCommonLanguageActivity.this, "最多输入300字", Toast.LENGTH_SHORT).show();
                    // Removes the characters past 300 that end at the cursor. For example,
                    // 301 characters with the cursor at the end goes back to 300. The delete fires
                    // this watcher again on the shorter text.
                    editable.delete(Math.max(0, nSelEnd - (editable.length() - 300)),
                            nSelEnd);
                    // Puts the shortened text back while keeping the cursor and selection state.
                    editText.setTextKeepState(editable);
                }

            }
        });
        BchMaterialDialogNew.getInstance().create(SelectCommonLanguageActivity.this)
                .title("添加我的常用语")
                .setView(editView)
                .positiveText("确定")
                .negativeText("取消")
                .onPositive(new BchMaterialDialogNew.BchSingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog) {


                        // Trimmed first, so text made only of spaces is rejected.
                        String content = editText.getText().toString().trim();
                        if (content.isEmpty()) {
                            ToastUtils.show("请输入常用语");
                            // Writes the empty trimmed text back and returns without calling
                            // dismiss, so the dialog stays open for another try.
                            editText.setText(content);
                            return;
                        }
                        dialog.dismiss();

                        // Same parameters as the add dialog on the other phrases screen: the
                        // stored user id as doctorid, the trimmed content, and type as the string
                        // "1".
                        Map<String, String> params = new HashMap<>();
                        params.put("doctorid", CommonSharePreference.getUserId());
                        params.put("content", content);
                        params.put("type", String.valueOf(1));
                        if (mCommonLanguagePresenter != null) {
                            mCommonLanguagePresenter.controlCommonLanguage(params, R.string.add_success);
                        }

                    }
                })
                .onNegative(new BchMaterialDialogNew.BchSingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mContentPtrrv != null) {
            // Refreshes on every resume, so the lists reload after returning here. The 500L
            // argument is passed as it stands.
            mContentPtrrv.doPullRefreshing(true, 500L);
        }
    }

    /**
     * Working state written by the add dialog's watcher; only that watcher reads it.
     */
    int nSelStart = 0;
    int nSelEnd = 0;
    boolean nOverMaxLength = false;

    @Override
    public void setData(List<CommonLanguageBean> data) {
        // Replaces both lists with the new data, so any active filter is dropped and the full list
        // shows, while the search box keeps its text.
        mCommonSearchResultBeans.clear();
        mCommonSearchResultBeans.addAll(data);
        mCommonLanguageBeans.clear();
        mCommonLanguageBeans.addAll(data);
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void updateLoadTime() {
        if (mContentPtrrv != null) {
            mContentPtrrv.setCurLastUpdatedLabel();
        }
    }

    @Override
    public void showPlaceholder(Drawable img, String placeholder) {
        // Each view callback skips its work if the widget has not been bound.
        if (mContentPtrrv != null) {
            mContentPtrrv.showPlaceholder(img, placeholder);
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
            // Keeps has-more and scroll loading in step, so both are on or both are off.
            mContentPtrrv.setHasMoreData(canLoadMore);
            mContentPtrrv.setScrollLoadEnabled(canLoadMore);
        }
    }

    @Override
    public void loadFinish() {
        if (mContentPtrrv != null) {
            // Ends both refresh directions, so the indicator stops whichever one was running.
            mContentPtrrv.onPullDownRefreshComplete();
            mContentPtrrv.onPullUpRefreshComplete();
        }
    }

    @Override
    public Activity getActivity() {
        // Gives the presenter this activity as its Android context.
        return this;
    }
}
