/*
 * Screen that shows a doctor's avatar, name, title, department, hospital, specialties and
 * introduction, filled in by a presenter. onCreate binds the views, creates a
 * DoctorInfoPresenterImpl and attaches this activity as its DoctorInfoView. Each onResume asks the
 * presenter to load data, and the result comes back through setDoctorInfo.
 */
package com.eldaza.futang.doctor.module.doctor;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.weight.CircleImageView;
import com.eldaza.futang.doctor.common.weight.CommonTitleView;
import com.eldaza.futang.doctor.module.doctor.bean.DoctorHomePageBean;
import com.eldaza.futang.doctor.module.doctor.presenter.ADoctorInfoPresenter;
import com.eldaza.futang.doctor.module.doctor.presenter.DoctorInfoPresenterImpl;
import com.eldaza.futang.doctor.module.doctor.view.DoctorInfoView;

public class DoctorInfoActivity extends BchBaseActivity implements DoctorInfoView {

  @BindView(R.id.img_reg_doctor_info_img)
  CircleImageView imgRegDoctorInfoImg;
  @BindView(R.id.tv_reg_doctor_info_name)
  TextView tvRegDoctorInfoName;
  @BindView(R.id.tv_reg_doctor_info_title)
  TextView tvRegDoctorInfoTitle;
  @BindView(R.id.tv_reg_doctor_info_hospital)
  TextView tvRegDoctorInfoHospital;
  @BindView(R.id.tv_reg_doctor_info_good_at)
  TextView tvRegDoctorInfoGoodAt;
  @BindView(R.id.tv_reg_doctor_info_introduce)
  TextView tvRegDoctorInfoIntroduce;
  @BindView(R.id.ctv_registration_title)
  CommonTitleView ctvRegistrationTitle;

  private String          mHospName;
  private ADoctorInfoPresenter doctorInfoPresenter;

  public DoctorInfoActivity() {
    mHospName = "";
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_doctor_info);
    // Binding has to follow setContentView, since the generated binding searches the window's
    // decor view for required ids.
    ButterKnife.bind(this);
    doctorInfoPresenter = new DoctorInfoPresenterImpl();
    doctorInfoPresenter.attach(this);
    doctorInfoPresenter.onCreate(savedInstanceState);
    initViews();
  }

  @Override
  public void initViews() {
  }

  @Override
  protected void onResume() {
    super.onResume();
    if (doctorInfoPresenter != null) {
      // Loading here rather than in onCreate refreshes the fields every time the screen returns to
      // the foreground.
      doctorInfoPresenter.loadData();
    }
  }

  @Override
  public void setDoctorInfo(DoctorHomePageBean doctorInfoBean) {
    // A null bean leaves whatever the views already show.
    if (doctorInfoBean == null) {
      return;
    }

    // Glide shows the default avatar mipmap while the image loads.
    Glide.with(this)
        .load(doctorInfoBean.getDoctorAvatarUrl())
        .placeholder(R.mipmap.ic_default_avatar)
        .into(imgRegDoctorInfoImg);

    tvRegDoctorInfoName.setText(doctorInfoBean.getDoctorName());
    // Title and department share one line, joined by a single space.
    tvRegDoctorInfoTitle.setText(
        doctorInfoBean.getUniProfTitle() + " " + doctorInfoBean.getHospDeptName());
    tvRegDoctorInfoGoodAt.setText(doctorInfoBean.getGoodat());
    tvRegDoctorInfoIntroduce.setText(doctorInfoBean.getIntro());
    tvRegDoctorInfoHospital.setText(doctorInfoBean.getHospName());
  }

  @Override
  public Activity getActivity() {
    return this;
  }

  @Override
  public void onStartLoading(String message) {

  }

  @Override
  public void onStopLoading() {

  }

  /**
   * The generated binding ties this to the title bar's left icon, and closing the activity is the
   * whole of the back action.
   */
  @OnClick({R.id.vct_left_iv})
  public void onClick() {
    finish();
  }
}
