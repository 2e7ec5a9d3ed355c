/*
 * Creates the binding for PassengerFeeDetailActivity's annotated views and clicks, passing target,
 * finder and source through unchanged.
 */
package com.lanritor.freecar.ui.main;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PassengerFeeDetailActivity_ViewBinder implements ViewBinder<PassengerFeeDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, PassengerFeeDetailActivity target, Object source) {
    return new PassengerFeeDetailActivity_ViewBinding<>(target, finder, source);
  }
}
