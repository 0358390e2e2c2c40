/*
 * Lets the user search the items of one order by keyword and keeps a search history of at most ten
 * entries, newest first. The history is stored as JSON in shared preferences, loaded in initViews,
 * and rewritten by setHistoryList after every change. A search starts from the keyboard's search
 * key or from a tap on a history chip, and calls the presenter with the order id and the trimmed
 * keyword. The presenter returns results through setData, which fills the list the adapter shows.
 * Any edit to the search box hides the result list until the next search.
 */
package com.eldaza.futang.doctor.module.takeinq;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zq.mobile.common.retrofit.util.ToastUtils;
import cn.zq.mobile.common.storage.CommonSharePreference;

import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.action.ActivityJumpUtils;
import com.eldaza.futang.doctor.common.dialog.BchMaterialDialog;
import com.eldaza.futang.doctor.common.weight.CollectDetailFlowLayout;
import com.eldaza.futang.doctor.module.conversation.entity.CollectKeyValueBean;
import com.eldaza.futang.doctor.module.takeinq.adapter.InqSurfaceListAdapter;
import com.eldaza.futang.doctor.module.takeinq.bean.InqSurfaceBean;
import com.eldaza.futang.doctor.module.takeinq.presenter.AInqSurfacePresenter;
import com.eldaza.futang.doctor.module.takeinq.presenter.InqSurfacePresenterImpl;
import com.eldaza.futang.doctor.module.takeinq.view.InqSurfaceView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 问卷搜索界面
 */
public class SearchInqSurfaceActivity extends BchBaseActivity implements InqSurfaceView {

    @BindView(R.id.label_recyclerView)
    RecyclerView mContentPtrrv;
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

