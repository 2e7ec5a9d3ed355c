/*
 * Fills the activity's bound view fields from the given source and wires the back button to the
 * activity's click method; unbind undoes both.
 */
package com.lanritor.freecar.ui.invite;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.baidu.mapapi.map.MapView;
import com.lanritor.freecar.R;

public class InviteDetailsActivity_ViewBinding<T extends InviteDetailsActivity> implements Unbinder {
  protected T target;

  private View headLeftView;

  public InviteDetailsActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when an id is missing or its view has another type, so the
    // layout must contain each of these ids with the matching widget.
    target.mTvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mapView = finder.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
    target.gvTab = finder.findRequiredViewAsType(source, R.id.gv_tab, "field 'gvTab'", MyGridView.class);
    target.ratingBar = finder.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
    target.ivPassengerSex = finder.findRequiredViewAsType(source, R.id.iv_passenger_sex, "field 'ivPassengerSex'", ImageView.class);
    target.tvCost = finder.findRequiredViewAsType(source, R.id.tv_cost, "field 'tvCost'", TextView.class);
    target.meditValuate = finder.findRequiredViewAsType(source, R.id.et_evaluate, "field 'meditValuate'", EditText.class);
    // The back button has no field on the activity, so its view is kept in headLeftView only to
    // detach the listener later; the debouncing listener drops rapid repeated taps.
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
    // A second unbind throws, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTitle = null;
    target.mapView = null;
    target.gvTab = null;
    target.ratingBar = null;
    target.ivPassengerSex = null;
    target.tvCost = null;
    target.meditValuate = null;

    // Clearing the listener drops the anonymous listener's reference to the activity.
    headLeftView.setOnClickListener(null);
    headLeftView = null;

    this.target = null;
  }
}
