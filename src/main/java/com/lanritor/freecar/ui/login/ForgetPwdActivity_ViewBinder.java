/*
 * Creates the ForgetPwdActivity_ViewBinding that fills the activity's view fields and wires its
 * clicks, and returns it as the Unbinder.
 */
package com.lanritor.freecar.ui.login;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ForgetPwdActivity_ViewBinder implements ViewBinder<ForgetPwdActivity> {
  @Override public Unbinder bind(Finder finder, ForgetPwdActivity target, Object source) {
    return new ForgetPwdActivity_ViewBinding<>(target, finder, source);
  }
}
