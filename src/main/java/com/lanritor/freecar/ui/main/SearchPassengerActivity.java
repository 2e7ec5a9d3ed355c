/*
 * Shows passengers' ride orders around a start point or along a start-to-destination route, lets
 * the driver sort them, and lets the driver claim one. getOrder picks the request. With no
 * destination it queries the index endpoint around the start point, or around the device when the
 * start name is empty. Otherwise it queries the search endpoint with both ends. getOrder runs on
 * resume, on restart, on pull-down and after each address pick. All requests share one NoHttp
 * queue with this activity as listener, and onSucceed routes replies by request code into the list
 * the adapter shows. Tapping a row's take action posts the meet request, and a code 200 reply
 * opens ToPickPassengerActivity for that order.
 */
package com.lanritor.freecar.ui.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lanritor.freecar.R;
import com.lanritor.freecar.adapter.PassengerAroundAdapter;
import com.lanritor.freecar.base.BaseActivity;
import com.lanritor.freecar.bean.LocationBean;
import com.lanritor.freecar.bean.PassengerMsg;
import com.lanritor.freecar.bean.SearchPassenger;
import com.lanritor.freecar.customview.PoiSearchWindow;
import com.lanritor.freecar.util.Constance;
import com.lanritor.freecar.util.Constants;
import com.lanritor.freecar.util.Logger;
import com.lanritor.freecar.util.Toast;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.RequestQueue;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 搜索乘客
 */

public class SearchPassengerActivity extends BaseActivity implements OnResponseListener<String> {

