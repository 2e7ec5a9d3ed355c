/*
 * Follows a trip in service. It covers the boarding push closing the pick-up screen and opening
 * the trip, the passenger and the route to the end, arrival recorded on the server and leading to
 * the fee detail, the driver's other orders, and in-app navigation. underWay builds the common
 * start, and loaded waits until the trip screen has filled. tripState asks the server directly for
 * an order's trip_state.
 */
package com.lanritor.freecar.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.baidu.mapapi.model.LatLng;
import com.lanritor.freecar.R;
import com.lanritor.freecar.ui.main.navi.BNDemoGuideActivity;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class InServiceTest extends TripTest {

  private InServiceActivity trip;

  private String text(int id) {
    return text(trip, id);
  }

  private void loaded() {
    // Tests read the screen only once both the passenger name and the remaining time are filled.
    waitFor(() -> !text(R.id.tv_passenger_name).isEmpty() && !text(R.id.tv_remain_minute).isEmpty());
  }

  private static String tripState(String orderNumber) throws Exception {
    // The state is read from the server with the logged-in driver's token, so it does not depend
    // on what any screen shows.
    return post("showUserMessage", "order_id", orderNumber, "u_id", "1", "token", token())
        .getJSONObject("data").getString("trip_state");
  }

  /** The driver took order 102 and the passenger is aboard; the pick-up screen hands the trip over. */
  private void underWay() throws Exception {
    driverAtSquare();
    take("PD2024000102");
    server.board("PD2024000102");
    ToPickPassengerActivity pick = open(ToPickPassengerActivity.getCallIntent(app(), "102", "PD2024000102"));
    // With the passenger already aboard, the pick-up screen starts the trip once it loads, and
    // this wait catches that start.
    waitFor(() -> shadowOf(pick).peekNextStartedActivity() != null);
    trip = follow(pick, InServiceActivity.class);
    loaded();
  }

  @Test
  public void theBoardingPushClosesThePickUpAndOpensTheTrip() throws Exception {
    driverAtSquare();
    take("PD2024000102");
    ToPickPassengerActivity pick = open(ToPickPassengerActivity.getCallIntent(app(), "102", "PD2024000102"));
    waitFor(() -> !text(pick, R.id.tv_remain_minute).isEmpty());
    // Boarding after the screen has loaded leaves the pick-up screen to learn of it by push. The
    // first queued push is replayed below as a JPush notification broadcast.
    server.board("PD2024000102");
    Map<String, String> push = server.takePushes().get(0);
    // The broadcast targets the app's package and category, and it carries notification id 7, the
    // alert, and every push field as JSON. The trip screen must receive 7 as NOTIFICATIONID.
    app().sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_RECEIVED).setPackage(app().getPackageName())
        .addCategory(app().getPackageName()).putExtra(JPushInterface.EXTRA_NOTIFICATION_ID, 7)
        .putExtra(JPushInterface.EXTRA_ALERT, push.get("alert")).putExtra(JPushInterface.EXTRA_EXTRA, new JSONObject(push).toString()));
    waitFor(pick::isFinishing);
    // The trip is started through the application, so its intent is taken from the application's
    // shadow, not the pick-up screen's.
    trip = open(shadowOf(app()).getNextStartedActivity());
    assertEquals(7, trip.getIntent().getIntExtra("NOTIFICATIONID", 0));
    loaded();
    assertEquals("刘强", text(R.id.tv_passenger_name));
  }

  @Test
  public void aTripUnderWayShowsThePassengerAndTheRouteToTheEnd() throws Exception {
    underWay();
    assertEquals("刘强", text(R.id.tv_passenger_name));
    assertEquals("不拼车", text(R.id.tv_share_or_not));
    assertEquals("目的地：临沂人民广场", text(R.id.tv_tips));
    List<LatLng> points = route(trip);
    // The route starts at the driver's position and ends at the destination coordinates.
    assertEquals(new LatLng(LAT, LNG), points.get(0));
    assertEquals(new LatLng(35.0610, 118.3430), points.get(points.size() - 1));
    waitFor(() -> ShadowToast.showedToast("您已成功开启轨迹服务"));
  }

  @Test
  public void arrivalAtTheEndIsRecordedAndLeadsToTheFees() throws Exception {
    underWay();
    // Arrival asks for confirmation in a popup. Confirming records trip_state 2 on the server,
    // finishes the trip, opens the fee detail for order 102 and stops the trace service.
    trip.findViewById(R.id.btn_arrive).performClick();
    View popup = popup().getContentView();
    assertEquals("确认到达目的地？", text(popup, R.id.tv_tip1));
    popup.findViewById(R.id.tv_sure).performClick();
    waitFor(trip::isFinishing);
    assertEquals("2", tripState("PD2024000102"));
    PassengerFeeDetailActivity fees = follow(trip, PassengerFeeDetailActivity.class);
    assertEquals("102", fees.getIntent().getStringExtra("orderId"));
    waitFor(() -> ShadowToast.showedToast("停止轨迹服务成功"));
  }

  @Test
  public void theOtherPassengersListTheDriversOtherOrders() throws Exception {
    driverAtSquare();
    // A second order taken before underWay gives the driver another passenger for the popup to
    // list.
    take("PD2024000101");
    underWay();
    trip.findViewById(R.id.tv_other_passenger).performClick();
    ListView others = popup().getContentView().findViewById(R.id.lv_passenger);
    waitFor(() -> column(others, R.id.tv_passenger_name).contains("王小丽"));
  }

  @Test
  public void theInAppNavigationChoiceGuidesToTheEnd() throws Exception {
    underWay();
    trip.findViewById(R.id.tv_navi).performClick();
    // The in-app choice of the navigation dialog starts guidance, whose screen shows the start and
    // the destination as text.
    ShadowDialog.getLatestDialog().findViewById(R.id.tv_selfe).performClick();
    waitFor(() -> shadowOf(trip).peekNextStartedActivity() != null);
    BNDemoGuideActivity guide = follow(trip, BNDemoGuideActivity.class);
    TextView shown = (TextView) ((ViewGroup) guide.findViewById(android.R.id.content)).getChildAt(0);
    assertEquals("导航：历下区泺源大街 → 临沂人民广场", shown.getText().toString());
    // The pick-up screen underneath leaves the choice to the screen in front.
    assertFalse(ShadowToast.showedToast("未获取到起止地点"));
  }
}
