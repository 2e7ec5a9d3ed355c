/*
 * Factory ButterKnife calls to bind a RegisterActivity; it returns a new
 * RegisterActivity_ViewBinding, which does the binding and later acts as its Unbinder.
 */
package com.lanritor.freecar.ui.login;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RegisterActivity_ViewBinder implements ViewBinder<RegisterActivity> {
  @Override public Unbinder bind(Finder finder, RegisterActivity target, Object source) {
    return new RegisterActivity_ViewBinding<>(target, finder, source);
  }
}
