/*
 * Shows each rating tag as one row filled by MyHolder, which NewBaseAdapter hands the whole word
 * list plus the row's position. A word's isSelected value sets the tag's selected state,
 * background and text colour together. The count is 0 while mData is null, so no rows appear until
 * setData has been called.
 */
package com.lanritor.freecar.adapter;

import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;

import com.lanritor.freecar.R;
import com.lanritor.freecar.base.BaseHolder;
import com.lanritor.freecar.base.NewBaseAdapter;
import com.lanritor.freecar.bean.EvaluateWord;

import java.util.List;

/**
 * The rating tags; a tag the passenger chose (isSelected 1) is filled in the main colour.
 */
public class EvaluateTabAdapter extends NewBaseAdapter<List<EvaluateWord>> {
    public EvaluateTabAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseHolder getHolder(Context context) {
        return new MyHolder();
    }

    @Override
    protected int getView() {
        return R.layout.item_evaluate_tab;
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

    class MyHolder extends BaseHolder<List<EvaluateWord>> {
        @BindView(R.id.tv_tab)
        TextView tvTab;

        @Override
        public void setData(int position, List<EvaluateWord> data) {
            // Both branches of each colour choice set a value, so a recycled row never keeps the
            // previous tag's look.
            EvaluateWord word = data.get(position);
            // Only the value 1 counts as chosen; 0 or any other value draws the plain page_bg tag
            // with gray text.
            boolean selected = word.getIsSelected() == 1;
            tvTab.setText(word.getName());
            tvTab.setSelected(selected);
            tvTab.setBackgroundColor(mContext.getResources().getColor(selected ? R.color.main_color : R.color.page_bg));
            tvTab.setTextColor(mContext.getResources().getColor(selected ? R.color.white : R.color.gray_text_color));
        }
    }
}
