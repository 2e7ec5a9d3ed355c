package com.lanritor.freecar.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Creates the binding that fills an EvaluateTabAdapter holder's tag view.
 */
public final class EvaluateTabAdapter$MyHolder_ViewBinder implements ViewBinder<EvaluateTabAdapter.MyHolder> {
  @Override
  public Unbinder bind(Finder finder, EvaluateTabAdapter.MyHolder target, Object source) {
    return new EvaluateTabAdapter$MyHolder_ViewBinding<>(target, finder, source);
  }
}
