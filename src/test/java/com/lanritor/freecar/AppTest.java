package com.lanritor.freecar;

import static org.robolectric.Shadows.shadowOf;

import android.app.Service;
import android.content.Intent;
import android.os.Looper;

import backend.BackendServer;

import butterknife.internal.DebouncingOnClickListener;

import com.bumptech.glide.Glide;
import com.lanritor.freecar.app.AppConfig;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Base of the app's tests: the app runs under Robolectric against the backend stand-in, which is
 * started once on a free port (the app reads its address from the "freecar.server" setting) and
 * put back to its seed state before each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

  /** The seeded driver (u_id 1): verified, with a balance, incomes and withdrawals. */
  protected static final String DRIVER = "13800138000";

  protected static BackendServer server;

  @Before
  public void startBackend() throws Exception {
    // ButterKnife takes one tap per turn of the main looper; a turn lost with the last test's
    // looper would leave the taps of this one off.
    Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
    enabled.setAccessible(true);
    enabled.setBoolean(null, true);
    if (server == null) {
      server = BackendServer.start(0);
      System.setProperty("freecar.server", "http://localhost:" + server.port() + "/");
    } else {
      server.reset();
    }
  }

  /**
   * Screens of one test stay registered on the default bus, and image loads of one test whose
   * replies were still queued on its main looper would never end: the next test starts with a new
   * bus and a new Glide.
   */
  @After
  public void dropSingletons() throws Exception {
    Field field = EventBus.class.getDeclaredField("defaultInstance");
    field.setAccessible(true);
    field.set(null, null);
    Method tearDown = Glide.class.getDeclaredMethod("tearDown");
    tearDown.setAccessible(true);
    tearDown.invoke(null);
  }

  /** Posts a form to the backend stand-in, as the app does, and returns the reply. */
  protected static JSONObject post(String path, String... keysAndValues) throws Exception {
    StringBuilder form = new StringBuilder();
    for (int i = 0; i < keysAndValues.length; i += 2) {
      form.append(i == 0 ? "" : "&").append(keysAndValues[i]).append('=')
          .append(URLEncoder.encode(keysAndValues[i + 1], "UTF-8"));
    }
    HttpURLConnection connection = (HttpURLConnection)
        new URL("http://localhost:" + server.port() + "/" + path).openConnection();
    connection.setDoOutput(true);
    try (OutputStream out = connection.getOutputStream()) {
      out.write(form.toString().getBytes(StandardCharsets.UTF_8));
    }
    try (InputStream in = connection.getInputStream()) {
      return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
    }
  }

  /** Logs the seeded driver in and keeps id, token and the login flag as LoginActivity does. */
  protected static void logIn(String phone) throws Exception {
    JSONObject data = post("CheckLogin", "phone", phone, "pwd", "123456").getJSONObject("data");
    AppConfig config = AppConfig.getInstance();
    config.putString("id", data.getString("u_id"));
    config.putBoolean("is_login", true);
    config.putString("token", data.getString("token"));
  }

  /** Robolectric only records startService; the host's part, creating the services, is done here. */
  @SuppressWarnings("unchecked")
  protected static void runStartedServices() throws Exception {
    Intent intent;
    while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
      Class<? extends Service> service =
          (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
      Robolectric.buildService(service, intent).create().startCommand(0, 1);
    }
  }

  /** Runs the main looper, where the network replies arrive, until the condition holds. */
  protected static void waitFor(BooleanSupplier condition) {
    long end = System.currentTimeMillis() + 10_000;
    while (!condition.getAsBoolean()) {
      if (System.currentTimeMillis() > end) {
        throw new AssertionError("condition not met in time");
      }
      shadowOf(Looper.getMainLooper()).idle();
      try {
        Thread.sleep(10);
      } catch (InterruptedException e) {
        throw new AssertionError(e);
      }
    }
    shadowOf(Looper.getMainLooper()).idle();
  }
}
