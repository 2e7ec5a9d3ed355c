/*
 * Lets a user sign in with phone number and password, and links to registration and password
 * recovery. A click on the login button reads both fields, validates them, and posts them with the
 * current coordinates through a NoHttp queue created in initView. This activity is that queue's
 * listener, so onStart, onSucceed, onFailed and onFinish drive the wait dialog and handle the
 * reply. A reply with code 200 stores the user id, login flag and token in appConfig, sets the
 * push alias, rebuilds the shared trace client for the user id and closes the screen.
 */
package com.lanritor.freecar.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.trace.Trace;
import com.lanritor.freecar.R;
import com.lanritor.freecar.app.MyApplication;
import com.lanritor.freecar.base.BaseActivity;
import com.lanritor.freecar.bean.User;
import com.lanritor.freecar.util.Constance;
import com.lanritor.freecar.util.Constants;
import com.lanritor.freecar.util.JudgePhoneNumber;
import com.lanritor.freecar.util.Logger;
import com.lanritor.freecar.util.SetJPushAlias;
import com.lanritor.freecar.util.Toast;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.RequestQueue;
import com.yanzhenjie.nohttp.rest.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends BaseActivity implements OnResponseListener<String> {
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.tv_forget_pwd)
    TextView tvForgetPwd;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.qq_login)
    ImageView qqLogin;
    @BindView(R.id.wechat_login)
    ImageView wechatLogin;
    @BindView(R.id.weibo_login)
    ImageView weiboLogin;
    /**
     * Copied from the inputs by getInputMsg on each login attempt, so they hold the values from
     * the last press rather than the live text.
     */
    private String account;
    private String pwd;
    private RequestQueue mQueue;
    /**
     * Tag passed to mQueue.add and matched in onSucceed; it is the only tag this activity
     * enqueues.
     */
    private final int WHAT_LOGIN = 1;

    /**
     * Builds the intent other screens use to open this one; it carries no extras.
     */
    public static Intent getCallIntent(Context context) {
        return new Intent(context, LoginActivity.class);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_login;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Created here and used by login(); onDestroy calls stop() on it without a null check, so
        // it relies on initView having run.
        mQueue = NoHttp.newRequestQueue();

    }

    /**
     * One handler for the three bound clicks, chosen by view id; the three social-login images are
     * bound as fields but get no click here.
     */
    @OnClick({R.id.btn_login, R.id.tv_register, R.id.tv_forget_pwd})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.tv_register:
                startActivity(RegisterActivity.getCallIntent(this));
                break;
            case R.id.tv_forget_pwd:
                startActivity(ForgetPwdActivity.getCallIntent(this));
                break;
            case R.id.btn_login:
                login();
                break;
        }
    }

    /**
     * Checks run in order and stop at the first failure: empty phone, empty password, then
     * judgePhoneNums on the phone text. Only when all pass is a request enqueued; a phone that
     * fails judgePhoneNums gets no message from this method.
     */
    private void login() {
        getInputMsg();
        if (TextUtils.isEmpty(account)) {
            Toast.show("手机号不能为空");
        } else if (TextUtils.isEmpty(pwd)) {
            Toast.show("密码不能为空");
        } else if (JudgePhoneNumber.judgePhoneNums(etAccount.getText().toString())) {
            Request<String> requestLogin = NoHttp.createStringRequest(Constance.CheckLogin, RequestMethod.POST);
            requestLogin.add("phone", account);
            requestLogin.add("pwd", pwd);
            // The coordinates currently held in Constants are sent along with the credentials.
            requestLogin.add("lng", Constants.currentLon);
            requestLogin.add("lat", Constants.currentLat);
            mQueue.add(WHAT_LOGIN, requestLogin, this);
        }
    }

    private void getInputMsg() {
        account = etAccount.getText().toString();
        pwd = etPwd.getText().toString();
    }

    @Override
    public void onStart(int what) {
        // The dialog shown here is closed in onFinish, or earlier in onFailed.
        waitDialog.show();
    }

    @Override
    public void onSucceed(int what, Response<String> response) {
        // The body is parsed with JSONObject before anything else, so a reply that is not JSON
        // lands in the catch and shows the network-error message.
        String json = response.get();
        switch (what) {
            case WHAT_LOGIN:
                Logger.i("car", "登录返回的信息----》" + json);
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // Only code 200 counts as success; optInt gives 0 when the key is missing, so
                    // such a reply is treated as a failure and only its info is shown.
                    if (jsonObject.optInt("code") == 200) {
                        User user = gson.fromJson(json, User.class);
                        appConfig.putString("id", user.getData().getUId());
                        appConfig.putBoolean("is_login", true);
                        appConfig.putString("token", user.getData().getToken());
                        SetJPushAlias setJPushAlias = new SetJPushAlias(user.getData().getAlias(), this);
                        setJPushAlias.setAlias();
                        // The user id becomes the entity name, and a new Trace built from it and
                        // the shared service id replaces the one in MyApplication.
                        MyApplication.entityName = user.getData().getUId();
                        MyApplication.trace = new Trace(MyApplication.serviceId, MyApplication.entityName, false);
                        // finish() does not return from this method, so the server's info message
                        // below is shown on success too.
                        finish();
                    }
                    String info = jsonObject.optString("info");
                    Toast.show(info);
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.show("网络出错，请稍后再试");
                }
                break;
        }
    }

    @Override
    public void onFailed(int what, Response<String> response) {
        // Only the dialog is closed on failure; no message reaches the user.
        waitDialog.dismiss();
    }

    @Override
    public void onFinish(int what) {
        waitDialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mQueue.stop();
    }
}
