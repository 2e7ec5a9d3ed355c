/*
 * Lets a user reset the login password by phone. Tapping the code label posts the phone number to
 * ask for an SMS code and starts a countdown on that label. The confirm button checks the code and
 * both password fields before posting the reset. Both requests go through one NoHttp queue, report
 * back to this activity as their listener, and are told apart by the what values WHAT and
 * WHAT_CODE. A shared wait dialog shows when a request starts and is dismissed on failure or
 * finish, and a reset answered with code 200 closes the screen.
 */
package com.lanritor.freecar.ui.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 修改登录密码
 */
public class ForgetLoginPwdActivity extends BaseActivity implements OnResponseListener<String> {
    @BindView(R.id.head_left)
    RelativeLayout headLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_checkcode)
    EditText etCheckcode;
    @BindView(R.id.tv_get_checkcode)
    TextView tvGetCheckcode;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.et_repeat_pwd)
    EditText etRepeatPwd;
    @BindView(R.id.btn_sure)
    Button btnSure;

    //创建请求队列
    private RequestQueue mQueue = NoHttp.newRequestQueue();
    /**
     * Request ids passed with each queued request and handed back to onStart, onSucceed, onFailed
     * and onFinish, so onSucceed can tell the code request (2) from the reset request (1).
     */
    private final int WHAT_CODE = 2;
    private final int WHAT = 1;
    /**
     * Stays null until a code request is sent, which is why onDestroy checks it before cancelling.
     */
    private CountDownTimerUtils mCountDownTimerUtils;

    /**
     * Builds the Intent that opens this screen with no extras.
     */
    public static Intent getCallIntent(Context mContext) {
        return new Intent(mContext, ForgetLoginPwdActivity.class);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_forget_pay_pwd;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("修改登录密码");
    }

    /**
     * ButterKnife routes all three ids to this one method through the generated binding, so the
     * switch dispatches by view id and any other id does nothing.
     */
    @OnClick({R.id.btn_sure, R.id.tv_get_checkcode, R.id.head_left})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.btn_sure:
                find();
                break;
            case R.id.tv_get_checkcode:
                getCheckCode();
                break;
            case R.id.head_left:
                finish();
                break;
        }
    }

    /**
     * 密码找回
     */
    private void find() {
        // Checks run in order and stop at the first failure (code, password, repeat, then
        // equality), each showing its own toast; the phone text is sent as typed.
        String phone = etPhone.getText().toString();
        String code = etCheckcode.getText().toString();
        String pwd = etPwd.getText().toString();
        String pwds = etRepeatPwd.getText().toString();
        if (TextUtils.isEmpty(code)) {
            Toast.show("请输入验证码");
        } else if (TextUtils.isEmpty(pwd)) {
            Toast.show("请输入密码");
        } else if (TextUtils.isEmpty(pwds)) {
            Toast.show("请再次输入密码");
        } else if (!pwd.equals(pwds)) {
            Toast.show("两次密码输入不一致");
        } else {
            // Both password copies and type 1 go to the server; the reply arrives in onSucceed
            // with what equal to WHAT.
            Request<String> request = NoHttp.createStringRequest(Constance.resetPassword, RequestMethod.POST);
            request.add("phone", phone);
            request.add("code", code);
            request.add("pwd", pwd);
            request.add("pwd2", pwds);
            request.add("type", 1);
            mQueue.add(WHAT, request, this);
        }
    }

    /**
     * 获取验证码
     */
    private void getCheckCode() {
        // A request goes out only when the field is non-empty and JudgePhoneNumber accepts the
        // number; a number it rejects returns without a toast.
        if (TextUtils.isEmpty(etPhone.getText().toString())) {
            Toast.show("请输入手机号");
        } else if (JudgePhoneNumber.judgePhoneNums(etPhone.getText().toString())) {
            Request<String> request_code = NoHttp.createStringRequest(Constance.sendPhoneCode, RequestMethod.POST);
            request_code.add("phone", etPhone.getText().toString());
            request_code.add("product", "修改登录密码");
            mQueue.add(WHAT_CODE, request_code, this);
            // The countdown starts as soon as the request is queued, not when the server answers,
            // and ticks every 1000 ms over Constants.COUNT_DOWN_TIME on tvGetCheckcode; each
            // accepted tap builds a new timer and replaces the field.
            mCountDownTimerUtils = new CountDownTimerUtils(tvGetCheckcode, Constants.COUNT_DOWN_TIME, 1000L);
            mCountDownTimerUtils.start();
        }
    }

    @Override
    public void onStart(int what) {
        // Shown for either request id; onFailed and onFinish both dismiss it.
        waitDialog.show();
    }

    @Override
    public void onSucceed(int what, Response<String> response) {
        // Both branches parse the body as JSON with optInt and optString, so a missing code reads
        // as 0 and a missing info as an empty string.
        String result = response.get();
        // 请求成功
        if (what == WHAT) {
            Logger.i("car", "找回登录密码---------》" + result);
            try {
                JSONObject jsonObject = new JSONObject(result);
                int code = jsonObject.optInt("code");
                String info = jsonObject.optString("info");
                Toast.show(info);
                // Only code 200 closes the screen; any other code leaves the form filled after the
                // toast.
                if (code == 200) {
                    finish();
                }
            } catch (JSONException e) {
                e.printStackTrace();
                Toast.show("网络出错，请稍后再试");
            }
        }else if (what == WHAT_CODE){
            Logger.i("user", "发送验证码---------》" + result);
            try {
                JSONObject jsonObject = new JSONObject(result);
                int code = jsonObject.optInt("code");
                String info = jsonObject.optString("info");
                // The info text is shown whatever the code, and the countdown keeps running either
                // way.
                Toast.show(info);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailed(int what, Response<String> response) {
        waitDialog.dismiss();
    }

    @Override
    public void onFinish(int what) {
        waitDialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the queue created with this instance; the timer is cancelled only if a code
        // request created one.
        mQueue.stop();
        if (mCountDownTimerUtils != null) {
            mCountDownTimerUtils.cancel();
        }
    }
}
