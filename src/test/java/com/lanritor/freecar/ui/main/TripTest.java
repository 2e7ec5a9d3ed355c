package com.lanritor.freecar.ui.main;

import android.app.Activity;
import android.widget.AbsListView;
import android.widget.ListView;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.model.LatLng;
import com.lanritor.freecar.AppTest;
import com.lanritor.freecar.R;
import com.lanritor.freecar.util.Constants;

import java.util.ArrayList;
import java.util.List;

/** Helpers of the order-flow tests: the driver on the road, the lists and maps of the trip screens. */
public abstract class TripTest extends AppTest {

  /** 泉城广场, where the seeded driver stands; most waiting orders start near it. */
  protected static final double LAT = 36.6612, LNG = 117.0230;

  /** The launcher screen, opened as the host opens it, with its location service running. */
  protected static Activity launchAt(double lat, double lng) throws Exception {
    Constants.currentLat = 0;
    Constants.currentAddress = " ";
    Activity main = launch();
    runStartedServices();
    fix(lat, lng);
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
    Constants.currentAddress = "历下区泺源大街";
  }

  /** The texts of a view in each row of the list. */
  protected static List<String> column(AbsListView list, int id) {
    List<String> texts = new ArrayList<>();
    for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount() - headers(list); i++) {
      texts.add(text(row(list, i), id));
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

  /** The points of the route drawn last on the screen's map. */
  protected static List<LatLng> route(Activity screen) {
    Polyline line = null;
    for (Overlay overlay : ((MapView) screen.findViewById(R.id.map)).getMap().getOverlays()) {
      line = overlay instanceof Polyline ? (Polyline) overlay : line;
    }
    return line.getPoints();
  }
}
