/*
 * Shows the outcome of a registration order passed in through the intent and offers ways out of
 * the booking flow. initViews picks the success or failure presentation from the result code. On
 * success, for one hospital id, it asks ProtocolHelper for a notice, which protocolCallback
 * renders into the WebView. Every exit path also finishes the earlier flow activities through
 * FinishActivityManager, so leaving this screen does not return the user to the confirmation page.
 */
package com.eldaza.futang.doctor.module.main.referral;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.zq.mobile.common.retrofit.util.ToastUtils;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.weight.CommonTitleView;
import com.eldaza.futang.doctor.module.main.referral.bean.SubmitRegOrderResult;
import com.eldaza.futang.doctor.module.order.FinishActivityManager;
import com.eldaza.futang.doctor.utils.Article;
import com.eldaza.futang.doctor.utils.GlideUtils;
import com.eldaza.futang.doctor.utils.ProtocolHelper;

public class RegResultActivity extends BchBaseActivity {
  @BindView(R.id.commonTitleView)
  CommonTitleView commonTitleView;
  @BindView(R.id.imv_reg_result_img)
  ImageView imvRegResultImg;
  @BindView(R.id.tv_pay_result)
  TextView tvPayResult;
  @BindView(R.id.tv_pay_result_desc)
  TextView tvPayResultDesc;
  @BindView(R.id.web_success_tip)
  WebView webSuccessTip;
  @BindView(R.id.btn_continue_reg)
  Button btnContinueReg;
  @BindView(R.id.btn_return_home)
  Button btnReturnHome;

  /**
   * Read from the "SubmitRegOrderResult" intent extra; stays null when that extra is absent.
   */
  SubmitRegOrderResult regOrderResult;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_reg_result);
    // Binding must come after setContentView and before initViews, because initViews writes to the
    // bound views.
    ButterKnife.bind(this);
    initViews();
  }

  @Override
  public void initViews() {
    regOrderResult = (SubmitRegOrderResult) getIntent().getSerializableExtra("SubmitRegOrderResult");
    // With no result, nothing is configured and the back-icon listener below is never attached.
    if (regOrderResult == null) {
      return;
    }
    // Only result code 0 counts as success; any other value, for example 3, takes the failure
    // branch, which shows the message and both buttons.
    if (regOrderResult.getResultCode() == 0) {
        commonTitleView.mMiddleTextTv.setText("预约挂号");
      GlideUtils.loadLocalImage(this, R.mipmap.ic_pay_succeed, imvRegResultImg);
      tvPayResult.setText("预约挂号成功");
      btnContinueReg.setVisibility(View.GONE);
      btnReturnHome.setVisibility(View.GONE);
        tvPayResult.setTextColor(getResources().getColor(R.color.c2BDE3F));
      // 该医院显示挂号成功后的公告
      if (regOrderResult.getHospitalId() == 1) {
        ProtocolHelper.getInstance().load(this, ProtocolHelper.ProtocoConstEnum.BEIER_REG_SUCCESS_TIP, protocolCallback);
      }
      tvPayResultDesc.setVisibility(View.GONE);
    } else {
        tvPayResult.setTextColor(getResources().getColor(R.color.cFEB70F));
      commonTitleView.mMiddleTextTv.setText("预约挂号");
      GlideUtils.loadLocalImage(this, R.mipmap.ic_pay_failure, imvRegResultImg);
      tvPayResult.setText("预约挂号失败");
      tvPayResultDesc.setVisibility(View.VISIBLE);
      // A null or empty message becomes an empty string, so the text never shows "null".
      tvPayResultDesc.setText(TextUtils.isEmpty(regOrderResult.getResultMsg()) ? "" : regOrderResult.getResultMsg());
      btnContinueReg.setVisibility(View.VISIBLE);
      btnReturnHome.setVisibility(View.VISIBLE);
    }
    // Closes the confirm, department and hospital screens before finishing itself, the same as the
    // return-home button.
    commonTitleView.mBackIv.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        FinishActivityManager.getManager().finishActivity(RegOrderConfirmActivity.class);
        FinishActivityManager.getManager().finishActivity(RegSourceDeptActivity.class);
        FinishActivityManager.getManager().finishActivity(RegistrationHospitalActivity.class);
        finish();
      }
    });
  }

  /**
   * Continue closes only the confirmation screen and leaves the department and hospital screens in
   * place for another booking; return home closes all three.
   */
  @OnClick({R.id.btn_continue_reg, R.id.btn_return_home})
  public void onClick(View view) {
      switch (view.getId()) {
      case R.id.btn_continue_reg:
          FinishActivityManager.getManager().finishActivity(RegOrderConfirmActivity.class);
          finish();
          return;
        case R.id.btn_return_home:
          FinishActivityManager.getManager().finishActivity(RegOrderConfirmActivity.class);
          FinishActivityManager.getManager().finishActivity(RegSourceDeptActivity.class);
          FinishActivityManager.getManager().finishActivity(RegistrationHospitalActivity.class);
          finish();
          return;
          default:
              break;
      }

  }

  @Override
  public void onBackPressed() {
    // super finishes this activity first; the three flow screens are then closed so that back does
    // not land on them.
    super.onBackPressed();
    FinishActivityManager.getManager().finishActivity(RegOrderConfirmActivity.class);
    FinishActivityManager.getManager().finishActivity(RegSourceDeptActivity.class);
    FinishActivityManager.getManager().finishActivity(RegistrationHospitalActivity.class);
  }

  /**
   * Created as a field initializer, so it already exists when initViews passes it to
   * ProtocolHelper during onCreate.
   */
  ProtocolHelper.OnProtocolCallback protocolCallback = new ProtocolHelper.OnProtocolCallback() {
    @Override
    public void onSuccess(boolean result, Article article) {
      // A null article leaves the WebView untouched; the article content is loaded as inline HTML
      // rather than from a URL.
      if (article != null) {
        webSuccessTip.setVisibility(View.VISIBLE);
        webSuccessTip.loadData(article.content, "text/html; charset=UTF-8", null);
      }
    }

    @Override
    public void onError(String message) {
        // A load error only shows a toast, and the result screen stays usable.
        ToastUtils.show(message);
    }
  };

}
