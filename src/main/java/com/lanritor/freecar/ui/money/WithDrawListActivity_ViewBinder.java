/*
 * Entry point ButterKnife uses for WithDrawListActivity; it delegates to
 * WithDrawListActivity_ViewBinding and returns it as the Unbinder.
 */
package com.lanritor.freecar.ui.money;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WithDrawListActivity_ViewBinder implements ViewBinder<WithDrawListActivity> {
  @Override public Unbinder bind(Finder finder, WithDrawListActivity target, Object source) {
    return new WithDrawListActivity_ViewBinding<>(target, finder, source);
  }
}
