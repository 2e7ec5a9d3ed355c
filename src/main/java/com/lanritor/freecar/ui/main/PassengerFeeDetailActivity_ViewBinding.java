/*
 * Connects the fee-detail screen's layout to the target's fields. The constructor looks up each
 * view by id, stores it in the matching field, and routes three of those views to the target's
 * single click(View) method. Those three views are also kept here, so unbind() can detach their
 * listeners after it clears the target's fields. unbind() can only run after construction, and
 * only once.
 */
package com.lanritor.freecar.ui.main;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.lanritor.freecar.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The type parameter lets a subclass of the screen reuse these bindings. target stays non-null
 * from construction until unbind().
 */
public class PassengerFeeDetailActivity_ViewBinding<T extends PassengerFeeDetailActivity> implements Unbinder {

  protected T target;

  /**
   * These are kept apart from the target's fields because unbind() nulls those fields before it
   * removes the listeners.
   */
  private View headLeftView;
  private View layoutCheckDetailView;
  private View btnSureView;

  public PassengerFeeDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Each required lookup fails with the quoted description if the id is absent or has another
    // type, so a layout change breaks construction instead of leaving a null field.
    target.ivLeft = finder.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    // A clickable view is fetched as a plain View and then cast, so the same reference can hold
    // the listener.
    View view = finder.findRequiredView(source, R.id.head_left, "field 'headLeft' and method 'click'");
    target.headLeft = finder.castView(view, R.id.head_left, "field 'headLeft'", RelativeLayout.class);
    headLeftView = view;
    // The debouncing listener collapses rapid repeat taps. The clicked view is passed on, so the
    // one click(View) handler can tell head_left, layout_check_detail and btn_to_sure apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivPassengerHead = finder.findRequiredViewAsType(source, R.id.iv_passenger_head, "field 'ivPassengerHead'", CircleImageView.class);
    target.tvPassengerName = finder.findRequiredViewAsType(source, R.id.tv_passenger_name, "field 'tvPassengerName'", TextView.class);
    target.ivPassengerSex = finder.findRequiredViewAsType(source, R.id.iv_passenger_sex, "field 'ivPassengerSex'", ImageView.class);
    target.tvShareOrNot = finder.findRequiredViewAsType(source, R.id.tv_share_or_not, "field 'tvShareOrNot'", TextView.class);
    target.tvIfPay = finder.findRequiredViewAsType(source, R.id.tv_if_pay, "field 'tvIfPay'", TextView.class);
    target.tvCost = finder.findRequiredViewAsType(source, R.id.tv_cost, "field 'tvCost'", TextView.class);
    view = finder.findRequiredView(source, R.id.layout_check_detail, "field 'layoutCheckDetail' and method 'click'");
    target.layoutCheckDetail = finder.castView(view, R.id.layout_check_detail, "field 'layoutCheckDetail'", LinearLayout.class);
    layoutCheckDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.ratingBar = finder.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
    target.gvTab = finder.findRequiredViewAsType(source, R.id.gv_tab, "field 'gvTab'", GridView.class);
    view = finder.findRequiredView(source, R.id.btn_to_sure, "field 'btnSure' and method 'click'");
    target.btnSure = finder.castView(view, R.id.btn_to_sure, "field 'btnSure'", Button.class);
    btnSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.etEvaluate = finder.findRequiredViewAsType(source, R.id.et_evaluate, "field 'etEvaluate'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind() finds target null and throws, rather than dereferencing the view fields it
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivLeft = null;
    target.headLeft = null;
    target.tvTitle = null;
    target.ivPassengerHead = null;
    target.tvPassengerName = null;
    target.ivPassengerSex = null;
    target.tvShareOrNot = null;
    target.tvIfPay = null;
    target.tvCost = null;
    target.layoutCheckDetail = null;
    target.ratingBar = null;
    target.gvTab = null;
    target.btnSure = null;
    target.etEvaluate = null;

    // Removing the listeners drops the views' hold on the anonymous listeners, which capture the
    // target.
    headLeftView.setOnClickListener(null);
    headLeftView = null;
    layoutCheckDetailView.setOnClickListener(null);
    layoutCheckDetailView = null;
    btnSureView.setOnClickListener(null);
    btnSureView = null;

    // Nulling target last is what marks this binding as released for the check above.
    this.target = null;
  }
}
