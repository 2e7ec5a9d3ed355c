/*
 * Tests the My Routes list using TripTest's helpers. The driver takes seeded orders through the
 * backend, then opens the list from the drawer or from the unfinished-order tip on the main
 * screen. The checks cover the start places and flags shown, a rebound row's reservation tag, and
 * paging by pulls. They also check that returning after a pull-up must not list an order twice,
 * that an offline pull stops its indicator, and which trip screen each row opens for its order's
 * state. The routes field holds the current test's list screen, and list reads its ListView on
 * each call.
 */
package com.lanritor.freecar.ui.myroute;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.lanritor.freecar.R;
import com.lanritor.freecar.customview.pullview.AbPullToRefreshView;
import com.lanritor.freecar.ui.main.InServiceActivity;
import com.lanritor.freecar.ui.main.PassengerFeeDetailActivity;
import com.lanritor.freecar.ui.main.ToPickPassengerActivity;
import com.lanritor.freecar.ui.main.TripTest;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;

public class MyRouteTest extends TripTest {

  /**
   * Set when the list screen is reached, either from the drawer or from the tip; every helper that
   * reads the list needs it set first.
   */
  private MyRouteActivity routes;

  private ListView list() {
    return routes.findViewById(R.id.lv_route);
  }

  /** The drawer's "我的行程", behind the login. */
  private void openFromTheDrawer() throws Exception {
    logIn(DRIVER);
    Activity main = launchAt(LAT, LNG);
    main.findViewById(R.id.layout_route).performClick();
    routes = follow(main, MyRouteActivity.class);
    // Rows arrive from an asynchronous reply, so the wait ends once any start place is shown.
    waitFor(() -> !column(list(), R.id.tv_start).isEmpty());
  }

  /** My routes after the driver has taken orders 101 to 110: with the unpaid one, a page and a row. */
  private void openWithTenTakenOrders() throws Exception {
    logIn(DRIVER);
    // Orders 101 through 110 are ten orders, and with the unpaid one that makes eleven rows. The
    // first page shows ten, so a pull-up must bring the eleventh.
    for (int order = 101; order <= 110; order++) {
      // The id is the prefix joined to the number, so 101 gives PD2024000101.
      take("PD2024000" + order);
    }
    openFromTheDrawer();
  }

  @Test
  public void theDrawersMyRoutesListsTheUnfinishedOrders() throws Exception {
    logIn(DRIVER);
    take("PD2024000101");
    openFromTheDrawer();
    // One taken order plus the driver's unpaid order give these two rows, in this order.
    assertEquals(Arrays.asList("趵突泉", "济南站"), column(list(), R.id.tv_start));
    assertEquals(Arrays.asList("未完成", "未支付"), column(list(), R.id.tv_flag));
  }

  @Test
  public void aReusedRowShowsTheReservationTagOfItsOwnOrderOnly() throws Exception {
    logIn(DRIVER);
    take("PD2024000103");
    openFromTheDrawer();
    List<String> flags = column(list(), R.id.tv_flag);
    // The row is located by its flag text, so the check does not depend on where the reserved
    // order sits.
    View reserved = row(list(), flags.indexOf("未完成"));
    assertEquals(View.VISIBLE, reserved.findViewById(R.id.search_isyuys).getVisibility());
    // Rebinding the reserved row's view for the unpaid order, which has no reservation, must hide
    // the tag the reserved order showed.
    list().getAdapter().getView(flags.indexOf("未支付"), reserved, list());
    assertEquals(View.GONE, reserved.findViewById(R.id.search_isyuys).getVisibility());
  }

  @Test
  public void theUnfinishedOrderTipLeadsToMyRoutes() throws Exception {
    logIn(DRIVER);
    take("PD2024000101");
    Activity main = launchAt(LAT, LNG);
    // The tip appears as a popup once the main screen has found the driver's unfinished order, so
    // the test waits for it before tapping its button.
    waitFor(() -> popup() != null);
    popup().getContentView().findViewById(R.id.tv_sure).performClick();
    routes = follow(main, MyRouteActivity.class);
    assertEquals("no", routes.getIntent().getStringExtra("flag"));
    waitFor(() -> column(list(), R.id.tv_start).equals(Arrays.asList("趵突泉", "济南站")));
  }