    /**
     * The adapter is built over this same list, so setData changes it in place rather than
     * replacing it. The item click handler also reads it by adapter position.
     */
    private List<InqSurfaceBean> mDatalist = new ArrayList<>();
    /**
     * Holds the search history, newest first. After a search it has at most ten entries. initViews
     * replaces it with the list read from preferences, and the listeners read the field each time,
     * so they see the loaded list.
     */
    private List<String> mDiseaseList = new ArrayList<>();
    private InqSurfaceListAdapter mCaseListAdapter;
    private String mContentKey = "";
    /**
     * Preference key under which the history is stored as a JSON array.
     */
    private String searchKey = "inqSurfaceSearch";
    private AInqSurfacePresenter mAInqSurfacePresenter;
    private String orderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_inq_surface);
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    public void initViews() {
        Intent intent = getIntent();
        orderId = intent.getStringExtra("orderId");
        mCaseListAdapter = new InqSurfaceListAdapter(mDatalist,1);
        mContentPtrrv.setLayoutManager(new LinearLayoutManager(this));
        mContentPtrrv.setAdapter(mCaseListAdapter);

        mCaseListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is valid for mDatalist because the adapter was given this same list
                // object.
                InqSurfaceBean inqSurfaceBean = mDatalist.get(position);
                ActivityJumpUtils.openInqSurfaceInfoActivity(SearchInqSurfaceActivity.this, orderId, inqSurfaceBean.previewUrl,inqSurfaceBean.qFormInqId,inqSurfaceBean.status);
            }
        });

        // The presenter is attached here, before any listener that calls listQFormInqs can fire.
        mAInqSurfacePresenter = new InqSurfacePresenterImpl();
        mAInqSurfacePresenter.attach(this);
        mAInqSurfacePresenter.onCreate(null);

        mEditSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Both branches hide the result list, so any edit hides results that no longer match
            // the text. Clearing the text also saves the history again through setHistoryList.
            @Override
            public void afterTextChanged(Editable s) {
                //输入内容为空时，展示历史搜索框，并隐藏列表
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

        //点击回车进行搜索
        mEditSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the search action is consumed. Other actions return false, so the system
                // handles them as usual.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    if (TextUtils.isEmpty(mEditSearch.getText().toString().trim())) {
                        ToastUtils.show("请输入想要搜索的内容");
                        return true;
                    }
                    //保存记录，刷新历史列表并搜索
                    if (mDiseaseList.contains(mEditSearch.getText().toString().trim())) {
                        mDiseaseList.remove(mEditSearch.getText().toString().trim());
                        mDiseaseList.add(0, mEditSearch.getText().toString().trim());
                    } else {
                        mDiseaseList.add(0, mEditSearch.getText().toString().trim());
                    }
                    // Each search adds at most one entry, so removing a single oldest entry keeps
                    // the list at ten or fewer. For example, ten entries plus a new keyword give
                    // eleven, and the last one is dropped.
                    if (mDiseaseList.size() > 10) {
                        mDiseaseList.remove(mDiseaseList.size() - 1);
                    }
                    setHistoryList(mDiseaseList, 1);
                    mContentKey = mEditSearch.getText().toString().trim();
                    linHistory.setVisibility(View.GONE);
                    // Results do not come back from this call. They arrive later through setData,
                    // which makes the list visible again.
                    mAInqSurfacePresenter.listQFormInqs(orderId,mContentKey);
                    closeKeybord(SearchInqSurfaceActivity.this);
                    return true;
                }
                return false;
            }
        });

        mImageDeleteHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDeleteDialog();
            }
        });

        mImageClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // setText("") also triggers afterTextChanged, which shows the history and hides
                // the list a second time. The direct calls here make the screen state explicit.
                linHistory.setVisibility(View.VISIBLE);
                setHistoryList(mDiseaseList, 1);
                mContentPtrrv.setVisibility(View.GONE);
                mEditSearch.setText("");
            }
        });

        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        //查询本地历史记录
        //第一次点击进入，默认展示本地的历史记录
        String search = CommonSharePreference.getSearchHistory(searchKey);
        Gson gson = new Gson();
        if (!TextUtils.isEmpty(search)) {
            // The type passed is raw ArrayList, so Gson builds an ArrayList whose elements are the
            // Strings from the stored JSON array.
            mDiseaseList = gson.fromJson(search, mDiseaseList.getClass());
            if (mDiseaseList.size() > 0) {
                linHistory.setVisibility(View.VISIBLE);
            } else {
                linHistory.setVisibility(View.GONE);
            }
            setHistoryList(mDiseaseList, 1);
        } else {
            linHistory.setVisibility(View.GONE);
        }
        // The keyboard is shown after a delay so that the layout can first attach and focus the
        // field.
        showSoftInput(this, mEditSearch);
    }

    /**
     * Every change to the history goes through this method, so the stored JSON always matches the
     * chips on screen. Each entry is wrapped with the fixed value 4 and shown in the flow layout
     * in list order. type is passed on unchanged: removal with entries left and long-press use 2,
     * all other callers use 1.
     */
    private void setHistoryList(final List<String> litList, int type) {
        CommonSharePreference.setSearchHistory(searchKey, new Gson().toJson(litList));
        final List<CollectKeyValueBean> lits = new ArrayList<>();
        for (String content : litList) {
            lits.add(new CollectKeyValueBean(4, content));
        }
        mSearchFlow.setFlowLayoutSearch(R.layout.search_history_item, lits, new CollectDetailFlowLayout.OnItemClickListener() {
            @Override
            public void onItemClick(int posi, int keyName, String labelType, boolean selected) {
                if (selected) {
                    // The chip index is used as a list index. This works because the chips were
                    // built from mDiseaseList in the same order.
                    mDiseaseList.remove(posi);
                    if (mDiseaseList.size() == 0) {
                        linHistory.setVisibility(View.GONE);
                        setHistoryList(mDiseaseList, 1);
                    } else {
                        setHistoryList(mDiseaseList, 2);
                    }
                } else {
                    //刷新列表
                    mEditSearch.setText(lits.get(posi).content);
                    mDiseaseList.remove(lits.get(posi).content);
                    mDiseaseList.add(0,lits.get(posi).content);
                    setHistoryList(mDiseaseList, 1);
                    // Puts the cursor after the inserted keyword so the user can keep typing.
                    mEditSearch.setSelection(mEditSearch.getText().toString().length());
                    linHistory.setVisibility(View.GONE);
                    mContentKey = mEditSearch.getText().toString().trim();
                    mAInqSurfacePresenter.listQFormInqs(orderId,mContentKey);
                    closeKeybord(SearchInqSurfaceActivity.this);
                }
            }
        }, new CollectDetailFlowLayout.OnItemLongClickListener() {
            @Override
            public void onItemClick(int posi, int keyName, String labelType, boolean selected) {
                setHistoryList(mDiseaseList, 2);
            }
        }, type);
    }

    /**
     * 延时弹出软键盘
     */
    public static void showSoftInput(final Context context,
                                     final EditText edittext) {
        // The Timer runs the task once after 200 ms on its own thread and cancels itself there so
        // the thread ends. The view work is posted to the UI thread, and context must be an
        // Activity for the cast to work.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                timer.cancel();
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        edittext.setFocusable(true);
                        edittext.setFocusableInTouchMode(true);
                        edittext.requestFocus();
                        InputMethodManager inputManager = (InputMethodManager) edittext
                                .getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputManager.showSoftInput(edittext, 0);
                    }
                });
            }
        }, 200);
    }

    public static void closeKeybord(Activity activity) {
        // Hides the keyboard using the decor view's window token, so it does not depend on which
        // view has focus. Nothing happens if the service is unavailable.
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    //删除全部历史记录
    private void showDeleteDialog() {
        BchMaterialDialog.getInstance().create(this)
                .content("确认删除全部历史记录？")
                .positiveText("确定")
                .negativeText("取消")
                .onPositive(new BchMaterialDialog.BchSingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog) {
                        // On confirm, the history is emptied and the empty list is saved, so the
                        // stored value becomes an empty JSON array.
                        linHistory.setVisibility(View.GONE);
                        mDiseaseList.clear();
                        setHistoryList(mDiseaseList, 1);
                    }
                }).show();
    }

    @Override
    public void onStartLoading() {

    }

    @Override
    public void onStopLoading() {

    }

    @Override
    public void setData(List<InqSurfaceBean> dataList) {
        mContentPtrrv.setVisibility(View.VISIBLE);
        mDatalist.clear();
        if (dataList != null) {
            mDatalist.addAll(dataList);
        }
        mCaseListAdapter.notifyDataSetChanged();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void setSuccess() {

    }

}
