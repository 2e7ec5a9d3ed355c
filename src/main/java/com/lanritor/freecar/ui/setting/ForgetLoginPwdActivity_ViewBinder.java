/*
 * Factory that ButterKnife calls to bind ForgetLoginPwdActivity, returning a
 * ForgetLoginPwdActivity_ViewBinding that holds the bindings until unbind.
 */
package com.lanritor.freecar.ui.setting;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ForgetLoginPwdActivity_ViewBinder implements ViewBinder<ForgetLoginPwdActivity> {
  @Override
  public Unbinder bind(Finder finder, ForgetLoginPwdActivity target, Object source) {
    return new ForgetLoginPwdActivity_ViewBinding<>(target, finder, source);
  }
}
