/*
 * Creates the InviteGiftActivity_ViewBinding that finds the activity's views; the returned
 * Unbinder later clears them.
 */
package com.lanritor.freecar.ui.invite;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class InviteGiftActivity_ViewBinder implements ViewBinder<InviteGiftActivity> {
  @Override
  public Unbinder bind(Finder finder, InviteGiftActivity target, Object source) {
    return new InviteGiftActivity_ViewBinding<>(target, finder, source);
  }
}
