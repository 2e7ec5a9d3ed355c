/*
 * Looks up the list view and the pull-to-refresh view by id in the source and stores them in
 * RouteUnFragment's bound fields; findRequiredViewAsType throws if a view is missing or has
 * another type.
 */
package com.lanritor.freecar.ui.myroute;

import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lanritor.freecar.R;
import com.lanritor.freecar.customview.pullview.AbPullToRefreshView;

/**
 * Simple implementation of ViewBinding
 */
public class RouteUnFragment_ViewBinding<T extends RouteUnFragment> implements Unbinder {
    protected T target;

    public RouteUnFragment_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        target.lvRoute = finder.findRequiredViewAsType(source, R.id.lv_route, "field 'lvRoute'", ListView.class);
        target.mRefreshView = finder.findRequiredViewAsType(source, R.id.mRefreshView, "field 'mRefreshView'", AbPullToRefreshView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // unbind works once: it clears target, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.lvRoute = null;
        target.mRefreshView = null;
        this.target = null;
    }
}
