/*
 * Fills AboutActivity's title and WebView fields from the inflated layout and sends clicks on
 * head_left to the activity's click method; unbind clears the fields and the listener, and it can
 * run only once.
 */
package com.lanritor.freecar.ui.setting;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.lanritor.freecar.R;

/**
 * Simple implementation of ViewBinding
 */
public class AboutActivity_ViewBinding<T extends AboutActivity> implements Unbinder {
    protected T target;
    /**
     * Kept so that unbind can remove the click listener set here.
     */
    private View headLeftView;

    public AboutActivity_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.webView = finder.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
        headLeftView = finder.findRequiredView(source, R.id.head_left, "method 'click'");
        // The debouncing listener drops a repeat click that arrives before the first one is
        // handled, so a double tap calls click only once.
        headLeftView.setOnClickListener(new DebouncingOnClickListener() {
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

        headLeftView.setOnClickListener(null);
        headLeftView = null;
        this.target = null;
    }
}
