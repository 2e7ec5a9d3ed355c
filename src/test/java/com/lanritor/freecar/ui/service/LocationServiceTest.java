/*
 * Checks what one location fix does once the main screen and the services it started are running.
 * The fix is written to the shared Constants and reverse-geocoded into city, province and address.
 * It is also uploaded as the driver's stored position and shown as one own-position marker on the
 * map. markers counts the map's marker overlays that use a given icon resource.
 */
package com.lanritor.freecar.ui.service;

import static org.junit.Assert.assertEquals;

import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.lanritor.freecar.AppTest;
import com.lanritor.freecar.R;
import com.lanritor.freecar.ui.main.MainActivity;
import com.lanritor.freecar.util.Constants;

import org.junit.Test;
import org.robolectric.Robolectric;

public class LocationServiceTest extends AppTest {

  /** The markers with this icon now on the screen's map. */
  public static int markers(MainActivity main, int icon) {
    int count = 0;
    // Only Marker overlays whose icon resource matches are counted; other overlay types and other
    // icons are skipped.
    for (Overlay overlay : main.<com.baidu.mapapi.map.MapView>findViewById(R.id.mapView)
        .getMap().getOverlays()) {
      if (overlay instanceof Marker && ((Marker) overlay).getIcon().getResourceId() == icon) {
        count++;
      }
    }
    return count;
  }

  @Test
  public void fixesFillConstantsReachTheMapAndUploadTheOnlineDriver() throws Exception {
    logIn(DRIVER);
    // A blank city set beforehand lets the wait below see the geocoded city replace it.
    Constants.currentCity = " ";
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    // The fix reaches the backend and the map only through the services the main screen started,
    // so they are run before the fix is sent.
    runStartedServices();
    fix(36.6620, 117.0240);

    // The server keeps the coordinates without trailing zeros, so 36.6620 is stored as 36.662 and
    // 117.0240 as 117.024.
    waitFor(() -> server.userField("1", "lat").equals("36.662"));
    assertEquals("117.024", server.userField("1", "lng"));
    assertEquals("0", server.userField("1", "online"));
    assertEquals(36.6620, Constants.currentLat, 1e-9);
    assertEquals(117.0240, Constants.currentLon, 1e-9);
    waitFor(() -> "济南市".equals(Constants.currentCity));
    assertEquals("山东省", Constants.currentSheng);
    assertEquals("历下区泺源大街", Constants.currentAddress);

    assertEquals(1, markers(main, R.drawable.dingwei));
    // The own-position marker is the first overlay on the map, so its position can be compared
    // with the fix.
    Marker own = (Marker) main.<com.baidu.mapapi.map.MapView>findViewById(R.id.mapView)
        .getMap().getOverlays().get(0);
    assertEquals(36.6620, own.getPosition().latitude, 1e-9);
    assertEquals(117.0240, own.getPosition().longitude, 1e-9);
  }
}
