/*
 * Looks up the title, QR image and both buttons from the source, and routes clicks on the two
 * buttons and the back button to the activity's click(View), which switches on the clicked id;
 * unbind reverses all of this.
 */
package com.lanritor.freecar.ui.invite;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.lanritor.freecar.R;

public class InviteGiftActivity_ViewBinding<T extends InviteGiftActivity> implements Unbinder {
  protected T target;

  private View btnMyInviteView;

  private View btnMyShareView;

  private View headLeftView;

  public InviteGiftActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivEcode = finder.findRequiredViewAsType(source, R.id.iv_ecode, "field 'ivEcode'", ImageView.class);
    // Each button is found once, cast to Button for its field, and kept in a private view field so
    // its listener can be removed on unbind; castView fails if the view has another type.
    view = finder.findRequiredView(source, R.id.btn_my_invite, "field 'btnMyInvite' and method 'click'");
    target.btnMyInvite = finder.castView(view, R.id.btn_my_invite, "field 'btnMyInvite'", Button.class);
    btnMyInviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_my_share, "field 'btnMyShare' and method 'click'");
    target.btnMyShare = finder.castView(view, R.id.btn_my_share, "field 'btnMyShare'", Button.class);
    btnMyShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The back button has no field on the activity, so only headLeftView holds it.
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
    // Calling unbind twice throws, since target is nulled at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.ivEcode = null;
    target.btnMyInvite = null;
    target.btnMyShare = null;

    // Listeners are cleared so the views stop referencing the activity through the anonymous
    // listener classes.
    btnMyInviteView.setOnClickListener(null);
    btnMyInviteView = null;
    btnMyShareView.setOnClickListener(null);
    btnMyShareView = null;
    headLeftView.setOnClickListener(null);
    headLeftView = null;

    this.target = null;
  }
}
