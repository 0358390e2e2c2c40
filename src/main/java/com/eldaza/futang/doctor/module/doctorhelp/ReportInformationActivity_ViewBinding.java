/*
 * Connects ReportInformationActivity's bound fields and click handler to views in its layout, and
 * undoes this on unbind. The constructor looks up each required view by id and casts it to the
 * field's type. For the two select-all views and the two accept views it also sets a
 * DebouncingOnClickListener that forwards to onViewClicked, and keeps those four views so unbind
 * can remove their listeners. unbind can succeed only once.
 */
package com.eldaza.futang.doctor.module.doctorhelp;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.common.weight.CollectFlowLayout;
import com.eldaza.futang.doctor.common.weight.CommonTitleView;

public class ReportInformationActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private ReportInformationActivity target;

  private View imageAllElectionView;
  private View linAllElectionView;
  private View imageAcceptView;
  private View linAcceptView;

  /**
   * Uses the window's decor view as the root, so lookups search the whole activity layout.
   */
  public ReportInformationActivity_ViewBinding(ReportInformationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReportInformationActivity_ViewBinding(final ReportInformationActivity target,
      View source) {
    this.target = target;

    View view;
    // The quoted text names the field in the error raised when the id is not found or the view has
    // the wrong type.
    target.mCommonTitleView = Utils.findRequiredViewAsType(source, R.id.commonTitleView, "field 'mCommonTitleView'", CommonTitleView.class);
    target.mSelectCollectFlowLayout = Utils.findRequiredViewAsType(source, R.id.select_CollectFlowLayout, "field 'mSelectCollectFlowLayout'", CollectFlowLayout.class);
    target.mReportRecyclerView = Utils.findRequiredViewAsType(source, R.id.report_RecyclerView, "field 'mReportRecyclerView'", RecyclerView.class);
    // The plain view is fetched first because it is needed both for the typed field and for
    // setting the listener.
    view = Utils.findRequiredView(source, R.id.image_All_election, "field 'mImageAllElection' and method 'onViewClicked'");
    target.mImageAllElection = Utils.castView(view, R.id.image_All_election, "field 'mImageAllElection'", ImageView.class);
    imageAllElectionView = view;
    // The debouncing listener drops clicks that come in quick succession, so a double tap does not
    // toggle twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_All_election, "field 'mLinAllElection' and method 'onViewClicked'");
    target.mLinAllElection = Utils.castView(view, R.id.lin_All_election, "field 'mLinAllElection'", LinearLayout.class);
    linAllElectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_accept, "field 'mImageAccept' and method 'onViewClicked'");
    target.mImageAccept = Utils.castView(view, R.id.image_accept, "field 'mImageAccept'", ImageView.class);
    imageAcceptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_accept, "field 'mLinAccept' and method 'onViewClicked'");
    target.mLinAccept = Utils.castView(view, R.id.lin_accept, "field 'mLinAccept'", LinearLayout.class);
    linAcceptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears target first, then the fields, then removes the four listeners so those views no longer
   * hold references to the activity.
   */
  @Override
  public void unbind() {
    ReportInformationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCommonTitleView = null;
    target.mSelectCollectFlowLayout = null;
    target.mReportRecyclerView = null;
    target.mImageAllElection = null;
    target.mLinAllElection = null;
    target.mImageAccept = null;
    target.mLinAccept = null;

    imageAllElectionView.setOnClickListener(null);
    imageAllElectionView = null;
    linAllElectionView.setOnClickListener(null);
    linAllElectionView = null;
    imageAcceptView.setOnClickListener(null);
    imageAcceptView = null;
    linAcceptView.setOnClickListener(null);
    linAcceptView = null;
  }
}
