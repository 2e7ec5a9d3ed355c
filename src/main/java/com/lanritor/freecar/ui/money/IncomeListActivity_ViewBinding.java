/*
 * Fills IncomeListActivity's view fields from source by id, failing on any missing view, and
 * routes head_left clicks to the no-argument click. Only head_left gets a listener, so it alone is
 * kept for unbind. unbind detaches that listener, nulls every field and the target, and throws if
 * called twice.
 */
package com.lanritor.freecar.ui.money;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.lanritor.freecar.R;
import com.lanritor.freecar.customview.pullview.AbPullToRefreshView;

public class IncomeListActivity_ViewBinding<T extends IncomeListActivity> implements Unbinder {
  protected T target;

  private View headLeftView;

  public IncomeListActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.ivLeft = finder.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    view = finder.findRequiredView(source, R.id.head_left, "field 'headLeft' and method 'click'");
    target.headLeft = finder.castView(view, R.id.head_left, "field 'headLeft'", RelativeLayout.class);
    headLeftView = view;
    // DebouncingOnClickListener drops rapid repeated clicks before they reach click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click();
      }
    });
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.lvIncome = finder.findRequiredViewAsType(source, R.id.lv_income, "field 'lvIncome'", ListView.class);
    // The list and refresh view get no listeners here; IncomeListActivity attaches its own in
    // setRefressData.
    target.mRefreshView = finder.findRequiredViewAsType(source, R.id.mRefreshView, "field 'mRefreshView'", AbPullToRefreshView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is null only after a previous unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivLeft = null;
    target.headLeft = null;
    target.tvTitle = null;
    target.lvIncome = null;
    target.mRefreshView = null;

    headLeftView.setOnClickListener(null);
    headLeftView = null;

    this.target = null;
  }
}
