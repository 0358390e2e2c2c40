/*
 * Shows and edits the type-2 item list of one draft, with the same load, edit and save cycle as
 * the drug list. There is no diagnosis handling, no EventBus subscription and no loading
 * indicator. Each resume and each successful save query the draft through the presenter.
 * getGoodsListSuccess then rebuilds the list from the first type-2 entry. The plus and minus
 * buttons change a quantity in place and send the whole SelectAllBean back as JSON. Tapping an
 * item opens its URL in WebActivity. The add button asks the presenter to load a web URL for this
 * draft.
 */
package com.eldaza.futang.doctor.module.facingeachother.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.base.BaseFragment;
import com.eldaza.futang.doctor.common.dialog.BchMaterialDialog;
import com.eldaza.futang.doctor.module.facingeachother.adapter.SelectNutritionAdapter;
import com.eldaza.futang.doctor.module.facingeachother.bean.SelectAllBean;
import com.eldaza.futang.doctor.module.facingeachother.bean.SelectDrugsBean;
import com.eldaza.futang.doctor.module.facingeachother.event.SelectListSizeEvent;
import com.eldaza.futang.doctor.module.facingeachother.persenter.ASelectFragmentTypePresenter;
import com.eldaza.futang.doctor.module.facingeachother.persenter.SelectFragmentTypePresenterImpl;
import com.eldaza.futang.doctor.module.facingeachother.view.ISelectFragmentTypeView;
import com.eldaza.futang.doctor.module.web.WebActivity;
import com.eldaza.futang.doctor.utils.DoctorDialogUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SelectNutritionFragment extends BaseFragment implements ISelectFragmentTypeView {
    private static final String DRAFT_ID = "draftId";

    @BindView(R.id.select_nutrition_recyclerView)
    RecyclerView mSelectNutritionRecyclerView;

    private ASelectFragmentTypePresenter mASelectFragmentTypePresenter;
    private String mDraftId;
    private SelectAllBean mSelectAllBean;
    private SelectNutritionAdapter mSelectNutritionAdapter;
    /**
     * Adapter positions index into this list, and the buttons mutate its beans in place before the
     * save.
     */
    private List<SelectDrugsBean> mSelectNutritionBeanList = new ArrayList<SelectDrugsBean>();
    /**
     * Entry type picked from the draft query. The drug fragment uses 1.
     */
    private int mPrescType = 2;
    private Gson gson = new Gson();


    public SelectNutritionFragment() {
    }

    public static SelectNutritionFragment newInstance(String draftId) {
        Bundle args = new Bundle();
        args.putString(DRAFT_ID, draftId);
        SelectNutritionFragment fragment = new SelectNutritionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activitty_select_nutrition, container, false);
        ButterKnife.bind(this, view);
        initViews();
        return view;
    }

    public void initViews() {
        try {
            // Without arguments the exception is swallowed and mDraftId stays null.
            mDraftId = getArguments().getString(DRAFT_ID);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // P层
        mASelectFragmentTypePresenter = new SelectFragmentTypePresenterImpl();
        mASelectFragmentTypePresenter.attach(this);
        mASelectFragmentTypePresenter.onCreate(null);
        // adapter
        mSelectNutritionRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mSelectNutritionAdapter = new SelectNutritionAdapter();
        mSelectNutritionRecyclerView.setAdapter(mSelectNutritionAdapter);

        mSelectNutritionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped item's URL goes to WebActivity as the web_url extra.
                SelectDrugsBean bean = mSelectNutritionBeanList.get(position);
                Intent intent = new Intent(mActivity, WebActivity.class);
                intent.putExtra("web_url", bean.getUrl());
                mActivity.startActivity(intent);
            }
        });
        mSelectNutritionAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                final SelectDrugsBean bean = mSelectNutritionBeanList.get(position);
                int num = bean.getQuantity();
                // Example: quantity 2 plus remove gives 1 and saves. At 1, remove asks first, and
                // only confirming sets 0 and saves.
                switch (view.getId()) {
                    case R.id.image_select_nutrition_goods_add:
                        bean.setQuantity(num + 1);
                        updateFacedDraft();

                        break;
                    case R.id.image_select_nutrition_goods_remove:
                        if (num == 1) {
                            DoctorDialogUtils.showOkAndCancelDialog(getActivity(), "取消", "确定", "确定要删除该营养品？",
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
    }

    // 更新草稿库
    private void updateFacedDraft() {
        // Needs getGoodsListSuccess to have set mSelectAllBean from a type-2 entry first.
        mSelectAllBean.setDrugs(mSelectNutritionBeanList);
        mASelectFragmentTypePresenter.updateGoodsNum(mDraftId, gson.toJson(mSelectAllBean));
    }

    @OnClick(R.id.lin_add_nutrition)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lin_add_nutrition:
                // With no draft id the tap does nothing. 12 goes to the presenter as is, together
                // with the draft id.
                if (!TextUtils.isEmpty(mDraftId)) {
                    mASelectFragmentTypePresenter.loadWebUrl(12, mDraftId);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mASelectFragmentTypePresenter != null) {
            // Reloads on each return, so items added on the opened web page can show up.
            mASelectFragmentTypePresenter.queryGoodsList(mDraftId);

        }
    }

    public int getListSize() {
        return mSelectNutritionBeanList.size();
    }

    /**
     * A null list changes nothing. Otherwise only the first type-2 entry is loaded. With no match
     * the list and the adapter stay empty.
     */
    @Override
    public void getGoodsListSuccess(List<SelectAllBean> selectAllBeanList) {
        if (selectAllBeanList != null) {
            mSelectNutritionBeanList.clear();
            // The list and adapter are emptied first. A result with no type-2 entry therefore
            // leaves them empty.
            mSelectNutritionAdapter.replaceData(mSelectNutritionBeanList);
            for (int i = 0; i < selectAllBeanList.size(); i++) {
                SelectAllBean selectAllBean = selectAllBeanList.get(i);
                if (selectAllBean.getPrescType() == mPrescType) {
                    mSelectAllBean = selectAllBean;
                    mSelectNutritionBeanList.addAll(selectAllBean.getDrugs());
                    mSelectNutritionAdapter.replaceData(mSelectNutritionBeanList);
                    // Listeners read the new size through getListSize, since the event carries
                    // nothing.
                    EventBus.getDefault().post(new SelectListSizeEvent());
                    break;
                }
            }
        }
    }

    /**
     * Left empty, so no loading indicator shows for this list.
     */
    @Override
    public void onStartLoading() {
    }

    @Override
    public void onStopLoading() {
    }

    @Override
    public void updateGoodsSuccess() {
        // A successful save reloads the draft, so the shown quantities come from the server
        // result.
        if (mASelectFragmentTypePresenter != null) {
            mASelectFragmentTypePresenter.queryGoodsList(mDraftId);
        }
    }
}
