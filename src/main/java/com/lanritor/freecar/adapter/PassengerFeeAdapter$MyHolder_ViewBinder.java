/*
 * Hands Butter Knife the factory for passenger-fee row holders: bind builds a binding that fills
 * the holder's view fields from source.
 */
package com.lanritor.freecar.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PassengerFeeAdapter$MyHolder_ViewBinder implements ViewBinder<PassengerFeeAdapter.MyHolder> {
  @Override
  public Unbinder bind(Finder finder, PassengerFeeAdapter.MyHolder target, Object source) {
    return new PassengerFeeAdapter$MyHolder_ViewBinding<>(target, finder, source);
  }
}
