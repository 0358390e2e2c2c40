/*
 * Shows one consultation request to the doctor and lets them accept or refuse it. onCreate binds
 * the layout's views, creates a presenter, attaches this activity as its view and hands it the
 * launching intent. onResume asks the presenter for the order detail each time the screen returns.
 * The presenter answers through setData, the loading callbacks and onAccepted. setData keeps the
 * order, its id and its status in fields that the click handlers read, so the patient-info and
 * refuse clicks do nothing until the first setData arrives.
 */
package com.eldaza.futang.doctor.module.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.zq.mobile.common.device.ScreenUtil;
import cn.zq.mobile.common.retrofit.util.ToastUtils;

import com.afollestad.materialdialogs.MaterialDialog;
import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.model.GuidePage;
import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.DbDataTransformer;
import com.eldaza.futang.doctor.common.dialog.BchMaterialDialog;
import com.eldaza.futang.doctor.common.weight.CircleImageView;
import com.eldaza.futang.doctor.common.weight.FlowLayout;
import com.eldaza.futang.doctor.module.order.entity.AcceptOrderBean;
import com.eldaza.futang.doctor.module.order.entity.ImagesBean;
import com.eldaza.futang.doctor.module.order.entity.OrderDetailBean;
import com.eldaza.futang.doctor.module.order.presenter.AOrderApplyDetailPresenter;
import com.eldaza.futang.doctor.module.order.presenter.OrderInqApplyDetailPresenterImpl;
import com.eldaza.futang.doctor.module.order.refuse.RefuseActivity;
import com.eldaza.futang.doctor.module.order.view.IOrderInqApplyDetailView;
import com.eldaza.futang.doctor.module.photo.OriginalPhotoViewActivity;
import com.eldaza.futang.doctor.module.report.PatientDetailActivity;
import com.eldaza.futang.doctor.utils.AppShortCutUtil;
import com.eldaza.futang.doctor.utils.GlideUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * <p/>
 * 问诊申请详情
 */
public class InqApplyDetailActivity extends BchBaseActivity implements IOrderInqApplyDetailView {

