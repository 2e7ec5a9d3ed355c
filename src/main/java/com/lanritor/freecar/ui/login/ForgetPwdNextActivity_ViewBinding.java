/*
 * Connects ForgetPwdNextActivity to its layout by filling six view fields through id lookups. Taps
 * on head_left and btn_compleat go to the activity's click(View), which branches on the view's id.
 * unbind reverses both steps and throws if it runs a second time.
 */
package com.lanritor.freecar.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.lanritor.freecar.R;

public class ForgetPwdNextActivity_ViewBinding<T extends ForgetPwdNextActivity> implements Unbinder {
    protected T target;

    /**
     * Plain View references for the two click targets, kept so that unbind can remove their
     * listeners.
     */
    private View headLeftView;
    private View btnCompleatView;

    public ForgetPwdNextActivity_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        View view;
        target.ivLeft = finder.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        // One lookup serves both the field and the click target; the cast fails at bind time if
        // the layout view is not a RelativeLayout.
        view = finder.findRequiredView(source, R.id.head_left, "field 'headLeft' and method 'click'");
        target.headLeft = finder.castView(view, R.id.head_left, "field 'headLeft'", RelativeLayout.class);
        headLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.etNewPwd = finder.findRequiredViewAsType(source, R.id.et_new_pwd, "field 'etNewPwd'", EditText.class);
        target.etRepeatPwd = finder.findRequiredViewAsType(source, R.id.et_repeat_pwd, "field 'etRepeatPwd'", EditText.class);
        view = finder.findRequiredView(source, R.id.btn_compleat, "field 'btnCompleat' and method 'click'");
        target.btnCompleat = finder.castView(view, R.id.btn_compleat, "field 'btnCompleat'", Button.class);
        btnCompleatView = view;
        // Debouncing stops a quick double tap from queuing two reset requests.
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
        // target is null only after an earlier unbind, so this guard makes unbind single-use.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing the fields leaves the activity holding no views once unbound.
        target.ivLeft = null;
        target.headLeft = null;
        target.tvTitle = null;
        target.etNewPwd = null;
        target.etRepeatPwd = null;
        target.btnCompleat = null;

        headLeftView.setOnClickListener(null);
        headLeftView = null;
        btnCompleatView.setOnClickListener(null);
        btnCompleatView = null;

        this.target = null;
    }
}
