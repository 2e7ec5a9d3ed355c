/*
 * Tests registration opened from login. The code button starts a countdown and stays disabled
 * until it ends, and a correct SMS code creates the account and returns to login, where the new
 * account logs in. The form's local checks run in a fixed order before any request, and a wrong
 * code leaves no account on the server.
 */
package com.lanritor.freecar.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.TextView;

import com.lanritor.freecar.R;
import com.lanritor.freecar.app.AppConfig;

import java.time.Duration;

import org.junit.Test;

public class RegisterActivityTest extends ScreenTest {

  private static final String PHONE = "13912345678";

  private static Activity register() throws Exception {
    return open(RegisterActivity.getCallIntent(app()));
  }

  /** Fills the form as a driver who agrees and repeats the password. */
  private static void fill(Activity register, String code) {
    type(register, R.id.et_account, PHONE);
    type(register, R.id.et_pwd, "abc123");
    type(register, R.id.et_repeat_pwd, "abc123");
    type(register, R.id.et_checkcode, code);
    ((CheckBox) register.findViewById(R.id.cb_user_agreement)).setChecked(true);
  }

  @Test
  public void registerWithTheSmsCodeReturnsToLoginWhereTheNewAccountLogsIn() throws Exception {
    Activity login = open(LoginActivity.getCallIntent(app()));
    Activity register = open(login, R.id.tv_register, RegisterActivity.class);
    assertEquals("注册", text(register, R.id.tv_title));

    type(register, R.id.et_account, PHONE);
    tap(register, R.id.tv_get_checkcode);
    TextView label = register.findViewById(R.id.tv_get_checkcode);
    // Right after the tap the label counts down from about 60 seconds, and the pattern accepts 50
    // to 69 because some time may pass before the read.
    assertTrue(label.getText().toString().matches("[56]\\d秒后重新获取"));
    assertFalse(label.isEnabled());
    waitFor(() -> "验证码已发送".equals(toast()));
    // Advancing the main looper by 60 seconds runs the countdown to its end, after which the label
    // resets and is enabled again.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
    assertEquals("获取验证码", label.getText().toString());
    assertTrue(label.isEnabled());

    // The code is the one the server issued for PHONE after the request above.
    fill(register, server.smsCode(PHONE));
    tap(register, R.id.btn_next);
    waitFor(register::isFinishing);
    assertEquals("注册成功", toast());

    type(login, R.id.et_account, PHONE);
    type(login, R.id.et_pwd, "abc123");
    tap(login, R.id.btn_login);
    waitFor(login::isFinishing);
    // The stored login id must equal the u_id the server gave the new account, which shows the new
    // account is the one logged in.
    assertEquals(account(PHONE).get("u_id").getAsString(), AppConfig.getInstance().getString("id", "-1"));
  }

  @Test
  public void codeRequestNeedsAPhoneThatLoginAccepts() throws Exception {
    Activity register = register();
    refused(register, R.id.tv_get_checkcode, "请输入手机号");
    // 16x: eleven digits that the login refuses, so no account may be made with it
    type(register, R.id.et_account, "16612345678");
    refused(register, R.id.tv_get_checkcode, "手机号码输入有误！");
    // The refused request leaves the label unchanged with no countdown, and the server holds no
    // code for that number.
    assertEquals("获取验证码", text(register, R.id.tv_get_checkcode));
    assertNull(server.smsCode("16612345678"));
  }

  @Test
  public void formChecksRunInOrderBeforeAnyRequest() throws Exception {
    Activity register = register();
    // Each step breaks one field of an otherwise valid form to expose the next check. The order is
    // agreement box, phone, format, password, repeat, match, and code last.
    fill(register, "1234");
    ((CheckBox) register.findViewById(R.id.cb_user_agreement)).setChecked(false);
    refused(register, R.id.btn_next, "您需要同意拼滴用户协议");
    ((CheckBox) register.findViewById(R.id.cb_user_agreement)).setChecked(true);
    type(register, R.id.et_account, "");
    refused(register, R.id.btn_next, "请输入手机号");
    type(register, R.id.et_account, "16612345678");
    refused(register, R.id.btn_next, "手机号码输入有误！");
    type(register, R.id.et_account, PHONE);
    type(register, R.id.et_pwd, "");
    refused(register, R.id.btn_next, "请设置登录密码");
    type(register, R.id.et_pwd, "abc123");
    type(register, R.id.et_repeat_pwd, "");
    refused(register, R.id.btn_next, "请再次输入登录密码");
    type(register, R.id.et_repeat_pwd, "abc124");
    refused(register, R.id.btn_next, "两次密码输入不一致");
    type(register, R.id.et_repeat_pwd, "abc123");
    type(register, R.id.et_checkcode, "");
    refused(register, R.id.btn_next, "请输入验证码");
  }

  @Test
  public void wrongCodeShowsTheServersInfoAndStays() throws Exception {
    Activity register = register();
    type(register, R.id.et_account, PHONE);
    tap(register, R.id.tv_get_checkcode);
    waitFor(() -> server.smsCode(PHONE) != null);
    // fill types the same phone again, together with a code that differs from the one issued.
    fill(register, "0000");
    tap(register, R.id.btn_next);
    waitFor(() -> "验证码错误".equals(toast()));
    assertFalse(register.isFinishing());
    // account returns null because no server user has this phone.
    assertNull(account(PHONE));
  }
}
