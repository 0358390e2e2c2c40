/*
 * Looks up the views of SurveyReportDisposedActivity's layout by resource id and stores each one
 * in a matching field of that activity. Construction does every lookup at once, and the activity
 * fields are usable only after that. unbind() reverses it by setting every one of those fields
 * back to null. The binding keeps its own reference to the activity, and clearing that reference
 * is what makes a second unbind() call fail.
 */
package com.eldaza.futang.doctor.module.survey;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.common.weight.CircleImageView;
import com.eldaza.futang.doctor.common.weight.CommonTitleView;

public class SurveyReportDisposedActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity from construction until unbind(). A null value here means the
   * bindings have already been cleared.
   */
  private SurveyReportDisposedActivity target;

  /**
   * Uses the window's decor view as the search root, so the ids are looked up through the whole
   * activity window. The activity's content view must already be set, or the required lookups will
   * not find their views.
   */
  public SurveyReportDisposedActivity_ViewBinding(SurveyReportDisposedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredViewAsType call looks up one id under source and casts the view to the given
   * class. The quoted string names the field and is used in the error message when the view is
   * absent or has another type. Any missing view therefore stops construction.
   */
  public SurveyReportDisposedActivity_ViewBinding(SurveyReportDisposedActivity target,
      View source) {
    this.target = target;

    target.mSurveyDisposeTitleView = Utils.findRequiredViewAsType(source, R.id.survey_dispose_title_view, "field 'mSurveyDisposeTitleView'", CommonTitleView.class);
    target.mSurveyDisposeAvatarIv = Utils.findRequiredViewAsType(source, R.id.survey_dispose_avatar_iv, "field 'mSurveyDisposeAvatarIv'", CircleImageView.class);
    target.mSurveyDisposeTelTv = Utils.findRequiredViewAsType(source, R.id.survey_dispose_tel_tv, "field 'mSurveyDisposeTelTv'", TextView.class);
    target.mSurveyDisposeNameTv = Utils.findRequiredViewAsType(source, R.id.survey_dispose_name_tv, "field 'mSurveyDisposeNameTv'", TextView.class);
    target.mSurveyDisposeAgeTv = Utils.findRequiredViewAsType(source, R.id.survey_dispose_age_tv, "field 'mSurveyDisposeAgeTv'", TextView.class);
    target.mSurveyDisposeGenderTv = Utils.findRequiredViewAsType(source, R.id.survey_dispose_gender_tv, "field 'mSurveyDisposeGenderTv'", TextView.class);
    target.mSurveyDisposeDiseaseDescriptionTv = Utils.findRequiredViewAsType(source, R.id.survey_dispose_disease_description_tv, "field 'mSurveyDisposeDiseaseDescriptionTv'", TextView.class);
    target.mImagesLl = Utils.findRequiredViewAsType(source, R.id.images_ll, "field 'mImagesLl'", LinearLayout.class);
    target.mDetailDiseaseImgLl = Utils.findRequiredViewAsType(source, R.id.detail_disease_img_ll, "field 'mDetailDiseaseImgLl'", LinearLayout.class);
    target.mSurveyDisposeInqStatusTv = Utils.findRequiredViewAsType(source, R.id.survey_dispose_inq_status_tv, "field 'mSurveyDisposeInqStatusTv'", TextView.class);
    target.mSurveyDisposeInqTypeTv = Utils.findRequiredViewAsType(source, R.id.survey_dispose_inq_type_tv, "field 'mSurveyDisposeInqTypeTv'", TextView.class);
    target.mSurveyDisposeInqAmountTv = Utils.findRequiredViewAsType(source, R.id.survey_dispose_inq_amount_tv, "field 'mSurveyDisposeInqAmountTv'", TextView.class);
    target.mSurveyDisposeInqTimeTv = Utils.findRequiredViewAsType(source, R.id.survey_dispose_inq_time_tv, "field 'mSurveyDisposeInqTimeTv'", TextView.class);
    target.mSurveyDisposeInqTimeRl = Utils.findRequiredViewAsType(source, R.id.survey_dispose_inq_time_rl, "field 'mSurveyDisposeInqTimeRl'", RelativeLayout.class);
    target.mSurveyDisposeHistoryRl = Utils.findRequiredViewAsType(source, R.id.survey_dispose_history_rl, "field 'mSurveyDisposeHistoryRl'", RelativeLayout.class);
    // The id ends in "_tv", but the lookup casts to EditText, so the layout element for this id
    // must be an EditText.
    target.mSurveyDisposeDiseaseNameTv = Utils.findRequiredViewAsType(source, R.id.survey_dispose_disease_name_tv, "field 'mSurveyDisposeDiseaseNameTv'", EditText.class);
    target.mSurveyDisposeRecipeSelectRl = Utils.findRequiredViewAsType(source, R.id.survey_dispose_recipe_select_rl, "field 'mSurveyDisposeRecipeSelectRl'", RelativeLayout.class);
    target.mSurveyDisposeRecipeLl = Utils.findRequiredViewAsType(source, R.id.survey_dispose_recipe_ll, "field 'mSurveyDisposeRecipeLl'", LinearLayout.class);
    target.mSurveyDisposeProductSelectRl = Utils.findRequiredViewAsType(source, R.id.survey_dispose_product_select_rl, "field 'mSurveyDisposeProductSelectRl'", RelativeLayout.class);
    target.mSurveyDisposeProductLl = Utils.findRequiredViewAsType(source, R.id.survey_dispose_product_ll, "field 'mSurveyDisposeProductLl'", LinearLayout.class);
    target.mSurveyDisposeReplyLl = Utils.findRequiredViewAsType(source, R.id.survey_dispose_reply_ll, "field 'mSurveyDisposeReplyLl'", LinearLayout.class);
    // Cast to LinearLayout even though the id ends in "_rl". The layout element must be a
    // LinearLayout for this cast to succeed.
    target.applyDetailReasonRl = Utils.findRequiredViewAsType(source, R.id.apply_detail_reason_rl, "field 'applyDetailReasonRl'", LinearLayout.class);
    target.applyDetailReason = Utils.findRequiredViewAsType(source, R.id.apply_detail_reason, "field 'applyDetailReason'", TextView.class);
    target.applyDetailReasonTv = Utils.findRequiredViewAsType(source, R.id.apply_detail_reason_tv, "field 'applyDetailReasonTv'", TextView.class);
    target.linReply = Utils.findRequiredViewAsType(source, R.id.lin_reply, "field 'linReply'", LinearLayout.class);
    // Uses findRequiredView with no type, so the field receives a plain View and no cast is
    // checked.
    target.orderLine = Utils.findRequiredView(source, R.id.order_line, "field 'orderLine'");
  }

  @Override
  public void unbind() {
    // Copies the target into a local first so this.target can be cleared before the fields are
    // reset. A second call then sees null and throws instead of running again.
    SurveyReportDisposedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases every view reference held in the activity. Any code that reads these fields after
    // unbind() gets null.
    target.mSurveyDisposeTitleView = null;
    target.mSurveyDisposeAvatarIv = null;
    target.mSurveyDisposeTelTv = null;
    target.mSurveyDisposeNameTv = null;
    target.mSurveyDisposeAgeTv = null;
    target.mSurveyDisposeGenderTv = null;
    target.mSurveyDisposeDiseaseDescriptionTv = null;
    target.mImagesLl = null;
    target.mDetailDiseaseImgLl = null;
    target.mSurveyDisposeInqStatusTv = null;
    target.mSurveyDisposeInqTypeTv = null;
    target.mSurveyDisposeInqAmountTv = null;
    target.mSurveyDisposeInqTimeTv = null;
    target.mSurveyDisposeInqTimeRl = null;
    target.mSurveyDisposeHistoryRl = null;
    target.mSurveyDisposeDiseaseNameTv = null;
    target.mSurveyDisposeRecipeSelectRl = null;
    target.mSurveyDisposeRecipeLl = null;
    target.mSurveyDisposeProductSelectRl = null;
    target.mSurveyDisposeProductLl = null;
    target.mSurveyDisposeReplyLl = null;
    target.applyDetailReasonRl = null;
    target.applyDetailReason = null;
    target.applyDetailReasonTv = null;
    target.linReply = null;
    target.orderLine = null;
  }
}
