package com.lanritor.freecar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.lanritor.freecar.app.MyApplication;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class LauncherTest extends AppTest {

  /** What the host does: the launcher entry of the manifest opens, after MyApplication. */
  public static Activity launch() throws Exception {
    Context context = RuntimeEnvironment.getApplication();
    Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    @SuppressWarnings("unchecked")
    Class<? extends Activity> launcher =
        (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    return Robolectric.buildActivity(launcher, intent).setup().get();
  }

  @Test
  public void launcherScreenShowsMapTitleBarAndClosedDrawer() throws Exception {
    Activity main = launch();
    assertEquals(MyApplication.class, main.getApplication().getClass());
    assertNotNull(((MapView) main.findViewById(R.id.mapView)).getMap());
    assertEquals("拼滴司机", ((TextView) main.findViewById(R.id.tv_title)).getText().toString());
    assertEquals("找乘客", ((TextView) main.findViewById(R.id.tv_seek_passenger)).getText().toString());
    assertFalse(((DrawerLayout) main.findViewById(R.id.drawer_layout)).isDrawerOpen(Gravity.LEFT));
    assertEquals("登录", ((TextView) main.findViewById(R.id.tv_exit)).getText().toString());
  }
}
