/*
 * Creates the HelpActivity_ViewBinding for an activity; the returned Unbinder later releases what
 * it bound.
 */
package com.lanritor.freecar.ui.help;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HelpActivity_ViewBinder implements ViewBinder<HelpActivity> {
  @Override public Unbinder bind(Finder finder, HelpActivity target,
      Object source) {
    return new HelpActivity_ViewBinding<>(target, finder, source);
  }
}
