/*
 * Fills the cost list screen's header, list, total income text and confirm button into a
 * CostListActivity, and sends clicks on the back header and the confirm button to its click(View).
 * Each lookup throws if the id is missing or the widget has another type. unbind() reverses this:
 * it clears the six activity fields, removes both listeners and forgets the target, so a second
 * call throws.
 */
package com.lanritor.freecar.ui.main;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.lanritor.freecar.R;

public class CostListActivity_ViewBinding<T extends CostListActivity> implements Unbinder {
  protected T target;

  private View headLeftView;
  private View btnSureView;

  public CostListActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.ivLeft = finder.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    View view;
    view = finder.findRequiredView(source, R.id.head_left, "field 'headLeft' and method 'click'");
    target.headLeft = finder.castView(view, R.id.head_left, "field 'headLeft'", RelativeLayout.class);
    // The clickable views are also kept in this class, so unbind() can still detach their
    // listeners after the activity fields are nulled.
    headLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.lvPassenger = finder.findRequiredViewAsType(source, R.id.lv_passenger, "field 'lvPassenger'", ListView.class);
    target.tvTotalIncome = finder.findRequiredViewAsType(source, R.id.tv_total_income, "field 'tvTotalIncome'", TextView.class);
    view = finder.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'click'");
    target.btnSure = finder.castView(view, R.id.btn_sure, "field 'btnSure'", Button.class);
    btnSureView = view;
    // Both clickable views call the same click(View), which branches on the view's id. The
    // debouncing listener drops a tap that arrives while an earlier one is pending.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivLeft = null;
    target.headLeft = null;
    target.tvTitle = null;
    target.lvPassenger = null;
    target.tvTotalIncome = null;
    target.btnSure = null;

    headLeftView.setOnClickListener(null);
    headLeftView = null;
    btnSureView.setOnClickListener(null);
    btnSureView = null;

    this.target = null;
  }
}
