/*
 * Screen for writing a homepage notice with a validity date, publishing it through the presenter,
 * and listing earlier notices whose on/off state can be toggled. initViews wires the title bar
 * publish button, a 100-character limit on the editor, the recycler adapter over the shared
 * editNoticeBeans list, the presenter and the date picker. The presenter reports back through the
 * IEditNoticeView callbacks; Success and updateSuccess both call loadData again so the list
 * reflects the latest state. Dates are shown as yyyy年MM月dd日 and converted to yyyy-MM-dd only when
 * saving.
 */
package com.eldaza.futang.doctor.module.main.editnotice;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.zq.mobile.common.retrofit.util.ToastCompat;
import cn.zq.mobile.common.retrofit.util.ToastUtils;

import com.afollestad.materialdialogs.MaterialDialog;
import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.config.BchConstants;
import com.eldaza.futang.doctor.common.dialog.BchMaterialDialog;
import com.eldaza.futang.doctor.common.weight.CommonTitleView;
import com.eldaza.futang.doctor.module.main.editnotice.adapter.EditNoticeAdapter;
import com.eldaza.futang.doctor.module.main.editnotice.bean.EditNoticeBean;
import com.eldaza.futang.doctor.module.main.editnotice.presenter.AEditNoticePresenter;
import com.eldaza.futang.doctor.module.main.editnotice.presenter.EditNoticePresenterImpl;
import com.eldaza.futang.doctor.module.main.editnotice.view.IEditNoticeView;
import com.eldaza.futang.doctor.module.patient.utils.CustomDatePicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class EditNoticeActivity extends BchBaseActivity implements IEditNoticeView {


    @BindView(R.id.title_view)
    CommonTitleView mCommonTitleView;
    @BindView(R.id.tv_notice_content)
    TextView tvNoticeContent;
    @BindView(R.id.edit_notice)
    EditText editNotice;
    @BindView(R.id.tv_edit_date)
    TextView tvEditDate;
    @BindView(R.id.edit_notice_recy)
    RecyclerView mRecyclerView;
    @BindView(R.id.already_notice_re)
    RelativeLayout alreadyNoticeRe;
    private Unbinder unbinder;
    private AEditNoticePresenter aEditNoticePresenter;
    private EditNoticeAdapter editNoticeAdapter;
    private CustomDatePicker customDatePicker;
    private String now;
    /**
     * The same list object is handed to EditNoticeAdapter, so setData must mutate it in place
     * rather than replace it; the publish check and the item click handler also read it by
     * position.
     */
    private List<EditNoticeBean> editNoticeBeans=new ArrayList<>();
    /**
     * The selection bounds and over-limit flag are written only in afterTextChanged, where they
     * are used to trim the text back to 100 characters.
     */
    int nSelStart = 0;
    int nSelEnd = 0;
    boolean nOverMaxLength = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_notice);
        // Fills the @BindView fields through EditNoticeActivity_ViewBinding; this must run before
        // initViews touches any view field.
        unbinder = ButterKnife.bind(this);
        initViews();
    }

    @Override
    public void initViews() {
        mCommonTitleView.mMiddleTextTv.setText("发布公告");
        mCommonTitleView.mRightTextTv.setText("发布");
        mCommonTitleView.mRightTextTv.setTextColor(getResources().getColor(R.color.colorAccent));
        mCommonTitleView.mRightTextTv.setTextSize(16);
        mCommonTitleView.mRightTextTv.setVisibility(View.VISIBLE);

        tvNoticeContent.setText(BchConstants.CommonText.HOME_NOTICE_STRING);
        // Checks content, then date, stopping at the first empty one with a toast. If the first
        // loaded notice has available == 1, a confirmation dialog must be accepted before
        // publishing; otherwise, or when the list is empty, sendNotice runs at once.
        mCommonTitleView.mRightTextTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = editNotice.getText().toString().trim();
                String date = tvEditDate.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.show("请输入公告内容");
                    return;
                }
                if (TextUtils.isEmpty(date)) {
                    ToastUtils.show("请选择有效期时间");
                    return;
                }

                // Only the first entry's available flag is consulted; entries after it never
                // trigger the dialog.
                if (editNoticeBeans.size() > 0) {
                    if (editNoticeBeans.get(0).getAvailable() == 1) {
                        //有
                        BchMaterialDialog.getInstance().create(EditNoticeActivity.this)
                                .content("您的主页当前还有正在展示的通知公告，\n 是否现在更新？")
                                .negativeText("取消")
                                .positiveText("更新")
                                .positiveColor(getResources().getColor(R.color.colorAccent))
                                .onPositive(new BchMaterialDialog.BchSingleButtonCallback() {
                                    @Override
                                    public void onClick(MaterialDialog dialog) {
                                  sendNotice();
                                    }
                                }).show();
                    }else{
                        sendNotice();
                    }

                } else {
                    sendNotice();
                }
            }
        });



        editNotice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                nSelStart = editNotice.getSelectionStart();
                nSelEnd = editNotice.getSelectionEnd();
                // Example: typing a 101st character leaves the cursor at 101, so delete(100, 101)
                // removes that character and restores 100.
                nOverMaxLength = s.length() > 100;
                if(nOverMaxLength){
                    ToastCompat.showToast(EditNoticeActivity.this,"最多输入100字",0);
                    s.delete(nSelStart -1, nSelEnd);
                    // Reapplies the trimmed text while keeping the editor's cursor state.
                    editNotice.setTextKeepState(s);
                }
            }
        });

        editNoticeAdapter = new EditNoticeAdapter(this,editNoticeBeans);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(editNoticeAdapter);

        // The presenter gets this view attached, then onCreate with no bundle, then loadData;
        // setData is the view callback through which a notice list reaches this screen.
        aEditNoticePresenter = new EditNoticePresenterImpl();
        aEditNoticePresenter.attach(this);
        aEditNoticePresenter.onCreate(null);
        if (aEditNoticePresenter != null) {
         aEditNoticePresenter.loadData();
        }

        // customDatePicker is only built by DatePicker() below, but this click cannot fire until
        // initViews has returned, so the picker exists by then.
        tvEditDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDatePicker.show(now);
            }
        });
        // Also puts today's date into tvEditDate, so the date check in the publish handler passes
        // unless that text is later cleared.
        DatePicker();

        // Sends state 1 when isclick is true and 2 otherwise, for the id of the notice at that
        // position; updateSuccess then shows a toast and reloads.
        editNoticeAdapter.setOnClickListener(new EditNoticeAdapter.onClickListener() {
            @Override
            public void onItemClick(int postion, boolean isclick) {
                if(isclick){
                    if(aEditNoticePresenter!=null){
                        aEditNoticePresenter.updateAnnounce(editNoticeBeans.get(postion).getId(),1);
                    }
                }else{
                    if(aEditNoticePresenter!=null){
                        aEditNoticePresenter.updateAnnounce(editNoticeBeans.get(postion).getId(),2);
                    }
                }
            }
        });

    }

    /**
     * Reads both fields again and converts the displayed yyyy年MM月dd日 text to yyyy-MM-dd for
     * saveData. If the text does not match that pattern, the stack trace is printed and nothing is
     * saved.
     */
    private void sendNotice() {
        String content = editNotice.getText().toString().trim();
        String date = tvEditDate.getText().toString().trim();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
        try {
            aEditNoticePresenter.saveData(content, sdf1.format(sdf.parse(date)));
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * now is formatted with hours and minutes because it is used both as the picker's initial time
     * in show(now) and as a constructor argument next to the fixed end string, both in yyyy-MM-dd
     * HH:mm.
     */
    private void DatePicker() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        now = sdf.format(new Date());

        SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日");
        String text = formatter.format(new Date());
        tvEditDate.setText(text);

        customDatePicker = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) { // 回调接口，获得选中的时间
                SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
                try {
                    Date date = sdf.parse(time);
                    tvEditDate.setText(format.format(date));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }, now, "2100-01-01 00:00");
        customDatePicker.showSpecificTime(false); // 不显示时和分
        customDatePicker.setIsLoop(false); // 不允许循环滚动
    }


    /**
     * Clears before adding so repeated loads do not duplicate entries. A non-empty list shows the
     * section and refreshes the adapter. An empty list hides the section without notifying the
     * adapter. A null list only clears the data, leaving visibility and the adapter unchanged.
     */
    @Override
    public void setData(List<EditNoticeBean> list) {
        editNoticeBeans.clear();
        if(list!=null){
            if (list.size() > 0) {
                alreadyNoticeRe.setVisibility(View.VISIBLE);
                editNoticeBeans.addAll(list);
                editNoticeAdapter.notifyDataSetChanged();
            }else{
                alreadyNoticeRe.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onStartLoading(String message) {
        showLoading(EditNoticeActivity.this, message);
    }

    @Override
    public void onStopLoading() {
        stopLoading();
    }

    /**
     * After a publish, this empties the editor but keeps the chosen date, then reloads so the new
     * notice appears in the list.
     */
    @Override
    public void Success() {
        editNotice.setText("");
        if (aEditNoticePresenter != null) {
            aEditNoticePresenter.loadData();
        }
    }

    /**
     * State 1 means the notice was switched on; any other value gets the "switched off" toast.
     */
    @Override
    public void updateSuccess(int state) {
        if(state==1){
            Toast.makeText(this,"个人主页公告已开启", Toast.LENGTH_LONG).show();

        }else{
            Toast.makeText(this,"个人主页公告已关闭", Toast.LENGTH_LONG).show();
        }
        if (aEditNoticePresenter != null) {
            aEditNoticePresenter.loadData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields. A second unbind on the same binding throws
        // IllegalStateException.
        unbinder.unbind();
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
