/*
 * Shows a full-screen, dimmed popup that lists the passengers given to the constructor, with an
 * icon that closes it. Tapping a row passes the row's position to the registered
 * OnPassengerClickListener and then closes the popup. Callers call notifyDataSetChanged after the
 * data behind the list changes to redraw the rows.
 */
package com.lanritor.freecar.customview;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.lanritor.freecar.R;
import com.lanritor.freecar.adapter.WatingPassengerAdapter;
import com.lanritor.freecar.bean.OtherPassengerBean;

import java.util.List;

public class PassengerListPopWindow extends PopupWindow {
    private List<OtherPassengerBean.DataBean> list;
    private final View mView;
    private final WatingPassengerAdapter  adapter;
    private OnPassengerClickListener listener;

    public PassengerListPopWindow(Context context,List<OtherPassengerBean.DataBean> list){
        super(context);
        this.list=list;
        mView= LayoutInflater.from(context).inflate(R.layout.dialog_passenger_list,null);

        ImageView ivDelete=mView.findViewById(R.id.iv_delete);
        ListView lvPassenger=mView.findViewById(R.id.lv_passenger);

        adapter=new WatingPassengerAdapter(context);
        adapter.setData(list);
        lvPassenger.setAdapter(adapter);

        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // Position i is the tapped row's index in the adapter, which was filled from the
        // constructor's list. The listener must be set through setOnpassengerClickListenr before
        // any row is tapped, because it is called without a null check. The popup closes after the
        // callback returns.
        lvPassenger.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                listener.onClick(i);
                dismiss();
            }
        });

        setContentView(mView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setAnimationStyle(R.style.PopupAlphaAnimation);
        // An alpha of 0x5e over black is 94 of 255, about 37% opacity, which gives a translucent
        // dark backdrop behind the content.
        ColorDrawable dw = new ColorDrawable(0x5e000000);
        setBackgroundDrawable(dw);
    }

    public void notifyDataSetChanged(){
        adapter.notifyDataSetChanged();
    }

    public void setOnpassengerClickListenr(OnPassengerClickListener listenr){
        this.listener=listenr;
    }

    public interface OnPassengerClickListener{
        void onClick(int position);
    }
}
