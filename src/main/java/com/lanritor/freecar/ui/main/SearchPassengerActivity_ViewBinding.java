/*
 * Connects the search-passenger screen's layout to the target's fields. The constructor looks up
 * each view by id, stores it in the target, and sends clicks from six views (the back area, both
 * address fields, the location icon, the order text and the search icon) to one click(View)
 * method. Those six views are also held here, so unbind() can remove their listeners after it
 * nulls the target's fields. Construct first and unbind only once.
 */
package com.lanritor.freecar.ui.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lanritor.freecar.R;

/**
 * target stays non-null until unbind(), and the rest of this binding relies on it being set.
 */
public class SearchPassengerActivity_ViewBinding<T extends SearchPassengerActivity> implements Unbinder {

  protected T target;

  /**
   * These keep the clickable views reachable after the target's matching fields are cleared in
   * unbind().
   */
  private View headLeftView;
  private View etStartAddressView;
  private View ivLocationView;
  private View etEndAddressView;
  private View tvOrderView;
  private View ivSearchView;

  public SearchPassengerActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // A missing id, or a view of another type, makes a required lookup fail with the quoted
    // description.
    target.ivLeft = finder.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    View view = finder.findRequiredView(source, R.id.head_left, "field 'headLeft' and method 'click'");
    target.headLeft = finder.castView(view, R.id.head_left, "field 'headLeft'", RelativeLayout.class);
    headLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Both address views are cast to TextView and are clickable, so a tap on either reaches
    // click(View) with that view, and the handler can check its id.
    view = finder.findRequiredView(source, R.id.et_start_address, "field 'etStartAddress' and method 'click'");
    target.etStartAddress = finder.castView(view, R.id.et_start_address, "field 'etStartAddress'", TextView.class);
    etStartAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_location, "field 'ivLocation' and method 'click'");
    target.ivLocation = finder.castView(view, R.id.iv_location, "field 'ivLocation'", ImageView.class);
    ivLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_end_address, "field 'etEndAddress' and method 'click'");
    target.etEndAddress = finder.castView(view, R.id.et_end_address, "field 'etEndAddress'", TextView.class);
    etEndAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvPassengerNum = finder.findRequiredViewAsType(source, R.id.tv_passenger_num, "field 'tvPassengerNum'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_order, "field 'tvOrder' and method 'click'");
    target.tvOrder = finder.castView(view, R.id.tv_order, "field 'tvOrder'", TextView.class);
    tvOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.ivArrow = finder.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    // The pull-to-refresh list is only stored. No click is wired for it here.
    target.lvPassenger = finder.findRequiredViewAsType(source, R.id.lv_passenger, "field 'lvPassenger'", PullToRefreshListView.class);
    // The search icon is the last of the six listener registrations, and each of them must have a
    // matching removal in unbind().
    view = finder.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'click'");
    target.ivSearch = finder.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    ivSearchView = view;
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
    // Calling unbind() twice throws here, because the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivLeft = null;
    target.headLeft = null;
    target.tvTitle = null;
    target.etStartAddress = null;
    target.ivLocation = null;
    target.etEndAddress = null;
    target.tvPassengerNum = null;
    target.tvOrder = null;
    target.ivArrow = null;
    target.lvPassenger = null;
    target.ivSearch = null;

    // Each listener is removed before its reference is dropped. Without this, a view outliving the
    // screen would keep the target alive through the listener.
    headLeftView.setOnClickListener(null);
    headLeftView = null;
    etStartAddressView.setOnClickListener(null);
    etStartAddressView = null;
    ivLocationView.setOnClickListener(null);
    ivLocationView = null;
    etEndAddressView.setOnClickListener(null);
    etEndAddressView = null;
    tvOrderView.setOnClickListener(null);
    tvOrderView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;

    // Clearing target last arms the double-unbind check above.
    this.target = null;
  }
}
