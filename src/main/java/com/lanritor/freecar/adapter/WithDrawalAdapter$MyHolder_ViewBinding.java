/*
 * Fills the nine view fields of a withdrawal row holder by resource id, and clears them again on
 * unbind. The constructor runs once per holder, and unbind may follow only once after it.
 */
package com.lanritor.freecar.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lanritor.freecar.R;

public class WithDrawalAdapter$MyHolder_ViewBinding<T extends WithDrawalAdapter.MyHolder> implements Unbinder {
  protected T target;

  /**
   * Each lookup is required, so a layout missing any of these ids fails here instead of leaving a
   * null field; the string names the field in that error.
   */
  public WithDrawalAdapter$MyHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.textView3 = finder.findRequiredViewAsType(source, R.id.textView3, "field 'textView3'", TextView.class);
    target.tvWithdrawalAccount = finder.findRequiredViewAsType(source, R.id.tv_withdrawal_account, "field 'tvWithdrawalAccount'", TextView.class);
    target.tvWithdrawalCardnum = finder.findRequiredViewAsType(source, R.id.tv_withdrawal_cardnum, "field 'tvWithdrawalCardnum'", TextView.class);
    target.tvBankName = finder.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    target.tvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvWithdrawalMoney = finder.findRequiredViewAsType(source, R.id.tv_withdrawal_money, "field 'tvWithdrawalMoney'", TextView.class);
    target.tvWithdrawlState = finder.findRequiredViewAsType(source, R.id.tv_withdrawl_state, "field 'tvWithdrawlState'", TextView.class);
    target.mTvReason = finder.findRequiredViewAsType(source, R.id.tv_reason, "field 'mTvReason'", TextView.class);
    target.mLayout = finder.findRequiredViewAsType(source, R.id.layout, "field 'mLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call to unbind finds the target already cleared and throws, instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textView3 = null;
    target.tvWithdrawalAccount = null;
    target.tvWithdrawalCardnum = null;
    target.tvBankName = null;
    target.tvTime = null;
    target.tvWithdrawalMoney = null;
    target.tvWithdrawlState = null;
    target.mTvReason = null;
    target.mLayout = null;

    // Dropping the holder reference is what marks this binding as cleared for the check above.
    this.target = null;
  }
}
