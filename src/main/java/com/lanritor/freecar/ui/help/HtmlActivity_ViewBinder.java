/*
 * Creates the HtmlActivity_ViewBinding for an activity; the returned Unbinder later releases what
 * it bound.
 */
package com.lanritor.freecar.ui.help;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HtmlActivity_ViewBinder implements ViewBinder<HtmlActivity> {
  @Override public Unbinder bind(Finder finder, HtmlActivity target,
      Object source) {
    return new HtmlActivity_ViewBinding<>(target, finder, source);
  }
}
