/*
 * Lets the user refuse or withdraw from an order. The order's service type and status arrive as
 * Intent extras and decide the title, which sections show, which reason list is fetched and which
 * presenter call sends the request. Reasons arrive through setRefuseReason and are picked in a
 * popup. Department and doctor come back from two picker activities through onActivityResult. The
 * send handler reads that shared state and hands it to the presenter. Progress and the outcome
 * come back through onStartLoading, onStopLoading and setSuccess. initViews must create and attach
 * the presenter before any click handler can use it.
 */
package com.eldaza.futang.doctor.module.order.refuse;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zq.mobile.common.retrofit.util.ToastCompat;
import cn.zq.mobile.common.retrofit.util.ToastUtils;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.action.ActivityJumpUtils;
import com.eldaza.futang.doctor.common.weight.CommonTitleView;
import com.eldaza.futang.doctor.flutter.FlutterCaller;
import com.eldaza.futang.doctor.module.conversation.event.ReloadEvent;
import com.eldaza.futang.doctor.module.order.FinishActivityManager;
import com.eldaza.futang.doctor.module.order.InqApplyDetailActivity;
import com.eldaza.futang.doctor.module.order.LoadingView;
import com.eldaza.futang.doctor.module.order.entity.RefuseBean;
import com.eldaza.futang.doctor.module.order.entity.SelectBean;
import com.eldaza.futang.doctor.module.order.presenter.RefusePresenter;
import com.eldaza.futang.doctor.module.order.presenter.RefusePresenterImpl;
import com.eldaza.futang.doctor.module.order.view.IRefuseDetailView;
import com.eldaza.futang.doctor.module.order.weight.TestPopupWindow;
import com.eldaza.futang.doctor.module.survey.SurveyReportApplyActivity;
import com.eldaza.futang.doctor.utils.AppShortCutUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 问诊拒绝接口
 */
public class RefuseActivity extends BchBaseActivity implements IRefuseDetailView {


    /**
     * Its middle text is the screen title and its right text becomes the send button in initViews.
     */
    @BindView(R.id.refuse_title_view)
    CommonTitleView mCommonTitleView;

    @BindView(R.id.tv_select)
    TextView tvSelect;
    @BindView(R.id.tv_refuse_reason)
    TextView tvRefuseReason;
    /**
     * Stays empty until an item is picked in the reason popup; send refuses to proceed while it is
     * empty.
     */
    private String selectedReasonId = "";
    /**
     * 100 means no department has been chosen yet; the doctor picker checks for it, and it is sent
     * as is if nothing was chosen.
     */
    private int deptIds = 100;
    /**
     * Raw id returned by the department picker and passed on to the doctor picker.
     */
    private int deptId;
    /**
     * 100000 is used when nothing is selected and is handed back to the department picker as
     * "position".
     */
    private int deptPosition = 100000;
    /**
     * 0 until a doctor is picked, and reset to 0 whenever the department changes.
     */
    private int doctorIds = 0;
    private int doctorPosition = 100000;
    /**
     * 5 and 6 drive the branches below; when the extra is missing it is 100, which takes every
     * else branch, so the title reads 退诊.
     */
    private int inqStatus;
    private String reason;

