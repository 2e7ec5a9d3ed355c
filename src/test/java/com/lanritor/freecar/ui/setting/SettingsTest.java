/*
 * Tests the settings area: the settings rows and the About page, account security with its
 * real-name and car verification states, changing the phone number, and changing the login
 * password. Drivers with different phones are seeded in different review states. accountSecurity
 * logs one of them in, walks from main through settings to account security, and waits until both
 * the phone and the state show. Each phone or password change is confirmed against the backend
 * with direct login calls, where code 200 means accepted and 201 refused.
 */
package com.lanritor.freecar.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.lanritor.freecar.AppTest;
import com.lanritor.freecar.R;
import com.lanritor.freecar.app.AppConfig;
import com.lanritor.freecar.ui.login.LoginActivity;
import com.lanritor.freecar.ui.main.MainActivity;
import com.lanritor.freecar.ui.setting.identifistate.CheckedActivity;
import com.lanritor.freecar.ui.setting.identifistate.CheckingActivity;
import com.lanritor.freecar.ui.setting.identifistate.Un2CheckedActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** Jobs 1-4: settings and About, account security, change phone, change login password. */
public class SettingsTest extends AppTest {

  // ---- helpers shared by this area's tests (VerificationTest, EditMsgTest)

  /** Taps the view and returns the screen it started. */
  static Intent started(Activity from, int id) {
    // Tapping and then reading the next started intent returns null when the tap started nothing,
    // so callers can also check that no screen opened.
    tap(from, id);
    return shadowOf(from).getNextStartedActivity();
  }

  /** Waits for the toast, e.g. the server's info. */
  public static void waitForToast(String toast) {
    // Polls until the latest toast equals the text, for toasts that appear only when a reply
    // arrives.
    waitFor(() -> toast.equals(toast()));
  }

  public static void clickFor(Activity activity, int id, String toast) {
    // The toast is read right after the tap without waiting. This suits only checks the screen
    // makes before sending a request.
    tap(activity, id);
    assertEquals(toast, toast());
  }

  /** Account security of the driver, once it shows his phone and his real-name state. */
  static AccountSecurityActivity accountSecurity(String phone, String state) throws Exception {
    logIn(phone);
    Activity setting = open(launch(), R.id.layout_setting, SettingActivity.class);
    AccountSecurityActivity security = open(setting, R.id.layout_account_security, AccountSecurityActivity.class);
    // Both the phone and the state line must show before returning, so callers always work on a
    // screen whose state reply has been applied.
    waitFor(() -> phone.equals(text(security, R.id.tv_phone))
        && state.equals(text(security, R.id.tv_iidentification)));
    return security;
  }

  // ---- job 1

  @Test
  public void settingRowsOpenAccountSecurityAndAboutShowsIntroduce() throws Exception {
    logIn(DRIVER);
    SettingActivity setting = open(launch(), R.id.layout_setting, SettingActivity.class);
    assertEquals("设置", text(setting, R.id.tv_title));
    assertEquals(AccountSecurityActivity.class.getName(),
        started(setting, R.id.layout_account_security).getComponent().getClassName());

    AboutActivity about = open(setting, R.id.layout_about_app, AboutActivity.class);
    WebView web = about.findViewById(R.id.webview);
    waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
    String html = shadowOf(web).getLastLoadDataWithBaseURL().data;
    // The About HTML is prefixed with a style that limits images to the view's width, ahead of the
    // introduction text.
    assertTrue(html.startsWith("<head><style>img{max-width:100% !important;}</style></head>"));
    assertTrue(html.contains("拼滴城际是面向城际出行的拼车平台"));
    tap(about, R.id.head_left);
    assertTrue(about.isFinishing());

    // A screen closed before its reply comes gets none, so nothing is shown on it. The backend
    // answers only once it is closed.
    AboutActivity closed;
    // Holding the server's lock keeps the backend from answering, so the About screen is opened
    // and fully destroyed before its request gets a reply.
    synchronized (server) {
      closed = open(setting, R.id.layout_about_app, AboutActivity.class);
      screens.get(closed).pause().stop().destroy();
    }
    // Leaving the block lets the pending reply go out. Waiting for all replies makes sure it was
    // delivered before checking that nothing was loaded.
    waitForReplies();
    assertNull(shadowOf((WebView) closed.findViewById(R.id.webview)).getLastLoadDataWithBaseURL());
  }

