/*
 * Shows the details of one prescription record, loaded by the id passed as the int extra "act_id"
 * (0 if absent). A second extra, "type", chooses the layout. With type 2, the two info sections
 * and the signature row are hidden, the price row is shown and NourishmentInfoAdapter lists the
 * items. Any other value shows those sections, makes the price row invisible and uses
 * DragInfoAdapter. Both adapters share infoList, which setHistoryInfoBeanData refills before
 * notifying the adapter that was built. The presenter is attached and asked for loadRecipeData
 * only after the adapter is set up.
 */
package com.eldaza.futang.doctor.module.facingeachother;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.module.facingeachother.adapter.DragInfoAdapter;
import com.eldaza.futang.doctor.module.facingeachother.adapter.NourishmentInfoAdapter;
import com.eldaza.futang.doctor.module.facingeachother.bean.PrescriptionHistoryBean;
import com.eldaza.futang.doctor.module.facingeachother.bean.PrescriptionHistoryInfoBean;
import com.eldaza.futang.doctor.module.facingeachother.persenter.APrescriptionHistoryPresenter;
import com.eldaza.futang.doctor.module.facingeachother.persenter.PrescriptionHistoryPresenterImpl;
import com.eldaza.futang.doctor.module.facingeachother.view.IPrescriptionHistoryView;

import java.util.ArrayList;
import java.util.List;

public class PrescriptionHistoryInfoActivity extends BchBaseActivity implements IPrescriptionHistoryView {

    @BindView(R.id.lin_drugs_info1)
    LinearLayout linDrugsInfo1;
    @BindView(R.id.tv_presc_info_orderId)
    TextView tvPrescInfoOrderId;
    @BindView(R.id.tv_presc_info_data)
    TextView tvPrescInfoData;
    @BindView(R.id.tv_presc_info_name)
    TextView tvPrescInfoName;
    @BindView(R.id.tv_presc_info_sex)
    TextView tvPrescInfoSex;
    @BindView(R.id.tv_presc_info_age)
    TextView tvPrescInfoAge;
    @BindView(R.id.tv_presc_info_phone)
    TextView tvPrescInfoPhone;
    @BindView(R.id.tv_presc_info_dept)
    TextView tvPrescInfoDept;
    @BindView(R.id.tv_presc_info_doctor_name)
    TextView tvPrescInfoDoctorName;
    @BindView(R.id.lin_drugs_info2)
    LinearLayout linDrugsInfo2;
    @BindView(R.id.tv_presc_info_diagnosis)
    TextView tvPrescInfoDiagnosis;
    @BindView(R.id.tv_doctor_diagnosisSignature)
    ImageView tvDoctorDiagnosisSignature;
    @BindView(R.id.dragsInfoRv)
    RecyclerView dragsInfoRv;
    @BindView(R.id.lin_doctor_diagnosisSignature)
    LinearLayout linDoctorDiagnosisSignature;
    @BindView(R.id.tv_type_name)
    TextView tvTypeName;
    @BindView(R.id.iv_doctor_drag_signature)
    ImageView dragSignatureIv;
    @BindView(R.id.priceLayout)
    ViewGroup priceLayout;
    @BindView(R.id.totalPriceTv)
    TextView totalPriceTv;

    private APrescriptionHistoryPresenter mAPrescriptionHistoryPresenter;

