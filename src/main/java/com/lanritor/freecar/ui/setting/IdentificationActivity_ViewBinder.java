/*
 * Factory that ButterKnife calls to bind IdentificationActivity, returning an
 * IdentificationActivity_ViewBinding that holds its bindings until unbind.
 */
package com.lanritor.freecar.ui.setting;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class IdentificationActivity_ViewBinder implements ViewBinder<IdentificationActivity> {
  @Override
  public Unbinder bind(Finder finder, IdentificationActivity target, Object source) {
    return new IdentificationActivity_ViewBinding<>(target, finder, source);
  }
}
