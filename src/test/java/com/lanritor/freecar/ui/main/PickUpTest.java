/*
 * Checks the pick-up screen, ToPickPassengerActivity, which a driver reaches after taking a
 * waiting order. Most tests call takeAndOpen: the driver is placed at the square, an order is
 * taken on the server, and the screen is opened with the intent from getCallIntent. The test then
 * waits until the passenger details and the remaining minutes are filled. The pick field is the
 * one screen under test and is shared by the small helpers text, arriveColour and cancel. The
 * tests cover what the screen shows, the other-passenger popup, dialling, the arrive button, the
 * three kinds of cancel and their effect on the server balance, the in-app guide, and the log-out
 * sent by a login on another phone.
 */
package com.lanritor.freecar.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.navisdk.adapter.BNRoutePlanNode;
import com.lanritor.freecar.R;
import com.lanritor.freecar.ui.login.LoginActivity;
import com.lanritor.freecar.ui.main.navi.BNDemoGuideActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

public class PickUpTest extends TripTest {

  /**
   * Set by takeAndOpen, or directly by the tests that open the screen with the server held. The
   * helpers below read this field, so they need it set first.
   */
  private ToPickPassengerActivity pick;

  private String text(int id) {
    return text(pick, id);
  }

  /** The driver at 泉城广场 takes the order; its pick-up screen opens as the search screen opens it. */
  private void takeAndOpen(String orderId) throws Exception {
    driverAtSquare();
    take("PD2024000" + orderId);
    // getCallIntent takes the short id and the full order number. For "104", these are "104" and
    // "PD2024000104".
    pick = open(ToPickPassengerActivity.getCallIntent(app(), orderId, "PD2024000" + orderId));
    // Both fields come from replies that may arrive at different times, so waiting for both lets
    // each test start with the passenger and the route loaded.
    waitFor(() -> !text(R.id.tv_passenger_name).isEmpty() && !text(R.id.tv_remain_minute).isEmpty());
  }

  private int arriveColour() {
    // The button's background must be a ColorDrawable, or the cast fails. Its colour stands for
    // whether an arrival is allowed.
    return ((ColorDrawable) pick.findViewById(R.id.btn_arrive).getBackground()).getColor();
  }

  private static int colour(int id) {
    return app().getResources().getColor(id);
  }

  private static String money() throws Exception {
    // Reads the driver's balance from the server as a string, so amounts are compared exactly as
    // the server formats them.
    return post("balance", "u_id", "1", "token", token()).getJSONObject("data").getString("money");
  }

  /** Taps the title bar's "取消订单"; returns the popup that asks. */
  private View cancel() {
    pick.findViewById(R.id.tv_head_right).performClick();
    // The cancel confirmation is a PopupWindow, and its content view holds the texts and buttons
    // the tests use.
    return popup().getContentView();
  }

