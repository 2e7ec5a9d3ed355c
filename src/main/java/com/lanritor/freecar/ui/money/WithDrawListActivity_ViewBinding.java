/*
 * Finds WithDrawListActivity's title, list and refresh views in source and assigns them to its
 * fields. Clicks on the header back button are routed to click through a debouncing listener.
 * unbind clears those fields, removes the listener and drops the target, so calling it twice
 * throws IllegalStateException.
 */
package com.lanritor.freecar.ui.money;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.lanritor.freecar.R;
import com.lanritor.freecar.customview.pullview.AbPullToRefreshView;

public class WithDrawListActivity_ViewBinding<T extends WithDrawListActivity> implements Unbinder {
  protected T target;

  private View headLeftView;

  public WithDrawListActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.lvWithdraw = finder.findRequiredViewAsType(source, R.id.lv_withdraw, "field 'lvWithdraw'", ListView.class);
    target.mRefreshView = finder.findRequiredViewAsType(source, R.id.mRefreshView, "field 'mRefreshView'", AbPullToRefreshView.class);
    // The back button has no field; its view is kept only so unbind can remove the listener.
    View view = finder.findRequiredView(source, R.id.head_left, "method 'click'");
    headLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.lvWithdraw = null;
    target.mRefreshView = null;

    headLeftView.setOnClickListener(null);
    headLeftView = null;

    this.target = null;
  }
}
