/*
 * Displays one inquiry order for the doctor and offers follow-up actions from it. initViews
 * attaches an InqOrderDetailPresenterImpl to this activity, passes it the launching intent and
 * asks for the detail. Results come back through the IInqOrderDetailView callbacks. setData stores
 * the order in mOrderDetailBean, fills the patient, illness and price rows, toggles sections by
 * service type and status, and may start praise and recipe requests. The click handlers read that
 * stored order to open the patient page, prescriptions, chat record or sent products. The
 * continue-inquiry flow runs loadOrderType, then onOrderType, then showDialog, then setOrderType,
 * then onSetOrderTypeSuccess, which calls getDetail again and so redraws the page through setData.
 */
package com.eldaza.futang.doctor.module.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.zq.mobile.common.device.ScreenUtil;
import cn.zq.mobile.common.retrofit.util.ToastUtils;
import cn.zq.mobile.common.storage.CommonSharePreference;

import com.bumptech.glide.Glide;
import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.DbDataTransformer;
import com.eldaza.futang.doctor.common.dialog.CustomDialog;
import com.eldaza.futang.doctor.common.intf.OnWebUrlCallBackListener;
import com.eldaza.futang.doctor.common.presenter.CommonPresenter;
import com.eldaza.futang.doctor.common.presenter.CommonPresenterImpl;
import com.eldaza.futang.doctor.common.weight.CircleImageView;
import com.eldaza.futang.doctor.common.weight.FlowLayout;
import com.eldaza.futang.doctor.module.main.entity.MyPraiseBean;
import com.eldaza.futang.doctor.module.order.adapter.OrderDetailPraiseAdapter;
import com.eldaza.futang.doctor.module.order.adapter.OrdrContinueInquiringAdapter;
import com.eldaza.futang.doctor.module.order.entity.ContinueInquiringBean;
import com.eldaza.futang.doctor.module.order.entity.ImagesBean;
import com.eldaza.futang.doctor.module.order.entity.OrderDetailBean;
import com.eldaza.futang.doctor.module.order.entity.RefuseBean;
import com.eldaza.futang.doctor.module.order.presenter.AInqOrderDetailPresenter;
import com.eldaza.futang.doctor.module.order.presenter.InqOrderDetailPresenterImpl;
import com.eldaza.futang.doctor.module.order.view.IInqOrderDetailView;
import com.eldaza.futang.doctor.module.photo.OriginalPhotoViewActivity;
import com.eldaza.futang.doctor.module.report.PatientDetailActivity;
import com.eldaza.futang.doctor.module.survey.entity.RecipeBean;
import com.eldaza.futang.doctor.module.web.WebActivity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.FlutterBoostRouteOptions;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the view half of the presenter pair: fields are bound by ButterKnife in onCreate, and
 * every method below is either a presenter callback or a click handler.
 */
public class InqOrderDetailActivity extends BchBaseActivity implements IInqOrderDetailView {

    private static final String TAG = "SettleOrderActivity";

