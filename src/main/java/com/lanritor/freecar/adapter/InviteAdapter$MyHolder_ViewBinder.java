/*
 * Binds an invite row holder by creating its view binding, which finds the row's views and serves
 * as its unbinder.
 */
package com.lanritor.freecar.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class InviteAdapter$MyHolder_ViewBinder implements ViewBinder<InviteAdapter.MyHolder> {
  @Override
  public Unbinder bind(Finder finder, InviteAdapter.MyHolder target, Object source) {
    return new InviteAdapter$MyHolder_ViewBinding<>(target, finder, source);
  }
}
