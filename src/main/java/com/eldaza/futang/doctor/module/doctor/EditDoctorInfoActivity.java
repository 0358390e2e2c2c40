/*
 * Editing screen for a doctor's specialty and introduction text, opened with the current values as
 * the intent extras majorIn and introduce. The title bar's save text sends both fields to a
 * DoctorInfoPresenterImpl, while text watchers cut each field back to 1000 characters as the user
 * types. The back icon and the hardware back key follow one rule. The screen closes only if both
 * fields still equal the values it was opened with; otherwise a confirm dialog decides.
 */
package com.eldaza.futang.doctor.module.doctor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zq.mobile.common.retrofit.util.ToastCompat;

import com.afollestad.materialdialogs.MaterialDialog;
import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.dialog.BchMaterialDialog;
import com.eldaza.futang.doctor.common.weight.CommonTitleView;
import com.eldaza.futang.doctor.module.doctor.bean.DoctorHomePageBean;
import com.eldaza.futang.doctor.module.doctor.presenter.ADoctorInfoPresenter;
import com.eldaza.futang.doctor.module.doctor.presenter.DoctorInfoPresenterImpl;
import com.eldaza.futang.doctor.module.doctor.view.DoctorInfoView;

//编辑医生信息

public class EditDoctorInfoActivity extends BchBaseActivity implements DoctorInfoView {

  @BindView(R.id.edit_doctor_majorIn)
  EditText editDoctorMajorIn;
  @BindView(R.id.edit_doctor_introduce)
  EditText editDoctorIntroduce;
  @BindView(R.id.edit_doctor_title)
  CommonTitleView editDoctorTitle;

  private String majorIn;
  private String introduce;

  private ADoctorInfoPresenter doctorInfoPresenter;

  /**
   * Selection positions the watcher reads just before trimming, plus whether the last change went
   * past the limit; the introduce field has its own set below.
   */
  int  nMajorInSelStart          = 0;
  int  nMajorInSelEnd            = 0;
  boolean nMajorInOverMaxLength    = false;

  int  nIntroduceSelStart        = 0;
  int  nIntroduceSelEnd          = 0;
  boolean nIntroduceOverMaxLength  = false;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_edit_doctor_info);
    ButterKnife.bind(this);
    doctorInfoPresenter = new DoctorInfoPresenterImpl();
    doctorInfoPresenter.attach(this);
    doctorInfoPresenter.onCreate(savedInstanceState);
    initViews();
  }

  @Override
  public void initViews() {
    // The shared title view's right text is made visible here to serve as the save button.
    editDoctorTitle.mRightTextTv.setText("保存");
    editDoctorTitle.mRightTextTv.setVisibility(View.VISIBLE);
    editDoctorTitle.mRightTextTv.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        String majorInContent = editDoctorMajorIn.getText().toString();
        String introduceContent = editDoctorIntroduce.getText().toString();
        if (doctorInfoPresenter != null) {
          // The texts are sent as typed, with no length or empty check beyond what the watchers
          // enforce.
          doctorInfoPresenter.setDoctorData(majorInContent, introduceContent);
        }
      }
    });

    Intent intent = getIntent();
    if (intent != null) {
      // If an extra is absent, its field stays null, so the unsaved-changes comparison never
      // matches and leaving always asks for confirmation.
      majorIn = intent.getStringExtra("majorIn");
      introduce = intent.getStringExtra("introduce");
      editDoctorMajorIn.setText(majorIn);
      editDoctorIntroduce.setText(introduce);
    }

    editDoctorMajorIn.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override
      public void afterTextChanged(Editable editable) {
        nMajorInSelStart = editDoctorMajorIn.getSelectionStart();
        nMajorInSelEnd = editDoctorMajorIn.getSelectionEnd();
        nMajorInOverMaxLength = editable.length() > 1000;
        if (nMajorInOverMaxLength) {
          ToastCompat.showToast(EditDoctorInfoActivity.this, "最多输入1000字",
              Toast.LENGTH_SHORT);
          // Removes the excess just before the cursor. For example, 1005 characters with the
          // cursor at 600 deletes 595 to 600; a cursor at 3 gives start max(0, -2) = 0 and end
          // max(3, 5) = 5, so the first five characters go. Either way 1000 remain, so when the
          // edit re-enters this watcher the check fails and nothing more is cut.
          editable.delete(Math.max(0, nMajorInSelEnd - (editable.length() - 1000)), Math.max(nMajorInSelEnd, editable.length() - 1000));
          // setTextKeepState puts the trimmed text back while keeping the cursor where it was.
          editDoctorMajorIn.setTextKeepState(editable);
        }
      }
    });

    editDoctorIntroduce.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override
      public void afterTextChanged(Editable editable) {
        nIntroduceSelStart = editDoctorIntroduce.getSelectionStart();
        nIntroduceSelEnd = editDoctorIntroduce.getSelectionEnd();
        nIntroduceOverMaxLength= editable.length() > 1000;
        if (nIntroduceOverMaxLength) {
          ToastCompat.showToast(EditDoctorInfoActivity.this, "最多输入1000字",
              Toast.LENGTH_SHORT);
          // The same trim as the major-in field: the characters past the limit, ending at the end of
          // the selection (or, with the cursor nearer the start than that, taken from the start).
          editable.delete(Math.max(0, nIntroduceSelEnd - (editable.length() - 1000)), Math.max(nIntroduceSelEnd, editable.length() - 1000));
          editDoctorIntroduce.setTextKeepState(editable);
        }
      }
    });

    editDoctorTitle.mBackIv.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        String majorInContent = editDoctorMajorIn.getText().toString();
        String introduceContent = editDoctorIntroduce.getText().toString();
        // The comparison is against the values read from the intent, not against what was last
        // saved.
        if (majorInContent.equals(majorIn) && introduceContent.equals(introduce)) {
          finish();
        } else {
          showDialog(EditDoctorInfoActivity.this);
        }
      }
    });
  }

  @Override
  public void onStartLoading(String message) {
    showLoading(EditDoctorInfoActivity.this, message);
  }

  @Override
  public void onStopLoading() {
    stopLoading();
  }

  @Override
  public void setDoctorInfo(DoctorHomePageBean doctorInfoBean) {

  }

  private void showDialog(Context context) {
    // Only the confirm button has a callback, which closes the screen; cancel leaves the edits in
    // place.
    BchMaterialDialog.getInstance().create(context).content("修改内容未保存，是否确认返回")
        .negativeText("取消")
        .positiveText("确认")
        .positiveColor(context.getResources()
            .getColor(R.color.color_normal_text_black))
        .negativeColor(context.getResources()
            .getColor(R.color.color_normal_text_gray))
        .onPositive(new BchMaterialDialog.BchSingleButtonCallback() {
          @Override
          public void onClick(MaterialDialog dialog) {
            finish();
          }
        })
        .show();
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    String majorInContent = editDoctorMajorIn.getText().toString();
    String introduceContent = editDoctorIntroduce.getText().toString();
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      if (majorInContent.equals(majorIn) && introduceContent.equals(introduce)) {
        // Unchanged fields let the base class handle back as usual.
        return super.onKeyDown(keyCode, event);
      } else {
        showDialog(EditDoctorInfoActivity.this);
        // Skipping super here means the back key does not reach the default handling, so the
        // activity stays open behind the dialog.
        return false;
      }
    } else {
      return super.onKeyDown(keyCode, event);
    }
  }

  @Override
  public Activity getActivity() {
    return this;
  }
}
