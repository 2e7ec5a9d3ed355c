/*
 * Fills the passenger-fee row holder's five view fields by looking each id up in source, and
 * clears them again on unbind. The constructor must run before unbind, and unbind works only once:
 * it nulls target at the end, so a second call throws.
 */
package com.lanritor.freecar.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lanritor.freecar.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PassengerFeeAdapter$MyHolder_ViewBinding<T extends PassengerFeeAdapter.MyHolder> implements Unbinder {
  protected T target;

  public PassengerFeeAdapter$MyHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another class makes
    // findRequiredViewAsType fail, and the quoted field name goes into its message.
    target.ivPassengerHead = finder.findRequiredViewAsType(source, R.id.iv_passenger_head, "field 'ivPassengerHead'", CircleImageView.class);
    target.tvPassengerName = finder.findRequiredViewAsType(source, R.id.tv_passenger_name, "field 'tvPassengerName'", TextView.class);
    target.ivPassengerSex = finder.findRequiredViewAsType(source, R.id.iv_passenger_sex, "field 'ivPassengerSex'", ImageView.class);
    target.tvShareOrNot = finder.findRequiredViewAsType(source, R.id.tv_share_or_not, "field 'tvShareOrNot'", TextView.class);
    target.tvIfPay = finder.findRequiredViewAsType(source, R.id.tv_if_pay, "field 'tvIfPay'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivPassengerHead = null;
    target.tvPassengerName = null;
    target.ivPassengerSex = null;
    target.tvShareOrNot = null;
    target.tvIfPay = null;

    this.target = null;
  }
}
