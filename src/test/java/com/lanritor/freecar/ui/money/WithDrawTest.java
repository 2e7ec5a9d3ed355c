/*
 * Tests the withdrawal form. On opening, it shows the withdrawable amount from the backend and
 * pre-fills payee name, account and bank from the driver's last withdrawal. The bank can be
 * changed through a popup list. Submitting checks the fields on the device before the server
 * checks the amount limits. The helpers support this flow: balance reads the stored balance record
 * straight from the backend, openedWithLimits builds the screen directly and waits until both
 * asynchronous fills have landed, and submitExpecting taps submit and waits for one toast.
 */
package com.lanritor.freecar.ui.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.lanritor.freecar.R;
import com.lanritor.freecar.ui.ScreenJobTest;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class WithDrawTest extends ScreenJobTest {

  /**
   * Asks the backend for user 1's balance record with the current token, so the checks see what
   * the server stored rather than what a screen shows.
   */
  private static JSONObject balance() throws Exception {
    return post("balance", "u_id", "1", "token", token()).getJSONObject("data");
  }

  private static WithDrawActivity openedWithLimits() {
    WithDrawActivity screen = Robolectric.buildActivity(WithDrawActivity.class).setup().get();
    // Both the amount text and the payee name come from replies, so this waits for both before
    // handing the screen to a test that will type into it.
    waitFor(() -> !text(screen, R.id.tv_can_money).isEmpty() && !text(screen, R.id.et_name).isEmpty());
    return screen;
  }

  private static void submitExpecting(WithDrawActivity screen, String toast) {
    // Clearing earlier toasts first means the wait can only end on a toast raised by this tap,
    // even when the expected text equals the previous toast.
    ShadowToast.reset();
    tap(screen, R.id.btn_sure);
    waitFor(() -> toast.equals(toast()));
  }

  @Test
  public void withdrawShowsLimitsAndLastPayeePicksABankAndLowersTheBalance() throws Exception {
    logIn(DRIVER);
    WalletActivity wallet = open(launch(), R.id.layout_wallet, WalletActivity.class);
    BalanceActivity balance = open(wallet, R.id.layout_balance, BalanceActivity.class);
    WithDrawActivity screen = open(balance, R.id.btn_withdraw, WithDrawActivity.class);
    waitFor(() -> !text(screen, R.id.tv_can_money).isEmpty() && !text(screen, R.id.et_name).isEmpty());
    assertEquals("1280.50元", text(screen, R.id.tv_can_money));
    assertEquals("1280.50元", text(screen, R.id.tv_min));
    assertEquals("单笔最低提现10元", text(screen, R.id.tv_star));
    assertEquals("张建国", text(screen, R.id.et_name));
    assertEquals("6222020200112233445", text(screen, R.id.et_account));
    assertEquals("工商银行", text(screen, R.id.et_bank));

    tap(screen, R.id.with_draw_bank);
    PopupWindow popup = popup();
    assertTrue(popup.isShowing());
    ListView banks = popup.getContentView().findViewById(R.id.pop_lv);
    assertEquals(4, banks.getAdapter().getCount());
    // Before any pick, the first of the four bank rows shows its check mark.
    assertEquals(View.VISIBLE, row(banks, 0).findViewById(R.id.iv_lv_check).getVisibility());
    // performItemClick at position 2 acts as the driver's tap. The bank field takes that row's
    // name, and the popup must close.
    banks.performItemClick(row(banks, 2), 2, 2);
    assertEquals("建设银行", text(screen, R.id.et_bank));
    assertFalse(popup.isShowing());

    tap(screen, R.id.head_right);
    assertEquals(WithDrawListActivity.class.getName(),
        shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

    // Submitting 100 should leave 1280.50 − 100 = 1180.50 on the server and record the picked bank
    // as the last payee bank.
    type(screen, R.id.et_draw_num, "100");
    submitExpecting(screen, "提现申请已提交");
    assertTrue(screen.isFinishing());
    assertEquals("1180.50", balance().getString("money"));
    assertEquals("建设银行", balance().getJSONObject("lastDrawMoney").getString("bankname"));
  }

  @Test
  public void amountFieldAdmitsWholeYuanUpToItsMaximum() throws Exception {
    logIn(DRIVER);
    EditText amount = openedWithLimits().findViewById(R.id.et_draw_num);
    // TYPE_CLASS_NUMBER without the decimal flag admits digits only, as the message says.
    assertEquals("digits only, with no decimal point", InputType.TYPE_CLASS_NUMBER, amount.getInputType());
    // Appending one character at a time runs each one through the field's filters, as typing does.
    // The dot is dropped, so 1, 2, . and 5 leave 125.
    for (String typed : new String[] {"1", "2", ".", "5"}) {
      amount.append(typed);
    }
    assertEquals("125", amount.getText().toString());
    // Zero is cleared, and so is 1000000001, one above 1000000000, which is the largest amount the
    // field keeps.
    amount.setText("0");
    assertEquals("", amount.getText().toString());
    amount.setText("1000000001");
    assertEquals("", amount.getText().toString());
    amount.setText("1000000000");
    assertEquals("1000000000", amount.getText().toString());
  }

  @Test
  public void emptyFieldsStopInOrderAndTheServerRefusesAmountsOutOfBounds() throws Exception {
    logIn(DRIVER);
    WithDrawActivity screen = openedWithLimits();
    int[] fields = {R.id.et_draw_num, R.id.et_name, R.id.et_account, R.id.et_bank};
    String[] values = {"1000000000", "张建国", "6222020200112233445", "工商银行"};
    String[] toasts = {"请输入提现金额", "请输入开户人姓名", "请输入银行卡号", "请输入开户银行名称"};
    // Every field is cleared first to undo the pre-fill, so each empty-field message can be
    // reached.
    for (int field : fields) {
      type(screen, field, "");
    }
    // Each submit must stop on the first empty field, in the order amount, name, account, bank.
    // Filling that field moves the next submit on to the next message.
    for (int i = 0; i < fields.length; i++) {
      submitExpecting(screen, toasts[i]);
      type(screen, fields[i], values[i]);
    }
    // With every field filled, 1000000000 passes the device checks but exceeds the 1280.50
    // balance, so the server refuses it. Then 5 falls below the minimum of 10.
    submitExpecting(screen, "提现金额不能超过可提现余额");
    type(screen, R.id.et_draw_num, "5");
    submitExpecting(screen, "单笔提现不能少于10元");
    assertFalse(screen.isFinishing());
    // Neither refused submit finished the screen or changed the stored balance of 1280.50.
    assertEquals("1280.50", balance().getString("money"));
  }

  @Test
  public void aFirstWithdrawalOpensWithEmptyPayeeFields() throws Exception {
    // This phone belongs to a driver whose balance is zero and who has no earlier withdrawal to
    // copy payee details from.
    logIn("13800138001");
    WithDrawActivity screen = Robolectric.buildActivity(WithDrawActivity.class).setup().get();
    // Only the amount is waited on, because the payee fields stay empty and give no sign that the
    // reply arrived.
    waitFor(() -> !text(screen, R.id.tv_can_money).isEmpty());
    assertEquals("0.00元", text(screen, R.id.tv_can_money));
    assertEquals("", text(screen, R.id.et_name));
    assertEquals("", text(screen, R.id.et_account));
    assertEquals("", text(screen, R.id.et_bank));
  }
}
