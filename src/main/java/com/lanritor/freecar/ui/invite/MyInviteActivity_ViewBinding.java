/*
 * Connects MyInviteActivity to its layout. The constructor looks up the title, list and refresh
 * view by id, assigns them to the activity's fields, and routes taps on head_left to click().
 * unbind reverses all of this and may run only once.
 */
package com.lanritor.freecar.ui.invite;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.lanritor.freecar.R;
import com.lanritor.freecar.customview.pullview.AbPullToRefreshView;

public class MyInviteActivity_ViewBinding<T extends MyInviteActivity> implements Unbinder {
    protected T target;

    /**
     * Held only so that unbind can detach the click listener.
     */
    private View headLeftView;

    public MyInviteActivity_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        View view;
        target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.lvInvite = finder.findRequiredViewAsType(source, R.id.lv_invite, "field 'lvInvite'", ListView.class);
        target.mRefreshView = finder.findRequiredViewAsType(source, R.id.mRefreshView, "field 'mRefreshView'", AbPullToRefreshView.class);
        // Required lookup: a missing id fails here at bind time, and the string names the member
        // in the error message.
        view = finder.findRequiredView(source, R.id.head_left, "method 'click'");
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
        // A second unbind throws, because the first call clears target at its end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvTitle = null;
        target.lvInvite = null;
        target.mRefreshView = null;

        headLeftView.setOnClickListener(null);
        headLeftView = null;

        this.target = null;
    }
}
