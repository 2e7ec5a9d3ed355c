/*
 * Builder that the binding framework calls to attach a CostListActivity_ViewBinding to the
 * activity, returning the Unbinder that releases it.
 */
package com.lanritor.freecar.ui.main;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CostListActivity_ViewBinder implements ViewBinder<CostListActivity> {
  @Override public Unbinder bind(Finder finder, CostListActivity target, Object source) {
    return new CostListActivity_ViewBinding<>(target, finder, source);
  }
}
