/*
 * Builds the CheckedActivity_ViewBinding for the given activity and view source, returning it as
 * the Unbinder used to release those bindings.
 */
package com.lanritor.freecar.ui.setting.identifistate;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CheckedActivity_ViewBinder implements ViewBinder<CheckedActivity> {
  @Override
  public Unbinder bind(Finder finder, CheckedActivity target, Object source) {
    return new CheckedActivity_ViewBinding<>(target, finder, source);
  }
}
