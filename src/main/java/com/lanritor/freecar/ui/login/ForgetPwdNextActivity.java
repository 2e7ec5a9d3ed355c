/*
 * Second step of password recovery. It reads the phone number passed by ForgetPwdActivity,
 * collects the new password twice and posts both with the phone to Constance.resetPassword. On a
 * 200 reply it posts "finish_forgetpwd" on EventBus so the first step closes, then finishes
 * itself, which removes both screens from the back stack. The server's info text is shown for
 * every reply that parses.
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
import com.lanritor.freecar.util.Logger;
import com.lanritor.freecar.util.Toast;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.RequestQueue;
import com.yanzhenjie.nohttp.rest.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class ForgetPwdNextActivity extends BaseActivity implements OnResponseListener<String> {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.head_left)
    RelativeLayout headLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_new_pwd)
    EditText etNewPwd;
    @BindView(R.id.et_repeat_pwd)
    EditText etRepeatPwd;
    @BindView(R.id.btn_compleat)
    Button btnCompleat;
    private RequestQueue mQueue = NoHttp.newRequestQueue();
    private final int WHAT = 1;
    /**
     * phone is set once in initView; pwd and pwd2 are read again by getInputMsg on each submit.
     */
    private String phone,pwd,pwd2;

    /**
     * The only place that puts "phone"; an intent built any other way leaves phone null in the
     * request.
     */
    public static Intent getCallIntent(Context context,String phone) {
        Intent intent = new Intent(context, ForgetPwdNextActivity.class);
        intent.putExtra("phone",phone);
        return intent;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_forget_pwd_next;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("忘记密码");
        // A missing extra gives null here, which set later sends as the phone.
        phone = getIntent().getStringExtra("phone");

    }

    @OnClick({R.id.head_left, R.id.btn_compleat})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.head_left:
                finish();
                break;
            case R.id.btn_compleat:
                set();
                break;
        }
    }

    /**
     * Copies the current text into fields so that set validates exactly what it sends.
     */
    private void getInputMsg() {
        pwd = etNewPwd.getText().toString();
        pwd2 = etRepeatPwd.getText().toString();
    }

    /**
     * Validates in order: new password empty, repeat empty, then mismatch. The request is queued
     * only when all three pass. Example: "abc" and "abd" give the mismatch toast and nothing is
     * sent, while "abc" twice posts phone, pwd, pwd2 and type.
     */
    private void set() {
        getInputMsg();
        if (TextUtils.isEmpty(pwd)) {
            Toast.show("请输入新密码");
        } else if (TextUtils.isEmpty(pwd2)) {
            Toast.show("请再次输入密码");
        } else if (!pwd.equals(pwd2)) {
            Toast.show("两次密码输入不一致");
        }else {
            Request<String> request = NoHttp.createStringRequest(Constance.resetPassword, RequestMethod.POST);
            request.add("phone", phone);
            request.add("pwd", pwd);
            request.add("pwd2", pwd2);
            request.add("type", 1);
            mQueue.add(WHAT, request, this);
        }
    }

    @Override
    public void onStart(int what) {
        waitDialog.show();
    }

    @Override
    public void onSucceed(int what, Response<String> response) {
        String json = response.get();
        if (what == WHAT) {
            Logger.i("car", "忘记密码---》" + json);
            try {
                JSONObject object = new JSONObject(json);
                String info = object.optString("info");
                int code = object.optInt("code");
                // Shown before the code is checked, so the server's message appears on failure and
                // on success alike.
                Toast.show(info);
                if (code == 200) {
                    // Posted before finishing so ForgetPwdActivity, still subscribed, closes too
                    // and the user returns to the screen that opened it.
                    EventBus.getDefault().post("finish_forgetpwd");
                    finish();
                }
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
        // Stops the queue so a late reply cannot show toasts or post events for a closed screen.
        mQueue.stop();
    }
}
