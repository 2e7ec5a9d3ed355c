package com.lanritor.freecar.ui;

import com.lanritor.freecar.AppTest;

/** Jobs followed from the launcher screen through the screens the app opens, as a user does. */
public abstract class ScreenJobTest extends AppTest {
}
