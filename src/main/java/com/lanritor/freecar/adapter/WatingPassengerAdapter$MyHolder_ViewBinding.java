/*
 * Binds the waiting-passenger row holder's nine views from source when constructed, then on unbind
 * nulls each of them and drops its own target reference. The head view is looked up as a
 * CircleImageView and the sex icon as an ImageView; the rest are TextViews.
 */
package com.lanritor.freecar.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lanritor.freecar.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class WatingPassengerAdapter$MyHolder_ViewBinding<T extends WatingPassengerAdapter.MyHolder> implements Unbinder {
  protected T target;

  public WatingPassengerAdapter$MyHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Every lookup is required: a missing id or a wrong view class makes findRequiredViewAsType
    // fail and name the field, such as ivHead, in its message.
    target.ivHead = finder.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvPassengerName = finder.findRequiredViewAsType(source, R.id.tv_passenger_name, "field 'tvPassengerName'", TextView.class);
    target.ivPassergerSex = finder.findRequiredViewAsType(source, R.id.iv_passerger_sex, "field 'ivPassergerSex'", ImageView.class);
    target.tvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvPassengerNum = finder.findRequiredViewAsType(source, R.id.tv_passenger_num, "field 'tvPassengerNum'", TextView.class);
    target.tvStart = finder.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'", TextView.class);
    target.tvDistance = finder.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.tvShareOrNot = finder.findRequiredViewAsType(source, R.id.tv_share_or_not, "field 'tvShareOrNot'", TextView.class);
    target.tvEnd = finder.findRequiredViewAsType(source, R.id.tv_end, "field 'tvEnd'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Bindings clear once: this check stops a second unbind after target has been dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivHead = null;
    target.tvPassengerName = null;
    target.ivPassergerSex = null;
    target.tvTime = null;
    target.tvPassengerNum = null;
    target.tvStart = null;
    target.tvDistance = null;
    target.tvShareOrNot = null;
    target.tvEnd = null;

    // Dropping target is what marks the binding as cleared for the check above.
    this.target = null;
  }
}
