/*
 * Creates the ChangePhoneActivity_ViewBinding for a target when Butter Knife binds it; the
 * returned Unbinder clears those bindings.
 */
package com.lanritor.freecar.ui.setting;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChangePhoneActivity_ViewBinder implements ViewBinder<ChangePhoneActivity> {
  @Override
  public Unbinder bind(Finder finder, ChangePhoneActivity target, Object source) {
    return new ChangePhoneActivity_ViewBinding<>(target, finder, source);
  }
}
