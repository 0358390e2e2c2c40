/*
 * Shows and edits the doctor's custom labels in a pull-to-refresh list, with a button to add a
 * label and per-row edit and delete actions. A CustomLabelAdapter and this activity share one
 * list, mCustomLabelBeanList. Each resume starts a refresh, whose pull-down handler asks the
 * presenter to load. The presenter then calls back through the ICustomLabelView methods (setData,
 * loading, placeholder and loadFinish) to fill the list and end the refresh. Add, edit and delete
 * go through dialogs that pass a numeric operation code and the label to the presenter.
 */
package com.eldaza.futang.doctor.module.mine;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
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
import cn.zq.mobile.common.widget.DefaultItemDecoration;
import cn.zq.mobile.common.widget.pullrefreshview.PullToRefreshBase;
import cn.zq.mobile.common.widget.pullrefreshview.PullToRefreshRecycleView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.dialog.BchMaterialDialogNew;
import com.eldaza.futang.doctor.module.mine.adapter.CustomLabelAdapter;
import com.eldaza.futang.doctor.module.mine.entity.CustomLabelBean;
import com.eldaza.futang.doctor.module.mine.presenter.ACustomLabelPresenter;
import com.eldaza.futang.doctor.module.mine.presenter.CustomLabelPresenterImpl;
import com.eldaza.futang.doctor.module.mine.view.ICustomLabelView;

import java.util.ArrayList;
import java.util.List;

public class CustomLabelActivity extends BchBaseActivity implements ICustomLabelView {

    @BindView(R.id.label_ptrv)
    PullToRefreshRecycleView mContentPtrrv;
    @BindView(R.id.label_add_tv)
    TextView labelAddBtn;

    /**
     * Created and attached late in initViews. The refresh listener only calls it once a refresh
     * runs, and that first happens from onResume, after onCreate has finished.
     */
    private ACustomLabelPresenter mACustomLabelPresenter;

    private CustomLabelAdapter mCustomLabelAdapter;
    /**
     * The single list instance the adapter was built around. It is refilled in place and never
     * reassigned, so the adapter keeps seeing the current rows.
     */
    private List<CustomLabelBean> mCustomLabelBeanList = new ArrayList<>();