  @Test
  public void thePullUpAsksTheNextPageAndThePullDownTheFirst() throws Exception {
    openWithTenTakenOrders();
    assertEquals(10, column(list(), R.id.tv_start).size());
    pull(routes.findViewById(R.id.mRefreshView), list(), false);
    waitFor(() -> column(list(), R.id.tv_start).size() == 11);
    pull(routes.findViewById(R.id.mRefreshView), list(), true);
    waitFor(() -> column(list(), R.id.tv_start).size() == 10);
  }

  @Test
  public void comingBackAfterAPullUpListsEachOrderOnce() throws Exception {
    openWithTenTakenOrders();
    pull(routes.findViewById(R.id.mRefreshView), list(), false);
    waitFor(() -> column(list(), R.id.tv_start).size() == 11);
    // Opening a row and coming back restarts the list screen, which loads again. The check below
    // asserts that this reload does not add onto the rows already paged in.
    tapRow(list(), column(list(), R.id.tv_start).indexOf("大明湖"));
    screens.get(follow(routes, ToPickPassengerActivity.class)).pause().stop().destroy();
    screens.get(routes).restart().resume();
    waitForReplies();
    List<String> starts = column(list(), R.id.tv_start);
    List<String> ends = column(list(), R.id.tv_end);
    List<String> times = column(list(), R.id.tv_time);
    Set<String> orders = new HashSet<>();
    for (int i = 0; i < starts.size(); i++) {
      // A row is keyed by its time, start and end together. Duplicate rows collapse in the set and
      // make its size smaller than the row count.
      orders.add(times.get(i) + starts.get(i) + ends.get(i));
    }
    assertEquals(starts.size(), orders.size());
  }

  @Test
  public void aFailedPullStopsItsIndicator() throws Exception {
    openFromTheDrawer();
    AbPullToRefreshView refresh = routes.findViewById(R.id.mRefreshView);
    offline(() -> {
      pull(refresh, list(), false);
      // While offline the pull-up fails, and the refresh view must still scroll back to 0.
      waitFor(() -> refresh.getScrollY() == 0);
    });
  }

  @Test
  public void aRowOpensTheScreenOfItsTripState() throws Exception {
    logIn(DRIVER);
    take("PD2024000101");
    take("PD2024000102");
    // The arrival call for order 102 and boarding for order 104 put the taken orders in different
    // trip states before the list opens.
    post("orderArriveUser", "order_id", "PD2024000102", "u_id", "1", "token", token());
    take("PD2024000104");
    server.board("PD2024000104");
    openFromTheDrawer();
    List<String> starts = column(list(), R.id.tv_start);
    // Each entry gives a start place, the screen its row must open and the orderId extra it must
    // carry. Orders 101 and 102 both open the pickup screen, 104 after boarding opens the
    // in-service screen, and the unpaid order 201 opens the fee detail.
    String[][] expected = {
        {"趵突泉", ToPickPassengerActivity.class.getName(), "101"},
        {"大明湖", ToPickPassengerActivity.class.getName(), "102"},
        {"山东大学中心校区", InServiceActivity.class.getName(), "104"},
        {"济南站", PassengerFeeDetailActivity.class.getName(), "201"}};
    for (String[] row : expected) {
      tapRow(list(), starts.indexOf(row[0]));
      // Each tap starts one screen, and reading it here removes it, so the next row's tap is read
      // on its own.
      Intent opened = shadowOf(routes).getNextStartedActivity();
      assertEquals(row[1], opened.getComponent().getClassName());
      assertEquals(row[2], opened.getStringExtra("orderId"));
    }
  }
}
