/*
 * Runs the driver's home screen: a map that follows the device position, a side drawer of account
 * links, and a header entry for an unfinished order. Positions arrive on the main thread through
 * EventBus from the location service started here. Each fix redraws the own marker and the nearby
 * passenger markers, and the first fix after each resume centers the map and asks for nearby
 * passengers. All server calls share one NoHttp queue, and onSucceed tells the replies apart by
 * their WHAT_ code to update the drawer, the passenger list or the order entry, or to open a
 * verification screen. A double back press sends an offline status and ends the process once that
 * request finishes.
 */
package com.lanritor.freecar.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ZoomControls;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.bumptech.glide.Glide;
import com.lanritor.freecar.R;
import com.lanritor.freecar.app.AppConfig;
import com.lanritor.freecar.base.BaseActivity;
import com.lanritor.freecar.bean.Index;
import com.lanritor.freecar.bean.UserMsg;
import com.lanritor.freecar.customview.PopWindowOneButton;
import com.lanritor.freecar.ui.help.HelpActivity;
import com.lanritor.freecar.ui.invite.InviteGiftActivity;
import com.lanritor.freecar.ui.login.LoginActivity;
import com.lanritor.freecar.ui.money.WalletActivity;
import com.lanritor.freecar.ui.msg.MsgActivity;
import com.lanritor.freecar.ui.mymsg.EditMsgActivity;
import com.lanritor.freecar.ui.myroute.MyRouteActivity;
import com.lanritor.freecar.ui.service.LocationService;
import com.lanritor.freecar.ui.setting.CarIdentifyActivity;
import com.lanritor.freecar.ui.setting.IdentificationActivity;
import com.lanritor.freecar.ui.setting.SettingActivity;
import com.lanritor.freecar.ui.setting.identifistate.CheckedActivity;
import com.lanritor.freecar.ui.setting.identifistate.CheckingActivity;
import com.lanritor.freecar.ui.setting.identifistate.Un2CheckedActivity;
import com.lanritor.freecar.util.Constance;
import com.lanritor.freecar.util.Constants;
import com.lanritor.freecar.util.GlideCacheUtil;
import com.lanritor.freecar.util.Logger;
import com.lanritor.freecar.util.SetJPushAlias;
import com.lanritor.freecar.util.SharedPreferencesUtils;
import com.lanritor.freecar.util.Toast;
import com.lanritor.freecar.util.UpdateManager;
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
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 主页
 */
public class MainActivity extends BaseActivity implements OnResponseListener<String> {

