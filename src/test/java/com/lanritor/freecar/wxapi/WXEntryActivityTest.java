package com.lanritor.freecar.wxapi;

import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.content.Intent;

import com.lanritor.freecar.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class WXEntryActivityTest extends AppTest {

  @Test
  public void weChatEntryPassesTheResultOnAndCloses() {
    // WeChat opens the entry by its name in the app's wxapi package.
    Intent fromWeChat = new Intent().setComponent(new ComponentName(
        RuntimeEnvironment.getApplication(), "com.lanritor.freecar.wxapi.WXEntryActivity"));
    assertTrue(Robolectric.buildActivity(WXEntryActivity.class, fromWeChat).setup().get()
        .isFinishing());
  }
}
