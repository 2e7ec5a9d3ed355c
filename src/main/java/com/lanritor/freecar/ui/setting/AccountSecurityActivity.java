/*
 * Account settings screen showing the phone number and the states of the real-name and car-owner
 * checks, with rows that open the matching next screen. Each onResume sends two requests on one
 * queue, told apart by WHAT_IDENTI and WHAT_SECU. The first fills real_state, owner_state, the
 * failure reasons and the card details; the second fills the phone label. click reads those
 * fields, so what a tapped check row opens depends on the last reply received.
 */
package com.lanritor.freecar.ui.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanritor.freecar.R;
import com.lanritor.freecar.base.BaseActivity;
import com.lanritor.freecar.ui.setting.identifistate.CheckedActivity;
import com.lanritor.freecar.ui.setting.identifistate.CheckingActivity;
import com.lanritor.freecar.ui.setting.identifistate.Un2CheckedActivity;
import com.lanritor.freecar.util.Constance;
import com.lanritor.freecar.util.Logger;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.RequestQueue;
import com.yanzhenjie.nohttp.rest.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class AccountSecurityActivity extends BaseActivity implements OnResponseListener<String> {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.head_left)
    RelativeLayout headLeft;
    @BindView(R.id.layout_change_phone)
    RelativeLayout layoutChangePhone;
    @BindView(R.id.layout_identification)
    RelativeLayout layoutIdentification;
    @BindView(R.id.layout_car_identi)
    RelativeLayout layoutCarIdenti;
    @BindView(R.id.layout_set_pwd)
    RelativeLayout layoutSetPwd;
    @BindView(R.id.tv_iidentification)
    TextView tvIidentification;
    @BindView(R.id.tv_car_identi)
    TextView tvCarIdenti;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    /**
     * Id number and name from the check reply, set only when real_state is 1, and passed to
     * CheckedActivity from either check row.
     */
    private String mRealName,mCardNo;
    private RequestQueue requestQueue = NoHttp.newRequestQueue();
    private final int WHAT_IDENTI = 1;
    private final int WHAT_SECU = 2;
    /**
     * Empty until the check reply arrives; click sends any value other than 0, 1 or 2, this empty
     * start value included, to the screen that starts a check.
     */
    private String real_state = "";//实名审核状态(0=待审核，1=成功，2=失败)
    private String owner_state = "";//车主审核状态(0=待审核，1=成功，2=失败)
    /**
     * Each reason is filled only when its matching state is 2, and is passed to
     * Un2CheckedActivity.
     */
    private String pReason = "";//实名认证失败原因
    private String cReason = "";//车主认证失败原因

    /**
     * Intent with no extras, because the screen loads all it shows by itself.
     */
    public static Intent getCallIntnet(Context context) {
        return new Intent(context, AccountSecurityActivity.class);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_account_security;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("账号与安全");
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Both requests run on every return to the screen, so a state changed in a screen opened
        // from click shows when the user comes back.
        judgeIfIdenti(userId);
        getAccount(userId);
    }

    @OnClick({R.id.head_left, R.id.layout_change_phone, R.id.layout_identification, R.id.layout_car_identi, R.id.layout_set_pwd})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.head_left:
                finish();
                break;
            case R.id.layout_change_phone:
                startActivity(ChangePhoneActivity.getCallIntent(this));
                break;
            case R.id.layout_identification:
                // Real-name row: 0 opens CheckingActivity, 1 opens CheckedActivity tagged name, 2
                // opens Un2CheckedActivity with pReason, and anything else opens
                // IdentificationActivity with argument 1.
                if (real_state.equals("0")){
                    startActivity(CheckingActivity.getCallIntent(this));
                }else if (real_state.equals("1")){
                    //已认证
                    startActivity(CheckedActivity.getCallIntent(this,"name",mCardNo,mRealName));
                }else if (real_state.equals("2")){
                    //认证失败再次认证
                    startActivity(Un2CheckedActivity.getCallIntent(this,"name",pReason));
                } else{
                    startActivity(IdentificationActivity.getCallIntnet(this, 1));
                }
                break;
            case R.id.layout_car_identi:
                // Same routing as the real-name row, but keyed on owner_state, tagged car, given
                // cReason, and ending at CarIdentifyActivity.
                if (owner_state.equals("0")){
                    startActivity(CheckingActivity.getCallIntent(this));
                }else if (owner_state.equals("1")){
                    //已认证
                    startActivity(CheckedActivity.getCallIntent(this,"car",mCardNo,mRealName));
                }else if (owner_state.equals("2")){
                    //认证失败再次认证
                    startActivity(Un2CheckedActivity.getCallIntent(this,"car",cReason));
                } else{
                    startActivity(CarIdentifyActivity.getCallIntnet(this, 1));
                }
                break;
            case R.id.layout_set_pwd:
                startActivity(ForgetLoginPwdActivity.getCallIntent(this));
                break;
        }
    }


    private void judgeIfIdenti(String userId) {
        Request<String> request = NoHttp.createStringRequest(Constance.isCertification, RequestMethod.POST);
        request.add("u_id", userId);
        request.add("token",token);
        requestQueue.add(WHAT_IDENTI, request, this);
    }

    private void getAccount(String userId) {
        Request<String> request = NoHttp.createStringRequest(Constance.security, RequestMethod.POST);
        request.add("u_id", userId);
        request.add("token",token);
        // Both requests share requestQueue; the tag passed here is how onSucceed tells their
        // replies apart.
        requestQueue.add(WHAT_SECU, request, this);
    }

    @Override
    public void onStart(int what) {
        // Each queued request shows the wait dialog as it starts, and onFinish dismisses it.
        waitDialog.show();
    }

    @Override
    public void onSucceed(int what, Response<String> response) {
        String json = response.get();
        // Check reply: data holds real_state and owner_state, plus id_num and name when the
        // real-name check passed, and sm_mark or cz_mark when a check failed.
        if (what == WHAT_IDENTI) {
            Logger.i("car", "判断是否实名认证过---------》" + json);
            try {
                JSONObject object = new JSONObject(json);
                int code = object.optInt("code");
                object.optString("info");//返回消息

                if (code == 200) {
                    JSONObject objectData = object.optJSONObject("data");
                    real_state = objectData.optString("real_state");//实名审核状态
                    owner_state = objectData.optString("owner_state");//车主审核状态

                    if (real_state.equals("1")){
                        mCardNo = objectData.optString("id_num");
                        mRealName = objectData.optString("name");
                    }

                    // Labels follow the same four cases that click uses, and only the failed case
                    // stores a reason.
                    if (real_state.equals("0")){
                        tvIidentification.setText("待审核");
                    }else if (real_state.equals("1")){
                        tvIidentification.setText("已认证");
                    }else if (real_state.equals("2")){
                        pReason = objectData.optString("sm_mark");
                        tvIidentification.setText("认证未通过，重新认证");
                    } else {
                        tvIidentification.setText("去认证");
                    }

                    if (owner_state.equals("0")){
                        tvCarIdenti.setText("待审核");
                    }else if (owner_state.equals("1")){
                        tvCarIdenti.setText("已认证");
                    }else if (owner_state.equals("2")){
                        cReason  = objectData.optString("cz_mark");
                        tvCarIdenti.setText("认证未通过，重新认证");
                    } else {
                        tvCarIdenti.setText("去认证");
                    }

                } else {
                    // A reply with a code other than 200 sets both labels to the start prompt and
                    // passes the code to checkToken; real_state and owner_state keep their earlier
                    // values.
                    tvCarIdenti.setText("去认证");
                    tvIidentification.setText("去认证");
                    checkToken(code);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }else if (what == WHAT_SECU){
            Logger.i("user", "手机号---------》"+json);
            try {
                JSONObject object = new JSONObject(json);
                int code = object.optInt("code");
                if (code==200){
                    // Here data is the phone number itself, a plain string, not an object.
                    String phone = object.optString("data");
                    tvPhone.setText(phone);
                }else {
                    checkToken(code);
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
        // Stops the queue shared by both requests when the screen is destroyed.
        requestQueue.stop();
    }
}
