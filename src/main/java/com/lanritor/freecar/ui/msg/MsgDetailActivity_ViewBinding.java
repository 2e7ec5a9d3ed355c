/*
 * Binds MsgDetailActivity's title and WebView fields and sends back-view clicks to its click
 * method. unbind clears them and the listener, and throws if called twice.
 */
package com.lanritor.freecar.ui.msg;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.lanritor.freecar.R;

public class MsgDetailActivity_ViewBinding<T extends MsgDetailActivity> implements Unbinder {
  protected T target;

  private View headLeftView;

  public MsgDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Both lookups throw if the layout lacks the id or holds a view of another type.
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.webView = finder.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
    View view;
    view = finder.findRequiredView(source, R.id.head_left, "method 'click'");
    headLeftView = view;
    // The debouncing listener drops a fast repeated click, so finish is not called twice.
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
    target.webView = null;

    // Clearing the listener drops the anonymous listener's hold on the activity.
    headLeftView.setOnClickListener(null);
    headLeftView = null;

    this.target = null;
  }
}