    private DragInfoAdapter dragInfoAdapter;
    private NourishmentInfoAdapter nourishmentInfoAdapter;
    /**
     * Holds the "act_id" extra and is sent to the presenter's loadRecipeData.
     */
    private int recipeId;
    /**
     * One list shared by whichever adapter initViews creates, and refilled in place by
     * setHistoryInfoBeanData.
     */
    private List<PrescriptionHistoryInfoBean.SingleRecipesDTO> infoList = new ArrayList<>();
    /**
     * Read once from the intent; setHistoryInfoBeanData branches on the same value, so it notifies
     * the adapter that initViews built, and the other adapter field stays null.
     */
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prescription_history_info);
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    public void initViews() {
        recipeId = getIntent().getIntExtra("act_id", 0);
        type = getIntent().getIntExtra("type", 0);

        // The layout manager reports that it cannot scroll vertically, which turns off the
        // recycler's own vertical scrolling.
        dragsInfoRv.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        if (type == 2) {
            linDrugsInfo1.setVisibility(View.GONE);
            linDrugsInfo2.setVisibility(View.GONE);
            linDoctorDiagnosisSignature.setVisibility(View.GONE);
            tvTypeName.setText("营养品信息");
            // The price row is shown only on this branch, where setHistoryInfoBeanData also fills
            // totalPriceTv.
            priceLayout.setVisibility(View.VISIBLE);
            nourishmentInfoAdapter = new NourishmentInfoAdapter(infoList);
            dragsInfoRv.setAdapter(nourishmentInfoAdapter);
        } else {
            linDrugsInfo1.setVisibility(View.VISIBLE);
            linDrugsInfo2.setVisibility(View.VISIBLE);
            linDoctorDiagnosisSignature.setVisibility(View.VISIBLE);
            tvTypeName.setText("药品信息");
            // INVISIBLE hides the price row but, unlike GONE, keeps the space it takes in the
            // layout.
            priceLayout.setVisibility(View.INVISIBLE);
            dragInfoAdapter = new DragInfoAdapter(infoList);
            dragsInfoRv.setAdapter(dragInfoAdapter);
        }

        mAPrescriptionHistoryPresenter = new PrescriptionHistoryPresenterImpl();
        mAPrescriptionHistoryPresenter.attach(this);
        mAPrescriptionHistoryPresenter.onCreate(null);
        // Loading starts last, after the adapter for the chosen type already exists.
        mAPrescriptionHistoryPresenter.loadRecipeData(recipeId);
    }

    @Override
    public void setData(List<PrescriptionHistoryBean> prescriptionHistoryBeans) {
    }

    @Override
    public void setHistoryInfoBeanData(PrescriptionHistoryInfoBean data) {
        // A null record leaves every view as the layout set it.
        if (data==null){
            return;
        }
        tvPrescInfoOrderId.setText(String.valueOf(data.getRecipeId()));
        tvPrescInfoData.setText(data.getDateTime());
        tvPrescInfoName.setText(data.getPatName());
        tvPrescInfoSex.setText(data.getGender());
        tvPrescInfoAge.setText(data.getAge());
        tvPrescInfoPhone.setText(data.getPhone());
        tvPrescInfoDept.setText(data.getDeptName());
        // Hospital name and doctor name are joined by two spaces in one text view.
        tvPrescInfoDoctorName.setText(data.getHospName() + "  " + data.getDoctorName());
        tvPrescInfoDiagnosis.setText(data.getDiagnosis());
        // The diagnosis signature is always loaded, but the drug signature only when its string is
        // non-empty; otherwise the image view keeps its layout content.
        Glide.with(this).load(data.getDiagnosisSignature()).into(tvDoctorDiagnosisSignature);
        if(!TextUtils.isEmpty(data.getDrugSignature())){
            Glide.with(this).load(data.getDrugSignature()).into(dragSignatureIv);
        }
        // Clearing first means a repeated call replaces the rows instead of appending to them.
        infoList.clear();
        infoList.addAll(data.getSingleRecipes());
        if (type == 2) {
            nourishmentInfoAdapter.notifyDataSetChanged();
            // The total amount gets a ¥ prefix.
            totalPriceTv.setText("¥"+data.getTotalAmount());
        } else {
            dragInfoAdapter.notifyDataSetChanged();
        }
    }

    /**
     * These refresh and placeholder callbacks do nothing on the detail screen, which has no
     * pull-to-refresh list.
     */
    @Override
    public void updateLoadTime() {

    }

    @Override
    public void showPlaceholder(Drawable icon, String text) {

    }

    @Override
    public void hidePlaceholder() {

    }

    @Override
    public void setLoadMore(boolean hasMore) {

    }

    @Override
    public void loadFinish() {

    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
