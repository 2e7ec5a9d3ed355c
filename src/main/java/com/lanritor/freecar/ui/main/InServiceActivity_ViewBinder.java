/*
 * Builder that the binding framework calls to attach an InServiceActivity_ViewBinding to the
 * activity, returning the Unbinder that releases it.
 */
package com.lanritor.freecar.ui.main;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class InServiceActivity_ViewBinder implements ViewBinder<InServiceActivity> {
  @Override public Unbinder bind(Finder finder, InServiceActivity target, Object source) {
    return new InServiceActivity_ViewBinding<>(target, finder, source);
  }
}
