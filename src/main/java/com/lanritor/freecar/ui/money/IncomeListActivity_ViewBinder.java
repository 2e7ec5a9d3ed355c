/*
 * Creates the IncomeListActivity_ViewBinding for an activity and returns it as the Unbinder that
 * later clears its view fields.
 */
package com.lanritor.freecar.ui.money;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class IncomeListActivity_ViewBinder implements ViewBinder<IncomeListActivity> {
  @Override
  public Unbinder bind(Finder finder, IncomeListActivity target, Object source) {
    return new IncomeListActivity_ViewBinding<>(target, finder, source);
  }
}
