/*
 * Finds the six views of one department source row, from the avatar to the background layout, and
 * stores them in its holder, then nulls them all on unbind. The holder's bind call creates it.
 * unbind marks it cleared first, so a second call throws instead of repeating.
 */
package com.eldaza.futang.doctor.module.remote.apply.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.common.weight.CircleImageView;

public class RemoteDeptSourceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RemoteDeptSourceAdapter.ViewHolder target;

  public RemoteDeptSourceAdapter$ViewHolder_ViewBinding(RemoteDeptSourceAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is absent from the row or the view is
    // not of the requested class; the avatar view must be a CircleImageView.
    target.imvRemoteSourceHeader = Utils.findRequiredViewAsType(source, R.id.imv_remote_source_header, "field 'imvRemoteSourceHeader'", CircleImageView.class);
    target.tvRemoteSourceDocName = Utils.findRequiredViewAsType(source, R.id.tv_remote_source_doc_name, "field 'tvRemoteSourceDocName'", TextView.class);
    target.tvRemoteSourceHosName = Utils.findRequiredViewAsType(source, R.id.tv_remote_source_hos_name, "field 'tvRemoteSourceHosName'", TextView.class);
    target.tvRemoteSourceDocGoodAt = Utils.findRequiredViewAsType(source, R.id.tv_remote_source_doc_good_at, "field 'tvRemoteSourceDocGoodAt'", TextView.class);
    target.tvRemoteSourceAccept = Utils.findRequiredViewAsType(source, R.id.tv_remote_source_accept, "field 'tvRemoteSourceAccept'", TextView.class);
    // The root layout is bound too because the adapter recolours its background according to
    // availability.
    target.rlRemoteSource = Utils.findRequiredViewAsType(source, R.id.rl_remote_source, "field 'rlRemoteSource'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    RemoteDeptSourceAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvRemoteSourceHeader = null;
    target.tvRemoteSourceDocName = null;
    target.tvRemoteSourceHosName = null;
    target.tvRemoteSourceDocGoodAt = null;
    target.tvRemoteSourceAccept = null;
    target.rlRemoteSource = null;
  }
}
