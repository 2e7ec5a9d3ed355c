/*
 * Binds RegisterActivity's twelve annotated views and routes clicks on the header, get-code text,
 * next button and agreement text to its click method. The constructor looks up every view by id in
 * the source and stores it in the activity field; the four clickable views are also kept privately
 * so unbind can detach their listeners. unbind nulls all twelve fields, clears the four listeners
 * and drops the target, after which a second call throws.
 */
package com.lanritor.freecar.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.lanritor.freecar.R;

public class RegisterActivity_ViewBinding<T extends RegisterActivity> implements Unbinder {
  protected T target;

  private View headLeftView;

  private View tvGetCheckcodeView;

  private View btnNextView;

  private View tvUserAgreementView;

  /**
   * Each required lookup fails if its id is missing, so the layout must contain all twelve views;
   * the quoted strings name the field and method in that error.
   */
  public RegisterActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.ivLeft = finder.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    View view;
    // Clickable views are fetched as plain View first, so one reference is both cast into the
    // field and given the listener.
    view = finder.findRequiredView(source, R.id.head_left, "field 'headLeft' and method 'click'");
    target.headLeft = finder.castView(view, R.id.head_left, "field 'headLeft'", RelativeLayout.class);
    headLeftView = view;
    // The debouncing listener forwards to click() and drops taps that follow a handled one too
    // quickly, so a double tap on the get-code text does not send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etAccount = finder.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
    target.etPwd = finder.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    target.etRepeatPwd = finder.findRequiredViewAsType(source, R.id.et_repeat_pwd, "field 'etRepeatPwd'", EditText.class);
    target.etCheckcode = finder.findRequiredViewAsType(source, R.id.et_checkcode, "field 'etCheckcode'", EditText.class);
    target.etInviteCode = finder.findRequiredViewAsType(source, R.id.et_invite_code, "field 'etInviteCode'", EditText.class);
    view = finder.findRequiredView(source, R.id.tv_get_checkcode, "field 'tvGetCheckcode' and method 'click'");
    target.tvGetCheckcode = finder.castView(view, R.id.tv_get_checkcode, "field 'tvGetCheckcode'", TextView.class);
    tvGetCheckcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'click'");
    target.btnNext = finder.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_user_agreement, "field 'tvUserAgreement' and method 'click'");
    target.tvUserAgreement = finder.castView(view, R.id.tv_user_agreement, "field 'tvUserAgreement'", TextView.class);
    tvUserAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.cbUserAgreement = finder.findRequiredViewAsType(source, R.id.cb_user_agreement, "field 'cbUserAgreement'", CheckBox.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a repeated call fails here instead of touching
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivLeft = null;
    target.headLeft = null;
    target.tvTitle = null;
    target.etAccount = null;
    target.etPwd = null;
    target.etRepeatPwd = null;
    target.etCheckcode = null;
    target.etInviteCode = null;
    target.tvGetCheckcode = null;
    target.btnNext = null;
    target.tvUserAgreement = null;
    target.cbUserAgreement = null;

    // Each listener is cleared before its reference is dropped, so the views no longer point back
    // at the activity through it.
    headLeftView.setOnClickListener(null);
    headLeftView = null;
    tvGetCheckcodeView.setOnClickListener(null);
    tvGetCheckcodeView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    tvUserAgreementView.setOnClickListener(null);
    tvUserAgreementView = null;

    // Clearing target last marks the binding as released for the check at the top.
    this.target = null;
  }
}