    @BindView(R.id.head_left)
    RelativeLayout headLeft;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_location)
    ImageView ivLocation;
    @BindView(R.id.et_start_address)
    TextView etStartAddress;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    @BindView(R.id.et_end_address)
    TextView etEndAddress;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.tv_order)
    TextView tvOrder;
    @BindView(R.id.tv_passenger_num)
    TextView tvPassengerNum;
    @BindView(R.id.lv_passenger)
    PullToRefreshListView lvPassenger;

    /**
     * Built from the tapped row in onTakingListener, holding that passenger's route, profile and
     * order identifiers.
     */
    private PassengerMsg passengerMsg;

    /**
     * Request codes; onSucceed tells the replies apart by them.
     */
    private final int WHAT_SEARCH = 1;
    private final int WHAT_INDEX = 2;
    private final int WHAT_MEET = 3;

    /**
     * Plain intent with no extras, since initView takes the start point from Constants.
     */
    public static Intent getCallIntent(Context context) {
        return new Intent(context, SearchPassengerActivity.class);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_search_passenger;
    }

    /**
     * One queue per activity instance carries the index, search and meet requests; onDestroy stops
     * it.
     */
    private RequestQueue mQueue = NoHttp.newRequestQueue();
    private int page_index = 1;
    /**
     * Backing list shared with every adapter built by getNearOrder and getStartOrder; onSucceed
     * clears and refills it in place, so the adapter shows new rows after notifyDataSetChanged.
     */
    private List<SearchPassenger.DataBean.OrderBean> list = new ArrayList<>();
    private PopupWindow mSortWindow;
    private PassengerAroundAdapter adapter;
    //排序
    private String nearToFar = "distance:1";
    private String farToNear = "distance:-1";
    private String timeReverse = "sortby:-1";
    private String time = "sortby:1";
    private boolean haveOthers = false;
    /**
     * Start province and city for the start picker, seeded from the current location and replaced
     * by a district pick there; strQu stays null until then.
     */
    private String strSheng = Constants.currentSheng;
    private String strShi = Constants.currentCity;
    private String strQu;
    /**
     * Destination province, city and district; null until the destination picker returns a
     * district pick, then handed back to the next destination picker.
     */
    private String endSheng, endShi, endQu;

    /**
     * Current sort key; null until a sort option is chosen, and sent unchanged to the index
     * endpoint.
     */
    private String sortby;
    /**
     * Route coordinates and names; a non-empty enName switches getOrder from the nearby query to
     * the route search.
     */
    private double stLng, stLat, enLng, enLat;
    private String stName, enName;
    private LatLng stLatLng;
    private LatLng enLatLng;
    private int screenWidth;
    private int screenHeight;
    /**
     * Identifiers of the last tapped order, kept so the meet reply can open the pickup screen for
     * it.
     */
    private String orderId, orderNum;
    private LayoutInflater inflater;

    @Override
    public void initView(Bundle savedInstanceState) {
        // Must be set before initSortWindow, which inflates the sort popup with it.
        inflater = LayoutInflater.from(this);
        tvTitle.setText("搜索");
        // The field shows province, city and address, while stName keeps only
        // Constants.currentAddress; when that is non-empty, the first getOrder takes the
        // getStartOrder path.
        etStartAddress.setText(Constants.currentSheng + Constants.currentCity + Constants.currentAddress);

        stLng = Constants.currentLon;
        stLat = Constants.currentLat;
        stName = Constants.currentAddress;
        initSortWindow();

        //设置刷新样式
        initRefreshListView(lvPassenger);
        // Only pulling from the start is enabled, so refreshes arrive through onPullDownToRefresh.
        lvPassenger.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        lvPassenger.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Same three-way choice as getOrder: route search when a destination is set, else
                // the index query around the start, else around the device.
                if (TextUtils.isEmpty(enName)) {//如果目的地为空
                    if (TextUtils.isEmpty(stName)) {//如果出发地也为空
                        getNearOrder();
                    } else {//出发地不为空
                        getStartOrder();
                    }
                } else {
                    searchOrder();
                }
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

            }
        });
    }

    /**
     * 设置刷新和加载时显示的文字
     */
    public void initRefreshListView(PullToRefreshListView mListview) {
        // 设置拉动刷新时显示的文字
        ILoadingLayout startLables = mListview
                .getLoadingLayoutProxy(true, false);
        // getLoadingLayoutProxy(true, false) covers the header shown on pull-down; the three
        // labels show while pulling, while loading and once past the release point.
        startLables.setPullLabel("下拉刷新");
        startLables.setRefreshingLabel("玩命刷新中...");
        startLables.setReleaseLabel("放开刷新");

        // 设置上拉加载时显示的文字
        ILoadingLayout endLables = mListview
                .getLoadingLayoutProxy(false, true);
        // The (false, true) proxy covers the footer; its labels are set even though the mode above
        // only allows pulling from the start.
        endLables.setPullLabel("上拉加载");
        endLables.setRefreshingLabel("玩命加载中...");
        endLables.setReleaseLabel("放开加载");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first show and on each return, so the list reloads with the current start,
        // destination and sort.
        getOrder();
    }

    /**
     * A non-empty enName sends searchOrder. Otherwise a non-empty stName sends getStartOrder
     * around stLng and stLat, and with both empty getNearOrder queries around Constants' position.
     * Example: start picked, no destination, so getStartOrder runs.
     */
    private void getOrder() {
        if (TextUtils.isEmpty(enName)) {//如果目的地为空
            if (TextUtils.isEmpty(stName)) {//如果出发地也为空
                getNearOrder();
            } else {//出发地不为空
                getStartOrder();
            }
        } else {
            searchOrder();
        }
    }

    /**
     * One handler for the back button, both address fields, the location and search icons, and the
     * sort label, switched on the view id.
     */
    @OnClick({R.id.iv_location, R.id.et_start_address, R.id.et_end_address, R.id.iv_search, R.id.tv_order, R.id.head_left})
    public void click(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.head_left:
                finish();
                break;
            case R.id.iv_location:
                // Resets the start to the device's location without querying; the list changes
                // only on the next search, sort, pull or resume.
                etStartAddress.setText(Constants.currentAddress);
                stLng = Constants.currentLon;
                stLat = Constants.currentLat;
                stName = Constants.currentAddress;
                break;
            case R.id.et_start_address:
                // A new picker per tap. It reports through three listeners: a typed POI, a
                // district pick with province, city and district, or "my position".
                PoiSearchWindow poiSearchWindow = new PoiSearchWindow(this, Constants.currentCity, "请输入起点位置", 0);
                poiSearchWindow.setFocusable(true);
                poiSearchWindow.showAtLocation(tvTitle, Gravity.CENTER, 0, 0);
                poiSearchWindow.setListener(listenerStart);
                poiSearchWindow.setOnquClickListener(listenerStaQu);
                poiSearchWindow.setCurrentPoiInfoListener(currentListenerStart);
                // Passes back the previously picked province, city and district; for the start
                // these begin at the current province and city with a null district.
                poiSearchWindow.setSheng(strSheng);
                poiSearchWindow.setShi(strShi);
                poiSearchWindow.setQu(strQu);
                break;
            case R.id.et_end_address:
                PoiSearchWindow poiSearchWindow2 = new PoiSearchWindow(this, Constants.currentCity, "请输入终点位置", 0);
                poiSearchWindow2.setFocusable(true);
                poiSearchWindow2.showAtLocation(tvTitle, Gravity.CENTER, 0, 0);
                poiSearchWindow2.setListener(listenerEnd);
                poiSearchWindow2.setOnquClickListener(listenerEndQu);
                poiSearchWindow2.setCurrentPoiInfoListener(currentListenerEnd);
                // For the destination these stay null until the destination picker has returned a
                // district pick.
                poiSearchWindow2.setSheng(endSheng);
                poiSearchWindow2.setShi(endShi);
                poiSearchWindow2.setQu(endQu);
                break;
            case R.id.iv_search:
                // searchOrder refuses with a toast unless both start and destination names are
                // set.
                searchOrder();
                break;
            case R.id.tv_order:
                // Toggles the sort popup under the sort label; initSortWindow sizes it to half the
                // screen width.
                if (mSortWindow.isShowing()) {
                    mSortWindow.dismiss();
                } else {
                    mSortWindow.showAsDropDown(tvOrder);
                }
                break;
        }
    }

    /**
     * District pick for the start: the coordinates arrive as strings and are parsed with
     * Double.parseDouble. The province, city and district are kept for the next start picker
     * before the list reloads.
     */
    PoiSearchWindow.OnQuClickListener listenerStaQu = new PoiSearchWindow.OnQuClickListener() {
        @Override
        public void OnQuClickListener(String lat, String lon, String name, String sheng, String shi, String qu) {
            etStartAddress.setText(name);

            Logger.i("car", "起点---纬度=" + lat + "\n经度=" + lon);
            stLat = Double.parseDouble(lat);
            stLng = Double.parseDouble(lon);
            stName = name;
            strSheng = sheng;
            strShi = shi;
            strQu = qu;

            getOrder();
        }
    };
    /**
     * Destination counterpart; setting enName here switches getOrder to the route search.
     */
    PoiSearchWindow.OnQuClickListener listenerEndQu = new PoiSearchWindow.OnQuClickListener() {
        @Override
        public void OnQuClickListener(String lat, String lon, String name, String sheng, String shi, String qu) {
            etEndAddress.setText(name);
            Logger.i("car", "终点---纬度=" + lat + "\n经度=" + lon);
            enLat = Double.parseDouble(lat);
            enLng = Double.parseDouble(lon);
            enName = name;
            endSheng = sheng;
            endShi = shi;
            endQu = qu;
            getOrder();
        }
    };

    /**
     * 手动输入起点位置获取
     */
    PoiSearchWindow.GetPoiInfoListener listenerStart = new PoiSearchWindow.GetPoiInfoListener() {
        @Override
        public void getPoiInfo(PoiInfo poiInfo) {
            // Takes the POI's name and location as the start; unlike the district pick, it leaves
            // strSheng, strShi and strQu unchanged.
            etStartAddress.setText(poiInfo.name);
            Logger.i("car", "起点---纬度=" + poiInfo.location.latitude + "\n经度=" + poiInfo.location.longitude);
            stLat = poiInfo.location.latitude;
            stLng = poiInfo.location.longitude;
            stName = poiInfo.name;
            getOrder();
        }
    };
    PoiSearchWindow.GetPoiInfoListener listenerEnd = new PoiSearchWindow.GetPoiInfoListener() {
        @Override
        public void getPoiInfo(PoiInfo poiInfo) {
            // Destination counterpart; once enName is set, the reload goes to searchOrder.
            etEndAddress.setText(poiInfo.name);
            Logger.i("car", "终点---纬度=" + poiInfo.location.latitude + "\n经度=" + poiInfo.location.longitude);
            enLat = poiInfo.location.latitude;
            enLng = poiInfo.location.longitude;
            enName = poiInfo.name;
            getOrder();
        }
    };

    /**
     * 我的位置起点定位
     */
    PoiSearchWindow.GetCurrentPoiInfoListener currentListenerStart = new PoiSearchWindow.GetCurrentPoiInfoListener() {
        @Override
        public void getCurrent(LocationBean locationBean) {
            // Uses Constants' current coordinates and address, not the LocationBean argument,
            // while the field shows a fixed label.
            etStartAddress.setText("我的位置");
            stLatLng = new LatLng(Constants.currentLat, Constants.currentLon);
            stName = Constants.currentAddress;
            stLat = Constants.currentLat;
            stLng = Constants.currentLon;
            getOrder();
        }
    };
    /**
     * 我的位置终点定位
     */
    PoiSearchWindow.GetCurrentPoiInfoListener currentListenerEnd = new PoiSearchWindow.GetCurrentPoiInfoListener() {
        @Override
        public void getCurrent(LocationBean locationBean) {
            // Same for the destination, so the route search then runs with the device's position
            // as its end.
            etEndAddress.setText("我的位置");
            enLatLng = new LatLng(Constants.currentLat, Constants.currentLon);
            enName = Constants.currentAddress;
            enLat = Constants.currentLat;
            enLng = Constants.currentLon;
            getOrder();
        }
    };

    /**
     * 搜索
     */
    private void searchOrder() {
        // The start is checked before the destination, so with both missing only the start prompt
        // shows.
        if (TextUtils.isEmpty(stName)) {
            Toast.show("请输入出发地区");
        } else if (TextUtils.isEmpty(enName)) {
            Toast.show("请输入目的地区");
        } else {
            Request<String> requestSearch = NoHttp.createStringRequest(Constance.searchOrder, RequestMethod.POST);
            // Both ends send longitude before latitude; lng and lat below carry the device's own
            // position, separate from the route start.
            requestSearch.add("start_add_longitude", stLng);
            requestSearch.add("start_add_latitude", stLat);
            requestSearch.add("end_add_longitude", enLng);
            requestSearch.add("end_add_latitude", enLat);
            requestSearch.add("startadd", stName);
            requestSearch.add("endadd", enName);
            // A distance sort chosen before the destination holds the index endpoint's key.
            requestSearch.add("sortby", sortby == null ? null : sortby.replace("distance:", "juli:"));
            requestSearch.add("lng", Constants.currentLon);
            requestSearch.add("lat", Constants.currentLat);
            requestSearch.add("u_id", userId);
            requestSearch.add("token", token);
            // The reply comes back in onSucceed under WHAT_SEARCH; onStart shows the wait dialog
            // meanwhile.
            mQueue.add(WHAT_SEARCH, requestSearch, this);
        }
    }

    /**
     * 初始化没有地址时首页显示
     */
    private void getNearOrder() {
        // Queries the index endpoint around the device's position rather than the start fields;
        // the sort key goes out unconverted.
        Request<String> requestIndex = NoHttp.createStringRequest(Constance.indexMessage, RequestMethod.POST);
        requestIndex.add("lng", Constants.currentLon);
        requestIndex.add("lat", Constants.currentLat);
        requestIndex.add("sortby", sortby);
        requestIndex.add("u_id", userId);
        requestIndex.add("token", token);
        mQueue.add(WHAT_INDEX, requestIndex, this);

        // A fresh adapter over the shared list is set on each call, before the reply arrives, and
        // gets the take listener. onSucceed only notifies the adapter, so it must exist before any
        // reply is handled.
        adapter = new PassengerAroundAdapter(this);
        adapter.setData(list);
        lvPassenger.setAdapter(adapter);
        adapter.setOnTakingListener(onTakingListener);
    }

    /**
     * 只有起点时根据起点查找
     */
    private void getStartOrder() {
        Request<String> requestIndex = NoHttp.createStringRequest(Constance.indexMessage, RequestMethod.POST);
        // Same index endpoint as getNearOrder, but centred on the chosen start coordinates.
        requestIndex.add("lng", stLng);
        requestIndex.add("lat", stLat);
        requestIndex.add("sortby", sortby);
        Log.e("开始经纬度", "lng:" + stLng + "   lat:" + stLat);
        requestIndex.add("u_id", userId);
        requestIndex.add("token", token);
        mQueue.add(WHAT_INDEX, requestIndex, this);

        // Rebuilt here too, so whichever index path runs first supplies the adapter that both
        // search and index replies notify.
        adapter = new PassengerAroundAdapter(this);
        adapter.setData(list);
        lvPassenger.setAdapter(adapter);
        adapter.setOnTakingListener(onTakingListener);
    }

    /**
     * 立即同行
     */
    PassengerAroundAdapter.OnTakingListener onTakingListener = new PassengerAroundAdapter.OnTakingListener() {
        @Override
        public void onTake(int position) {
            // position indexes the shared list, so it refers to rows from the latest successful
            // reply.
            String sex = list.get(position).getSex();
            String name = list.get(position).getName();
            String headImg = list.get(position).getHeadImg();
            String orderType = list.get(position).getRideType();
            double stLat = list.get(position).getStartAdd().getLat();
            double stLng = list.get(position).getStartAdd().getLng();
            double enLat = list.get(position).getEndAdd().getLat();
            double enLng = list.get(position).getEndAdd().getLng();
            String stName = list.get(position).getAddress();
            String etName = list.get(position).getOrderEndAdd();
            String num = list.get(position).getCountNum();
            // Kept in fields because the pickup screen opens later, from the WHAT_MEET reply, for
            // whichever order was tapped last.
            orderId = list.get(position).getOrderId();
            orderNum = list.get(position).getOrderNumber();

            passengerMsg = new PassengerMsg(stLat, stLng, enLat, enLng, stName, etName, name, sex, orderType, headImg, num, orderId, orderNum);

            // The order number, not the order id, is what goes out as order_id; the row's car seat
            // value is sent alongside.
            meetPassenger(list.get(position).getOrderNumber(), list.get(position).getCarSeat());

        }
    };

    /**
     * 立即同行
     */
    private void meetPassenger(String orderId, String carSeat) {
        // Posts the claim with user id, token, order and seat; on code 200, onSucceed opens
        // ToPickPassengerActivity.
        Request<String> requestMeet = NoHttp.createStringRequest(Constance.meetUser, RequestMethod.POST);
        requestMeet.add("u_id", userId);
        requestMeet.add("order_id", orderId);
        requestMeet.add("car_seat", carSeat);
        Logger.i("car", "立即同行 userId = " + userId + "  order_id=" + orderId);
        requestMeet.add("token", token);
        mQueue.add(WHAT_MEET, requestMeet, this);
    }


    @Override
    protected void onRestart() {
        // Android calls onRestart before onStart and onResume when the activity returns from
        // stopped, and onResume also calls getOrder.
        super.onRestart();
        getOrder();
    }

    @Override
    public void onStart(int what) {
        // Shown for each request in the queue, pull refreshes included; onFinish and onFailed
        // dismiss it.
        waitDialog.show();
    }

    @Override
    public void onSucceed(int what, Response<String> response) {
        // Each branch first parses the body into a JSONObject to read code, info and data, and
        // maps it with gson only when data has a non-empty count.
        String json = response.get();
        if (what == WHAT_SEARCH) {
            Logger.i("car", "搜索乘客--------》" + json);
            // The pull-to-refresh spinner is stopped in the search and index success branches,
            // and in onFailed.
            lvPassenger.onRefreshComplete();
            try {
                JSONObject object = new JSONObject(json);
                JSONObject obData = object.optJSONObject("data");
                int code = object.optInt("code");
                String info = object.optString("info");
                if (code == 200) {
                    // An empty or missing count means no match: the list is cleared, the adapter
                    // refreshed and the count label set to "0". Example:
                    // {"code":200,"data":{"count":""}} takes this path.
                    if (TextUtils.isEmpty(obData.optString("count"))) {
                        Toast.show("没有符合条件的乘客");
                        list.clear();
                        adapter.notifyDataSetChanged();
                        tvPassengerNum.setText("0");
                    } else {
                        // Maps the whole reply into SearchPassenger; the list is replaced, not
                        // appended, so each query shows only its own results.
                        SearchPassenger searchPassenger = gson.fromJson(json, SearchPassenger.class);
                        list.clear();
                        list.addAll(searchPassenger.getData().getOrder());
                        tvPassengerNum.setText("" + searchPassenger.getData().getCount());
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    // Other codes show the server's info text and pass the code to checkToken.
                    Toast.show(info);
                    checkToken(code);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (what == WHAT_INDEX) {
            Logger.i("car", "附近乘客--------》" + json);
            lvPassenger.onRefreshComplete();
            try {
                JSONObject object = new JSONObject(json);
                int code = object.optInt("code");
                JSONObject obData = object.optJSONObject("data");
                if (code == 200) {
                    // Same handling as the search reply, with a different empty message.
                    if (TextUtils.isEmpty(obData.optString("count"))) {
                        Toast.show("附近没有乘客");
                        list.clear();
                        adapter.notifyDataSetChanged();
                        tvPassengerNum.setText("0");
                    } else {
                        SearchPassenger searchPassenger = gson.fromJson(json, SearchPassenger.class);
                        list.clear();
                        list.addAll(searchPassenger.getData().getOrder());
                        tvPassengerNum.setText("" + searchPassenger.getData().getCount());
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    // Unlike the search branch, a non-200 index reply shows no toast; only
                    // checkToken sees the code.
                    checkToken(code);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }


        } else if (what == WHAT_MEET) {
            Logger.i("car", "立即同行--------》" + json);
            try {
                JSONObject object = new JSONObject(json);
                int code = object.optInt("code");
                String info = object.optString("info");
                if (code == 200) {
                    // orderId and orderNum come from the fields set by the last tap, not from this
                    // reply.
                    startActivity(ToPickPassengerActivity.getCallIntent(this, orderId, orderNum));
                } else {
                    Toast.show(info);
                    checkToken(code);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onFailed(int what, Response<String> response) {
        // On failure both the wait dialog and the pull spinner stop, and the list and count stay
        // as they were.
        waitDialog.dismiss();
        lvPassenger.onRefreshComplete();
    }

    @Override
    public void onFinish(int what) {
        // Runs after success or failure, so the dialog closes either way.
        waitDialog.dismiss();
    }


    private void getLength() {
        DisplayMetrics metric = new DisplayMetrics();
        // Fills the metrics for the default display; only width and height are kept in fields.
        // Example: a 1080 px wide screen gives a 540 px sort popup.
        getWindowManager().getDefaultDisplay().getMetrics(metric);
        screenWidth = metric.widthPixels;     // 屏幕宽度（像素）
        screenHeight = metric.heightPixels;   // 屏幕高度（像素）
        float density = metric.density;      // 屏幕密度（0.75 / 1.0 / 1.5）
        int densityDpi = metric.densityDpi;  // 屏幕密度DPI（120 / 160 / 240）

    }

    /**
     * 排序view
     */
    private void initSortWindow() {
        // screenWidth must be known before the popup is sized; inflater is already set, since
        // initView assigns it first.
        getLength();
        View mView = inflater.inflate(R.layout.dialog_sort_window, null);
        mSortWindow = new PopupWindow(mView, screenWidth / 2, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView tvNearToFar = mView.findViewById(R.id.tv_near_to_far);
        TextView tvFarToNear = mView.findViewById(R.id.tv_far_to_near);
        TextView tvTimeReverse = mView.findViewById(R.id.tv_time_reverse);
        TextView tvTime = mView.findViewById(R.id.tv_time);
        tvNearToFar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no destination, the index form "distance:1" stays. With one, it is replaced
                // by "juli:1" for the search endpoint.
                sortby = nearToFar;
                // With no destination, sorting queries around the start point as getOrder does.
                if (enName == null) {
                    getOrder();
                } else {
                    sortby = "juli:1";
                    searchOrder();
                }
                // The popup closes after the request is queued.
                mSortWindow.dismiss();
            }
        });
        tvFarToNear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Far-to-near mirrors this with "distance:-1" and "juli:-1".
                sortby = farToNear;
                if (enName == null) {
                    getOrder();
                } else {
                    sortby = "juli:-1";
                    searchOrder();
                }
                mSortWindow.dismiss();
            }
        });
        tvTimeReverse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Time sorts use the same "sortby:" value for both endpoints, so no conversion is
                // needed.
                sortby = timeReverse;
                if (enName == null) {
                    getOrder();
                } else {
                    searchOrder();
                }
                mSortWindow.dismiss();
            }
        });
        tvTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sortby = time;
                if (enName == null) {
                    getOrder();
                } else {
                    searchOrder();
                }
                mSortWindow.dismiss();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the queue created with the activity; nothing else here releases it.
        mQueue.stop();
    }
}
