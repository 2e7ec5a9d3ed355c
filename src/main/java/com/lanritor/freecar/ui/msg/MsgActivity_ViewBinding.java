/*
 * Fills MsgActivity's title, list and refresh-view fields from the layout, and sends clicks on the
 * back view to its click method. unbind clears the same fields and the listener again, and can run
 * only once.
 */
package com.lanritor.freecar.ui.msg;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.lanritor.freecar.R;
import com.lanritor.freecar.customview.pullview.AbPullToRefreshView;

public class MsgActivity_ViewBinding<T extends MsgActivity> implements Unbinder {
  protected T target;

  private View headLeftView;

  public MsgActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Each required lookup throws if the id is missing from the layout, so a renamed id fails as
    // soon as the binding is made, not later.
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.lvMsg = finder.findRequiredViewAsType(source, R.id.lv_msg, "field 'lvMsg'", ListView.class);
    target.mRefreshView = finder.findRequiredViewAsType(source, R.id.mRefreshView, "field 'mRefreshView'", AbPullToRefreshView.class);
    View view;
    view = finder.findRequiredView(source, R.id.head_left, "method 'click'");
    headLeftView = view;
    // The debouncing listener drops a fast repeated click, so the screen is not closed twice.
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
    // A second unbind throws, because target is set to null at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.lvMsg = null;
    target.mRefreshView = null;

    // Removing the listener drops the anonymous listener's hold on the activity.
    headLeftView.setOnClickListener(null);
    headLeftView = null;

    this.target = null;
  }
}
