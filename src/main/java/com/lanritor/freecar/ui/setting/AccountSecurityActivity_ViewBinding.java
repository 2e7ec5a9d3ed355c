/*
 * Binds AccountSecurityActivity's views to its fields and sends clicks on the back button and the
 * four setting rows to the activity's single click method. The constructor looks up each view in
 * source through the Finder, casts it to the field's type and stores it on the target. Views that
 * get a listener are also kept in private fields. unbind reverses this: it nulls every target
 * field, detaches each stored listener and drops the target, so it can succeed only once per
 * binding.
 */
package com.lanritor.freecar.ui.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.lanritor.freecar.R;

public class AccountSecurityActivity_ViewBinding<T extends AccountSecurityActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a second call.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the listener set on this view; the other four View fields serve
   * the same purpose for their rows.
   */
  private View headLeftView;

  private View layoutChangePhoneView;

  private View layoutIdentificationView;

  private View layoutCarIdentiView;

  private View layoutSetPwdView;

  public AccountSecurityActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.ivLeft = finder.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    // The description names both the field and the method, so a missing head_left view fails with
    // a message covering both uses; findRequiredView throws rather than returning null.
    view = finder.findRequiredView(source, R.id.head_left, "field 'headLeft' and method 'click'");
    target.headLeft = finder.castView(view, R.id.head_left, "field 'headLeft'", RelativeLayout.class);
    headLeftView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap reaches
    // click once; p0 is the clicked view, which click tells apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPhone = finder.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    view = finder.findRequiredView(source, R.id.layout_change_phone, "field 'layoutChangePhone' and method 'click'");
    target.layoutChangePhone = finder.castView(view, R.id.layout_change_phone, "field 'layoutChangePhone'", RelativeLayout.class);
    layoutChangePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvIidentification = finder.findRequiredViewAsType(source, R.id.tv_iidentification, "field 'tvIidentification'", TextView.class);
    view = finder.findRequiredView(source, R.id.layout_identification, "field 'layoutIdentification' and method 'click'");
    target.layoutIdentification = finder.castView(view, R.id.layout_identification, "field 'layoutIdentification'", RelativeLayout.class);
    layoutIdentificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvCarIdenti = finder.findRequiredViewAsType(source, R.id.tv_car_identi, "field 'tvCarIdenti'", TextView.class);
    view = finder.findRequiredView(source, R.id.layout_car_identi, "field 'layoutCarIdenti' and method 'click'");
    target.layoutCarIdenti = finder.castView(view, R.id.layout_car_identi, "field 'layoutCarIdenti'", RelativeLayout.class);
    layoutCarIdentiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_set_pwd, "field 'layoutSetPwd' and method 'click'");
    target.layoutSetPwd = finder.castView(view, R.id.layout_set_pwd, "field 'layoutSetPwd'", RelativeLayout.class);
    layoutSetPwdView = view;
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

    target.ivLeft = null;
    target.headLeft = null;
    target.tvTitle = null;
    target.tvPhone = null;
    target.layoutChangePhone = null;
    target.tvIidentification = null;
    target.layoutIdentification = null;
    target.tvCarIdenti = null;
    target.layoutCarIdenti = null;
    target.layoutSetPwd = null;

    // Each anonymous listener captures target, so leaving it attached would keep the activity
    // reachable from its views after unbind.
    headLeftView.setOnClickListener(null);
    headLeftView = null;
    layoutChangePhoneView.setOnClickListener(null);
    layoutChangePhoneView = null;
    layoutIdentificationView.setOnClickListener(null);
    layoutIdentificationView = null;
    layoutCarIdentiView.setOnClickListener(null);
    layoutCarIdentiView = null;
    layoutSetPwdView.setOnClickListener(null);
    layoutSetPwdView = null;

    // Cleared last so a second unbind hits the IllegalStateException above instead of nulling
    // fields again.
    this.target = null;
  }
}
