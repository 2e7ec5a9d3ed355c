/*
 * Connects a CheckingActivity to its inflated views. The constructor finds the required title view
 * and the header back view through the Finder, and wires the back view so that a tap calls the
 * activity's click method. unbind drops those references and the listener. It has to run after the
 * constructor and may run only once.
 */
package com.lanritor.freecar.ui.setting.identifistate;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lanritor.freecar.R;

/**
 * Binds the pending-review screen's title and routes the header back click to click.
 */
public class CheckingActivity_ViewBinding<T extends CheckingActivity> implements Unbinder {
  protected T target;

  private View headLeftView;

  public CheckingActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = finder.findRequiredView(source, R.id.head_left, "method 'click'");
    headLeftView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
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

    target.tvTitle = null;

    headLeftView.setOnClickListener(null);
    headLeftView = null;

    this.target = null;
  }
}
