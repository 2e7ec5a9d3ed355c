/*
 * Creates the InviteDetailsActivity_ViewBinding that looks up the activity's views; the returned
 * Unbinder later clears them.
 */
package com.lanritor.freecar.ui.invite;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class InviteDetailsActivity_ViewBinder implements ViewBinder<InviteDetailsActivity> {
  @Override
  public Unbinder bind(Finder finder, InviteDetailsActivity target, Object source) {
    return new InviteDetailsActivity_ViewBinding<>(target, finder, source);
  }
}