  @Test
  public void showsThePassengerAndTheDrivingRouteToThePickup() throws Exception {
    takeAndOpen("104");
    assertEquals("赵鹏", text(R.id.tv_passenger_name));
    ImageView sex = pick.findViewById(R.id.iv_passenger_sex);
    assertEquals(R.drawable.sex_man, shadowOf(sex.getDrawable()).getCreatedFromResId());
    assertEquals("拼车", text(R.id.tv_share_or_not));
    assertEquals("3人", text(R.id.tv_person_num));
    assertEquals("山东大学中心校区", text(R.id.et_start_address));
    assertEquals("五四广场", text(R.id.et_end_address));
    assertTrue(text(R.id.tv_time).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
    // The remaining minutes come from the driving route the screen plans to the pick-up point.
    assertEquals("7", text(R.id.tv_remain_minute));
    List<LatLng> points = route(pick);
    // The last route drawn runs from the driver's position at the square to the passenger's
    // pick-up point.
    assertEquals(new LatLng(LAT, LNG), points.get(0));
    assertEquals(new LatLng(36.6743, 117.0607), points.get(points.size() - 1));
    // For order 104 the arrive button stays verify_gray. Order 102, in the arriving tests, shows
    // main_color and accepts the tap.
    assertEquals(colour(R.color.verify_gray), arriveColour());
  }

  @Test
  public void aPickFromTheOtherPassengersLoadsThatPassenger() throws Exception {
    // The driver also takes PD2024000101, so the other-passenger list holds two names once it
    // loads.
    driverAtSquare();
    take("PD2024000101");
    takeAndOpen("104");
    pick.findViewById(R.id.tv_other_passenger).performClick();
    ListView others = popup().getContentView().findViewById(R.id.lv_passenger);
    waitFor(() -> column(others, R.id.tv_passenger_name).size() == 2);
    // The row is found by its name and not by a fixed position, so the order of the list does not
    // matter.
    tapRow(others, column(others, R.id.tv_passenger_name).indexOf("王小丽"));
    waitFor(() -> text(R.id.et_start_address).equals("趵突泉"));
    assertEquals("王小丽", text(R.id.tv_passenger_name));
  }

  @Test
  public void thePhoneIconDialsThePassenger() throws Exception {
    takeAndOpen("104");
    pick.findViewById(R.id.iv_phone).performClick();
    // Read without waiting, because the dial intent is started on the tap itself, with the
    // passenger's number as a tel: URI.
    Intent dial = shadowOf(pick).getNextStartedActivity();
    assertEquals(Intent.ACTION_DIAL, dial.getAction());
    assertEquals("tel:13900000004", dial.getDataString());
  }

  @Test
  public void arrivingAfterTheStartTimeAsksThenTellsToWait() throws Exception {
    takeAndOpen("102");
    assertEquals(colour(R.color.main_color), arriveColour());
    pick.findViewById(R.id.btn_arrive).performClick();
    View popup = popup().getContentView();
    assertEquals("确认到达地址？", text(popup, R.id.tv_tip1));
    popup.findViewById(R.id.tv_sure).performClick();
    waitFor(() -> "请等待乘客上车".equals(toast()));
    // After the confirmation the button turns grey again, and the server records trip_state "5"
    // for the order.
    assertEquals(colour(R.color.verify_gray), arriveColour());
    JSONObject order = post("showUserMessage", "order_id", "PD2024000102", "u_id", "1", "token", token())
        .getJSONObject("data");
    assertEquals("5", order.getString("trip_state"));
  }

  @Test
  public void arriveDoesNothingBeforeTheStartTime() throws Exception {
    takeAndOpen("101");
    pick.findViewById(R.id.btn_arrive).performClick();
    assertNull(popup());
  }

  @Test
  public void arriveDoesNothingBeforeThePassengerHasLoaded() throws Exception {
    driverAtSquare();
    take("PD2024000102");
    // Holding the server's lock keeps the order reply from arriving, so the tap lands while the
    // passenger is not yet loaded and must open no popup.
    synchronized (server) {
      pick = open(ToPickPassengerActivity.getCallIntent(app(), "102", "PD2024000102"));
      pick.findViewById(R.id.btn_arrive).performClick();
    }
    assertNull(popup());
  }

  @Test
  public void cancellingBeforeTheOrderTimeAsksAndCloses() throws Exception {
    takeAndOpen("101");
    View popup = cancel();
    assertEquals("是否取消订单", text(popup, R.id.tv_tip1));
    popup.findViewById(R.id.tv_sure).performClick();
    waitFor(() -> pick.isFinishing());
    assertEquals("取消行程成功", toast());
    // Cancelling before the order time leaves the balance at 1280.50, with no penalty taken.
    assertEquals("1280.50", money());
  }

  @Test
  public void cancellingAfterTheOrderTimeWarnsOfThePenalty() throws Exception {
    takeAndOpen("102");
    View popup = cancel();
    assertEquals("取消订单会产生10%的违约金", text(popup, R.id.tv_tip2));
    popup.findViewById(R.id.tv_sure).performClick();
    waitFor(() -> pick.isFinishing());
    // 1250.50 is 30.00 less than the no-penalty balance of 1280.50, and the screen takes it as the
    // penalty announced in the popup.
    assertEquals("1250.50", money());
  }

  @Test
  public void afterFiveMinutesOfWaitingACancelTakesAReasonAndNoPenalty() throws Exception {
    takeAndOpen("102");
    // The driver arrived an hour and three minutes ago.
    pick.arrive_time = String.valueOf(System.currentTimeMillis() / 1000 - 3780);
    View popup = cancel();
    // With the wait past five minutes, the popup shows the reason rows. Picking the second row
    // checks its box, and the cancel then leaves 1280.50, the same as the no-penalty case.
    assertEquals(View.VISIBLE, popup.findViewById(R.id.selected_ll_liyou).getVisibility());
    popup.findViewById(R.id.selected_ll_liyou2).performClick();
    popup.findViewById(R.id.is_checkbox_two).performClick();
    assertTrue(((CheckBox) popup.findViewById(R.id.is_checkbox_two)).isChecked());
    popup.findViewById(R.id.tv_sure).performClick();
    waitFor(() -> pick.isFinishing());
    assertEquals("1280.50", money());
  }

  @Test
  public void theInAppNavigationChoiceOpensTheGuideToThePickup() throws Exception {
    // External storage is marked mounted before the screen opens, and the in-app guide path runs
    // under that state.
    ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    takeAndOpen("104");
    pick.findViewById(R.id.tv_navi).performClick();
    ShadowDialog.getLatestDialog().findViewById(R.id.tv_selfe).performClick();
    // peek leaves the intent in the queue, so follow can still take it to start the guide
    // activity.
    waitFor(() -> shadowOf(pick).peekNextStartedActivity() != null);
    BNDemoGuideActivity guide = follow(pick, BNDemoGuideActivity.class);
    // The start node of the route plan is passed as a serializable extra, and its latitude must
    // equal the driver's LAT.
    BNRoutePlanNode start = (BNRoutePlanNode) guide.getIntent().getSerializableExtra(ToPickPassengerActivity.ROUTE_PLAN_NODE);
    assertEquals(LAT, start.getLatitude(), 0);
    TextView shown = (TextView) ((ViewGroup) guide.findViewById(android.R.id.content)).getChildAt(0);
    // The guide screen shows one text view whose text names the driver's address and the
    // passenger's start.
    assertEquals("导航：历下区泺源大街 → 山东大学中心校区", shown.getText().toString());
  }

  @Test
  public void aLoginOnAnotherPhoneSendsTheDriverToLogIn() throws Exception {
    driverAtSquare();
    take("PD2024000104");
    // A second login with the driver's phone on the server makes the token this app holds stale,
    // so the screen's replies are refused.
    post("CheckLogin", "phone", DRIVER, "pwd", "123456");
    pick = open(ToPickPassengerActivity.getCallIntent(app(), "104", "PD2024000104"));
    waitFor(() -> "在其他设备登录".equals(toast()));
    // Each reply refused with 1000 sends the driver on; the first opens Main with Login on top.
    List<String> started = new ArrayList<>();
    // Inserting each intent at the front reverses the queue, so the intents started last lead the
    // list.
    for (Intent i; (i = shadowOf(pick).getNextStartedActivity()) != null; ) {
      started.add(0, i.getComponent().getClassName());
    }
    assertEquals(List.of(MainActivity.class.getName(), LoginActivity.class.getName()), started.subList(0, 2));
  }
}
