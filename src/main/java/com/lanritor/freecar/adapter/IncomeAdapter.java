/*
 * Shows income records as a list, one row per record with order number, time and amount. getView
 * names the row layout and getHolder makes a fresh MyHolder. The holder's setData receives the
 * whole list plus a position and picks its own record.
 */
package com.lanritor.freecar.adapter;

import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;

import com.lanritor.freecar.R;
import com.lanritor.freecar.base.BaseHolder;
import com.lanritor.freecar.base.NewBaseAdapter;
import com.lanritor.freecar.bean.IncomeListBean;

import java.util.List;

public class IncomeAdapter extends NewBaseAdapter<List<IncomeListBean.DataBean>> {
    public IncomeAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseHolder getHolder(Context context) {
        return new MyHolder();
    }

    @Override
    protected int getView() {
        return R.layout.item_income;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no rows are drawn before data is set.
        return mData != null ? mData.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return mData.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position is used as the id, so ids follow row order rather than the record.
        return i;
    }

    class MyHolder extends BaseHolder<List<IncomeListBean.DataBean>> {
        @BindView(R.id.tv_order_number)
        TextView tvOrderNumber;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_money)
        TextView tvMoney;

        @Override
        public void setData(int position, List<IncomeListBean.DataBean> data) {
            // The position must lie within the list; get throws otherwise.
            IncomeListBean.DataBean dataBean = data.get(position);
            // The amount gets the yuan suffix, so 12.5 is shown as "12.5元".
            tvMoney.setText(dataBean.getMoney() + "元");
            tvTime.setText(dataBean.getMoneyTime());
            tvOrderNumber.setText(dataBean.getOrder());
        }
    }
}
