/*
 * Adapter for a list of OtherPassengerBean.DataBean entries shown with the item_wating_passenger
 * layout. NewBaseAdapter builds each MyHolder through getHolder, and setData fills one row from
 * the bean at its position: avatar, name, sex icon, share label, distance, passenger count,
 * addresses and start time.
 */
package com.lanritor.freecar.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.lanritor.freecar.R;
import com.lanritor.freecar.base.BaseHolder;
import com.lanritor.freecar.base.NewBaseAdapter;
import com.lanritor.freecar.bean.OtherPassengerBean;
import com.lanritor.freecar.util.Constance;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class WatingPassengerAdapter extends NewBaseAdapter<List<OtherPassengerBean.DataBean>> {

    public WatingPassengerAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseHolder getHolder(Context context) {
        return new MyHolder();
    }

    @Override
    protected int getView() {
        return R.layout.item_wating_passenger;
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

    class MyHolder extends BaseHolder<List<OtherPassengerBean.DataBean>> {

        @BindView(R.id.iv_head)
        CircleImageView ivHead;
        @BindView(R.id.tv_passenger_name)
        TextView tvPassengerName;
        @BindView(R.id.iv_passerger_sex)
        ImageView ivPassergerSex;
        @BindView(R.id.tv_time)
        TextView tvTime;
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

        @Override
        public void setData(int position, List<OtherPassengerBean.DataBean> data) {
            OtherPassengerBean.DataBean dataBean = data.get(position);
            String sexFlag = dataBean.getSex();
            //0为不拼车 1为拼车
            String ifShareFlag = dataBean.getRideType();
            // An empty head image path loads the default_head drawable; otherwise the path is
            // appended to Constance.SERVICE_IMG and Glide loads that URL into the circular view. A
            // null path throws here.
            if (!(data.get(position).getHeadImg().equals(""))) {
                Glide.with(mContext).load( Constance.SERVICE_IMG+data.get(position).getHeadImg()).into(ivHead);
            } else {
                Glide.with(mContext).load(R.drawable.default_head).into(ivHead);
            }
            tvPassengerName.setText(data.get(position).getName());

            // Sex "0" shows the man icon; any other value, including an empty string, shows the
            // woman icon.
            if (sexFlag.equals("0")) {
                ivPassergerSex.setImageResource(R.drawable.sex_man);
            } else {
                ivPassergerSex.setImageResource(R.drawable.sex_woman);
            }
            // Any ride type other than "0" counts as sharing, so "1" and unknown codes both show
            // the sharing label.
            if (ifShareFlag.equals("0")) {
                tvShareOrNot.setText("不拼车");
            } else {
                tvShareOrNot.setText("拼车");
            }
            // The mileage gets a km suffix, e.g. a mileage of 3.5 shows as 3.5km.
            tvDistance.setText(dataBean.getMileage() + "km");

            // The passenger count, addresses and time are shown as the bean holds them, with no
            // formatting.
            tvPassengerNum.setText(dataBean.getCountNum());
            tvStart.setText(dataBean.getOrderStartAdd());
            tvEnd.setText(dataBean.getOrderEndAdd());
            tvTime.setText(dataBean.getOrderStartTime());
        }
    }
}
