/*
 * Adapter for a passenger-fee list whose data is a list of Integer payment flags, one per row.
 * NewBaseAdapter supplies the row layout from getView and a MyHolder from getHolder; the holder's
 * setData then sets the pay-status text and color from that row's flag.
 */
package com.lanritor.freecar.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lanritor.freecar.R;
import com.lanritor.freecar.base.BaseHolder;
import com.lanritor.freecar.base.NewBaseAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class PassengerFeeAdapter extends NewBaseAdapter<List<Integer>> {

    public PassengerFeeAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseHolder getHolder(Context context) {
        return new MyHolder();
    }

    @Override
    protected int getView() {
        return R.layout.item_passenger_fee;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list shows no rows until data is set.
        return mData!=null?mData.size():0;
    }

    @Override
    public Object getItem(int i) {
        return mData.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    class MyHolder extends BaseHolder<List<Integer>> {

        @BindView(R.id.iv_passenger_head)
        CircleImageView ivPassengerHead;
        @BindView(R.id.tv_passenger_name)
        TextView tvPassengerName;
        @BindView(R.id.iv_passenger_sex)
        ImageView ivPassengerSex;
        @BindView(R.id.tv_share_or_not)
        TextView tvShareOrNot;
        @BindView(R.id.tv_if_pay)
        TextView tvIfPay;


        @Override
        public void setData(int position, List<Integer> data) {
            // Reads the flag from the outer adapter's mData, not from the data argument; 0 shows
            // not paid in black, and any other value, e.g. 1 or -1, shows paid in red.
            int flag = mData.get(position);
            if (flag == 0) {
                tvIfPay.setText("未支付");
                tvIfPay.setTextColor(mContext.getResources().getColor(R.color.black));
            }else{
                tvIfPay.setText("已支付");
                tvIfPay.setTextColor(mContext.getResources().getColor(R.color.red));
            }
        }
    }
}
