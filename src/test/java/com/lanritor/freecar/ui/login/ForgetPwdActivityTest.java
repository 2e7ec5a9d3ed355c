/*
 * Tests the two-step password reset reached from login. Step one sends an SMS code and checks it,
 * and step two sets the new password and closes both steps, after which only the new password logs
 * in. Other cases check that the server's wrong-code message is shown and that each step's local
 * checks refuse bad input, in the order the refusals appear, before anything is sent.
 */
package com.lanritor.freecar.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.lanritor.freecar.R;

import org.junit.Test;

public class ForgetPwdActivityTest extends ScreenTest {

  private static Activity login() throws Exception {
    return open(LoginActivity.getCallIntent(app()));
  }

  private static void logInWith(Activity login, String pwd) {
    type(login, R.id.et_account, DRIVER);
    type(login, R.id.et_pwd, pwd);
    tap(login, R.id.btn_login);
  }

  @Test
  public void codeThenNewPasswordClosesBothStepsAndOnlyTheNewPasswordLogsIn() throws Exception {
    Activity login = login();
    Activity step1 = open(login, R.id.tv_forget_pwd, ForgetPwdActivity.class);
    type(step1, R.id.et_account, DRIVER);
    tap(step1, R.id.tv_get_checkcode);
    // The code request is asynchronous, and the server holds a code only once it has answered, so
    // the code is read after this wait.
    waitFor(() -> server.smsCode(DRIVER) != null);
    type(step1, R.id.et_checkcode, server.smsCode(DRIVER));
    tap(step1, R.id.btn_next);
    // peekNextStartedActivity, unlike getNextStartedActivity, leaves the intent in place for
    // follow to take.
    waitFor(() -> shadowOf(step1).peekNextStartedActivity() != null);

    Activity step2 = follow(step1, ForgetPwdNextActivity.class);
    type(step2, R.id.et_new_pwd, "654321");
    type(step2, R.id.et_repeat_pwd, "654321");
    tap(step2, R.id.btn_compleat);
    waitFor(step2::isFinishing);
    assertEquals("密码修改成功", toast());
    // Completing step two must also finish step one.
    assertTrue(step1.isFinishing());

    // The old password now gets the server's refusal and the login screen stays open.
    logInWith(login, "123456");
    waitFor(() -> "密码错误".equals(toast()));
    assertFalse(login.isFinishing());
    logInWith(login, "654321");
    waitFor(login::isFinishing);
  }

  @Test
  public void wrongCodeShowsTheServersInfoAndStays() throws Exception {
    Activity step1 = open(ForgetPwdActivity.getCallIntent(app()));
    type(step1, R.id.et_account, DRIVER);
    tap(step1, R.id.tv_get_checkcode);
    waitFor(() -> server.smsCode(DRIVER) != null);
    type(step1, R.id.et_checkcode, "0000");
    tap(step1, R.id.btn_next);
    waitFor(() -> "验证码错误".equals(toast()));
    assertNull(shadowOf(step1).getNextStartedActivity());
    assertFalse(step1.isFinishing());
  }

  @Test
  public void stepOneChecksCodeThenPhoneBeforeAnyRequest() throws Exception {
    Activity step1 = open(ForgetPwdActivity.getCallIntent(app()));
    refused(step1, R.id.tv_get_checkcode, "请输入手机号");
    refused(step1, R.id.btn_next, "请输入验证码");
    type(step1, R.id.et_checkcode, "1234");
    refused(step1, R.id.btn_next, "请输入手机号");
    type(step1, R.id.et_account, "16612345678");
    refused(step1, R.id.btn_next, "手机号码输入有误！");
    refused(step1, R.id.tv_get_checkcode, "手机号码输入有误！");
  }

  @Test
  public void stepTwoNeedsTwoEqualPasswordsBeforeAnyRequest() throws Exception {
    // Step two is opened directly, with the phone as its extra, so no code step is needed.
    Activity step2 = open(ForgetPwdNextActivity.getCallIntent(app(), DRIVER));
    refused(step2, R.id.btn_compleat, "请输入新密码");
    type(step2, R.id.et_new_pwd, "654321");
    refused(step2, R.id.btn_compleat, "请再次输入密码");
    type(step2, R.id.et_repeat_pwd, "654322");
    refused(step2, R.id.btn_compleat, "两次密码输入不一致");
  }
}
