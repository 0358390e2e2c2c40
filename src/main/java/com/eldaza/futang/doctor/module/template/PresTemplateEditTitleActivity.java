/*
 * Lets the user edit a prescription template title and suggests disease names that contain the
 * typed text. initViews fills the field from the "presTitle" extra, attaches the presenter and
 * asks it for department diseases. The presenter hands them back through setDeptDiseaseLists,
 * which fills the master list with entries deduplicated by name. A TextWatcher rebuilds the
 * suggestion list from that master list after every edit, and tapping a suggestion copies its name
 * into the field. Confirm returns the trimmed text under "setTitleString" with result code 10001.
 */
package com.eldaza.futang.doctor.module.template;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.weight.CommonTitleView;
import com.eldaza.futang.doctor.module.mine.entity.DeptDiseaseBean;
import com.eldaza.futang.doctor.module.template.adapter.PresTempSelectDisListAdapter;
import com.eldaza.futang.doctor.module.template.presenter.APresTempEditTitlePresenter;
import com.eldaza.futang.doctor.module.template.presenter.PresTempEditTitlePresenterImpl;
import com.eldaza.futang.doctor.module.template.view.IPresTempEditTitleView;

import java.util.ArrayList;
import java.util.List;

public class PresTemplateEditTitleActivity extends BchBaseActivity implements
        IPresTempEditTitleView {
    @BindView(R.id.commonTitleView)
    CommonTitleView mTemplateListTitleView;
    @BindView(R.id.edit_pres_temp_name)
    EditText mEditPresTempName;
    @BindView(R.id.pres_temp_dis_recyclerView)
    RecyclerView mPresTempDisRecyclerView;
    private PresTempSelectDisListAdapter mPrescriptionTemplateDisListAdapter;
    /**
     * Master list of all diseases, replaced only by setDeptDiseaseLists and never shown directly.
     */
    private List<DeptDiseaseBean.DiseasesBean> mDeptDiseaseBeanList = new ArrayList<>();
    /**
     * Filtered subset that the adapter displays; the adapter is given this same instance, so it is
     * cleared and refilled in place rather than reassigned.
     */
    private List<DeptDiseaseBean.DiseasesBean> mDeptDiseaseSelectList = new ArrayList<>();
    private APresTempEditTitlePresenter mAPresTempEditTitlePresenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prescription_template_edit_title);
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    public void initViews() {
        // The text is set before the TextWatcher is registered below, so the initial title does
        // not trigger filtering.
        mEditPresTempName.setText(getIntent().getStringExtra("presTitle"));
        // Puts the cursor at the length of the trimmed text, which is the end of the field when
        // the text has no surrounding whitespace.
        mEditPresTempName.setSelection(mEditPresTempName.getText().toString().trim().length());
        mAPresTempEditTitlePresenter = new PresTempEditTitlePresenterImpl();
        mAPresTempEditTitlePresenter.attach(this);
        mAPresTempEditTitlePresenter.onCreate(null);
        // The diseases arrive later through setDeptDiseaseLists.
        mAPresTempEditTitlePresenter.getDeptDiseases();
        mPrescriptionTemplateDisListAdapter = new PresTempSelectDisListAdapter(mDeptDiseaseSelectList);
        mPresTempDisRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mPresTempDisRecyclerView.setAdapter(mPrescriptionTemplateDisListAdapter);
        mPrescriptionTemplateDisListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Setting the text fires afterTextChanged, which filters again on the chosen name,
                // so the list narrows to entries containing it.
                mEditPresTempName.setText(mDeptDiseaseSelectList.get(position).getName());
                mEditPresTempName.setSelection(mEditPresTempName.getText().toString().trim().length());
            }
        });
        mEditPresTempName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty or whitespace-only input leaves the suggestion list empty.
                mDeptDiseaseSelectList.clear();
                String searchStr = s.toString().trim();
                if (!TextUtils.isEmpty(searchStr)) {
                    for (int i = 0; i < mDeptDiseaseBeanList.size(); i++) {
                        DeptDiseaseBean.DiseasesBean bean = mDeptDiseaseBeanList.get(i);
                        // Every master entry gets the current key, whether it matches or not.
                        bean.setSearchKey(searchStr);
                        // A plain case-sensitive substring match: typing "flu" keeps "Influenza"
                        // but not "FLU".
                        if (bean.getName().contains(searchStr)) {
                            mDeptDiseaseSelectList.add(bean);
                        }
                    }
                }
                if (mPrescriptionTemplateDisListAdapter != null) {
                    mPrescriptionTemplateDisListAdapter.notifyDataSetChanged();
                }

            }
        });

    }

    @Override
    public Activity getActivity() {
        return this;
    }


    @OnClick(R.id.tv_confirm)
    public void onClick(View view) {
        if (view.getId() == R.id.tv_confirm) {
            Intent intent = new Intent();
            intent.putExtra("setTitleString", mEditPresTempName.getText().toString().trim());
            setResult(10001, intent);
            finish();
        }
    }

    /**
     * A null list is ignored and the previous master list is kept. Entries are deduplicated by
     * name and the first occurrence is kept: for [A, B, A2] where A2 has the same name as A, the
     * result is [A, B].
     */
    @Override
    public void setDeptDiseaseLists(List<DeptDiseaseBean.DiseasesBean> list) {
        if (list == null) {
            return;
        }
        List<DeptDiseaseBean.DiseasesBean> newList = new ArrayList<>();
        for (DeptDiseaseBean.DiseasesBean item : list) {
            if (!contains(newList, item)) {
                newList.add(item);
            }
        }
        mDeptDiseaseBeanList.clear();
        mDeptDiseaseBeanList.addAll(newList);

    }

    /**
     * Matches by name equality only, scanning linearly, so the deduplication above is quadratic in
     * list size.
     */
    private boolean contains(List<DeptDiseaseBean.DiseasesBean> list,
                             DeptDiseaseBean.DiseasesBean diseasesBean) {
        for (DeptDiseaseBean.DiseasesBean deptDiseaseBean : list) {
            if (deptDiseaseBean.getName().equals(diseasesBean.getName())) {
                return true;
            }
        }
        return false;
    }

}
