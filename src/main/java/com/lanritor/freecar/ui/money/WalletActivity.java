/*
 * Shows the wallet screen with the user's current balance and opens BalanceActivity when the
 * balance row is tapped. On every resume, getBalance posts the user id and token to the balance
 * endpoint on this activity's own queue. onSucceed writes a non-empty money value from a 200 reply
 * into tvBalance; any other code shows the info message and goes to checkToken. The inherited
 * waitDialog is shown in onStart and hidden in onFailed and onFinish.
 */
package com.lanritor.freecar.ui.money;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 钱包
 */

public class WalletActivity extends BaseActivity implements OnResponseListener<String> {
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.head_left)
    RelativeLayout headLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_arrow_right)
    ImageView ivArrowRight;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.layout_balance)
    RelativeLayout layoutBalance;
    /**
     * Tag returned with each callback; onSucceed ignores responses that do not carry it.
     */
    private final int WHAT_BALANCE = 1;
    private RequestQueue mQueue = NoHttp.newRequestQueue();

    public static Intent getCallIntnet(Context con) {
        return new Intent(con, WalletActivity.class);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_wallet;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("钱包");
    }

    /**
     * Fetching on resume keeps the figure current after coming back from BalanceActivity and the
     * screens it opens.
     */
    @Override
    protected void onResume() {
        super.onResume();
        //请求接口 获取余额
        getBalance();
    }

    /**
     * The back button and the balance row share this handler and are told apart by view id.
     */
    @OnClick({R.id.head_left, R.id.layout_balance})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.head_left:
                finish();
                break;
            case R.id.layout_balance://余额
                startActivity(BalanceActivity.getCallIntnet(this));
                break;
        }
    }

    /**
     * 获取余额
     */
    private void getBalance() {
        Request<String> requestBalance = NoHttp.createStringRequest(Constance.balance, RequestMethod.POST);
        requestBalance.add("u_id", userId);
        requestBalance.add("token", token);
        mQueue.add(WHAT_BALANCE, requestBalance, this);
    }

    @Override
    public void onStart(int what) {
        waitDialog.show();
    }

    @Override
    public void onSucceed(int what, Response<String> response) {
        String result = response.get();
        if (what == WHAT_BALANCE) {
            Logger.i("car", "我的余额-------->" + result);
            try {
                JSONObject jsonObject = new JSONObject(result);
                // A reply with no code gives 0 from optInt and so takes the error branch, showing
                // info, which optString gives as empty when absent.
                int code = jsonObject.optInt("code");
                String info = jsonObject.optString("info");
                if (code == 200) {
                    JSONObject data = jsonObject.optJSONObject("data");
                    String money = data.optString("money");
                    // Blank money leaves the last shown value, so a reply with data {"money":""}
                    // changes nothing on screen.
                    if (!TextUtils.isEmpty(money) && money != null) {
                        tvBalance.setText(money);
                    }
                } else {
                    Toast.show(info);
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
        // Stopping this screen's own queue ends its request processing along with the activity.
        mQueue.stop();
    }
}
