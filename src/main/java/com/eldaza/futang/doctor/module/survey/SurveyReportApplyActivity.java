package com.eldaza.futang.doctor.module.survey;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.eldaza.futang.doctor.module.order.refuse.RefuseActivity;
import com.eldaza.futang.doctor.module.patient.record.VisitingRecordActivity;
import com.eldaza.futang.doctor.module.photo.OriginalPhotoViewActivity;
import com.eldaza.futang.doctor.module.report.bean.UserMedCardInfo;
import com.eldaza.futang.doctor.module.survey.entity.SROrderInfoBean;
import com.eldaza.futang.doctor.module.survey.presenter.ASurveyReportApplyPresenter;
import com.eldaza.futang.doctor.module.survey.presenter.SurveyReportApplyPresenterImpl;
import com.eldaza.futang.doctor.module.survey.view.ISROrderApplyView;
import com.facebook.drawee.view.SimpleDraweeView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 检查申请单
 */
public class SurveyReportApplyActivity extends BchBaseActivity implements ISROrderApplyView, IMedCardListView {

    @BindView(R.id.survey_detail_title_view)
    CommonTitleView mSurveyTitleView;
    @BindView(R.id.survey_detail_accept_tv)
    TextView mSurveyDetailAcceptTv;
    @BindView(R.id.survey_detail_refuse_tv)
    TextView mSurveyDetailRefuseTv;
    @BindView(R.id.survey_detail_bottom_ll)
    LinearLayout mSurveyDetailBottomLl;
    @BindView(R.id.survey_detail_avatar_iv)
    CircleImageView mSurveyDetailAvatarIv;
    @BindView(R.id.survey_detail_name_tv)
    TextView mSurveyDetailNameTv;
    @BindView(R.id.survey_detail_age_tv)
    TextView mSurveyDetailAgeTv;
    @BindView(R.id.survey_detail_sex_tv)
    TextView mSurveyDetailSexTv;
    @BindView(R.id.survey_detail_history_rl)
    RelativeLayout mSurveyDetailHistoryRl;
    @BindView(R.id.detail_disease_img_ll)
    LinearLayout mDetailDiseaseImgLl;
    @BindView(R.id.survey_detail_disease_description_tv)
    TextView mSurveyDetailDiseaseDescriptionTv;
    @BindView(R.id.survey_detail_inq_status_tv)
    TextView mSurveyDetailInqStatusTv;
    @BindView(R.id.survey_detail_inq_amount_tv)
    TextView mSurveyDetailInqAmountTv;
    @BindView(R.id.survey_detail_inq_type_tv)
    TextView mSurveyDetailInqTypeTv;
    @BindView(R.id.survey_detail_inq_time_tv)
    TextView mSurveyDetailInqTimeTv;
    @BindView(R.id.survey_dispose_time_left_tv)
    TextView mSurveyDisposeTimeLeftTv;
    @BindView(R.id.survey_detail_inq_time_rl)
    RelativeLayout mSurveyDetailInqTimeRl;
    @BindView(R.id.images_ll)
    LinearLayout mImagesLl;

    private ASurveyReportApplyPresenter mSurveyReportPresenter;
    private AMedCardListPresenter mAMedCardListPresenter;
    private String orderId;
    private SROrderInfoBean mOrderInfoBean;
    private List<UserMedCardInfo> mUserQiLuMedCards = new ArrayList<>();

