/*
 * Checks login from a logged-out main screen. A good login stores the id, token and login flag in
 * AppConfig, sets the push alias and the trace entity, and sends the fixed position to the server.
 * Other cases check the local refusals of empty or malformed input, and that a wrong password
 * stores nothing.
 */
package com.lanritor.freecar.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.JsonObject;
import com.lanritor.freecar.R;
import com.lanritor.freecar.app.AppConfig;
import com.lanritor.freecar.app.MyApplication;

import org.junit.Test;

public class LoginActivityTest extends ScreenTest {

  @Test
  public void loggedOutTapOnMainLogsInWithPositionAndClosesLogin() throws Exception {
    Activity main = launch();
    // The services that the launch started are run and a position is fixed before login, so the
    // login can send these coordinates, which are read back from the server's account record at
    // the end.
    runStartedServices();
    fix(36.6700, 117.0300);
    // Cleared so that the check on trace's entity name proves the login created it.
    MyApplication.trace = null;

    Activity login = open(main, R.id.tv_seek_passenger, LoginActivity.class);
    assertEquals(LoginActivity.class, login.getClass());
    type(login, R.id.et_account, DRIVER);
    type(login, R.id.et_pwd, "123456");
    tap(login, R.id.btn_login);
    waitFor(login::isFinishing);

    AppConfig config = AppConfig.getInstance();
    JsonObject account = account(DRIVER);
    assertEquals("1", config.getString("id", "-1"));
    assertTrue(config.getBoolean("is_login", false));
    assertEquals(account.get("token").getAsString(), config.getString("token", "-1"));
    assertEquals(account.get("alias").getAsString(), JPushInterface.getAlias());
    assertEquals("1", MyApplication.trace.getEntityName());
    assertEquals("登录成功", toast());
    assertEquals(36.6700, account.get("lat").getAsDouble(), 1e-9);
    assertEquals(117.0300, account.get("lng").getAsDouble(), 1e-9);
  }

  @Test
  public void emptyFieldsAndBadPhoneStopTheLoginBeforeAnyRequest() throws Exception {
    Activity login = open(LoginActivity.getCallIntent(app()));
    refused(login, R.id.btn_login, "手机号不能为空");
    type(login, R.id.et_account, DRIVER);
    refused(login, R.id.btn_login, "密码不能为空");
    type(login, R.id.et_pwd, "123456");
    // A ten-digit number and an eleven-digit number starting with 12 are both refused by the
    // format check.
    for (String phone : new String[] {"1380013800", "12800138000"}) {
      type(login, R.id.et_account, phone);
      refused(login, R.id.btn_login, "手机号码输入有误！");
    }
    assertFalse(login.isFinishing());
  }

  @Test
  public void wrongPasswordShowsTheRefusalAndStoresNothing() throws Exception {
    // Cleared first so that the null check at the end proves the failed login set no trace.
    MyApplication.trace = null;
    Activity login = open(LoginActivity.getCallIntent(app()));
    type(login, R.id.et_account, DRIVER);
    type(login, R.id.et_pwd, "654321");
    tap(login, R.id.btn_login);
    waitFor(() -> "密码错误".equals(toast()));

    assertFalse(login.isFinishing());
    assertEquals("-1", AppConfig.getInstance().getString("id", "-1"));
    assertEquals("-1", AppConfig.getInstance().getString("token", "-1"));
    assertFalse(AppConfig.getInstance().getBoolean("is_login", false));
    assertNull(MyApplication.trace);
  }
}
