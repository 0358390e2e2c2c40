/*
 * Connects SelectProductActivity's layout to its fields and its click handler. The constructor
 * looks up eight views under a root view and stores each in the matching activity field. It also
 * gives two of those views a debounced listener that calls onViewClicked. unbind undoes all of
 * this once: it nulls the fields and removes both listeners, and a second call throws.
 */
package com.eldaza.futang.doctor.module.followup;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.common.weight.CommonTitleView;
import com.eldaza.futang.doctor.common.weight.CustomSearchView;

public class SelectProductActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind; unbind uses null here to detect that
   * it already ran.
   */
  private SelectProductActivity target;

  /**
   * Kept only so unbind can remove the listener attached to this view.
   */
  private View view2131297620;

  private View view2131297665;

  public SelectProductActivity_ViewBinding(SelectProductActivity target) {
    // Passing the window's decor view as the root lets every lookup search the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public SelectProductActivity_ViewBinding(final SelectProductActivity target, View source) {
    this.target = target;

    View view;
    // The Utils lookups throw when an id is missing from the layout or its view has another type,
    // so a layout change that drops one of these ids fails at bind time.
    target.mSelectDiseaseTitle = Utils.findRequiredViewAsType(source, R.id.commonTitleView, "field 'mSelectDiseaseTitle'", CommonTitleView.class);
    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.product_search_view, "field 'mSearchView'", CustomSearchView.class);
    target.leftRecyclerView = Utils.findRequiredViewAsType(source, R.id.left_RecyclerView, "field 'leftRecyclerView'", RecyclerView.class);
    target.rightRecyclerView = Utils.findRequiredViewAsType(source, R.id.right_RecyclerView, "field 'rightRecyclerView'", RecyclerView.class);
    // The same found view is both cast into the field and used as the click source, so the stored
    // field and the listener's view are one instance.
    view = Utils.findRequiredView(source, R.id.lin_is_have_shop, "field 'linIsHaveShop' and method 'onViewClicked'");
    target.linIsHaveShop = Utils.castView(view, R.id.lin_is_have_shop, "field 'linIsHaveShop'", LinearLayout.class);
    view2131297620 = view;
    // The debounced listener lets a quick double tap reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvShopAllNum = Utils.findRequiredViewAsType(source, R.id.tv_shop_all_num, "field 'tvShopAllNum'", TextView.class);
    target.tvProductAllPrice = Utils.findRequiredViewAsType(source, R.id.tv_product_all_price, "field 'tvProductAllPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_product_add_plan, "field 'tvProductAddPlan' and method 'onViewClicked'");
    target.tvProductAddPlan = Utils.castView(view, R.id.tv_product_add_plan, "field 'tvProductAddPlan'", TextView.class);
    view2131297665 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls the activity fields so they no longer point at views after teardown.
   */
  @Override
  public void unbind() {
    SelectProductActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSelectDiseaseTitle = null;
    target.mSearchView = null;
    target.leftRecyclerView = null;
    target.rightRecyclerView = null;
    target.linIsHaveShop = null;
    target.tvShopAllNum = null;
    target.tvProductAllPrice = null;
    target.tvProductAddPlan = null;

    // The anonymous listeners capture target, so removing them also removes the views' path back
    // to the activity.
    view2131297620.setOnClickListener(null);
    view2131297620 = null;
    view2131297665.setOnClickListener(null);
    view2131297665 = null;
  }
}
