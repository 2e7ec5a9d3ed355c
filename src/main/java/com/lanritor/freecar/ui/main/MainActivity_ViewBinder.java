/*
 * Gives ButterKnife the binder for the main screen: each bind call returns a new
 * MainActivity_ViewBinding over the target and source.
 */
package com.lanritor.freecar.ui.main;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MainActivity_ViewBinder implements ViewBinder<MainActivity> {
  @Override
  public Unbinder bind(Finder finder, MainActivity target, Object source) {
    return new MainActivity_ViewBinding<>(target, finder, source);
  }
}
