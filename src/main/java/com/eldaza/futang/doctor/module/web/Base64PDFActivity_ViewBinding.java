/*
 * Binds Base64PDFActivity's title bar and PDF view to views in its layout, and clears both fields
 * again. The one-argument constructor searches under the window's decor view, and unbind nulls
 * both fields.
 */
package com.eldaza.futang.doctor.module.web;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.common.weight.CommonTitleView;
import com.github.barteksc.pdfviewer.PDFView;

public class Base64PDFActivity_ViewBinding implements Unbinder {
  private Base64PDFActivity target;

  public Base64PDFActivity_ViewBinding(Base64PDFActivity target) {
    // Searches the whole window, so the activity's content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public Base64PDFActivity_ViewBinding(Base64PDFActivity target, View source) {
    this.target = target;

    // A missing id or wrong view type fails here, and the quoted field name goes into the error
    // message.
    target.commonTitleView = Utils.findRequiredViewAsType(source, R.id.commonTitleView, "field 'commonTitleView'", CommonTitleView.class);
    target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfView'", PDFView.class);
  }

  @Override
  public void unbind() {
    Base64PDFActivity target = this.target;
    // The target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTitleView = null;
    target.pdfView = null;
  }
}
