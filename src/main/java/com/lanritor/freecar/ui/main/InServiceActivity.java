/*
 * Drives the ride after boarding: initView requests the driver's other passengers (WHAT_OTHER) and
 * the current order (WHAT_CURRENT), and onSucceed routes each reply by its tag. An order still
 * before boarding goes back to ToPickPassengerActivity; otherwise showPassenger fills the card,
 * starts the trace once and asks RoutePlanSearch for a driving route, drawn in
 * onGetDrivingRouteResult with the remaining minutes. Picking another passenger reloads the card
 * for that order; a confirmed arrival posts WHAT_ARRIVE and, on success, stops the trace and opens
 * the fee screen. isFront limits navigation events to this screen while it is in front.
 */
package com.lanritor.freecar.ui.main;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.IndoorRouteResult;
import com.baidu.mapapi.search.route.MassTransitRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.baidu.navisdk.adapter.BNRoutePlanNode;
import com.baidu.navisdk.adapter.BaiduNaviManager;
import com.baidu.trace.Trace;
import com.bumptech.glide.Glide;
import com.lanritor.freecar.R;
import com.lanritor.freecar.app.MyApplication;
import com.lanritor.freecar.base.BaseActivity;
import com.lanritor.freecar.bean.CurrentPassenger;
import com.lanritor.freecar.bean.OtherPassengerBean;
import com.lanritor.freecar.customview.PassengerListPopWindow;
import com.lanritor.freecar.customview.PopWindowTwoButton;
import com.lanritor.freecar.ui.main.navi.BNDemoGuideActivity;
import com.lanritor.freecar.ui.main.navi.NativeDialog;
import com.lanritor.freecar.util.Constance;
import com.lanritor.freecar.util.Constants;
import com.lanritor.freecar.util.EyeUtils;
import com.lanritor.freecar.util.GPSUtil;
import com.lanritor.freecar.util.Logger;
import com.lanritor.freecar.util.Toast;
import com.lanritor.freecar.util.navi.Location;
import com.lanritor.freecar.util.overlayutil.DrivingRouteOverlay;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.RequestQueue;
import com.yanzhenjie.nohttp.rest.Response;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

//服务中：乘客已上车，送往目的地
public class InServiceActivity extends BaseActivity implements OnGetRoutePlanResultListener, OnResponseListener<String> {

