/*
 * Shows a doctor's saved common phrases in a RecyclerView and lets each row be edited or deleted
 * through dialogs. addAll replaces the rows, and onBindViewHolder wires two actions onto each row.
 * A tap on the edit icon opens an input limited to 300 characters, and a long press asks to
 * confirm deletion. Both actions build a parameter map from the stored user id and the bean's id
 * and pass it to the presenter with a success string id. The presenter must be set through
 * setmCommonLanguagePresenter first, otherwise both actions are skipped.
 */
package com.eldaza.futang.doctor.module.commonwords.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zq.mobile.common.retrofit.util.ToastUtils;
import cn.zq.mobile.common.storage.CommonSharePreference;

import com.afollestad.materialdialogs.MaterialDialog;
import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.common.dialog.BchMaterialDialog;
import com.eldaza.futang.doctor.common.dialog.BchMaterialDialogNew;
import com.eldaza.futang.doctor.module.commonwords.presenter.ACommonLanguagePresenter;
import com.eldaza.futang.doctor.module.mine.entity.CommonLanguageBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommonLanguageAdapter extends RecyclerView.Adapter<CommonLanguageAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Null until the setter runs; both dialog callbacks check it before sending anything.
     */
    private ACommonLanguagePresenter mCommonLanguagePresenter;
    /**
     * The adapter owns this list and never replaces it. addAll copies elements into it rather than
     * keeping the caller's list.
     */
    private List<CommonLanguageBean> mCommonList;

    public void setmCommonLanguagePresenter(ACommonLanguagePresenter mCommonLanguagePresenter) {
        this.mCommonLanguagePresenter = mCommonLanguagePresenter;
    }

    public CommonLanguageAdapter(Context pContext) {
        mContext = pContext;
        mCommonList = new ArrayList<>();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_common_language_item, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The bean is captured final, so both dialogs act on the entry that was bound to this
        // holder. A null entry gets no text and no listeners.
        final CommonLanguageBean bean = mCommonList.get(position);
        if (bean != null) {
            holder.commonContentTv.setText(bean.content);
            holder.commonEditIv.setVisibility(View.VISIBLE);
            holder.commonEditIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //编辑常用语
                    View v = LayoutInflater.from(mContext).inflate(R.layout.view_mine_edit_text, null);
                    final EditText editText = v.findViewById(R.id.common_et);
                    editText.setText(bean.content);
                    // Puts the cursor after the prefilled text so the user edits at the end.
                    editText.setSelection(editText.getText().toString().length());
                    editText.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            int buffer = 300;
                            // The selection is read before any delete, so the cut range is
                            // measured from where the cursor was. Example: pasting makes 305
                            // characters with the cursor at 150. The delete becomes delete(145,
                            // 150), which removes the 5 pasted characters before the cursor and
                            // leaves 300.
                            int selectionStart = editText.getSelectionStart();
                            int selectionEnd = editText.getSelectionEnd();

                            //判断输入框中输入内容长度是否超过限制，是的话给予提醒
                            if (s.length() > buffer) {
                                Toast.makeText(mContext,"最多输入300字", Toast.LENGTH_SHORT).show();
                                // Removes the characters past 300 ending at the cursor. Typing a
                                // 301st character at the end removes it again. setTextKeepState
                                // then keeps the selection.
                                s.delete(Math.max(0, selectionEnd - (s.length() - buffer)), Math.max(selectionEnd, s.length() - buffer));
                                editText.setTextKeepState(s);
                            }
                        }
                    });
                    BchMaterialDialogNew.getInstance().create(mContext)
                            .title("修改我的常用语")
                            .setView(v)
                            .positiveText("确定")
                            .negativeText("取消")
                            .onPositive(new BchMaterialDialogNew.BchSingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog) {
                                    // Trims before the check, so input of only spaces counts as
                                    // empty.
                                    String content = editText.getText().toString().trim();
                                    if (content.isEmpty()) {
                                        ToastUtils.show("请输入常用语");
                                        // Writes the trimmed empty text back and returns before
                                        // dismiss, so the dialog is not closed by this branch and
                                        // the user can type again.
                                        editText.setText(content);
                                        return;
                                    } else {
                                        dialog.dismiss();

                                        Map<String,String> params = new HashMap<>();
                                        // The user id comes from shared preferences, and commonId
                                        // identifies which phrase the server updates.
                                        params.put("doctorid", CommonSharePreference.getUserId());
                                        params.put("commonId", String.valueOf(bean.id));
                                        params.put("content",content);
                                        params.put("type", String.valueOf(2));//2：修改
                                        if (mCommonLanguagePresenter != null) {
                                            // The string resource id is handed over with the
                                            // params for the presenter to show on success.
                                            mCommonLanguagePresenter.controlCommonLanguage(params, R.string.revise_success);
                                        }
                                    }
                                }
                            }).onNegative(new BchMaterialDialogNew.BchSingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog) {
                            dialog.dismiss();
                        }
                    }).show();
                }
            });
            //删除
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // Deletion needs a confirmation. Only the positive button sends a request,
                    // with type 3 and no content field.
                    BchMaterialDialog.getInstance().create(mContext)
                            .content(("确定删除本条常用语？"))
                            .positiveText("确定")
                            .negativeText("取消")
                            .onPositive(new BchMaterialDialog.BchSingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog) {
                                    Map<String,String> params = new HashMap<>();
                                    params.put("doctorid", CommonSharePreference.getUserId());
                                    params.put("commonId", String.valueOf(bean.id));
                                    params.put("type", String.valueOf(3));//3:删除
                                    if (mCommonLanguagePresenter != null){
                                        mCommonLanguagePresenter.controlCommonLanguage(params, R.string.delete_success);
                                    }

                                }
                            }).show();
                    // Returning false reports the long press as not consumed.
                    return false;
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mCommonList.size();
    }

    /**
     * A null list is ignored and the current rows stay. An empty list clears all rows. Any other
     * list replaces the contents, and then the whole list is redrawn.
     */
    public void addAll(List<CommonLanguageBean> mList){
        if (mList != null) {
            mCommonList.clear();
            mCommonList.addAll(mList);
            notifyDataSetChanged();
        }

    }

    /**
     * Its views are filled by the generated CommonLanguageAdapter$ViewHolder_ViewBinding, which
     * assigns these package-private fields directly.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.common_edit_iv)
        ImageView commonEditIv;
        @BindView(R.id.common_content_tv)
        TextView commonContentTv;
        @BindView(R.id.common_audit_status)
        TextView commonAuditStatus;
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
