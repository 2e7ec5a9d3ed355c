/*
 * Binds MainActivity's views from a layout source and routes their clicks. The constructor finds
 * each required view by id, casts it to the field's type and assigns it to the target. For the
 * fourteen clickable views it also attaches a debouncing listener that calls target.click with the
 * tapped view, and keeps each of those views in a private field so unbind can later detach the
 * listener. unbind may run at most once after construction: it clears the target's view fields,
 * removes every listener it attached and drops the target, and a second call throws.
 */
package com.lanritor.freecar.ui.main;

import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.baidu.mapapi.map.MapView;
import com.lanritor.freecar.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The type parameter lets the same binding fill any subclass of MainActivity, because only the
 * fields and the click method that MainActivity declares are touched.
 */
public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind, which sets it to null and later uses that null to
   * detect a repeated call.
   */
  protected T target;

  /**
   * This field and the thirteen View fields after it hold the clicked views as found, before
   * casting, so unbind can call setOnClickListener(null) on each without going back through the
   * target.
   */
  private View headLeftView;

  private View tvSeekPassengerView;

  private View iconView;

  private View tvCarIdentifyView;

  private View tvNameIdentifyView;

  private View layoutRouteView;

  private View layoutWalletView;

  private View layoutSettingView;

  private View layoutMsgView;

  private View layoutInviteView;

  private View tvExitView;

  private View ivLocationView;

  private View layoutHelpView;

  private View tvHeadRightView;

  /**
   * Each finder lookup passes a description string that ButterKnife puts into the exception
   * message when the id is missing or the view has the wrong type. Construction therefore stops
   * with an exception at the first such view instead of leaving a field null.
   */
  public MainActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Views that are only referenced and never clicked are fetched and cast in one step and get no
    // listener.
    target.ivLeft = finder.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    // Reused scratch variable that holds each clickable view through its lookup, its cast and its
    // listener setup.
    View view;
    // A clickable view is first looked up uncast, so the same View instance can be cast for the
    // field, remembered for unbind and given a listener.
    view = finder.findRequiredView(source, R.id.head_left, "field 'headLeft' and method 'click'");
    target.headLeft = finder.castView(view, R.id.head_left, "field 'headLeft'", RelativeLayout.class);
    headLeftView = view;
    // Every listener in this constructor forwards to the same target.click method, which has to
    // tell the sources apart by the id of the view it receives, here R.id.head_left. The
    // ButterKnife debouncing base class drops further taps on bound views until the main thread
    // has processed the first one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mapView = finder.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
    view = finder.findRequiredView(source, R.id.tv_seek_passenger, "field 'tvSeekPassenger' and method 'click'");
    target.tvSeekPassenger = finder.castView(view, R.id.tv_seek_passenger, "field 'tvSeekPassenger'", TextView.class);
    tvSeekPassengerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.container = finder.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.icon, "field 'icon' and method 'click'");
    target.icon = finder.castView(view, R.id.icon, "field 'icon'", CircleImageView.class);
    iconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_car_identify, "field 'tvCarIdentify' and method 'click'");
    target.tvCarIdentify = finder.castView(view, R.id.tv_car_identify, "field 'tvCarIdentify'", TextView.class);
    tvCarIdentifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_name_identify, "field 'tvNameIdentify' and method 'click'");
    target.tvNameIdentify = finder.castView(view, R.id.tv_name_identify, "field 'tvNameIdentify'", TextView.class);
    tvNameIdentifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_route, "field 'layoutRoute' and method 'click'");
    target.layoutRoute = finder.castView(view, R.id.layout_route, "field 'layoutRoute'", LinearLayout.class);
    layoutRouteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_wallet, "field 'layoutWallet' and method 'click'");
    target.layoutWallet = finder.castView(view, R.id.layout_wallet, "field 'layoutWallet'", LinearLayout.class);
    layoutWalletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_setting, "field 'layoutSetting' and method 'click'");
    target.layoutSetting = finder.castView(view, R.id.layout_setting, "field 'layoutSetting'", LinearLayout.class);
    layoutSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_msg, "field 'layoutMsg' and method 'click'");
    target.layoutMsg = finder.castView(view, R.id.layout_msg, "field 'layoutMsg'", LinearLayout.class);
    layoutMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_invite, "field 'layoutInvite' and method 'click'");
    target.layoutInvite = finder.castView(view, R.id.layout_invite, "field 'layoutInvite'", LinearLayout.class);
    layoutInviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_exit, "field 'tvExit' and method 'click'");
    target.tvExit = finder.castView(view, R.id.tv_exit, "field 'tvExit'", TextView.class);
    tvExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.navView = finder.findRequiredViewAsType(source, R.id.nav_view, "field 'navView'", RelativeLayout.class);
    target.drawerLayout = finder.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    view = finder.findRequiredView(source, R.id.iv_location, "field 'ivLocation' and method 'click'");
    target.ivLocation = finder.castView(view, R.id.iv_location, "field 'ivLocation'", ImageView.class);
    ivLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_help, "field 'layoutHelp' and method 'click'");
    target.layoutHelp = finder.castView(view, R.id.layout_help, "field 'layoutHelp'", LinearLayout.class);
    layoutHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_head_right, "field 'tvHeadRight' and method 'click'");
    target.tvHeadRight = finder.castView(view, R.id.tv_head_right, "field 'tvHeadRight'", TextView.class);
    tvHeadRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.ivRightDot = finder.findRequiredViewAsType(source, R.id.iv_right_dot, "field 'ivRightDot'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Because target is set to null at the end of the first call, a second unbind throws here
    // instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the activity's view references lets the view hierarchy be released even while the
    // activity object itself is still referenced.
    target.ivLeft = null;
    target.headLeft = null;
    target.tvTitle = null;
    target.mapView = null;
    target.tvSeekPassenger = null;
    target.container = null;
    target.icon = null;
    target.tvName = null;
    target.tvCarIdentify = null;
    target.tvNameIdentify = null;
    target.layoutRoute = null;
    target.layoutWallet = null;
    target.layoutSetting = null;
    target.layoutMsg = null;
    target.layoutInvite = null;
    target.tvExit = null;
    target.navView = null;
    target.drawerLayout = null;
    target.ivLocation = null;
    target.layoutHelp = null;
    target.tvHeadRight = null;
    target.ivRightDot = null;

    // Listeners are removed before the stored views are dropped, so the views no longer hold the
    // anonymous listeners that capture the target activity.
    headLeftView.setOnClickListener(null);
    headLeftView = null;
    tvSeekPassengerView.setOnClickListener(null);
    tvSeekPassengerView = null;
    iconView.setOnClickListener(null);
    iconView = null;
    tvCarIdentifyView.setOnClickListener(null);
    tvCarIdentifyView = null;
    tvNameIdentifyView.setOnClickListener(null);
    tvNameIdentifyView = null;
    layoutRouteView.setOnClickListener(null);
    layoutRouteView = null;
    layoutWalletView.setOnClickListener(null);
    layoutWalletView = null;
    layoutSettingView.setOnClickListener(null);
    layoutSettingView = null;
    layoutMsgView.setOnClickListener(null);
    layoutMsgView = null;
    layoutInviteView.setOnClickListener(null);
    layoutInviteView = null;
    tvExitView.setOnClickListener(null);
    tvExitView = null;
    ivLocationView.setOnClickListener(null);
    ivLocationView = null;
    layoutHelpView.setOnClickListener(null);
    layoutHelpView = null;
    tvHeadRightView.setOnClickListener(null);
    tvHeadRightView = null;

    // Cleared last, after every field and listener, so the guard above only trips once a full
    // cleanup has run.
    this.target = null;
  }
}
