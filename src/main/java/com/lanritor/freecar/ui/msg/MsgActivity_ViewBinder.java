/*
 * Hands each bind request for a MsgActivity to a new MsgActivity_ViewBinding, which does the
 * lookups and click wiring.
 */
package com.lanritor.freecar.ui.msg;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MsgActivity_ViewBinder implements ViewBinder<MsgActivity> {
  @Override
  public Unbinder bind(Finder finder, MsgActivity target, Object source) {
    return new MsgActivity_ViewBinding<>(target, finder, source);
  }
}
