/*
 * Drives the launcher screen, MainActivity, through Robolectric with a driver logged in or logged
 * out, and checks it against the replies of the shared test server. Each test builds the screen
 * with start(), changes server or login state through the AppTest helpers, and then waits on the
 * UI with waitFor or settle until the screen has reacted. Screen changes are read from the
 * shadow's queue of started intents. opened() drains that queue before a tap so that only the
 * intent caused by the tap is returned. openedBy() turns that intent into a Class, so results can
 * be compared with activity classes. The tests cover the map and location start-up, the
 * unfinished-order tip, the drawer header and menu, the verification items, log-out and the double
 * back press.
 */
package com.lanritor.freecar.ui.main;

import static com.lanritor.freecar.ui.service.LocationServiceTest.markers;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.lanritor.freecar.AppTest;
import com.lanritor.freecar.R;
import com.lanritor.freecar.app.AppConfig;
import com.lanritor.freecar.ui.help.HelpActivity;
import com.lanritor.freecar.ui.invite.InviteGiftActivity;
import com.lanritor.freecar.ui.login.LoginActivity;
import com.lanritor.freecar.ui.money.WalletActivity;
import com.lanritor.freecar.ui.msg.MsgActivity;
import com.lanritor.freecar.ui.mymsg.EditMsgActivity;
import com.lanritor.freecar.ui.myroute.MyRouteActivity;
import com.lanritor.freecar.ui.service.LocationService;
import com.lanritor.freecar.ui.setting.IdentificationActivity;
import com.lanritor.freecar.ui.setting.SettingActivity;
import com.lanritor.freecar.ui.setting.identifistate.CheckedActivity;
import com.lanritor.freecar.ui.setting.identifistate.CheckingActivity;
import com.lanritor.freecar.ui.setting.identifistate.Un2CheckedActivity;
import com.lanritor.freecar.util.Constants;

