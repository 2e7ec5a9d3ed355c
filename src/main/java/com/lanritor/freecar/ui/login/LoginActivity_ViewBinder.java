/*
 * Factory ButterKnife calls to bind a LoginActivity: it hands target, finder and source to a new
 * LoginActivity_ViewBinding and returns that as the Unbinder.
 */
package com.lanritor.freecar.ui.login;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LoginActivity_ViewBinder implements ViewBinder<LoginActivity> {
  @Override public Unbinder bind(Finder finder, LoginActivity target, Object source) {
    return new LoginActivity_ViewBinding<>(target, finder, source);
  }
}
