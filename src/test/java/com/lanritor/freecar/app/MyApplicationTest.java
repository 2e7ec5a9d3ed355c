/*
 * Checks that the application object registers itself as the process-wide instance and sets up the
 * network client and image loader. It also checks that settings written through AppConfig outlive
 * a second application object started over the same base context, until they are cleared.
 */
package com.lanritor.freecar.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {

  @Test
  public void startSetsUpTheProcessAndKeepsSettingsAcrossARestart() {
    MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
    assertSame(app, MyApplication.getInstance());
    assertNotNull(MyApplication.client);
    assertTrue(ImageLoader.getInstance().isInited());

    AppConfig.getInstance().putString(MyApplication.KEY_ID, "7");
    AppConfig.getInstance().putBoolean(MyApplication.KEY_lOGIN_STATE, true);

    // A new process: another application object over the same storage.
    MyApplication restarted = new MyApplication();
    // Reflection hands the new object the first one's context, and with it the same stored
    // settings. This happens before onCreate, in the order the system uses.
    ReflectionHelpers.callInstanceMethod(restarted, "attachBaseContext",
        ClassParameter.from(Context.class, app.getBaseContext()));
    restarted.onCreate();
    assertSame(restarted, MyApplication.getInstance());
    assertEquals("7", AppConfig.getInstance().getString(MyApplication.KEY_ID, "-1"));
    assertTrue(AppConfig.getInstance().getBoolean(MyApplication.KEY_lOGIN_STATE, false));

    AppConfig.getInstance().clear();
    // After clear, the id reads back as the default passed in.
    assertEquals("-1", AppConfig.getInstance().getString(MyApplication.KEY_ID, "-1"));
  }
}
