/*
 * Fills an invite row holder's round avatar and name fields with views found by id in the source,
 * and nulls them on unbind. The constructor does all the binding work.
 */
package com.lanritor.freecar.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lanritor.freecar.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class InviteAdapter$MyHolder_ViewBinding<T extends InviteAdapter.MyHolder> implements Unbinder {
  protected T target;

  public InviteAdapter$MyHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.ivHead = finder.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one already cleared the stored target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivHead = null;
    target.tvName = null;

    this.target = null;
  }
}
