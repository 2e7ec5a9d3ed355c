/*
 * Follows a logged-in driver from the launcher to the invite screen and waits for the QR image to
 * load through Glide. It then checks the title, text, link and image that the share button passes
 * to OnekeyShare, the success toast, and that the invitees button starts MyInviteActivity.
 */
package com.lanritor.freecar.ui.invite;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.lanritor.freecar.R;
import com.lanritor.freecar.ui.ScreenJobTest;
import com.lanritor.freecar.util.Constance;

import org.junit.Test;

public class InviteGiftTest extends ScreenJobTest {

  @Test
  public void inviteShowsTheQrCodeSharesCodeUrlAndImageAndOpensMyInvitees() throws Exception {
    logIn(DRIVER);
    InviteGiftActivity screen = open(launch(), R.id.layout_invite, InviteGiftActivity.class);
    ImageView qr = screen.findViewById(R.id.iv_ecode);
    // The QR code loads asynchronously, and a GlideDrawable in the view shows that the image
    // request has finished.
    waitFor(() -> qr.getDrawable() instanceof GlideDrawable);

    tap(screen, R.id.btn_my_share);
    OnekeyShare shared = OnekeyShare.getLastShown();
    assertEquals("邀请码:1", shared.getTitle());
    assertEquals("邀请码1", shared.getText());
    // The share link is built from the port the test server listens on.
    assertEquals("http://localhost:" + server.port() + "/share/1", shared.getUrl());
    assertEquals(Constance.SERVICE_IMG + "qr/1.png", shared.getImageUrl());
    waitFor(() -> "分享成功".equals(toast()));

    tap(screen, R.id.btn_my_invite);
    assertEquals(MyInviteActivity.class.getName(),
        shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
  }
}
