/*
 * Connects PatientsReportActivity to its layout: the constructor looks up five views into the
 * activity's fields and gives six rows click listeners that all forward to onViewClicked. It keeps
 * those rows so unbind can detach their listeners and drop every reference; unbind works once, and
 * a second call throws.
 */
package com.eldaza.futang.doctor.module.doctorhelp;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.common.weight.CommonTitleView;
import com.eldaza.futang.doctor.common.weight.ToggleButton;
import com.eldaza.futang.doctor.module.mine.weight.ServiceItemView;

public class PatientsReportActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private PatientsReportActivity target;

  /**
   * Row views kept only so unbind can remove their listeners.
   */
  private View relativeMessage;
  private View relativeGrouping;
  private View relativeAutomatic;
  private View relativeAutoExamine;
  private View relativeWelcomeSpeech;
  private View relativeNum;

  public PatientsReportActivity_ViewBinding(PatientsReportActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public PatientsReportActivity_ViewBinding(final PatientsReportActivity target, View source) {
    this.target = target;

    View view;
    // Throws when the id is missing or the view has another type; the quoted name appears in that
    // error.
    target.mCommonTitleView = Utils.findRequiredViewAsType(source, R.id.commonTitleView, "field 'mCommonTitleView'", CommonTitleView.class);
    target.serviceReportSiv = Utils.findRequiredViewAsType(source, R.id.service_report_siv, "field 'serviceReportSiv'", ServiceItemView.class);
    target.tvAutoExamine = Utils.findRequiredViewAsType(source, R.id.tv_auto_examine, "field 'tvAutoExamine'", TextView.class);
    target.mMyServiceToggleButton = Utils.findRequiredViewAsType(source, R.id.my_service_ToggleButton, "field 'mMyServiceToggleButton'", ToggleButton.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relative_message, "method 'onViewClicked'");
    relativeMessage = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, so a double tap
    // does not start two activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_Grouping, "method 'onViewClicked'");
    relativeGrouping = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_automatic, "method 'onViewClicked'");
    relativeAutomatic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_auto_examine, "method 'onViewClicked'");
    relativeAutoExamine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_welcome_speech, "method 'onViewClicked'");
    relativeWelcomeSpeech = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_num, "method 'onViewClicked'");
    relativeNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PatientsReportActivity target = this.target;
    // A second call fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCommonTitleView = null;
    target.serviceReportSiv = null;
    target.tvAutoExamine = null;
    target.mMyServiceToggleButton = null;
    target.tvNum = null;

    // Detaching the listeners releases the anonymous classes that hold the activity.
    relativeMessage.setOnClickListener(null);
    relativeMessage = null;
    relativeGrouping.setOnClickListener(null);
    relativeGrouping = null;
    relativeAutomatic.setOnClickListener(null);
    relativeAutomatic = null;
    relativeAutoExamine.setOnClickListener(null);
    relativeAutoExamine = null;
    relativeWelcomeSpeech.setOnClickListener(null);
    relativeWelcomeSpeech = null;
    relativeNum.setOnClickListener(null);
    relativeNum = null;
  }
}
