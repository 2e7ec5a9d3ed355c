/*
 * Creates a CarIdentifyActivity_ViewBinding for the target when Butter Knife binds it; the
 * returned Unbinder later clears those bindings.
 */
package com.lanritor.freecar.ui.setting;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CarIdentifyActivity_ViewBinder implements ViewBinder<CarIdentifyActivity> {
  @Override
  public Unbinder bind(Finder finder, CarIdentifyActivity target, Object source) {
    return new CarIdentifyActivity_ViewBinding<>(target, finder, source);
  }
}
