/*
 * Binds the route row holder's five TextViews from source by id when constructed, and nulls them
 * on unbind. Each lookup is required, so a layout missing one of the ids fails at bind time.
 */
package com.lanritor.freecar.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lanritor.freecar.R;

public class RouteAdapter$MyHolder_ViewBinding<T extends RouteAdapter.MyHolder> implements Unbinder {
  protected T target;

  public RouteAdapter$MyHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // mSearchIsyuys maps to search_isyuys; RouteAdapter hides or shows it per row.
    target.mSearchIsyuys = finder.findRequiredViewAsType(source, R.id.search_isyuys, "field 'mSearchIsyuys'", TextView.class);
    target.tvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvFlag = finder.findRequiredViewAsType(source, R.id.tv_flag, "field 'tvFlag'", TextView.class);
    target.tvStart = finder.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'", TextView.class);
    target.tvEnd = finder.findRequiredViewAsType(source, R.id.tv_end, "field 'tvEnd'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one nulls target at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSearchIsyuys = null;
    target.tvTime = null;
    target.tvFlag = null;
    target.tvStart = null;
    target.tvEnd = null;

    this.target = null;
  }
}
