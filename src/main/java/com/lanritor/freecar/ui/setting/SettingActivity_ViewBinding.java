/*
 * Connects a SettingActivity to its views. ivLeft and tvTitle are looked up and cast, while
 * head_left and the two settings rows are stored in fields and also get a debouncing listener that
 * forwards to the activity's click method. Separate references to those three clickable views let
 * unbind remove the listeners after nulling the activity's fields. Unbind works once; a second
 * call throws IllegalStateException.
 */
package com.lanritor.freecar.ui.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lanritor.freecar.R;

public class SettingActivity_ViewBinding<T extends SettingActivity> implements Unbinder {
  protected T target;

  private View headLeftView;

  private View layoutAccountSecurityView;

  private View layoutAboutAppView;

  public SettingActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.ivLeft = finder.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    // Fetched as a plain View first so the same object feeds both the typed field and the listener
    // below.
    view = finder.findRequiredView(source, R.id.head_left, "field 'headLeft' and method 'click'");
    target.headLeft = finder.castView(view, R.id.head_left, "field 'headLeft'", RelativeLayout.class);
    headLeftView = view;
    // Repeated taps in quick succession are dropped by the debouncing listener, so click sees a
    // single event.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = finder.findRequiredView(source, R.id.layout_account_security, "field 'layoutAccountSecurity' and method 'click'");
    target.layoutAccountSecurity = finder.castView(view, R.id.layout_account_security, "field 'layoutAccountSecurity'", RelativeLayout.class);
    layoutAccountSecurityView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_about_app, "field 'layoutAboutApp' and method 'click'");
    target.layoutAboutApp = finder.castView(view, R.id.layout_about_app, "field 'layoutAboutApp'", RelativeLayout.class);
    layoutAboutAppView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // After the first unbind target is null, so this check rejects a repeat call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivLeft = null;
    target.headLeft = null;
    target.tvTitle = null;
    target.layoutAccountSecurity = null;
    target.layoutAboutApp = null;

    // Each listener is detached before its reference is dropped, so the views stop pointing at the
    // activity through the anonymous classes.
    headLeftView.setOnClickListener(null);
    headLeftView = null;
    layoutAccountSecurityView.setOnClickListener(null);
    layoutAccountSecurityView = null;
    layoutAboutAppView.setOnClickListener(null);
    layoutAboutAppView = null;

    this.target = null;
  }
}
