/*
 * Hands each bind request for an EditMsgActivity to a new EditMsgActivity_ViewBinding, which binds
 * its views and clicks.
 */
package com.lanritor.freecar.ui.mymsg;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class EditMsgActivity_ViewBinder implements ViewBinder<EditMsgActivity> {
  @Override
  public Unbinder bind(Finder finder, EditMsgActivity target, Object source) {
    return new EditMsgActivity_ViewBinding<>(target, finder, source);
  }
}
