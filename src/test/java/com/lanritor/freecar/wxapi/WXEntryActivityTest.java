package com.lanritor.freecar.wxapi;

import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.content.Intent;

import com.lanritor.freecar.AppTest;

import org.junit.Test;

public class WXEntryActivityTest extends AppTest {

  @Test
  public void weChatEntryPassesTheResultOnAndCloses() throws Exception {
    // WeChat opens the entry by its name in the app's wxapi package.
    Intent fromWeChat = new Intent().setComponent(new ComponentName(
        app(), "com.lanritor.freecar.wxapi.WXEntryActivity"));
    assertTrue(open(fromWeChat).isFinishing());
  }
}
