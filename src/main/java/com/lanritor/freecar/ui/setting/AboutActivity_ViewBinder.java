/*
 * Butter Knife entry point for AboutActivity: bind creates an AboutActivity_ViewBinding, which
 * looks up the views, wires the back click and is returned as the Unbinder.
 */
package com.lanritor.freecar.ui.setting;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Simple ViewBinder which applies default binding behavior
 */
public final class AboutActivity_ViewBinder implements ViewBinder<AboutActivity> {
  @Override
  public Unbinder bind(Finder finder, AboutActivity target, Object source) {
    return new AboutActivity_ViewBinding<>(target, finder, source);
  }
}
