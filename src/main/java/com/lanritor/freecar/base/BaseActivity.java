/*
 * Base for the app's screens: on creation it reads the stored user id and token, runs the
 * IBindActivity hooks, binds views with ButterKnife and locks portrait orientation. checkToken
 * turns server status codes into messages, and when the account is logged in on another device it
 * logs the user out and opens the login screen. The cached id and token are read again on resume
 * and restart, so they follow logins made in other screens.
 */
package com.lanritor.freecar.base;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lanritor.freecar.app.AppConfig;
import com.lanritor.freecar.app.MyApplication;
import com.lanritor.freecar.customview.WaitDialog;
import com.lanritor.freecar.ui.login.LoginActivity;
import com.lanritor.freecar.ui.main.MainActivity;
import com.lanritor.freecar.util.SetJPushAlias;
import com.lanritor.freecar.util.Toast;

public abstract class BaseActivity extends AppCompatActivity implements IBindActivity {
  protected Context context;
  protected Gson gson = new Gson();
  protected AppConfig appConfig;
  private Dialog progressDialog;
  protected String userId;
  protected String token;
  protected WaitDialog waitDialog;

  /**
   * Order matters: initBeforeSetContentView runs before any layout exists, ButterKnife can bind
   * only after setContentView, and initView runs after binding so the annotated fields are ready.
   */
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    context = this;
    appConfig = AppConfig.getInstance();
    userId = appConfig.getString(MyApplication.KEY_ID, MyApplication.DEFAULT_STRING);
    token = appConfig.getString(MyApplication.KEY_TOKEN, MyApplication.DEFAULT_STRING);

    initBeforeSetContentView();

    setContentView(getLayoutResId());
    ButterKnife.bind(this);

    initView(savedInstanceState);

    waitDialog = new WaitDialog(this);
    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
  }

  /** 重写此方法可在此之前干点事！例如页面跳转！可在此操作获取传递的数据！ */
  @Override
  public void initBeforeSetContentView() {}

  /**
   * Needs both the stored flag and a real id; a true flag with the id still at the default "-1"
   * counts as logged out.
   */
  public boolean isLogin() {
    boolean isLogin = appConfig.getBoolean(MyApplication.KEY_lOGIN_STATE, false);
    String id = appConfig.getString(MyApplication.KEY_ID, MyApplication.DEFAULT_STRING);
    return isLogin && !id.equals(MyApplication.DEFAULT_STRING);
  }

  /**
   * 说明：校检token 返回码：1000 在其它设备登录 1001 暂无此用户 1002 操作失败 1003 缺少token拒绝访问
   */
  public void checkToken(int code) {
    // Any code outside 1000 to 1003 is ignored.
    if (code == 1000) {
      Toast.show("在其他设备登录");
      if (isLogin()) {
        appConfig.clear();
        appConfig.putBoolean(MyApplication.KEY_lOGIN_STATE, false);
        SetJPushAlias setJPushAlias = new SetJPushAlias("", this);
        setJPushAlias.cancleAlias();
        // Starting MainActivity and then LoginActivity puts the login screen on top of a new main
        // screen.
        startActivity(new Intent(this, MainActivity.class));
        startActivity(new Intent(this, LoginActivity.class));
      } else {
        startActivity(LoginActivity.getCallIntent(this));
      }
    } else if (code == 1001) {
      Toast.show("暂无此用户");
    } else if (code == 1002) {
      Toast.show("操作失败");
    } else if (code == 1003) {
      Toast.show("缺少token拒绝访问");
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    userId = appConfig.getString(MyApplication.KEY_ID, MyApplication.DEFAULT_STRING);
    token = appConfig.getString(MyApplication.KEY_TOKEN, MyApplication.DEFAULT_STRING);
  }

  @Override
  protected void onRestart() {
    super.onRestart();
    userId = appConfig.getString(MyApplication.KEY_ID, MyApplication.DEFAULT_STRING);
    token = appConfig.getString(MyApplication.KEY_TOKEN, MyApplication.DEFAULT_STRING);
  }
}
