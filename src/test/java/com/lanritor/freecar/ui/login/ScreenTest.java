package com.lanritor.freecar.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lanritor.freecar.AppTest;

import java.lang.reflect.Field;

import org.robolectric.shadows.ShadowDialog;

/** Helpers of the login-area tests: taps that checks stop, and the backend's accounts. */
abstract class ScreenTest extends AppTest {

  /** A tap that a check must stop: its message shows and no request goes out. */
  static void refused(Activity screen, int id, String message) throws Exception {
    tap(screen, id);
    Thread.sleep(200);
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(message, toast());
    assertNull("a request went out", ShadowDialog.getLatestDialog());
  }

  /** The backend's record of an account (read from the stand-in's state). */
  static JsonObject account(String phone) throws Exception {
    Field db = server.getClass().getDeclaredField("db");
    db.setAccessible(true);
    for (JsonElement user : ((JsonObject) db.get(server)).getAsJsonArray("users")) {
      if (user.getAsJsonObject().get("phone").getAsString().equals(phone)) {
        return user.getAsJsonObject();
      }
    }
    return null;
  }
}
