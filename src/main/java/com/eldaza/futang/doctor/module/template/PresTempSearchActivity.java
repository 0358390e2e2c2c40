/*
 * Implements a search screen for prescription templates. Submitting a keyword, either from the
 * keyboard's search action or by tapping a history chip, puts the term at the front of a history
 * list and saves that list as JSON in shared preferences. It then asks the presenter to load
 * templates for the intent's templateType and that keyword, and setData replaces the shown rows.
 * Row buttons toggle a row's view status, open the editor, delete through the presenter (followed
 * by a reload of the same search), or apply the template. Applying merges the template's drugs
 * with the prescription drugs passed in as JSON, asks about duplicate codes, then posts the result
 * on EventBus and closes both this screen and the template list screen.
 */
package com.eldaza.futang.doctor.module.template;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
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
import com.blankj.utilcode.util.CollectionUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.action.ActivityJumpUtils;
import com.eldaza.futang.doctor.common.dialog.BchMaterialDialog;
import com.eldaza.futang.doctor.common.dialog.CustomDialog;
import com.eldaza.futang.doctor.common.weight.CollectDetailFlowLayout;
import com.eldaza.futang.doctor.module.conversation.entity.CollectKeyValueBean;
import com.eldaza.futang.doctor.module.facingeachother.adapter.SelectDrugsListAdapter;
import com.eldaza.futang.doctor.module.facingeachother.bean.SelectDrugsBean;
import com.eldaza.futang.doctor.module.order.FinishActivityManager;
import com.eldaza.futang.doctor.module.template.adapter.PresTempListAdapter;
import com.eldaza.futang.doctor.module.template.bean.PrescriptionTemplateListBean;
import com.eldaza.futang.doctor.module.template.bean.TemplateCreateEntranceBean;
import com.eldaza.futang.doctor.module.template.event.UsePresTempDrugsEvent;
import com.eldaza.futang.doctor.module.template.presenter.APrescriptionTemplateListPresenter;
import com.eldaza.futang.doctor.module.template.presenter.PrescriptionTemplateListPresenterImpl;
import com.eldaza.futang.doctor.module.template.view.IPrescriptionTemplateListView;
import com.eldaza.futang.doctor.utils.DefineStringHelper;
import com.eldaza.futang.doctor.utils.DoctorDialogUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能: 处方模板搜索页
 *
 */
public class PresTempSearchActivity extends BchBaseActivity implements IPrescriptionTemplateListView {

    @BindView(R.id.recyclerview)
    RecyclerView mContentPtrrv;
    @BindView(R.id.lin_no_data)
    LinearLayout mLinNoData;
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
    private PresTempListAdapter mPrescriptionTemplateListAdapter;
    /**
     * Backing list shared with the adapter; setData clears and refills it in place so the adapter
     * keeps the same reference, and every row callback indexes into it by adapter position.
     */
    private final List<PrescriptionTemplateListBean> templates = new ArrayList<>();
    private APrescriptionTemplateListPresenter presenter;

    /**
     * Shared-preference key under which the history is stored as a JSON array of strings.
     */
    private String searchKey = "presSearch";
    /**
     * Search history, newest first; the keyboard-submit path trims it back to 10 entries, and
     * initViews may replace this instance with the list restored from preferences.
     */
    private List<String> mDiseaseList = new ArrayList<>();
    /**
     * Last submitted keyword, empty until the first search; onResume and the delete callback reuse
     * it so a reload repeats the same query.
     */
    private String mContentKey = "";

