/*
 * Shows the signed-in user's saved common phrases in a pull-to-refresh list and lets them add a
 * new phrase through a dialog. onCreate binds the views and runs initViews, which sets up the
 * list, the refresh listener and the add button, and creates the presenter last. Each onResume
 * starts a pull-down refresh, and that refresh asks the presenter to load data. The
 * ICommonLanguageView methods at the bottom pass results, placeholders and refresh state into the
 * pull-to-refresh widget. The add dialog limits input to 300 characters and sends the trimmed text
 * to the presenter with the add_success message.
 */
package com.eldaza.futang.doctor.module.commonwords;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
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
import com.eldaza.futang.doctor.module.commonwords.adapter.CommonLanguageAdapter;
import com.eldaza.futang.doctor.module.commonwords.presenter.ACommonLanguagePresenter;
import com.eldaza.futang.doctor.module.commonwords.presenter.CommonLanguagePresenterImpl;
import com.eldaza.futang.doctor.module.commonwords.view.ICommonLanguageView;
import com.eldaza.futang.doctor.module.mine.entity.CommonLanguageBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommonLanguageActivity extends BchBaseActivity implements ICommonLanguageView {

    /**
     * ButterKnife.bind fills this in onCreate, and all of the setup in initViews expects it to be
     * non-null.
     */
    @BindView(R.id.common_language_ptrv)
    PullToRefreshRecycleView mContentPtrrv;
    @BindView(R.id.common_language_add_btn)
    TextView commonLanguageAddBtn;

    /**
     * Created in initViews and wrapped in a SmartRecyclerAdapter before it is set on the list;
     * setData adds items into it.
     */
    private CommonLanguageAdapter mAdapter;
    /**
     * Assigned at the end of initViews. The refresh listener calls it without a null check, which
     * is fine because the first refresh only starts from onResume, after onCreate has finished.
     */
    private ACommonLanguagePresenter mCommonLanguagePresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_language);
        // This must run before initViews, because initViews uses the bound fields directly.
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    public void initViews() {
        mContentPtrrv.setPullLoadEnabled(false); // 不允许向上拉刷新
        mContentPtrrv.setHasMoreData(false); // 是否还有更多的数据，没有就不允许上拉刷新
        // With the two calls above, this turns off every load-more path, so only pull-down refresh
        // stays active; setLoadMore can turn scroll loading back on.
        mContentPtrrv.setScrollLoadEnabled(false);
        // The inner RecyclerView is the one that receives the layout manager, animator, divider
        // and adapter.
        RecyclerView refreshView = mContentPtrrv.getRefreshableView();
        refreshView.setLayoutManager(new LinearLayoutManager(this));
        refreshView.setItemAnimator(new DefaultItemAnimator());
        // Tells RecyclerView that changes to its content do not change its own size.
        refreshView.setHasFixedSize(true);
        // Fills in the last-updated label before the first refresh runs.
        mContentPtrrv.setCurLastUpdatedLabel();

        DefaultItemDecoration itemDecoration = new DefaultItemDecoration(this,
                1, R.color.color_default_divider, 1);
        refreshView.addItemDecoration(itemDecoration);
        mAdapter = new CommonLanguageAdapter(this);
        refreshView.setAdapter(new SmartRecyclerAdapter(mAdapter));

        mContentPtrrv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // Every pull-down, including the one started from onResume, reloads the whole list
                // through the presenter.
                mCommonLanguagePresenter.loadData();
            }

            // Left empty because pull-up loading is turned off above.
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
            }

        });

        commonLanguageAddBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click inflates a new edit view and dialog, so no text carries over from an
                // earlier dialog. The parent is null because the dialog hosts the view.
                View editView = LayoutInflater.from(CommonLanguageActivity.this).inflate(R.layout.view_mine_edit_text, null);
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
                        // The selection is read before any edit so that the cut ends at the
                        // cursor; only nSelEnd is used by the trim below.
                        nSelStart = editText.getSelectionStart();
                        nSelEnd = editText.getSelectionEnd();
                        // Recomputed on every change, so the flag only describes the latest text.
                        nOverMaxLength = editable.length() > 300;
                        if (nOverMaxLength) {
                            Toast.makeText(CommonLanguageActivity.this, "最多输入300字", Toast.LENGTH_SHORT).show();
                            // Removes the characters past 300 that end at the cursor. For
                            // example, 301 characters with the cursor at the end deletes the range
                            // 300 to 301, which leaves 300. The delete fires this watcher again,
                            // so the check runs once more on the shorter text.
                            editable.delete(Math.max(0, nSelEnd - (editable.length() - 300)),
                                    nSelEnd);
                            // Puts the shortened text back while keeping the cursor and selection
                            // state.
                            editText.setTextKeepState(editable);
                        }

                    }
                });
                BchMaterialDialogNew.getInstance().create(CommonLanguageActivity.this)
                        .title("添加我的常用语")
                        .setView(editView)
                        .positiveText("确定")
                        .negativeText("取消")
                        .onPositive(new BchMaterialDialogNew.BchSingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog) {


                                // Trimmed first, so a phrase made only of spaces counts as empty.
                                String content = editText.getText().toString().trim();
                                if (content.isEmpty()) {
                                    ToastUtils.show("请输入常用语");
                                    // Writes the empty trimmed text back, which clears any spaces,
                                    // and returns without calling dismiss so the user can type
                                    // again.
                                    editText.setText(content);
                                    return;
                                }
                                dialog.dismiss();

                                // Request parameters: the stored user id as doctorid, the trimmed
                                // phrase as content, and type as the string "1".
                                Map<String, String> params = new HashMap<>();
                                params.put("doctorid", CommonSharePreference.getUserId());
                                params.put("content", content);
                                params.put("type", String.valueOf(1));
                                // The presenter is assigned at the end of initViews, before any
                                // click can happen, so this check only covers it being missing.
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
        });


        // Created after the listeners are set. attach gives it this view, and the adapter gets the
        // same presenter so that it can call it too.
        mCommonLanguagePresenter = new CommonLanguagePresenterImpl();
        mCommonLanguagePresenter.attach(this);
        mCommonLanguagePresenter.onCreate(null);
        mAdapter.setmCommonLanguagePresenter(mCommonLanguagePresenter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mContentPtrrv != null) {
            // Starts a refresh each time the screen comes back, which fires onPullDownToRefresh
            // and reloads through the presenter. The 500L argument is passed as it stands.
            mContentPtrrv.doPullRefreshing(true, 500L);
        }
    }


    /**
     * Working state written by the add dialog's text watcher on each change; only that watcher
     * reads it.
     */
    int nSelStart = 0;
    int nSelEnd = 0;
    boolean nOverMaxLength = false;

    @Override
    public void setData(List<CommonLanguageBean> data) {

        if (mAdapter != null) {
            // Adds the received items to the adapter's existing contents.
            mAdapter.addAll(data);
        }
    }

    @Override
    public void updateLoadTime() {
        if (mContentPtrrv != null) {
            // Updates the last-updated label shown by the refresh header.
            mContentPtrrv.setCurLastUpdatedLabel();
        }
    }

    @Override
    public void showPlaceholder(Drawable img, String placeholder) {
        if (mContentPtrrv != null) {
            // Each of these view callbacks skips its work if the widget has not been bound.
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
