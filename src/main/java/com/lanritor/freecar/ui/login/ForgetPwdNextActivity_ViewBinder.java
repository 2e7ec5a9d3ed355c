/*
 * Creates the ForgetPwdNextActivity_ViewBinding that fills the activity's view fields and wires
 * its two click targets, and returns it as the Unbinder.
 */
package com.lanritor.freecar.ui.login;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ForgetPwdNextActivity_ViewBinder implements ViewBinder<ForgetPwdNextActivity> {
  @Override public Unbinder bind(Finder finder, ForgetPwdNextActivity target, Object source) {
    return new ForgetPwdNextActivity_ViewBinding<>(target, finder, source);
  }
}
