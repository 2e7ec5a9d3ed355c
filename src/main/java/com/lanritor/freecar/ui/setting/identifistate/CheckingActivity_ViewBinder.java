/*
 * Returns a new CheckingActivity_ViewBinding for the target and source, as the Unbinder that later
 * releases the bindings.
 */
package com.lanritor.freecar.ui.setting.identifistate;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CheckingActivity_ViewBinder implements ViewBinder<CheckingActivity> {
  @Override
  public Unbinder bind(Finder finder, CheckingActivity target, Object source) {
    return new CheckingActivity_ViewBinding<>(target, finder, source);
  }
}
