/*
 * Binds the survey report apply screen's views to fields on the activity, and later clears them.
 * The one-argument constructor uses the activity window's decor view as the search root and hands
 * off to the two-argument constructor. That constructor fills each field by looking up a resource
 * id and checking the expected type with Butterknife's Utils. unbind is meant to be called once
 * after construction: it drops the stored activity and sets every field the constructor filled
 * back to null.
 */
package com.eldaza.futang.doctor.module.survey;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.common.weight.CircleImageView;
import com.eldaza.futang.doctor.common.weight.CommonTitleView;

public class SurveyReportApplyActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind runs; a null value here marks the bindings as already
   * cleared, which is what the guard in unbind checks.
   */
  private SurveyReportApplyActivity target;

  /**
   * The decor view is the root of the whole window hierarchy, so any view in the activity's layout
   * can be found from it; getWindow() is called right away, so the activity must already have a
   * window.
   */
  public SurveyReportApplyActivity_ViewBinding(SurveyReportApplyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source must contain every listed id, since findRequiredViewAsType throws when a view is
   * missing or of the wrong type; the quoted text names the field for that error.
   */
  public SurveyReportApplyActivity_ViewBinding(SurveyReportApplyActivity target, View source) {
    this.target = target;

    // Fields are filled in this order, so a lookup that throws part way leaves the earlier fields
    // set and the later ones untouched.
    target.mSurveyTitleView = Utils.findRequiredViewAsType(source, R.id.survey_detail_title_view, "field 'mSurveyTitleView'", CommonTitleView.class);
    target.mSurveyDetailRefuseTv = Utils.findRequiredViewAsType(source, R.id.survey_detail_refuse_tv, "field 'mSurveyDetailRefuseTv'", TextView.class);
    target.mSurveyDetailAcceptTv = Utils.findRequiredViewAsType(source, R.id.survey_detail_accept_tv, "field 'mSurveyDetailAcceptTv'", TextView.class);
    target.mSurveyDetailBottomLl = Utils.findRequiredViewAsType(source, R.id.survey_detail_bottom_ll, "field 'mSurveyDetailBottomLl'", LinearLayout.class);
    target.mSurveyDetailAvatarIv = Utils.findRequiredViewAsType(source, R.id.survey_detail_avatar_iv, "field 'mSurveyDetailAvatarIv'", CircleImageView.class);
    target.mSurveyDetailNameTv = Utils.findRequiredViewAsType(source, R.id.survey_detail_name_tv, "field 'mSurveyDetailNameTv'", TextView.class);
    target.mSurveyDetailAgeTv = Utils.findRequiredViewAsType(source, R.id.survey_detail_age_tv, "field 'mSurveyDetailAgeTv'", TextView.class);
    target.mSurveyDetailSexTv = Utils.findRequiredViewAsType(source, R.id.survey_detail_sex_tv, "field 'mSurveyDetailSexTv'", TextView.class);
    target.mSurveyDetailDiseaseDescriptionTv = Utils.findRequiredViewAsType(source, R.id.survey_detail_disease_description_tv, "field 'mSurveyDetailDiseaseDescriptionTv'", TextView.class);
    target.mImagesLl = Utils.findRequiredViewAsType(source, R.id.images_ll, "field 'mImagesLl'", LinearLayout.class);
    target.mDetailDiseaseImgLl = Utils.findRequiredViewAsType(source, R.id.detail_disease_img_ll, "field 'mDetailDiseaseImgLl'", LinearLayout.class);
    target.mSurveyDetailInqStatusTv = Utils.findRequiredViewAsType(source, R.id.survey_detail_inq_status_tv, "field 'mSurveyDetailInqStatusTv'", TextView.class);
    target.mSurveyDetailInqTypeTv = Utils.findRequiredViewAsType(source, R.id.survey_detail_inq_type_tv, "field 'mSurveyDetailInqTypeTv'", TextView.class);
    target.mSurveyDetailInqAmountTv = Utils.findRequiredViewAsType(source, R.id.survey_detail_inq_amount_tv, "field 'mSurveyDetailInqAmountTv'", TextView.class);
    target.mSurveyDetailInqTimeTv = Utils.findRequiredViewAsType(source, R.id.survey_detail_inq_time_tv, "field 'mSurveyDetailInqTimeTv'", TextView.class);
    target.mSurveyDetailInqTimeRl = Utils.findRequiredViewAsType(source, R.id.survey_detail_inq_time_rl, "field 'mSurveyDetailInqTimeRl'", RelativeLayout.class);
    target.mSurveyDetailHistoryRl = Utils.findRequiredViewAsType(source, R.id.survey_detail_history_rl, "field 'mSurveyDetailHistoryRl'", RelativeLayout.class);
    target.mSurveyDisposeTimeLeftTv = Utils.findRequiredViewAsType(source, R.id.survey_dispose_time_left_tv, "field 'mSurveyDisposeTimeLeftTv'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copying into a local lets the stored reference be cleared before the activity's fields are
    // reset below.
    SurveyReportApplyActivity target = this.target;
    // A second call fails loudly with IllegalStateException instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments, the activity's code reading any of these fields gets null rather
    // than a view from the old layout.
    target.mSurveyTitleView = null;
    target.mSurveyDetailRefuseTv = null;
    target.mSurveyDetailAcceptTv = null;
    target.mSurveyDetailBottomLl = null;
    target.mSurveyDetailAvatarIv = null;
    target.mSurveyDetailNameTv = null;
    target.mSurveyDetailAgeTv = null;
    target.mSurveyDetailSexTv = null;
    target.mSurveyDetailDiseaseDescriptionTv = null;
    target.mImagesLl = null;
    target.mDetailDiseaseImgLl = null;
    target.mSurveyDetailInqStatusTv = null;
    target.mSurveyDetailInqTypeTv = null;
    target.mSurveyDetailInqAmountTv = null;
    target.mSurveyDetailInqTimeTv = null;
    target.mSurveyDetailInqTimeRl = null;
    target.mSurveyDetailHistoryRl = null;
    target.mSurveyDisposeTimeLeftTv = null;
  }
}
