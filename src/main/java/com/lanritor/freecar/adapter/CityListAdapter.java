package com.lanritor.freecar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanritor.freecar.R;
import com.lanritor.freecar.model.City;
import com.lanritor.freecar.model.LocateState;
import com.lanritor.freecar.util.Constants;
import com.lanritor.freecar.utils.PinyinUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The city picker's list: first the located city, then the cities grouped under the first letter
 * of their pinyin. Tapping a city reports its name; tapping a failed location asks to locate
 * again.
 */
public class CityListAdapter extends BaseAdapter {
    /** The located-city row; PinyinUtils files the pinyin "0" under 定位. */
    private static final City LOCATE_ROW = new City("定位", "0");

    private final Context mContext;
    private final List<City> mCities = new ArrayList<>();
    private final Map<String, Integer> letterIndexes = new HashMap<>();
    private OnCityClickListener onCityClickListener;
    private int locateState;
    private String locatedCity;

    /** cities must be sorted by pinyin. */
    public CityListAdapter(Context context, List<City> cities) {
        this.mContext = context;
        mCities.add(LOCATE_ROW);
        if (cities != null) {
            mCities.addAll(cities);
        }
        for (int i = 0; i < mCities.size(); i++) {
            String letter = PinyinUtils.getFirstLetter(mCities.get(i).getPinyin());
            if (!letterIndexes.containsKey(letter)) {
                letterIndexes.put(letter, i);
            }
        }
        // The location service keeps the current city; " " means none yet.
        locatedCity = Constants.currentCity.trim();
        locateState = locatedCity.isEmpty() ? LocateState.FAILED : LocateState.SUCCESS;
    }

    public void setOnCityClickListener(OnCityClickListener listener) {
        this.onCityClickListener = listener;
    }

    /** LocateState.LOCATING, FAILED or SUCCESS, with the city found on success. */
    public void updateLocateState(int state, String city) {
        this.locateState = state;
        this.locatedCity = city;
        notifyDataSetChanged();
    }

    /** The row of the first city under the letter, or -1 when there is none. */
    public int getLetterPosition(String letter) {
        Integer position = letterIndexes.get(letter);
        return position == null ? -1 : position;
    }

    @Override
    public int getCount() {
        return mCities.size();
    }

    @Override
    public City getItem(int i) {
        return mCities.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_city_list, viewGroup, false);
        }
        TextView tvLetter = view.findViewById(R.id.tv_item_city_letter);
        TextView tvName = view.findViewById(R.id.tv_item_city_name);
        String letter = PinyinUtils.getFirstLetter(getItem(i).getPinyin());
        tvLetter.setText(letter);
        // The letter heads only the first city of its group.
        tvLetter.setVisibility(getLetterPosition(letter) == i ? View.VISIBLE : View.GONE);
        if (i == 0) {
            if (locateState == LocateState.SUCCESS) {
                tvName.setText(locatedCity);
            } else if (locateState == LocateState.FAILED) {
                tvName.setText("定位失败，点击重新定位");
            } else {
                tvName.setText("正在定位...");
            }
        } else {
            tvName.setText(getItem(i).getName());
        }
        tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCityClickListener == null) {
                    return;
                }
                if (i != 0) {
                    onCityClickListener.onCityClick(getItem(i).getName());
                } else if (locateState == LocateState.SUCCESS) {
                    onCityClickListener.onCityClick(locatedCity);
                } else if (locateState == LocateState.FAILED) {
                    onCityClickListener.onLocateClick();
                }
            }
        });
        return view;
    }

    public interface OnCityClickListener {
        void onCityClick(String name);

        void onLocateClick();
    }
}
