/*
 * Checks the withdrawal history list, reached through the wallet, balance and withdraw screens.
 * Its rows show amount, time, account, payee, bank and a state word, and only the two rejected
 * states open the reason screen. A second test hands a used row view back to the adapter for
 * another position, to check that the reason line is set again. The last test checks that pulling
 * up appends the next page below the first. The backend starts with four withdrawals for this
 * driver.
 */
package com.lanritor.freecar.ui.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;

import com.lanritor.freecar.R;
import com.lanritor.freecar.ui.ScreenJobTest;

import org.junit.Test;
import org.robolectric.Robolectric;

public class WithDrawListTest extends ScreenJobTest {

  @Test
  public void withdrawalRowsShowTheirStateAndRejectedOnesOpenTheReason() throws Exception {
    logIn(DRIVER);
    WalletActivity wallet = open(launch(), R.id.layout_wallet, WalletActivity.class);
    BalanceActivity balance = open(wallet, R.id.layout_balance, BalanceActivity.class);
    WithDrawActivity withdraw = open(balance, R.id.btn_withdraw, WithDrawActivity.class);
    WithDrawListActivity screen = open(withdraw, R.id.head_right, WithDrawListActivity.class);
    ListView list = screen.findViewById(R.id.lv_withdraw);
    // Rows arrive from an asynchronous reply, so the test waits for the four seeded withdrawals
    // before reading any row.
    waitFor(() -> list.getAdapter().getCount() == 4);
    View first = row(list, 0);
    assertEquals("￥500.00", text(first, R.id.tv_withdrawal_money));
    assertEquals("2024-05-25 10:12:00", text(first, R.id.tv_time));
    assertEquals("6222020200112233445", text(first, R.id.tv_withdrawal_account));
    assertEquals("张建国", text(first, R.id.tv_withdrawal_cardnum));
    assertEquals("工商银行", text(first, R.id.tv_bank_name));
    String[] states = {"已打款", "平台已受理", "受理被拒", "打款被拒"};
    String[] reasons = {null, null, "开户人姓名与实名认证不符", "银行退票，请核对银行卡号"};
    for (int i = 0; i < states.length; i++) {
      View row = row(list, i);
      assertEquals(states[i], text(row, R.id.tv_withdrawl_state));
      // The tap goes to the row's inner layout. For the two accepted states nothing must be
      // started, which a null from getNextStartedActivity shows.
      tap(row.findViewById(R.id.layout));
      if (reasons[i] == null) {
        assertNull(shadowOf(screen).getNextStartedActivity());
      } else {
        ReasonActivity reason = follow(screen, ReasonActivity.class);
        assertEquals("被拒理由", text(reason, R.id.tv_title));
        assertEquals(reasons[i], text(reason, R.id.tv_reason));
      }
    }
  }

  @Test
  public void aReusedRowShowsTheReasonOfTheRejectedWithdrawal() throws Exception {
    logIn(DRIVER);
    WithDrawListActivity screen = Robolectric.buildActivity(WithDrawListActivity.class).setup().get();
    ListView list = screen.findViewById(R.id.lv_withdraw);
    waitFor(() -> list.getAdapter().getCount() == 4);
    View paid = row(list, 0);
    assertEquals(View.GONE, paid.findViewById(R.id.tv_reason).getVisibility());
    // Passing the paid row's view as convertView makes the adapter rebind it for the fourth
    // withdrawal. The reason line that was GONE for the paid row must turn VISIBLE and carry the
    // new text, so a bind that set visibility in only one branch would fail here.
    View reused = list.getAdapter().getView(3, paid, list);
    assertEquals(View.VISIBLE, reused.findViewById(R.id.tv_reason).getVisibility());
    assertEquals("受理被拒：银行退票，请核对银行卡号", text(reused, R.id.tv_reason));
  }

  @Test
  public void thePullUpAddsTheNextPageBelowTheFirst() throws Exception {
    logIn(DRIVER);
    // Seven new withdrawals plus the four seeded ones make eleven, one more than the first page of
    // ten the list shows, so the pull-up must bring an eleventh row.
    for (int i = 0; i < 7; i++) {
      post("drawMoney", "u_id", "1", "token", token(), "draw_money", "10", "payee_real_name", "张建国",
          "payee_account", "6222020200112233445", "bankname", "工商银行");
    }
    WithDrawListActivity screen = Robolectric.buildActivity(WithDrawListActivity.class).setup().get();
    ListView list = screen.findViewById(R.id.lv_withdraw);
    waitFor(() -> list.getAdapter().getCount() == 10);
    pull(screen.findViewById(R.id.mRefreshView), list, false);
    waitFor(() -> list.getAdapter().getCount() == 11);
    // Reaching eleven rows with the appended row at index ten, in a seeded row's state, shows that
    // the second page was added below the first rather than replacing it.
    assertEquals("打款被拒", text(row(list, 10), R.id.tv_withdrawl_state));
  }
}
