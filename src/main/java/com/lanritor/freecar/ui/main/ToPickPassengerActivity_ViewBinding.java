/*
 * Connects the pick-passenger screen's layout to the target's fields. The constructor looks up
 * every view by id and stores it in the target. Six views (the back area, the right header text,
 * the phone icon, the other-passenger text, the navigation text and the arrive button) also get a
 * debouncing listener that calls the target's one click(View) method. Those six views are held
 * here, so unbind() can remove their listeners after it nulls the target's fields. unbind() must
 * follow construction and may run only once.
 */
package com.lanritor.freecar.ui.main;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.lanritor.freecar.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * target is set in the constructor and nulled at the end of unbind(). Its null state is what
 * guards against a second release.
 */
public class ToPickPassengerActivity_ViewBinding<T extends ToPickPassengerActivity> implements Unbinder {

  protected T target;

  /**
   * Each field holds one clickable view, kept so its listener can still be removed once the
   * target's fields are gone.
   */
  private View headLeftView;
  private View tvHeadRightView;
  private View ivPhoneView;
  private View tvOtherPassengerView;
  private View tvNaviView;
  private View btnArriveView;

  public ToPickPassengerActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // A required lookup fails with the quoted description when the id is missing or the view has
    // another type.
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
    // The right header text is clickable and reaches the same click(View) handler as the back
    // area. The handler gets the view and can tell the two apart by its id.
    view = finder.findRequiredView(source, R.id.tv_head_right, "field 'tvHeadRight' and method 'click'");
    target.tvHeadRight = finder.castView(view, R.id.tv_head_right, "field 'tvHeadRight'", TextView.class);
    tvHeadRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Here the start and end addresses are looked up as EditText and get no listener, while their
    // surrounding layouts are stored separately.
    target.etStartAddress = finder.findRequiredViewAsType(source, R.id.et_start_address, "field 'etStartAddress'", EditText.class);
    target.layoutStart = finder.findRequiredViewAsType(source, R.id.layout_start, "field 'layoutStart'", LinearLayout.class);
    target.etEndAddress = finder.findRequiredViewAsType(source, R.id.et_end_address, "field 'etEndAddress'", EditText.class);
    target.layoutEnd = finder.findRequiredViewAsType(source, R.id.layout_end, "field 'layoutEnd'", LinearLayout.class);
    target.tvPersonNum = finder.findRequiredViewAsType(source, R.id.tv_person_num, "field 'tvPersonNum'", TextView.class);
    target.tvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivPassengerHead = finder.findRequiredViewAsType(source, R.id.iv_passenger_head, "field 'ivPassengerHead'", CircleImageView.class);
    target.tvPassengerName = finder.findRequiredViewAsType(source, R.id.tv_passenger_name, "field 'tvPassengerName'", TextView.class);
    target.ivPassengerSex = finder.findRequiredViewAsType(source, R.id.iv_passenger_sex, "field 'ivPassengerSex'", ImageView.class);
    target.tvShareOrNot = finder.findRequiredViewAsType(source, R.id.tv_share_or_not, "field 'tvShareOrNot'", TextView.class);
    // Tapping the phone icon passes that icon to click(View). Duplicate taps within one debounce
    // window are dropped.
    view = finder.findRequiredView(source, R.id.iv_phone, "field 'ivPhone' and method 'click'");
    target.ivPhone = finder.castView(view, R.id.iv_phone, "field 'ivPhone'", ImageView.class);
    ivPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvRemainMinute = finder.findRequiredViewAsType(source, R.id.tv_remain_minute, "field 'tvRemainMinute'", TextView.class);
    target.tvTips = finder.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_other_passenger, "field 'tvOtherPassenger' and method 'click'");
    target.tvOtherPassenger = finder.castView(view, R.id.tv_other_passenger, "field 'tvOtherPassenger'", TextView.class);
    tvOtherPassengerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_navi, "field 'tvNavi' and method 'click'");
    target.tvNavi = finder.castView(view, R.id.tv_navi, "field 'tvNavi'", TextView.class);
    tvNaviView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The field is bt_arrive, but the id is btn_arrive and the held reference is btnArriveView. A
    // rename has to keep all three in step, along with the matching lines in unbind().
    view = finder.findRequiredView(source, R.id.btn_arrive, "field 'bt_arrive' and method 'click'");
    target.bt_arrive = finder.castView(view, R.id.btn_arrive, "field 'bt_arrive'", Button.class);
    btnArriveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // mSearchIsyuysTwo is stored without a listener, and it is the last field the constructor
    // fills.
    target.mSearchIsyuysTwo = finder.findRequiredViewAsType(source, R.id.search_isyuys_two, "field 'mSearchIsyuysTwo'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // If the bindings were already cleared, this throws before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivLeft = null;
    target.headLeft = null;
    target.tvTitle = null;
    target.tvHeadRight = null;
    target.etStartAddress = null;
    target.layoutStart = null;
    target.etEndAddress = null;
    target.layoutEnd = null;
    target.tvPersonNum = null;
    target.tvTime = null;
    target.ivPassengerHead = null;
    target.tvPassengerName = null;
    target.ivPassengerSex = null;
    target.tvShareOrNot = null;
    target.ivPhone = null;
    target.tvRemainMinute = null;
    target.tvTips = null;
    target.tvOtherPassenger = null;
    target.tvNavi = null;
    target.bt_arrive = null;
    target.mSearchIsyuysTwo = null;

    // Listeners are removed only after all of the target's fields are nulled. The views are still
    // reachable through the fields held here.
    headLeftView.setOnClickListener(null);
    headLeftView = null;
    tvHeadRightView.setOnClickListener(null);
    tvHeadRightView = null;
    ivPhoneView.setOnClickListener(null);
    ivPhoneView = null;
    tvOtherPassengerView.setOnClickListener(null);
    tvOtherPassengerView = null;
    tvNaviView.setOnClickListener(null);
    tvNaviView = null;
    btnArriveView.setOnClickListener(null);
    btnArriveView = null;

    // Nulling target last makes any later unbind() call fail at the check above.
    this.target = null;
  }
}