    /**
     * Set by ToPickPassengerActivity when it hands an order under way to this screen: the
     * passenger is then reloaded each time the screen comes back.
     */
    public static boolean isJump = false;
    /**
     * Folder name the navigation engine is initialised with, under the external storage directory.
     */
    private static final String APP_FOLDER_NAME = "BNSDKSimpleDemo";
    /**
     * Tags that sort the three kinds of reply in onSucceed and its error branch.
     */
    private static final int WHAT_OTHER = 1;
    private static final int WHAT_CURRENT = 2;
    private static final int WHAT_ARRIVE = 3;

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.head_left)
    RelativeLayout headLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_arrive)
    Button btnArrive;
    @BindView(R.id.iv_passenger_head)
    CircleImageView ivPassengerHead;
    @BindView(R.id.tv_passenger_name)
    TextView tvPassengerName;
    @BindView(R.id.iv_passenger_sex)
    ImageView ivPassengerSex;
    @BindView(R.id.tv_share_or_not)
    TextView tvShareOrNot;
    @BindView(R.id.tv_remain_minute)
    TextView tvRemainMinute;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.tv_other_passenger)
    TextView tvOtherPassenger;

    /**
     * orderId goes out as order_id on arrival and to the fee screen, while orderNum goes out as
     * order_id when the passenger is loaded; both change together when another passenger is
     * picked.
     */
    private String orderId;
    private String orderNum;
    /**
     * The start keeps the BD-09 values from Constants and the end those of the order; the
     * navigation dialog also gets GCJ-02 copies of both.
     */
    private double stLat, stLng, enLat, enLng;//当前位置与目的地经纬度
    private String stName, enName;
    /**
     * Null until a passenger has been shown; navigation checks it to know both ends are set.
     */
    private LatLng enLatLng;
    /**
     * Passed to passengerListPopWindow and refilled in place, never replaced, followed by
     * notifyDataSetChanged.
     */
    private List<OtherPassengerBean.DataBean> listOther = new ArrayList<>();
    private PassengerListPopWindow passengerListPopWindow;
    private MapView mMapView;
    private BaiduMap mBaidumap;
    private RoutePlanSearch mSearch;
    /**
     * Created for the first passenger shown and kept, so the trace is started once per screen.
     */
    private EyeUtils eyeUtils;
    /**
     * True between onResume and onPause.
     */
    private boolean isFront;
    private RequestQueue mQueue = NoHttp.newRequestQueue();

    public static Intent getCallIntent(Context context, String orderId, String orderNumber) {
        Intent intent = new Intent(context, InServiceActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("orderNum", orderNumber);
        return intent;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_in_service;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Registered first so NativeDialog's "navi" event can reach onEventMainThread;
        // unregistered in onDestroy.
        EventBus.getDefault().register(this);
        tvTitle.setText("服务中");
        // Opened from a push: the notification that announced the boarding is no longer needed.
        if (getIntent().hasExtra(MyApplication.NOTIFICATIONID)) {
            NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // The id comes from the same extra that signalled the push; 0 is used if it has no int
            // value.
            nm.cancel(getIntent().getIntExtra(MyApplication.NOTIFICATIONID, 0));
        }
        passengerListPopWindow = new PassengerListPopWindow(this, listOther);
        passengerListPopWindow.setOnpassengerClickListenr(new PassengerListPopWindow.OnPassengerClickListener() {
            @Override
            public void onClick(int position) {
                // The chosen row's order becomes the current one, so the card, route and a later
                // arrival all act on it.
                OtherPassengerBean.DataBean dataBean = listOther.get(position);
                orderId = dataBean.getOrderId();
                orderNum = dataBean.getOrderNumber();
                getPassenger(orderNum);
            }
        });
        orderId = getIntent().getStringExtra("orderId");
        orderNum = getIntent().getStringExtra("orderNum");

        mMapView = findViewById(R.id.map);
        mBaidumap = mMapView.getMap();
        // Centres on the driver's last known position until a route is drawn and zoomed to.
        mBaidumap.animateMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(Constants.currentLat, Constants.currentLon)));
        mSearch = RoutePlanSearch.newInstance();
        mSearch.setOnGetRoutePlanResultListener(this);

        // Skipped when the engine is already initialised; of the init callbacks only failure is
        // reported.
        if (!BaiduNaviManager.isNaviInited()) {
            BaiduNaviManager.getInstance().init(this, Environment.getExternalStorageDirectory().toString(), APP_FOLDER_NAME,
                    new BaiduNaviManager.NaviInitListener() {
                        public void onAuthResult(int status, String msg) {
                        }

                        public void initSuccess() {
                        }

                        public void initStart() {
                        }

                        public void initFailed() {
                            Toast.show("百度导航引擎初始化失败");
                        }
                    }, null, null, null);
        }
        // Both requests share one queue; onSucceed handles each reply by its tag, independent of
        // the other.
        getOtherPassenger();
        getPassenger(orderNum);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reload only when handed over from the pick-up screen; otherwise coming back keeps the
        // data already shown.
        if (isJump) {
            getOtherPassenger();
            getPassenger(orderNum);
        }
    }

    private void getOtherPassenger() {
        Request<String> request = NoHttp.createStringRequest(Constance.otherPassenger, RequestMethod.POST);
        request.add("u_id", userId);
        request.add("token", token);
        mQueue.add(WHAT_OTHER, request, this);
    }

    private void getPassenger(String orderNum) {
        Request<String> request = NoHttp.createStringRequest(Constance.showUserMessage, RequestMethod.POST);
        // This call takes the order number, not the id, as order_id.
        request.add("order_id", orderNum);
        request.add("u_id", userId);
        request.add("token", token);
        mQueue.add(WHAT_CURRENT, request, this);
    }

    //到达目的地
    private void arrive() {
        Request<String> request = NoHttp.createStringRequest(Constance.orderArriveEnd, RequestMethod.POST);
        // Arrival is reported with the order id, which the fee screen also receives.
        request.add("order_id", orderId);
        request.add("u_id", userId);
        request.add("token", token);
        mQueue.add(WHAT_ARRIVE, request, this);
    }

    @Override
    public void onStart(int what) {
        waitDialog.show();
    }

    @Override
    public void onSucceed(int what, Response<String> response) {
        String json = response.get();
        Logger.i("car", "服务中---->" + what + " " + json);
        try {
            JSONObject object = new JSONObject(json);
            int code = object.optInt("code");
            // Every non-200 code is passed to checkToken; only a failed arrival also shows the
            // server's text.
            if (code != 200) {
                if (what == WHAT_ARRIVE) {
                    Toast.show(object.optString("info"));
                }
                checkToken(code);
            } else if (what == WHAT_OTHER) {
                OtherPassengerBean otherPassengerBean = gson.fromJson(json, OtherPassengerBean.class);
                // A reply without data keeps the previous list.
                if (otherPassengerBean.getData() != null) {
                    listOther.clear();
                    listOther.addAll(otherPassengerBean.getData());
                    passengerListPopWindow.notifyDataSetChanged();
                }
            } else if (what == WHAT_CURRENT) {
                CurrentPassenger.DataBean dataBean = gson.fromJson(json, CurrentPassenger.class).getData();
                // A reply without data leaves the card, route and trace as they were.
                if (dataBean != null) {
                    showPassenger(dataBean);
                }
            } else if (what == WHAT_ARRIVE) {
                // eyeUtils stays null if no passenger was ever shown, and then there is no trace
                // to stop.
                if (eyeUtils != null) {
                    eyeUtils.stopTrace();
                }
                // Finishing after the start means back from the fee screen can't return to a ride
                // already ended.
                startActivity(PassengerFeeDetailActivity.getCallIntent(this, orderId, orderNum));
                finish();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void showPassenger(CurrentPassenger.DataBean dataBean) {
        // A passenger still waiting to be picked up belongs to the pick-up screen, which reloads
        // from its intent when its isJump is set.
        if ("3".equals(dataBean.getTripState()) || "5".equals(dataBean.getTripState())) {
            // This screen stays open underneath; nothing else in this method runs for such an
            // order.
            startActivity(ToPickPassengerActivity.getCallIntent(this, dataBean.getOrderId(), dataBean.getOrderNumber()));
            ToPickPassengerActivity.isJump = true;
            return;
        }
        if (eyeUtils == null) {
            // A login kept from an earlier run has left no trace; it is built as LoginActivity
            // builds it.
            if (MyApplication.trace == null) {
                // The trace entity is named after the user id.
                MyApplication.entityName = userId;
                MyApplication.trace = new Trace(MyApplication.serviceId, MyApplication.entityName, false);
            }
            eyeUtils = new EyeUtils(this, MyApplication.client, MyApplication.trace);
            // Started here, once the ride is known to be under way, and stopped only on a
            // confirmed arrival.
            eyeUtils.startTrace();
        }
        // An empty head_img means no picture, so the default head is loaded instead.
        if (!dataBean.getHeadImg().equals("")) {
            Glide.with(this).load(Constance.SERVICE_IMG + dataBean.getHeadImg()).into(ivPassengerHead);
        } else {
            Glide.with(this).load(R.drawable.default_head).into(ivPassengerHead);
        }
        tvPassengerName.setText(dataBean.getName());
        // Sex "0" shows the male icon; any other value, missing included, shows the female one.
        ivPassengerSex.setImageResource("0".equals(dataBean.getSex()) ? R.drawable.sex_man : R.drawable.sex_woman);
        // Ride type "1" is a shared ride; anything else is shown as not shared.
        tvShareOrNot.setText("1".equals(dataBean.getRideType()) ? "拼车" : "不拼车");
        // The route runs from the driver's position to the order's end.
        stLat = Constants.currentLat;
        stLng = Constants.currentLon;
        stName = Constants.currentAddress;
        enLat = dataBean.getEndAddLatitude();
        enLng = dataBean.getEndAddLongitude();
        enName = dataBean.getOrderEndAdd();
        enLatLng = new LatLng(enLat, enLng);
        tvTips.setText("目的地：" + enName);
        // Clears the previous route and markers first, so switching passengers doesn't leave two
        // routes drawn.
        mBaidumap.clear();
        // The result comes back asynchronously in onGetDrivingRouteResult.
        mSearch.drivingSearch(new DrivingRoutePlanOption().from(PlanNode.withLocation(new LatLng(stLat, stLng)))
                .to(PlanNode.withLocation(enLatLng)));
    }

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
    public void onGetDrivingRouteResult(DrivingRouteResult result) {
        // No result, an error or an empty list of lines all show the not-found message and leave
        // the cleared map empty.
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR || result.getRouteLines().isEmpty()) {
            Toast.show("抱歉，未找到结果");
            return;
        }
        // Only the first suggested line is drawn and timed.
        DrivingRouteLine line = result.getRouteLines().get(0);
        DrivingRouteOverlay overlay = new DrivingRouteOverlay(mBaidumap) {
            @Override
            public BitmapDescriptor getStartMarker() {
                return BitmapDescriptorFactory.fromResource(R.drawable.starting);
            }

            @Override
            public BitmapDescriptor getTerminalMarker() {
                return BitmapDescriptorFactory.fromResource(R.drawable.ending);
            }

            @Override
            public int getLineColor() {
                return getResources().getColor(R.color.blue);
            }
        };
        // The overlay also receives the map's marker clicks.
        mBaidumap.setOnMarkerClickListener(overlay);
        overlay.setData(line);
        overlay.addToMap();
        // Zooms so the whole line with both ends fits on screen.
        overlay.zoomToSpan();
        // Duration is in seconds; integer division gives whole minutes rounded down, so 1750 s
        // shows 29.
        tvRemainMinute.setText(line.getDuration() / 60 + "");
    }

    /**
     * Only driving routes are requested, so the other route types need no handling.
     */
    @Override
    public void onGetWalkingRouteResult(WalkingRouteResult walkingRouteResult) {
    }

    @Override
    public void onGetTransitRouteResult(TransitRouteResult transitRouteResult) {
    }

    @Override
    public void onGetMassTransitRouteResult(MassTransitRouteResult massTransitRouteResult) {
    }

    @Override
    public void onGetIndoorRouteResult(IndoorRouteResult indoorRouteResult) {
    }

    @Override
    public void onGetBikingRouteResult(BikingRouteResult bikingRouteResult) {
    }

    @OnClick({R.id.head_left, R.id.btn_arrive, R.id.tv_other_passenger, R.id.tv_navi})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.head_left:
                finish();
                break;
            case R.id.btn_arrive:
                // Arrival is sent only after the driver confirms in this dialog.
                PopWindowTwoButton arriveWindow = new PopWindowTwoButton(this, "确认到达目的地？", "", "", "", R.mipmap.ic_launcher);
                arriveWindow.setListener(new PopWindowTwoButton.TodoListener() {
                    @Override
                    public void doSth() {
                        arrive();
                    }
                });
                arriveWindow.showAtLocation(tvTitle, Gravity.CENTER, 0, 0);
                break;
            case R.id.tv_other_passenger:
                // Shows the list as last loaded by getOtherPassenger.
                passengerListPopWindow.showAtLocation(tvOtherPassenger, Gravity.CENTER, 0, 0);
                break;
            case R.id.tv_navi:
                // Before a passenger is shown there is no end point to navigate to.
                if (enLatLng == null) {
                    Toast.show("未获取到起止地点");
                    return;
                }
                // Both ends are converted from BD-09 to GCJ-02 for the dialog's second pair of
                // locations.
                double[] gdNow = GPSUtil.bd09_To_Gcj02(stLat, stLng);
                double[] gdEnd = GPSUtil.bd09_To_Gcj02(enLat, enLng);
                new NativeDialog(this, new Location(stLat, stLng, stName), new Location(enLat, enLng, enName),
                        new Location(gdNow[0], gdNow[1], stName), new Location(gdEnd[0], gdEnd[1], enName)).show();
                break;
        }
    }

    /**
     * "navi" comes from NativeDialog's in-app choice; only the screen in front answers it, since
     * the pick-up screen may be listening underneath.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String str) {
        // enLatLng must be set, that is, a passenger has been shown.
        if ("navi".equals(str) && isFront && enLatLng != null) {
            if (!BaiduNaviManager.isNaviInited()) {
                Toast.show("还未初始化!");
                return;
            }
            // Nodes take longitude first, then latitude, both marked BD09LL as the map gives them.
            final BNRoutePlanNode sNode = new BNRoutePlanNode(stLng, stLat, stName, null, BNRoutePlanNode.CoordinateType.BD09LL);
            BNRoutePlanNode eNode = new BNRoutePlanNode(enLng, enLat, enName, null, BNRoutePlanNode.CoordinateType.BD09LL);
            List<BNRoutePlanNode> list = new ArrayList<>();
            list.add(sNode);
            list.add(eNode);
            BaiduNaviManager.getInstance().launchNavigator(this, list, 1, true, new BaiduNaviManager.RoutePlanListener() {
                @Override
                public void onJumpToNavigator() {
                    Intent intent = new Intent(InServiceActivity.this, BNDemoGuideActivity.class);
                    // The start node goes to the guide screen under the pick-up screen's
                    // ROUTE_PLAN_NODE key.
                    intent.putExtra(ToPickPassengerActivity.ROUTE_PLAN_NODE, sNode);
                    startActivity(intent);
                }

                @Override
                public void onRoutePlanFailed() {
                    Toast.show("算路失败");
                }
            });
        }
    }

    @Override
    protected void onResume() {
        // The map view follows the activity lifecycle; isFront is set alongside so navigation
        // events act only while this screen is visible.
        mMapView.onResume();
        isFront = true;
        super.onResume();
    }

    @Override
    protected void onPause() {
        mMapView.onPause();
        isFront = false;
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Search, map, event bus and request queue are all released before super.onDestroy.
        mSearch.destroy();
        mMapView.onDestroy();
        EventBus.getDefault().unregister(this);
        mQueue.stop();
        super.onDestroy();
    }
}
