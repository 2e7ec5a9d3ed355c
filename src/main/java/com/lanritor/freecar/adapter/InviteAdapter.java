/*
 * Lists invited users, one row each with a round avatar and a name. getView names the row layout
 * and getHolder makes the holder. The holder's setData takes the full list and a position, then
 * reads that entry. It starts an asynchronous avatar load from the image server and sets the name
 * at once. The image therefore arrives after setData returns.
 */
package com.lanritor.freecar.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.ViewTarget;
import com.lanritor.freecar.R;
import com.lanritor.freecar.base.BaseHolder;
import com.lanritor.freecar.base.NewBaseAdapter;
import com.lanritor.freecar.bean.MyInviteBean;
import com.lanritor.freecar.util.Constance;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class InviteAdapter extends NewBaseAdapter<List<MyInviteBean.DataBean>> {
    public InviteAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseHolder getHolder(Context context) {
        return new MyHolder();
    }

    @Override
    protected int getView() {
        return R.layout.item_my_invite;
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
        // The position serves as the id, so an id tracks the row slot, not the invited user.
        return i;
    }

    class MyHolder extends BaseHolder<List<MyInviteBean.DataBean>> {
        @BindView(R.id.iv_head)
        CircleImageView ivHead;
        @BindView(R.id.tv_name)
        TextView tvName;

        @Override
        public void setData(int position, List<MyInviteBean.DataBean> data) {

            // Declared final so that the anonymous target class can reach it; the index must be
            // within the list.
            final MyInviteBean.DataBean dataBean = data.get(position);
            // The relative avatar path is joined to the image server base, and the default head
            // shows until the load ends. Loading goes into a ViewTarget on the head, which cancels
            // the earlier load of a reused row; placeholder and drawable are set by hand.
            Glide.with(mContext).load((Constance.SERVICE_IMG + dataBean.getHeadImg())).placeholder(R.drawable.default_head).into(new ViewTarget<CircleImageView, GlideDrawable>(ivHead) {
                @Override
                public void onLoadStarted(Drawable placeholder) {
                    // Draws the default head at the start of each load, so a reused row shows no
                    // earlier user's face.
                    ivHead.setImageDrawable(placeholder);
                }

                @Override
                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                    // The GlideAnimation is ignored, so the image appears without a transition.
                    ivHead.setImageDrawable(resource);
                }
            });
            // The name is set synchronously, before the avatar load finishes.
            tvName.setText(dataBean.getName());
        }
    }
}