  // ---- job 2

  @Test
  public void accountSecurityShowsStatesOnEachResumeAndRowsFollowThem() throws Exception {
    // Phone 13800138003 is seeded with both its real-name and car verifications rejected, and each
    // state line shows the same rejected text.
    AccountSecurityActivity security = accountSecurity("13800138003", "认证未通过，重新认证");
    assertEquals("认证未通过，重新认证", text(security, R.id.tv_iidentification));
    assertEquals("认证未通过，重新认证", text(security, R.id.tv_car_identi));
    Intent rejected = started(security, R.id.layout_car_identi);
    assertEquals(Un2CheckedActivity.class.getName(), rejected.getComponent().getClassName());
    // The rejected-car screen receives car as its flag and the review's reason text, so it can
    // show why the photos were refused.
    assertEquals("car", rejected.getStringExtra("flag"));
    assertEquals("车辆照片不完整，请上传车头、车尾和侧面照片", rejected.getStringExtra("reason"));

    // Approving driver 4's name review on the server, then pausing and resuming, checks that the
    // screen reloads the states on every resume.
    server.review("4", "name", true, "");
    screens.get(security).pause().resume();
    waitFor(() -> "已认证".equals(text(security, R.id.tv_iidentification)));
    Intent checked = started(security, R.id.layout_identification);
    assertEquals(CheckedActivity.class.getName(), checked.getComponent().getClassName());
    assertEquals("name", checked.getStringExtra("flag"));
    // The checked screen receives the verified name and ID number from the states reply, not from
    // the driver's input.
    assertEquals("赵磊", checked.getStringExtra("name"));
    assertEquals("370104197901019999", checked.getStringExtra("cardNo"));

    assertEquals(ChangePhoneActivity.class.getName(),
        started(security, R.id.layout_change_phone).getComponent().getClassName());
    assertEquals(ForgetLoginPwdActivity.class.getName(),
        started(security, R.id.layout_set_pwd).getComponent().getClassName());
  }

  @Test
  public void pendingStatesOpenCheckingAndUnsubmittedOnesOpenTheEmptyForms() throws Exception {
    AccountSecurityActivity pending = accountSecurity("13800138002", "待审核");
    assertEquals("待审核", text(pending, R.id.tv_iidentification));
    assertEquals("待审核", text(pending, R.id.tv_car_identi));
    // A pending car verification must open the checking screen itself, which the class and title
    // checks confirm.
    Activity checking = open(pending, R.id.layout_car_identi, CheckingActivity.class);
    assertEquals(CheckingActivity.class, checking.getClass());
    assertEquals("审核中", text(checking, R.id.tv_title));

    AccountSecurityActivity none = accountSecurity("13800138001", "去认证");
    assertEquals("去认证", text(none, R.id.tv_iidentification));
    assertEquals("去认证", text(none, R.id.tv_car_identi));
    // Unsubmitted states open the empty forms with state 1. The default of 0 makes a missing extra
    // fail the check.
    Intent form = started(none, R.id.layout_identification);
    assertEquals(IdentificationActivity.class.getName(), form.getComponent().getClassName());
    assertEquals(1, form.getIntExtra("state", 0));
    form = started(none, R.id.layout_car_identi);
    assertEquals(CarIdentifyActivity.class.getName(), form.getComponent().getClassName());
    assertEquals(1, form.getIntExtra("state", 0));
  }

