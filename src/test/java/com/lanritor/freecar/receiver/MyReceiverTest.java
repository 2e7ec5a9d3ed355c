package com.lanritor.freecar.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.iflytek.cloud.SpeechSynthesizer;
import com.lanritor.freecar.AppTest;
import com.lanritor.freecar.R;
import com.lanritor.freecar.app.AppConfig;
import com.lanritor.freecar.ui.login.LoginActivity;
import com.lanritor.freecar.ui.main.InServiceActivity;
import com.lanritor.freecar.ui.main.MainActivity;

import cn.jpush.android.api.JPushInterface;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

public class MyReceiverTest extends AppTest {

  /** What the screens hear on the default EventBus. */
  public static class Heard {
    final List<String> events = new ArrayList<>();

    @Subscribe
    public void on(String event) {
      events.add(event);
    }
  }

  private final Heard heard = new Heard();
  /**
   * Counts the broadcasts sent in one test, from 1 upward, so each notification gets its own id;
   * the trip test compares it with the started screen's extra.
   */
  private int notificationId;

  @Before
  public void listen() {
    EventBus.getDefault().register(heard);
  }

  /** The driver logs in on the login screen, which binds this device's push alias. */
  private void logInHere() {
    LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    type(login, R.id.et_account, DRIVER);
    type(login, R.id.et_pwd, "123456");
    tap(login, R.id.btn_login);
    // The login screen finishes only after the login reply is handled, so this wait covers the
    // network round trip.
    waitFor(login::isFinishing);
  }

  /**
   * The push service's part: each push the backend sent to the alias this device bound arrives as
   * JPush's notification broadcast. Returns the broadcasts.
   */
  private List<Intent> deliverPushes() throws Exception {
    List<Intent> sent = new ArrayList<>();
    for (Map<String, String> push : server.takePushes()) {
      // Pushes to other aliases are skipped, so a push meant for a driver not bound on this device
      // never arrives here.
      if (push.get("alias").equals(JPushInterface.getAlias())) {
        JSONObject extra = new JSONObject();
        // putOpt skips a null value, so a push that lacks one of these keys leaves it out of the
        // extras.
        for (String key : new String[] {"jpush_type", "order_id", "order_number"}) {
          extra.putOpt(key, push.get(key));
        }
        Intent intent = new Intent(JPushInterface.ACTION_NOTIFICATION_RECEIVED)
            .addCategory(app().getPackageName()).setPackage(app().getPackageName())
            .putExtra(JPushInterface.EXTRA_ALERT, push.get("alert"))
            .putExtra(JPushInterface.EXTRA_EXTRA, extra.toString())
            .putExtra(JPushInterface.EXTRA_NOTIFICATION_ID, ++notificationId);
        app().sendBroadcast(intent);
        sent.add(intent);
      }
    }
    // A condition that already holds still idles the main looper once, which runs the receivers
    // for the broadcasts just sent.
    waitFor(() -> true);
    return sent;
  }

  private Intent started() {
    // Each call takes one entry off the app's queue of started screens and returns null once the
    // queue is empty.
    return shadowOf(app()).getNextStartedActivity();
  }

  @Test
  public void boardedPassengerPushSpeaksAndOpensTheTrip() throws Exception {
    logInHere();
    take("PD2024000101");
    server.board("PD2024000101");
    assertEquals(1, deliverPushes().size());

    assertEquals("乘客已经上车，准备出发", SpeechSynthesizer.getLastSpokenText());
    Intent trip = started();
    assertEquals(InServiceActivity.class.getName(), trip.getComponent().getClassName());
    assertEquals("101", trip.getStringExtra("orderId"));
    assertEquals("PD2024000101", trip.getStringExtra("orderNum"));
    assertEquals(notificationId, trip.getIntExtra("NOTIFICATIONID", 0));
    assertEquals("5", trip.getStringExtra("JPUSH_TYPE"));
    assertEquals(List.of("finish"), heard.events);
  }

  @Test
  public void cancelledPassengerPushSpeaksAndEndsThePickUp() throws Exception {
    logInHere();
    take("PD2024000102");
    server.passengerCancel("PD2024000102");
    assertEquals(1, deliverPushes().size());

    assertEquals("乘客取消订单", SpeechSynthesizer.getLastSpokenText());
    assertEquals(List.of("finish_pick"), heard.events);
    assertNull(started());
  }

  @Test
  public void loginElsewherePushLogsTheDriverOut() throws Exception {
    logInHere();
    // Drains what the login started, so the screens checked below come only from the push.
    while (started() != null) {
      // the screens opened so far
    }
    post("CheckLogin", "phone", DRIVER, "pwd", "123456"); // another device
    assertEquals(1, deliverPushes().size());

    assertEquals("在其他设备登录", toast());
    assertEquals("-1", AppConfig.getInstance().getString("id", "-1"));
    assertFalse(AppConfig.getInstance().getBoolean("is_login", true));
    // The alias is emptied, so later pushes to this driver no longer match this device in
    // deliverPushes.
    assertEquals("", JPushInterface.getAlias());
    // the last screen opened comes first: the login over the map
    assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());
    assertEquals(MainActivity.class.getName(), started().getComponent().getClassName());
  }

  @Test
  public void tappedNotificationOpensTheTripOrTheMap() throws Exception {
    logInHere();
    take("PD2024000101");
    take("PD2024000102");
    server.board("PD2024000101");
    server.passengerCancel("PD2024000102");
    List<Intent> notifications = deliverPushes();
    // The arrivals' screens and events are drained so that only the effects of the taps are
    // checked below.
    while (started() != null) {
      // what the arrivals opened
    }
    heard.events.clear();

    for (Intent notification : notifications) {
      // Each delivered intent is reused with only its action changed, so the tap carries the same
      // extras and notification id.
      app().sendBroadcast(notification.setAction(JPushInterface.ACTION_NOTIFICATION_OPENED));
    }
    waitFor(() -> true);
    // The queue yields the latest start first: the map comes from the second, cancelled order's
    // notification, and the trip from the first, boarded one.
    assertEquals(MainActivity.class.getName(), started().getComponent().getClassName());
    Intent trip = started();
    assertEquals(InServiceActivity.class.getName(), trip.getComponent().getClassName());
    assertEquals("PD2024000101", trip.getStringExtra("orderNum"));
    assertEquals(List.of("finish"), heard.events);
  }
}
