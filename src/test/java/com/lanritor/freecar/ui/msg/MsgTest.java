/*
 * Tests the message list. It checks the first page of ten rows and one row's title, plain content
 * and time. It also checks paging by pulling up and down, and the detail screen that loads the
 * message's HTML into a WebView. Two more tests cover failures. A reload refused because the
 * session moved elsewhere must empty the list. A pull made while offline must stop its indicator
 * and leave the list able to load the next page once the backend answers again.
 */
package com.lanritor.freecar.ui.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import com.lanritor.freecar.R;
import com.lanritor.freecar.customview.pullview.AbPullToRefreshView;
import com.lanritor.freecar.ui.ScreenJobTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

public class MsgTest extends ScreenJobTest {

  @Test
  public void messagesArePagedAndARowShowsItsHtml() throws Exception {
    logIn(DRIVER);
    MsgActivity screen = open(launch(), R.id.layout_msg, MsgActivity.class);
    ListView list = screen.findViewById(R.id.lv_msg);
    // The backend holds twelve messages for this driver: the first page shows ten, a pull-up adds
    // two, and a pull-down reloads just the first ten.
    waitFor(() -> list.getAdapter().getCount() == 10);
    View second = row(list, 1);
    assertEquals("新司机首单奖励", text(second, R.id.tv_msg_title));
    assertEquals("完成认证的新司机完成首单可获得30元奖励，奖励将计入钱包余额。",
        text(second, R.id.tv_msg_content).trim());
    assertEquals("2024-05-28 09:00:00", text(second, R.id.tv_time));

    AbPullToRefreshView refresh = screen.findViewById(R.id.mRefreshView);
    pull(refresh, list, false);
    waitFor(() -> list.getAdapter().getCount() == 12);
    pull(refresh, list, true);
    waitFor(() -> list.getAdapter().getCount() == 10);

    // After the pull-down, position 1 holds the same message as the row read before the pulls, so
    // this opens that message's detail.
    list.performItemClick(second, 1, 1);
    MsgDetailActivity detail = follow(screen, MsgDetailActivity.class);
    assertEquals("消息详情", text(detail, R.id.tv_title));
    ShadowWebView web = shadowOf((WebView) detail.findViewById(R.id.webview));
    waitFor(() -> web.getLastLoadDataWithBaseURL() != null);
    // Only the end of the loaded data is compared, because the detail screen loads more than the
    // message's own markup, which comes last.
    assertTrue(web.getLastLoadDataWithBaseURL().data.endsWith(
        "<p>完成认证的新司机完成首单可获得<b>30元</b>奖励，奖励将计入钱包余额。</p>"));
  }

  @Test
  public void aRefusedReloadEmptiesTheList() throws Exception {
    logIn(DRIVER);
    MsgActivity screen = Robolectric.buildActivity(MsgActivity.class).setup().get();
    ListView list = screen.findViewById(R.id.lv_msg);
    waitFor(() -> list.getAdapter().getCount() == 10);
    post("CheckLogin", "phone", DRIVER, "pwd", "123456");
    // The pull-down reload is refused because the session moved, and the list must then show no
    // rows at all instead of the old ten.
    pull(screen.findViewById(R.id.mRefreshView), list, true);
    waitFor(() -> "在其他设备登录".equals(toast()));
    assertEquals(0, list.getAdapter().getCount());
  }

  @Test
  public void aFailedLoadLeavesTheListReadyForTheNextPull() throws Exception {
    logIn(DRIVER);
    ActivityController<MsgActivity> controller = Robolectric.buildActivity(MsgActivity.class).setup();
    MsgActivity screen = controller.get();
    ListView list = screen.findViewById(R.id.lv_msg);
    AbPullToRefreshView refresh = screen.findViewById(R.id.mRefreshView);
    waitFor(() -> list.getAdapter().getCount() == 10);
    // While offline the pull-up fails. A scroll position back at 0 shows that the refresh view
    // closed its indicator anyway.
    offline(() -> {
      pull(refresh, list, false);
      waitFor(() -> refresh.getScrollY() == 0);
    });
    logIn(DRIVER); // the restarted backend knows no session
    // Pausing and resuming lets the screen pick up the new login. The next pull-up must still add
    // the two missing rows, so the failed pull did not leave the list stuck.
    controller.pause().resume();
    pull(refresh, list, false);
    waitFor(() -> list.getAdapter().getCount() == 12);
  }
}
