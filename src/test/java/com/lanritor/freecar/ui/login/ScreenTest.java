package com.lanritor.freecar.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lanritor.freecar.AppTest;

import java.lang.reflect.Field;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Helpers of the login-area tests: screens opened from their callers' intents, typing, taps. */
abstract class ScreenTest extends AppTest {

  /** Opens the screen an intent names, as the host does. */
  @SuppressWarnings("unchecked")
  static <T extends Activity> T open(Intent intent) throws Exception {
    Class<T> screen = (Class<T>) Class.forName(intent.getComponent().getClassName());
    return Robolectric.buildActivity(screen, intent).setup().get();
  }

  /** Opens the screen that the activity started last. */
  static <T extends Activity> T follow(Activity from) throws Exception {
    return open(shadowOf(from).getNextStartedActivity());
  }

  static void type(Activity screen, int id, String text) {
    ((TextView) screen.findViewById(id)).setText(text);
  }

  /** A tap; the looper then runs, so the next tap isn't debounced. */
  static void tap(Activity screen, int id) {
    screen.findViewById(id).performClick();
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** A tap that a check must stop: its message shows and no request goes out. */
  static void refused(Activity screen, int id, String message) throws Exception {
    tap(screen, id);
    Thread.sleep(200);
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(message, ShadowToast.getTextOfLatestToast());
    assertNull("a request went out", ShadowDialog.getLatestDialog());
  }

  static String toast() {
    return ShadowToast.getTextOfLatestToast();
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
