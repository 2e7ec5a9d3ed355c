/*
 * Binds an income row holder by creating its view binding, which finds the row's views and also
 * serves as the unbinder.
 */
package com.lanritor.freecar.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class IncomeAdapter$MyHolder_ViewBinder implements ViewBinder<IncomeAdapter.MyHolder> {
  @Override
  public Unbinder bind(Finder finder, IncomeAdapter.MyHolder target, Object source) {
    return new IncomeAdapter$MyHolder_ViewBinding<>(target, finder, source);
  }
}
