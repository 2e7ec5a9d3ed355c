/*
 * Binds CarIdentifyActivity's form views (text inputs, image previews, radio buttons and upload
 * grid) to its fields, and routes clicks on five views to the activity's click method. Each lookup
 * goes through the Finder against source and throws if the id is missing or the view has another
 * type, so the layout must hold every id listed here. Clickable views are also kept in private
 * fields so unbind can detach their listeners after nulling the target's fields. unbind may be
 * called only once.
 */
package com.lanritor.freecar.ui.setting;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.lanritor.freecar.R;
import com.lanritor.freecar.customview.NoScrollGridView;

public class CarIdentifyActivity_ViewBinding<T extends CarIdentifyActivity> implements Unbinder {
  protected T target;

  private View tvDriveImgView;

  private View tvVehicleLicenceView;

  private View btnSureView;

  private View tvAreaView;

  private View headLeftView;

  public CarIdentifyActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.headRight = finder
        .findRequiredViewAsType(source, R.id.head_right, "field 'headRight'", RelativeLayout.class);
    target.etRealName = finder.findRequiredViewAsType(source, R.id.et_real_name, "field 'etRealName'", EditText.class);
    target.etDriveNumber = finder.findRequiredViewAsType(source, R.id.et_drive_number, "field 'etDriveNumber'", EditText.class);
    target.etCarNum = finder.findRequiredViewAsType(source, R.id.et_car_num, "field 'etCarNum'", EditText.class);
    target.etCarBrand = finder.findRequiredViewAsType(source, R.id.et_car_brand, "field 'etCarBrand'", EditText.class);
    target.etCarType = finder.findRequiredViewAsType(source, R.id.et_car_type, "field 'etCarType'", EditText.class);
    target.etCarVim = finder.findRequiredViewAsType(source, R.id.et_car_vim, "field 'etCarVim'", EditText.class);
    // Bound as TextView, so the activity's etCarColor field must have a type a TextView can be
    // assigned to; the same holds for mEtLingzhengTime and mEtZhuceTime below.
    target.etCarColor = finder.findRequiredViewAsType(source, R.id.et_car_color, "field 'etCarColor'", TextView.class);
    // findRequiredView plus castView is used here instead of findRequiredViewAsType because the
    // view also gets a listener, and the untyped View is kept for unbind.
    view = finder.findRequiredView(source, R.id.tv_drive_img, "field 'tvDriveImg' and method 'click'");
    target.tvDriveImg = finder.castView(view, R.id.tv_drive_img, "field 'tvDriveImg'", TextView.class);
    tvDriveImgView = view;
    // Rapid repeat clicks are suppressed by the debouncing listener; every bound view forwards to
    // the same click method, which tells them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.ivDriveImg = finder.findRequiredViewAsType(source, R.id.iv_drive_img, "field 'ivDriveImg'", ImageView.class);
    view = finder.findRequiredView(source, R.id.tv_vehicle_licence, "field 'tvVehicleLicence' and method 'click'");
    target.tvVehicleLicence = finder.castView(view, R.id.tv_vehicle_licence, "field 'tvVehicleLicence'", TextView.class);
    tvVehicleLicenceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.ivVehicleLicence = finder.findRequiredViewAsType(source, R.id.iv_vehicle_licence, "field 'ivVehicleLicence'", ImageView.class);
    // The cast requires the layout to declare gv_upload_img with this app's NoScrollGridView
    // class, or binding throws.
    target.gvUploadImg = finder.findRequiredViewAsType(source, R.id.gv_upload_img, "field 'gvUploadImg'", NoScrollGridView.class);
    view = finder.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'click'");
    target.btnSure = finder.castView(view, R.id.btn_sure, "field 'btnSure'", Button.class);
    btnSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The radio group and both buttons get no listener here, so clicks on them never reach click
    // through this binding.
    target.rgNum = finder.findRequiredViewAsType(source, R.id.rg_num, "field 'rgNum'", RadioGroup.class);
    target.rb5 = finder.findRequiredViewAsType(source, R.id.rb_5, "field 'rb5'", RadioButton.class);
    target.rb7 = finder.findRequiredViewAsType(source, R.id.rb_7, "field 'rb7'", RadioButton.class);
    view = finder.findRequiredView(source, R.id.tv_area, "field 'tvArea' and method 'click'");
    target.tvArea = finder.castView(view, R.id.tv_area, "field 'tvArea'", TextView.class);
    tvAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.mEtCarName = finder.findRequiredViewAsType(source, R.id.et_car_name, "field 'mEtCarName'", EditText.class);
    target.mEtShenfenCode = finder.findRequiredViewAsType(source, R.id.et_shenfen_code, "field 'mEtShenfenCode'", EditText.class);
    target.mEtLingzhengTime = finder.findRequiredViewAsType(source, R.id.et_lingzheng_time, "field 'mEtLingzhengTime'", TextView.class);
    target.mEtZhuceTime = finder.findRequiredViewAsType(source, R.id.et_zhuce_time, "field 'mEtZhuceTime'", TextView.class);
    target.carSelect = finder.findRequiredViewAsType(source, R.id.car_select, "field 'carSelect'", TextView.class);
    target.carLlSelec = finder.findRequiredViewAsType(source, R.id.car_ll_selec, "field 'carLlSelec'", LinearLayout.class);
    // head_left has no field on the activity, only the listener, so the description mentions just
    // the method and the view is neither cast nor nulled later.
    view = finder.findRequiredView(source, R.id.head_left, "method 'click'");
    headLeftView = view;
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

    // Nulls all 25 bound fields so the activity no longer holds the view hierarchy after unbind.
    target.tvTitle = null;
    target.headRight = null;
    target.etRealName = null;
    target.etDriveNumber = null;
    target.etCarNum = null;
    target.etCarBrand = null;
    target.etCarType = null;
    target.etCarVim = null;
    target.etCarColor = null;
    target.tvDriveImg = null;
    target.ivDriveImg = null;
    target.tvVehicleLicence = null;
    target.ivVehicleLicence = null;
    target.gvUploadImg = null;
    target.btnSure = null;
    target.rgNum = null;
    target.rb5 = null;
    target.rb7 = null;
    target.tvArea = null;
    target.mEtCarName = null;
    target.mEtShenfenCode = null;
    target.mEtLingzhengTime = null;
    target.mEtZhuceTime = null;
    target.carSelect = null;
    target.carLlSelec = null;

    // Each listener captures target, so detaching it from all five stored views releases the
    // references this binding added.
    tvDriveImgView.setOnClickListener(null);
    tvDriveImgView = null;
    tvVehicleLicenceView.setOnClickListener(null);
    tvVehicleLicenceView = null;
    btnSureView.setOnClickListener(null);
    btnSureView = null;
    tvAreaView.setOnClickListener(null);
    tvAreaView = null;
    headLeftView.setOnClickListener(null);
    headLeftView = null;

    // Last step; a repeat unbind then throws above.
    this.target = null;
  }
}
