/*
 * Shows a list of withdrawal records as list rows, one row per record. getHolder supplies a
 * MyHolder and getView the item_withdrawal layout id to the NewBaseAdapter base. The holder gets
 * the whole list with a position and fills in amount, time, payee, bank, status text and an
 * optional reason. Row taps go to a listener set through setOnItemClickListener, which gets only
 * the row position.
 */
package com.lanritor.freecar.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lanritor.freecar.R;
import com.lanritor.freecar.base.BaseHolder;
import com.lanritor.freecar.base.NewBaseAdapter;
import com.lanritor.freecar.bean.WithDrawalBean;

import java.util.List;

public class WithDrawalAdapter extends NewBaseAdapter<List<WithDrawalBean.DataBean>> {

    private OnItemClickListener mListener;

    public WithDrawalAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseHolder getHolder(Context context) {
        return new MyHolder();
    }

    @Override
    protected int getView() {
        return R.layout.item_withdrawal;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no rows show before data is set.
        return mData != null ? mData.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Unlike getCount, this reads mData without a null check, so it must only be called with
        // positions below getCount.
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    class MyHolder extends BaseHolder<List<WithDrawalBean.DataBean>> {
        @BindView(R.id.textView3)
        TextView textView3;
        @BindView(R.id.tv_withdrawal_account)
        TextView tvWithdrawalAccount;
        @BindView(R.id.tv_withdrawal_cardnum)
        TextView tvWithdrawalCardnum;
        @BindView(R.id.tv_bank_name)
        TextView tvBankName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_withdrawal_money)
        TextView tvWithdrawalMoney;
        @BindView(R.id.tv_withdrawl_state)
        TextView tvWithdrawlState;
        @BindView(R.id.tv_reason)
        TextView mTvReason;
        @BindView(R.id.layout)
        LinearLayout mLayout;

        @Override
        public void setData(final int position, List<WithDrawalBean.DataBean> data) {
            // The holder receives the full list, not one record, and picks its record by position.
            WithDrawalBean.DataBean dataBean = data.get(position);
            tvWithdrawalMoney.setText("￥" + dataBean.getDrawMoney());
            tvTime.setText(dataBean.getDrawTime());
            tvWithdrawalAccount.setText(dataBean.getPayeeAccount());
            tvWithdrawalCardnum.setText(dataBean.getPayeeRealName());
            tvBankName.setText(dataBean.getBankname());

            // Status codes 0 to 4 map to submitted, accepted, paid, acceptance refused and payment
            // refused; any other value leaves the status text as it was.
            String state = dataBean.getDrawState();


            if (state.equals("0")) {
                tvWithdrawlState.setText("已提交申请");
            } else if (state.equals("1")) {
                tvWithdrawlState.setText("平台已受理");
            } else if (state.equals("2")) {
                tvWithdrawlState.setText("已打款");
            } else if (state.equals("3")) {
                tvWithdrawlState.setText("受理被拒");
            } else if (state.equals("4")) {
                tvWithdrawlState.setText("打款被拒");

            }

            // The reason field takes precedence over the reject field
            String reason = "";
            if (dataBean.getReject() != null && !dataBean.getReject().isEmpty()) {
                reason = dataBean.getReject();
            }

            if (dataBean.getReason() != null && !dataBean.getReason().isEmpty()) {
                reason = dataBean.getReason();
            }
            // If either field is non-empty, the text is shown after a fixed rejection label; for
            // example reject "x" with reason "y" shows "y". If both are empty the view is hidden,
            // so the row takes no space for it.
            if (!reason.isEmpty()) {
                mTvReason.setText("受理被拒：" + reason);
                mTvReason.setVisibility(View.VISIBLE);
            } else {
                mTvReason.setVisibility(View.GONE);
            }

            // mListener is read at tap time, so a listener set later still applies; position is
            // the one this row was last filled with.
            mLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mListener.itemClick(position);
                }
            });

        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mListener = onItemClickListener;
    }

    /**
     * Gets the position of the tapped row, which indexes the same list the adapter shows.
     */
    public interface OnItemClickListener {
        void itemClick(int position);
    }
}
