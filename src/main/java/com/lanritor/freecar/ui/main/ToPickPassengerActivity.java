/*
 * Shows a driver the way to a passenger's pickup point and lets the driver confirm arrival, call,
 * navigate or cancel the order. initView reads the order ids from the Intent, prepares the map and
 * route search, and queues two NoHttp requests, one for the other passengers and one for the
 * current passenger. onSucceed tells the replies apart by their WHAT_ code. The current-passenger
 * reply fills the passenger card, sets the route from the driver's position in Constants to the
 * passenger's pickup point, and starts a Baidu driving search whose first route is drawn in
 * onGetDrivingRouteResult. The shared fields time, arrive_time and mMinute decide which arrive and
 * cancel dialogs appear, while EventBus strings can close the screen or start in-app navigation
 * through BaiduNaviManager.
 */
package com.lanritor.freecar.ui.main;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.IndoorRouteResult;
import com.baidu.mapapi.search.route.MassTransitRouteLine;
import com.baidu.mapapi.search.route.MassTransitRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.baidu.navisdk.adapter.BNOuterLogUtil;
import com.baidu.navisdk.adapter.BNOuterTTSPlayerCallback;
import com.baidu.navisdk.adapter.BNRoutePlanNode;
import com.baidu.navisdk.adapter.BNaviSettingManager;
import com.baidu.navisdk.adapter.BaiduNaviManager;
import com.bumptech.glide.Glide;
import com.lanritor.freecar.R;
import com.lanritor.freecar.adapter.RouteLineAdapter;
import com.lanritor.freecar.base.BaseActivity;
import com.lanritor.freecar.bean.CurrentPassenger;
import com.lanritor.freecar.bean.OtherPassengerBean;
import com.lanritor.freecar.customview.PassengerListPopWindow;
import com.lanritor.freecar.customview.PopWindowTwoButton;
import com.lanritor.freecar.ui.main.navi.BNDemoGuideActivity;
import com.lanritor.freecar.ui.main.navi.NativeDialog;
import com.lanritor.freecar.util.Constance;
import com.lanritor.freecar.util.Constants;
import com.lanritor.freecar.util.DataUtilees;
import com.lanritor.freecar.util.GPSUtil;
import com.lanritor.freecar.util.Logger;
import com.lanritor.freecar.util.navi.Location;
import com.lanritor.freecar.util.overlayutil.DrivingRouteOverlay;
import com.lanritor.freecar.util.overlayutil.OverlayManager;
import com.lanritor.freecar.utils.ToastUtils;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.RequestQueue;
import com.yanzhenjie.nohttp.rest.Response;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.net.URISyntaxException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

//前往接乘客位置
public class ToPickPassengerActivity extends BaseActivity implements OnGetRoutePlanResultListener, OnResponseListener<String>, BaiduMap.OnMapClickListener {