    /**
     * Read from the intent and handed to the adapter; when true, tapping a row body does nothing
     * and only the row's child buttons act.
     */
    private boolean isSelectUse = false;
    private int templateType = 0;
    /**
     * JSON array of the drugs already in the current prescription, read from the intent; when null
     * or empty, using a template posts nothing.
     */
    private String drugs = "";
    private Gson gson = new Gson();
    /**
     * Lets onResume skip the reload on the first resume that follows onCreate.
     */
    private boolean isFirstLoad = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pres_temp_search);
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On first show no search has run and mContentKey is still empty, so nothing is loaded;
        // later resumes, for example after returning from the edit or detail screen, rerun the
        // current search to pick up changes.
        if (isFirstLoad){
            isFirstLoad = false;
        }else {
            presenter.loadData(templateType, mContentKey);
        }
    }

    @Override
    public void initViews() {

        // The extras are read before the adapter is built because the adapter constructor takes
        // isSelectUse.
        isSelectUse = getIntent().getBooleanExtra("isSelectUse", false);
        templateType = getIntent().getIntExtra("templateType", 0);
        drugs = getIntent().getStringExtra("drugs");
        mPrescriptionTemplateListAdapter = new PresTempListAdapter(templates, isSelectUse);
        mContentPtrrv.setLayoutManager(new LinearLayoutManager(this));
        mContentPtrrv.setAdapter(mPrescriptionTemplateListAdapter);
        mPrescriptionTemplateListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!isSelectUse) {
                    ActivityJumpUtils.openPrescriptionTemplateInfoActivity(PresTempSearchActivity.this,
                            templates.get(position).getTemplateId());
                }
            }
        });
        mPrescriptionTemplateListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                PrescriptionTemplateListBean bean = templates.get(position);
                switch (view.getId()) {
                    case R.id.lin_pres_recycler_status:
                        // Flips the row's view-status flag and redraws every row, since only the
                        // flag changed and no single-item notify is used.
                        if (bean.isViewStatus()) {
                            bean.setViewStatus(false);
                        } else {
                            bean.setViewStatus(true);
                        }
                        mPrescriptionTemplateListAdapter.notifyDataSetChanged();
                        break;
                    case R.id.tv_pres_use:
                        // 使用模版时，判断当前处方是否存在模版内相同药品，需要判断处方的药品与模版药品是否相同（药品编码）
                        usePresTemp(bean);
                        break;
                    case R.id.tv_pres_edit:
                        ActivityJumpUtils.openPrescriptionTemplateEditActivity(PresTempSearchActivity.this,
                                bean.getTemplateId(), bean.getTemplateType());
                        break;
                    case R.id.tv_pres_delete:
                        DoctorDialogUtils.showOkAndCancelDialog(getActivity(),
                                "否",
                                "是",
                                "是否删除该模版？",
                                new BchMaterialDialog.BchSingleButtonCallback() {
                                    @Override
                                    public void onClick(MaterialDialog dialog) {
                                        // The row is read from templates again when the user
                                        // confirms; on success setDeletePresTemplateSuccess reruns
                                        // the search instead of removing the row locally.
                                        presenter.deletePrescTemplate(3,
                                                templates.get(position).getTemplateId(), position);
                                    }
                                });
                        break;
                }
            }
        });
        // The presenter must be attached to this view before any loadData call, including the one
        // in onResume.
        presenter = new PrescriptionTemplateListPresenterImpl();
        presenter.attach(this);
        presenter.onCreate(null);

        mEditSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the text shows the history and hides results; any non-empty text hides
                // both until a search is submitted, so results from an older keyword are not shown
                // beside new text.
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
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Blank or whitespace-only input shows a toast and consumes the action without
                    // changing history or searching.
                    if (TextUtils.isEmpty(mEditSearch.getText().toString().trim())) {
                        ToastUtils.show("请输入想要搜索的内容");
                        return true;
                    }
                    // Move-to-front without duplicates: history [a, b, c] with search "b" becomes
                    // [b, a, c], and a new "d" gives [d, a, b, c].
                    if (mDiseaseList.contains(mEditSearch.getText().toString().trim())) {
                        //包含 先删除，然后把那条数据加到特定位置
                        mDiseaseList.remove(mEditSearch.getText().toString().trim());
                        mDiseaseList.add(0, mEditSearch.getText().toString().trim());
                    } else {
                        mDiseaseList.add(0, mEditSearch.getText().toString().trim());
                    }
                    // At most one term is added per submit, so dropping the single oldest entry
                    // keeps a list of 10 at 10.
                    if (mDiseaseList.size() > 10) {
                        mDiseaseList.remove(mDiseaseList.size() - 1);
                    }
                    // Saves and redraws the history before the search starts.
                    setHistoryList(mDiseaseList, 1);
                    mContentKey = mEditSearch.getText().toString().trim();
                    linHistory.setVisibility(View.GONE);
                    searchPresTempData();
                    closeKeybord(PresTempSearchActivity.this);
                    return true;
                }
                // Other editor actions return false so the default handling still applies.
                return false;
            }
        });

        mImageDeleteHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDeleteDialog();
            }
        });
        mImageClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setText("") also fires afterTextChanged with empty text, which repeats these
                // visibility changes and saves the history again.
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
        // Restores history; Gson with the ArrayList class parses a JSON array of strings into a
        // list of String, and the new instance replaces the field that the listeners read.
        String history = CommonSharePreference.getSearchHistory(searchKey);
        Gson gson = new Gson();
        if (!TextUtils.isEmpty(history)) {
            mDiseaseList = gson.fromJson(history, mDiseaseList.getClass());
            // The history section is shown only when at least one entry was restored.
            if (mDiseaseList.size() > 0) {
                linHistory.setVisibility(View.VISIBLE);
            } else {
                linHistory.setVisibility(View.GONE);
            }

            setHistoryList(mDiseaseList, 1);
        } else {
            linHistory.setVisibility(View.GONE);
        }

        // Brings up the keyboard on the search box after a short delay.
        showSoftInput(this, mEditSearch);
    }

    /**
     * 保存并展示搜索历史
     */
    private void setHistoryList(final List<String> mDiseaseList, int status) {
        // Every call writes the whole list to preferences and rebuilds the chips, so it is also
        // the only place the history is persisted; status is passed through to the flow layout,
        // and the long-press handler redraws with 2.
        Gson gson = new Gson();
        CommonSharePreference.setSearchHistory(searchKey, gson.toJson(mDiseaseList));
        List<CollectKeyValueBean> values = new ArrayList<>();
        for (String str : mDiseaseList) {
            values.add(new CollectKeyValueBean(4, str));
        }
        mSearchFlow.setFlowLayoutSearch(R.layout.search_history_item, values, new CollectDetailFlowLayout.OnItemClickListener() {
            @Override
            public void onItemClick(int posi, int id, String content, boolean selected) {
                // A tap reported as selected removes that entry; while entries remain the chips
                // are redrawn with status 2, and when the list empties the section is hidden and
                // status returns to 1.
                if (selected) { //删除状态
                    mDiseaseList.remove(posi);
                    if (mDiseaseList.size() == 0) {
                        linHistory.setVisibility(View.GONE);
                        setHistoryList(mDiseaseList, 1);
                    } else {
                        setHistoryList(mDiseaseList, 2);
                    }
                } else {
                    // A normal tap fills the box, moves the term to the front, and runs the
                    // search; setText fires the watcher's non-empty branch first, which hides the
                    // results until setData shows them again.
                    mEditSearch.setText(values.get(posi).content);
                    mDiseaseList.remove(values.get(posi).content);
                    mDiseaseList.add(0, values.get(posi).content);
                    setHistoryList(mDiseaseList, 1);
                    mEditSearch.setSelection(mEditSearch.getText().toString().length());
                    linHistory.setVisibility(View.GONE);
                    mContentKey = mEditSearch.getText().toString().trim();
                    searchPresTempData();
                    closeKeybord(PresTempSearchActivity.this);
                }
            }
        }, new CollectDetailFlowLayout.OnItemLongClickListener() {
            @Override
            public void onItemClick(int posi, int id, String content, boolean selected) {
                //长按事件，是搜索历史的时候要做状态的切换
                //状态切换到删除状态
                setHistoryList(mDiseaseList, 2);

            }
        }, status);
    }

    /**
     * Waits 200 ms on a one-shot Timer, cancels the timer so its background thread ends, then
     * switches to the UI thread because views must be touched there; context must be an Activity
     * because of the cast.
     */
    public static void showSoftInput(final Context context, final EditText et) {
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
                        ((InputMethodManager) et.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(et, 0);

                    }
                });
            }
        }, 200);
    }

    /**
     * Hides the keyboard using the decor view's window token, so it works whichever view has
     * focus; a null manager is ignored.
     */
    public static void closeKeybord(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(
                    activity.getWindow().getDecorView().getWindowToken(), 0);
        }
    }


    /**
     * On confirmation, hides the history section, empties the list, and saves the empty list to
     * preferences.
     */
    private void showDeleteDialog() {
        BchMaterialDialog.getInstance().create(this)
                .content("确认删除全部历史记录？")
                .positiveText("确定")
                .negativeText("取消")
                .onPositive(new BchMaterialDialog.BchSingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog) {
                        linHistory.setVisibility(View.GONE);
                        mDiseaseList.clear();
                        setHistoryList(mDiseaseList, 1);
                    }
                })
                .show();
    }

    @Override
    public void onStartLoading() {
        showLoading();
    }

    @Override
    public void onStopLoading() {
        stopLoading();
    }

    /**
     * A null result is ignored and the previous rows stay; an empty result hides the list.
     */
    @Override
    public void setData(List<PrescriptionTemplateListBean> prescriptionTemplateListBeans) {
        if (prescriptionTemplateListBeans != null) {

            templates.clear();
            templates.addAll(prescriptionTemplateListBeans);
            mPrescriptionTemplateListAdapter.notifyDataSetChanged();

            if (templates.isEmpty()) {
                mContentPtrrv.setVisibility(View.GONE);
            } else {
                mContentPtrrv.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The position is not used; the current search is reloaded so the list matches the server.
     */
    @Override
    public void setDeletePresTemplateSuccess(int mPosition) {
        presenter.loadData(templateType, mContentKey);
    }

    public void searchPresTempData() {
        presenter.loadData(templateType, mContentKey);
    }

    @Override
    public void onReceivedTemplateCreateEntrance(List<TemplateCreateEntranceBean> presTempUrlBeanList) {
    }

    /**
     * Applies a template to the current prescription; a template with a null drug list does
     * nothing.
     */
    private void usePresTemp(PrescriptionTemplateListBean template) {
        if (template.getDrugs() == null) {
            return;
        }

        // 模板包含齐鲁药品且机构类型不是 1 或 2 时，提示模板药品不可用
        if (CollectionUtils.exists(template.getDrugs(), SelectDrugsBean::isQiLuMedicine)) {
            int userType = CommonSharePreference.get("doctor_organization_type", 0);
            if (userType != 1 && userType != 2) {
                DefineStringHelper.getInstance().loadDefineString(PresTempSearchActivity.this, "ft_templ_drug_failure_msg", new DefineStringHelper.OnDefineStringCallback() {
                    @Override
                    public void onSuccess(boolean isOnline, String defineValue) {
                        if (TextUtils.isEmpty(defineValue)) {
                            return;
                        }
                        DoctorDialogUtils.showOkDialog(PresTempSearchActivity.this, defineValue, dialog -> {

                        });
                    }

                    @Override
                    public void onError(String msg) {

                    }
                });
                return;
            }
        }


        // Only template drugs with a non-zero status are carried over.
        List<SelectDrugsBean> mSelectUseDrugsBeanList = new ArrayList<>();
        for (int i = 0; i < template.getDrugs().size(); i++) {
            SelectDrugsBean mSelectUseDrugs = template.getDrugs().get(i);
            if (mSelectUseDrugs.getStatus() != 0) {
                mSelectUseDrugsBeanList.add(mSelectUseDrugs);
            }
        }
        List<SelectDrugsBean> mDrugsBeanList;
        if (TextUtils.isEmpty(drugs)) {
            return;
        }

        // Parses the prescription's current drugs into a fresh list, so the merges below change
        // only this local copy.
        mDrugsBeanList = gson.fromJson(drugs,
                new TypeToken<List<SelectDrugsBean>>() {
                }.getType());
        // With no current drugs, the template's drugs are posted as they are.
        if (mDrugsBeanList.size() == 0) {
            EventBus.getDefault().post(new UsePresTempDrugsEvent(mSelectUseDrugsBeanList, template.getTemplateType()));
            //模板使用完后销毁模板列表页面
            FinishActivityManager.getManager().finishActivity(PrescriptionTemplateListActivity.class);
            finish();
        } else {
            // Collects template drugs whose code equals a current drug's code; for example,
            // current [A, B] and template [B, C] give repeats [B], and a code present twice in the
            // current list adds its template drug twice.
            List<SelectDrugsBean> mRepeatList = new ArrayList<>();
            for (int i = 0; i < mDrugsBeanList.size(); i++) {
                SelectDrugsBean mDrugsBean = mDrugsBeanList.get(i);
                for (int j = 0; j < mSelectUseDrugsBeanList.size(); j++) {
                    SelectDrugsBean mSelectUseDrugs = mSelectUseDrugsBeanList.get(j);
                    if (mDrugsBean.getCode().equals(mSelectUseDrugs.getCode())) {
                        mRepeatList.add(mSelectUseDrugs);
                    }
                }
            }
            if (mRepeatList.size() > 0) {
                // The dialog is posted 20 ms later on the activity handler rather than shown
                // inside the click callback.
                mActivityHandler.postDelayed(() -> showSelectDrugsDialog(mRepeatList, mSelectUseDrugsBeanList, mDrugsBeanList,
                        template.getTemplateType()), 20);

            } else {
                // With no overlap, the result is the current drugs followed by the template drugs.
                mDrugsBeanList.addAll(mSelectUseDrugsBeanList);
                EventBus.getDefault().post(new UsePresTempDrugsEvent(mDrugsBeanList, template.getTemplateType()));
                FinishActivityManager.getManager().finishActivity(PrescriptionTemplateListActivity.class);
                finish();
            }
        }
    }

    private void showSelectDrugsDialog(List<SelectDrugsBean> mRepeatList, List<SelectDrugsBean> mSelectUseDrugsBeanList
            , List<SelectDrugsBean> mDrugsBeanList, int templateType) {
        // Dialog listing the repeated drugs, with continue and cancel actions.
        CustomDialog mSelectPresTempDrugsDialog = new CustomDialog(getActivity(), R.layout.view_select_pres_temp_drugs_source,
                new int[]{R.id.recycler_select_drugs, R.id.tv_cancel, R.id.tv_continue_to_use}, 0, false, false, false, Gravity.CENTER);
        if (!mSelectPresTempDrugsDialog.isShowing()) {
            mSelectPresTempDrugsDialog.show();
        }
        RecyclerView mRecyclerView = (RecyclerView) mSelectPresTempDrugsDialog.getViews().get(0);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(new SelectDrugsListAdapter(mRepeatList));

        mSelectPresTempDrugsDialog.setOnDialogItemClickListener(new CustomDialog.OnCustomDialogItemClickListener() {
            @Override
            public void OnCustomDialogItemClick(CustomDialog dialog, View views) {
                switch (views.getId()) {
                    case R.id.tv_continue_to_use: // 继续使用
                        // removeAll matches through SelectDrugsBean.equals, comparing the template
                        // objects in mRepeatList with the parsed prescription entries; whatever is
                        // removed, the template drugs are then appended after the remaining
                        // current drugs.
                        mDrugsBeanList.removeAll(mRepeatList);
                        mDrugsBeanList.addAll(mSelectUseDrugsBeanList);
                        EventBus.getDefault().post(new UsePresTempDrugsEvent(mDrugsBeanList, templateType));
                        FinishActivityManager.getManager().finishActivity(PrescriptionTemplateListActivity.class);
                        finish();
                        mSelectPresTempDrugsDialog.dismiss();
                        break;
                    // Cancel only closes the dialog; nothing is posted and this screen stays open.
                    case R.id.tv_cancel: // 取消
                        mSelectPresTempDrugsDialog.dismiss();
                        break;
                }
            }
        });
    }

    /**
     * Returns this activity for the dialog helpers that take an Activity.
     */
    @Override
    public Activity getActivity() {
        return this;
    }
}
