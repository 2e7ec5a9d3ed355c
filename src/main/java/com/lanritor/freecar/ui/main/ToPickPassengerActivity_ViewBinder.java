/*
 * Builds the pick-passenger screen's bindings and returns them as the Unbinder, which the caller
 * later uses to release the views.
 */
package com.lanritor.freecar.ui.main;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ToPickPassengerActivity_ViewBinder implements ViewBinder<ToPickPassengerActivity> {
  @Override
  public Unbinder bind(Finder finder, ToPickPassengerActivity target, Object source) {
    return new ToPickPassengerActivity_ViewBinding<>(target, finder, source);
  }
}
