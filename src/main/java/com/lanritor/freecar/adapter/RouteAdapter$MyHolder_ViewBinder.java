/*
 * Butter Knife factory for route row holders: bind returns a binding that fills the holder's view
 * fields from source.
 */
package com.lanritor.freecar.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RouteAdapter$MyHolder_ViewBinder implements ViewBinder<RouteAdapter.MyHolder> {
  @Override
  public Unbinder bind(Finder finder, RouteAdapter.MyHolder target, Object source) {
    return new RouteAdapter$MyHolder_ViewBinding<>(target, finder, source);
  }
}
