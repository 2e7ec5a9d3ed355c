/*
 * Creates the BalanceActivity_ViewBinding that wires the activity's views and click handlers,
 * returning it as the Unbinder that later releases them.
 */
package com.lanritor.freecar.ui.money;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BalanceActivity_ViewBinder implements ViewBinder<BalanceActivity> {
  @Override
  public Unbinder bind(Finder finder, BalanceActivity target, Object source) {
    return new BalanceActivity_ViewBinding<>(target, finder, source);
  }
}
