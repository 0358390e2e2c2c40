/*
 * Binds the views of a survey report screen to fields of SurveyReportDisposeActivity, using
 * ButterKnife's Unbinder pattern. The one-argument constructor passes the window's decor view to
 * the two-argument constructor as the root to search. That constructor finds each view by resource
 * id, checks its type and assigns it to the matching activity field. The binding holds the
 * activity in target until unbind resets every bound field, and unbind may run only once.
 * Construct it only after the activity's layout is inflated, or the required lookups fail.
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

public class SurveyReportDisposeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards marks the bindings as already
   * cleared, which unbind checks.
   */
  private SurveyReportDisposeActivity target;

  public SurveyReportDisposeActivity_ViewBinding(SurveyReportDisposeActivity target) {
    // The decor view is the root of the whole window, so every view in the activity's content
    // layout lies beneath it.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any view can serve as source if it contains all the listed ids. The fields are written
   * directly, so they cannot be private in the activity.
   */
  public SurveyReportDisposeActivity_ViewBinding(SurveyReportDisposeActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the quoted field if the id is absent under
    // source or the view is not of the given class. A layout edit that drops or retypes a view
    // therefore fails here at bind time rather than later as a null.
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.survey_dispose_title_view, "field 'mTitleView'", CommonTitleView.class);
    target.mSurveyDisposeAbandonTv = Utils.findRequiredViewAsType(source, R.id.survey_dispose_refuse_tv, "field 'mSurveyDisposeAbandonTv'", TextView.class);
    target.mSurveyDisposeSureTv = Utils.findRequiredViewAsType(source, R.id.survey_dispose_accept_tv, "field 'mSurveyDisposeSureTv'", TextView.class);
    target.mSurveyDisposeBottomLl = Utils.findRequiredViewAsType(source, R.id.survey_dispose_bottom_ll, "field 'mSurveyDisposeBottomLl'", LinearLayout.class);
    target.mSurveyDisposeAvatarIv = Utils.findRequiredViewAsType(source, R.id.survey_dispose_avatar_iv, "field 'mSurveyDisposeAvatarIv'", CircleImageView.class);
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
    // The id picks the view and the class argument sets its required type. Here the view with this
    // id must be an EditText, whatever the id's suffix suggests.
    target.mSurveyDisposeResultEt = Utils.findRequiredViewAsType(source, R.id.survey_dispose_disease_name_tv, "field 'mSurveyDisposeResultEt'", EditText.class);
    target.mSurveyDisposeRecipeLl = Utils.findRequiredViewAsType(source, R.id.survey_dispose_recipe_ll, "field 'mSurveyDisposeRecipeLl'", LinearLayout.class);
    target.mSurveyDisposeRecipeSelectRl = Utils.findRequiredViewAsType(source, R.id.survey_dispose_recipe_select_rl, "field 'mSurveyDisposeRecipeSelectRl'", LinearLayout.class);
    target.mSurveyDisposeProductLl = Utils.findRequiredViewAsType(source, R.id.survey_dispose_product_ll, "field 'mSurveyDisposeProductLl'", LinearLayout.class);
    target.mSurveyDisposeProductSelectRl = Utils.findRequiredViewAsType(source, R.id.survey_dispose_product_select_rl, "field 'mSurveyDisposeProductSelectRl'", LinearLayout.class);
    target.mSurveyDisposeTimeLeftTv = Utils.findRequiredViewAsType(source, R.id.survey_dispose_time_left_tv, "field 'mSurveyDisposeTimeLeftTv'", TextView.class);
  }

  @Override
  public void unbind() {
    SurveyReportDisposeActivity target = this.target;
    // A second call reaches this check because the first call cleared target below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Drops the binding's reference to the activity. The local copy keeps the activity reachable
    // for the field resets that follow.
    this.target = null;

    // Every field set in the constructor is reset in this list. A view added to the constructor
    // needs a matching line here, or the activity keeps holding it after unbind.
    target.mTitleView = null;
    target.mSurveyDisposeAbandonTv = null;
    target.mSurveyDisposeSureTv = null;
    target.mSurveyDisposeBottomLl = null;
    target.mSurveyDisposeAvatarIv = null;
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
    target.mSurveyDisposeResultEt = null;
    target.mSurveyDisposeRecipeLl = null;
    target.mSurveyDisposeRecipeSelectRl = null;
    target.mSurveyDisposeProductLl = null;
    target.mSurveyDisposeProductSelectRl = null;
    target.mSurveyDisposeTimeLeftTv = null;
  }
}
