/*
 * Attaches the in-service screen's header, arrive button and a set of image and text views to an
 * InServiceActivity. Four views route clicks to the activity's click(View), which must branch on
 * the view id: the back header, the arrive button, tv_other_passenger and tv_navi. The tv_navi
 * view has no activity field and is held only in this class. unbind() clears the eleven activity
 * fields, detaches all four listeners and drops the target. A second call throws
 * IllegalStateException.
 */
package com.lanritor.freecar.ui.main;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.lanritor.freecar.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class InServiceActivity_ViewBinding<T extends InServiceActivity> implements Unbinder {
  protected T target;

  /**
   * References to the four clickable views, kept so unbind() can remove their listeners
   * independently of the activity's fields.
   */
  private View headLeftView;
  private View btnArriveView;
  private View tvOtherPassengerView;
  private View tvNaviView;

  public InServiceActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.ivLeft = finder.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    View view;
    view = finder.findRequiredView(source, R.id.head_left, "field 'headLeft' and method 'click'");
    target.headLeft = finder.castView(view, R.id.head_left, "field 'headLeft'", RelativeLayout.class);
    headLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = finder.findRequiredView(source, R.id.btn_arrive, "field 'btnArrive' and method 'click'");
    target.btnArrive = finder.castView(view, R.id.btn_arrive, "field 'btnArrive'", Button.class);
    btnArriveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // These display-only views are looked up by id and type-checked. A missing id or a different
    // widget class throws here while the screen is being set up.
    target.ivPassengerHead = finder.findRequiredViewAsType(source, R.id.iv_passenger_head, "field 'ivPassengerHead'", CircleImageView.class);
    target.tvPassengerName = finder.findRequiredViewAsType(source, R.id.tv_passenger_name, "field 'tvPassengerName'", TextView.class);
    target.ivPassengerSex = finder.findRequiredViewAsType(source, R.id.iv_passenger_sex, "field 'ivPassengerSex'", ImageView.class);
    target.tvShareOrNot = finder.findRequiredViewAsType(source, R.id.tv_share_or_not, "field 'tvShareOrNot'", TextView.class);
    target.tvRemainMinute = finder.findRequiredViewAsType(source, R.id.tv_remain_minute, "field 'tvRemainMinute'", TextView.class);
    target.tvTips = finder.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_other_passenger, "field 'tvOtherPassenger' and method 'click'");
    target.tvOtherPassenger = finder.castView(view, R.id.tv_other_passenger, "field 'tvOtherPassenger'", TextView.class);
    tvOtherPassengerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // This view is bound only for its click, so the description names just the method; a missing
    // id still throws.
    view = finder.findRequiredView(source, R.id.tv_navi, "method 'click'");
    tvNaviView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivLeft = null;
    target.headLeft = null;
    target.tvTitle = null;
    target.btnArrive = null;
    target.ivPassengerHead = null;
    target.tvPassengerName = null;
    target.ivPassengerSex = null;
    target.tvShareOrNot = null;
    target.tvRemainMinute = null;
    target.tvTips = null;
    target.tvOtherPassenger = null;

    // Each listener is removed before its reference is dropped, so a later tap on any of these
    // views can no longer call into the unbound activity.
    headLeftView.setOnClickListener(null);
    headLeftView = null;
    btnArriveView.setOnClickListener(null);
    btnArriveView = null;
    tvOtherPassengerView.setOnClickListener(null);
    tvOtherPassengerView = null;
    tvNaviView.setOnClickListener(null);
    tvNaviView = null;

    this.target = null;
  }
}
