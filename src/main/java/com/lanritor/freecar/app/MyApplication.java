/*
 * Sets up shared services when the app process starts: the NoHttp client with debug logging, the
 * image loader, the Baidu map SDK, JPush push messages, the Baidu trace client and the iFlytek
 * speech utility. It also holds the preference key names and default values that BaseActivity
 * reads through AppConfig, plus static fields for trace state. getInstance returns the application
 * object recorded at the start of onCreate.
 */
package com.lanritor.freecar.app;

import android.app.Application;
import android.os.Environment;

import cn.jpush.android.api.JPushInterface;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.trace.LBSTraceClient;
import com.baidu.trace.Trace;
import com.baidu.trace.model.LocationMode;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SpeechUtility;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.yanzhenjie.nohttp.Logger;
import com.yanzhenjie.nohttp.NoHttp;

import java.io.File;

public class MyApplication extends Application {

  private static MyApplication _instance;
  public static final String KEY_IS_FIRST_IN = "KEY_IS_FIRST_IN";
  public static final String KEY_CAR_CODE = "carCOde";
  public static final String KEY_VIP_CODE = "vipCode";
  public static final String KEY_lOGIN_STATE = "is_login";
  public static final String JPUSH_TYPE = "JPUSH_TYPE";
  public static final String NOTIFICATIONID = "NOTIFICATIONID";

  public static final String KEY_ID = "id";
  public static final String KEY_PHONE = "PHONE";
  public static final String KEY_ICON = "icon";
  public static final String KEY_TOKEN = "token";
  public static final String KEY_NAME = "name";
  public static final String KEY_USER_STATUS = "user_status";
  public static final String KEY_LOGIN_TYPE = "login_type";
  public static final String KEY_PASSWORD = "password";
  public static final String OPEN_ID = "open_id";

  /**
   * Default for missing string settings; BaseActivity treats an id equal to this value as logged
   * out.
   */
  public static final String DEFAULT_STRING = "-1";
  public static final int DEFAULT_INT = 0;
  // Trace Instance
  public static Trace trace = null;

  //entityName
  public static String entityName = null;

  //服务ID（鹰眼平台创建的轨迹服务ID）
  public static long serviceId = 147266;

  //轨迹服务类型（0 : 不上传轨迹;1 : 实时位置需要同步服务端且只打印轨迹点;2 : 实时位置需要同步服务端且打印轨迹点和纠偏轨迹）
  public static int traceType = 2;

  public static LBSTraceClient client = null;

  public static SpeechSynthesizer mTts;

  @Override
  public void onCreate() {
    super.onCreate();

    // Set first, so getInstance already returns this object to any code the initialisers below
    // run.
    _instance = this;
    AppConfig.getInstance();
    NoHttp.initialize(this);
    Logger.setDebug(true);
    Logger.setTag("NoHttpSample");
    initImageLoader();

    SDKInitializer.initialize(this);
    //初始化极光
    JPushInterface.init(this);
    //设置开启日志,发布时请关闭日志
    JPushInterface.setDebugMode(true);
// 初始化鹰眼sdk
    client = new LBSTraceClient(this);
    // The trace client is kept in a static field, so it is shared across the whole process.
    client.setLocationMode(LocationMode.High_Accuracy);

    // 应用程序入口处调用,避免手机内存过小，杀死后台进程后通过历史intent进入Activity造成SpeechUtility对象为null
    // 注意：此接口在非主进程调用会返回null对象，如需在非主进程使用语音功能，请增加参数：SpeechConstant.FORCE_LOGIN+"=true"
    // 参数间使用“,”分隔。
    // 设置你申请的应用appid

    // 注意： appid 必须和下载的SDK保持一致，否则会出现10407错误
    SpeechUtility.createUtility(this, "appid=YOUR_APP_ID");

  }

  public static MyApplication getInstance() {
    return _instance;
  }

  /** 初始化图片加载框架 UIL */
  private void initImageLoader() {
    // Cached images go in one folder at the root of external storage; mkdir creates only that last
    // folder.
    File cacheDir =
        new File(Environment.getExternalStorageDirectory().getAbsoluteFile() + File.separator + "GuoguoImg");
    if (!cacheDir.exists()) {
      cacheDir.mkdir();
    }

    DisplayImageOptions mDefaultOptions =
        new DisplayImageOptions.Builder()
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .build();
    // 配置
    ImageLoaderConfiguration mConfig =
        new ImageLoaderConfiguration.Builder(this)
            .defaultDisplayImageOptions(mDefaultOptions)
            .diskCache(new UnlimitedDiskCache(cacheDir))
            .threadPoolSize(3)
            .build();
    // ImageLoader is a singleton, so this configuration holds for every later load in the process.
    ImageLoader.getInstance().init(mConfig);

  }
}
