/*
 * Finds the three views by id, stores them in the activity's fields, and puts a debounced listener
 * on the header that calls onViewClicked. The findRequired calls throw if an id is missing from
 * the layout. unbind undoes this once: it clears the fields and the listener, and a second call
 * throws.
 */
package com.lanritor.freecar.ui.money;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lanritor.freecar.R;

/**
 * Binds the withdrawal reason screen's texts and header, and routes the header back click to
 * onViewClicked.
 */
public class ReasonActivity_ViewBinding<T extends ReasonActivity> implements Unbinder {
  protected T target;

  private View headLeftView;

  public ReasonActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mTvReason = finder.findRequiredViewAsType(source, R.id.tv_reason, "field 'mTvReason'", TextView.class);
    target.mTvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = finder.findRequiredView(source, R.id.head_left, "field 'mHeadLeft' and method 'onViewClicked'");
    target.mHeadLeft = finder.castView(view, R.id.head_left, "field 'mHeadLeft'", RelativeLayout.class);
    // Kept apart from target.mHeadLeft, because unbind nulls that field first and still needs the
    // view to remove its listener.
    headLeftView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so this catches a second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvReason = null;
    target.mTvTitle = null;
    target.mHeadLeft = null;

    headLeftView.setOnClickListener(null);
    headLeftView = null;

    this.target = null;
  }
}
