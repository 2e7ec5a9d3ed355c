package com.lanritor.freecar.ui.main;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.model.LatLng;
import com.lanritor.freecar.AppTest;
import com.lanritor.freecar.R;
import com.lanritor.freecar.app.AppConfig;
import com.lanritor.freecar.util.Constants;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;

/** Helpers of the order-flow tests: the driver on the road, screens opened as their callers open them. */
public abstract class TripTest extends AppTest {

  /** 泉城广场, where the seeded driver stands; most waiting orders start near it. */
  protected static final double LAT = 36.6612, LNG = 117.0230;

  /** A test that ends between a click and the main looper's next turn leaves ButterKnife's clicks off. */
  @Before
  public void enableClicks() throws Exception {
    Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
    enabled.setAccessible(true);
    enabled.set(null, true);
    screens.clear();
  }

  /** The launcher screen, opened as the host opens it, with its location service running. */
  protected static Activity launchAt(double lat, double lng) throws Exception {
    Context context = RuntimeEnvironment.getApplication();
    Constants.currentLat = 0;
    Constants.currentAddress = " ";
    Activity main = open(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
    runStartedServices();
    Location fix = new Location(LocationManager.GPS_PROVIDER);
    fix.setLatitude(lat);
    fix.setLongitude(lng);
    fix.setTime(System.currentTimeMillis());
    shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
    waitFor(() -> Constants.currentLat == lat && !Constants.currentAddress.trim().isEmpty());
    return main;
  }

  /** The driver logged in at 泉城广场, as LocationService leaves the position, for screens opened mid-trip. */
  protected static void driverAtSquare() throws Exception {
    logIn(DRIVER);
    Constants.currentLat = LAT;
    Constants.currentLon = LNG;
    Constants.currentSheng = "山东省";
    Constants.currentCity = "济南市";
    Constants.currentAddress = "山东省济南市历下区泺源大街";
  }

  protected static Application app() {
    return RuntimeEnvironment.getApplication();
  }

  /** The logged-in driver's token. */
  protected static String token() {
    return AppConfig.getInstance().getString("token", "");
  }

  /** The logged-in driver takes the order on the backend, as the search screen's button does. */
  protected static void take(String orderNumber) throws Exception {
    JSONObject reply = post("meetUser", "u_id", AppConfig.getInstance().getString("id", ""), "order_id", orderNumber,
        "car_seat", "5", "token", token());
    if (reply.getInt("code") != 200) {
      throw new AssertionError(reply.toString());
    }
  }

  private static final Map<Activity, ActivityController<? extends Activity>> screens = new HashMap<>();

  @SuppressWarnings("unchecked")
  protected static <T extends Activity> T open(Intent intent) throws Exception {
    Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    ActivityController<? extends Activity> screen = Robolectric.buildActivity(type, intent).setup();
    screens.put(screen.get(), screen);
    return (T) screen.get();
  }

  /** Opens the screen that the activity started last, as the host would, which stops the one below. */
  protected static <T extends Activity> T next(Activity from) throws Exception {
    Intent intent = shadowOf(from).getNextStartedActivity();
    assertNotNull("no screen started", intent);
    if (screens.containsKey(from) && !from.isFinishing()) {
      screens.get(from).pause().stop();
    }
    return open(intent);
  }

  /** The row at the position as its list's adapter builds it. */
  protected static View row(AbsListView list, int position) {
    ListAdapter adapter = list.getAdapter();
    if (adapter instanceof HeaderViewListAdapter) {
      adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
    }
    return adapter.getView(position, null, list);
  }

  /** The texts of a view in each row of the list. */
  protected static List<String> column(AbsListView list, int id) {
    List<String> texts = new ArrayList<>();
    for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount() - headers(list); i++) {
      texts.add(((TextView) row(list, i).findViewById(id)).getText().toString());
    }
    return texts;
  }

  private static int headers(AbsListView list) {
    return list instanceof ListView ? ((ListView) list).getHeaderViewsCount() + ((ListView) list).getFooterViewsCount() : 0;
  }

  /** Taps the row at the position (not counting header rows). */
  protected static void tapRow(ListView list, int position) {
    int at = position + list.getHeaderViewsCount();
    list.performItemClick(row(list, position), at, list.getAdapter().getItemId(at));
  }

  /** A finger drawn over the view from one height to another, as a pull gesture. */
  protected static void pull(View view, float fromY, float toY) {
    long t = android.os.SystemClock.uptimeMillis();
    view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, fromY, 0));
    for (int i = 1; i <= 10; i++) {
      view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, 50, fromY + (toY - fromY) * i / 10, 0));
    }
    view.dispatchTouchEvent(MotionEvent.obtain(t, t + 240, MotionEvent.ACTION_UP, 50, toY, 0));
  }

  /** The points of the route drawn last on the screen's map. */
  protected static List<LatLng> route(Activity screen) {
    Polyline line = null;
    for (Overlay overlay : ((MapView) screen.findViewById(R.id.map)).getMap().getOverlays()) {
      line = overlay instanceof Polyline ? (Polyline) overlay : line;
    }
    return line.getPoints();
  }

  protected static PopupWindow popup() {
    return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
  }
}