  /**
   * Created in initViews after the fields are bound. It is null before that, which onResume
   * checks.
   */
  private AOrderApplyDetailPresenter mAOrderApplyDetailPresenter;
  @BindView(R.id.images_ll)
  LinearLayout mImagesLl;
  @BindView(R.id.apply_detail_helps_fl)
  FlowLayout mFlApplyDetailHelpsF;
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
  @BindView(R.id.tv_status)
  TextView mTvStatus;
  @BindView(R.id.tv_price)
  TextView mTvPrice;
  @BindView(R.id.tvPatName)
  TextView mTvPatName;
  @BindView(R.id.tv_patIdentify)
  TextView mTvPatIdentify;
  @BindView(R.id.tv_time)
  TextView mTvTime;
  @BindView(R.id.tv_Service_type)
  TextView mTvServiceType;
  @BindView(R.id.lin_applyDetailBottom)
  LinearLayout mLinApplyDetailBottom;
  @BindView(R.id.detail_disease_img_ll)
  LinearLayout detailDiseaseImgLl;
  @BindView(R.id.ivHeader)
  CircleImageView mIvHeader;
  @BindView(R.id.tvContent)
  TextView tvContent;
  @BindView(R.id.tv_Service_packageTitle)
  TextView mTvServicePackageTitle;
  @BindView(R.id.lin_info)
  LinearLayout mLinGuideInfo;
  @BindView(R.id.lin_wait_time)
  LinearLayout linWaitTime;
  @BindView(R.id.tv_wait_time)
  TextView tvWaitTime;
  @BindView(R.id.lin_apply_detail_remarks)
  LinearLayout linApplyDetailRemarks;
  @BindView(R.id.apply_detail_remarks_tv)
  TextView applyDetailRemarksTv;
  /**
   * Filled by setData and read by the click handlers and onAccepted.
   */
  private OrderDetailBean mOrderDetailBean;
  private String orderId;
  /**
   * Passed on to the refuse screen together with orderId.
   */
  private int orderStatus;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_detail_apply_inq);
    ButterKnife.bind(this);
    // Runs after bind, so the view the guide highlights is already in place.
    initViews();
  }

  @Override
  public void initViews() {
    mAOrderApplyDetailPresenter = new OrderInqApplyDetailPresenterImpl();
    // The presenter is attached before it reads the intent, so it has a view to report to from the
    // start.
    mAOrderApplyDetailPresenter.attach(this);
    mAOrderApplyDetailPresenter.onCreate(null);
    mAOrderApplyDetailPresenter.checkAndInitIntent(getIntent());
    showGuide();
  }

  @Override
  protected void onResume() {
    super.onResume();
    if (null != mAOrderApplyDetailPresenter) {
      // Runs on every resume, including the return from the refuse screen or the photo viewer, so
      // the detail is reloaded and setData redraws the screen.
      mAOrderApplyDetailPresenter.getDetail();
    }
  }

  /**
   * 展示引导页
   **/
  public void showGuide() {
    // The label together with a show count of one lets the guide library show this highlight of
    // the patient info block only once for that label.
    NewbieGuide.with(getActivity())
        .setLabel("inqApply")
        .setShowCounts(1)
        .addGuidePage(GuidePage.newInstance()
            .addHighLight(mLinGuideInfo)
            .setLayoutRes(R.layout.guide_inq_apply_detail_1)
            .setBackgroundColor(getResources().getColor(R.color.guide_color)))
        .show();
  }

  @Override
  public void setData(OrderDetailBean dateBean) {
    // A null detail leaves the screen unchanged.
    if (dateBean != null) {
      mOrderDetailBean = dateBean;
      orderId = dateBean.getOrderId();
      orderStatus = mOrderDetailBean.getInqStatus();
      if (!TextUtils.isEmpty(dateBean.getPatientAvatarUrl())) {
        GlideUtils.loadUserImage(this, dateBean.getPatientAvatarUrl(), mIvHeader);
      }
      mTvPatName.setText(mOrderDetailBean.getPatName());
      mTvPatIdentify.setText(mOrderDetailBean.getPatIdentify());
      // Joins age, gender and address with single spaces. Both spaces are always added, so age
      // "30" with no address gives "30 <gender> ", and a missing age leaves a leading space.
      StringBuilder builder = new StringBuilder();
      if (!TextUtils.isEmpty(mOrderDetailBean.getPatAge())) {
        builder.append(mOrderDetailBean.getPatAge());
      }
      builder.append(" ");
      builder.append(DbDataTransformer.getGender(mOrderDetailBean.getPatGender()));
      builder.append(" ");
      if (!TextUtils.isEmpty(mOrderDetailBean.getAddress())) {
        builder.append(mOrderDetailBean.getAddress());
      }
      tvContent.setText(builder.toString());
      mTvApplyDetailSickDuration.setText(TextUtils.isEmpty(dateBean.getSickDuration()) ? "" : dateBean.getSickDuration());
      mTvApplyDetailHospVisited.setText(DbDataTransformer.getVisitedHospital(dateBean.getVisited()));
      mTvApplyDetailConfirmed.setText(DbDataTransformer.getDiagnosed(dateBean.getDiagnosed()));
      mTvApplyDetailDiseaseName.setText(dateBean.getDiseaseName());
      mTvApplyDetailDiseaseDescription.setText(mOrderDetailBean.getDiseaseDescri());
      // With no images, this method leaves the image section's visibility as it was.
      if (dateBean.getImages() != null && (dateBean.getImages().size() > 0)) {
        //设置图片
        setIllImages(dateBean.getImages());
      }

      // Help items are shown only when the list is non-empty, with the text style and spacing set
      // before the data is passed in.
      if (dateBean.getHelps() != null && !dateBean.getHelps().isEmpty()) {
        mFlApplyDetailHelpsF.setTextColor(getResources().getColor(R.color.color_normal_text_black));
        mFlApplyDetailHelpsF.setTextSize(16);
        //设置间隙
        mFlApplyDetailHelpsF.setHorizontalSpacing(2);
        mFlApplyDetailHelpsF.setVerticalSpacing(2);
        //传入数据
        mFlApplyDetailHelpsF.setFlowLayout(dateBean.getHelps(), null);
      }

      mTvStatus.setText(dateBean.getInqStatusLabel());
      mTvPrice.setText("￥" + dateBean.getAmount());
      mTvTime.setText(dateBean.getSubmitTime());

      // Maps service type codes 1, 2, 3 and 9 to labels. Any other code leaves the text view as it
      // was.
      if (1 == dateBean.getServiceType()) {
        mTvServiceType.setText("图文问诊");
      } else if (2 == dateBean.getServiceType()) {
        mTvServiceType.setText("视频问诊");
      } else if (3 == dateBean.getServiceType()) {
        mTvServiceType.setText("检验报告");
      } else if (9 == dateBean.getServiceType()) {
        mTvServiceType.setText("电话问诊");
      }

      mTvServicePackageTitle.setText(dateBean.getPackageTitle());
      // Only inquiry status 5 shows the bottom bar, and every other status hides it.
      if (dateBean.getInqStatus() == 5) {
        mLinApplyDetailBottom.setVisibility(View.VISIBLE);
      } else {
        mLinApplyDetailBottom.setVisibility(View.GONE);
      }
      // Service type 9 shows the wait time, and shows the remarks row only if a phone remark is
      // present. Every other type hides both rows.
      if(9==mOrderDetailBean.getServiceType()){
        linWaitTime.setVisibility(View.VISIBLE);
        tvWaitTime.setText(mOrderDetailBean.getWaitTimeString());
        if(!TextUtils.isEmpty(mOrderDetailBean.getPhoneConsultRemark())){
          applyDetailRemarksTv.setText(mOrderDetailBean.getPhoneConsultRemark());
          linApplyDetailRemarks.setVisibility(View.VISIBLE);
        }else{
          linApplyDetailRemarks.setVisibility(View.GONE);
        }
      }else{
        linWaitTime.setVisibility(View.GONE);
        linApplyDetailRemarks.setVisibility(View.GONE);
      }
    }
  }

  /**
   * 给患者详情的图片布局设置图片
   */
  private void setIllImages(final List<ImagesBean> imageList) {
    detailDiseaseImgLl.setVisibility(View.VISIBLE);
    final List<String> imgs = new ArrayList<>();
    for (int i = 0; i < imageList.size(); i++) {
      imgs.add(imageList.get(i).getThumbnailUrl());
    }
    // Cleared first because setData runs after every resume. Without this, the thumbnails would be
    // appended again each time.
    mImagesLl.removeAllViews();
    LayoutInflater inflater = LayoutInflater.from(this);
    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    // Margins are converted from dp: 12 at the top and bottom, 10 on the right and 0 on the left.
    layoutParams.setMargins(0, ScreenUtil.dip2px(this, 12), ScreenUtil.dip2px(this, 10), ScreenUtil.dip2px(this, 12));
    for (int i = 0; i < imageList.size(); i++) {
      // A final copy of the index, so each click listener opens the viewer at its own image.
      final int imagePosition = i;
      View rootView = inflater.inflate(R.layout.view_ill_image, null);
      SimpleDraweeView imageView = (SimpleDraweeView) rootView.findViewById(R.id.my_image_view);
      imageView.setImageURI(imageList.get(i).getThumbnailUrl());
      imageView.setTag(i);
      imageView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          try {
            Intent intent = new Intent(InqApplyDetailActivity.this, OriginalPhotoViewActivity.class);
            intent.putExtra("position", imagePosition);
            // The whole image list goes to the viewer along with the tapped position, so the
            // viewer can page through every image.
            intent.putExtra("imgList", (Serializable) imageList);
            startActivity(intent);
          } catch (Exception e) {
          }
        }
      });

      mImagesLl.addView(rootView, layoutParams);
    }

  }

  @Override
  public void onStartLoading() {
    showLoading(this, "加载中");
  }

  @Override
  public void onStopLoading() {
    stopLoading();
  }

  @Override
  public void onAccepted(final AcceptOrderBean acceptOrderBean, String onlineHosp) {
    // Lowers the order notification count by one once this request is accepted.
    AppShortCutUtil.getInstance().setRemoveOrderNotificationCount(this, 1);
    // Tapping outside does not close this dialog, so the doctor must pick one of its two buttons,
    // and each button finishes this screen.
    BchMaterialDialog.getInstance().create(this)
        .title("接诊成功")
        .negativeText("继续接诊")
        .positiveText("患者沟通")
        .setCanceledOnTouchOutside(false)
        .onNegative(new BchMaterialDialog.BchSingleButtonCallback() {
          @Override
          public void onClick(MaterialDialog dialog) {
            // Continuing with other requests just shows a confirmation toast and closes this
            // screen.
            ToastUtils.show("已接受问诊");
            finish();
          }
        }).onPositive(new BchMaterialDialog.BchSingleButtonCallback() {
      @Override
      public void onClick(MaterialDialog dialog) {
        // Hides the bottom bar before opening the patient screen with this order's chat session
        // data.
        mLinApplyDetailBottom.setVisibility(View.GONE);
        int orderId = acceptOrderBean.sessionId;//聊天 orderId
        int type = acceptOrderBean.sessionType;
        String conversationTargetId = acceptOrderBean.targetId;

        // 打开患者详情页
        Intent intent = new Intent(InqApplyDetailActivity.this, PatientDetailActivity.class);
        intent.putExtra("KEY_RONG_TARGET_ID", conversationTargetId);
        // Status 1 is sent here together with the chat session extras. The info click below sends
        // 0 without them.
        intent.putExtra("status", 1);
        intent.putExtra("KEY_IM_SESSION_ID", orderId);
        intent.putExtra("KEY_IM_SESSION_TYPE", type);
        // The session type is sent under two keys, once as the session type and once as the
        // conversation type.
        intent.putExtra("KEY_CONVERSATION_TYPE", type);
        intent.putExtra("patId", mOrderDetailBean.getPatId());
        getActivity().startActivity(intent);
        finish();
      }
    }).show();

  }

  @OnClick({R.id.tv_accept, R.id.image_info, R.id.tv_refuse, R.id.lin_info})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      // The avatar and the info block open the same patient screen, but only after the detail has
      // loaded.
      case R.id.image_info:
      case R.id.lin_info:
        if (mOrderDetailBean != null) {
          Intent intent = new Intent(getActivity(), PatientDetailActivity.class);
          intent.putExtra("patId", mOrderDetailBean.getPatId());
          intent.putExtra("status", 0);
          getActivity().startActivity(intent);
        }
        break;
      case R.id.tv_accept:
        BchMaterialDialog.getInstance().create(this)
            .content("确认接受该患者问诊？")
            .positiveText("确定")
            .negativeText("取消")
            .onPositive(new BchMaterialDialog.BchSingleButtonCallback() {
              @Override
              public void onClick(MaterialDialog dialog) {
                // Chooses the presenter call by service type: type 9 goes to the phone accept, and
                // every other type goes to the regular accept. The result comes back through
                // onAccepted.
                if (null != mAOrderApplyDetailPresenter) {
                  if(9==mOrderDetailBean.getServiceType()){
                    mAOrderApplyDetailPresenter.doPhoneAccept();
                  }else{
                    mAOrderApplyDetailPresenter.doInqAccept();
                  }
                }
              }
            })
            .show();
        break;
      case R.id.tv_refuse:
        // Passes the service type, plus the order id and status captured by setData, to the refuse
        // screen. Nothing happens before the detail loads.
        if (mOrderDetailBean != null) {
          Intent intent = new Intent(this, RefuseActivity.class);
          intent.putExtra("type", mOrderDetailBean.getServiceType());
          intent.putExtra("orderId", orderId);
          intent.putExtra("orderStatus", orderStatus);
          startActivity(intent);
        }
        break;
    }
  }

  @Override
  public Activity getActivity() {
    // The activity itself serves as the Activity that the presenter's view contract and the guide
    // need.
    return this;
  }

}
