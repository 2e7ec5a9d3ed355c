/*
 * First step of password recovery: the user enters a phone number, asks for an SMS code and
 * submits it for checking. Both request kinds share one queue and one listener and are told apart
 * by WHAT_CODE and WHAT_CHECK_CODE. A verified code opens ForgetPwdNextActivity with the phone
 * number. This screen stays open until that screen posts "finish_forgetpwd" on EventBus, which
 * onEvent handles by finishing. The subscription is registered in initView and unregistered in
 * onDestroy.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanritor.freecar.R;
import com.lanritor.freecar.base.BaseActivity;
import com.lanritor.freecar.util.Constance;
import com.lanritor.freecar.util.Constants;
import com.lanritor.freecar.util.CountDownTimerUtils;
import com.lanritor.freecar.util.JudgePhoneNumber;
import com.lanritor.freecar.util.Logger;
import com.lanritor.freecar.util.Toast;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.RequestQueue;
import com.yanzhenjie.nohttp.rest.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class ForgetPwdActivity extends BaseActivity implements OnResponseListener<String> {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.head_left)
    RelativeLayout headLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.et_checkcode)
    EditText etCheckcode;
    @BindView(R.id.tv_get_checkcode)
    TextView tvGetCheckcode;
    @BindView(R.id.btn_next)
    Button btnNext;
    private RequestQueue mQueue = NoHttp.newRequestQueue();
    /**
     * Request ids checked in onSucceed to pick the branch.
     */
    private final int WHAT_CODE = 1;
    private final int WHAT_CHECK_CODE = 2;
    /**
     * Created anew for each accepted code request; it stays null until the first one, so onDestroy
     * checks it before cancelling.
     */
    private CountDownTimerUtils mCountDownTimerUtils;
    /**
     * Captured in checkCheckCode and reused in onSucceed, so the next screen gets the number that
     * was verified even if the field is edited while the request runs.
     */
    private String phone;

    public static Intent getCallIntent(Context context) {
        return new Intent(context, ForgetPwdActivity.class);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("忘记密码");
        // Must be registered before the next screen can post its finish message; the matching
        // unregister is in onDestroy.
        EventBus.getDefault().register(this);
    }

    /**
     * One handler serves three views and branches on the tapped view's id.
     */
    @OnClick({R.id.head_left, R.id.btn_next, R.id.tv_get_checkcode})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.head_left:
                finish();
                break;
            case R.id.tv_get_checkcode:
                getCheckCode();
                break;
            case R.id.btn_next:
                checkCheckCode();
                break;
        }
    }

    /**
     * Empty input shows a prompt, and a number that judgePhoneNums rejects sends nothing here. An
     * accepted number is posted with a product label, and a countdown on tvGetCheckcode starts
     * with one-second ticks over Constants.COUNT_DOWN_TIME.
     */
    private void getCheckCode() {
        if (TextUtils.isEmpty(etAccount.getText().toString()))
            Toast.show("请输入手机号");
        else if (JudgePhoneNumber.judgePhoneNums(etAccount.getText().toString())) {
            Request<String> requestCode = NoHttp.createStringRequest(Constance.sendPhoneCode, RequestMethod.POST);
            requestCode.add("phone", etAccount.getText().toString());
            requestCode.add("product", "找回密码");
            mQueue.add(WHAT_CODE, requestCode, this);
            // The countdown starts as soon as the request is queued and does not depend on the
            // reply.
            mCountDownTimerUtils = new CountDownTimerUtils(tvGetCheckcode, Constants.COUNT_DOWN_TIME, 1000);
            mCountDownTimerUtils.start();
        }
    }

    /**
     * Checks the code before the phone, so when both are empty only the code prompt shows; the
     * phone must also pass judgePhoneNums before anything is sent.
     */
    private void checkCheckCode() {
        String checkCode = etCheckcode.getText().toString();
        phone = etAccount.getText().toString();
        if (TextUtils.isEmpty(checkCode))
            Toast.show("请输入验证码");
        else if (TextUtils.isEmpty(phone))
            Toast.show("请输入手机号");
        else if (JudgePhoneNumber.judgePhoneNums(phone)) {
            Request<String> requestCheck = NoHttp.createStringRequest(Constance.createVerify, RequestMethod.POST);
            requestCheck.add("phone", phone);
            requestCheck.add("code", checkCode);
            mQueue.add(WHAT_CHECK_CODE, requestCheck, this);
        }
    }

    @Override
    public void onStart(int what) {
        waitDialog.show();
    }

    @Override
    public void onSucceed(int what, Response<String> response) {
        String json = response.get();
        // The send-code reply is only logged; no branch depends on its content.
        if (what == WHAT_CODE) {
            Logger.i("car", "获取验证码的json---》" + json);
        } else if (what == WHAT_CHECK_CODE) {
            Logger.i("car", "验证验证码的json---》" + json);
            try {
                JSONObject object = new JSONObject(json);
                String info = object.optString("info");
                int code = object.optInt("code");
                // On 200 the next screen opens while this one stays in the back stack; any other
                // code shows the server's info text.
                if (code == 200) {
                    startActivity(ForgetPwdNextActivity.getCallIntent(ForgetPwdActivity.this,phone));
                } else
                    Toast.show(info);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailed(int what, Response<String> response) {
        // The dialog is dismissed here and again in onFinish.
        waitDialog.dismiss();
    }

    @Override
    public void onFinish(int what) {
        waitDialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters in step with initView so the bus holds no reference to a destroyed activity.
        EventBus.getDefault().unregister(this);
        mQueue.stop();
        if (mCountDownTimerUtils != null) {
            mCountDownTimerUtils.cancel();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String msg) {
        // The null check and exact match let other String events on the default bus pass without
        // effect.
        if (msg!=null&&msg.equals("finish_forgetpwd"))
            finish();
    }

}
