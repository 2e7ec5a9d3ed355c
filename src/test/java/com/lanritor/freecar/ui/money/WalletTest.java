package com.lanritor.freecar.ui.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.lanritor.freecar.R;
import com.lanritor.freecar.app.AppConfig;
import com.lanritor.freecar.ui.ScreenJobTest;
import com.lanritor.freecar.ui.login.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class WalletTest extends ScreenJobTest {

  private static ActivityController<WalletActivity> openWallet() throws Exception {
    Activity main = launch();
    tap(main.findViewById(R.id.layout_wallet));
    return Robolectric.buildActivity(WalletActivity.class, shadowOf(main).getNextStartedActivity()).setup();
  }

  @Test
  public void walletShowsBalanceOnEachResumeAndOpensBalanceWithdrawAndIncome() throws Exception {
    logIn(DRIVER);
    ActivityController<WalletActivity> wallet = openWallet();
    waitFor(() -> text(wallet.get(), R.id.tv_balance).equals("1280.50"));

    post("drawMoney", "u_id", "1", "token", AppConfig.getInstance().getString("token", ""),
        "draw_money", "280.50", "payee_real_name", "张建国", "payee_account", "6222", "bankname", "工商银行");
    wallet.pause().resume();
    waitFor(() -> text(wallet.get(), R.id.tv_balance).equals("1000.00"));

    BalanceActivity balance = open(wallet.get(), R.id.layout_balance, BalanceActivity.class);
    waitFor(() -> text(balance, R.id.tv_balance).equals("1000.00"));
    assertEquals("收入明细", text(balance, R.id.tv_head_right));
    assertEquals(View.VISIBLE, balance.findViewById(R.id.tv_head_right).getVisibility());
    tap(balance.findViewById(R.id.btn_withdraw));
    assertEquals(WithDrawActivity.class.getName(),
        shadowOf(balance).getNextStartedActivity().getComponent().getClassName());
    tap(balance.findViewById(R.id.head_right));
    assertEquals(IncomeListActivity.class.getName(),
        shadowOf(balance).getNextStartedActivity().getComponent().getClassName());
  }

  @Test
  public void walletOfADriverLoggedInElsewhereLogsOutToLogin() throws Exception {
    logIn(DRIVER);
    ActivityController<WalletActivity> wallet = openWallet();
    waitFor(() -> text(wallet.get(), R.id.tv_balance).equals("1280.50"));
    post("CheckLogin", "phone", DRIVER, "pwd", "123456");
    wallet.pause().resume();
    waitFor(() -> "在其他设备登录".equals(ShadowToast.getTextOfLatestToast()));
    assertEquals("1280.50", text(wallet.get(), R.id.tv_balance));
    assertFalse(AppConfig.getInstance().getBoolean("is_login", true));
    assertEquals(LoginActivity.class.getName(),
        shadowOf(wallet.get()).getNextStartedActivity().getComponent().getClassName());
  }
}
