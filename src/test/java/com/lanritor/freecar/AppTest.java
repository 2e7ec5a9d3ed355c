package com.lanritor.freecar;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import backend.BackendServer;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Base of the app's tests: the app runs under Robolectric against the backend stand-in, which is
 * started once on a free port (the app reads its address from the "freecar.server" setting) and
 * put back to its seed state before each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

  protected static BackendServer server;

  @Before
  public void startBackend() {
    if (server == null) {
      server = BackendServer.start(0);
      System.setProperty("freecar.server", "http://localhost:" + server.port() + "/");
    } else {
      server.reset();
    }
  }

  /** Screens of one test stay registered on the default bus; the next test starts with a new one. */
  @After
  public void dropEventBus() throws Exception {
    Field field = EventBus.class.getDeclaredField("defaultInstance");
    field.setAccessible(true);
    field.set(null, null);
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
