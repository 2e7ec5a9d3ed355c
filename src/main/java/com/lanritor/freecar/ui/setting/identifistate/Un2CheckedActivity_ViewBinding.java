/*
 * Connects an Un2CheckedActivity to its views. The constructor fills the title and reason fields,
 * then wires the header back view and the change button to the activity's click method. unbind
 * undoes every one of these steps, and after that the binding cannot be used again.
 */
package com.lanritor.freecar.ui.setting.identifistate;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lanritor.freecar.R;

/**
 * Binds the rejected screen's title and reason, and routes the header back and the change button
 * to click.
 */
public class Un2CheckedActivity_ViewBinding<T extends Un2CheckedActivity> implements Unbinder {
  protected T target;

  private View headLeftView;

  private View btnToChangeView;

  public Un2CheckedActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mReason = finder.findRequiredViewAsType(source, R.id.reason, "field 'mReason'", TextView.class);
    view = finder.findRequiredView(source, R.id.head_left, "method 'click'");
    headLeftView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Both listeners call the same click method, so the activity has to tell the two views apart
    // by the View it is passed.
    view = finder.findRequiredView(source, R.id.btn_to_change, "method 'click'");
    btnToChangeView = view;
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
    // A second call finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.mReason = null;

    headLeftView.setOnClickListener(null);
    headLeftView = null;
    btnToChangeView.setOnClickListener(null);
    btnToChangeView = null;

    this.target = null;
  }
}
