/*
 * Gives ButterKnife the binder for withdrawal row holders; bind returns a binding object that
 * fills the holder's view fields from source.
 */
package com.lanritor.freecar.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WithDrawalAdapter$MyHolder_ViewBinder implements ViewBinder<WithDrawalAdapter.MyHolder> {
  @Override
  public Unbinder bind(Finder finder, WithDrawalAdapter.MyHolder target, Object source) {
    return new WithDrawalAdapter$MyHolder_ViewBinding<>(target, finder, source);
  }
}
