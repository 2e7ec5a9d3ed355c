/*
 * Binds WalletActivity's six view fields by id from source, failing on any missing one, and sends
 * clicks on head_left and layout_balance to the activity's click(View). Both clicked views are
 * kept so unbind can detach their listeners before clearing the fields and the target. A second
 * unbind throws.
 */
package com.lanritor.freecar.ui.money;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.lanritor.freecar.R;

public class WalletActivity_ViewBinding<T extends WalletActivity> implements Unbinder {
  protected T target;

  private View headLeftView;

  private View layoutBalanceView;

  public WalletActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.ivLeft = finder.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    // head_left is both a field and a click source, so the found view is cast for the field and
    // also given a listener.
    view = finder.findRequiredView(source, R.id.head_left, "field 'headLeft' and method 'click'");
    target.headLeft = finder.castView(view, R.id.head_left, "field 'headLeft'", RelativeLayout.class);
    headLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0 lets click switch on the view id; DebouncingOnClickListener first drops rapid
        // repeated clicks.
        target.click(p0);
      }
    });
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivArrowRight = finder.findRequiredViewAsType(source, R.id.iv_arrow_right, "field 'ivArrowRight'", ImageView.class);
    target.tvBalance = finder.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    view = finder.findRequiredView(source, R.id.layout_balance, "field 'layoutBalance' and method 'click'");
    target.layoutBalance = finder.castView(view, R.id.layout_balance, "field 'layoutBalance'", RelativeLayout.class);
    layoutBalanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivLeft = null;
    target.headLeft = null;
    target.tvTitle = null;
    target.ivArrowRight = null;
    target.tvBalance = null;
    target.layoutBalance = null;

    // Removing the listeners drops their references to target, so the views no longer hold the
    // activity.
    headLeftView.setOnClickListener(null);
    headLeftView = null;
    layoutBalanceView.setOnClickListener(null);
    layoutBalanceView = null;

    this.target = null;
  }
}
