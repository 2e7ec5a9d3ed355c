/*
 * Binds a passenger row holder by creating its view binding, which finds the sixteen row views and
 * acts as the unbinder.
 */
package com.lanritor.freecar.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PassengerAroundAdapter$MyHolder_ViewBinder implements ViewBinder<PassengerAroundAdapter.MyHolder> {
  @Override
  public Unbinder bind(Finder finder, PassengerAroundAdapter.MyHolder target, Object source) {
    return new PassengerAroundAdapter$MyHolder_ViewBinding<>(target, finder, source);
  }
}
