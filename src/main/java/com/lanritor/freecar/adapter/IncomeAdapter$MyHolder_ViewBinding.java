/*
 * Fills the three text fields of an income row holder with views looked up by id in the source,
 * and clears them again on unbind. The constructor does the whole binding; the object it builds is
 * the Unbinder handed back by the matching ViewBinder.
 */
package com.lanritor.freecar.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lanritor.freecar.R;

public class IncomeAdapter$MyHolder_ViewBinding<T extends IncomeAdapter.MyHolder> implements Unbinder {
  protected T target;

  public IncomeAdapter$MyHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup fails, naming the quoted field, when the id is missing or the view is of another
    // type.
    target.tvOrderNumber = finder.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.tvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvMoney = finder.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because the first call nulls the stored target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvOrderNumber = null;
    target.tvTime = null;
    target.tvMoney = null;

    this.target = null;
  }
}
