/*
 * Shows and edits the drug list and the diagnosis of one draft, whose id arrives as the draftId
 * argument. On every resume, and after every successful quantity save, the fragment asks the
 * presenter to query the draft. getGoodsListSuccess then rebuilds the local list and the adapter
 * from the first entry of type 1. Quantity buttons and template drugs posted over EventBus change
 * that shared list in place. The whole SelectAllBean is then sent back through the presenter as
 * JSON. Editing an item, adding drugs and picking a diagnosis open Flutter pages, but only once
 * onProcessUpdated has supplied processInfo. The picked diagnosis comes back through
 * onDiagnosisUpdated.
 */
package com.eldaza.futang.doctor.module.facingeachother.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.zq.mobile.common.storage.CommonSharePreference;

import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.base.BaseFragment;
import com.eldaza.futang.doctor.common.dialog.BchMaterialDialog;
import com.eldaza.futang.doctor.module.facingeachother.adapter.SelectDrugsAdapter;
import com.eldaza.futang.doctor.module.facingeachother.bean.QueryFacedDoctorProcessBean;
import com.eldaza.futang.doctor.module.facingeachother.bean.SelectAllBean;
import com.eldaza.futang.doctor.module.facingeachother.bean.SelectDrugsBean;
import com.eldaza.futang.doctor.module.facingeachother.event.SelectListSizeEvent;
import com.eldaza.futang.doctor.module.facingeachother.persenter.ASelectFragmentTypePresenter;
import com.eldaza.futang.doctor.module.facingeachother.persenter.SelectFragmentTypePresenterImpl;
import com.eldaza.futang.doctor.module.facingeachother.view.ISelectFragmentTypeView;
import com.eldaza.futang.doctor.module.template.event.UsePresTempDrugsEvent;
import com.eldaza.futang.doctor.utils.DoctorDialogUtils;
import com.google.gson.Gson;
import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.FlutterBoostRouteOptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SelectDrugsFragment extends BaseFragment implements ISelectFragmentTypeView {
    /**
     * Argument key that newInstance writes and initViews reads back.
     */
    private static final String DRAFT_ID = "draftId";

    @BindView(R.id.edit_patient_diagnosis)
    EditText mEditPatientDiagnosis;

    @BindView(R.id.select_drugs_recyclerView)
    RecyclerView mSelectDrugsRecyclerView;

    @BindView(R.id.tv_diagnosis_tips)
    TextView diagnosisTipsTv;

    private ASelectFragmentTypePresenter mASelectFragmentTypePresenter;
    private String mDraftId;
    private SelectAllBean mSelectAllBean;
    private SelectDrugsAdapter mSelectDrugsAdapter;
    /**
     * Adapter positions index straight into this list. The quantity buttons mutate its beans in
     * place, and updateFacedDraft sends it as the drug list.
     */
    private List<SelectDrugsBean> mSelectDrugsBeanList = new ArrayList<SelectDrugsBean>();
    /**
     * Entry type this fragment loads from a draft query. Type 1 also always supplies the
     * diagnosis, whatever this value is.
     */
    private int mPrescType = 1;
    private Gson gson = new Gson();
    /**
     * Null until a type-1 entry with a non-empty code is loaded or onDiagnosisUpdated supplies
     * one. A later empty code from the server does not clear it.
     */
    private String diagnosisCode;
    /**
     * Null until onProcessUpdated runs. Every Flutter navigation in this fragment checks it first.
     */
    private QueryFacedDoctorProcessBean processInfo;
    protected Handler mActivityHandler = new Handler(Looper.getMainLooper());

    public SelectDrugsFragment() {
    }

    /**
     * The draft id travels in the arguments Bundle, so it survives the framework recreating the
     * fragment.
     */
    public static SelectDrugsFragment newInstance(String draftId) {
        Bundle args = new Bundle();
        args.putString(DRAFT_ID, draftId);
        SelectDrugsFragment fragment = new SelectDrugsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activitty_select_drugs, container, false);
        ButterKnife.bind(this, view);
        // The view can be created again while the fragment lives on. Unregistering only happens in
        // onDestroy, and EventBus rejects a second register of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initViews();
        return view;
    }

    public void initViews() {
        // Without arguments, getArguments() is null and the exception is swallowed. mDraftId then
        // stays null for every query and save.
        try {
            mDraftId = getArguments().getString(DRAFT_ID);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // P层
        mASelectFragmentTypePresenter = new SelectFragmentTypePresenterImpl();
        mASelectFragmentTypePresenter.attach(this);
        // The presenter exists only from here on. onResume and updateGoodsSuccess therefore check
        // it before querying.
        mASelectFragmentTypePresenter.onCreate(null);
        // adapter
        mSelectDrugsRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mSelectDrugsAdapter = new SelectDrugsAdapter();
        mSelectDrugsRecyclerView.setAdapter(mSelectDrugsAdapter);

        // Position indexes mSelectDrugsBeanList, which is the list last given to the adapter.
        // Taps before onProcessUpdated has set processInfo are ignored.
        mSelectDrugsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (processInfo == null) {
                    return;
                }

                HashMap<String, Object> args = new HashMap<>();
                // The tapped item goes over as a map, with edit mode on and the draft id from
                // processInfo rather than mDraftId.
                args.put("medicineInfo", mSelectDrugsBeanList.get(position).toMap());
                args.put("medicineSource", mSelectDrugsBeanList.get(position).getDrugSource());
                args.put("isEditMode", true);
                args.put("serviceId", "16");
                args.put("draftId", processInfo.getDraftId());
                FlutterBoost.instance().open(
                        new FlutterBoostRouteOptions.Builder()
                                .pageName("flutter_medicine_usage_add")
                                .arguments(args).build());
            }
        });

        mSelectDrugsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                final SelectDrugsBean bean = mSelectDrugsBeanList.get(position);
                int num = bean.getQuantity();
                // The bean is changed in place and the whole list is saved at once. Example:
                // quantity 3 plus remove gives 2 and saves. Quantity 1 plus remove asks first.
                // Confirming sets 0 and saves, and cancelling leaves 1 untouched.
                switch (view.getId()) {
                    case R.id.image_select_drugs_goods_add:
                        bean.setQuantity(num + 1);
                        updateFacedDraft();
                        break;
                    case R.id.image_select_drugs_goods_remove:
                        if (num == 1) {
                            DoctorDialogUtils.showOkAndCancelDialog(getActivity(), "取消", "确定", "确定要删除该药品？",
                                    new BchMaterialDialog.BchSingleButtonCallback() {
                                        @Override
                                        public void onClick(MaterialDialog dialog) {
                                            bean.setQuantity(0);
                                            updateFacedDraft();
                                        }
                                    });
                        } else {
                            bean.setQuantity(num - 1);
                            updateFacedDraft();
                        }
                        break;
                    default:
                        break;
                }
            }
        });

        mEditPatientDiagnosis.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit is cached under the draft id. getGoodsListSuccess can then restore
                // the text when the loaded entry has no diagnosis.
                CommonSharePreference.set(mDraftId, s.toString().trim());
            }
        });
    }

    // 更新草稿库
    private void updateFacedDraft() {
        // Needs an earlier query that found a matching entry, because only getGoodsListSuccess
        // sets mSelectAllBean. Its other fields are sent unchanged with the new drug list.
        mSelectAllBean.setDrugs(mSelectDrugsBeanList);
        mASelectFragmentTypePresenter.updateGoodsNum(mDraftId, gson.toJson(mSelectAllBean));
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mASelectFragmentTypePresenter != null) {
            // Reloads on each return to the screen, so changes made on the Flutter pages opened
            // from here show up.
            mASelectFragmentTypePresenter.queryGoodsList(mDraftId);
        }
    }

    @OnClick({R.id.lin_add_drugs, R.id.ll_diagnosis_box})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lin_add_drugs:
                // Needs both the draft id and processInfo, otherwise the tap is ignored. The codes
                // of the items already listed go along, so the picker knows what is already
                // chosen.
                if (!TextUtils.isEmpty(mDraftId) && this.processInfo != null) {
                    List<String> selectedMedicineIds = new ArrayList<>();
                    for (SelectDrugsBean mSelectDrugsBean : mSelectDrugsBeanList) {
                        selectedMedicineIds.add(mSelectDrugsBean.getCode());
                    }

                    HashMap<String, Object> args = new HashMap<>();
                    args.put("medicineSource", processInfo.getAvailableMedicineSourceCode());
                    args.put("serviceId", "16");
                    args.put("selectedMedicineIds", selectedMedicineIds);
                    args.put("draftId", processInfo.getDraftId());
                    FlutterBoost.instance().open(
                            new FlutterBoostRouteOptions.Builder()
                                    .pageName("flutter_mixed_medicines_choose")
                                    .arguments(args).build());
                }
                break;
            case R.id.ll_diagnosis_box:
                // Opens only in the mode where onProcessUpdated hides the text field and shows the
                // tips view.
                if (this.processInfo != null && this.processInfo.drugTypeEnable == 1) {
                    FlutterBoost.instance().open(
                            new FlutterBoostRouteOptions.Builder()
                                    .pageName("flutter_diagnostic_result")
                                    .build());
                }
                break;
            default:
                break;
        }
    }

    public int getListSize() {
        return mSelectDrugsBeanList.size();
    }

    /**
     * Reads the edit text even while it is hidden. In picker mode onDiagnosisUpdated writes the
     * picked name there, so this returns that name.
     */
    public String getPatientDiagnosis() {
        return mEditPatientDiagnosis.getText().toString().trim();
    }

    public String getDiagnosisCode() {
        return diagnosisCode;
    }

    /**
     * Null before the first matching query. It is the same object updateFacedDraft fills and
     * sends.
     */
    public SelectAllBean getSelectAllBeans() {
        return mSelectAllBean;
    }

    /**
     * A null list leaves everything as it was. Otherwise the local list is cleared and only the
     * first entry whose type equals mPrescType is loaded. If none matches, the list stays empty
     * and the adapter is emptied too, but mSelectAllBean keeps its old value.
     */
    @Override
    public void getGoodsListSuccess (List<SelectAllBean> selectAllBeanList) {
        if (selectAllBeanList != null) {
            mSelectDrugsBeanList.clear();
            mSelectDrugsAdapter.replaceData(mSelectDrugsBeanList);
            for (int i = 0; i < selectAllBeanList.size(); i++) {
                SelectAllBean selectAllBean = selectAllBeanList.get(i);
                // The type-1 entry sets the diagnosis text and the tips view even when mPrescType
                // is another type.
                if (selectAllBean.getPrescType() == 1) {
                    if (!TextUtils.isEmpty(selectAllBean.getDiagnose())) {
                        mEditPatientDiagnosis.setText(selectAllBean.getDiagnose());
                        diagnosisTipsTv.setText(mEditPatientDiagnosis.getText());
                    }
                    if (!TextUtils.isEmpty(selectAllBean.getDiagnosisCode())) {
                        diagnosisCode = selectAllBean.getDiagnosisCode();
                    }
                }
                // Example: for the result [type 2, type 1], type 2 is skipped. At type 1 both
                // branches run: the diagnosis is set, the drugs are loaded, and the loop stops.
                if (selectAllBean.getPrescType() == mPrescType) {
                    mSelectAllBean = selectAllBean;
                    mSelectDrugsBeanList.addAll(selectAllBean.getDrugs());
                    mSelectDrugsAdapter.replaceData(mSelectDrugsBeanList);
                    // Posted only when a matching entry was found. An empty or unmatched result
                    // clears the list without any event.
                    EventBus.getDefault().post(new SelectListSizeEvent());
                    if (!TextUtils.isEmpty(mSelectAllBean.getDiagnose())) {
                        mEditPatientDiagnosis.setText(mSelectAllBean.getDiagnose());
                    } else {
                        // Falls back to the text the TextWatcher cached for this draft. Each
                        // setText here also fires the watcher, which rewrites that cache with the
                        // shown text.
                        mEditPatientDiagnosis.setText(CommonSharePreference.get(mDraftId, ""));
                    }
                    // Puts the cursor after the loaded text.
                    mEditPatientDiagnosis.setSelection(mEditPatientDiagnosis.getText().toString().length());
                    break;
                }
            }
        }
    }

    @Override
    public void onStartLoading() {
        showBaseLoading();
    }
    @Override
    public void onStopLoading() {
        stopBaseLoading();
    }

    @Override
    public void updateGoodsSuccess() {
        // Each successful save triggers a fresh query. The shown items and quantities then come
        // from the reloaded draft, not from the local edits.
        if (mASelectFragmentTypePresenter != null) {
            mASelectFragmentTypePresenter.queryGoodsList(mDraftId);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void usePresTempDrugsEvent(UsePresTempDrugsEvent event) {
        // A template replaces the whole list, shows it, then saves it. Like the buttons, this
        // needs mSelectAllBean from an earlier query.
        if (event != null && event.drugs != null) {
            mSelectDrugsBeanList.clear();
            mSelectDrugsBeanList.addAll(event.drugs);
            mSelectDrugsAdapter.replaceData(mSelectDrugsBeanList);
            updateFacedDraft();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the guarded register in onCreateView. The subscription spans the fragment's
        // life, not just its view's.
        EventBus.getDefault().unregister(this);
    }

    public void onProcessUpdated(QueryFacedDoctorProcessBean processInfo) {
        this.processInfo = processInfo;
        // drugTypeEnable 1 selects picker mode, with the text field hidden and the tips shown. Any
        // other value selects free text. processInfo must not be null.
        if (processInfo.drugTypeEnable == 1) {
            mEditPatientDiagnosis.setVisibility(View.GONE);
            diagnosisTipsTv.setVisibility(View.VISIBLE);
        } else {
            mEditPatientDiagnosis.setVisibility(View.VISIBLE);
            diagnosisTipsTv.setVisibility(View.GONE);
        }
    }
    public void onDiagnosisUpdated(HashMap<String, Object> newTips) {
        // Expects String values under name and code. Setting the text fires the TextWatcher, so
        // the picked name is also cached for the draft.
        mEditPatientDiagnosis.setText((String) newTips.get("name"));
        diagnosisTipsTv.setText(mEditPatientDiagnosis.getText());
        diagnosisCode = (String) newTips.get("code");
    }
}
