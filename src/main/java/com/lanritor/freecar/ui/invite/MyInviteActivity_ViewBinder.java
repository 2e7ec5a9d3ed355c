/*
 * Creates the MyInviteActivity_ViewBinding that looks up the activity's views and wires its click
 * handler, and returns it as the Unbinder.
 */
package com.lanritor.freecar.ui.invite;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyInviteActivity_ViewBinder implements ViewBinder<MyInviteActivity> {
  @Override public Unbinder bind(Finder finder, MyInviteActivity target, Object source) {
    return new MyInviteActivity_ViewBinding<>(target, finder, source);
  }
}
