/*
 * Checks the fee detail a driver sees for an order. It covers the pay state and its colour
 * changing after the passenger pays, the stars, tags and comment of a rated order, where the
 * confirm button leads with and without other passengers, and the cost list it opens. openFees
 * places the driver, opens the screen for an order id with its derived order number, and waits
 * until cost and pay state are filled.
 */
package com.lanritor.freecar.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.lanritor.freecar.R;
import com.lanritor.freecar.ui.myroute.MyRouteActivity;

import java.lang.reflect.Field;
import java.util.Arrays;

import org.junit.Test;

public class FeeDetailTest extends TripTest {

  private PassengerFeeDetailActivity fees;

  private String text(int id) {
    return text(fees, id);
  }

  /** The fee detail of the driver's order, opened as a route row or the trip's arrival opens it. */
  private void openFees(String orderId) throws Exception {
    driverAtSquare();
    fees = open(PassengerFeeDetailActivity.getCallIntent(app(), orderId, "PD2024000" + orderId));
    // Both fields come from replies, so waiting for both keeps tests from reading a half-filled
    // screen.
    waitFor(() -> !text(R.id.tv_cost).isEmpty() && !text(R.id.tv_if_pay).isEmpty());
  }

  /** Waits for the other-passengers reply, which only sets a flag. */
  private void othersAnswered() throws Exception {
    // The reply about other passengers changes no view, so the private haveOthers field is read by
    // reflection, for at most one second.
    Field haveOthers = PassengerFeeDetailActivity.class.getDeclaredField("haveOthers");
    haveOthers.setAccessible(true);
    long end = System.currentTimeMillis() + 1000;
    while (!haveOthers.getBoolean(fees) && System.currentTimeMillis() < end) {
      // Each pass calls waitFor with a condition that always holds and then reads the flag again.
      // The loop ends once the flag is set or a second has passed.
      waitFor(() -> true);
    }
  }

  private int payColour() {
    return ((TextView) fees.findViewById(R.id.tv_if_pay)).getCurrentTextColor();
  }

  @Test
  public void anUnpaidFeeTurnsPaidWhenThePassengerPays() throws Exception {
    openFees("201");
    assertEquals("陈静", text(R.id.tv_passenger_name));
    assertEquals("118.00", text(R.id.tv_cost));
    assertEquals("未支付", text(R.id.tv_if_pay));
    assertEquals(fees.getResources().getColor(R.color.red), payColour());
    // The new pay state shows only after the screen is paused and resumed, and it then turns to
    // paid in black.
    server.pay("PD2024000201");
    screens.get(fees).pause().resume();
    waitFor(() -> text(R.id.tv_if_pay).equals("已支付"));
    assertEquals(fees.getResources().getColor(R.color.black), payColour());
  }

  @Test
  public void aRatedOrderShowsItsStarsTagsAndComment() throws Exception {
    openFees("202");
    assertEquals(5f, ((RatingBar) fees.findViewById(R.id.ratingBar)).getRating(), 0);
    GridView tags = fees.findViewById(R.id.gv_tab);
    // Tags 0 and 3 must be selected and the other two not.
    boolean[] selected = new boolean[4];
    for (int i = 0; i < 4; i++) {
      selected[i] = row(tags, i).findViewById(R.id.tv_tab).isSelected();
    }
    assertTrue(Arrays.equals(new boolean[] {true, false, false, true}, selected));
    assertEquals("司机很准时，车里很干净", text(R.id.et_evaluate));
  }

  @Test
  public void sureOpensMyRoutesWhileOtherPassengersRemain() throws Exception {
    driverAtSquare();
    // Taking a second order leaves another passenger, so confirm must open the routes with num 1
    // as well as finishing.
    take("PD2024000101");
    openFees("201");
    othersAnswered();
    fees.findViewById(R.id.btn_to_sure).performClick();
    Intent routes = shadowOf(fees).getNextStartedActivity();
    assertEquals(MyRouteActivity.class.getName(), routes.getComponent().getClassName());
    assertEquals(1, routes.getIntExtra("num", 0));
    assertTrue(fees.isFinishing());
  }

  @Test
  public void sureClosesWhenNoOtherPassengerRemains() throws Exception {
    openFees("201");
    othersAnswered();
    fees.findViewById(R.id.btn_to_sure).performClick();
    assertNull(shadowOf(fees).getNextStartedActivity());
    assertTrue(fees.isFinishing());
  }

  @Test
  public void checkDetailOpensTheCostListOfTheOrder() throws Exception {
    openFees("201");
    assertEquals(2131493089, R.id.layout_check_detail);
    fees.findViewById(R.id.layout_check_detail).performClick();
    CostListActivity costs = follow(fees, CostListActivity.class);
    assertEquals("201", costs.getIntent().getStringExtra("orderId"));
    assertEquals("PD2024000201", costs.getIntent().getStringExtra("orderNum"));
    ListView rows = costs.findViewById(R.id.lv_passenger);
    // The cost list shows each row's pay state. Tapping the paid row 1 must not show the unpaid
    // toast, while the unpaid row 2 does.
    assertEquals(Arrays.asList("未支付", "已支付", "未支付", "已支付"), column(rows, R.id.tv_if_pay));
    tapRow(rows, 1);
    assertFalse("未支付".equals(toast()));
    tapRow(rows, 2);
    assertEquals("未支付", toast());
  }
}
