/*
 * Goes from the launcher to the income list through wallet, balance and the balance screen's
 * header button, and checks the pages of income rows the server returns. A pull up adds the next
 * page, and a pull down reloads the first.
 */
package com.lanritor.freecar.ui.money;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;

import com.lanritor.freecar.R;
import com.lanritor.freecar.customview.pullview.AbPullToRefreshView;
import com.lanritor.freecar.ui.ScreenJobTest;

import org.junit.Test;

public class IncomeListTest extends ScreenJobTest {

  @Test
  public void incomeRowsLoadTheNextPageOnPullUpAndTheFirstOnPullDown() throws Exception {
    logIn(DRIVER);
    WalletActivity wallet = open(launch(), R.id.layout_wallet, WalletActivity.class);
    BalanceActivity balance = open(wallet, R.id.layout_balance, BalanceActivity.class);
    IncomeListActivity income = open(balance, R.id.head_right, IncomeListActivity.class);
    assertEquals("收入明细", text(income, R.id.tv_title));
    ListView list = income.findViewById(R.id.lv_income);
    // The first page holds ten rows, with the newest order first.
    waitFor(() -> list.getAdapter().getCount() == 10);
    View first = row(list, 0);
    assertEquals("PD2024000202", text(first, R.id.tv_order_number));
    assertEquals("2024-05-30 19:40:12", text(first, R.id.tv_time));
    assertEquals("125.00元", text(first, R.id.tv_money));

    AbPullToRefreshView refresh = income.findViewById(R.id.mRefreshView);
    pull(refresh, list, false);
    // The pull up appends the second page, whose two rows take the count from 10 to 12.
    waitFor(() -> list.getAdapter().getCount() == 12);
    assertEquals("PD2024000109", text(row(list, 11), R.id.tv_order_number));
    pull(refresh, list, true);
    // The pull down replaces the list with the first page, so the count falls back to 10 and the
    // first row is PD2024000202 again.
    waitFor(() -> list.getAdapter().getCount() == 10);
    assertEquals("PD2024000202", text(row(list, 0), R.id.tv_order_number));
  }
}
