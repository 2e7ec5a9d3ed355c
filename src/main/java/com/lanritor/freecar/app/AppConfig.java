package com.lanritor.freecar.app;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings store: one SharedPreferences file shared by the whole process and kept across
 * launches. It reads them through MyApplication, so it is used after MyApplication.onCreate has
 * set the instance.
 */
public class AppConfig {

  private static final String PREFS_NAME = "app_config";
  private static AppConfig instance;

  public static synchronized AppConfig getInstance() {
    if (instance == null) {
      instance = new AppConfig();
    }
    return instance;
  }

  private SharedPreferences preferences() {
    return MyApplication.getInstance().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
  }

  public String getString(String key, String defValue) {
    return preferences().getString(key, defValue);
  }

  public boolean getBoolean(String key, boolean defValue) {
    return preferences().getBoolean(key, defValue);
  }

  public void putString(String key, String value) {
    preferences().edit().putString(key, value).apply();
  }

  public void putBoolean(String key, boolean value) {
    preferences().edit().putBoolean(key, value).apply();
  }

  /** Wipes every key; callers write back the flags they keep. */
  public void clear() {
    preferences().edit().clear().apply();
  }
}
