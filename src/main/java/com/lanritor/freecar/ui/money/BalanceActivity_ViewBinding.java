/*
 * Connects BalanceActivity to its layout. The constructor looks up each required view by id in
 * source, stores it in the activity's field, and attaches click listeners that call the activity's
 * click methods. The three clickable views are also kept here so unbind can detach their listeners
 * and clear every field, letting go of the views and the activity. unbind may run only once.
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

public class BalanceActivity_ViewBinding<T extends BalanceActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the listener set on it.
   */
  private View headLeftView;

  private View btnWithdrawView;

  private View headRightView;

  public BalanceActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.ivLeft = finder.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    // The string names the field and method that need this view and goes into the error raised
    // when the id is not found.
    view = finder.findRequiredView(source, R.id.head_left, "field 'headLeft' and method 'click'");
    target.headLeft = finder.castView(view, R.id.head_left, "field 'headLeft'", RelativeLayout.class);
    headLeftView = view;
    // DebouncingOnClickListener drops rapid repeated clicks; head_left goes to the no-argument
    // click, unlike the two views below.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click();
      }
    });
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvHeadRight = finder.findRequiredViewAsType(source, R.id.tv_head_right, "field 'tvHeadRight'", TextView.class);
    target.tvBalance = finder.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    view = finder.findRequiredView(source, R.id.btn_withdraw, "method 'click'");
    btnWithdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.head_right, "method 'click'");
    headRightView = view;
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
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivLeft = null;
    target.headLeft = null;
    target.tvTitle = null;
    target.tvHeadRight = null;
    target.tvBalance = null;

    headLeftView.setOnClickListener(null);
    headLeftView = null;
    btnWithdrawView.setOnClickListener(null);
    btnWithdrawView = null;
    headRightView.setOnClickListener(null);
    headRightView = null;

    this.target = null;
  }
}
