/*
 * Shows one inquiry order so a doctor can write an interpretation: patient details, the disease
 * description with images, the attached prescriptions and health products, and an input for the
 * result. Two presenters drive the screen. The survey presenter loads the order and lists, and
 * handles submit, reset, quit and saving a draft, calling back into setData, onReloadRecipes,
 * onReloadHps, showRefuseDialog and clearSuccess. The med card presenter answers the history tap
 * through setQiLuUserMedCards. setData keeps the order in mOrderInfoBean, which the history tap
 * and the card filtering both read, so until the first load returns the history tap only shows a
 * toast.
 */
package com.eldaza.futang.doctor.module.survey;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zq.mobile.common.device.ScreenUtil;
import cn.zq.mobile.common.otherutil.TimeFormatUtil;
import cn.zq.mobile.common.retrofit.util.ToastUtils;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.DbDataTransformer;
import com.eldaza.futang.doctor.common.dialog.BchMaterialDialog;
import com.eldaza.futang.doctor.common.dialog.CommonDialogAdapter;
import com.eldaza.futang.doctor.common.weight.CircleImageView;
import com.eldaza.futang.doctor.common.weight.CommonTitleView;
import com.eldaza.futang.doctor.module.medcard.presenter.AMedCardListPresenter;
import com.eldaza.futang.doctor.module.medcard.presenter.MedCardListPresenterImpl;
import com.eldaza.futang.doctor.module.medcard.view.IMedCardListView;
import com.eldaza.futang.doctor.module.order.entity.ImagesBean;
import com.eldaza.futang.doctor.module.order.entity.RefuseBean;
import com.eldaza.futang.doctor.module.patient.record.VisitingRecordActivity;
import com.eldaza.futang.doctor.module.photo.OriginalPhotoViewActivity;
import com.eldaza.futang.doctor.module.report.bean.UserMedCardInfo;
import com.eldaza.futang.doctor.module.survey.entity.RecipeBean;
import com.eldaza.futang.doctor.module.survey.entity.SROrderInfoBean;
import com.eldaza.futang.doctor.module.survey.presenter.ASurveyReportDisposePresenter;
import com.eldaza.futang.doctor.module.survey.presenter.SurveyReportDisposePresenterImpl;
import com.eldaza.futang.doctor.module.survey.view.ISROrderDisposeView;
import com.eldaza.futang.doctor.module.survey.weight.HealthProductView;
import com.eldaza.futang.doctor.module.survey.weight.RecipeView;
import com.facebook.drawee.view.SimpleDraweeView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 问诊单后续处理界面
 */
public class SurveyReportDisposeActivity extends BchBaseActivity implements ISROrderDisposeView, IMedCardListView {

    @BindView(R.id.survey_dispose_title_view)
    CommonTitleView mTitleView;

    @BindView(R.id.survey_dispose_bottom_ll)
    LinearLayout mSurveyDisposeBottomLl;
    @BindView(R.id.survey_dispose_refuse_tv)
    TextView mSurveyDisposeAbandonTv;
    @BindView(R.id.survey_dispose_accept_tv)
    TextView mSurveyDisposeSureTv;
    @BindView(R.id.detail_disease_img_ll)
    LinearLayout mDetailDiseaseImgLl;
    @BindView(R.id.survey_dispose_avatar_iv)
    CircleImageView mSurveyDisposeAvatarIv;
    @BindView(R.id.survey_dispose_name_tv)
    TextView mSurveyDisposeNameTv;
    @BindView(R.id.survey_dispose_age_tv)
    TextView mSurveyDisposeAgeTv;
    @BindView(R.id.survey_dispose_gender_tv)
    TextView mSurveyDisposeGenderTv;
    @BindView(R.id.survey_dispose_history_rl)
    RelativeLayout mSurveyDisposeHistoryRl;

    @BindView(R.id.survey_dispose_inq_type_tv)
    TextView mSurveyDisposeInqTypeTv;
    @BindView(R.id.survey_dispose_inq_status_tv)
    TextView mSurveyDisposeInqStatusTv;
    @BindView(R.id.survey_dispose_inq_amount_tv)
    TextView mSurveyDisposeInqAmountTv;
    @BindView(R.id.survey_dispose_inq_time_tv)
    TextView mSurveyDisposeInqTimeTv;
    @BindView(R.id.survey_dispose_time_left_tv)
    TextView mSurveyDisposeTimeLeftTv;
    @BindView(R.id.survey_dispose_inq_time_rl)
    RelativeLayout mSurveyDisposeInqTimeRl;
    @BindView(R.id.survey_dispose_disease_description_tv)
    TextView mSurveyDisposeDiseaseDescriptionTv;
    @BindView(R.id.images_ll)
    LinearLayout mImagesLl;

