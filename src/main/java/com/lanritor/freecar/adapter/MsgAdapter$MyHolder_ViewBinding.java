/*
 * Fills a message row holder's title, content and time fields with views found by id in the
 * source, and clears them on unbind. The constructor performs the whole binding, and the returned
 * object is the Unbinder.
 */
package com.lanritor.freecar.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lanritor.freecar.R;

public class MsgAdapter$MyHolder_ViewBinding<T extends MsgAdapter.MyHolder> implements Unbinder {
  protected T target;

  public MsgAdapter$MyHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup fails, naming the quoted field, if the id is absent or the view is not a
    // TextView.
    target.tvMsgTitle = finder.findRequiredViewAsType(source, R.id.tv_msg_title, "field 'tvMsgTitle'", TextView.class);
    target.tvMsgContent = finder.findRequiredViewAsType(source, R.id.tv_msg_content, "field 'tvMsgContent'", TextView.class);
    target.tvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws, because the target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvMsgTitle = null;
    target.tvMsgContent = null;
    target.tvTime = null;

    this.target = null;
  }
}
