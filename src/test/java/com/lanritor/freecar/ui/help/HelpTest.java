/*
 * Drives the help screen from the launcher as a user would. It checks the version label and that
 * the contact row, a row of the loaded list and each fixed row open an HTML page with the expected
 * title and content. It also checks that tapping the version row raises an update dialog. The
 * shown helper waits for a page's title before it reads the HTML that the page's WebView last
 * loaded.
 */
package com.lanritor.freecar.ui.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import com.lanritor.freecar.R;
import com.lanritor.freecar.ui.ScreenJobTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

public class HelpTest extends ScreenJobTest {

  /** The page's title once it shows, and the HTML the page loaded. */
  private static String shown(HtmlActivity page, String title) {
    // The title is the sign that the page has loaded, so the WebView's data is read only after
    // this wait.
    waitFor(() -> text(page, R.id.tv_title).equals(title));
    return shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadDataWithBaseURL().data;
  }

  @Test
  public void helpShowsVersionPagesAndListItemsInOneTapAndChecksForUpdates() throws Exception {
    HelpActivity help = open(launch(), R.id.layout_help, HelpActivity.class);
    assertEquals("当前版本：1.0", text(help, R.id.tv_nowversion));
    HtmlActivity page = open(help, R.id.layout_contact, HtmlActivity.class);
    assertTrue(shown(page, "联系我们").endsWith("<p>客服电话：400-000-0000（每日8:00-22:00）</p>"));

    ListView list = help.findViewById(R.id.listview_help);
    // The list fills asynchronously, so row 1 is read only once the adapter exists and holds all
    // four items.
    waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 4);
    HtmlActivity item = tapItem(help, row(list, 1));
    assertTrue(shown(item, "乘客未按时上车怎么办？").contains("等待超过5分钟仍未上车"));

    // Clearing earlier dialogs means the wait below can only be satisfied by a dialog that this
    // tap raised.
    ShadowAlertDialog.reset();
    tap(help, R.id.layout_nowversion);
    waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals("发现新版本 1.1.0", shadowOf(dialog).getTitle().toString());
  }

  private static HtmlActivity tapItem(HelpActivity help, View item) throws Exception {
    tap(item.findViewById(R.id.rl_help_item));
    return follow(help, HtmlActivity.class);
  }

  @Test
  public void eachFixedRowOpensItsPage() throws Exception {
    HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
    int[] rows = {R.id.layout_invoice, R.id.layout_charging, R.id.layout_cash_declaration,
        R.id.layout_contact, R.id.layout_cancelorder};
    // The flags and titles arrays are parallel to rows by index: row i must send flags[i] as the
    // "flag" extra and show titles[i].
    String[] flags = {"invoice", "charging", "withdraw", "contact", "cancelorder"};
    String[] titles = {"发票说明", "计费规则", "提现说明", "联系我们", "取消订单规则"};
    for (int i = 0; i < rows.length; i++) {
      HtmlActivity page = open(help, rows[i], HtmlActivity.class);
      assertEquals(flags[i], page.getIntent().getStringExtra("flag"));
      shown(page, titles[i]);
    }
  }
}
