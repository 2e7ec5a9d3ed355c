/*
 * Lets a user change the account's phone number: one button requests a verification code for the
 * current number, another submits the old number, the code and the new number. Both requests go
 * through an activity-owned NoHttp queue with this activity as listener, tagged WHAT_CODE or
 * WHAT_CHANGE so the callbacks can tell them apart. The wait dialog opens when a request starts
 * and closes when it finishes or fails. A successful change wipes stored login data and sends the
 * user to LoginActivity; onDestroy stops the queue and the countdown.
 */
package com.lanritor.freecar.ui.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanritor.freecar.R;
import com.lanritor.freecar.base.BaseActivity;
import com.lanritor.freecar.ui.login.LoginActivity;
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
 * 修改手机号码
 */
public class ChangePhoneActivity extends BaseActivity implements OnResponseListener<String> {
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_checkcode)
    EditText etCheckcode;
    @BindView(R.id.tv_get_checkcode)
    TextView tvGetCheckcode;
    @BindView(R.id.et_new_phone)
    EditText etNewPhone;
    @BindView(R.id.btn_sure)
    Button btnSure;
    private RequestQueue requestQueue = NoHttp.newRequestQueue();
    /**
     * Passed as what to requestQueue.add and handed back to every callback; onSucceed parses only
     * replies tagged WHAT_CHANGE, so the WHAT_CODE reply is never read.
     */
    private final int WHAT_CODE = 1;
    private final int WHAT_CHANGE = 2;
    private CountDownTimerUtils mCountDownTimerUtils;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    public static Intent getCallIntent(Context context) {
        return new Intent(context, ChangePhoneActivity.class);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_change_phone;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("修改手机号");
    }

    /**
     * The bound listeners call this with the clicked view, and the switch picks the action by its
     * id.
     */
    @OnClick({R.id.head_left,R.id.btn_sure, R.id.tv_get_checkcode})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.head_left:
                finish();
                break;
            case R.id.btn_sure:
                change();
                break;
            case R.id.tv_get_checkcode:
                getCheckCode();
                break;
        }
    }

    /**
     * 获取验证码
     */
    private void getCheckCode() {
        // An empty number gets a toast, a number failing JudgePhoneNumber sends nothing, and
        // otherwise the code request is queued and the countdown starts at once, before any reply.
        if (TextUtils.isEmpty(etPhone.getText().toString())) {
            Toast.show("请输入手机号");
        } else if (!JudgePhoneNumber.judgePhoneNums(etPhone.getText().toString())) {

        } else {
            Request<String> requestCode = NoHttp.createStringRequest(Constance.sendPhoneCode, RequestMethod.POST);
            requestCode.add("phone", etPhone.getText().toString());
            requestCode.add("product", "修改手机号");
            requestQueue.add(WHAT_CODE, requestCode, ChangePhoneActivity.this);
            // Kept in the field so onDestroy can cancel it.
            mCountDownTimerUtils = new CountDownTimerUtils(tvGetCheckcode, Constants.COUNT_DOWN_TIME, 1000);
            mCountDownTimerUtils.start();
        }
    }

    /**
     * 修改手机号
     */
    private void change() {
        // Checks run in this order: old number present, old number valid, code present, new number
        // present, new number valid. The first failure stops the submit; for example an empty code
        // with both numbers valid shows only the code prompt.
        String checkCode = etCheckcode.getText().toString();
        if (TextUtils.isEmpty(etPhone.getText().toString())) {
            Toast.show("请输入旧手机号");
        } else if (!JudgePhoneNumber.judgePhoneNums(etPhone.getText().toString())) {

        } else if (TextUtils.isEmpty(checkCode)) {
            Toast.show("请输入验证码");
        } else if (TextUtils.isEmpty(etNewPhone.getText().toString())) {
            Toast.show("请输入新手机号");
        } else if (!JudgePhoneNumber.judgePhoneNums(etNewPhone.getText().toString())) {

        } else {
            Request<String> request = NoHttp.createStringRequest(Constance.UpdatePhone, RequestMethod.POST);
            request.add("u_id", userId);
            request.add("phone", etPhone.getText().toString());
            request.add("newPhone", etNewPhone.getText().toString());
            request.add("code", checkCode);
            request.add("token", token);
            requestQueue.add(WHAT_CHANGE, request, ChangePhoneActivity.this);
            mCountDownTimerUtils = new CountDownTimerUtils(tvGetCheckcode, Constants.COUNT_DOWN_TIME, 1000);
            mCountDownTimerUtils.start();
        }
    }

    @Override
    public void onStart(int what) {
        waitDialog.show();
    }

    @Override
    public void onSucceed(int what, Response<String> response) {
        String json = response.get();
        if (what == WHAT_CHANGE) {
            Logger.i("user", "修改手机号--------》" + json);
            try {
                JSONObject jb = new JSONObject(json);
                int code = jb.optInt("code");
                String info = jb.optString("info");
                Toast.show(info);
                if (code == 200) {//修改成功，清除本地登录信息
                    // clear drops every stored value, so KEY_IS_FIRST_IN is written again
                    // afterward as false.
                    appConfig.clear();
                    appConfig.putBoolean("KEY_IS_FIRST_IN", false);
                    startActivity(LoginActivity.getCallIntent(this));
                    finish();
                } else {
                    checkToken(code);
                }
            } catch (JSONException e) {
                // On malformed JSON the info toast never shows, so the network error one does.
                e.printStackTrace();
                Toast.show("网络出错，请稍后再试");
            }
        }
    }

    @Override
    public void onFailed(int what, Response<String> response) {
        waitDialog.dismiss();
        Toast.show("网络出错，请稍后再试");
    }

    @Override
    public void onFinish(int what) {
        waitDialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        requestQueue.stop();
        // The timer exists only once a request was sent, hence the null check.
        if (mCountDownTimerUtils != null) {
            mCountDownTimerUtils.cancel();
        }
    }
}