    //<editor-fold desc="编辑框输入字符数限制">
    int nSelStart = 0; //光标开始位置
    int nSelEnd = 0;//光标结束位置
    /**
     * Written on every text change in the edit dialog's watcher and read only inside that same
     * callback.
     */
    boolean nOverMaxLength = false; //超出最大允许输入长度
    //</editor-fold>

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_label);
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    public void initViews() {
        //设置数据加载方式
        mContentPtrrv.setPullLoadEnabled(false);
        // The labels arrive in one batch, so pull-up and scroll loading stay off. Only pull-down
        // refresh reloads the list.
        mContentPtrrv.setHasMoreData(false);
        mContentPtrrv.setScrollLoadEnabled(false);

        RecyclerView refreshableView = mContentPtrrv.getRefreshableView();
        refreshableView.setLayoutManager(new LinearLayoutManager(this));
        refreshableView.setItemAnimator(new DefaultItemAnimator());
        refreshableView.setHasFixedSize(true);

        mContentPtrrv.setCurLastUpdatedLabel();

        refreshableView.addItemDecoration(new DefaultItemDecoration(this,
                1, R.color.color_default_divider, 1));

        mCustomLabelAdapter = new CustomLabelAdapter(mCustomLabelBeanList, this);
        // The label adapter is wrapped in a SmartRecyclerAdapter, so notifyDataSetChanged is
        // called on the inner mCustomLabelAdapter (see setData).
        refreshableView.setAdapter(new SmartRecyclerAdapter(mCustomLabelAdapter));

        //设置默认重载事件
        mContentPtrrv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // A pull-down, whether from the user or from doPullRefreshing in onResume, reloads
                // the whole label list.
                mACustomLabelPresenter.loadData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
            }
        });
        labelAddBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An id of -100 marks a new label. The positive button only treats ids greater
                // than 0 as edits, so this routes to addCustomLabel.
                showEditDialog("新增自定义标签", "", -100);
            }
        });

        // The view is attached before onCreate(null) so the presenter can call back into this
        // activity.
        mACustomLabelPresenter = new CustomLabelPresenterImpl();
        mACustomLabelPresenter.attach(this);
        mACustomLabelPresenter.onCreate(null);

        mCustomLabelAdapter.setOnItemClickListener(new CustomLabelAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position, int type) {
                //type-1修改 type-2 删除
                CustomLabelBean labelBean = mCustomLabelBeanList.get(position);
                if(labelBean != null){
                    // Type 1 opens the edit dialog prefilled with the label's current name. Type 2
                    // asks for delete confirmation. Any other type does nothing.
                    if(type == 1){
                        showEditDialog("编辑自定义标签",labelBean.getName(), labelBean.getId());
                    }else if(type == 2){
                        showDeleteDialog(labelBean.getId());
                    }
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mContentPtrrv != null) {
            // Refreshes on every resume, not only the first, so returning to this screen reloads
            // the labels from the presenter.
            mContentPtrrv.doPullRefreshing(true, 500);
        }
    }

    @Override
    public void setData(List<CustomLabelBean> data) {
        // A null result clears the list and shows no rows, rather than keeping the old ones.
        mCustomLabelBeanList.clear();
        if(data != null){
            mCustomLabelBeanList.addAll(data);

        }
        mCustomLabelAdapter.notifyDataSetChanged();
    }

    @Override
    public void onStartLoading(String message) {
        showLoading(this, message);
    }

    @Override
    public void onStopLoading() {
        stopLoading();
    }

    @Override
    public void updateLoadTime() {
        if (mContentPtrrv != null) {
            mContentPtrrv.setCurLastUpdatedLabel();
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void showPlaceholder(Drawable drawable, String placeholder) {
        if (mContentPtrrv != null) {
            mContentPtrrv.showPlaceholder(drawable, placeholder);
        }
    }

    @Override
    public void hidePlaceholder() {
        if (mContentPtrrv != null) {
            mContentPtrrv.hidePlaceholder();
        }
    }

    @Override
    public void setLoadMore(boolean hasMoreData) {
        if (mContentPtrrv != null) {
            mContentPtrrv.setHasMoreData(hasMoreData);
            // Both flags follow hasMoreData together, which turns scroll loading back on only when
            // the presenter reports more pages.
            mContentPtrrv.setScrollLoadEnabled(hasMoreData);
        }
    }

    @Override
    public void loadFinish() {
        if (mContentPtrrv != null) {
            // Both refresh states are completed, whichever gesture started the load, so neither
            // indicator is left spinning.
            mContentPtrrv.onPullDownRefreshComplete();
            mContentPtrrv.onPullUpRefreshComplete();
        }
    }

    /**
     * Builds the add/edit dialog around an inflated EditText. The id decides whether the positive
     * button adds (id of 0 or less) or saves over an existing label (id greater than 0).
     */
    private void showEditDialog(String title, String content, final int id) {
        View editView = LayoutInflater.from(this).inflate(R.layout.view_custom_edit_text, null);
        final EditText editText = editView.findViewById(R.id.common_et);

        if (!TextUtils.isEmpty(content)) {
            editText.setText(content);
            // Places the cursor after the prefilled name, so editing starts at the end.
            editText.setSelection(editText.getText().toString().length());
        }
        editText.setHint("请输入标签，最多20字");
        //对输入的字符数进行限制
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                nSelStart = editText.getSelectionStart();
                nSelEnd = editText.getSelectionEnd();
                // Another example, mid-text: with 20 characters and the cursor at 5, typing one
                // more gives length 21 and cursor 6. That makes delete(5, 6), which removes just
                // the typed character.
                nOverMaxLength = editable.length() > 20;
                // Removes the characters past 20 just before the cursor. For example, typing a 21st
                // character at the end leaves the cursor at 21, and delete(20, 21) brings the text
                // back to 20. Changing the editable runs this watcher again on the shortened text.
                if (nOverMaxLength) {
                    //提示字符已经超限
                    Toast.makeText(CustomLabelActivity.this,"最多输入20字",Toast.LENGTH_SHORT).show();
                    //删除光标前超出的字符
                    editable.delete(Math.max(0, nSelEnd - (editable.length() - 20)), Math.max(nSelEnd, editable.length() - 20));
                    //刷新界面文本，保留光标位置
                    editText.setTextKeepState(editable);
                }
            }
        });

        BchMaterialDialogNew.getInstance()
                .create(this)
                .title(title)
                .setView(editView)
                .positiveText("确定")
                .negativeText("取消")
                .onPositive(new BchMaterialDialogNew.BchSingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog) {
                        // The label is trimmed first, so input made only of spaces counts as
                        // empty.
                        String label = editText.getText().toString().trim();
                        if (!TextUtils.isEmpty(label)) {
                            dialog.dismiss();
                            // Code 2 saves an existing label by id. Code 1 adds a new one, and no
                            // id is sent.
                            if (id > 0) {
                                mACustomLabelPresenter.saveCustomLabel(2, label, id);
                            } else {
                                mACustomLabelPresenter.addCustomLabel(1, label);
                            }
                        } else {
                            // The dialog is dismissed only on the non-empty branch. Here it stays
                            // open, and the field is reset to the trimmed text, which clears stray
                            // spaces.
                            ToastUtils.show("您还没有输入标签");
                            editText.setText(label);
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

    private void showDeleteDialog(final int id){
        BchMaterialDialogNew.getInstance()
                .create(this)
                .title("确认删除该自定义标签？")
                .positiveText("确定")
                .negativeText("取消")
                .onPositive(new BchMaterialDialogNew.BchSingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog) {
                        dialog.dismiss();
                        if(mACustomLabelPresenter != null){
                            // Code 3 is the delete operation. It is sent only after the dialog is
                            // dismissed, and only if the presenter exists.
                            mACustomLabelPresenter.deleteCustomLabel(3,id);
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

}
