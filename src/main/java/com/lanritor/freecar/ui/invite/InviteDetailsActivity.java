/*
 * Shows a read-only detail screen for one invited order: a map with start and end markers framed
 * around both points, four fixed evaluation tags, a disabled comment box and a rating bar set to
 * four stars. initView reads the order bean from the intent and sets up the map first. It then
 * runs start(), whose steps must keep their order: points are gathered, marked, reduced to a
 * bounding box, measured, turned into a zoom level and finally centred.
 */
package com.lanritor.freecar.ui.invite;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.ZoomControls;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.lanritor.freecar.R;
import com.lanritor.freecar.adapter.EvaluateTabAdapter;
import com.lanritor.freecar.base.BaseActivity;
import com.lanritor.freecar.bean.EvaluateWord;
import com.lanritor.freecar.bean.MyInviteBean;
import com.lanritor.freecar.util.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class InviteDetailsActivity extends
        BaseActivity {

    @BindView(R.id.mapView)
    MapView mapView;
    /**
     * 百度地图
     */
    private BaiduMap mBaiduMap;
    /**
     * 折点坐标list
     */
    private List<LatLng> latLngsList;
    /**
     * 北纬
     */
    private List<Double> latitudeList = new ArrayList<Double>();
    /**
     * 东经
     */
    private List<Double> longitudeList = new ArrayList<Double>();
    /**
     * 中心点
     */
    private LatLng center;

    /**
     * 点最大坐标的东经，北纬
     */
    private double maxLatitude, minLatitude, maxLongitude, minLongitude;
    /**
     * 最大坐标距离
     */
    private double distance;
    /**
     * 缩放级别
     */
    private int level;
    /**
     * 装载输入意图的
     */
    private Intent mIntent;
    /**
     * 评价标签适配器
     */
    private EvaluateTabAdapter adapter;
    /**
     * 评价标签
     */
    private List<EvaluateWord> list;
    /**
     * 输入详细评价
     */
    @BindView(R.id.et_evaluate)
    EditText meditValuate;
    /**
     * 评价标签
     */
    @BindView(R.id.gv_tab)
    MyGridView gvTab;
    /**
     * 显示几颗星星
     */
    @BindView(R.id.ratingBar)
    RatingBar ratingBar;
    /**
     * 订单信息
     */
    private MyInviteBean.DataBean mDataBean;
    /**
     * 标题
     */
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    /**
     * 乘客性别
     */
    @BindView(R.id.iv_passenger_sex)
    ImageView ivPassengerSex;
    /**
     * 首单花费
     */
    @BindView(R.id.tv_cost)
    TextView tvCost;
    /**
     * 选中标签保存的id
     */
    private List<String> listTab = new ArrayList<>();

    @OnClick(R.id.head_left)
    public void click() {
        finish();
    }

    /**
     * The returned intent names only this activity; initView reads the order from a serializable
     * extra under the key "data", and mDataBean stays null when that extra is absent.
     */
    public static Intent getCallIntent(Context context, String orderId, String orderNum) {
        return new Intent(context, InviteDetailsActivity.class);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_invite_details;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mTvTitle.setText("首单详情");
        mIntent = getIntent();
        if (mIntent != null) {
            mDataBean = (MyInviteBean.DataBean) mIntent.getSerializableExtra("data");
            Logger.e("该条的具体数据-----》》", String.valueOf(mDataBean));
        }
        // setMap must run before initSet, because the marker, zoom and centre steps inside start()
        // all use the mBaiduMap it assigns.
        setMap();
        initSet();
        initTab();
        setRatingBar();
    }

    /**
     * 设置地图
     */
    private void setMap() {
        // 获取地图控制器
        mBaiduMap = mapView.getMap();
        // 设置地图为普通地图
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        mBaiduMap.setMyLocationEnabled(true);
        //隐藏缩放按钮
        mapView.showZoomControls(false);
        //设置初始缩放级别
        MapStatusUpdate msUpdate = MapStatusUpdateFactory
                .newMapStatus(new MapStatus.Builder().zoom(15).build());
        // Zoom 15 is the fallback; getLevel replaces it only when some entry of its table exceeds
        // the measured span.
        mBaiduMap.setMapStatus(msUpdate);
        // 隐藏地图上的logo或缩放控件
        View child = mapView.getChildAt(1);
        // Only the child at index 1 is checked, and it is hidden only if it is an ImageView or
        // ZoomControls; INVISIBLE keeps its space in the layout.
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }
        // 隐藏比例尺
        mapView.showScaleControl(false);
    }

    private void initSet() {
        // The comment box is disabled and made unfocusable, so the evaluation is shown read-only
        // and no keyboard opens on touch.
        meditValuate.setEnabled(false);
        meditValuate.setFocusable(false);
        meditValuate.setFocusableInTouchMode(false);
        start();
    }

    private void start() {
        // Each step feeds the next through fields: getPoints fills latLngsList, getMax derives the
        // bounding box that calculateDistance and setCenter read, and getLevel needs distance, so
        // a reordered call would fail or read unset values.
        getPoints();//得到多个点
        showLineMarker();//显示图片
        getMax();//得到最大坐标
        calculateDistance();//计算最大坐标距离
        getLevel();//设置缩放级别
        setCenter();//设置中心点
    }

    /**
     * 设置评价标签
     */
    private void initTab() {
        // Each tag gets an id string, a label and a selected flag of 0; setTab later matches
        // selected ids against these id strings.
        EvaluateWord word1 = new EvaluateWord("1", "车内整洁", 0);
        EvaluateWord word2 = new EvaluateWord("2", "活地图认路准", 0);
        EvaluateWord word3 = new EvaluateWord("3", "驾驶平稳", 0);
        EvaluateWord word4 = new EvaluateWord("4", "态度好服务棒", 0);
        list = new ArrayList<>();
        list.add(word1);
        list.add(word2);
        list.add(word3);
        list.add(word4);
        adapter = new EvaluateTabAdapter(this);
        adapter.setData(list);
        gvTab.setAdapter(adapter);
    }

    /**
     * 标记选中的评价标签
     */
    private void setTab() {
        // For every id in listTab, each tag with an equal id is flagged as selected; a duplicate
        // id just sets the same flag again, an id with no match changes nothing, and an empty
        // listTab changes no tag. list and adapter must already exist, so initTab has to run
        // first.
        for (int i = 0; i < listTab.size(); i++) {
            String s = listTab.get(i);
            for (int j = 0; j < list.size(); j++) {
                if (list.get(j).getId().equals(s)) {
                    list.get(j).setIsSelected(1);
                }
            }
        }
        // The adapter is notified once, after all flags are set, so the grid redraws with the
        // selections.
        adapter.notifyDataSetChanged();
    }

    /**
     * 获取所有点坐标
     */
    private void getPoints() {
        // A new list is created on each call; showLineMarker treats index 0 as the start point and
        // every later index as an end point.
        latLngsList = new ArrayList<LatLng>();
        LatLng latLng1 = new LatLng(39.911735, 112.393957);
        LatLng latLng2 = new LatLng(36.703389, 118.016918);
        latLngsList.add(latLng1);
        latLngsList.add(latLng2);
    }

    /**
     * 设置评价星星
     */
    private void setRatingBar() {
        // The checked star drawable is decoded only to read its pixel height, which becomes the
        // rating bar's height so the bar is as tall as one star; the cast requires the bar's
        // parent to be a LinearLayout.
        Bitmap bmp = BitmapFactory.decodeResource(context.getResources(),
                R.drawable.star_checked);
        int scroeHeight = bmp.getHeight();
        // A height of 0 leaves the layout params untouched.
        if (scroeHeight != 0) {
            LinearLayout.LayoutParams llp = (LinearLayout.LayoutParams) ratingBar
                    .getLayoutParams();
            llp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            llp.height = scroeHeight;
            ratingBar.setLayoutParams(llp);
        }
        //第几颗星
        ratingBar.setRating(4);
    }

    /**
     * 在折点设置marker
     */
    private void showLineMarker() {
        // 为折点绘制Marker
        View view = LayoutInflater.from(this).inflate(R.layout.invite_map_infowindow, null);
        TextView tv = view.findViewById(R.id.infow_tv);
        ImageView img = view.findViewById(R.id.infow_img);
        // One inflated view is relabelled before each fromView call, so index 0 gets the start
        // text and icon and every other index the end ones; all markers share the same title.
        for (int i = 0; i < latLngsList.size(); i++) {
            if (i == 0) {
                tv.setText("起点");
                img.setImageResource(R.drawable.starting);
            } else {
                tv.setText("终点");
                img.setImageResource(R.drawable.ending);
            }
            BitmapDescriptor pointMarkerBean = BitmapDescriptorFactory.fromView(view);
            OverlayOptions markerPoit = new MarkerOptions().position(latLngsList.get(i)).icon(pointMarkerBean).title("位置1");
            mBaiduMap.addOverlay(markerPoit);
        }
    }

    /**
     * 获取东经、北纬两组数据的最大值和最小值
     */
    private void getMax() {
        // Coordinates are appended to the field lists, which are never cleared, so the extremes
        // cover every point added so far; Collections.max and min throw on an empty list, so
        // latLngsList must hold at least one point.
        for (int i = 0; i < latLngsList.size(); i++) {
            double latitude = latLngsList.get(i).latitude;
            double longitude = latLngsList.get(i).longitude;
            latitudeList.add(latitude);
            longitudeList.add(longitude);
        }
        maxLatitude = Collections.max(latitudeList);
        minLatitude = Collections.min(latitudeList);
        maxLongitude = Collections.max(longitudeList);
        minLongitude = Collections.min(longitudeList);
    }

    /**
     * 计算最大坐标距离
     */
    private void calculateDistance() {
        // The distance is measured across the diagonal of the bounding box, from (maxLatitude,
        // maxLongitude) to (minLatitude, minLongitude), not along the route points.
        distance = GeoHasher.GetDistance(maxLatitude, maxLongitude, minLatitude, minLongitude);
    }

    /**
     * 设置缩放比例
     */
    private void getLevel() {
        int[] zoom = {10, 20, 50, 100, 200, 500, 1000, 2000, 5000, 10000, 20000, 25000, 50000,
                100000, 200000, 500000, 1000000, 2000000};
        Log.i("info", "maxLatitude==" + maxLatitude + ";minLatitude==" + minLatitude + ";maxLongitude==" + maxLongitude + ";minLongitude==" + minLongitude);
        Log.i("info", "distance==" + distance);
        // The table is scanned upward for the first entry larger than distance*1000, and its index
        // i gives level 18 - i + 5. For example, 150 first fits under 200 at index 4, giving 19,
        // and a wider span picks a later index and a lower level. If no entry is larger, the loop
        // ends and the zoom is left unchanged.
        for (int i = 0; i < zoom.length; i++) {
            int zoomNow = zoom[i];
            if (zoomNow - distance * 1000 > 0) {
                level = 18 - i + 5;
                // 设置缩放级别
                MapStatusUpdate msUpdate = MapStatusUpdateFactory
                        .newMapStatus(new MapStatus.Builder().zoom(level).build());
                mBaiduMap.setMapStatus(msUpdate);
                break;
            }
        }
    }

    /**
     * 设置地图中心点
     */
    private void setCenter() {
        // 更新地图以设定新的中心点
        center = new LatLng((maxLatitude + minLatitude) / 2, (maxLongitude + minLongitude) / 2);
        Log.i("info", "center==" + center);
        // The centre is the midpoint of the bounding box; for the two points here that is about
        // latitude 38.3076, longitude 115.2054, and the camera animates there over 500 ms.
        MapStatusUpdate u1 = MapStatusUpdateFactory.newLatLng(center);
        mBaiduMap.animateMapStatus(u1, 500);
    }


}