    @BindView(R.id.survey_dispose_product_select_rl)
    LinearLayout mSurveyDisposeProductSelectRl;
    @BindView(R.id.survey_dispose_recipe_ll)
    LinearLayout mSurveyDisposeRecipeLl;
    @BindView(R.id.survey_dispose_recipe_select_rl)
    LinearLayout mSurveyDisposeRecipeSelectRl;
    @BindView(R.id.survey_dispose_product_ll)
    LinearLayout mSurveyDisposeProductLl;
    /**
     * The interpretation input, despite its field and id names. Submit trims and checks its text,
     * and the back icon and the back key save it as a draft.
     */
    @BindView(R.id.survey_dispose_disease_name_tv)
    EditText mSurveyDisposeResultEt;

    /**
     * Most recent order passed to setData; null until the presenter's first load calls back.
     */
    private SROrderInfoBean mOrderInfoBean;

    private AMedCardListPresenter mAMedCardListPresenter;
    private ASurveyReportDisposePresenter mASurveyReportDisposePresenter;
    /**
     * Cards kept from the last setQiLuUserMedCards call whose patId matches the order; cleared and
     * refilled on each call.
     */
    private List<UserMedCardInfo> mUserQiLuMedCards = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife must bind before initViews, because every listener below is set on a bound
        // view.
        setContentView(R.layout.activity_survey_report_dispose);
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    public void initViews() {
        // The quit action starts hidden, and setData later shows it or keeps it hidden from the
        // order data.
        mTitleView.mRightTextTv.setText("退诊");
        mTitleView.mRightTextTv.setVisibility(View.GONE);
        mTitleView.mRightTextTv.setTextSize(16);
        mTitleView.mRightTextTv.setTextColor(getResources().getColor(R.color.colorAccent));

        mASurveyReportDisposePresenter = new SurveyReportDisposePresenterImpl();
        // The presenter is attached to this view before it reads the launching intent and runs its
        // own onCreate, so it can reach the view from the start.
        mASurveyReportDisposePresenter.attach(this);
        mASurveyReportDisposePresenter.checkAndInitIntent(getIntent());
        mASurveyReportDisposePresenter.onCreate(null);

        mAMedCardListPresenter = new MedCardListPresenterImpl();
        mAMedCardListPresenter.attach(this);
        mAMedCardListPresenter.onCreate(null);

        mTitleView.mBackIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Leaving through the title back icon hands the trimmed text to saveDisposeResult
                // before finishing, the same as the hardware back path in onKeyDown.
                String result = mSurveyDisposeResultEt.getText().toString().trim();
                if (mASurveyReportDisposePresenter != null) {
                    mASurveyReportDisposePresenter.saveDisposeResult(result);
                }
                finish();
            }
        });

        mTitleView.mRightTextTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mASurveyReportDisposePresenter != null) {
                    // The reasons come back through showRefuseDialog, which builds the quit
                    // dialog.
                    mASurveyReportDisposePresenter.loadRefuseReason();
                }
            }
        });

        mSurveyDisposeRecipeSelectRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mASurveyReportDisposePresenter != null) {
                    // The recipe section passes 1 here, and the product section below passes 2 to
                    // the same presenter call.
                    mASurveyReportDisposePresenter.loadRecipeHpCount(1);
                }
            }
        });

        mSurveyDisposeProductSelectRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mASurveyReportDisposePresenter != null) {
                    mASurveyReportDisposePresenter.loadRecipeHpCount(2);
                }
            }
        });

        mSurveyDisposeSureTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The result is trimmed and then checked. Blank input and input longer than 150
                // characters each stop with a toast; for example, 151 characters is rejected and
                // exactly 150 passes. Only the confirm dialog's positive button sends the text to
                // disposed.
                final String result = mSurveyDisposeResultEt.getText().toString().trim();
                if (TextUtils.isEmpty(result)) {
                    ToastUtils.show("请填写报告解读结果");
                    return;
                }
                if (result.length() > 150) {
                    ToastUtils.show("解读限制输入150字");
                    return;
                }
                BchMaterialDialog.getInstance().create(SurveyReportDisposeActivity.this).content("确定提交本次处理结果")
                        .negativeText("取消").positiveText("确定")
                        .positiveColor(getResources().getColor(R.color.colorAccent))
                        .onPositive(new BchMaterialDialog.BchSingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog) {
                                if (mASurveyReportDisposePresenter != null) {
                                    mASurveyReportDisposePresenter.disposed(result);
                                }
                            }
                        }).show();
            }
        });

        mSurveyDisposeAbandonTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reset also needs confirmation, and only the positive button calls abandon on the
                // presenter.
                BchMaterialDialog.getInstance().create(SurveyReportDisposeActivity.this).content("确认重置本次解读结果？")
                        .negativeText("取消").positiveText("确定")
                        .positiveColor(getResources().getColor(R.color.colorAccent))
                        .onPositive(new BchMaterialDialog.BchSingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog) {
                                if (mASurveyReportDisposePresenter != null) {
                                    mASurveyReportDisposePresenter.abandon();
                                }
                            }
                        }).show();
            }
        });

        mSurveyDisposeHistoryRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The order must have loaded, because its userid is the query key below.
                if (mOrderInfoBean == null) {
                    ToastUtils.show("未获取到相关数据");
                    return;
                }

                if (mAMedCardListPresenter != null) {
                    // Cards are requested for the order's user, passing 1. The answer arrives in
                    // setQiLuUserMedCards, which picks the card for this order's patient.
                    mAMedCardListPresenter.getQueryUserMedCards(mOrderInfoBean.userid, 1);
                }
            }
        });

    }

    @Override
    protected void onResume() {
        // Runs each time the activity returns to the foreground, including right after onCreate,
        // so the order and both lists reload whenever the screen is shown again. loadRecipeHp
        // receives 0 here and in clearSuccess.
        super.onResume();
        if (mASurveyReportDisposePresenter != null) {
            mASurveyReportDisposePresenter.loadData();
            mASurveyReportDisposePresenter.loadRecipeHp(0);
        }
    }

    @Override
    public void onStartLoading() {
        // The no-argument variant uses a fixed loading text; the overload below takes the message
        // from the presenter.
        showLoading(this, "加载中...");
    }

    @Override
    public void onStartLoading(String msg) {
        showLoading(this, msg);
    }

    @Override
    public void onStopLoading() {
        stopLoading();
    }

    @Override
    public void setData(SROrderInfoBean orderInfoBean) {
        // Stored first so the history tap and the card filtering work from this order.
        mOrderInfoBean = orderInfoBean;
        // The avatar loads only when a URL is present; otherwise the view keeps whatever it
        // already shows.
        if (!TextUtils.isEmpty(orderInfoBean.avatarUrl)) {
            Glide.with(this).load(orderInfoBean.avatarUrl).into(mSurveyDisposeAvatarIv);
        }
        mSurveyDisposeNameTv.setText(orderInfoBean.patName);
        mSurveyDisposeAgeTv.setText(orderInfoBean.patAge);
        mSurveyDisposeGenderTv.setText(DbDataTransformer.getGender(orderInfoBean.patGender));
        mSurveyDisposeDiseaseDescriptionTv.setText(orderInfoBean.diseaseDescri);
        mSurveyDisposeInqStatusTv.setText(orderInfoBean.inqStatusLabel);
        // The amount is shown as text after a yuan sign; for example, an amount of 30 shows "¥30".
        mSurveyDisposeInqAmountTv.setText("¥" + orderInfoBean.amount);
        mSurveyDisposeInqTimeTv.setText(orderInfoBean.submitTime);
        // 退诊 shows when the server offers it (quitBtnShow 1)
        mTitleView.mRightTextTv.setVisibility(1 == orderInfoBean.quitBtnShow ? View.VISIBLE : View.GONE);

        // The remaining reply time is formatted by TimeFormatUtil at day-to-minute precision and
        // prefixed with a "remaining" label.
        mSurveyDisposeTimeLeftTv.setText("剩余：" + TimeFormatUtil.formatDateTimeLeft(orderInfoBean.replyTimeLeft, TimeFormatUtil.TimeLeft.DAY_MINUTE));
        // The server's saved result replaces the input only when it is non-empty, so an empty
        // saved value leaves the input as it is.
        if (!TextUtils.isEmpty(orderInfoBean.disposeResult)) {
            mSurveyDisposeResultEt.setText(orderInfoBean.disposeResult);
        }
        // Images are laid out only for a non-null, non-empty list; otherwise the image row is left
        // untouched.
        if (orderInfoBean.images != null&&orderInfoBean.images.size()>0) {
            setImages(orderInfoBean.images);
        }
    }

    @Override
    public void showRefuseDialog(List<RefuseBean> refuseReasons) {
        // With no reasons, a toast is shown instead of a dialog.
        if (refuseReasons.isEmpty()) {
            ToastUtils.show("未获取到退诊原因");
            return;
        }

        List<BchMaterialDialog.RvItemBean> itemBeanList = new ArrayList<>();
        int length = refuseReasons.size();

        for (int i = 0; i < length; i++) {
            RefuseBean bean = refuseReasons.get(i);
            // Each reason becomes a dialog row carrying its id and name, all unselected except the
            // first, which is preselected so the dialog opens with a choice made.
            BchMaterialDialog.RvItemBean itemBean = new BchMaterialDialog.RvItemBean(bean.getId(), bean.getName(), false);
            if (i == 0) {
                itemBean.setSelected(true);
            }
            itemBeanList.add(itemBean);
        }

        final CommonDialogAdapter dialogAdapter = new CommonDialogAdapter(R.layout.view_comm_dialog_adapter_item, itemBeanList);
        // Single choice: selecting one row replaces the previous selection.
        dialogAdapter.setMultiEnable(false);

        BchMaterialDialog.getInstance().create(this).content("退诊后，用户支付的问诊费用将原路返回。")
                .contentColor(getResources().getColor(R.color.red)).positiveText("确定").negativeText("取消")
                .positiveColor(getResources().getColor(R.color.color_normal_text_black))
                .negativeColor(getResources().getColor(R.color.color_normal_text_gray))
                .items(dialogAdapter, null)
                .onPositive(new BchMaterialDialog.BchSingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog) {
                        // chooseItems returns the selected row indexes. The first index picks the
                        // reason id sent to quitOrder; for example, with three reasons and the
                        // second chosen, index 1 sends the second reason's id. With nothing
                        // selected, a toast is shown and the call is skipped.
                        Integer[] checkIndexs = dialogAdapter.chooseItems();
                        if (checkIndexs.length == 0) {
                            ToastUtils.show("请选择退诊原因");
                            return;
                        }
                        if (mASurveyReportDisposePresenter != null) {
                            BchMaterialDialog.RvItemBean itemBean = dialogAdapter.getItem(checkIndexs[0]);
                            mASurveyReportDisposePresenter.quitOrder(itemBean.getId());
                        }
                    }
                }).show();
    }

    @Override
    public void onReloadRecipes(List<RecipeBean> recipes) {
        // The container is emptied on every call, so a null or empty list leaves the section blank
        // instead of showing stale rows.
        mSurveyDisposeRecipeLl.removeAllViews();
        if (recipes != null && recipes.size() != 0) {
            List<RecipeBean.DrugsBean> newRecipes = new ArrayList<>();
            // Drugs from all recipes are flattened into one list; for example, two recipes with 2
            // and 3 drugs give 5 RecipeView rows, full width and wrapped height.
            for (RecipeBean recipe : recipes) {
                newRecipes.addAll(recipe.drugs);
            }

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            for (RecipeBean.DrugsBean recipe : newRecipes) {
                RecipeView recipeView = new RecipeView(this);
                recipeView.setData(recipe);
                mSurveyDisposeRecipeLl.addView(recipeView, params);
            }
        }
    }

    @Override
    public void onReloadHps(List<RecipeBean> hps) {
        // Same flow as onReloadRecipes, but each flattened drug is shown as a HealthProductView in
        // the product container.
        mSurveyDisposeProductLl.removeAllViews();
        if (hps != null && hps.size() != 0) {
            List<RecipeBean.DrugsBean> newHps = new ArrayList<>();
            for (RecipeBean hp : hps) {
                newHps.addAll(hp.drugs);
            }

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            for (RecipeBean.DrugsBean recipe : newHps) {
                HealthProductView hpView = new HealthProductView(this);
                hpView.setData(recipe);
                mSurveyDisposeProductLl.addView(hpView, params);
            }
        }
    }

    @Override
    public void clearSuccess() {
        // Empties the input, then reloads the order and lists in the same way as onResume.
        mSurveyDisposeResultEt.setText("");
        if (mASurveyReportDisposePresenter != null) {
            mASurveyReportDisposePresenter.loadData();
            mASurveyReportDisposePresenter.loadRecipeHp(0);
        }
    }

    /**
     * Shows the image row, then adds one inflated view per image with its thumbnail URL set.
     * Tapping a thumbnail opens the photo viewer at that index with the full image list.
     */
    private void setImages(final List<ImagesBean> images) {
        // An empty list hides the whole image row and stops here.
        if (images != null && images.size() == 0) {
            mDetailDiseaseImgLl.setVisibility(View.GONE);
            return;
        } else {
            mDetailDiseaseImgLl.setVisibility(View.VISIBLE);
        }
        ArrayList<String> thumbnails = new ArrayList<>();
        for (int i = 0; i < images.size(); i++) {
            thumbnails.add(images.get(i).getThumbnailUrl());
        }
        // Earlier thumbnails are removed so repeated loads do not stack copies.
        mImagesLl.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(this);
        LinearLayout.LayoutParams lpLl = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置图片之间的间隔
        lpLl.setMargins(0, ScreenUtil.dip2px(this, 12), ScreenUtil.dip2px(this, 10), ScreenUtil.dip2px(this, 12));
        for (int i = 0; i < images.size(); i++) {
            View item = inflater.inflate(R.layout.view_ill_image, null);
            SimpleDraweeView imageView = (SimpleDraweeView) item.findViewById(R.id.my_image_view);
            imageView.setImageURI(images.get(i).getThumbnailUrl());
            imageView.setTag(i);
            // A final copy of the loop index is needed so the anonymous listener can capture it.
            final int position = i;
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        Intent intent = new Intent(SurveyReportDisposeActivity.this, OriginalPhotoViewActivity.class);
                        intent.putExtra("position", position);
                        // The list is cast to Serializable so it can be put into the intent as one
                        // extra.
                        intent.putExtra("imgList", (Serializable) images);
                        startActivity(intent);
                    } catch (Exception e) {
                    }
                }
            });
            mImagesLl.addView(item, lpLl);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key saves the trimmed draft the same way the back icon does, then
        // super handles the key as usual. Other keys pass straight to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            String result = mSurveyDisposeResultEt.getText().toString().trim();
            if (mASurveyReportDisposePresenter != null) {
                mASurveyReportDisposePresenter.saveDisposeResult(result);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setQiLuUserMedCards(List<UserMedCardInfo> medCards) {
        // A null result changes nothing, and the cards kept from an earlier call stay.
        if (null == medCards) return;
        mUserQiLuMedCards.clear();
        // The list is cleared before the order check, so a missing order leaves no cards and no
        // dialog.
        if (medCards == null || mOrderInfoBean == null) return;
        //筛选出属于当前就诊人的就诊卡
        for (int i = 0; i < medCards.size(); i++) {
            UserMedCardInfo userMedCardInfo = medCards.get(i);
            //考虑多个用户就诊卡存在
            if (mOrderInfoBean.patId == userMedCardInfo.getPatId()) {
                mUserQiLuMedCards.add(userMedCardInfo);
            }
        }

        // Only the first kept card is used. An empty hospital card code shows the no-card dialog;
        // otherwise its code opens the visit record screen under the "patId" extra. The loop then
        // returns, so at most one screen or dialog is shown.
        if (mUserQiLuMedCards.size() > 0) {
            for (int i = 0; i < mUserQiLuMedCards.size(); i++) {
                UserMedCardInfo userQiLuMedCard = mUserQiLuMedCards.get(i);
                if (mOrderInfoBean.patId == userQiLuMedCard.getPatId()) {
                    if (TextUtils.isEmpty(userQiLuMedCard.getHospPMedcardCode()))
                        showNoCardDialog();
                    else {
                        Intent intent = new Intent(this, VisitingRecordActivity.class);
                        //将就诊卡传给历史就诊记录
                        intent.putExtra("patId", userQiLuMedCard.getHospPMedcardCode());
                        startActivity(intent);
                    }
                    return;
                }
            }
        } else {
            // No card belongs to this patient, so the user is told the records cannot be queried.
            showNoCardDialog();
        }
    }

    /**
     * 未获取到就诊卡时的提示
     */
    private void showNoCardDialog() {
        // Message dialog with one confirm button whose callback does nothing, so it only
        // dismisses. Touching outside the dialog does not close it.
        BchMaterialDialog.getInstance().create(getActivity())
                .content("未获取到就诊卡，无法查询到报告数据")
                .positiveText("确定").setCanceledOnTouchOutside(false)
                .positiveColor(getActivity().getResources().getColor(R.color.colorAccent))
                .negativeColor(getActivity().getResources().getColor(R.color.colorAccent))
                .setContentGravity(Gravity.CENTER)
                .onPositive(new BchMaterialDialog.BchSingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog) {
                    }
                }).show();
    }

    @Override
    public Activity getActivity() {
        // Returns this activity, which showNoCardDialog uses as the context and for resources.
        return this;
    }
}
