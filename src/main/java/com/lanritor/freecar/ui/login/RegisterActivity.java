/*
 * Runs sign-up by phone number: the user asks for an SMS code, enters the password twice, the code
 * and an optional invite code, accepts the agreement and submits. Requests go through a NoHttp
 * queue built in initView, each tagged with a WHAT_ constant that onSucceed switches on; as the
 * listener, the activity shows the wait dialog in onStart and hides it in onFinish. Asking for a
 * code also starts a countdown on the code button, held in mCountDownTimerUtils. A register reply
 * with code 200 closes the screen, and onDestroy stops the queue and cancels any countdown.
 */
package com.lanritor.freecar.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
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

public class RegisterActivity extends BaseActivity implements OnResponseListener<String> {
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.head_left)
    RelativeLayout headLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.et_repeat_pwd)
    EditText etRepeatPwd;
    @BindView(R.id.et_checkcode)
    EditText etCheckcode;
    @BindView(R.id.et_invite_code)
    EditText etInviteCode;
    @BindView(R.id.tv_get_checkcode)
    TextView tvGetCheckcode;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.tv_user_agreement)
    TextView tvUserAgreement;
    @BindView(R.id.cb_user_agreement)
    CheckBox cbUserAgreement;
    /**
     * Tags for the request kinds; onSucceed picks its branch by the tag handed back with each
     * reply.
     */
    private final int WHAT_CODE = 1;
    private final int WHAT_CHECK_CODE = 2;
    private final int WHAT_REGISTER = 3;
    private RequestQueue mQueue;
    /**
     * Set each time a code is requested, and cancelled in onDestroy if one was ever started.
     */
    private CountDownTimerUtils mCountDownTimerUtils;
    /**
     * Filled from the inputs by toRegister; phone and pwd1 are also what the next registration
     * screen receives.
     */
    private String phone;
    private String pwd1;
    private String pwd2;
    private String inviteCode;

    public static Intent getCallIntent(Context context) {
        return new Intent(context, RegisterActivity.class);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_register;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("注册");
        mQueue = NoHttp.newRequestQueue();
    }

    /**
     * Dispatches the four bound clicks by view id; head_left simply closes the screen.
     */
    @OnClick({R.id.head_left, R.id.btn_next, R.id.tv_get_checkcode, R.id.tv_user_agreement})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.tv_get_checkcode:
                //获取验证码
                getCheckCode();
                break;
            case R.id.btn_next:
                toRegister();
                break;
            case R.id.tv_user_agreement:
                startActivity(new Intent(this, UserAgreementActivity.class));
                break;
            case R.id.head_left:
                finish();
                break;
        }

    }

    /**
     * Needs a non-empty phone that passes judgePhoneNums, the rule login applies. Otherwise
     * neither a request nor the countdown starts.
     */
    private void getCheckCode() {
        if (TextUtils.isEmpty(etAccount.getText().toString())) {
            Toast.show("请输入手机号");
        } else if (JudgePhoneNumber.judgePhoneNums(etAccount.getText().toString())) {
            // The phone and two fixed fields are posted; the server's reply is shown by the
            // WHAT_CODE branch of onSucceed.
            Request<String> requestCode = NoHttp.createStringRequest(Constance.ZhcYzm, RequestMethod.POST);
            requestCode.add("phone", etAccount.getText().toString());
            requestCode.add("product", "注册");
            requestCode.add("type", "1");
            mQueue.add(WHAT_CODE, requestCode, this);
            //开始计时
            mCountDownTimerUtils = new CountDownTimerUtils(tvGetCheckcode, Constants.COUNT_DOWN_TIME, 1000);
            mCountDownTimerUtils.start();
        }
    }

    /**
     * Validates in a fixed order and stops at the first failure with one message: agreement box,
     * empty phone, phone format, empty password, empty repeat, mismatch, empty code. A phone
     * failing judgePhoneNums gets no message here. The invite code is optional and is sent as u_id
     * even when empty.
     */
    private void toRegister() {
        if (!cbUserAgreement.isChecked()) {
            Toast.show("您需要同意拼滴用户协议");
        }else {
            // Inputs are read only after the agreement check passes, so the fields keep their
            // earlier values while the box is unchecked.
            String checkCode = etCheckcode.getText().toString();
            phone = etAccount.getText().toString();
            pwd1 = etPwd.getText().toString();
            pwd2 = etRepeatPwd.getText().toString();
            inviteCode = etInviteCode.getText().toString();
            if (TextUtils.isEmpty(phone)) {
                Toast.show("请输入手机号");
            } else if (JudgePhoneNumber.judgePhoneNums(phone)) {
                if (TextUtils.isEmpty(pwd1)) {
                    Toast.show("请设置登录密码");
                } else if (TextUtils.isEmpty(pwd2)) {
                    Toast.show("请再次输入登录密码");
                } else if (!pwd1.equals(pwd2)) {
                    Toast.show("两次密码输入不一致");
                } else if (TextUtils.isEmpty(checkCode)) {
                    Toast.show("请输入验证码");
                } else {
                    Request<String> request = NoHttp.createStringRequest(Constance.DriverRegist, RequestMethod.POST);
                    request.add("pwd", pwd1);
                    request.add("pwd2", pwd1);
                    request.add("phone", phone);
                    request.add("code", checkCode);
                    request.add("u_id", inviteCode);
                    mQueue.add(WHAT_REGISTER, request, this);
                }
            }
        }

    }

    @Override
    public void onStart(int what) {
        // Shown for every request kind and closed in onFinish.
        waitDialog.show();
    }

    @Override
    public void onSucceed(int what, Response<String> response) {
        String json = response.get();
        switch (what) {
            case WHAT_CODE:
                //获取验证码
                Logger.i("car", "获取验证码的json---》" + json);
                // Only the server's info text is shown; a body that is not JSON is logged and
                // shows nothing.
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    String info = jsonObject.optString("info");
                    Toast.show(info);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case WHAT_CHECK_CODE:
                //验证验证码
                Logger.i("car", "验证验证码的json---》" + json);
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    String info = jsonObject.optString("info");
                    int code = jsonObject.optInt("code");
                    // Code 200 opens the second registration step with the phone and first
                    // password saved by the latest toRegister call; any other code shows the
                    // server's info.
                    if (code == 200) {
                        startActivity(RegisterNextActivity.getCallIntent(RegisterActivity.this, phone, pwd1));
                    } else {
                        Toast.show(info);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case WHAT_REGISTER:
                //注册
                Logger.i("car", "注册的json--------->" + json);
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    int code = jsonObject.optInt("code");
                    String info = jsonObject.optString("info");
                    // The info message is shown whatever the code; only 200 closes the screen,
                    // otherwise the entries stay for another try.
                    Toast.show(info);
                    if (code == 200) {
                        finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A reply that cannot be parsed is reported as a network error, unlike the
                    // code branch above, which shows nothing.
                    Toast.show("网络出错，请稍后再试");
                }
                break;
        }
    }

    @Override
    public void onFailed(int what, Response<String> response) {

    }

    @Override
    public void onFinish(int what) {
        // Closes the dialog from onStart once a request ends, whatever its result.
        waitDialog.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and the click handler to this activity's views.
        ButterKnife.bind(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the queue created in initView once the activity is gone.
        mQueue.stop();
        // The timer exists only if a code was requested, hence the null check.
        if (mCountDownTimerUtils != null) {
            mCountDownTimerUtils.cancel();
        }
    }
}
