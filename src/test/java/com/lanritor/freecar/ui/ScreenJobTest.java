package com.lanritor.freecar.ui;

import backend.BackendServer;

import com.lanritor.freecar.AppTest;

/** Jobs followed from the launcher screen through the screens the app opens, as a user does. */
public abstract class ScreenJobTest extends AppTest {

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
}