import cn.jpush.android.api.JPushInterface;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class MainActivityTest extends AppTest {

  /**
   * setup() runs create, start and resume, so the returned controller already holds a resumed
   * screen whose first requests have been sent.
   */
  private static ActivityController<MainActivity> start() {
    return Robolectric.buildActivity(MainActivity.class).setup();
  }

  /** The screen the activity opened last, waiting for the reply that opens it. */
  private static Intent opened(Activity activity) {
    // A one-slot array lets the lambda store the intent it polled. Robolectric's
    // getNextStartedActivity removes the intent it returns, so the value has to be kept on the
    // same poll that finds it.
    Intent[] next = new Intent[1];
    waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
    return next[0];
  }

  /** The screen a tap on the view opens. */
  private static Intent opened(Activity activity, int id) {
    // Pops every intent started before the click, such as a login screen opened at start-up, so
    // the next intent in the queue can only come from this click.
    while (shadowOf(activity).getNextStartedActivity() != null) {
      // what the screen opened earlier
    }
    activity.findViewById(id).performClick();
    return opened(activity);
  }

  private static Class<?> openedBy(Activity activity, int id) throws Exception {
    // Loads the class named by the intent's component, so callers can compare it with Foo.class
    // and not with a name string.
    return Class.forName(opened(activity, id).getComponent().getClassName());
  }

  private static boolean shown(View view) {
    return view.getVisibility() == View.VISIBLE;
  }

  @Test
  public void startSetsUpTheMapStartsLocatingAndChecksForAnUnfinishedOrder() throws Exception {
    logIn(DRIVER);
    take("PD2024000101");
    MainActivity main = start().get();

    // Reads the map from the MapView itself, so the checks below see the state the activity set
    // during setup.
    BaiduMap map = main.<MapView>findViewById(R.id.mapView).getMap();
    assertEquals(BaiduMap.MAP_TYPE_NORMAL, map.getMapType());
    assertTrue(map.isMyLocationEnabled());
    assertEquals(15, map.getMapStatus().zoom, 0);
    // The location service is expected as the next started service on the application shadow, not
    // on the activity.
    assertEquals(LocationService.class.getName(), shadowOf(main.getApplication())
        .getNextStartedService().getComponent().getClassName());
    assertFalse(main.<DrawerLayout>findViewById(R.id.drawer_layout).isDrawerOpen(Gravity.LEFT));
    TextView unfinished = main.findViewById(R.id.tv_head_right);
    // The unfinished label appears only after the server's reply about the taken order, so the
    // test waits for it.
    waitFor(() -> shown(unfinished));
    assertEquals("未完成", unfinished.getText().toString());
    assertTrue(shown(main.findViewById(R.id.iv_right_dot)));
  }

  @Test
  public void theFirstFixAfterEachResumeAsksForNearbyPassengers() throws Exception {
    logIn(DRIVER);
    ActivityController<MainActivity> controller = start();
    MainActivity main = controller.get();
    runStartedServices();
    // Asks the server the same question the screen asks, so near is whatever count of waiting
    // passengers the seed data has at this point. The check below expects that many map_person
    // markers.
    int near = post("index", "lat", "36.6612", "lng", "117.0230").getJSONArray("data").length();
    // The first location update after start should trigger the nearby request. The map then holds
    // near passenger markers plus exactly one dingwei marker.
    fix(36.6612, 117.0230);
    waitFor(() -> markers(main, R.drawable.map_person) == near);
    assertEquals(1, markers(main, R.drawable.dingwei));

    take("PD2024000101");
    fix(36.6622, 117.0240); // the map is redrawn from the passengers already known
    // Gives the screen time to send a request, if it were going to, before the counts are checked.
    // The position constant must still follow the new point.
    settle();
    assertEquals(36.6622, Constants.currentLat, 1e-9);
    assertEquals(near, markers(main, R.drawable.map_person));
    assertEquals(1, markers(main, R.drawable.dingwei));

    // Pausing and resuming re-arms the nearby request. The next update then reloads the list, and
    // it now holds one passenger fewer because order PD2024000101 was taken above.
    controller.pause().resume();
    fix(36.6612, 117.0230);
    waitFor(() -> markers(main, R.drawable.map_person) == near - 1);
  }

  @Test
  public void unfinishedOrderTipLeadsToMyRoutesOnceAndOtherCodesHideTheMark() throws Exception {
    logIn(DRIVER);
    take("PD2024000101");
    ActivityController<MainActivity> controller = start();
    MainActivity main = controller.get();
    // The tip is a PopupWindow shown after the unfinished-order reply. settle lets it finish
    // showing before its content is read.
    waitFor(() -> popup() != null);
    settle();
    PopupWindow tip = popup();
    assertTrue(tip.isShowing());
    TextView handle = tip.getContentView().findViewById(R.id.tv_sure);
    assertEquals("去处理", handle.getText().toString());
    handle.performClick();
    Intent routes = opened(main);
    assertEquals(MyRouteActivity.class.getName(), routes.getComponent().getClassName());
    // MyRouteActivity is opened with the extra flag set to "no", and tapping the tip's button also
    // dismisses the tip.
    assertEquals("no", routes.getStringExtra("flag"));
    assertFalse(tip.isShowing());

    // Cancels the order straight on the server with the driver's token. On the next resume the
    // screen should find no unfinished order and hide both the label and the dot.
    post("cancelOrder", "u_id", "1", "token", token(),
        "order_id", "PD2024000101", "driver_cancle_notice", "乘客取消行程");
    controller.pause().resume();
    waitFor(() -> !shown(main.findViewById(R.id.tv_head_right)));
    assertFalse(shown(main.findViewById(R.id.iv_right_dot)));

    take("PD2024000102"); // unfinished again, but the tip was for the first return only
    controller.pause().resume();
    waitFor(() -> shown(main.findViewById(R.id.tv_head_right)));
    settle();
    assertFalse(tip.isShowing());
  }

  @Test
  public void drawerHeaderShowsTheDriverOnlyWhenLoggedIn() throws Exception {
    // Logged out, the header keeps its placeholder texts and the default_head drawable, and the
    // exit item reads 登录.
    MainActivity out = start().get();
    assertEquals("姓名", text(out, R.id.tv_name));
    assertEquals("登录", text(out, R.id.tv_exit));
    assertEquals(R.drawable.default_head,
        shadowOf(out.<ImageView>findViewById(R.id.icon).getDrawable()).getCreatedFromResId());

    logIn(DRIVER);
    MainActivity in = start().get();
    waitFor(() -> "张师傅".equals(text(in, R.id.tv_name)));
    assertEquals("退出登录", text(in, R.id.tv_exit));
    ImageView head = in.findViewById(R.id.icon);
    waitFor(() -> head.getDrawable() instanceof GlideDrawable); // the placeholder is not one
  }

  @Test
  public void verificationItemsOpenTheScreenOfEachState() throws Exception {
    logIn(DRIVER);
    MainActivity main = start().get();
    // For a verified driver, the name item opens CheckedActivity with the card number and real
    // name taken from the server as extras.
    Intent checked = opened(main, R.id.tv_name_identify);
    assertEquals(CheckedActivity.class.getName(), checked.getComponent().getClassName());
    assertEquals("name", checked.getStringExtra("flag"));
    assertEquals("370102198001011234", checked.getStringExtra("cardNo"));
    assertEquals("张建国", checked.getStringExtra("name"));
    // The car item opens the same kind of screen. The two items differ only in the flag extra,
    // "name" or "car".
    assertEquals("car", opened(main, R.id.tv_car_identify).getStringExtra("flag"));

    logIn("13800138001"); // never verified
    assertEquals(IdentificationActivity.class.getName(),
        opened(start().get(), R.id.tv_name_identify).getComponent().getClassName());
    logIn("13800138002"); // waiting for the review
    assertEquals(CheckingActivity.class.getName(),
        opened(start().get(), R.id.tv_car_identify).getComponent().getClassName());

    logIn("13800138003"); // refused
    // A refused user's screen carries the refusal reason as an extra, and each item gets its own
    // reason text.
    main = start().get();
    Intent refused = opened(main, R.id.tv_car_identify);
    assertEquals(Un2CheckedActivity.class.getName(), refused.getComponent().getClassName());
    assertEquals("car", refused.getStringExtra("flag"));
    assertEquals("车辆照片不完整，请上传车头、车尾和侧面照片", refused.getStringExtra("reason"));
    assertEquals("身份证照片不清晰，请重新上传",
        opened(main, R.id.tv_name_identify).getStringExtra("reason"));
  }

  @Test
  public void drawerMenuOpensItsScreensWhenLoggedIn() throws Exception {
    logIn(DRIVER);
    MainActivity main = start().get();
    // items and screens are parallel arrays, so index i pairs a tap target with the screen it must
    // open. The header's icon and tv_head_right are included with the drawer rows.
    int[] items = {R.id.layout_route, R.id.layout_wallet, R.id.layout_setting, R.id.layout_msg,
        R.id.layout_invite, R.id.layout_help, R.id.icon, R.id.tv_head_right};
    Class<?>[] screens = {MyRouteActivity.class, WalletActivity.class, SettingActivity.class,
        MsgActivity.class, InviteGiftActivity.class, HelpActivity.class, EditMsgActivity.class,
        MyRouteActivity.class};
    for (int i = 0; i < items.length; i++) {
      // performClick works without opening the drawer, and openedBy clears the queue before each
      // tap, so one screen cannot leak into the next check.
      assertEquals(screens[i], openedBy(main, items[i]));
    }
  }

  @Test
  public void drawerMenuAsksForTheLoginFirstExceptForHelp() throws Exception {
    MainActivity main = start().get();
    // Logged out, every one of these targets leads to LoginActivity, including tv_exit, whose text
    // is then 登录.
    for (int item : new int[] {R.id.layout_route, R.id.layout_wallet, R.id.layout_setting,
        R.id.layout_msg, R.id.layout_invite, R.id.icon, R.id.tv_seek_passenger,
        R.id.tv_name_identify, R.id.tv_car_identify, R.id.tv_exit}) {
      assertEquals(LoginActivity.class, openedBy(main, item));
    }
    // Help is the one item that opens without a login.
    assertEquals(HelpActivity.class, openedBy(main, R.id.layout_help));
  }

  @Test
  public void logOutSendsOfflineClearsTheSettingsAndOpensTheLogin() throws Exception {
    logIn(DRIVER);
    // The alias is set before the log-out so the check below can prove it is cleared to an empty
    // string.
    JPushInterface.setAlias(app(), "driver1_1", null);
    MainActivity main = start().get();
    // Waits until the header shows the logged-in state, so the tap below goes through the log-out
    // path and not the login path.
    waitFor(() -> "退出登录".equals(text(main, R.id.tv_exit)));
    // The position is set just before the tap so the offline request carries it. 36.6700 is stored
    // as the double 36.67, and that is the text the server keeps.
    Constants.currentLat = 36.6700;
    Constants.currentLon = 117.0300;

    assertEquals(LoginActivity.class, openedBy(main, R.id.tv_exit));
    AppConfig config = AppConfig.getInstance();
    // After log-out, id and token read back as the -1 default, and KEY_IS_FIRST_IN is stored as
    // false.
    assertEquals("-1", config.getString("id", "-1"));
    assertEquals("-1", config.getString("token", "-1"));
    assertFalse(config.getBoolean("KEY_IS_FIRST_IN", true));
    assertEquals("", JPushInterface.getAlias());
    // The offline request is sent in the background, so the test polls the server until the user's
    // online field reads "2".
    waitFor(() -> server.userField("1", "online").equals("2"));
    assertEquals("36.67", server.userField("1", "lat"));
  }

  @Test
  public void backTwiceSendsOfflineBeforeTheAppEnds() throws Exception {
    logIn(DRIVER);
    ActivityController<MainActivity> main = start();
    // Lets the start-up requests finish first, so the only request still pending while the server
    // is held is the one from the second press.
    waitForReplies();
    KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
    // While this block holds the server's lock, the offline reply cannot arrive. The screen is
    // destroyed first, and the request must still have been sent.
    synchronized (server) {
      main.get().onKeyDown(KeyEvent.KEYCODE_BACK, back);
      main.get().onKeyDown(KeyEvent.KEYCODE_BACK, back);
      settle();
      // the app would end with the reply: the screen goes first, and its queue drops it
      main.pause().stop().destroy();
    }
    waitFor(() -> server.userField("1", "online").equals("2"));
  }

  @Test
  public void backOnceOnlyAsksForASecondPress() throws Exception {
    // Logged out and pressed once, onKeyDown returns true to consume the key. It only shows the
    // toast; the screen does not finish and no other screen opens.
    MainActivity main = start().get();
    assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK,
        new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
    assertEquals("再按一次退出拼滴城际", toast());
    assertFalse(main.isFinishing());
    assertNull(shadowOf(main).getNextStartedActivity());
  }
}