    /**
     * The views must be bound before initViews, because it sets listeners on the bound fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_survey_report_apply);
        ButterKnife.bind(this);
        initViews();
    }

    /**
     * Data is reloaded on every resume, so returning from the refuse, history or photo screens
     * refreshes the order.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mSurveyReportPresenter.loadData();
    }

    /**
     * Each presenter is attached before its onCreate runs. The survey presenter receives the
     * intent before its onCreate, and its first load happens in onResume, not here.
     */
    @Override
    public void initViews() {
        mSurveyReportPresenter = new SurveyReportApplyPresenterImpl();
        mSurveyReportPresenter.attach(this);
        mSurveyReportPresenter.checkAndInitIntent(getIntent());
        mSurveyReportPresenter.onCreate(null);

        mAMedCardListPresenter = new MedCardListPresenterImpl();
        mAMedCardListPresenter.attach(this);
        mAMedCardListPresenter.onCreate(null);

        mSurveyDetailAcceptTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BchMaterialDialog.getInstance().create(SurveyReportApplyActivity.this)
                        .content("确认要为该患者解读报告单吗？")
                        .positiveText("确定")
                        .negativeText("取消")
                        .onPositive(new BchMaterialDialog.BchSingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog) {
                                if (mSurveyReportPresenter != null) {
                                    mSurveyReportPresenter.doAccept();
                                }
                            }
                        })
                        .show();
            }
        });
        mSurveyDetailRefuseTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Refusal opens RefuseActivity with type 3 and orderStatus 5 (pending). Before
                // setData has run, orderId is null, and String.valueOf turns it into the text
                // "null" rather than a null extra.
                Intent intent = new Intent(SurveyReportApplyActivity.this, RefuseActivity.class);
                intent.putExtra("type", 3);
                intent.putExtra("orderId", String.valueOf(orderId));
                intent.putExtra("orderStatus", 5);
                startActivity(intent);
            }
        });
        mSurveyDetailHistoryRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The card query needs the userid from the loaded order, so nothing is sent until
                // setData has stored it.
                if (mOrderInfoBean == null){
                    ToastUtils.show("未获取到相关数据");
                    return;
                }
                if (mAMedCardListPresenter != null){
                    mAMedCardListPresenter.getQueryUserMedCards(mOrderInfoBean.userid, 1);
                }
            }
        });
    }

    @Override
    public void onStartLoading() {
        showLoading(this, "加载中...");
    }

    @Override
    public void onStartLoading(String message) {
        showLoading(this, message);
    }

    @Override
    public void onStopLoading() {
        stopLoading();
    }

    /**
     * Keeps the bean and its orderId for the refuse and history handlers. The avatar loads only
     * for a non-empty URL. A null or empty image list does not reach setImages, so existing
     * thumbnails stay as they were.
     */
    @Override
    public void setData(SROrderInfoBean orderInfoBean) {
        mOrderInfoBean = orderInfoBean;
        orderId = orderInfoBean.orderId;
        if (!TextUtils.isEmpty(orderInfoBean.avatarUrl))
            Glide.with(this).load(orderInfoBean.avatarUrl).into(mSurveyDetailAvatarIv);
        mSurveyDetailNameTv.setText(orderInfoBean.patName);
        mSurveyDetailAgeTv.setText(orderInfoBean.patAge);
        mSurveyDetailSexTv.setText(DbDataTransformer.getGender(orderInfoBean.patGender));
        mSurveyDetailDiseaseDescriptionTv.setText(orderInfoBean.diseaseDescri);
        mSurveyDetailInqStatusTv.setText(orderInfoBean.inqStatusLabel);
        // The amount is shown as received, with a yen prefix; for example, an amount of "30"
        // displays as "¥30".
        mSurveyDetailInqAmountTv.setText("¥" + orderInfoBean.amount);
        mSurveyDetailInqTimeTv.setText(orderInfoBean.submitTime);
        mSurveyDisposeTimeLeftTv.setText("剩余：" + TimeFormatUtil.formatDateTimeLeft(orderInfoBean.acceptTimeLeft, TimeFormatUtil.TimeLeft.DAY_MINUTE));
        if (orderInfoBean.images != null && orderInfoBean.images.size() > 0) {
            setImages(orderInfoBean.images);
        }
    }

    /**
     * An empty list hides the image area. Old thumbnails are removed before adding new ones,
     * because setData runs again on each resume and would otherwise duplicate them. Each thumbnail
     * gets 12dp top and bottom margins and a 10dp right margin.
     */
    private void setImages(final List<ImagesBean> images) {
        if (images != null && images.size() == 0) {
            mDetailDiseaseImgLl.setVisibility(View.GONE);
            return;
        }
        mDetailDiseaseImgLl.setVisibility(View.VISIBLE);
        ArrayList<String> imgUrl = new ArrayList<>();
        for (int i = 0; i < images.size(); i++) {
            imgUrl.add(images.get(i).getThumbnailUrl());
        }
        /*展示病历相关信息*/
        mImagesLl.removeAllViews();
        final LayoutInflater inflater = LayoutInflater.from(SurveyReportApplyActivity.this);
        LinearLayout.LayoutParams paramsImg = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        paramsImg.setMargins(0, ScreenUtil.dip2px(SurveyReportApplyActivity.this, 12), ScreenUtil.dip2px(SurveyReportApplyActivity.this, 10), ScreenUtil.dip2px(SurveyReportApplyActivity.this, 12));
        for (int i = 0; i < images.size(); i++) {
            View reportsView = inflater.inflate(R.layout.view_ill_image, null);
            SimpleDraweeView myImageView = (SimpleDraweeView) reportsView.findViewById(R.id.my_image_view);
            myImageView.setImageURI(images.get(i).getThumbnailUrl());
            // The index is copied into a final local so each listener opens the viewer at its own
            // image. The whole list is passed as Serializable; if the cast or the launch throws,
            // the exception is swallowed and the tap does nothing.
            final int position = i;
            myImageView.setTag(i);
            //添加图片监听
            myImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        Intent intent = new Intent(SurveyReportApplyActivity.this, OriginalPhotoViewActivity.class);
                        intent.putExtra("position", position);
                        intent.putExtra("imgList", (Serializable) images);
                        startActivity(intent);
                    } catch (Exception e) {

                    }
                }
            });
            mImagesLl.addView(reportsView, paramsImg);
        }
    }

    /**
     * With no reasons to choose from, the dialog is not shown. The first reason is preselected and
     * only single selection is allowed, so the dialog opens with a choice already made.
     */
    @Override
    public void showRefuseDialog(List<RefuseBean> refuseList) {
        if (refuseList.isEmpty()) {
            ToastUtils.show("未获取到拒诊原因");
            return;
        }
        List<BchMaterialDialog.RvItemBean> rvItemBeans = new ArrayList<>();
        BchMaterialDialog.RvItemBean rvItemBean;
        RefuseBean refuseBean;
        for (int i = 0; i < refuseList.size(); i++) {
            refuseBean = refuseList.get(i);
            rvItemBean = new BchMaterialDialog.RvItemBean(refuseBean.getId(), refuseBean.getName(), false);
            if (i == 0) {
                rvItemBean.setSelected(true);
            }
            rvItemBeans.add(rvItemBean);
        }
        final CommonDialogAdapter dialogAdapter = new CommonDialogAdapter(R.layout.view_comm_dialog_adapter_item, rvItemBeans);
        dialogAdapter.setMultiEnable(false);
        BchMaterialDialog.getInstance().create(this)
                .title("选择拒诊原因")
                .positiveText("确定")
                .negativeText("取消")
                .positiveColor(getResources().getColor(R.color.color_normal_text_black))
                .negativeColor(getResources().getColor(R.color.color_normal_text_gray))
                .items(dialogAdapter, null)
                .onPositive(new BchMaterialDialog.BchSingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog) {
                        // The selection can still be empty if the user clears it. Only the first
                        // selected index is used.
                        Integer[] integers = dialogAdapter.chooseItems();
                        if (integers.length == 0) {
                            ToastUtils.show("请选择拒诊原因");
                            return;
                        }
                        if (mSurveyReportPresenter != null) {
                            BchMaterialDialog.RvItemBean item = dialogAdapter.getItem(integers[0]);
                            mSurveyReportPresenter.doRefuse(item.getId());
                        }
                    }
                })
                .show();
    }

    /**
     * A null list leaves the previous result untouched. Otherwise the stored cards are cleared
     * first, then refilled only if the order is loaded.
     */
    @Override
    public void setQiLuUserMedCards(List<UserMedCardInfo> qiLuMedCards) {
        if (qiLuMedCards == null){
            return;
        }
        mUserQiLuMedCards.clear();
        if (qiLuMedCards == null || mOrderInfoBean == null){
            return;
        }
        // Keeps only the cards whose patId matches the order's patient.
        for (int i = 0, length = qiLuMedCards.size(); i < length; i++) {//初次筛选用户卡
            UserMedCardInfo userMedCardBean = qiLuMedCards.get(i);
            if (mOrderInfoBean.patId == userMedCardBean.getPatId()){
                mUserQiLuMedCards.add(userMedCardBean);
            }
        }
        // The first matching card decides the outcome. An empty hospital card code shows the
        // no-card dialog. Otherwise the visit history opens, with that card code sent under the
        // "patId" key. No matching card also shows the dialog.
        if (mUserQiLuMedCards.size() > 0) {
            for (int i = 0; i < mUserQiLuMedCards.size(); i++) {
                UserMedCardInfo userQiLuCard = mUserQiLuMedCards.get(i);
                if (mOrderInfoBean.patId == userQiLuCard.getPatId()){
                    if (TextUtils.isEmpty(userQiLuCard.getHospPMedcardCode())){
                        showNoCardDialog();
                    }else{
                        Intent intent = new Intent(this, VisitingRecordActivity.class);
                        intent.putExtra("patId", userQiLuCard.getHospPMedcardCode());
                        startActivity(intent);
                    }
                    break;
                }
            }
        } else {
            showNoCardDialog();
        }
    }


    /**
     * The dialog only informs the user: tapping outside does not close it, and the confirm button
     * does nothing beyond closing it.
     */
    private void showNoCardDialog() {
        BchMaterialDialog.getInstance().create(getActivity())
                .content("未获取到就诊卡，无法查询到报告数据")
                .positiveText("确定")
                .setCanceledOnTouchOutside(false)
                .positiveColor(getActivity().getResources().getColor(R.color.colorAccent))
                .negativeColor(getActivity().getResources().getColor(R.color.colorAccent))
                .setContentGravity(Gravity.CENTER)
                .onPositive(new BchMaterialDialog.BchSingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog) {


                    }
                })
                .show();
    }

    /**
     * Returns this activity, which showNoCardDialog uses as its context.
     */
    @Override
    public Activity getActivity() {
        return this;
    }
}
