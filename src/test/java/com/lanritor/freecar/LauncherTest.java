/*
 * Checks the screen a fresh start opens with nobody logged in: it runs under the app's own
 * application class, its map exists, and the title, seek button, closed drawer and login label are
 * shown.
 */
package com.lanritor.freecar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;

import com.baidu.mapapi.map.MapView;
import com.lanritor.freecar.app.MyApplication;

import org.junit.Test;

public class LauncherTest extends AppTest {

  @Test
  public void launcherScreenShowsMapTitleBarAndClosedDrawer() throws Exception {
    // launch handles the replies to the start's requests first, so texts filled in from those
    // replies are already set.
    Activity main = launch();
    assertEquals(MyApplication.class, main.getApplication().getClass());
    assertNotNull(((MapView) main.findViewById(R.id.mapView)).getMap());
    assertEquals("拼滴司机", text(main, R.id.tv_title));
    assertEquals("找乘客", text(main, R.id.tv_seek_passenger));
    assertFalse(((DrawerLayout) main.findViewById(R.id.drawer_layout)).isDrawerOpen(Gravity.LEFT));
    assertEquals("登录", text(main, R.id.tv_exit));
  }
}
