/*
 * Connects WithDrawActivity's annotated fields and click methods to the views found in source, and
 * undoes that in unbind. The constructor looks up each required view by id and assigns it to the
 * target's package-visible field. For the four clickable views it also keeps the view and sets a
 * debouncing listener that calls onclick or onClick. unbind nulls the fields, removes those
 * listeners and clears target, so a second unbind throws.
 */
package com.lanritor.freecar.ui.money;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.lanritor.freecar.R;

public class WithDrawActivity_ViewBinding<T extends WithDrawActivity> implements Unbinder {
  protected T target;

  /**
   * These four views are kept only so unbind can remove their listeners.
   */
  private View btnSureView;

  private View withDrawBankView;

  private View headLeftView;

  private View headRightView;

  public WithDrawActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvHeadRight = finder.findRequiredViewAsType(source, R.id.tv_head_right, "field 'tvHeadRight'", TextView.class);
    target.etDrawNum = finder.findRequiredViewAsType(source, R.id.et_draw_num, "field 'etDrawNum'", EditText.class);
    target.etName = finder.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etAccount = finder.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
    target.etBank = finder.findRequiredViewAsType(source, R.id.et_bank, "field 'etBank'", TextView.class);
    // The confirm button is both a bound field and a click source, so it is looked up once, then
    // cast and given a listener.
    View view = finder.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onclick'");
    target.btnSure = finder.castView(view, R.id.btn_sure, "field 'btnSure'", Button.class);
    btnSureView = view;
    // The debouncing listener filters rapid repeated clicks. The clicked view is passed on so
    // onclick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.tvCanMoney = finder.findRequiredViewAsType(source, R.id.tv_can_money, "field 'tvCanMoney'", TextView.class);
    target.tvStar = finder.findRequiredViewAsType(source, R.id.tv_star, "field 'tvStar'", TextView.class);
    target.tvMin = finder.findRequiredViewAsType(source, R.id.tv_min, "field 'tvMin'", TextView.class);
    // The bank row calls the no-argument onClick, not onclick.
    view = finder.findRequiredView(source, R.id.with_draw_bank, "field 'mWithDrawBank' and method 'onClick'");
    target.mWithDrawBank = finder.castView(view, R.id.with_draw_bank, "field 'mWithDrawBank'", LinearLayout.class);
    withDrawBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    // The header buttons get no field, only a listener routed to onclick.
    view = finder.findRequiredView(source, R.id.head_left, "method 'onclick'");
    headLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.head_right, "method 'onclick'");
    headRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, because target is set to null at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvHeadRight = null;
    target.etDrawNum = null;
    target.etName = null;
    target.etAccount = null;
    target.etBank = null;
    target.btnSure = null;
    target.tvCanMoney = null;
    target.tvStar = null;
    target.tvMin = null;
    target.mWithDrawBank = null;

    // Removing the listeners stops these views from calling back into the activity after
    // unbinding.
    btnSureView.setOnClickListener(null);
    btnSureView = null;
    withDrawBankView.setOnClickListener(null);
    withDrawBankView = null;
    headLeftView.setOnClickListener(null);
    headLeftView = null;
    headRightView.setOnClickListener(null);
    headRightView = null;

    this.target = null;
  }
}
