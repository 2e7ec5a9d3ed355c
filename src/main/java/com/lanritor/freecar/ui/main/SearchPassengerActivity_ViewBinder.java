/*
 * Builds the search-passenger screen's bindings and returns them as the Unbinder, which the caller
 * later uses to release the views.
 */
package com.lanritor.freecar.ui.main;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SearchPassengerActivity_ViewBinder implements ViewBinder<SearchPassengerActivity> {
  @Override
  public Unbinder bind(Finder finder, SearchPassengerActivity target, Object source) {
    return new SearchPassengerActivity_ViewBinding<>(target, finder, source);
  }
}
