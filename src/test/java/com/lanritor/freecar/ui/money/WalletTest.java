/*
 * Runs the wallet screen against the test backend using the ScreenJobTest helpers. Each test logs
 * a driver in, opens the wallet from the launched main screen and waits for the balance the
 * backend holds. The first test lowers that balance with a direct backend call and checks that the
 * screen shows the new value after a pause and resume. It then follows into the balance screen and
 * checks where its two buttons lead. The second test logs the same phone in again outside the app,
 * so the wallet's next reload is refused and the driver is sent to login.
 */
package com.lanritor.freecar.ui.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.lanritor.freecar.R;
import com.lanritor.freecar.app.AppConfig;
import com.lanritor.freecar.ui.ScreenJobTest;
import com.lanritor.freecar.ui.login.LoginActivity;

import org.junit.Test;

public class WalletTest extends ScreenJobTest {

  @Test
  public void walletShowsBalanceOnEachResumeAndOpensBalanceWithdrawAndIncome() throws Exception {
    logIn(DRIVER);
    WalletActivity wallet = open(launch(), R.id.layout_wallet, WalletActivity.class);
    waitFor(() -> text(wallet, R.id.tv_balance).equals("1280.50"));

    // The withdrawal goes straight to the backend, not through a screen: 1280.50 minus 280.50
    // leaves 1000.00 stored, while the wallet still shows the old value.
    post("drawMoney", "u_id", "1", "token", token(),
        "draw_money", "280.50", "payee_real_name", "张建国", "payee_account", "6222", "bankname", "工商银行");
    // Pausing and resuming is what makes the wallet ask for its balance again, so only after this
    // can the lower value appear.
    screens.get(wallet).pause().resume();
    waitFor(() -> text(wallet, R.id.tv_balance).equals("1000.00"));

    BalanceActivity balance = open(wallet, R.id.layout_balance, BalanceActivity.class);
    waitFor(() -> text(balance, R.id.tv_balance).equals("1000.00"));
    assertEquals("收入明细", text(balance, R.id.tv_head_right));
    assertEquals(View.VISIBLE, balance.findViewById(R.id.tv_head_right).getVisibility());
    tap(balance, R.id.btn_withdraw);
    assertEquals(WithDrawActivity.class.getName(),
        shadowOf(balance).getNextStartedActivity().getComponent().getClassName());
    tap(balance, R.id.head_right);
    assertEquals(IncomeListActivity.class.getName(),
        shadowOf(balance).getNextStartedActivity().getComponent().getClassName());
  }

  @Test
  public void walletOfADriverLoggedInElsewhereLogsOutToLogin() throws Exception {
    logIn(DRIVER);
    WalletActivity wallet = open(launch(), R.id.layout_wallet, WalletActivity.class);
    waitFor(() -> text(wallet, R.id.tv_balance).equals("1280.50"));
    // A fresh login for the same phone replaces the session whose token the app holds, so the
    // reload after the next resume is refused.
    post("CheckLogin", "phone", DRIVER, "pwd", "123456");
    screens.get(wallet).pause().resume();
    waitFor(() -> "在其他设备登录".equals(toast()));
    // The refused reload leaves the last balance on screen. Reading is_login with a default of
    // true passes only if the flag was written as false, not merely left unset.
    assertEquals("1280.50", text(wallet, R.id.tv_balance));
    assertFalse(AppConfig.getInstance().getBoolean("is_login", true));
    assertEquals(LoginActivity.class.getName(),
        shadowOf(wallet).getNextStartedActivity().getComponent().getClassName());
  }
}
