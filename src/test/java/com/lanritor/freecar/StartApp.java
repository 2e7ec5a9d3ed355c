package com.lanritor.freecar;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * The README's start command (mvn -B test -Dtest=StartApp; the normal test run leaves it out):
 * the backend stand-in runs, the app starts as the host starts it, and the launcher screen's
 * visible texts are printed. The device reports a position at 泉城广场, Jinan.
 */
public class StartApp extends AppTest {

  @Test
  public void start() throws Exception {
    Activity screen = launch();
    runStartedServices();
    fix(36.6612, 117.0230);
    long end = System.currentTimeMillis() + 2000;
    waitFor(() -> System.currentTimeMillis() > end);
    System.out.println("== " + screen.getClass().getName() + " ==");
    print(screen.getWindow().getDecorView());
    MapView map = screen.findViewById(R.id.mapView);
    System.out.println("map: " + map.getMap().getOverlays().size() + " markers around "
        + map.getMap().getMapStatus().target);
    Dialog dialog = ShadowDialog.getLatestDialog();
    if (dialog != null && dialog.isShowing()) {
      System.out.println("== dialog ==");
      print(dialog.getWindow().getDecorView());
    }
    System.out.println("toast: " + toast());
  }

  private static void print(View view) {
    if (view.getVisibility() != View.VISIBLE) {
      return;
    }
    if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
      System.out.println(((TextView) view).getText());
    } else if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        print(((ViewGroup) view).getChildAt(i));
      }
    }
  }
}