    /**
     * Bundle key under which DemoRoutePlanListener hands the start node to BNDemoGuideActivity.
     */
    public static final String ROUTE_PLAN_NODE = "routePlanNode";
    /**
     * Static and public, so every instance shares it. onRestart reads it only while isClick is
     * false, and a current-passenger reply whose trip has not started clears it.
     */
    public static boolean isJump = false;
    private static final String[] authBaseArr = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION};
    /**
     * hasCompletePhoneAuth checks every permission in this array before in-app navigation starts.
     */
    private static final String[] authComArr = {Manifest.permission.READ_PHONE_STATE};
    /**
     * Folder that initDirs creates under external storage; its name is also passed to
     * BaiduNaviManager.init.
     */
    private static final String APP_FOLDER_NAME = "BNSDKSimpleDemo";
    /**
     * Request codes passed to mQueue.add, by which onStart and onSucceed tell the replies apart:
     * the other passengers, the current passenger, arrival, the call and cancel.
     */
    private static final int WHAT_OTHER = 1;
    private static final int WHAT_CURRENT = 2;
    private static final int WHAT_ARRIVE = 3;
    private static final int WHAT_CALL = 4;
    private static final int WHAT_CANCEL = 5;
    @BindView(R.id.head_left)
    RelativeLayout headLeft;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_head_right)
    TextView tvHeadRight;
    @BindView(R.id.et_start_address)
    EditText etStartAddress;
    @BindView(R.id.layout_start)
    LinearLayout layoutStart;
    @BindView(R.id.et_end_address)
    EditText etEndAddress;
    @BindView(R.id.layout_end)
    LinearLayout layoutEnd;
    @BindView(R.id.tv_remain_minute)
    TextView tvRemainMinute;
    @BindView(R.id.search_isyuys_two)
    TextView mSearchIsyuysTwo;
    @BindView(R.id.tv_passenger_name)
    TextView tvPassengerName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_share_or_not)
    TextView tvShareOrNot;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.iv_passenger_sex)
    ImageView ivPassengerSex;
    @BindView(R.id.iv_passenger_head)
    CircleImageView ivPassengerHead;
    @BindView(R.id.tv_person_num)
    TextView tvPersonNum;
    @BindView(R.id.tv_other_passenger)
    TextView tvOtherPassenger;
    @BindView(R.id.tv_navi)
    TextView tvNavi;
    @BindView(R.id.iv_phone)
    ImageView ivPhone;
    @BindView(R.id.btn_arrive)
    Button bt_arrive;
    /**
     * One list object shared with passengerListPopWindow, which gets this reference in initView.
     * Replies refill it in place, so the popup and onPassengerClickListener index the same data.
     */
    private List<OtherPassengerBean.DataBean> listOther = new ArrayList<>();
    private PassengerListPopWindow passengerListPopWindow;
    private int screenWidth;
    private PopupWindow mNaviWindow;
    private PopWindowTwoButton mCancelWindow;
    /**
     * Both phone fields are set to the same value from the current-passenger reply. call() needs
     * both to be non-null, so before that reply a tap on the phone icon shows the network-error
     * toast.
     */
    private String passengetPhone;
    private String callPhone;
    /**
     * The start fields are filled from the driver's position in Constants, and the end fields from
     * the passenger's pickup point, both in the WHAT_CURRENT reply. Until then the doubles are 0
     * and the LatLngs null, and the navigation paths check the LatLngs for null.
     */
    private double stLat;//开始经纬度纬度
    private double stLng;//开始经纬度经度
    private LatLng stLatLng;//开始经纬度
    private String stName;//开始地址名
    private double enLat;//结束经纬度纬度
    private double enLng;//结束经纬度经度
    private String enName;//结束地址名
    private LatLng enLatLng;//结束经纬度
    /**
     * orderId goes to arrive(), while orderNum goes to getPassenger and cancelOrder, both times
     * under the parameter name order_id.
     */
    private String orderId;
    private String orderNum;
    /**
     * Whole minutes since the recorded arrival, as text from getMinute. The cancel tap sets it
     * only when an arrival is recorded, so otherwise it keeps its earlier value.
     */
    private String mMinute;
    private TextView popupText = null;
    /**
     * Cleared by MyTransitDlg after a row is tapped.
     */
    boolean hasShownDialogue = false;

    /**
     * If the last reply showed a trip not yet started (isClick true), both lists are reloaded with
     * the kept orderNum. Otherwise they are reloaded only when isJump is set, and then with the
     * ids re-read from the current Intent, which onNewIntent replaces.
     */
    protected void onRestart() {
        if (!isClick) {
            if (isJump) {
                orderId = getIntent().getStringExtra("orderId");
                orderNum = getIntent().getStringExtra("orderNum");
                getOtherPassenger();
                getPassenger(orderNum);
            }
        } else {
            getOtherPassenger();
            getPassenger(orderNum);
        }


        super.onRestart();
    }

    /**
     * Builds the Intent that initView and onRestart expect, with the ids under the extras
     * "orderId" and "orderNum".
     */
    public static Intent getCallIntent(Context context, String orderid, String orderNumber) {
        Intent intent = new Intent(context, ToPickPassengerActivity.class);
        intent.putExtra("orderId", orderid);
        intent.putExtra("orderNum", orderNumber);
        return intent;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // 这里可以对intent参数变量做一些添加
        super.onNewIntent(intent);
        // Without this call, getIntent in onRestart would still return the first Intent's order
        // ids.
        setIntent(intent);
    }
    @Override
    public int getLayoutResId() {
        return R.layout.activity_routeplan;
    }

    /**
     * Order matters here. The popup is built before any data arrives, the ids are read before they
     * are sent, and initMap runs before the requests so that mSearch and mBaidumap exist when the
     * current-passenger reply calls searchButtonProcess.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        EventBus.getDefault().register(ToPickPassengerActivity.this);
        tvTitle.setText("接乘客");
        tvHeadRight.setText("取消订单");
        tvHeadRight.setVisibility(View.VISIBLE);

        passengerListPopWindow = new PassengerListPopWindow(this, listOther);

        passengerListPopWindow.setOnpassengerClickListenr(onPassengerClickListener);

        orderId = getIntent().getStringExtra("orderId");
        orderNum = getIntent().getStringExtra("orderNum");
        initMap();

        getOtherPassenger();
        getPassenger(orderNum);
        // initDirs sets mSDCardPath, which initNavi passes to the engine. When external storage is
        // not mounted the engine is not started, and the navigation paths only route when
        // BaiduNaviManager.isNaviInited() is true.
        if (initDirs()) {
            initNavi();
        }

        BNOuterLogUtil.setLogSwitcher(true);
        initNaviWindow();

    }

    /**
     * Colours the arrive button from the start time shown in tvTime, which getTime turns into
     * epoch seconds. For example, with a start of 1000 s and a current time of 1200 s the order is
     * due. It then turns gray if an arrival is recorded (arrive_time not null, "0" or "") and main
     * colour if not. Before the start time it is always gray.
     */
    public void onTimeShow() {
        String times = getTime(tvTime.getText().toString());
        long sqlTimes = Long.parseLong(times);
        long currentTimes = new Date().getTime() / 1000;
        Log.e("yh", "sqlTimes--" + sqlTimes + "--currentTimes--" + currentTimes);
        if (currentTimes > sqlTimes) {
            if (arrive_time != null && !arrive_time.equals("0") && !arrive_time.equals("")) {
                bt_arrive.setBackgroundResource(R.color.verify_gray);
            } else {
                bt_arrive.setBackgroundResource(R.color.main_color);
            }

        } else {
            bt_arrive.setBackgroundResource(R.color.verify_gray);
        }
    }

    MapView mMapView = null;
    BaiduMap mBaidumap = null;
    RoutePlanSearch mSearch = null;    // 搜索模块

    /**
     * Map taps hide any info window, and driving search results come back to this activity's
     * onGetDrivingRouteResult. The map then pans to the position held in Constants.
     */
    private void initMap() {
        mMapView = findViewById(R.id.map);
        mBaidumap = mMapView.getMap();
        mBaidumap.setOnMapClickListener(ToPickPassengerActivity.this);
        // 初始化搜索模块，注册事件监听
        mSearch = RoutePlanSearch.newInstance();
        mSearch.setOnGetRoutePlanResultListener(this);

        mapMoveToLocation();
    }

    //移动到当前位置
    private void mapMoveToLocation() {
        mBaidumap.animateMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(Constants.currentLat, Constants.currentLon)));
    }



    /**
     * Clears the previous route and every overlay on the map before the new search. The search is
     * asynchronous, and its result arrives in onGetDrivingRouteResult.
     */
    public void searchButtonProcess(LatLng stLatLng,LatLng enLatLng ) {
        route = null;
        mBaidumap.clear();
        PlanNode stNode = PlanNode.withLocation(stLatLng);
        PlanNode enNode = PlanNode.withLocation(enLatLng);
        mSearch.drivingSearch((new DrivingRoutePlanOption()).from(stNode).to(enNode));
        nowSearchType = 1;
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    /**
     * route and routeOverlay hold the first driving route and its overlay from the latest result.
     * nodeIndex is reset to -1 whenever a result arrives.
     */
    RouteLine route = null;
    MassTransitRouteLine massroute = null;
    OverlayManager routeOverlay = null;
    int nodeIndex = -1; // 节点索引,供浏览节点时使用
    DrivingRouteResult nowResultdrive = null;
    MassTransitRouteResult nowResultmass = null;

    /**
     * Driving-route overlay that draws this screen's own start and end markers and a blue line.
     */
    private class MyDrivingRouteOverlay extends DrivingRouteOverlay {

        public MyDrivingRouteOverlay(BaiduMap baiduMap) {
            super(baiduMap);
        }

        @Override
        public BitmapDescriptor getStartMarker() {

            return BitmapDescriptorFactory.fromResource(R.drawable.starting);

        }

        @Override
        public BitmapDescriptor getTerminalMarker() {
            return BitmapDescriptorFactory.fromResource(R.drawable.ending);
        }

        //自定义线的颜色
        @Override
        public int getLineColor() {
            return getResources().getColor(R.color.blue);
        }
    }

    @Override
    public void onGetWalkingRouteResult(WalkingRouteResult walkingRouteResult) {

    }

    @Override
    public void onGetTransitRouteResult(TransitRouteResult transitRouteResult) {

    }

    @Override
    public void onGetMassTransitRouteResult(MassTransitRouteResult massTransitRouteResult) {


    }

    /**
     * Set to 1 by searchButtonProcess, marking a driving search as the current one.
     */
    int nowSearchType = -1;// 当前进行的检索，供判断浏览节点时结果使用。

    /**
     * A null result or any error code ends here with the "not found" toast.
     */
    @Override
    public void onGetDrivingRouteResult(DrivingRouteResult result) {
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            Toast.makeText(ToPickPassengerActivity.this, "抱歉，未找到结果", Toast.LENGTH_SHORT).show();
            return;
        }
        if (result.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
            //起终点或途经点地址有岐义
            return;
        }
        if (result.error == SearchResult.ERRORNO.NO_ERROR) {
            nodeIndex = -1;
            // Only the first route line is drawn and zoomed to, and it also becomes the overlay's
            // marker click listener. The duration in seconds is shown as whole minutes by integer
            // division, so 754 s shows 12.
            if (result.getRouteLines().size() > 0) {

                route = result.getRouteLines().get(0);
                DrivingRouteOverlay overlay = new MyDrivingRouteOverlay(mBaidumap);
                routeOverlay = overlay;
                mBaidumap.setOnMarkerClickListener(overlay);
                overlay.setData(result.getRouteLines().get(0));
                overlay.addToMap();
                overlay.zoomToSpan();
                int second = result.getRouteLines().get(0).getDuration();
                int minute = second / 60;
                tvRemainMinute.setText(minute + "");
            } else {
                Log.d("route result", "结果数<0");
            }
        }

    }

    @Override
    public void onGetIndoorRouteResult(IndoorRouteResult indoorRouteResult) {

    }

    @Override
    public void onGetBikingRouteResult(BikingRouteResult result) {

    }

    /**
     * Cancel reason taken from the cancel popup and sent as driver_cancle_notice; it starts as "".
     */
    private String mContent = "";

    /**
     * Asks the server for the other passengers. The reply refills listOther under WHAT_OTHER.
     */
    private void getOtherPassenger() {
        Request<String> requestOther = NoHttp.createStringRequest(Constance.otherPassenger, RequestMethod.POST);
        requestOther.add("u_id", userId);
        requestOther.add("token", token);
        mQueue.add(WHAT_OTHER, requestOther, this);
    }

    /**
     * The parameter is an order number. It comes from the Intent or from the passenger tapped in
     * the popup, and the reply fills the card and route under WHAT_CURRENT.
     */
    private void getPassenger(String orderNum) {
        Request<String> requestOther = NoHttp.createStringRequest(Constance.showUserMessage, RequestMethod.POST);
        requestOther.add("order_id", orderNum);
        requestOther.add("u_id", userId);
        requestOther.add("token", token);
        mQueue.add(WHAT_CURRENT, requestOther, this);
    }

    /**
     * Reports arrival at the pickup point. The reply stores the arrival timestamp in arrive_time.
     */
    private void arrive() {
        Request<String> requestArrive = NoHttp.createStringRequest(Constance.orderArriveUser, RequestMethod.POST);
        requestArrive.add("order_id", orderId);
        requestArrive.add("u_id", userId);
        requestArrive.add("token", token);
        mQueue.add(WHAT_ARRIVE, requestArrive, this);
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in; the driver still places the
     * call.
     */
    private void call() {
        if (passengetPhone != null && callPhone != null) {
            Intent intent = new Intent(Intent.ACTION_DIAL,
                    Uri.parse("tel:" + passengetPhone));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else {
            com.lanritor.freecar.util.Toast.show("网络出错，请稍后再试");
        }
    }

    /**
     * Sent from cancelReasonListener and cancelListener. A successful reply finishes this screen.
     */
    private void cancelOrder() {
        Request<String> requestCancel = NoHttp.createStringRequest(Constance.cancelOrder, RequestMethod.POST);
        requestCancel.add("order_id", orderNum);
        requestCancel.add("u_id", userId);
        requestCancel.add("token", token);
        requestCancel.add("driver_cancle_notice", mContent);
        mQueue.add(WHAT_CANCEL, requestCancel, this);
    }

    /**
     * A single queue carries every request of this screen and is stopped in onDestroy, so no reply
     * is handled after that.
     */
    private RequestQueue mQueue = NoHttp.newRequestQueue();

    @Override
    public void onStart(int what) {
        // The virtual-number call runs without the wait dialog. Every other request shows it, and
        // onFailed/onFinish dismiss it.
        if (what != WHAT_CALL) {
            waitDialog.show();
        }
    }

    /**
     * Each branch parses the reply's code first. Any code other than 200 goes to checkToken,
     * except the call branch, which shows the server's info text. JSON parse errors are only
     * printed.
     */
    @Override
    public void onSucceed(int what, Response<String> response) {
        String json = response.get();
        //其他乘客基本信息
        if (what == WHAT_OTHER) {
            Logger.i("car", "其他乘客---->" + json);
            try {
                JSONObject object = new JSONObject(json);
                int code = object.optInt("code");
                if (code == 200) {
                    OtherPassengerBean otherPassengerBean = gson.fromJson(json, OtherPassengerBean.class);
                    if (otherPassengerBean.getData() != null) {
                        // Clearing and refilling the same list object keeps the popup's reference
                        // valid before it is notified.
                        listOther.clear();
                        listOther.addAll(otherPassengerBean.getData());
                        passengerListPopWindow.notifyDataSetChanged();
                    }
                } else {
                    checkToken(code);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            //当前选中乘客基本信息
        } else if (what == WHAT_CURRENT) {
            Logger.i("car", "当前乘客---->" + json);
            try {
                JSONObject object = new JSONObject(json);
                int code = object.optInt("code");
                if (code == 200) {
                    CurrentPassenger currentPassenger = gson.fromJson(json, CurrentPassenger.class);
                    if (currentPassenger.getData() != null) {
                        CurrentPassenger.DataBean dataBean = currentPassenger.getData();
                        // A trip state of "1" opens InServiceActivity and returns before the card,
                        // route or button are updated. Any other state sets isClick, so onRestart
                        // reloads this passenger later.
                        if ("1".equals(dataBean.getTripState())) {
                            startActivity(InServiceActivity.getCallIntent(ToPickPassengerActivity.this, dataBean.getOrderId(), dataBean.getOrderNumber()));
                            isClick = false;
                            InServiceActivity.isJump = true;
                            return;
                        } else {
                            isClick = true;
                            isJump = false;
                        }

                        passengetPhone = currentPassenger.getData().getPhone();
                        callPhone = currentPassenger.getData().getPhone();

                        // The route ends at the passenger's start address and begins at the
                        // driver's current position, not at the order's own start and end.
                        enLat = dataBean.getStartAddLatitude();
                        enLng = dataBean.getStartAddLongitude();
                        enName = dataBean.getOrderStartAdd();
                        enLatLng = new LatLng(enLat, enLng);
                        stLat = Constants.currentLat;
                        stLng = Constants.currentLon;
                        stLatLng = new LatLng(stLat, stLng);
                        stName = Constants.currentAddress;

                        etStartAddress.setText(dataBean.getOrderStartAdd());
                        etEndAddress.setText(dataBean.getOrderEndAdd());
                        tvPersonNum.setText(dataBean.getCountNum() + "人");
                        tvTime.setText(dataBean.getOrderStartTime());
                        Log.e("yh", "tvTime--" + dataBean.getOrderStartTime());
                        //预约时间
                        long startLong = (Long.parseLong(DataUtilees.datatwo(dataBean.getOrderStartTime().toString()))) * 1000;
                        //当前时间
                        long current = new Date().getTime();
                        // The hint is hidden when DataUtilees.IsToday is true, or when the start
                        // time has already passed. It is shown only for a start time on another
                        // day that is still ahead.
                        if (DataUtilees.IsToday(dataBean.getOrderStartTime().toString())){ //是否是今天
                            mSearchIsyuysTwo.setVisibility(View.GONE);
                        }else {//不是
                            if (current>=startLong){
                                mSearchIsyuysTwo.setVisibility(View.GONE);
                            }else{
                                mSearchIsyuysTwo.setVisibility(View.VISIBLE);
                            }
                        }

                        // An empty head-image path loads the default head. Otherwise the URL is
                        // SERVICE_IMG followed by the path.
                        if (!dataBean.getHeadImg().equals("")) {
                            Glide.with(ToPickPassengerActivity.this).load(Constance.SERVICE_IMG + dataBean.getHeadImg())
                                    .into(ivPassengerHead);
                        } else {
                            Glide.with(ToPickPassengerActivity.this).load(R.drawable.default_head)
                                    .into(ivPassengerHead);
                        }
                        // time is in seconds, since the cancel tap appends "000" to get
                        // milliseconds. arrive_time feeds the arrive and cancel rules.
                        time = dataBean.getTime();
                        arrive_time=dataBean.getArrrTime();
                        Log.e("yh", "arrive_time--" +  arrive_time+"--time--"+time);
                        String sex = dataBean.getSex();
                        String rideType = dataBean.getRideType();
                        tvPassengerName.setText(dataBean.getName());
                        // A sex value of "0" shows the male icon and any other value the female
                        // one. A ride type of "1" means 拼车 and any other value 不拼车.
                        if (sex.equals("0")) {
                            ivPassengerSex.setImageResource(R.drawable.sex_man);
                        } else {
                            ivPassengerSex.setImageResource(R.drawable.sex_woman);
                        }
                        if (rideType.equals("1")) {
                            tvShareOrNot.setText("拼车");
                        } else {
                            tvShareOrNot.setText("不拼车");
                        }
                        // Runs after the start and end fields are set, because the search reads
                        // the LatLngs built just above.
                        searchButtonProcess(stLatLng, enLatLng);
                        // The arrive button colour follows the start time just shown.
                        onTimeShow();
                    }
                } else {
                    checkToken(code);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            //到达乘客的位置
        } else if (what == WHAT_ARRIVE) {
            Logger.i("car", "到达乘客的位置---->" + json);
            try {
                JSONObject object = new JSONObject(json);
                int code = object.optInt("code");
                if (code == 200) {
                    // Storing the returned data makes arrive_time non-"0", so onTimeShow and later
                    // arrive taps treat the arrival as recorded.
                    arrive_time=object.getString("data");
                    Log.e("yh", "arrive_time--" + arrive_time);
                    bt_arrive.setBackgroundResource(R.color.verify_gray);
                    com.lanritor.freecar.util.Toast.show("请等待乘客上车");

                } else {
                    checkToken(code);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (what == WHAT_CALL) {
            Logger.i("car", "拨打电话---------》" + json);
            try {
                JSONObject object = new JSONObject(json);
                int code = object.optInt("code");
                String info = object.optString("info");
                if (code == 200) {

                    JSONObject objectData = object.optJSONObject("data");
                    String virtualNum = objectData.optString("dstVirtualNum");
                    Intent intent = new Intent(Intent.ACTION_DIAL,
                            Uri.parse("tel:" + virtualNum));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } else {
                    com.lanritor.freecar.util.Toast.show(info);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (what == WHAT_CANCEL) {
            Logger.i("car", "司机取消订单-------》" + json);
            try {
                JSONObject object = new JSONObject(json);
                int code = object.optInt("code");
                String info = object.optString("info");
                Log.e("yh","info--"+info);
                if (code == 200) {
                    com.lanritor.freecar.util.Toast.show("取消行程成功");
                    finish();
                } else {
                    checkToken(code);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * onFailed and onFinish both dismiss the wait dialog, and the isShowing check keeps a second
     * dismiss from acting.
     */
    @Override
    public void onFailed(int what, Response<String> response) {
        if (waitDialog.isShowing()) {
            waitDialog.dismiss();
        }
    }

    @Override
    public void onFinish(int what) {
        if (waitDialog.isShowing()) {
            waitDialog.dismiss();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }


    @Override
    public void onMapClick(LatLng latLng) {
        mBaidumap.hideInfoWindow();
    }

    @Override
    public boolean onMapPoiClick(MapPoi mapPoi) {
        return false;
    }

    /**
     * The map view follows the activity's lifecycle. isFront records whether this screen is in
     * front, which the "navi" event needs.
     */
    @Override
    protected void onPause() {
        mMapView.onPause();
        isFront = false;
        super.onPause();
    }

    @Override
    protected void onResume() {
        mMapView.onResume();
        isFront = true;
        super.onResume();
    }

    /**
     * Releases the route search and map, stops EventBus delivery and the request queue, so no
     * callback reaches this screen after it is destroyed.
     */
    @Override
    protected void onDestroy() {
        if (mSearch != null) {
            mSearch.destroy();
        }
        mMapView.onDestroy();
        EventBus.getDefault().unregister(ToPickPassengerActivity.this);
        mQueue.stop();
        super.onDestroy();

    }

    @OnClick({R.id.tv_navi, R.id.iv_phone, R.id.head_left, R.id.tv_head_right, R.id.tv_other_passenger,R.id.btn_arrive})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.btn_arrive:
                //根据订单时间及是否已到达判断能否确认到达乘客位置
                String times = getTime(tvTime.getText().toString());
                // Before the passenger has loaded there is no start time, and the tap counts as
                // before it.
                long sqlTimes = times == null ? Long.MAX_VALUE : Long.parseLong(times);
                long currentTimes = new Date().getTime() / 1000;
                Log.e("yh", "sqlTimes--" + sqlTimes + "--currentTimes--" + currentTimes);
                // Nothing happens before the start time. After it, the confirm dialog opens only
                // while no arrival is recorded, and confirming it calls arrive() through
                // arriveListener.
                if (currentTimes > sqlTimes) {
                    if (arrive_time != null && !arrive_time.equals("0") && !arrive_time.equals("")) {

                    } else {
                        bt_arrive.setEnabled(true);
                        PopWindowTwoButton arriveWindow = new PopWindowTwoButton(this, "确认到达地址？", "", "", "", R.mipmap.ic_launcher);
                        arriveWindow.setListener(arriveListener);
                        arriveWindow.showAtLocation(tvTitle, Gravity.CENTER, 0, 0);
                    }

                }

                break;

            case R.id.tv_other_passenger:
                passengerListPopWindow.showAtLocation(tvOtherPassenger, Gravity.CENTER, 0, 0);
                break;
            // The navigation dialog gets both ends twice: as they are, and converted by
            // GPSUtil.bd09_To_Gcj02 from BD-09 to GCJ-02, with the array elements used in the same
            // order as the inputs.
            case R.id.tv_navi:
                //初始化起始点 开始结束点地址显示
                Location loc_now = new Location(stLat,stLng, stName);
                Location loc_end = new Location(enLat, enLng, enName);
                double[] gcj02ToBD091 = GPSUtil.bd09_To_Gcj02(stLat, stLng);
                double[] gcj02ToBD092 = GPSUtil.bd09_To_Gcj02(enLat, enLng);
                Location gd_now = new Location(gcj02ToBD091[0], gcj02ToBD091[1],stName);
                Location gd_end = new Location(gcj02ToBD092[0], gcj02ToBD092[1], enName);
                NativeDialog msgDialog = new NativeDialog(ToPickPassengerActivity.this,loc_now, loc_end,gd_now,gd_end);
                msgDialog.show();
                break;
            case R.id.iv_phone:
                call();
                break;
            case R.id.head_left:
                finish();
                break;
            // Nothing opens while time is null. A time of "0" gives beTime 0, which always counts
            // as past.
            case R.id.tv_head_right:
                String tips = "";
                String tips1 = "";
                boolean show=false;
                if (time!=null){
                    // Appending "000" turns seconds into milliseconds, so "1500" becomes 1500000.
                    long beTime = Long.parseLong(time + "000");
                    long nowTime = new Date().getTime();
                    Log.e("yh","当前时间--"+nowTime+"--beTime乘客下单时间--"+beTime);
                    if (nowTime - beTime >= 0) {
                        if (arrive_time != null && !arrive_time.equals("0") && !arrive_time.equals("")) {
                            long arrtime = Long.parseLong(arrive_time);
                             mMinute = getMinute(arrtime);
                            Log.e("yh", "111111111mMinute--" + mMinute+"--arrtime--"+arrtime+"---"+Integer.parseInt(mMinute));
                        }
                        // Only when the recorded arrival is more than 5 minutes old does the
                        // dialog open with show=true. In that case cancelReasonListener demands a
                        // reason before cancelling. Otherwise the penalty notice is shown.
                        if (mMinute != null && !mMinute.equals("") && Integer.parseInt(mMinute) > 5) {
                            Log.e("yh", "mMinute--" + mMinute);
                            tips1="";
                            tips = "";
                            show=true;
                        }else {
                            Log.e("yh", "2222222222");
                            tips1="";
                            tips = "取消订单会产生10%的违约金";
                        }
                    } else {

                        tips = "";
                        tips1 = "是否取消订单";
                    }

                    // show, set only in the case of an arrival more than 5 minutes old, goes to
                    // the popup together with the two tip texts.
                    mCancelWindow = new PopWindowTwoButton(this, tips1, tips, "", "", R.mipmap.ic_launcher,show);
                    mCancelWindow.setOnBeizhuClickListener(cancelReasonListener);
                    mCancelWindow.showAtLocation(tvTitle, Gravity.CENTER, 0, 0);
                }
                break;
        }
    }
    /**
     * "0", "" and null all mean that no arrival is recorded. The arrive reply sets the real value.
     */
    public String arrive_time="0";

    /**
     * Set by the current-passenger reply to true when the trip has not started, and to false when
     * it jumps to InServiceActivity. onRestart branches on it.
     */
    private boolean isClick = false;

    /** "navi" is answered only by the screen in front, which showed the navigation choice. */
    private boolean isFront;

    /**
     * Passenger's order time in seconds as text, from the current-passenger reply.
     */
    private String time = "0";

    /**
     * Attached to the arrive confirm dialog, which calls arrive() when confirmed.
     */
    PopWindowTwoButton.TodoListener arriveListener = new PopWindowTwoButton.TodoListener() {
        @Override
        public void doSth() {
            arrive();
        }
    };

    /**
     * Sends the cancel only when the popup's content is non-empty; otherwise a toast asks for a
     * note.
     */
    PopWindowTwoButton.TodoListener cancelListener = new PopWindowTwoButton.TodoListener() {
        @Override
        public void doSth() {
            mContent = mCancelWindow.getContent();
            if (mContent != null && !mContent.equals("")) {
                cancelOrder();
            } else {
                ToastUtils.showToast(ToPickPassengerActivity.this, "请填写备注");
            }

        }
    };

    /**
     * A reason is required only when an arrival is recorded and more than 5 minutes have passed
     * since. In the other cases mContent is not read from the popup here, so cancelOrder sends the
     * value it already holds.
     */
    PopWindowTwoButton.OnBeizhuClickListener cancelReasonListener = new PopWindowTwoButton.OnBeizhuClickListener() {
        @Override
        public void doSthh() {
            if (arrive_time!=null&&!arrive_time.equals("") &&mMinute!=null&&!mMinute.equals("") && Integer.parseInt(mMinute)>5){
                mContent = mCancelWindow.getContent();
                if (mContent!=null&&!mContent.equals("")){

                }else{
                    ToastUtils.showToast(ToPickPassengerActivity.this, "请选择理由");
                    return;
                }
            }
            mCancelWindow.dismiss();
            cancelOrder();
        }


    };

    /**
     * Loads the tapped passenger and switches orderId and orderNum, so that arrive and cancel then
     * act on that order.
     */
    PassengerListPopWindow.OnPassengerClickListener onPassengerClickListener = new PassengerListPopWindow.OnPassengerClickListener() {
        @Override
        public void onClick(int position) {
            OtherPassengerBean.DataBean dataBean = listOther.get(position);
            getPassenger(dataBean.getOrderNumber());
            orderId = dataBean.getOrderId();
            orderNum = dataBean.getOrderNumber();
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String str) {

        // "finish" closes this screen, "finish_pick" opens MainActivity, and "navi" starts in-app
        // navigation once both ends are known, when this screen is in front. Any other string is
        // ignored.
        if (str != null) {
            if (str.equals("finish")) {
                finish();
            } else if (str.equals("finish_pick")) {
                startActivity(new Intent(this,MainActivity.class));
            }else if (str.equals("navi") && isFront) {
                if (stLatLng==null||enLatLng==null){
                    com.lanritor.freecar.util.Toast.show("未获取到起止地点");
                    return;
                }
                if (BaiduNaviManager.isNaviInited()) {
                    routeplanToNavi();
                }
            }
            // Logged for every non-null string, whether or not it matched a case.
            Logger.i("event", "在接乘客页面收到了提示，finish掉此页面");
        }
    }

    /**
     * 需要进行初始化的路径
     */
    private String mSDCardPath = null;


    /**
     * Returns false when external storage is not mounted or when making the folder throws.
     * Otherwise it creates APP_FOLDER_NAME under the storage root if it is absent and returns
     * true.
     */
    private boolean initDirs() {
        mSDCardPath = getSdcardDir();
        if (mSDCardPath == null) {
            return false;
        }
        File f = new File(mSDCardPath, APP_FOLDER_NAME);
        if (!f.exists()) {
            try {
                f.mkdir();
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
        return true;
    }


    /**
     * hasInitSuccess is set by the engine's initSuccess callback. hasRequestComAuth makes
     * routeplanToNavi return early once, the first time a permission is missing.
     */
    private boolean hasInitSuccess = false;
    private boolean hasRequestComAuth = false;

    /**
     * True only if every permission in authComArr is granted to this package.
     */
    private boolean hasCompletePhoneAuth() {
        PackageManager pm = this.getPackageManager();
        for (String auth : authComArr) {
            if (pm.checkPermission(auth, this.getPackageName()) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    String authinfo = null;

    /**
     * Passes the SDK settings bundle, then starts the engine with the storage path and folder. The
     * engine calls back with the key check result, which is only logged, and on success
     * initSetting applies the navigation settings.
     */
    private void initNavi() {

        Bundle bundle = new Bundle();
        bundle.putString("tts_app_id", "YOUR_TTS_APP_ID");

        BNaviSettingManager.setNaviSdkParam(bundle);

        BaiduNaviManager.getInstance().init(this, mSDCardPath, APP_FOLDER_NAME, new BaiduNaviManager.NaviInitListener() {
            @Override
            public void onAuthResult(int status, String msg) {
                if (0 == status) {
                    authinfo = "key校验成功!";
                } else {
                    authinfo = "key校验失败, " + msg;
                }

                Logger.i("car", "导航-----》" + authinfo);

            }

            public void initSuccess() {
                hasInitSuccess = true;
                initSetting();
            }

            public void initStart() {
            }

            public void initFailed() {
                Toast.makeText(ToPickPassengerActivity.this, "百度导航引擎初始化失败", Toast.LENGTH_SHORT).show();
            }


        }, null, ttsHandler, ttsPlayStateListener);

    }

    /**
     * Receives TTS play-state messages from the navigation engine. The start and end cases do
     * nothing.
     */
    private Handler ttsHandler = new Handler() {
        public void handleMessage(Message msg) {
            int type = msg.what;
            switch (type) {
                case BaiduNaviManager.TTSPlayMsgType.PLAY_START_MSG: {
                    break;
                }
                case BaiduNaviManager.TTSPlayMsgType.PLAY_END_MSG: {
                    break;
                }
                default:
                    break;
            }
        }
    };

    private BaiduNaviManager.TTSPlayStateListener ttsPlayStateListener = new BaiduNaviManager.TTSPlayStateListener() {
        @Override
        public void playEnd() {
        }

        public void playStart() {
        }
    };

    private BNRoutePlanNode.CoordinateType mCoordinateType = null;


    /**
     * Callers check BaiduNaviManager.isNaviInited() first. On API 23 and later with
     * READ_PHONE_STATE missing, the first call only sets hasRequestComAuth and returns, while
     * later calls show a toast and go on. Both nodes take longitude before latitude in BD09LL, and
     * DemoRoutePlanListener keeps the start node.
     */
    private void routeplanToNavi() {

        mCoordinateType = BNRoutePlanNode.CoordinateType.BD09LL;
        if (!hasInitSuccess) {
            Toast.makeText(ToPickPassengerActivity.this, "还未初始化!", Toast.LENGTH_SHORT).show();
        }
        // 权限检查
        if (Build.VERSION.SDK_INT >= 23) {
            if (!hasCompletePhoneAuth()) {
                if (!hasRequestComAuth) {
                    hasRequestComAuth = true;
                    return;
                } else {
                    Toast.makeText(ToPickPassengerActivity.this, "没有完备的权限!", Toast.LENGTH_SHORT).show();
                }
            }
        }







        BNRoutePlanNode sNode = new BNRoutePlanNode(stLng, stLat, stName, null, BNRoutePlanNode.CoordinateType.BD09LL);
        BNRoutePlanNode eNode = new BNRoutePlanNode(enLng, enLat, enName, null, BNRoutePlanNode.CoordinateType.BD09LL);


        if (null != sNode && null != eNode) {
            List<BNRoutePlanNode> list = new ArrayList<BNRoutePlanNode>();
            list.add(sNode);
            list.add(eNode);
            BaiduNaviManager.getInstance().launchNavigator(this, list, 1, true, new DemoRoutePlanListener(sNode));
        }

    }

    /**
     * Answers route planning. On success it opens BNDemoGuideActivity with the start node in the
     * bundle under ROUTE_PLAN_NODE, and on failure it shows a toast.
     */
    public class DemoRoutePlanListener implements BaiduNaviManager.RoutePlanListener {

        private BNRoutePlanNode mBNRoutePlanNode = null;

        public DemoRoutePlanListener(BNRoutePlanNode node) {
            mBNRoutePlanNode = node;
        }

        @Override
        public void onJumpToNavigator() {
            Intent intent = new Intent(ToPickPassengerActivity.this, BNDemoGuideActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable(ROUTE_PLAN_NODE, mBNRoutePlanNode);
            intent.putExtras(bundle);
            startActivity(intent);

        }

        @Override
        public void onRoutePlanFailed() {
            Toast.makeText(ToPickPassengerActivity.this, "算路失败", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Applied only from the engine's initSuccess callback.
     */
    private void initSetting() {
        BNaviSettingManager.setShowTotalRoadConditionBar(1);
        BNaviSettingManager.setVoiceMode(1);
        BNaviSettingManager.setRealRoadCondition(1);

    }

    /**
     * Returns the external storage root path, or null when storage is not mounted.
     */
    private String getSdcardDir() {
        if (Environment.getExternalStorageState().equalsIgnoreCase(Environment.MEDIA_MOUNTED)) {
            return Environment.getExternalStorageDirectory().toString();
        }
        return null;
    }

    /**
     * Logs each TTS callback. playTTSText and getTTSState both return 1.
     */
    private BNOuterTTSPlayerCallback mTTSCallback = new BNOuterTTSPlayerCallback() {

        @Override
        public void stopTTS() {
            Log.e("test_TTS", "stopTTS");
        }

        @Override
        public void resumeTTS() {
            Log.e("test_TTS", "resumeTTS");
        }

        @Override
        public void releaseTTSPlayer() {
            Log.e("test_TTS", "releaseTTSPlayer");
        }

        @Override
        public int playTTSText(String speech, int bPreempt) {
            Log.e("test_TTS", "playTTSText" + "_" + speech + "_" + bPreempt);

            return 1;
        }

        @Override
        public void phoneHangUp() {
            Log.e("test_TTS", "phoneHangUp");
        }

        @Override
        public void phoneCalling() {
            Log.e("test_TTS", "phoneCalling");
        }

        @Override
        public void pauseTTS() {
            Log.e("test_TTS", "pauseTTS");
        }

        @Override
        public void initTTSPlayer() {
            Log.e("test_TTS", "initTTSPlayer");
        }

        @Override
        public int getTTSState() {
            Log.e("test_TTS", "getTTSState");
            return 1;
        }
    };


    /**
     * Only the screen width is kept, and initNaviWindow uses it for the popup's width.
     */
    private void getLength() {
        DisplayMetrics metric = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metric);
        screenWidth = metric.widthPixels;
        int height = metric.heightPixels;
        float density = metric.density;
        int densityDpi = metric.densityDpi;

    }

    /**
     * Builds a half-screen-wide popup with three choices. The first starts in-app navigation with
     * the same guards as the "navi" event, the second opens the Baidu Map app, and the third only
     * closes the popup.
     */
    private void initNaviWindow() {
        getLength();
        View mView = LayoutInflater.from(this).inflate(R.layout.layout_select_navi, null);

        mNaviWindow = new PopupWindow(mView, screenWidth / 2, ViewGroup.LayoutParams.WRAP_CONTENT);
        //点击窗口外部时 PopupWindow消失
        mNaviWindow.setBackgroundDrawable(new BitmapDrawable());
        mNaviWindow.setOutsideTouchable(true);
        //表示这个popupwindow是否能够获得焦点
        mNaviWindow.setFocusable(true);
        TextView tvSelfe = mView.findViewById(R.id.tv_selfe);
        TextView tvBd = mView.findViewById(R.id.tv_bd);
        TextView tvGd = mView.findViewById(R.id.tv_gd);
        tvSelfe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (stLatLng==null||enLatLng==null){
                    com.lanritor.freecar.util.Toast.show("未获取到起止地点");
                    return;
                }
                if (BaiduNaviManager.isNaviInited()) {
                    routeplanToNavi();
                }
                mNaviWindow.dismiss();
            }
        });
        tvBd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The app counts as installed when its data folder exists (see isInstallByread).
                // The window is closed whether or not the app opened.
                if (isInstallByread("com.baidu.BaiduMap")) {
                    try {
                        // Opens the Baidu Map app's driving directions from "我的位置", with the
                        // passenger's pickup point enName as the destination text.
                        Intent intent = Intent.getIntent("intent://map/direction?origin=我的位置&" +
                                "destination=" + enName + "&mode=driving&" +
                                "src=yourCompanyName|yourAppName#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
                        if (isInstallByread("com.baidu.BaiduMap")) {
                            startActivity(intent); //启动调用
                        } else {
                            com.lanritor.freecar.util.Toast.show("没有安装百度地图客户端");
                        }
                    } catch (URISyntaxException e) {
                        e.printStackTrace();
                    }
                }
                mNaviWindow.dismiss();
            }
        });
        tvGd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mNaviWindow.dismiss();
            }
        });
    }

    /**
     * Checks whether the package's directory under /data/data exists.
     */
    private boolean isInstallByread(String packageName) {
        return new File("/data/data/" + packageName).exists();
    }


    /**
     * Returns the whole minutes since the arrival timestamp. For example, an arrival 1 h 7 min ago
     * gives "67", and one 3 min ago gives "3". Returns "" when time is 0, because formatData then
     * yields "" and the parse throws inside the swallowed catch.
     */
    public String getMinute(long time) {

        Date currentTime = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String date1 = formatter.format(currentTime);//现在时间
        // time is in seconds, and formatData multiplies it by 1000. Both dates are formatted to
        // whole seconds before parsing, so the difference loses any sub-second part.
        String date2 = formatData("yyyy-MM-dd HH:mm:ss", time);//到达时间
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String s = "";
        try {
            Date d1 = df.parse(date1);
            Date d2 = df.parse(date2);
            long diff = d1.getTime() - d2.getTime();//这样得到的差值是毫秒级别
            // Integer division truncates, so 119 s gives 1 minute.
            long minutes = diff / (1000 * 60);
            s = minutes + "";


        } catch (Exception e) {
        }
        return s;
    }

    /**
     * Formats a timestamp in seconds with the given pattern. A value of 0 gives "".
     */
    public static String formatData(String dataFormat, long timeStamp) {
        if (timeStamp == 0) {
            return "";
        }
        SimpleDateFormat format = new SimpleDateFormat(dataFormat);
        return format.format(new Date(timeStamp * 1000));
    }
    /**
     * Parses "yyyy-MM-dd HH:mm:ss" and keeps the first 10 digits of the millisecond value, which
     * are the seconds only when that value has 13 digits; for example "1500000000123" gives
     * "1500000000". Input that cannot be parsed gives null.
     */
    public static String getTime(String user_time) {
        String re_time = null;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date d;
        try {
            d = sdf.parse(user_time);
            long l = d.getTime();
            String str = String.valueOf(l);
            re_time = str.substring(0, 10);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return re_time;
    }

    /**
     * Dialog listing route lines through RouteLineAdapter. A tapped row forwards its position to
     * the listener, closes the dialog and clears hasShownDialogue, so the listener must be set
     * before any row is tapped.
     */
    class MyTransitDlg extends Dialog {

        OnItemInDlgClickListener onItemInDlgClickListener;
        private ListView transitRouteList;
        private List<? extends RouteLine> mtransitRouteLines;
        private RouteLineAdapter mTransitAdapter;

        public MyTransitDlg(Context context, int theme) {
            super(context, theme);
        }

        /**
         * Uses theme 0 and asks for a window without a title before onCreate sets the content.
         */
        public MyTransitDlg(Context context, List<? extends RouteLine> transitRouteLines, RouteLineAdapter.Type type) {
            this(context, 0);
            mtransitRouteLines = transitRouteLines;
            mTransitAdapter = new RouteLineAdapter(context, mtransitRouteLines, type);
            requestWindowFeature(Window.FEATURE_NO_TITLE);
        }

        @Override
        public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
            super.setOnDismissListener(listener);
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_transit_dialog);

            transitRouteList = findViewById(R.id.transitList);
            transitRouteList.setAdapter(mTransitAdapter);

            transitRouteList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    onItemInDlgClickListener.onItemClick(position);
                    dismiss();
                    hasShownDialogue = false;
                }
            });
        }

        public void setOnItemInDlgClickLinster(OnItemInDlgClickListener itemListener) {
            onItemInDlgClickListener = itemListener;
        }
    }

    // 路线列表对话框的条目点击回调
    interface OnItemInDlgClickListener {
        /**
         * Receives the position of the row tapped in MyTransitDlg.
         */
        void onItemClick(int position);
    }

}
