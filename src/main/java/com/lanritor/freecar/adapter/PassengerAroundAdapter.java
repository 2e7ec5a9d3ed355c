/*
 * Lists passenger ride orders, one row each with avatar, name, sex icon, start time, route,
 * distance, seat or passenger count, price, and an action button. The ride type decides whether a
 * row gets the shared-ride or the chartered colours and labels. The start time decides whether the
 * extra searchIsyy label shows. Clicking the button hands the row position to the listener given
 * through setOnTakingListener.
 */
package com.lanritor.freecar.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.lanritor.freecar.R;
import com.lanritor.freecar.base.BaseHolder;
import com.lanritor.freecar.base.NewBaseAdapter;
import com.lanritor.freecar.bean.SearchPassenger;
import com.lanritor.freecar.util.Constance;
import com.lanritor.freecar.util.DataUtilees;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Date;
import java.util.List;

public class PassengerAroundAdapter extends NewBaseAdapter<List<SearchPassenger.DataBean.OrderBean>> {

    /**
     * A ride type equal to this marks a shared ride; every other value gets the 包车 styling.
     */
    private static final String SHARE = "拼车";
    /**
     * Must be set before any button is clicked, because onClick calls it with no null check.
     */
    private OnTakingListener listener;

    public PassengerAroundAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseHolder getHolder(Context context) {
        return new MyHolder();
    }

    @Override
    protected int getView() {
        return R.layout.item_search_passenger;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list shows no rows until data is set.
        return mData != null ? mData.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return mData.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id equals the position, so it names the row slot and not the order.
        return i;
    }

    class MyHolder extends BaseHolder<List<SearchPassenger.DataBean.OrderBean>> {
        @BindView(R.id.iv_head)
        CircleImageView ivHead;
        @BindView(R.id.tv_passenger_name)
        TextView tvPassengerName;
        @BindView(R.id.iv_passerger_sex)
        ImageView ivPassergerSex;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_start_time)
        TextView tvStartTime;
        @BindView(R.id.tv_passenger_num)
        TextView tvPassengerNum;
        @BindView(R.id.tv_start)
        TextView tvStart;
        @BindView(R.id.tv_distance)
        TextView tvDistance;
        @BindView(R.id.tv_share_or_not)
        TextView tvShareOrNot;
        @BindView(R.id.tv_end)
        TextView tvEnd;
        @BindView(R.id.tv_passenger_state)
        TextView tvPassengerState;
        @BindView(R.id.tv_to_do)
        TextView tvToDo;
        @BindView(R.id.layout_person)
        LinearLayout layoutPerson;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.search_isyuy)
        TextView searchIsyy;

        @Override
        public void setData(final int position, List<SearchPassenger.DataBean.OrderBean> data) {
            SearchPassenger.DataBean.OrderBean orderBean = data.get(position);
            // Ride type and sex must be non-null, since equals is called on both below.
            String orderType = orderBean.getRideType();
            String sex = orderBean.getSex();

            // The relative head path is joined to the image server base, and dontAnimate swaps the
            // default head for the photo with no transition.
            Glide.with(mContext).load((Constance.SERVICE_IMG + orderBean.getHeadImg())).dontAnimate().placeholder(R.drawable.default_head).into(ivHead);
            tvPassengerName.setText(data.get(position).getName());
            // With no start time this view is left as it was, and the datas call further down
            // still receives the null.
            if (orderBean.getOrderStartTime() != null) {


                if (DataUtilees.IsToday(orderBean.getOrderStartTime().toString())) {
                    //今天
                    String time = orderBean.getOrderStartTime().toString().split(" ")[1];
                    tvStartTime.setText(time);
                } else {
                    tvStartTime.setText(orderBean.getOrderStartTime().toString());
                }
            }
            tvShareOrNot.setText(orderType);
            // Colour, background, label and count style are all set in both branches, so a reused
            // row never keeps the other type's look.
            if (orderType.equals(SHARE)) {
                tvPassengerState.setTextColor(mContext.getResources().getColor(R.color.orange));
                tvToDo.setBackground(mContext.getResources().getDrawable(R.drawable.right_corner_stroke_orange));
                tvToDo.setText("立即同行");
                tvToDo.setTextColor(mContext.getResources().getColor(R.color.orange));
                tvType.setText("乘车");
                // Shared rides show a passenger count such as "3人"; other rides show a seat count
                // such as "5座".
                tvPassengerNum.setText(orderBean.getCountNum() + "人");

            } else {
                tvPassengerState.setTextColor(mContext.getResources().getColor(R.color.black));
                tvToDo.setBackground(mContext.getResources().getDrawable(R.drawable.right_corner_stroke_black));
                tvToDo.setText("我要接他");
                tvToDo.setTextColor(mContext.getResources().getColor(R.color.black));
                tvType.setText("包车");
                tvPassengerNum.setText(orderBean.getCarSeat() + "座");
            }

            // Any value other than "男", an empty one included, gets the woman icon.
            if (sex.equals("男")) {
                ivPassergerSex.setImageResource(R.drawable.sex_man);
            } else {
                ivPassergerSex.setImageResource(R.drawable.sex_woman);
            }

            tvStart.setText(orderBean.getAddress());
            tvEnd.setText(orderBean.getOrderEndAdd());
            tvDistance.setText(orderBean.getMileage() + "km");
            // A new click listener is attached on each bind, so a reused row reports its current,
            // final-captured position.
            tvToDo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onTake(position);
                }
            });
            tvPrice.setText(orderBean.getPrice()+"元");

            // The start time becomes a numeric string of seconds, which is scaled to milliseconds
            // for comparison with now. For example, "1700000000" becomes 1700000000000. A
            // non-numeric result throws NumberFormatException.
            String  startTimes = DataUtilees.datas(orderBean.getOrderStartTime());

            long    startLong = Long.parseLong(startTimes) * 1000;
            long    current = new Date().getTime();
            // The label stays hidden for today's orders and for start times already reached. Only
            // a start on another day that is still ahead makes it visible.
            if(DataUtilees.IsToday(orderBean.getOrderStartTime())){
                searchIsyy.setVisibility(View.GONE);
            }else{
                if (current >= startLong) {
                    searchIsyy.setVisibility(View.GONE);
                } else {

                    searchIsyy.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Replaces any earlier listener; the adapter keeps only one.
     */
    public void setOnTakingListener(OnTakingListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the position of the row whose action button was clicked.
     */
    public interface OnTakingListener {
        void onTake(int position);
    }
}