    //------------标题相关-----------//
    @BindView(R.id.container)
    LinearLayout container;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.head_left)
    RelativeLayout headLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_head_right)
    TextView tvHeadRight;
    @BindView(R.id.iv_right_dot)
    ImageView ivRightDot;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;


    @BindView(R.id.iv_location)
    ImageView ivLocation;
    @BindView(R.id.mapView)
    MapView mapView;
    @BindView(R.id.tv_seek_passenger)
    TextView tvSeekPassenger;
    /**
     * Kept so onDestroy stops the same service that startLocateService started.
     */
    private Intent locateIntent;

    //-----------------侧边栏-----------------------//
    @BindView(R.id.icon)
    CircleImageView icon;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_name_identify)
    TextView tvNameIdentify;
    @BindView(R.id.tv_car_identify)
    TextView tvCarIdentify;
    @BindView(R.id.nav_view)
    RelativeLayout navView;
    @BindView(R.id.layout_route)
    LinearLayout layoutRoute;
    @BindView(R.id.layout_wallet)
    LinearLayout layoutWallet;
    @BindView(R.id.layout_setting)
    LinearLayout layoutSetting;
    @BindView(R.id.layout_help)
    LinearLayout layoutHelp;
    @BindView(R.id.layout_invite)
    LinearLayout layoutInvite;
    @BindView(R.id.layout_msg)
    LinearLayout layoutMsg;
    @BindView(R.id.tv_exit)
    TextView tvExit;

    //----------------------百度地图的变量成员------------------//
    private BaiduMap mBaiduMap;
    /**
     * True from each onResume until the next location fix arrives. That fix centers the map and
     * triggers the nearby passenger request, then sets it back to false.
     */
    private boolean isFirst;

    /**
     * Request codes passed with each queued request and handed back to onSucceed and onFinish, so
     * the replies can be told apart.
     */
    private final int WHAT_INDEX = 1; // 附近的乘客标识
    private final int WHAT_IDENTI = 2; // 判断是否实名认证，车辆认证了
    private final int WHAT_GET = 3; // 获取个人资料
    private final int WHAT_OFFLINE = 4; // 司机发送离线状态
    public final int WHAT_ORDER = 5; // 获取用户正在进行的订单

    /**
     * One queue carries every request from this screen. Replies come back through onSucceed keyed
     * by the WHAT_ values above.
     */
    private RequestQueue mQueue = NoHttp.newRequestQueue();

    /**
     * Passenger positions from the last non-empty nearby reply. They are redrawn on every location
     * fix and stay unchanged when a reply is empty or not 200.
     */
    private List<Index.DataBean> listIndex = new ArrayList<>();

    /**
     * Verification states from the last check reply: "0" under review, "1" passed, "2" rejected,
     * anything else unverified. Both are reset to null in onRestart.
     */
    private String real_state;
    private String owner_state;
    /**
     * Written on each verification click but only read in the log of the check reply; isName
     * decides the routing.
     */
    private String flag; // 标识 是去实名认证  还是去车辆认证
    /**
     * Rejection reasons, filled only when the matching state is "2"; otherwise they stay as empty
     * strings.
     */
    private String pReason = "";
    private String cReason = "";


    /**
     * Filled only from a reply whose real_state is "1", and passed to the passed screen for both
     * name and car checks.
     */
    private String mCardNo; // 身份证号码
    private String mRealName; // 真实姓名

    /**
     * Chooses where the verification reply routes: true for the name screens, false for the car
     * screens.
     */
    private boolean isName = true;

    /**
     * Set by each order reply, and true only for code 202.
     */
    private boolean isHaveOrder = false;

    /**
     * Counts resumes. The unfinished-order popup shows only while this equals 1, so a 202 reply
     * after later resumes (2, 3, ...) no longer shows it.
     */
    private int tipFlag = 0;
    private PopWindowOneButton tipWindow;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        // 程序启动的时候检测版本
        if ((boolean) SharedPreferencesUtils.getParam(this, "DeleteTip", true)) {
            UpdateManager updateManager = new UpdateManager(MainActivity.this, false);
            updateManager.checkUpdate();
        }

        tvHeadRight.setText("未完成");
        ivRightDot.setImageResource(R.drawable.right_dot);
        tipWindow = new PopWindowOneButton(this, "有未完成订单，是否进入", null, "去处理", R.mipmap.ic_launcher);
        tipWindow.setListener(intoListener);

        // Asks for an ongoing order at once; onResume asks again on every return to this screen.
        getOrder();

        ivLeft.setImageResource(R.drawable.person_center);

        // Registers onEventMainThread for the positions the location service posts; this is undone
        // in onDestroy.
        EventBus.getDefault().register(this);

        setMap();

        startLocateService();

        // Swallows every touch on the drawer panel, so touches do not fall through to the map
        // behind it.
        navView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // 消费侧边栏上的触摸事件，不再向下传递
                return true;
            }
        })
        ;
    }

    // 实现TodoListener
    PopWindowOneButton.TodoListener intoListener = new PopWindowOneButton.TodoListener() {

        @Override
        public void doSth() {
            // Opens the route list with flag "no", the same target as the header right entry.
            startActivity(MyRouteActivity.getCallIntent(MainActivity.this).putExtra("flag","no"));
        }
    };

    @Override
    protected void onResume() {
        super.onResume();

        isFirst = true; // 再次进入地图第一次定位

        tipFlag += 1; // 只有首次进入页面时才显示tip

        getOrder();

        // Login is rechecked on each resume, so the drawer shows the right exit label, name and
        // avatar after a login or logout elsewhere.
        if (isLogin()) {
            tvExit.setText("退出登录");
            getMsg();
        } else {
            tvExit.setText("登录");
            icon.setImageResource(R.drawable.default_head);
            tvName.setText("姓名");
        }


    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Clears cached verification results, so the next check starts from null states and empty
        // reasons.
        real_state = null;
        owner_state = null;
        pReason = "";
        cReason = "";

        if (isLogin()) {
            tvExit.setText("退出登录");
            getMsg();
        } else {
            tvExit.setText("登录");
            icon.setImageResource(R.drawable.default_head);
            tvName.setText("姓名");
        }
    }

    /**
     * 申请定位服务
     */
    private void startLocateService() {
        locateIntent = new Intent(this, LocationService.class);
        startService(locateIntent);
    }

    /**
     * 设置地图
     */
    private void setMap() {

        mBaiduMap = mapView.getMap();
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        // 开启定位图层
        mBaiduMap.setMyLocationEnabled(true);

        mapView.showZoomControls(false); // 设置隐藏放大缩小空间
        //设置默认放大的倍数
        MapStatus mapStatus = new MapStatus.Builder().zoom(15).build();
        //设置地图的缩放状态
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(mapStatus));
        // 隐藏地图上的第二个子控件（图片或缩放控件）
        View child = mapView.getChildAt(1);
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }
        // 比例尺不显示
        mapView.showScaleControl(false);

    }

    @OnClick({R.id.icon, R.id.tv_seek_passenger, R.id.iv_location, R.id.tv_name_identify, R.id
            .tv_car_identify, R.id.layout_route, R.id.layout_wallet, R.id.layout_setting, R.id
            .layout_help, R.id.layout_invite, R.id.layout_msg, R.id.tv_exit, R.id.head_left,R.id.tv_head_right})
    public void click(View view) {
        // Except for help, recentering and the drawer toggle, each entry opens the login screen
        // when no one is logged in.
        switch (view.getId()) {
            case R.id.tv_head_right: // 查看我的路线
                startActivity(MyRouteActivity.getCallIntent(MainActivity.this).putExtra("flag","no"));
                break;
            case R.id.head_left:
                if (!drawerLayout.isDrawerOpen(Gravity.LEFT)) {
                    drawerLayout.openDrawer(Gravity.LEFT);
                }
                break;
            case R.id.icon:
                if (isLogin()) {
                    startActivity(EditMsgActivity.getCallIntent(this));
                } else {
                    startActivity(LoginActivity.getCallIntent(this));
                }
                break;
            case R.id.tv_seek_passenger:
                if (isLogin()) {
                    startActivity(SearchPassengerActivity.getCallIntent(this));
                } else {
                    startActivity(LoginActivity.getCallIntent(this));
                }
                break;
            case R.id.iv_location:
                // Recenters on the position last stored in Constants, not on a fresh fix.
                mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(Constants
                        .currentLat, Constants.currentLon)));
                break;
            case R.id.tv_name_identify: // 实名认证
                // flag and isName are set before the request, so the reply opens the screen for
                // the right check.
                flag = "name";
                isName = true;
                // 判断是否登录
                if (isLogin()) {
                    // The id defaults to "-1" when none is stored.
                    userId = appConfig.getString("id", "-1");
                    judgeIfIdenti(userId);
                } else {
                    startActivity(LoginActivity.getCallIntent(this));
                }
                break;
            case R.id.tv_car_identify:
                // 判断车辆的认证状态
                flag = "car";
                isName = false;
                if (isLogin()) {
                    userId = appConfig.getString("id", "-1");
                    judgeIfIdenti(userId);
                } else {
                    startActivity(LoginActivity.getCallIntent(this));
                }

                break;
            case R.id.layout_route:
                if (isLogin()) {
                    startActivity(MyRouteActivity.getCallIntent(this));
                } else {
                    startActivity(LoginActivity.getCallIntent(this));
                }
                break;
            case R.id.layout_wallet:
                if (isLogin()) {
                    startActivity(WalletActivity.getCallIntnet(this));
                } else {
                    startActivity(LoginActivity.getCallIntent(this));
                }
                break;
            case R.id.layout_setting:
                if (isLogin()) {
                    startActivity(SettingActivity.getCallIntnet(this));
                } else {
                    startActivity(LoginActivity.getCallIntent(this));
                }
                break;
            case R.id.layout_msg:
                if (isLogin()) {
                    startActivity(MsgActivity.getCallIntnet(this));
                } else {
                    startActivity(LoginActivity.getCallIntent(this));
                }
                break;
            case R.id.layout_invite:
                if (isLogin()) {
                    startActivity(InviteGiftActivity.getCallIntent(this));
                } else {
                    startActivity(LoginActivity.getCallIntent(this));
                }
                break;
            case R.id.layout_help:
                startActivity(new Intent(this, HelpActivity.class));
                break;
            case R.id.tv_exit:
                // Offline is queued before appConfig.clear(), so it still reads the stored id and
                // token. isExit stays false here, so the process keeps running after the reply.
                if (isLogin()) { // 退出登录时 发送一次离线状态
                    Offline(Constants.currentLon, Constants.currentLat);
                    appConfig.clear();
                    appConfig.putBoolean("KEY_IS_FIRST_IN", false); // 登录人的情况下不在引导界面停留
                    startActivity(LoginActivity.getCallIntent(this));
                    // 提交极光推送 状态
                    SetJPushAlias setJPushAlias = new SetJPushAlias("", this); // 取消登录别名
                    setJPushAlias.cancleAlias();
                } else {
                    startActivity(LoginActivity.getCallIntent(this));
                }
                break;
        }
    }

    /**
     * Maps real_state to a screen. For example, "2" opens the rejected screen with pReason, while
     * null or an unknown value such as "3" opens the name form with argument 1.
     */
    public void togoNameAct(String real_state) {
        if (real_state != null) { // 如果 不为空
            if (real_state.equals("0")) { // 审核中
                startActivity(CheckingActivity.getCallIntent(this));
            } else if (real_state.equals("1")) { // 通过
                // mCardNo and mRealName hold the values from the last reply whose real_state was
                // "1".
                startActivity(CheckedActivity.getCallIntent(this, "name", mCardNo, mRealName));
            } else if (real_state.equals("2")) { // 未通过
                startActivity(Un2CheckedActivity.getCallIntent(this, "name", pReason));
            } else { // 未认证
                startActivity(IdentificationActivity.getCallIntnet(this, 1));
            }
        } else {
            startActivity(IdentificationActivity.getCallIntnet(this, 1));
        }
    }

    /**
     * Same mapping as togoNameAct, but for the car state, using cReason and the car form.
     */
    public void togoCarAct(String owner_state) {
        if (owner_state != null) {
            if (owner_state.equals("0")) { // 审核中
                startActivity(CheckingActivity.getCallIntent(this));
            } else if (owner_state.equals("1")) { // 通过
                // Passes the name-check details, because mCardNo and mRealName are the only holder
                // details kept.
                startActivity(CheckedActivity.getCallIntent(this, "car", mCardNo, mRealName));
            } else if (owner_state.equals("2")) { // 未通过
                startActivity(Un2CheckedActivity.getCallIntent(this, "car", cReason));
            } else { // 未认证
                startActivity(CarIdentifyActivity.getCallIntnet(this, 1));
            }
        } else {
            startActivity(CarIdentifyActivity.getCallIntnet(this, 1));
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters from EventBus, stops the location service and stops the shared request
        // queue.
        EventBus.getDefault().unregister(this);
        stopService(locateIntent);
        mQueue.stop();
    }

    /**
     * EventBus 接收service 传来的定位信息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LatLng point) {

        // Each fix clears the map and redraws the own marker, then the passenger markers. Only the
        // first fix after a resume also centers the map and requests nearby passengers.
        if (point != null) {
            double lat = point.latitude;
            double lon = point.longitude;
            addLocationOverlayToMap(lat, lon); // 我当前位置示意标点
            addPassengerLocationOverlayToMap(); // 显示附近乘客的位置
            if (isFirst) {
                mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLng(point));
                getNearIndex();
                isFirst = false;
            }
        }
    }


    private void addLocationOverlayToMap(double lat, double lon) {
        // Clearing removes every overlay, passengers included, which is why each caller redraws
        // the passengers right after.
        mBaiduMap.clear();
        LatLng point = new LatLng(lat, lon);
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.dingwei);
        OverlayOptions option = new MarkerOptions()
                .position(point)
                .icon(bitmap);
        mBaiduMap.addOverlay(option);
    }

    private void addPassengerLocationOverlayToMap() {

        List<OverlayOptions> overlayOptionsList = new ArrayList<OverlayOptions>();
        // One icon is shared by all markers; an empty list adds no overlays.
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.map_person);
        for (int i = 0; i < listIndex.size(); i++) {

            LatLng latLng = new LatLng(listIndex.get(i).getLat(), listIndex.get(i).getLng());

            OverlayOptions option = new MarkerOptions().position(latLng).icon(bitmap);

            overlayOptionsList.add(option);
        }
        mBaiduMap.addOverlays(overlayOptionsList);
    }

    /**
     * 获取附近的乘客
     */
    private void getNearIndex() {

        Request<String> requestIndex = NoHttp.createStringRequest(Constance.index,
                RequestMethod.POST);
        // Sends the position stored in Constants, with radius as an empty string.
        requestIndex.add("lat", Constants.currentLat);
        requestIndex.add("lng", Constants.currentLon);
        requestIndex.add("radius", ""); // 范围暂不传

        Logger.i("car", "获取附近乘客上传参数 lat=" + Constants.currentLat + " , lng=" + Constants
                .currentLon);

        mQueue.add(WHAT_INDEX, requestIndex, this);
    }

    /**
     * 获取用户有没有正在进行的订单
     */
    public void getOrder() {
        userId = appConfig.getString("id", "-1");
        Request<String> requestGet = NoHttp.createStringRequest(Constance.HAVEORDER, RequestMethod.POST);
        requestGet.add("u_id", userId);
        requestGet.add("token", token);
        mQueue.add(WHAT_ORDER, requestGet, this);
    }

    /**
     * 获取个人的实际信息 更新view
     */
    private void getMsg() {
        userId = appConfig.getString("id", "-1");
        Request<String> requestGet = NoHttp.createStringRequest(Constance.getUserMessage, RequestMethod.POST);
        requestGet.add("u_id", userId);
        requestGet.add("token", token);
        mQueue.add(WHAT_GET, requestGet, this);
    }

    /**
     * 判断是否实名认证过
     */
    private void judgeIfIdenti(String userId) {
        Request<String> request = NoHttp.createStringRequest(Constance.isCertification, RequestMethod.POST);
        request.add("u_id", userId);
        request.add("token", token);
        mQueue.add(WHAT_IDENTI, request, this);
    }

    @Override
    public void onStart(int what) {

    }

    @Override
    public void onSucceed(int what, Response<String> response) {
        // Replies are raw JSON strings. Each branch checks code before turning the text into beans
        // with gson.
        String json = response.get();
        if (what == WHAT_INDEX) { // 获取附近的乘客标点返回结果
            Logger.i("car", "获取附近的乘客坐标点----》" + json);
            try {
                JSONObject object = new JSONObject(json);
                JSONArray jsonArray = object.optJSONArray("data");
                // The list is replaced only on code 200 with a non-empty data array; otherwise the
                // old markers stay.
                if (object.optInt("code") == 200 && jsonArray != null && jsonArray.length() != 0) {
                    Index index = gson.fromJson(json, Index.class);
                    if (index.getData() != null && index.getData().size() != 0) {
                        listIndex.clear();
                        listIndex.addAll(index.getData());
                        // Redraws at once instead of waiting for the next location fix.
                        addLocationOverlayToMap(Constants.currentLat, Constants.currentLon);
                        addPassengerLocationOverlayToMap();
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (what == WHAT_IDENTI) { // 获取是否实名认证过的结果
            Logger.i("car", "判断是否实名认证过---------》" + json + "\nflag = " + flag);
            try {
                JSONObject object = new JSONObject(json);
                int code = object.optInt("code");
                if (code == 200) {
                    JSONObject objectData = object.optJSONObject("data");
                    real_state = objectData.optString("real_state");
                    owner_state = objectData.optString("owner_state");

                    // Holder details are kept only when the name check passed.
                    if (real_state.equals("1")) { // 实名认证
                        mCardNo = objectData.optString("id_num");
                        mRealName = objectData.optString("name");
                    }
                    if (real_state.equals("2")) { // 实名认证失败原因
                        pReason = objectData.optString("sm_mark");
                    }
                    if (owner_state.equals("2")) { // 车辆认证失败原因
                        cReason = objectData.optString("cz_mark");
                    }
                } else {
                    // Non-200 codes go to checkToken. The routing below still runs with the states
                    // already held, which are null after a restart.
                    checkToken(code);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Routing runs even after a parse error, using whatever states are set at that point.
            if (isName) {
                togoNameAct(real_state);
            } else {
                togoCarAct(owner_state);
            }
        } else if (what == WHAT_GET) { // 获取个人信息的
            Logger.i("car", "个人资料------》" + json);
            try {
                JSONObject object = new JSONObject(json);
                int code = object.optInt("code");
                if (code == 200) {
                    UserMsg userMsg = gson.fromJson(json, UserMsg.class);
                    tvName.setText(userMsg.getData().getName());
                    // Clears the image cache before loading, so an avatar changed at the same path
                    // is fetched again.
                    GlideCacheUtil.getInstance().clearImageAllCache(this);
                    Glide.with(this)
                            .load(Constance.SERVICE_IMG + userMsg.getData().getHeadImg())
                            .dontAnimate()
                            .placeholder(R.drawable.default_head)
                            .into(icon);
                } else {
                    checkToken(code);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else if (what == WHAT_ORDER) {
            Logger.i("user", "获取在进行中的订单----》" + json);
            try {
                JSONObject object = new JSONObject(json);
                int code = object.optInt("code");
                // 202 means an order is in progress. It shows the header entry and, only while
                // tipFlag is 1, the popup.
                if (code == 202) {
                    isHaveOrder = true;
                    if (tipFlag == 1) {
                        tipWindow.showAtLocation(tvTitle, Gravity.CENTER, 0, 0);
                    }
                    tvHeadRight.setVisibility(View.VISIBLE);
                    ivRightDot.setVisibility(View.VISIBLE);

                } else {
                    // Any other code hides the entry and is passed to checkToken.
                    isHaveOrder = false;
                    tvHeadRight.setVisibility(View.GONE);
                    ivRightDot.setVisibility(View.GONE);
                    checkToken(code);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailed(int what, Response<String> response) {

    }

    @Override
    public void onFinish(int what) {
        // An offline reply ends the process only when exit() sent it. The logout path leaves
        // isExit false.
        if (what == WHAT_OFFLINE && isExit) {
            System.exit(0);
        }
    }

    /**
     * 监听返回键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first key-down of a press counts, so holding back does not run exit() again.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            exit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private long mExitTime;
    private boolean isExit;

    public void exit() {    //双击退出函数
        // For example, mExitTime starts at 0, so the first press always shows the toast. A second
        // press 1500 ms later gives 1500, which is not over 2000, and starts the exit.
        if (System.currentTimeMillis() - mExitTime > 2000) {
            Toast.show("再按一次退出拼滴城际");
            mExitTime = System.currentTimeMillis();
        } else {
            // The process ends in onFinish, once the offline request has been answered.
            isExit = true;
            Offline(Constants.currentLon, Constants.currentLat);
        }


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views and the click method to this activity.
        ButterKnife.bind(this);
    }

    /**
     * 发送司机离线状态
     */
    private void Offline(double lng, double lat) {
        // Reads id and token straight from AppConfig, each defaulting to "-1".
        String userId = AppConfig.getInstance().getString("id", "-1");
        String token = AppConfig.getInstance().getString("token", "-1");

        Logger.i("upload", "司机上传位置的方法");

        Request<String> request = NoHttp.createStringRequest(Constance.updatedriverPoi,
                RequestMethod.POST);
        request.add("u_id", userId);
        request.add("lng", lng);
        request.add("lat", lat);
        request.add("online", 2); // 0线上空闲 1线上运行  2线下离线
        request.add("token", token);

        // Queued under WHAT_OFFLINE, so onFinish can end the process once it completes.
        mQueue.add(WHAT_OFFLINE, request, this);
    }
}
