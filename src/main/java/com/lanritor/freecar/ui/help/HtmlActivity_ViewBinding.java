/*
 * Binds HtmlActivity's title text and web view, and sends taps on head_left to its no-argument
 * click through a debouncing listener. unbind nulls the fields, removes that listener and throws
 * if called twice.
 */
package com.lanritor.freecar.ui.help;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.lanritor.freecar.R;

public class HtmlActivity_ViewBinding<T extends HtmlActivity> implements Unbinder {
  protected T target;

  private View headLeftView;

  public HtmlActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.webview = finder.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    // head_left has no field in HtmlActivity, so the error text names only the method, and the
    // view is kept only for unbind.
    View view = finder.findRequiredView(source, R.id.head_left, "method 'click'");
    headLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.webview = null;

    headLeftView.setOnClickListener(null);
    headLeftView = null;

    this.target = null;
  }
}
