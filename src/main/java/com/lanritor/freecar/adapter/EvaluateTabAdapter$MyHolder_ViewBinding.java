/*
 * Fills a MyHolder's tvTab from the row view when the binding is built, and clears it on unbind,
 * so the holder keeps the view only between those two calls.
 */
package com.lanritor.freecar.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lanritor.freecar.R;

public class EvaluateTabAdapter$MyHolder_ViewBinding<T extends EvaluateTabAdapter.MyHolder> implements Unbinder {
  protected T target;

  public EvaluateTabAdapter$MyHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tvTab = finder.findRequiredViewAsType(source, R.id.tv_tab, "field 'tvTab'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding can be unbound at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTab = null;

    this.target = null;
  }
}
