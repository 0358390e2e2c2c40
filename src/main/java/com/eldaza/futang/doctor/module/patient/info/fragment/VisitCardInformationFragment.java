/*
 * Shows one patient's visit-card details: newInstance stores an id in the arguments, onCreateView
 * binds the views, and initView hands that id to a patient-info presenter, which reports back
 * through setDateInfo. The fragment is both the presenter's view and the target of its result, so
 * the presenter is attached before it is asked for data. The ID numbers of the patient and of the
 * parent are masked before they are shown.
 */
package com.eldaza.futang.doctor.module.patient.info.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.common.DbDataTransformer;
import com.eldaza.futang.doctor.module.patient.info.APatientInfoPresenter;
import com.eldaza.futang.doctor.module.patient.info.PatientInfoBean;
import com.eldaza.futang.doctor.module.patient.info.PatientInfoPresenterImpl;
import com.eldaza.futang.doctor.module.patient.info.view.IPatientInfoView;

public class VisitCardInformationFragment extends Fragment implements IPatientInfoView {
    /**
     * Id read from the "id" argument and sent to the presenter as the lookup key.
     */
    private String medCardInfo;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_mcid)
    TextView tvMcid;
    @BindView(R.id.tv_medical_id)
    TextView tvMedicalId;
    @BindView(R.id.tv_card_type)
    TextView tvCardType;
    @BindView(R.id.tv_id_card)
    TextView tvIdCard;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.tv_region)
    TextView tvRegion;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_parent_name)
    TextView tvParentName;
    @BindView(R.id.tv_parent_phone)
    TextView tvParentPhone;
    @BindView(R.id.tv_parent_card)
    TextView tvParentCard;

    private APatientInfoPresenter mAPatientInfoPresenter;

    public VisitCardInformationFragment() {
    }

    /**
     * Puts the id under the "id" key, which initView reads; a fragment created any other way has
     * no arguments, and initView fails on getArguments().
     */
    public static VisitCardInformationFragment newInstance(String id) {
        Bundle args = new Bundle();
        args.putString("id", id);
        VisitCardInformationFragment fragment = new VisitCardInformationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_visit_card_information, container, false);
        // Binding has to happen before initView, because a reply reaching setDateInfo writes into
        // these bound TextViews.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        medCardInfo = getArguments().getString("id");
        mAPatientInfoPresenter = new PatientInfoPresenterImpl();
        // Attaching first gives the presenter a view to report to before onCreate and the request
        // run; onCreate gets null because nothing is being restored.
        mAPatientInfoPresenter.attach(this);
        mAPatientInfoPresenter.onCreate(null);

        mAPatientInfoPresenter.getDateInfo(medCardInfo);

    }

    /**
     * Fills each field from the bean; a null bean leaves the whole view untouched.
     */
    @Override
    public void setDateInfo(PatientInfoBean patientInfoBean) {
        if (patientInfoBean==null){
            return;
        }

        tvName.setText(patientInfoBean.getName());
        tvSex.setText(DbDataTransformer.getGender(patientInfoBean.getGender()));
        tvMcid.setText(patientInfoBean.getMcid());
        tvMedicalId.setText(patientInfoBean.getMiid());
        // The card type is always this fixed label and is never read from the bean.
        tvCardType.setText("身份证");
        String idCardId = patientInfoBean.getIdCardId();
        // Keeps all but the last four characters and replaces those with four asterisks, e.g.
        // "123456789" becomes "12345****"; an empty value, or one of four characters or fewer,
        // leaves the field as it was.
        if (!TextUtils.isEmpty(idCardId) && idCardId.length()>4){
            tvIdCard.setText(idCardId.substring(0, idCardId.length() - 4) + "****");
        }
        tvBirthday.setText(patientInfoBean.getBirthDate());
        // Province and city are joined with no separator.
        tvRegion.setText(patientInfoBean.getProvince() + patientInfoBean.getCity());
        tvAddress.setText(patientInfoBean.getAddress());
        tvParentName.setText(patientInfoBean.getParentName());
        tvParentPhone.setText(patientInfoBean.getParentPhone());
        String parentIdCardId = patientInfoBean.getParentIdCardId();
        if (!TextUtils.isEmpty(parentIdCardId) && parentIdCardId.length()>4){
            tvParentCard.setText(parentIdCardId.substring(0, parentIdCardId.length() - 4) + "****");
        }
    }
}
