/*
 * Shows the grid of car photos from a list of local paths, one cell per entry. An entry equal to
 * "a" becomes the add cell: only its text shows, and no delete handler is set on it. Every other
 * entry is loaded by Glide and centre-cropped, and its delete mark reports the cell's position to
 * the OnDeleteListener. The adapter never changes the list itself, so removing a photo is up to
 * the listener.
 */
package com.lanritor.freecar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lanritor.freecar.R;

import java.util.ArrayList;

/**
 * The car photo grid: each local image path shows the photo with a delete mark; the entry "a" is
 * the cell that adds a photo.
 */
public class GvPhotoAdapter extends BaseAdapter {
    private static final String IMG_ADD_TAG = "a";
    /**
     * Held by reference, not copied, so changes the caller makes to this list show on the next
     * refresh.
     */
    private final ArrayList<String> mPaths;
    private final Context mContext;
    private OnDeleteListener onDeleteListener;

    public GvPhotoAdapter(ArrayList<String> paths, Context context) {
        this.mPaths = paths;
        this.mContext = context;
    }

    public void setOnDeletListener(OnDeleteListener listener) {
        this.onDeleteListener = listener;
    }

    @Override
    public int getCount() {
        return mPaths != null ? mPaths.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return mPaths.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_gv_photo, viewGroup, false);
        }
        ImageView ivPhoto = view.findViewById(R.id.iv_gv_photo);
        ImageView ivDelete = view.findViewById(R.id.iv_gv_delete);
        TextView tvAdd = view.findViewById(R.id.tv_gv_add);
        // The test compares the whole string with equals at any position; for example, paths
        // ["/sdcard/p1.jpg", "a"] give a photo cell at 0 and the add cell at 1.
        boolean isAdd = IMG_ADD_TAG.equals(mPaths.get(i));
        // All three visibilities are set on every call because a recycled cell may last have shown
        // the other kind.
        tvAdd.setVisibility(isAdd ? View.VISIBLE : View.GONE);
        ivPhoto.setVisibility(isAdd ? View.GONE : View.VISIBLE);
        ivDelete.setVisibility(isAdd ? View.GONE : View.VISIBLE);
        if (!isAdd) {
            Glide.with(mContext).load(mPaths.get(i)).centerCrop().into(ivPhoto);
            ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onDeleteListener != null) {
                        // i is the position captured when this cell was bound, so the listener
                        // receives the index into mPaths as it stood at that bind.
                        onDeleteListener.onDelete(i);
                    }
                }
            });
        }
        return view;
    }

    public interface OnDeleteListener {
        void onDelete(int position);
    }
}