    @BindView(R.id.lin_header_info)
    LinearLayout mLinHeaderInfo;
    @BindView(R.id.ivHeader)
    CircleImageView mIvHeader;
    @BindView(R.id.tvPatName)
    TextView mTvPatName;
    @BindView(R.id.tv_patIdentify)
    TextView mTvPatIdentify;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.lin_info)
    LinearLayout mLinInfo;
    @BindView(R.id.apply_detail_sick_duration_tv)
    TextView mTvApplyDetailSickDuration;
    @BindView(R.id.apply_detail_hospVisited_tv)
    TextView mTvApplyDetailHospVisited;
    @BindView(R.id.apply_detail_confirmed_tv)
    TextView mTvApplyDetailConfirmed;
    @BindView(R.id.apply_detail_disease_name_tv)
    TextView mTvApplyDetailDiseaseName;
    @BindView(R.id.apply_detail_disease_description_tv)
    TextView mTvApplyDetailDiseaseDescription;
    @BindView(R.id.images_ll)
    LinearLayout mImagesLl;
    @BindView(R.id.detail_disease_img_ll)
    LinearLayout detailDiseaseImgLl;
    @BindView(R.id.apply_detail_helps_fl)
    FlowLayout mFlApplyDetailHelpsF;

    @BindView(R.id.lin_detail_praise)
    LinearLayout mLinDetailPraise;
    @BindView(R.id.praise_RecyclerView)
    RecyclerView mPraiseRecyclerView;
    @BindView(R.id.btn_continue_inquiring)
    Button btnContinueInquiring;
    @BindView(R.id.lin_continue_inquiring)
    LinearLayout linContinueInquiring;
    @BindView(R.id.lin_Recipe)
    LinearLayout linRecipe;
    @BindView(R.id.lin_product)
    LinearLayout linProduct;
    @BindView(R.id.relative_message_Record)
    LinearLayout relativeMessageRecord;
    @BindView(R.id.order_line)
    View orderLine;
    @BindView(R.id.settle_order_refund_ll)
    LinearLayout mSettleOrderRefundLl;
    @BindView(R.id.settle_order_refund_tv)
    TextView mSettleOrderRefundTv;//拒诊原因/退诊原因
    @BindView(R.id.settle_order_content_tv)
    TextView mSettleOrderContentTv;//拒诊原因/退诊原因
    @BindView(R.id.tv_status)
    TextView mTvStatus;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_Service_type)
    TextView mTvServiceType;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_Alone_price)
    TextView tvAlonePrice;
    @BindView(R.id.tv_Actual_payment_price)
    TextView tvActualPaymentPrice;
    @BindView(R.id.lin_Alone_price)
    LinearLayout linAlonePrice;

    @BindView(R.id.lin_apply_detail_remarks)
    LinearLayout linApplyDetailRemarks;//电话问诊备注
    @BindView(R.id.apply_detail_remarks_tv)
    TextView applyDetailRemarksTv;//电话问诊备注内容

    /**
     * Created and attached in initViews and released in onDestroy, so it exists for the whole time
     * the screen is shown.
     */
    private AInqOrderDetailPresenter mAOrderDetailPresenter;
    private CommonPresenter mCommonPresenter;
    /**
     * Stays null until setData first receives non-null data; the patient-info and chat-record
     * clicks check for null before reading it.
     */
    private OrderDetailBean mOrderDetailBean;

    private OrderDetailPraiseAdapter mOrderDetailPraiseAdapter;
    /**
     * This same list instance is handed to the praise adapter, so setPraiseData changes it in
     * place rather than replacing it.
     */
    private List<MyPraiseBean.CommentBean> mDataList = new ArrayList<>();
    /**
     * Holds the continue-inquiry packages for the dialog; each item carries its own selection
     * flag, which the dialog's item clicks and its confirm button read.
     */
    private List<ContinueInquiringBean> continueInquiringBeanList = new ArrayList<>();
    /**
     * Read from the "news_type" extra with 1 as the default; only the value 2 changes the layout.
     */
    private int mNewType = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail_inq);
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    protected void onDestroy() {
        // The presenter is torn down with onDestroy and then detach, matching the attach made in
        // initViews, before the base class runs its own teardown.
        if (mAOrderDetailPresenter != null) {
            mAOrderDetailPresenter.onDestroy();
            mAOrderDetailPresenter.detach();
        }
        super.onDestroy();
    }

    @Override
    public void initViews() {
        mAOrderDetailPresenter = new InqOrderDetailPresenterImpl();
        // Attach happens before any request is made, so every callback has this activity as its
        // view.
        mAOrderDetailPresenter.attach(this);
        mAOrderDetailPresenter.onCreate(null);

        mNewType = getIntent().getIntExtra("news_type", 1);
        // For type 2 the header and info blocks are disabled, so their clicks never reach
        // onViewClicked. The info block is also hidden, while the header stays visible. Any other
        // type enables and shows both.
        if (2 == mNewType) {
            mLinHeaderInfo.setEnabled(false);
            mLinInfo.setEnabled(false);
            mLinInfo.setVisibility(View.GONE);
        } else {
            mLinHeaderInfo.setEnabled(true);
            mLinInfo.setEnabled(true);
            mLinInfo.setVisibility(View.VISIBLE);
        }

        // The intent is passed to the presenter before getDetail is called, and that order is kept
        // here.
        mAOrderDetailPresenter.checkAndInitIntent(getIntent());
        mAOrderDetailPresenter.getDetail();
        // Used only by the chat-record click to fetch the web URL.
        mCommonPresenter = new CommonPresenterImpl(this);

        // The adapter is bound to mDataList while it is still empty; the rows appear once
        // setPraiseData fills the list.
        mOrderDetailPraiseAdapter = new OrderDetailPraiseAdapter(InqOrderDetailActivity.this, mDataList);
        mPraiseRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mPraiseRecyclerView.setAdapter(mOrderDetailPraiseAdapter);
    }

    @Override
    public void setData(OrderDetailBean data) {
        // A null result is ignored, which leaves the previous display and the stored order
        // unchanged.
        if (data != null) {
            mOrderDetailBean = data;
            // The avatar is loaded only when a URL is present; the placeholder shows only during
            // that load.
            if (!TextUtils.isEmpty(data.getPatientAvatarUrl())) {
                Glide.with(this)
                        .load(data.getPatientAvatarUrl())
                        .placeholder(R.mipmap.ic_patient_default_avatar)
                        .into(mIvHeader);
            }
            mTvPatName.setText(mOrderDetailBean.getPatName());
            mTvPatIdentify.setText(mOrderDetailBean.getPatIdentify());

            // Builds the line "age gender address". The two spaces are appended even when a part
            // is empty, so an empty age and address give " <gender> ", with a space on both sides.
            StringBuilder stringBuilder = new StringBuilder();

            if (!TextUtils.isEmpty(mOrderDetailBean.getPatAge())) {
                stringBuilder.append(mOrderDetailBean.getPatAge());
            }
            stringBuilder.append(" ");

            stringBuilder.append(DbDataTransformer.getGender(mOrderDetailBean.getPatGender()));
            stringBuilder.append(" ");
            if (!TextUtils.isEmpty(mOrderDetailBean.getAddress())) {
                stringBuilder.append(mOrderDetailBean.getAddress());
            }

            tvContent.setText(stringBuilder.toString());
            mTvApplyDetailSickDuration.setText(TextUtils.isEmpty(data.getSickDuration()) ? "" : data.getSickDuration());
            mTvApplyDetailHospVisited.setText(DbDataTransformer.getVisitedHospital(data.getVisited()));
            mTvApplyDetailConfirmed.setText(DbDataTransformer.getDiagnosed(data.getDiagnosed()));
            mTvApplyDetailDiseaseName.setText(data.getDiseaseName());
            mTvApplyDetailDiseaseDescription.setText(mOrderDetailBean.getDiseaseDescri());

            // The image block is made visible only when there is at least one image; otherwise it
            // keeps whatever visibility the layout gives it.
            if (data.getImages() != null && data.getImages().size() > 0) {
                setIllImages(data.getImages());
            }

            // The flow layout is styled before setFlowLayout is called with the help items, so the
            // styling applies to the tags it creates.
            if (data.getHelps() != null && !data.getHelps().isEmpty()) {
                mFlApplyDetailHelpsF.setTextColor(getResources().getColor(R.color.color_normal_text_black));
                mFlApplyDetailHelpsF.setTextSize(16);
                mFlApplyDetailHelpsF.setHorizontalSpacing(2);
                mFlApplyDetailHelpsF.setVerticalSpacing(2);
                mFlApplyDetailHelpsF.setFlowLayout(data.getHelps(), null);
            }

            mTvStatus.setText(data.getInqStatusLabel());//订单状态
            mTvTime.setText(data.getSubmitTime());//提交时间
            // Service type codes map to labels: 1 is text-and-image inquiry, 2 is video inquiry, 3
            // is test report and 9 is phone inquiry. Any other code leaves the label as it was.
            if (1 == data.getServiceType()) {
                mTvServiceType.setText("图文问诊");
            } else if (2 == data.getServiceType()) {
                mTvServiceType.setText("视频问诊");
            } else if (3 == data.getServiceType()) {
                mTvServiceType.setText("检验报告");
            } else if (9 == data.getServiceType()) {
                mTvServiceType.setText("电话问诊");
            }

            // Status 7 labels the reason row as the refusal reason, status 10 as the withdrawal
            // reason, and every other status hides the row. The reason text is set in all cases,
            // even when the row is hidden.
            if (7 == data.getInqStatus()) {
                mSettleOrderRefundLl.setVisibility(View.VISIBLE);
                mSettleOrderRefundTv.setText("拒诊原因");
            } else if (10 == data.getInqStatus()) {
                mSettleOrderRefundLl.setVisibility(View.VISIBLE);
                mSettleOrderRefundTv.setText("退诊原因");
            } else {
                mSettleOrderRefundLl.setVisibility(View.GONE);
            }
            mSettleOrderContentTv.setText(data.getRefuseReason());

            // Only a flag of exactly 1 shows the continue-inquiry block.
            if (1 == data.getDelayOrderBtnShow()) {
                linContinueInquiring.setVisibility(View.VISIBLE);
            } else {
                linContinueInquiring.setVisibility(View.GONE);
            }


            // The praise request is made only when the order has a patient comment; its result
            // arrives in setPraiseData.
            if (1 == data.getCommentFlag()) {//有患者评论
                mAOrderDetailPresenter.getPraiseDetail();
            }

            // The chat-record entry and its divider are shown for statuses 5, 8 and 10, and hidden
            // for 6, 7 and 9. Any other status leaves them as they were. Status 8 also requests
            // the prescription data.
            if (5 == data.getInqStatus()) {
                relativeMessageRecord.setVisibility(View.VISIBLE);//聊天记录
                orderLine.setVisibility(View.VISIBLE);//分隔线
            } else if (7 == data.getInqStatus()) {
                relativeMessageRecord.setVisibility(View.GONE);
                orderLine.setVisibility(View.GONE);
            } else if (8 == data.getInqStatus()) {
                relativeMessageRecord.setVisibility(View.VISIBLE);
                orderLine.setVisibility(View.VISIBLE);
                if (mAOrderDetailPresenter != null) {
                    mAOrderDetailPresenter.loadRecipeHp(0);//获取处方
                }
            } else if (10 == data.getInqStatus()) {
                relativeMessageRecord.setVisibility(View.VISIBLE);
                orderLine.setVisibility(View.VISIBLE);
            } else if (6 == data.getInqStatus()) {
                relativeMessageRecord.setVisibility(View.GONE);
                orderLine.setVisibility(View.GONE);
            } else if (9 == data.getInqStatus()) {
                relativeMessageRecord.setVisibility(View.GONE);
                orderLine.setVisibility(View.GONE);
            }

            // Each amount is joined to the yuan sign by string concatenation, so it is shown in
            // the form its value prints to.
            if (tvActualPaymentPrice != null) {
                tvActualPaymentPrice.setText(data.getAmount() + "元"); //实际支付
            }
            if (mTvPrice != null) {
                mTvPrice.setText(data.getTotalAmount() + "元"); //服务费用
            }

            // Only 0 hides the separate price-change row; any other value shows it, with
            // spSubAmount as the price.
            if (0 == data.getSpPriceChanged()) {//0不需要显示，1显示
                linAlonePrice.setVisibility(View.GONE);//单独改价
            } else {
                linAlonePrice.setVisibility(View.VISIBLE);//单独改价
                tvAlonePrice.setText(data.getSpSubAmount() + "元"); //单独改价
            }

            // The phone-inquiry remark row appears only for service type 9 with a non-empty
            // remark; every other case hides it.
            if (9 == mOrderDetailBean.getServiceType()) {
                if (!TextUtils.isEmpty(mOrderDetailBean.getPhoneConsultRemark())) {
                    applyDetailRemarksTv.setText(mOrderDetailBean.getPhoneConsultRemark());
                    linApplyDetailRemarks.setVisibility(View.VISIBLE);
                } else {
                    linApplyDetailRemarks.setVisibility(View.GONE);
                }
            } else {
                linApplyDetailRemarks.setVisibility(View.GONE);
            }

        }
    }


    @Override
    public void setRefuseReason(List<RefuseBean> list) {

    }

    /**
     * A null list changes nothing. An empty list hides the praise section. A non-empty list
     * replaces the adapter's contents in place and then redraws them.
     */
    @Override
    public void setPraiseData(List<MyPraiseBean.CommentBean> mList) {
        if (mList != null) {
            if (mList.size() > 0) {
                mLinDetailPraise.setVisibility(View.VISIBLE);
                mDataList.clear();
                mDataList.addAll(mList);
                mOrderDetailPraiseAdapter.notifyDataSetChanged();
            } else {
                mLinDetailPraise.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onStartLoading() {
        // Shows the loading indicator with the text "loading".
        showLoading(this, "加载中");
    }


    @Override
    public void onStopLoading() {
        stopLoading();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * The old options are cleared first, so a repeated tap on the continue button does not
     * duplicate them in the dialog.
     */
    @Override
    public void onOrderType(List<ContinueInquiringBean> mList) {
        continueInquiringBeanList.clear();
        continueInquiringBeanList.addAll(mList);
        showDialog();
    }

    @Override
    public void onSetOrderTypeSuccess() {
        // After the order type is set, the whole detail is requested again, so setData refreshes
        // every section.
        mAOrderDetailPresenter.getDetail();
    }

    @Override
    public void onReloadRecipes(List<RecipeBean> list) {
        // A null list leaves the prescription entry as it is; an empty list hides it.
        if (list != null) {
            if (list.size() > 0) {
                linRecipe.setVisibility(View.VISIBLE);
            } else {
                linRecipe.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onReloadHps(List<RecipeBean> list) {
        // Same rule as onReloadRecipes, applied to the sent-products entry.
        if (list != null) {
            if (list.size() > 0) {
                linProduct.setVisibility(View.VISIBLE);
            } else {
                linProduct.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Makes the image block visible and adds one thumbnail view for each image.
     */
    private void setIllImages(final List<ImagesBean> mImageList) {
        detailDiseaseImgLl.setVisibility(View.VISIBLE);
        List<String> mList = new ArrayList<>();
        for (int i = 0; i < mImageList.size(); i++) {
            mList.add(mImageList.get(i).getThumbnailUrl());
        }
        // Old thumbnails are removed first, so calling setData again does not stack a second copy
        // of the images.
        mImagesLl.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(this);
        LinearLayout.LayoutParams mImgNetLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Each thumbnail has a 12dp margin above and below and a 10dp margin on its right,
        // converted to pixels for this screen.
        mImgNetLp.setMargins(0, ScreenUtil.dip2px(this, 12), ScreenUtil.dip2px(this, 10), ScreenUtil.dip2px(this, 12));
        for (int i = 0; i < mImageList.size(); i++) {
            // A final copy of the loop index lets the click listener open the viewer at the image
            // that was tapped.
            final int imgIndex = i;
            // Inflated without a parent; the layout params are supplied when the view is added
            // below.
            View view = inflater.inflate(R.layout.view_ill_image, null);
            SimpleDraweeView mSimpleIv = view.findViewById(R.id.my_image_view);
            mSimpleIv.setImageURI(mImageList.get(i).getThumbnailUrl());
            mSimpleIv.setTag(i);

            mSimpleIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The viewer receives the tapped index and the whole image list. Any exception
                    // thrown while starting it is caught, so the tap then does nothing.
                    try {
                        Intent intentOri = new Intent(InqOrderDetailActivity.this, OriginalPhotoViewActivity.class);
                        intentOri.putExtra("position", imgIndex);
                        intentOri.putExtra("imgList", (Serializable) mImageList);
                        startActivity(intentOri);
                    } catch (Exception e) {
                    }
                }
            });
            mImagesLl.addView(view, mImgNetLp);
        }
    }


    /**
     * One handler serves the six bound views and switches on the clicked view's id.
     */
    @OnClick({R.id.btn_continue_inquiring, R.id.lin_header_info, R.id.lin_info, R.id.relative_Recipe, R.id.relative_message_Record, R.id.relative_product})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_continue_inquiring://继续咨询
                // Only requests the package list; the dialog opens later from onOrderType.
                mAOrderDetailPresenter.loadOrderType();
                break;
            case R.id.lin_header_info:
            case R.id.lin_info:
                if (mOrderDetailBean != null) {
                    Intent intent = new Intent(getActivity(), PatientDetailActivity.class);
                    // Passes the patient, group, order and session ids to the patient page, with
                    // status fixed at 0.
                    intent.putExtra("patId", mOrderDetailBean.getPatId());
                    intent.putExtra("KEY_RONG_TARGET_ID", mOrderDetailBean.getGroupId());
                    intent.putExtra("status", 0);
                    intent.putExtra("orderId", mOrderDetailBean.getOrderId());
                    intent.putExtra("KEY_IM_SESSION_ID", mOrderDetailBean.getSessionId());
                    getActivity().startActivity(intent);
                }
                break;
            case R.id.relative_Recipe://处方详情
                // Opens the Flutter prescriptions page through FlutterBoost. The service type is
                // sent as a string, while the other two values are passed as returned by the
                // order.
                Map<String, Object> params = new HashMap<>();
                params.put("userId", mOrderDetailBean.getUserid());
                params.put("orderId", mOrderDetailBean.getOrderId());
                params.put("serviceType", mOrderDetailBean.getServiceType() + "");
                FlutterBoost.instance().open(
                        new FlutterBoostRouteOptions.Builder()
                                .pageName("flutter_order_prescriptions")
                                .arguments(params)
                                .build()
                );
                break;
            case R.id.relative_message_Record://聊天记录
                if (mOrderDetailBean != null) {
                    // The URL arrives through a callback, and the web page opens only then.
                    // Appending "" makes the extra a String, even for a null URL.
                    mCommonPresenter.loadChatRecordUrl(CommonSharePreference.getUserId(), mOrderDetailBean.getOrderId(), new OnWebUrlCallBackListener() {
                        @Override
                        public void url(String url) {
                            Intent intent = new Intent(InqOrderDetailActivity.this, WebActivity.class);
                            intent.putExtra("web_url", url + "");
                            intent.putExtra("orderId", mOrderDetailBean.getOrderId());
                            startActivity(intent);
                        }
                    });

                }
                break;
            case R.id.relative_product://查看已发送商品
                if (mAOrderDetailPresenter != null) {
                    // Showing the sent products is left entirely to the presenter.
                    mAOrderDetailPresenter.lookSentHps();
                }
                break;
            default:
                break;
        }
    }

    /**
     * A new dialog is built on every call, with the package list, a cancel button and a confirm
     * button, centred on the screen.
     */
    public void showDialog() {
        final CustomDialog mCustomDialog = new CustomDialog(getActivity(), R.layout.view_horizontal_dialog, new int[]{R.id.recyclerView, R.id.tv_cancel, R.id.tv_sure},
                0, false, false, Gravity.CENTER);
        mCustomDialog.setOnDialogItemClickListener(new CustomDialog.OnCustomDialogItemClickListener() {
            @Override
            public void OnCustomDialogItemClick(CustomDialog dialog, View view) {
                int insDialogViewId = view.getId();
                switch (insDialogViewId) {
                    case R.id.tv_cancel:
                        mCustomDialog.dismiss();
                        break;
                    case R.id.tv_sure:
                        // -1 marks that nothing is selected. The loop keeps the id of the last
                        // selected item, and onItemClick allows at most one, so for ids 11, 12 and
                        // 13 with the second selected the result is 12.
                        int productId = -1;
                        for (int i = 0; i < continueInquiringBeanList.size(); i++) {
                            if (continueInquiringBeanList.get(i).isSelect()) {
                                productId = continueInquiringBeanList.get(i).getId();
                            }
                        }
                        // With nothing selected, a "please choose a package" toast appears and the
                        // dialog stays open.
                        if (productId == -1) {
                            ToastUtils.show("请选择套餐");
                        } else {
                            mCustomDialog.dismiss();
                            mAOrderDetailPresenter.setOrderType(productId);
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        if (!mCustomDialog.isShowing()) {
            mCustomDialog.show();
        }

        // Index 0 is taken as the RecyclerView because recyclerView is first in the id array
        // passed to the dialog.
        RecyclerView mRecyclerView = (RecyclerView) mCustomDialog.getViews().get(0);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        OrdrContinueInquiringAdapter mOrdrContinueInquiringAdapter = new OrdrContinueInquiringAdapter(continueInquiringBeanList, this);
        mRecyclerView.setAdapter(mOrdrContinueInquiringAdapter);

        mOrdrContinueInquiringAdapter.setOnItemClickListener(new OrdrContinueInquiringAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Selection is single-choice: every flag is cleared and only the tapped position
                // is set, so tapping position 1 of 3 gives false, true, false.
                for (int i = 0; i < continueInquiringBeanList.size(); i++) {
                    continueInquiringBeanList.get(i).setSelect(false);
                    if (position == (i)) {
                        continueInquiringBeanList.get(i).setSelect(true);
                    }
                }
                mOrdrContinueInquiringAdapter.notifyDataSetChanged();
            }
        });
    }

}
