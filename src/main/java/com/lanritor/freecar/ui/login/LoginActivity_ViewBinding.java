/*
 * Looks up each view LoginActivity marks with @BindView in the given source and assigns it to the
 * matching field, and wires the register, forgot-password and login views to the activity's click
 * method. The constructor does all the binding; unbind() reverses it by nulling the fields,
 * removing the three listeners and dropping the target. The three clickable views are also kept in
 * private fields so unbind can clear their listeners. unbind may run once; a second call throws.
 */
package com.lanritor.freecar.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.lanritor.freecar.R;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  private View tvRegisterView;

  private View tvForgetPwdView;

  private View btnLoginView;

  /**
   * A required lookup fails when its id is absent from the layout; the quoted strings name the
   * field and method in that error.
   */
  public LoginActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.etAccount = finder.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
    target.etPwd = finder.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    View view;
    // Clickable views are found as plain View first, so the same reference is cast into the field
    // and also receives the listener.
    view = finder.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'click'");
    target.tvRegister = finder.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
    tvRegisterView = view;
    // The debouncing listener drops taps that follow a handled one too quickly, so a fast double
    // tap on login does not run click() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_forget_pwd, "field 'tvForgetPwd' and method 'click'");
    target.tvForgetPwd = finder.castView(view, R.id.tv_forget_pwd, "field 'tvForgetPwd'", TextView.class);
    tvForgetPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'click'");
    target.btnLogin = finder.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.qqLogin = finder.findRequiredViewAsType(source, R.id.qq_login, "field 'qqLogin'", ImageView.class);
    target.wechatLogin = finder.findRequiredViewAsType(source, R.id.wechat_login, "field 'wechatLogin'", ImageView.class);
    target.weiboLogin = finder.findRequiredViewAsType(source, R.id.weibo_login, "field 'weiboLogin'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target field doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etAccount = null;
    target.etPwd = null;
    target.tvRegister = null;
    target.tvForgetPwd = null;
    target.btnLogin = null;
    target.qqLogin = null;
    target.wechatLogin = null;
    target.weiboLogin = null;

    // Listeners are removed through the saved references, since the fields on target were nulled
    // just above.
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
    tvForgetPwdView.setOnClickListener(null);
    tvForgetPwdView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;

    this.target = null;
  }
}
