/*
 * Butter Knife entry point for RouteUnFragment: bind hands the finder and source to a new
 * RouteUnFragment_ViewBinding, which does the lookups and is returned as the Unbinder.
 */
package com.lanritor.freecar.ui.myroute;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Simple ViewBinder which applies default binding behavior
 */
public final class RouteUnFragment_ViewBinder implements ViewBinder<RouteUnFragment> {
  @Override
  public Unbinder bind(Finder finder, RouteUnFragment target, Object source) {
    return new RouteUnFragment_ViewBinding<>(target, finder, source);
  }
}
