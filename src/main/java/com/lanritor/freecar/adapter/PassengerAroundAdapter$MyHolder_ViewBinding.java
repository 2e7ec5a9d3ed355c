/*
 * Fills all sixteen view fields of a passenger row holder by looking each one up by id in the
 * source, and clears them on unbind. The constructor does the whole binding. Field and id names
 * differ in places and are used exactly as written, so a renamed layout id must be changed here
 * too. unbind must clear the same fields that the constructor sets, so that no views are held
 * after the row is released.
 */
package com.lanritor.freecar.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lanritor.freecar.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PassengerAroundAdapter$MyHolder_ViewBinding<T extends PassengerAroundAdapter.MyHolder> implements Unbinder {
  protected T target;

  public PassengerAroundAdapter$MyHolder_ViewBinding(T target, Finder finder, Object source) {
    // The target is stored first, so that unbind can clear its fields later.
    this.target = target;

    // Each lookup fails, naming the quoted field, when the id is missing or the view has a
    // different type.
    target.ivHead = finder.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvPassengerName = finder.findRequiredViewAsType(source, R.id.tv_passenger_name, "field 'tvPassengerName'", TextView.class);
    target.ivPassergerSex = finder.findRequiredViewAsType(source, R.id.iv_passerger_sex, "field 'ivPassergerSex'", ImageView.class);
    target.tvDate = finder.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvStartTime = finder.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvPassengerNum = finder.findRequiredViewAsType(source, R.id.tv_passenger_num, "field 'tvPassengerNum'", TextView.class);
    target.tvStart = finder.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'", TextView.class);
    target.tvDistance = finder.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.tvShareOrNot = finder.findRequiredViewAsType(source, R.id.tv_share_or_not, "field 'tvShareOrNot'", TextView.class);
    target.tvEnd = finder.findRequiredViewAsType(source, R.id.tv_end, "field 'tvEnd'", TextView.class);
    target.tvPassengerState = finder.findRequiredViewAsType(source, R.id.tv_passenger_state, "field 'tvPassengerState'", TextView.class);
    target.tvToDo = finder.findRequiredViewAsType(source, R.id.tv_to_do, "field 'tvToDo'", TextView.class);
    target.layoutPerson = finder.findRequiredViewAsType(source, R.id.layout_person, "field 'layoutPerson'", LinearLayout.class);
    target.tvType = finder.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvPrice = finder.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    // This field is bound to the id search_isyuy, not to an id spelled like the field.
    target.searchIsyy = finder.findRequiredViewAsType(source, R.id.search_isyuy, "field 'searchIsyy'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivHead = null;
    target.tvPassengerName = null;
    target.ivPassergerSex = null;
    target.tvDate = null;
    target.tvStartTime = null;
    target.tvPassengerNum = null;
    target.tvStart = null;
    target.tvDistance = null;
    target.tvShareOrNot = null;
    target.tvEnd = null;
    target.tvPassengerState = null;
    target.tvToDo = null;
    target.layoutPerson = null;
    target.tvType = null;
    target.tvPrice = null;
    target.searchIsyy = null;

    // Dropping the target last makes any later unbind fail.
    this.target = null;
  }
}