    @BindView(R.id.tet_department_select)
    TextView mDepartmentSelect;
    @BindView(R.id.et_doctor_select)
    TextView mDoctorSelect;
    @BindView(R.id.refuse_lin)
    LinearLayout mRefuseLin;
    @BindView(R.id.reason_et)
    EditText reasonEt;
    /**
     * Chooses the visible sections, the reason-list code and the presenter call; it is 100 when
     * the extra is missing.
     */
    private int mServiceType;
    /**
     * Its contents are replaced on each setResultList call.
     */
    private List<SelectBean> mList = new ArrayList<>();
    private RefusePresenter mPatientAdvisoryPresenter;
    private LoadingView loading;
    @BindView(R.id.remarks_et)
    EditText remarksEt;
    @BindView(R.id.lin_remarks)
    LinearLayout linRemarks;
    @BindView(R.id.lin_refuse_bottom)
    LinearLayout linRefuseBottom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before initViews touches them, and the loading dialog must exist
        // before the presenter can call onStartLoading.
        setContentView(R.layout.activity_refuse);
        ButterKnife.bind(this);
        loading = new LoadingView(this, R.style.CustomDialog);
        initViews();
    }

    /**
     * Cursor positions and over-limit flags written by the reason watcher, followed by the same
     * set for the remarks watcher.
     */
    int nSelStart = 0;
    int nSelEnd = 0;
    boolean nOverMaxLength = false;

    int nremarksSelStart = 0;
    int nremarksSelEnd = 0;
    boolean nRemarksOverMaxLength = false;

    @Override
    public void initViews() {
        Intent intent = getIntent();
        if (intent != null) {
            this.mServiceType = intent.getIntExtra("type", 100);
            //问诊单的订单状态(5:待接诊,6=待完成)
            inqStatus = intent.getIntExtra("orderStatus", 100);
        }

        if (inqStatus == 5) {
            mCommonTitleView.mMiddleTextTv.setText("拒绝申请");
            tvRefuseReason.setText("拒绝原因");
        } else {
            mCommonTitleView.mMiddleTextTv.setText("退诊");
            tvRefuseReason.setText("退诊原因");
        }

        // 17 and 3 (report interpretation, sent by reason id only) hide both the department/doctor
        // section and remarks; 32 shows remarks only; every other type shows the department/doctor
        // section.
        if (mServiceType == 17 || mServiceType == 3) {
            linRefuseBottom.setVisibility(View.GONE);
            linRemarks.setVisibility(View.GONE);
        } else if (mServiceType == 32) {
            linRefuseBottom.setVisibility(View.GONE);
            linRemarks.setVisibility(View.VISIBLE);
        } else {
            linRefuseBottom.setVisibility(View.VISIBLE);

        }
        // The presenter is attached to this view, then started, then given the launching Intent;
        // every click handler below depends on this setup.
        mPatientAdvisoryPresenter = new RefusePresenterImpl();
        mPatientAdvisoryPresenter.attach(this);
        mPatientAdvisoryPresenter.onCreate(null);
        mPatientAdvisoryPresenter.checkAndInitIntent(getIntent());

        // The title's right-hand text serves as the send button.
        mCommonTitleView.mRightTextTv.setText("发送");
        mCommonTitleView.mRightTextTv.setTextColor(getResources().getColor(R.color.colorAccent));
        mCommonTitleView.mRightTextTv.setTextSize(16);
        mCommonTitleView.mRightTextTv.setVisibility(View.VISIBLE);
        mCommonTitleView.mRightTextTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reason = reasonEt.getText().toString();
                String remarksStr = remarksEt.getText().toString();

                // Each id is wrapped in a one-element list and serialized by Gson, so department
                // 12 and doctor 34 become "[12]" and "[34]"; with nothing picked the values are
                // "[100]" and "[0]".
                List<Integer> deptList = new ArrayList<>();
                deptList.add(deptIds);
                List<Integer> doctorList = new ArrayList<>();
                doctorList.add(doctorIds);

                if (TextUtils.isEmpty(selectedReasonId)) {
                    Toast.makeText(RefuseActivity.this, "请先选择原因", Toast.LENGTH_SHORT).show();
                    return;
                }

                // A free-text reason is required only when the picked entry is the locally added
                // "其他" item.
                if (mOtherId.equals(selectedReasonId) && TextUtils.isEmpty(reason)) {
                    Toast.makeText(RefuseActivity.this, "请先输入其他原因", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Type 1 and type 9 each call one method for status 5 and another for status 6.
                // Type 17 sends only for status 5, type 32 only for status 6, and type 3 for any
                // status. Any other combination sends nothing.
                if (mServiceType == 1) {
                    if (inqStatus == 5) {//1问诊接诊 2问诊退诊
                        if (mPatientAdvisoryPresenter != null) {
                            mPatientAdvisoryPresenter.doRefuse(selectedReasonId,
                                    new Gson().toJson(deptList), new Gson().toJson(doctorList), reason, remarksStr);
                        }

                    } else if (inqStatus == 6) {//当前是待完成 退诊
                        mPatientAdvisoryPresenter.doQuitOrder(selectedReasonId,
                                new Gson().toJson(deptList), new Gson().toJson(doctorList), reason, remarksStr);

                    }
                } else if (mServiceType == 9) {
                    if (inqStatus == 5) {//7电话接诊 8电话退诊
                        if (mPatientAdvisoryPresenter != null) {
                            mPatientAdvisoryPresenter.doPhoneRefuse(selectedReasonId,
                                    new Gson().toJson(deptList), new Gson().toJson(doctorList), reason, remarksStr);
                        }
                    } else if (inqStatus == 6) {//当前是待完成 退诊
                        mPatientAdvisoryPresenter.doPhoneQuitOrder(selectedReasonId,
                                new Gson().toJson(deptList), new Gson().toJson(doctorList), reason, remarksStr);

                    }

                } else if (mServiceType == 17) {
                    if (inqStatus == 5) {//拒绝申请
                        if (mPatientAdvisoryPresenter != null) {
                            mPatientAdvisoryPresenter.doRemoteRefuse(selectedReasonId,
                                    new Gson().toJson(deptList), new Gson().toJson(doctorList), reason, remarksStr);
                        }
                    }

                } else if (mServiceType == 3) {//报告解读: 5 拒绝申请, 6 放弃
                    // Only the reason id is sent, together with true for status 5 and false for
                    // any other status.
                    mPatientAdvisoryPresenter.doSurveyRefuse(inqStatus == 5, selectedReasonId);
                } else if (mServiceType == 32) {
                    if (inqStatus == 6) {//拒绝申请
                        if (mPatientAdvisoryPresenter != null) {
                            mPatientAdvisoryPresenter.doClinicRefuse(selectedReasonId,
                                    new Gson().toJson(deptList), new Gson().toJson(doctorList), reason, remarksStr);
                        }
                    }

                }
            }
        });

        tvSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button stays disabled until setRefuseReason or onStopLoading turns it back
                // on, so repeated taps cannot start more loads.
                tvSelect.setEnabled(false);
                // Reason-list codes per type and status: 1→1/2, 9→7/8, 17→9/10, 32→11 and 3→3
                // regardless of status.
                if (mServiceType == 1) {
                    if (inqStatus == 5) {
                        mPatientAdvisoryPresenter.loadRefuse(1);
                    } else {
                        mPatientAdvisoryPresenter.loadRefuse(2);
                    }

                } else if (mServiceType == 9) {
                    if (inqStatus == 5) {
                        mPatientAdvisoryPresenter.loadRefuse(7);
                    } else {
                        mPatientAdvisoryPresenter.loadRefuse(8);
                    }
                } else if (mServiceType == 17) {

                    if (inqStatus == 5) {
                        mPatientAdvisoryPresenter.loadRefuse(9);
                    } else {
                        mPatientAdvisoryPresenter.loadRefuse(10);//退诊原因
                    }


                } else if (mServiceType == 32) {
                    mPatientAdvisoryPresenter.loadRefuse(11);//拒绝申请
                } else if (mServiceType == 3) {
                    mPatientAdvisoryPresenter.loadRefuse(3);//报告解读原因
                }

            }
        });


        mDepartmentSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both pickers use request code 100; onActivityResult tells them apart by result
                // code.
                Intent intent = new Intent(RefuseActivity.this, RefuseSelectActivity.class);
                intent.putExtra("position", deptPosition);
                startActivityForResult(intent, 100);
            }
        });

        mDoctorSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // deptIds still holds its starting value of 100 when no department has been
                // picked.
                if (deptIds == 100) {
                    ToastUtils.show("请先选择科室");
                } else {
                    Intent intent = new Intent(RefuseActivity.this, RefuseSelectDoctorActivity.class);
                    // Passes the chosen department and the last doctor position so the picker can
                    // show the current state.
                    intent.putExtra("deptId", deptId);
                    intent.putExtra("position", doctorPosition);
                    startActivityForResult(intent, 100);
                }


            }
        });


        reasonEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The selection end marks where the deletion below stops.
                nSelStart = reasonEt.getSelectionStart();
                nSelEnd = reasonEt.getSelectionEnd();
                // Past 100 characters, the characters over the limit before the cursor are
                // removed. Example: typing a 101st character at the end gives selection 101, so
                // range 100..101 is deleted.
                nOverMaxLength = s.length() > 100;
                if (nOverMaxLength) {
                    ToastCompat.showToast(RefuseActivity.this, "最多输入100字", Toast.LENGTH_SHORT);
                    // Mid-text example: pasting brings the length to 105 with the cursor at 50, so
                    // delete(45, 50) removes the five characters just before the cursor.
                    s.delete(Math.max(0, nSelEnd - (s.length() - 100)), Math.max(nSelEnd, s.length() - 100));
                    // setTextKeepState writes the trimmed text back and keeps the cursor state.
                    reasonEt.setTextKeepState(s);
                }
            }
        });


        // Applies the same 100-character cap to the remarks field, using its own selection fields.
        remarksEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                nremarksSelStart = remarksEt.getSelectionStart();
                nremarksSelEnd = remarksEt.getSelectionEnd();
                nRemarksOverMaxLength = s.length() > 100;
                if (nRemarksOverMaxLength) {
                    ToastCompat.showToast(RefuseActivity.this, "最多输入100字", Toast.LENGTH_SHORT);
                    s.delete(Math.max(0, nremarksSelEnd - (s.length() - 100)), Math.max(nremarksSelEnd, s.length() - 100));
                    remarksEt.setTextKeepState(s);
                }
            }
        });

    }

    @Override
    public void onStartLoading() {
        loading.show();
    }

    @Override
    public void onStopLoading() {

        // Turns the reason button back on together with hiding the dialog.
        tvSelect.setEnabled(true);
        loading.dismiss();
    }

    @Override
    public void setResultList(List<SelectBean> resultList) {
        // Replaces the list rather than appending to it.
        mList.clear();
        mList.addAll(resultList);

    }

    /**
     * Id given to the locally added "其他" entry; send and the popup callback both compare against
     * it.
     */
    private String mOtherId = "-100";//其他原因

    @Override
    public void setRefuseReason(List<RefuseBean> list) {
        // Turns the reason button back on before the empty check, so it also stays usable when no
        // reasons come back.
        tvSelect.setEnabled(true);
        if (list.isEmpty()) {
            ToastUtils.show("未获取到拒诊原因");
            return;
        }
        // Types 17 and 3 get no "其他" option, so their reasons come only from the server list.
        if (mServiceType != 17 && mServiceType != 3) {
            RefuseBean refuseBean = new RefuseBean();
            refuseBean.setId(mOtherId);
            refuseBean.setName("其他");
            // The "其他" entry always goes last, after the server's reasons.
            list.add(list.size(), refuseBean);

        }

        TestPopupWindow window = new TestPopupWindow(this);
        window.setList(list);
        window.setOnItemClick(new TestPopupWindow.OnItemListen() {
            @Override
            public void onItemClick(String name, String id) {
                //填入选择完的内容
                tvSelect.setText(name);
                // This id is what the send handler checks and passes to the presenter.
                selectedReasonId = id;
                //拒诊原因,如果是-100,那就显示本框,否则就不显示
                if (mOtherId.equals(selectedReasonId)) {
                    // The free-text box shows only for the "其他" entry and hides again when another
                    // reason is picked.
                    mRefuseLin.setVisibility(View.VISIBLE);
                } else {
                    mRefuseLin.setVisibility(View.GONE);
                }
            }
        });
        //显示在父窗体的底部
        window.showAtLocation(tvSelect, Gravity.BOTTOM, 0, 0);
        // The window is dimmed to 0.4 while the popup is open, and the dismiss listener restores
        // it to 1.
        darkenBackground(0.4f);
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                darkenBackground(1f);
            }
        });

    }

    /**
     * Sets the window's alpha and turns on FLAG_DIM_BEHIND; calling it with 1f restores full
     * opacity but leaves the flag set.
     */
    private void darkenBackground(Float bgcolor) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgcolor;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }


    @Override
    public Activity getActivity() {
        // Lets the presenter reach this Activity through the view interface.
        return this;
    }

    @Override
    protected void onDestroy() {
        if (mPatientAdvisoryPresenter != null) {
            // Detaches before the presenter's own teardown, and both happen before
            // super.onDestroy.
            mPatientAdvisoryPresenter.detach();
            mPatientAdvisoryPresenter.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void setSuccess() {

        // Passes 1 to the shortcut badge helper after each successful send.
        AppShortCutUtil.getInstance().setRemoveOrderNotificationCount(this, 1);

        if (inqStatus == 5) {//发送成功后 清除问诊单申请详情页面
            // For status 6 these screens stay open.
            FinishActivityManager.getManager().finishActivity(InqApplyDetailActivity.class);
            FinishActivityManager.getManager().finishActivity(SurveyReportApplyActivity.class);
        }

        if (mServiceType == 17) {//拒绝成功
            ActivityJumpUtils.openRemotePayResultActivity(this, 6);
        }
        // Listeners get the reload event before this screen closes; the Flutter refresh still runs
        // because finish() only schedules the close.
        EventBus.getDefault().post(new ReloadEvent());
        finish();
        FlutterCaller.refreshFlutterPage("flutter_prescription_clinic", null);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 101 means the department picker. Any other code that comes with data is
        // treated as the doctor picker. A null Intent leaves every selection unchanged.
        if (requestCode == 100 && data != null) {
            if (resultCode == 101) {
                String deptName = data.getStringExtra("name");
                // When the extra is missing the id falls back to 100, the same value that means no
                // department is chosen.
                deptId = data.getIntExtra("id", 100);
                deptPosition = data.getIntExtra("position", 100000);
                // An empty name resets the position but keeps the returned id.
                if (TextUtils.isEmpty(deptName)) {
                    deptPosition = 100000;
                }
                mDepartmentSelect.setText(deptName);
                deptIds = deptId;
                // Changing the department clears the doctor name, id and position, so a doctor
                // from another department is never kept.
                mDoctorSelect.setText("");//医生重置
                doctorIds = 0;
                doctorPosition = 100000;
            } else {
                String doctorName = data.getStringExtra("doctorName");
                // Falls back to 100 when the extra is missing.
                doctorIds = data.getIntExtra("doctorId", 100);
                doctorPosition = data.getIntExtra("doctorPosition", 100000);
                // An empty doctor name resets only the position.
                if (TextUtils.isEmpty(doctorName)) {
                    doctorPosition = 100000;
                }
                mDoctorSelect.setText(doctorName);
            }
        }
    }


}
