/*
 * Shows messages as a list, one row per message with a title, an HTML-formatted body and a start
 * time. getView names the row layout and getHolder makes the holder. The holder's setData picks
 * the entry at the given position from the full list.
 */
package com.lanritor.freecar.adapter;

import android.content.Context;
import android.text.Html;
import android.widget.TextView;

import butterknife.BindView;

import com.lanritor.freecar.R;
import com.lanritor.freecar.base.BaseHolder;
import com.lanritor.freecar.base.NewBaseAdapter;
import com.lanritor.freecar.bean.MsgBean;

import java.util.List;

public class MsgAdapter extends NewBaseAdapter<List<MsgBean.DataBean>> {
    public MsgAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseHolder getHolder(Context context) {
        return new MyHolder();
    }

    @Override
    protected int getView() {
        return R.layout.item_msg;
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
        // The id equals the position, so it marks the row slot rather than the message.
        return i;
    }

    class MyHolder extends BaseHolder<List<MsgBean.DataBean>> {
        @BindView(R.id.tv_msg_title)
        TextView tvMsgTitle;
        @BindView(R.id.tv_msg_content)
        TextView tvMsgContent;
        @BindView(R.id.tv_time)
        TextView tvTime;

        @Override
        public void setData(int position, List<MsgBean.DataBean> data) {
            // The row title comes from getAName.
            tvMsgTitle.setText(data.get(position).getAName());
            String content = data.get(position).getContent();
            // The body is parsed as HTML, so its tags render as styling instead of appearing as
            // text.
            tvMsgContent.setText(Html.fromHtml(content));

            tvTime.setText(data.get(position).getStartTime());
        }
    }
}
