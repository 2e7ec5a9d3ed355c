/*
 * Creates a ReasonActivity_ViewBinding for the activity and returns it as the Unbinder that later
 * releases the bound views.
 */
package com.lanritor.freecar.ui.money;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ReasonActivity_ViewBinder implements ViewBinder<ReasonActivity> {
  @Override
  public Unbinder bind(Finder finder, ReasonActivity target, Object source) {
    return new ReasonActivity_ViewBinding<>(target, finder, source);
  }
}
