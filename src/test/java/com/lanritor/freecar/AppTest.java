package com.lanritor.freecar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.PopupWindow;
import android.widget.TextView;

import backend.BackendServer;

import butterknife.internal.DebouncingOnClickListener;

import com.bumptech.glide.Glide;
import com.lanritor.freecar.app.AppConfig;
import com.yanzhenjie.nohttp.rest.RequestQueue;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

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

  /** The controllers of the screens opened here, by screen, to move them through their lives. */
  protected static final Map<Activity, ActivityController<? extends Activity>> screens =
      new HashMap<>();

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
   * Every reply of the test's requests is handled before it ends: one handled after the next
   * test's backend reset would be refused with 1000 and send that test's driver to Login.
   * Screens of one test stay registered on the default bus, and image loads of one test whose
   * replies were still queued on its main looper would never end: the next test starts with a new
   * bus, a new Glide and none of the last test's screens.
   */
  @After
  public void dropSingletons() throws Exception {
    waitForReplies();
    Field field = EventBus.class.getDeclaredField("defaultInstance");
    field.setAccessible(true);
    field.set(null, null);
    Method tearDown = Glide.class.getDeclaredMethod("tearDown");
    tearDown.setAccessible(true);
    tearDown.invoke(null);
    screens.clear();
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

  /** The logged-in driver's token. */
  protected static String token() {
    return AppConfig.getInstance().getString("token", "");
  }

  /** The logged-in driver takes the order on the backend, as the search screen's button does. */
  protected static void take(String orderNumber) throws Exception {
    JSONObject reply = post("meetUser", "u_id", AppConfig.getInstance().getString("id", ""),
        "order_id", orderNumber, "car_seat", "5", "token", token());
    if (reply.getInt("code") != 200) {
      throw new AssertionError(reply.toString());
    }
  }

  /** The application the host made: MyApplication. */
  protected static Application app() {
    return RuntimeEnvironment.getApplication();
  }

  /** Robolectric only records startService; the host's part, creating the services, is done here. */
  @SuppressWarnings("unchecked")
  protected static void runStartedServices() throws Exception {
    Intent intent;
    while ((intent = shadowOf(app()).getNextStartedService()) != null) {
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

  /** Runs the main looper until the reply of every request sent so far has been handled. */
  protected static void waitForReplies() {
    waitFor(() -> RequestQueue.unfinishedSize() == 0);
  }

  /** Runs the steps while the backend is unreachable, then brings it back on the same port. */
  protected static void offline(Runnable steps) {
    int port = server.port();
    server.stop();
    try {
      steps.run();
    } finally {
      server = BackendServer.start(port);
    }
  }

  /** Lets the replies still on their way arrive. */
  protected static void settle() {
    long end = System.currentTimeMillis() + 500;
    waitFor(() -> System.currentTimeMillis() > end);
  }

  /** The device reports a position, as its GPS would, some seconds after the last one. */
  protected static void fix(double lat, double lng) {
    ShadowSystemClock.advanceBy(Duration.ofSeconds(10));
    Location location = new Location(LocationManager.GPS_PROVIDER);
    location.setLatitude(lat);
    location.setLongitude(lng);
    location.setTime(System.currentTimeMillis());
    location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
    shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE))
        .simulateLocation(location);
  }

  /**
   * The launcher entry of the manifest, opened after MyApplication as the host does, once the
   * replies to the requests of its start have been handled.
   */
  protected static <T extends Activity> T launch() throws Exception {
    T screen = open(app().getPackageManager().getLaunchIntentForPackage(app().getPackageName()));
    waitForReplies();
    return screen;
  }

  /** Opens the screen an intent names, as the host does. */
  @SuppressWarnings("unchecked")
  protected static <T extends Activity> T open(Intent intent) throws Exception {
    Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
    ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
    screens.put(screen.get(), screen);
    return screen.get();
  }

  /** Taps the view and opens the screen that the tap started, which must be of the given class. */
  protected static <T extends Activity> T open(Activity from, int id, Class<T> screen)
      throws Exception {
    tap(from, id);
    return follow(from, screen);
  }

  /**
   * Opens the screen that the activity started last, which must be of the given class, as the host
   * would: the one below, if still open, stops.
   */
  protected static <T extends Activity> T follow(Activity from, Class<T> screen) throws Exception {
    Intent intent = shadowOf(from).getNextStartedActivity();
    assertNotNull("no screen started", intent);
    assertEquals(screen.getName(), intent.getComponent().getClassName());
    if (screens.containsKey(from) && !from.isFinishing()) {
      screens.get(from).pause().stop();
    }
    return open(intent);
  }

  /** A tap; the main looper then runs, as ButterKnife takes one tap per turn of it. */
  protected static void tap(View view) {
    view.performClick();
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** A tap on the screen's view of the id. */
  protected static void tap(Activity screen, int id) {
    tap(screen.findViewById(id));
  }

  /** Typing: the text replaces the field's. */
  protected static void type(Activity screen, int id, String text) {
    ((TextView) screen.findViewById(id)).setText(text);
  }

  /** The text of the screen's view of the id. */
  protected static String text(Activity screen, int id) {
    return ((TextView) screen.findViewById(id)).getText().toString();
  }

  /** The text of the view of the id in the row (or other view). */
  protected static String text(View row, int id) {
    return ((TextView) row.findViewById(id)).getText().toString();
  }

  /** The row at the position as its list's adapter builds it. */
  protected static View row(AbsListView list, int position) {
    ListAdapter adapter = list.getAdapter();
    if (adapter instanceof HeaderViewListAdapter) {
      adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
    }
    return adapter.getView(position, null, list);
  }

  /**
   * A finger drawn over the pull view (an AbPullToRefreshView, say) down from the top of its list
   * (refresh) or up from its end (load more).
   */
  protected static void pull(View view, AbsListView list, boolean down) {
    list.setSelection(down ? 0 : list.getCount() - 1);
    waitFor(() -> !list.canScrollList(down ? -1 : 1));
    float fromY = down ? 100 : 700, toY = down ? 700 : 100;
    long t = SystemClock.uptimeMillis();
    view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, fromY, 0));
    for (int i = 1; i <= 10; i++) {
      view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, 50,
          fromY + (toY - fromY) * i / 10, 0));
    }
    view.dispatchTouchEvent(MotionEvent.obtain(t, t + 240, MotionEvent.ACTION_UP, 50, toY, 0));
  }

  /** The popup shown last. */
  protected static PopupWindow popup() {
    return shadowOf(app()).getLatestPopupWindow();
  }

  /** The text of the toast shown last. */
  protected static String toast() {
    return ShadowToast.getTextOfLatestToast();
  }
}