  @Test
  public void loginElsewhereShowsNoStatesAndSendsTheDriverToLogin() throws Exception {
    logIn(DRIVER);
    Activity setting = open(launch(), R.id.layout_setting, SettingActivity.class);
    // Logging in again outside the app moves the session before account security opens, so every
    // request the screen sends is refused.
    post("CheckLogin", "phone", DRIVER, "pwd", "123456");
    AccountSecurityActivity security = open(setting, R.id.layout_account_security, AccountSecurityActivity.class);
    // Both refusals send the driver on: the first opens Main with Login on top, the second Login.
    List<String> started = new ArrayList<>();
    // Each poll drains all started intents. They are inserted at the front, which restores start
    // order because the shadow hands back the newest first. The wait ends once three screens have
    // been started.
    waitFor(() -> {
      List<String> since = new ArrayList<>();
      for (Intent i; (i = shadowOf(security).getNextStartedActivity()) != null; ) {
        since.add(0, i.getComponent().getClassName());
      }
      started.addAll(since);
      return started.size() >= 3;
    });
    assertEquals(List.of(MainActivity.class.getName(), LoginActivity.class.getName(),
        LoginActivity.class.getName()), started);
    assertEquals("在其他设备登录", toast());
    assertEquals("去认证", text(security, R.id.tv_iidentification));
    assertEquals("去认证", text(security, R.id.tv_car_identi));
    // Reading with a default of true passes only if the flag was explicitly written as false by
    // the refusal.
    assertFalse(AppConfig.getInstance().getBoolean("is_login", true));
  }

  // ---- job 3

  @Test
  public void changePhoneLogsOutToLoginAndTheNewPhoneLogsIn() throws Exception {
    ChangePhoneActivity change =
        open(accountSecurity("13800138001", "去认证"), R.id.layout_change_phone, ChangePhoneActivity.class);
    assertEquals("修改手机号", text(change, R.id.tv_title));
    type(change, R.id.et_phone, "13800138001");
    tap(change, R.id.tv_get_checkcode);
    // The server records the code it sent for that phone, so a non-null code shows that the
    // request went out.
    waitFor(() -> server.smsCode("13800138001") != null);
    assertFalse(change.findViewById(R.id.tv_get_checkcode).isEnabled());
    // After sending, the code button is disabled and shows a seconds countdown, which keeps the
    // driver from asking again at once.
    assertTrue(text(change, R.id.tv_get_checkcode).matches("\\d+秒后重新获取"));

    type(change, R.id.et_checkcode, server.smsCode("13800138001"));
    type(change, R.id.et_new_phone, "13900139000");
    tap(change, R.id.btn_sure);
    waitForToast("手机号修改成功，请重新登录");
    // A successful change logs the driver out: is_login is false and the saved id is back at its
    // default of -1.
    assertFalse(AppConfig.getInstance().getBoolean("is_login", false));
    assertEquals("-1", AppConfig.getInstance().getString("id", "-1"));
    assertEquals(LoginActivity.class.getName(), shadowOf(change).getNextStartedActivity().getComponent().getClassName());
    assertTrue(change.isFinishing());
    // The old phone is refused and the new phone logs in with the same password, so the account
    // itself moved to the new number.
    assertEquals(201, post("CheckLogin", "phone", "13800138001", "pwd", "123456").getInt("code"));
    assertEquals(200, post("CheckLogin", "phone", "13900139000", "pwd", "123456").getInt("code"));
  }

