/*
 * Checks the passenger search screen, SearchPassengerActivity, which is opened from the launcher
 * with a real location update through launchAt. The search field keeps the screen, and the helpers
 * build the steps the tests combine: they read the start column of the inner list, open the start
 * or end place picker as a popup, choose a place by keyword, by the province-city-district cascade
 * or from the city list, and apply a sort. Each choice sends a new request, so every check waits
 * until the passenger count or the rows match. The last tests take an order from a row, and one
 * has another driver take it first.
 */
package com.lanritor.freecar.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lanritor.freecar.R;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class SearchPassengerTest extends TripTest {

  private SearchPassengerActivity search;

  private String text(int id) {
    return text(search, id);
  }

  private ListView list() {
    // The pull-to-refresh widget wraps a ListView, and the rows are read from that inner view.
    return ((PullToRefreshListView) search.findViewById(R.id.lv_passenger)).getRefreshableView();
  }

  private List<String> starts() {
    return column(list(), R.id.tv_start);
  }

  private void openFromMain(double lat, double lng) throws Exception {
    logIn(DRIVER);
    // launchAt resets the shared position, starts the launcher with its location service and waits
    // until the lat and the address of this point are set. The search screen therefore opens with
    // a known start.
    Activity main = launchAt(lat, lng);
    main.findViewById(R.id.tv_seek_passenger).performClick();
    search = follow(main, SearchPassengerActivity.class);
    // Either rows arrive or the empty toast shows, so the same helper serves the area with orders
    // and the empty area.
    waitFor(() -> !starts().isEmpty() || "附近没有乘客".equals(toast()));
  }

  /** Opens the place picker of the start or the end; returns its view. */
  private View picker(int field) {
    search.findViewById(field).performClick();
    return popup().getContentView();
  }

  /** Waits for the row of that name in a list of the picker, then taps it. */
  private static void pick(View picker, int listId, int textId, String name) {
    ListView list = picker.findViewById(listId);
    // The picker's lists fill from replies, so the helper waits for the row's text before it looks
    // up its index and taps it.
    waitFor(() -> column(list, textId).contains(name));
    tapRow(list, column(list, textId).indexOf(name));
  }

  private void pickByKeyword(int field, String keyword, String place) {
    View picker = picker(field);
    ((EditText) picker.findViewById(R.id.et_key_word)).setText(keyword);
    pick(picker, R.id.lv_suggesst, R.id.tv_poi_name, place);
  }

  private void pickRegion(int field, String province, String city, String district) {
    View picker = picker(field);
    // Each tab of the cascade refills the same dialog_newLv list, so the province has to be chosen
    // before the city tab is tapped, and the city before the district tab.
    picker.findViewById(R.id.dialog_sheng).performClick();
    pick(picker, R.id.dialog_newLv, R.id.tv_lv_msg, province);
    picker.findViewById(R.id.dialog_shi).performClick();
    pick(picker, R.id.dialog_newLv, R.id.tv_lv_msg, city);
    picker.findViewById(R.id.dialog_qu).performClick();
    pick(picker, R.id.dialog_newLv, R.id.tv_lv_msg, district);
  }

  private void sort(int choice, String... starts) {
    search.findViewById(R.id.tv_order).performClick();
    popup().getContentView().findViewById(choice).performClick();
    // Waits for the exact order and not only the contents, so a sort that changes nothing does not
    // pass.
    waitFor(() -> starts().equals(Arrays.asList(starts)));
  }

  @Test
  public void opensFromMainWithTheWaitingOrdersNearTheDriver() throws Exception {
    openFromMain(LAT, LNG);
    // The start field is filled with the province, city and address from the location update, and
    // the picker repeats it after 当前位置：.
    assertEquals("山东省济南市历下区泺源大街", text(R.id.et_start_address));
    assertEquals("当前位置：山东省济南市历下区泺源大街", text(picker(R.id.et_start_address), R.id.tv_my_location));
    assertEquals("6", text(R.id.tv_passenger_num));
    // containsAll checks only that these five starts are present, not their order, and the count
    // is checked against six rows.
    assertEquals(6, starts().size());
    assertTrue(starts().containsAll(Arrays.asList("趵突泉", "大明湖", "济南站", "千佛山", "济南奥体中心")));
  }

  @Test
  public void noWaitingOrderNearTheDriverShowsNone() throws Exception {
    // This point is far from every seeded order, so the list stays empty, the count shows "0" and
    // the toast appears.
    openFromMain(39.9288, 116.4160);
    assertEquals("0", text(R.id.tv_passenger_num));
    assertEquals("附近没有乘客", toast());
  }

  @Test
  public void aStartFoundByKeywordListsTheOrdersNearIt() throws Exception {
    openFromMain(LAT, LNG);
    pickByKeyword(R.id.et_start_address, "济南西", "济南西站");
    // Choosing 济南西站 by keyword reloads the list around that point, and two orders are near it.
    waitFor(() -> text(R.id.tv_passenger_num).equals("2"));
    assertEquals("济南西站", text(R.id.et_start_address));
    assertTrue(starts().containsAll(Arrays.asList("济南西站", "济南站")));
  }

  @Test
  public void anEndFromTheRegionCascadeSearchesTheRoute() throws Exception {
    openFromMain(LAT, LNG);
    // The end is built from the cascade as 山东省 + 青岛市 + 市南区, and the search returns the three
    // orders heading there.
    pickRegion(R.id.et_end_address, "山东省", "青岛市", "市南区");
    waitFor(() -> text(R.id.tv_passenger_num).equals("3"));
    assertEquals("山东省青岛市市南区", text(R.id.et_end_address));
    assertTrue(starts().containsAll(Arrays.asList("趵突泉", "山东大学中心校区", "济南西站")));
  }

  @Test
  public void anEndAtTheCurrentPlaceFindsNoMatchingPassenger() throws Exception {
    openFromMain(LAT, LNG);
    picker(R.id.et_end_address).findViewById(R.id.tv_my_location).performClick();
    waitFor(() -> "没有符合条件的乘客".equals(toast()));
    // Choosing the current place fills the end with 我的位置. No waiting order ends there, so the
    // count drops to 0.
    assertEquals("我的位置", text(R.id.et_end_address));
    assertEquals("0", text(R.id.tv_passenger_num));
  }

  @Test
  public void theFourSortChoicesKeepThePickedStart() throws Exception {
    openFromMain(LAT, LNG);
    pickByKeyword(R.id.et_start_address, "济南西", "济南西站");
    waitFor(() -> starts().size() == 2);
    // With the same two rows, far_to_near and near_to_far give opposite orders, and so do the two
    // time sorts. The picked start stays in force.
    sort(R.id.tv_far_to_near, "济南站", "济南西站");
    sort(R.id.tv_time, "济南西站", "济南站");
    sort(R.id.tv_time_reverse, "济南站", "济南西站");
    sort(R.id.tv_near_to_far, "济南西站", "济南站");
  }

  @Test
  public void thePullDownReloadsTheList() throws Exception {
    openFromMain(LAT, LNG);
    // Taking PD2024000101 on the server removes it from the waiting orders, so a pull down reloads
    // five rows, without 趵突泉.
    take("PD2024000101");
    pull(search.findViewById(R.id.lv_passenger), list(), true);
    waitFor(() -> text(R.id.tv_passenger_num).equals("5"));
    assertTrue(!starts().contains("趵突泉"));
  }

  @Test
  public void aFailedPullDownStopsItsSpinner() throws Exception {
    openFromMain(LAT, LNG);
    PullToRefreshListView refresh = search.findViewById(R.id.lv_passenger);
    // With the server unreachable, the pull must still end its refreshing state, and the test
    // waits for that.
    offline(() -> {
      pull(refresh, list(), true);
      waitFor(() -> !refresh.isRefreshing());
    });
  }

  @Test
  public void theCityListChangesTheKeywordSearchCity() throws Exception {
    openFromMain(LAT, LNG);
    View picker = picker(R.id.et_start_address);
    picker.findViewById(R.id.tv_city).performClick();
    ListView cities = picker.findViewById(R.id.listview_all_city);
    // The tap goes to the name view inside the row, not to the row, because that view handles the
    // choice of city.
    row(cities, column(cities, R.id.tv_item_city_name).indexOf("青岛")).findViewById(R.id.tv_item_city_name).performClick();
    assertEquals("青岛", text(picker, R.id.tv_city));
    ((EditText) picker.findViewById(R.id.et_key_word)).setText("五四");
    pick(picker, R.id.lv_suggesst, R.id.tv_poi_name, "五四广场");
    // The keyword search now runs in 青岛, so 五四广场 is found, and the list holds only that start.
    waitFor(() -> text(R.id.tv_passenger_num).equals("1"));
    assertEquals(Arrays.asList("五四广场"), starts());
  }

  @Test
  public void aCityFromTheListLeadsTheDistrictCascade() throws Exception {
    openFromMain(LAT, LNG);
    View picker = picker(R.id.et_start_address);
    picker.findViewById(R.id.tv_city).performClick();
    ListView cities = picker.findViewById(R.id.listview_all_city);
    row(cities, column(cities, R.id.tv_item_city_name).indexOf("青岛")).findViewById(R.id.tv_item_city_name).performClick();
    picker.findViewById(R.id.dialog_qu).performClick();
    pick(picker, R.id.dialog_newLv, R.id.tv_lv_msg, "市南区");
    waitFor(() -> text(R.id.tv_passenger_num).equals("1"));
    // The chosen city sets the province and city for the district list. The text joins 山东省, the
    // list's 青岛 and the district 市南区, giving 山东省青岛市南区.
    assertEquals("山东省青岛市南区", text(R.id.et_start_address));
  }

  @Test
  public void aRowsButtonTakesTheOrderAndOpensThePickUp() throws Exception {
    openFromMain(LAT, LNG);
    row(list(), starts().indexOf("趵突泉")).findViewById(R.id.tv_to_do).performClick();
    waitFor(() -> shadowOf(search).peekNextStartedActivity() != null);
    ToPickPassengerActivity pick = follow(search, ToPickPassengerActivity.class);
    // The pick-up screen is started with the row's short id "101" and its full number as extras,
    // and it goes on to load that passenger.
    assertEquals("101", pick.getIntent().getStringExtra("orderId"));
    assertEquals("PD2024000101", pick.getIntent().getStringExtra("orderNum"));
    waitFor(() -> text(pick, R.id.tv_passenger_name).equals("王小丽"));
  }

  @Test
  public void anOrderTakenMeanwhileShowsTheServersInfo() throws Exception {
    openFromMain(LAT, LNG);
    // A second driver logs in and takes PD2024000101 with meetUser before the tap, so this
    // driver's take is refused.
    String other = post("CheckLogin", "phone", "13800138001", "pwd", "123456").getJSONObject("data").getString("token");
    post("meetUser", "u_id", "2", "order_id", "PD2024000101", "car_seat", "5", "token", other);
    row(list(), starts().indexOf("趵突泉")).findViewById(R.id.tv_to_do).performClick();
    waitFor(() -> "该订单已被其他司机接走".equals(toast()));
    // Refused, the screen shows the server's message and opens no other screen.
    assertNull(shadowOf(search).getNextStartedActivity());
  }
}
