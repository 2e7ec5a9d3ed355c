/*
 * Checks the driver's invitee list: the names and head images of the three seeded invitees, and a
 * row opening its first-order detail. It also checks a reload that fails while offline and is
 * followed by a good one, paging on pull-up, and row reuse for an invitee without a head image.
 * Each invitee call adds one row to driver 1's list, which is how the expected counts of 4 and 11
 * arise.
 */
package com.lanritor.freecar.ui.invite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;

import com.baidu.mapapi.map.MapView;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.lanritor.freecar.R;
import com.lanritor.freecar.bean.MyInviteBean;
import com.lanritor.freecar.customview.pullview.AbPullToRefreshView;
import com.lanritor.freecar.ui.ScreenJobTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class MyInviteTest extends ScreenJobTest {

  /** A driver registers with the seeded driver's invite code. */
  private static void invitee(String phone) throws Exception {
    post("ZhcYzm", "phone", phone, "product", "注册");
    // server.smsCode returns the code that the request above issued for this phone, and
    // registration needs that code.
    post("DriverRegist", "phone", phone, "pwd", "1", "pwd2", "1", "u_id", "1", "code", server.smsCode(phone));
  }

  @Test
  public void myInviteesShowHeadAndNameAndARowOpensItsDetail() throws Exception {
    logIn(DRIVER);
    InviteGiftActivity gift = open(launch(), R.id.layout_invite, InviteGiftActivity.class);
    MyInviteActivity screen = open(gift, R.id.btn_my_invite, MyInviteActivity.class);
    ListView list = screen.findViewById(R.id.lv_invite);
    waitFor(() -> list.getAdapter().getCount() == 3);
    String[] names = {"李师傅", "王师傅", "赵师傅"};
    for (int i = 0; i < names.length; i++) {
      assertEquals(names[i], text(row(list, i), R.id.tv_name));
    }
    View second = row(list, 1);
    ImageView head = second.findViewById(R.id.iv_head);
    waitFor(() -> head.getDrawable() instanceof GlideDrawable);

    // Position 1 selects the second invitee, and the detail screen carries that invitee's bean in
    // its "data" extra.
    list.performItemClick(second, 1, 1);
    InviteDetailsActivity detail = follow(screen, InviteDetailsActivity.class);
    MyInviteBean.DataBean data = (MyInviteBean.DataBean) detail.getIntent().getSerializableExtra("data");
    assertEquals("王师傅", data.getName());
    assertEquals("首单详情", text(detail, R.id.tv_title));
    // The detail for this invitee shows two map overlays and a rating of four stars.
    assertEquals(2, ((MapView) detail.findViewById(R.id.mapView)).getMap().getOverlays().size());
    assertEquals(4f, ((RatingBar) detail.findViewById(R.id.ratingBar)).getRating(), 0f);
  }

  @Test
  public void aFailedReloadLeavesTheListReadyForTheNextPull() throws Exception {
    logIn(DRIVER);
    ActivityController<MyInviteActivity> controller = Robolectric.buildActivity(MyInviteActivity.class).setup();
    MyInviteActivity screen = controller.get();
    ListView list = screen.findViewById(R.id.lv_invite);
    AbPullToRefreshView refresh = screen.findViewById(R.id.mRefreshView);
    waitFor(() -> list.getAdapter().getCount() == 3);
    // While offline the pull-down reload fails. Waiting for scrollY 0 checks that the header is
    // retracted anyway, so the view is not left in the refreshing state.
    offline(() -> {
      pull(refresh, list, true);
      waitFor(() -> refresh.getScrollY() == 0);
    });
    logIn(DRIVER); // the restarted backend knows no session
    // After the new login the screen is paused and resumed, and the next pull must then succeed
    // and show the invitee added in between, 3 + 1 = 4 rows.
    controller.pause().resume();
    invitee("13800138009");
    pull(refresh, list, true);
    waitFor(() -> list.getAdapter().getCount() == 4);
  }

  @Test
  public void thePullUpAddsTheNextPageBelowTheFirst() throws Exception {
    // Eight more invitees give driver 1 eleven in all. The first page shows 10 rows, so the
    // pull-up must append the one left over, 10 + 1 = 11.
    for (int i = 0; i < 8; i++) {
      invitee("1380013802" + i);
    }
    logIn(DRIVER);
    MyInviteActivity screen = Robolectric.buildActivity(MyInviteActivity.class).setup().get();
    ListView list = screen.findViewById(R.id.lv_invite);
    waitFor(() -> list.getAdapter().getCount() == 10);
    pull(screen.findViewById(R.id.mRefreshView), list, false);
    waitFor(() -> list.getAdapter().getCount() == 11);
  }

  @Test
  public void aReusedRowOfAnInviteeWithoutHeadShowsTheDefaultHeadAndTheDetailOpensAlone()
      throws Exception {
    logIn(DRIVER);
    invitee("13800138009");
    // The seeded three plus the one added here make four rows, and row 3 is the new invitee, who
    // has no head image.
    ListView list = open(MyInviteActivity.getCallIntnet(app())).findViewById(R.id.lv_invite);
    waitFor(() -> list.getAdapter().getCount() == 4);
    View reused = row(list, 0);
    ImageView head = reused.findViewById(R.id.iv_head);
    waitFor(() -> head.getDrawable() instanceof GlideDrawable);
    // Passing row 0's view as convertView rebinds it to row 3. After settle, the Glide image must
    // be gone, so a reused row does not keep the previous invitee's head.
    list.getAdapter().getView(3, reused, list);
    settle();
    assertFalse(head.getDrawable() instanceof GlideDrawable);

    // With both extras null, the detail screen must still open and show its title.
    InviteDetailsActivity detail = open(InviteDetailsActivity.getCallIntent(app(), null, null));
    assertEquals("首单详情", text(detail, R.id.tv_title));
  }
}
