/*
 * Binds a message row holder by creating its view binding, which finds the row's views and acts as
 * the unbinder.
 */
package com.lanritor.freecar.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MsgAdapter$MyHolder_ViewBinder implements ViewBinder<MsgAdapter.MyHolder> {
  @Override
  public Unbinder bind(Finder finder, MsgAdapter.MyHolder target, Object source) {
    return new MsgAdapter$MyHolder_ViewBinding<>(target, finder, source);
  }
}
