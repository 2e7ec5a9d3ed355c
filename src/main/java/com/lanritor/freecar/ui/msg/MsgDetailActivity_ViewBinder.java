/*
 * Hands each bind request for a MsgDetailActivity to a new MsgDetailActivity_ViewBinding.
 */
package com.lanritor.freecar.ui.msg;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MsgDetailActivity_ViewBinder implements ViewBinder<MsgDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, MsgDetailActivity target, Object source) {
    return new MsgDetailActivity_ViewBinding<>(target, finder, source);
  }
}
