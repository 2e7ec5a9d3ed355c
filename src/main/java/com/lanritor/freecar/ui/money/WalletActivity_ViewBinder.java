/*
 * Creates the WalletActivity_ViewBinding that wires the activity's views and clicks, returning it
 * as the Unbinder used to release them.
 */
package com.lanritor.freecar.ui.money;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WalletActivity_ViewBinder implements ViewBinder<WalletActivity> {
  @Override
  public Unbinder bind(Finder finder, WalletActivity target, Object source) {
    return new WalletActivity_ViewBinding<>(target, finder, source);
  }
}
