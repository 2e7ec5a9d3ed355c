/*
 * Butter Knife factory for waiting-passenger row holders: bind returns the binding that fills the
 * holder's nine view fields from source.
 */
package com.lanritor.freecar.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WatingPassengerAdapter$MyHolder_ViewBinder implements ViewBinder<WatingPassengerAdapter.MyHolder> {
  @Override
  public Unbinder bind(Finder finder, WatingPassengerAdapter.MyHolder target, Object source) {
    return new WatingPassengerAdapter$MyHolder_ViewBinding<>(target, finder, source);
  }
}
