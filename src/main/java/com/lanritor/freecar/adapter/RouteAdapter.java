/*
 * Adapter for a list of RouteBean.DataBean trips; each row shows start and end addresses, start
 * time and a status label. The flag from setFlag picks how the label is chosen: 1 reads rows as
 * history (cancelled or done), and any other value as ongoing (unpaid or unfinished). setData
 * reads the flag at each bind.
 */
package com.lanritor.freecar.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.lanritor.freecar.R;
import com.lanritor.freecar.base.BaseHolder;
import com.lanritor.freecar.base.NewBaseAdapter;
import com.lanritor.freecar.bean.RouteBean;
import com.lanritor.freecar.util.DataUtilees;

import java.util.Date;
import java.util.List;

public class RouteAdapter extends NewBaseAdapter<List<RouteBean.DataBean>> {

    /**
     * Defaults to 0, so rows use the ongoing labels until setFlag(1) is called.
     */
    private int flag;

    public RouteAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseHolder getHolder(Context context) {
        return new MyHolder();
    }

    @Override
    protected int getView() {
        return R.layout.item_route;
    }

    @Override
    public int getCount() {
        return mData != null ? mData.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return mData.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Changing the flag does not redraw rows by itself; only rows bound after the call use it.
     */
    public void setFlag(int flag) {
        this.flag = flag;
    }

    class MyHolder extends BaseHolder<List<RouteBean.DataBean>> {

        @BindView(R.id.search_isyuys)
        TextView mSearchIsyuys;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_flag)
        TextView tvFlag;
        @BindView(R.id.tv_start)
        TextView tvStart;
        @BindView(R.id.tv_end)
        TextView tvEnd;

        @Override
        public void setData(int position, List<RouteBean.DataBean> data) {


            //进行中的订单判断是否已经支付
            String pay_state = data.get(position).getPayState();
            String trip_state = data.get(position).getTripState();
            //历史订单判断是否是否评价
            String evaluationStatus = data.get(position).getEvaluationStatusUser();
            mSearchIsyuys.setVisibility(View.GONE);
            if (flag == 1) {
                // With flag 1, trip state "4" shows cancelled in gray and any other state shows
                // done in black; a null trip state throws here.
                if (trip_state.equals("4")) {
                    tvFlag.setText("已取消");
                    tvFlag.setTextColor(mContext.getResources().getColor(R.color.gray_text_color));
                }else{
                    tvFlag.setText("已完成");
                    tvFlag.setTextColor(mContext.getResources().getColor(R.color.black));
                }
            } else {
                // For ongoing rows, trip state "2" shows unpaid and every other state shows
                // unfinished; both labels are red.
                if (trip_state.equals("2")) {
                    tvFlag.setText("未支付");
                    tvFlag.setTextColor(mContext.getResources().getColor(R.color.red));
                }else{
                    tvFlag.setText("未完成");
                    tvFlag.setTextColor(mContext.getResources().getColor(R.color.red));

                    // Only this branch can show mSearchIsyuys; rows in other branches keep it
                    // hidden, whatever the recycled view had.
                    String start_time = data.get(position).getOrderStartTime();
                    String s = DataUtilees.datatwo(start_time);
                    // The string from datatwo is parsed as seconds and scaled to milliseconds to
                    // compare with the clock; a non-numeric result throws NumberFormatException.
                    long starttime = Long.parseLong(s)*1000;
                    long currenttime = new Date().getTime();

                    boolean today = DataUtilees.IsToday(data.get(position).getOrderStartTime());
                    // The view is shown only when IsToday is false and the start time is still
                    // ahead of now; a true IsToday, or a start at or before now, keeps it hidden.
                    if (today){
                        mSearchIsyuys.setVisibility(View.GONE);
                    }else{
                        if (currenttime>=starttime) {
                            mSearchIsyuys.setVisibility(View.GONE);
                        }else{
                            mSearchIsyuys.setVisibility(View.VISIBLE);
                        }

                    }
                }

            }


            RouteBean.DataBean dataBean = data.get(position);

            tvStart.setText(dataBean.getOrderStartAdd());
            tvEnd.setText(dataBean.getOrderEndAdd());
            tvTime.setText(dataBean.getOrderStartTime());
        }
    }
}
