/*
 * Checks the update check. At launch, the main screen offers the backend's newer version in a
 * dialog whose positive button opens the download URL. A manual check from the help screen, with a
 * high enough installed version, shows only a toast.
 */
package com.lanritor.freecar.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.lanritor.freecar.AppTest;
import com.lanritor.freecar.R;
import com.lanritor.freecar.ui.help.HelpActivity;
import com.lanritor.freecar.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

public class UpdateManagerTest extends AppTest {

  @Test
  public void startOffersTheNewerVersionForDownload() {
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    // The check runs after launch, so the dialog appears later.
    waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
    AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals("发现新版本 1.1.0", shadowOf(offer).getTitle().toString());
    assertEquals("1. 优化接单流程\n2. 修复已知问题", shadowOf(offer).getMessage().toString());

    tap(offer.getButton(DialogInterface.BUTTON_POSITIVE));
    Intent download = shadowOf(main).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, download.getAction());
    assertEquals("http://localhost:" + server.port() + "/download/freecar-1.1.0.apk",
        download.getDataString());
  }

  @Test
  public void manualCheckFromHelpSaysWhenTheInstalledVersionIsTheNewest() {
    // The installed version code is raised to 2, which the check must treat as current. So the
    // help screen shows a toast and no dialog.
    shadowOf(app().getPackageManager()).getInternalMutablePackageInfo(app().getPackageName())
        .setLongVersionCode(2);
    HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
    help.findViewById(R.id.layout_nowversion).performClick();
    waitFor(() -> "已经是最新版本".equals(toast()));
    assertNull(ShadowAlertDialog.getLatestAlertDialog());
  }
}
