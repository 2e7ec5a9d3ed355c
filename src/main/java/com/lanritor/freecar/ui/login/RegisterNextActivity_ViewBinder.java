/*
 * Factory ButterKnife calls to bind a RegisterNextActivity: it passes target, finder and source to
 * a new RegisterNextActivity_ViewBinding and returns that as the Unbinder.
 */
package com.lanritor.freecar.ui.login;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RegisterNextActivity_ViewBinder implements ViewBinder<RegisterNextActivity> {
  @Override public Unbinder bind(Finder finder, RegisterNextActivity target, Object source) {
    return new RegisterNextActivity_ViewBinding<>(target, finder, source);
  }
}
