package com.lanritor.freecar.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import backend.BackendServer;

import com.lanritor.freecar.AppTest;
import com.lanritor.freecar.customview.pullview.AbPullToRefreshView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Jobs followed from the launcher screen through the screens the app opens, as a user does. */
public abstract class ScreenJobTest extends AppTest {

  /** The launcher entry of the manifest, opened after MyApplication as the host does. */
  protected static Activity launch() throws Exception {
    Context context = RuntimeEnvironment.getApplication();
    Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    @SuppressWarnings("unchecked")
    Class<? extends Activity> launcher =
        (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    return Robolectric.buildActivity(launcher, intent).setup().get();
  }

  /** Taps the view and opens the screen that the tap started, which must be of the given class. */
  protected static <T extends Activity> T open(Activity from, int viewId, Class<T> screen) {
    tap(from.findViewById(viewId));
    return follow(from, screen);
  }

  /** Opens the screen that the activity started last. */
  protected static <T extends Activity> T follow(Activity from, Class<T> screen) {
    Intent intent = shadowOf(from).getNextStartedActivity();
    assertNotNull("no screen started", intent);
    assertEquals(screen.getName(), intent.getComponent().getClassName());
    return Robolectric.buildActivity(screen, intent).setup().get();
  }

  /** A click, then the main looper runs (ButterKnife takes one click per loop). */
  protected static void tap(View view) {
    view.performClick();
    shadowOf(Looper.getMainLooper()).idle();
  }

  protected static String text(Activity activity, int id) {
    return ((TextView) activity.findViewById(id)).getText().toString();
  }

  protected static String text(View row, int id) {
    return ((TextView) row.findViewById(id)).getText().toString();
  }

  /** The row view the list's adapter makes for the position. */
  protected static View row(ListView list, int position) {
    return list.getAdapter().getView(position, null, list);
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

  /** A finger pulls the list down from its top (refresh) or up from its end (load more). */
  protected static void pull(AbPullToRefreshView view, ListView list, boolean down) {
    list.setSelection(down ? 0 : list.getCount() - 1);
    shadowOf(Looper.getMainLooper()).idle();
    int[] ys = down ? new int[] {100, 140, 500, 500} : new int[] {500, 460, 100, 100};
    int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE,
        MotionEvent.ACTION_UP};
    long start = SystemClock.uptimeMillis();
    for (int i = 0; i < ys.length; i++) {
      MotionEvent event = MotionEvent.obtain(start, start + i * 20, actions[i], 50, ys[i], 0);
      view.dispatchTouchEvent(event);
      event.recycle();
    }
  }
}
