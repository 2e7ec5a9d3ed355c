/*
 * Binds ChangePhoneActivity's title, three inputs, code button and confirm button to its fields.
 * It routes clicks on the code button, the confirm button and head_left to the activity's click
 * method. Clickable views are stored privately so unbind can detach their listeners. unbind also
 * nulls the six fields and may run only once.
 */
package com.lanritor.freecar.ui.setting;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.lanritor.freecar.R;

public class ChangePhoneActivity_ViewBinding<T extends ChangePhoneActivity> implements Unbinder {
  protected T target;

  private View tvGetCheckcodeView;

  private View btnSureView;

  private View headLeftView;

  public ChangePhoneActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etPhone = finder.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCheckcode = finder.findRequiredViewAsType(source, R.id.et_checkcode, "field 'etCheckcode'", EditText.class);
    view = finder.findRequiredView(source, R.id.tv_get_checkcode, "field 'tvGetCheckcode' and method 'click'");
    target.tvGetCheckcode = finder.castView(view, R.id.tv_get_checkcode, "field 'tvGetCheckcode'", TextView.class);
    tvGetCheckcodeView = view;
    // Rapid repeat clicks are dropped by the debouncing listener, so a quick double tap makes one
    // click call and at most one code request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.etNewPhone = finder.findRequiredViewAsType(source, R.id.et_new_phone, "field 'etNewPhone'", EditText.class);
    view = finder.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'click'");
    target.btnSure = finder.castView(view, R.id.btn_sure, "field 'btnSure'", Button.class);
    btnSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // head_left has no field on the activity, so it is neither cast nor nulled in unbind; only its
    // listener is set here and removed there.
    view = finder.findRequiredView(source, R.id.head_left, "method 'click'");
    headLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.etPhone = null;
    target.etCheckcode = null;
    target.tvGetCheckcode = null;
    target.etNewPhone = null;
    target.btnSure = null;

    tvGetCheckcodeView.setOnClickListener(null);
    tvGetCheckcodeView = null;
    btnSureView.setOnClickListener(null);
    btnSureView = null;
    headLeftView.setOnClickListener(null);
    headLeftView = null;

    // Set last so a second unbind throws above.
    this.target = null;
  }
}
