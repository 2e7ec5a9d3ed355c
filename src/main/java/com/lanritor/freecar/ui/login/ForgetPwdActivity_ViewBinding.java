/*
 * Connects ForgetPwdActivity to its layout by filling seven fields through id lookups. Three of
 * those views, head_left, tv_get_checkcode and btn_next, also get debounced listeners that call
 * click with the tapped view, and the activity switches on that view's id. unbind clears every
 * field and listener, and it throws if it is called twice.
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

public class ForgetPwdActivity_ViewBinding<T extends ForgetPwdActivity> implements Unbinder {
    protected T target;

    /**
     * Plain View references kept apart from the typed fields, so unbind can detach each listener.
     */
    private View headLeftView;
    private View tvGetCheckcodeView;
    private View btnNextView;

    public ForgetPwdActivity_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        View view;
        target.ivLeft = finder.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        // A view that is both a field and a click target is found once and then cast to the
        // field's type, so a widget of the wrong type in the layout fails at bind time.
        view = finder.findRequiredView(source, R.id.head_left, "field 'headLeft' and method 'click'");
        target.headLeft = finder.castView(view, R.id.head_left, "field 'headLeft'", RelativeLayout.class);
        headLeftView = view;
        // The debouncing listener drops a click that arrives before the previous one has been
        // handled, so a double tap cannot send two requests at once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passing the view through lets the shared click method choose its branch by id.
                target.click(p0);
            }
        });
        target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.etAccount = finder.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
        target.etCheckcode = finder.findRequiredViewAsType(source, R.id.et_checkcode, "field 'etCheckcode'", EditText.class);
        // Same single lookup and cast as head_left, here for the get-code text view that the
        // countdown later updates.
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
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the fields leaves the activity holding no views after unbind.
        target.ivLeft = null;
        target.headLeft = null;
        target.tvTitle = null;
        target.etAccount = null;
        target.etCheckcode = null;
        target.tvGetCheckcode = null;
        target.btnNext = null;

        // Listeners are removed before the references are dropped, so the views no longer call
        // into the activity.
        headLeftView.setOnClickListener(null);
        headLeftView = null;
        tvGetCheckcodeView.setOnClickListener(null);
        tvGetCheckcodeView = null;
        btnNextView.setOnClickListener(null);
        btnNextView = null;

        // Clearing target is what makes a second unbind throw.
        this.target = null;
    }
}
