/*
 * Fills a CheckedActivity's four text-view fields from the source and routes clicks on the again
 * view and the head_left view to the activity's click method through debouncing listeners. Both
 * clickable views are also kept here so unbind can detach their listeners after clearing the
 * fields; a second unbind throws.
 */
package com.lanritor.freecar.ui.setting.identifistate;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lanritor.freecar.R;

public class CheckedActivity_ViewBinding<T extends CheckedActivity> implements Unbinder {
  protected T target;

  private View againView;

  /**
   * head_left is not stored in the activity, so this reference is needed to remove its listener.
   */
  private View headLeftView;

  public CheckedActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Looked up once as a View so it can serve both as the mAgain field and as the click source.
    view = finder.findRequiredView(source, R.id.again, "field 'mAgain' and method 'click'");
    target.mAgain = finder.castView(view, R.id.again, "field 'mAgain'", TextView.class);
    againView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.mNName = finder.findRequiredViewAsType(source, R.id.name, "field 'mNName'", TextView.class);
    target.mCard = finder.findRequiredViewAsType(source, R.id.card, "field 'mCard'", TextView.class);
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
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.mAgain = null;
    target.mNName = null;
    target.mCard = null;

    againView.setOnClickListener(null);
    againView = null;
    headLeftView.setOnClickListener(null);
    headLeftView = null;

    this.target = null;
  }
}
