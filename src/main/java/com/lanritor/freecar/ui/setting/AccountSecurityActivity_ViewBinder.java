/*
 * Butter Knife entry point for AccountSecurityActivity: bind passes the finder and source to a new
 * AccountSecurityActivity_ViewBinding and returns it as the Unbinder that later releases the
 * bindings.
 */
package com.lanritor.freecar.ui.setting;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Simple ViewBinder which applies default binding behavior
 */
public final class AccountSecurityActivity_ViewBinder implements ViewBinder<AccountSecurityActivity> {
  @Override
  public Unbinder bind(Finder finder, AccountSecurityActivity target, Object source) {
    return new AccountSecurityActivity_ViewBinding<>(target, finder, source);
  }
}
