/*
 * Fills the nine view fields of a SurveyReportListAdapter.ViewHolder from one inflated item layout
 * and clears them on unbind. The ViewHolder constructor starts the binding through
 * ButterKnife.bind, so the fields are set before onBindViewHolder writes to them. Keeping target
 * lets unbind reach the same holder later, and clearing it marks the binding as used up.
 */
package com.eldaza.futang.doctor.module.survey.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.common.weight.CircleImageView;

public class SurveyReportListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SurveyReportListAdapter.ViewHolder target;

  /**
   * Every lookup is required and type-checked. A missing id, or a view of another class, makes the
   * constructor throw with the quoted field name in the message, so the item layout must hold all
   * nine ids.
   */
  public SurveyReportListAdapter$ViewHolder_ViewBinding(SurveyReportListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mSurveyItemTimeTv = Utils.findRequiredViewAsType(source, R.id.survey_item_time_tv, "field 'mSurveyItemTimeTv'", TextView.class);
    target.mSurveyItemStatusTv = Utils.findRequiredViewAsType(source, R.id.survey_item_status_tv, "field 'mSurveyItemStatusTv'", TextView.class);
    target.mSurveyItemComplainStatusTv = Utils.findRequiredViewAsType(source, R.id.survey_item_complain_status_tv, "field 'mSurveyItemComplainStatusTv'", TextView.class);
    target.mSurveyItemAvatarIv = Utils.findRequiredViewAsType(source, R.id.survey_item_avatar_iv, "field 'mSurveyItemAvatarIv'", CircleImageView.class);
    target.mSurveyItemNameTv = Utils.findRequiredViewAsType(source, R.id.survey_item_name_tv, "field 'mSurveyItemNameTv'", TextView.class);
    target.mSurveyItemAgeTv = Utils.findRequiredViewAsType(source, R.id.survey_item_age_tv, "field 'mSurveyItemAgeTv'", TextView.class);
    target.mSurveyItemSexTv = Utils.findRequiredViewAsType(source, R.id.survey_item_sex_tv, "field 'mSurveyItemSexTv'", TextView.class);
    target.mSurveyItemUserRl = Utils.findRequiredViewAsType(source, R.id.survey_item_user_rl, "field 'mSurveyItemUserRl'", RelativeLayout.class);
    target.mSurveyItemDescriptionTv = Utils.findRequiredViewAsType(source, R.id.survey_item_description_tv, "field 'mSurveyItemDescriptionTv'", TextView.class);
  }

  @Override
  public void unbind() {
    SurveyReportListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeat call hits the check above and throws
    // instead of nulling a holder that was already released.
    this.target = null;

    target.mSurveyItemTimeTv = null;
    target.mSurveyItemStatusTv = null;
    target.mSurveyItemComplainStatusTv = null;
    target.mSurveyItemAvatarIv = null;
    target.mSurveyItemNameTv = null;
    target.mSurveyItemAgeTv = null;
    target.mSurveyItemSexTv = null;
    target.mSurveyItemUserRl = null;
    target.mSurveyItemDescriptionTv = null;
  }
}
