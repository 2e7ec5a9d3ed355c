/*
 * Entry point ButterKnife uses for WithDrawActivity; it delegates to WithDrawActivity_ViewBinding
 * and returns it as the Unbinder.
 */
package com.lanritor.freecar.ui.money;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WithDrawActivity_ViewBinder implements ViewBinder<WithDrawActivity> {
  @Override public Unbinder bind(Finder finder, WithDrawActivity target, Object source) {
    return new WithDrawActivity_ViewBinding<>(target, finder, source);
  }
}