  @Test
  public void changePhoneChecksItsFieldsInOrderAndAWrongCodeKeepsTheLogin() throws Exception {
    logIn(DRIVER);
    ChangePhoneActivity change = open(ChangePhoneActivity.getCallIntent(app()));
    // With every field empty, submit asks first for the old phone, and the code button has its own
    // empty-phone check.
    clickFor(change, R.id.btn_sure, "请输入旧手机号");
    clickFor(change, R.id.tv_get_checkcode, "请输入手机号");
    // Ten digits is one short of a phone number and is refused as malformed; the new phone
    // starting with 12 is refused the same way below.
    type(change, R.id.et_phone, "1380013800");
    clickFor(change, R.id.btn_sure, "手机号码输入有误！");
    type(change, R.id.et_phone, DRIVER);
    clickFor(change, R.id.btn_sure, "请输入验证码");
    type(change, R.id.et_checkcode, "0000");
    clickFor(change, R.id.btn_sure, "请输入新手机号");
    type(change, R.id.et_new_phone, "12900139000");
    clickFor(change, R.id.btn_sure, "手机号码输入有误！");

    type(change, R.id.et_new_phone, "13900139000");
    tap(change, R.id.btn_sure);
    // A wrong code is refused by the server: no screen starts, the login flag stays true and the
    // old phone still logs in.
    waitForToast("验证码错误");
    assertNull(shadowOf(change).getNextStartedActivity());
    assertTrue(AppConfig.getInstance().getBoolean("is_login", false));
    assertEquals(200, post("CheckLogin", "phone", DRIVER, "pwd", "123456").getInt("code"));
  }

  // ---- job 4

  @Test
  public void changeLoginPasswordWithTheCodeAndTheNewPasswordLogsIn() throws Exception {
    ForgetLoginPwdActivity pwd = open(accountSecurity(DRIVER, "已认证"), R.id.layout_set_pwd, ForgetLoginPwdActivity.class);
    assertEquals("修改登录密码", text(pwd, R.id.tv_title));
    type(pwd, R.id.et_phone, DRIVER);
    tap(pwd, R.id.tv_get_checkcode);
    // This form confirms the sent code with a toast, which the test waits on before reading the
    // code from the server.
    waitForToast("验证码已发送");
    type(pwd, R.id.et_checkcode, server.smsCode(DRIVER));
    type(pwd, R.id.et_pwd, "654321");
    type(pwd, R.id.et_repeat_pwd, "654321");
    tap(pwd, R.id.btn_sure);
    waitForToast("密码修改成功");
    assertTrue(pwd.isFinishing());
    // The new password is accepted and the old one now gets 201, so the change took effect on the
    // server.
    assertEquals(200, post("CheckLogin", "phone", DRIVER, "pwd", "654321").getInt("code"));
    assertEquals(201, post("CheckLogin", "phone", DRIVER, "pwd", "123456").getInt("code"));
  }

  @Test
  public void changeLoginPasswordChecksItsFieldsAndAWrongCodeKeepsTheOldPassword() throws Exception {
    logIn(DRIVER);
    ForgetLoginPwdActivity pwd = open(ForgetLoginPwdActivity.getCallIntent(app()));
    // The checks come in a fixed order: phone for the code button, then code, password, repeat,
    // and finally a mismatch between the two passwords.
    clickFor(pwd, R.id.tv_get_checkcode, "请输入手机号");
    type(pwd, R.id.et_phone, DRIVER);
    clickFor(pwd, R.id.btn_sure, "请输入验证码");
    type(pwd, R.id.et_checkcode, "0000");
    clickFor(pwd, R.id.btn_sure, "请输入密码");
    type(pwd, R.id.et_pwd, "654321");
    clickFor(pwd, R.id.btn_sure, "请再次输入密码");
    type(pwd, R.id.et_repeat_pwd, "654320");
    clickFor(pwd, R.id.btn_sure, "两次密码输入不一致");

    type(pwd, R.id.et_repeat_pwd, "654321");
    tap(pwd, R.id.btn_sure);
    // A wrong code keeps the screen open and the old password valid, so nothing changed on the
    // server.
    waitForToast("验证码错误");
    assertFalse(pwd.isFinishing());
    assertEquals(200, post("CheckLogin", "phone", DRIVER, "pwd", "123456").getInt("code"));
  }
}
