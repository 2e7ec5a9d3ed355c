/*
 * Shows the user's invite QR code and lets them share an invite or open their invite list.
 * initView posts a request with the user id and token. On a code 200 reply the image name, link
 * and invite code are stored in fields and the image is loaded into ivEcode. showShare reads those
 * fields, which stay null until that reply arrives. Share outcomes come back through the platform
 * listener, are posted as messages whose arg1 is 1, 2 or 3, and are toasted by handleMessage.
 */
package com.lanritor.freecar.ui.invite;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.bumptech.glide.Glide;
import com.lanritor.freecar.R;
import com.lanritor.freecar.base.BaseActivity;
import com.lanritor.freecar.bean.ErCodeBean;
import com.lanritor.freecar.util.Constance;
import com.lanritor.freecar.util.Logger;
import com.lanritor.freecar.util.Toast;
import com.mob.MobSDK;
import com.mob.tools.utils.UIHandler;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.RequestQueue;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class InviteGiftActivity extends
        BaseActivity implements OnResponseListener<String>, PlatformActionListener, Handler.Callback {

    @OnClick({R.id.head_left, R.id.btn_my_invite, R.id.btn_my_share})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.head_left:
                finish();
                break;
            case R.id.btn_my_invite:
                startActivity(MyInviteActivity.getCallIntnet(this));
                break;
            case R.id.btn_my_share:
                showShare();
                break;
        }
    }

    /**
     * 标题
     */
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * 二维码
     */
    @BindView(R.id.iv_ecode)
    ImageView ivEcode;
    /**
     * 我的邀请
     */
    @BindView(R.id.btn_my_invite)
    Button btnMyInvite;
    /**
     * 分享
     */
    @BindView(R.id.btn_my_share)
    Button btnMyShare;
    /**
     * The queue is created with the activity and stopped in onDestroy.
     */
    private RequestQueue mQueue = NoHttp.newRequestQueue();
    /**
     * WHAT_GET tags the share-code request, so onSucceed can tell its reply apart.
     */
    private final int WHAT_GET = 3;

    public static Intent getCallIntent(Context context) {
        return new Intent(context, InviteGiftActivity.class);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_invite_gift;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // MobSDK is initialised here, before any tap can reach showShare.
        getCode();
        MobSDK.init(getApplicationContext());
    }

    private String codeImg;
    private String url;
    private String inviteCode;

    /**
     * 分享
     */
    private void showShare() {
        // The title and text both embed inviteCode, the link is url, and the image is codeImg
        // appended to the SERVICE_IMG prefix; share results return to this activity's listener
        // methods.
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        //标题
        oks.setTitle("邀请码:" + inviteCode);
        //分享文本
        oks.setText("邀请码" + inviteCode);
        //链接
        oks.setUrl(url);

        //网络图片
        oks.setImageUrl(Constance.SERVICE_IMG + codeImg);
        //回调信息，可以在这里获取详细的分享信息
        oks.setCallback(this);
        //启动分享GUI
        oks.show(this);
    }

    /**
     * 获取二维码
     */
    private void getCode() {
        Request<String> requestGet = NoHttp.createStringRequest(Constance.Sharecode, RequestMethod.POST);
        // userId and token come from the base activity; the reply is delivered to this activity's
        // OnResponseListener methods with what equal to WHAT_GET.
        requestGet.add("u_id", userId);
        requestGet.add("token", token);
        mQueue.add(WHAT_GET, requestGet, this);
    }

    @Override
    public void onStart(int what) {
        // The wait dialog shown here is dismissed in onFinish and also in onFailed.
        waitDialog.show();
    }

    @Override
    public void onSucceed(int what, Response<String> response) {
        String json = response.get();
        switch (what) {
            case WHAT_GET:
                Logger.i("car", "获取二维码----------》" + json);
                try {
                    // The raw JSON is parsed first only to read code; the full ErCodeBean is built
                    // with gson only when code is 200, and any other code goes to checkToken.
                    JSONObject jsonObject = new JSONObject(json);
                    int code = jsonObject.optInt("code");
                    if (code == 200) {
                        ErCodeBean erCodeBean = gson.fromJson(json, ErCodeBean.class);
                        codeImg = erCodeBean.getData().getSharecode();
                        url = erCodeBean.getData().getUrl();
                        inviteCode = erCodeBean.getData().getUId();
                        Glide.with(this).load(Constance.SERVICE_IMG +
                                codeImg).into(ivEcode);

                    } else {
                        checkToken(code);
                    }
                } catch (JSONException e) {
                    // A reply that is not valid JSON is only printed, and the stored fields keep
                    // their earlier values.
                    e.printStackTrace();
                }
                break;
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
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        Logger.i("car", "分享平台----》" + platform.getName());
        // The result is passed through UIHandler so that the toast comes from handleMessage rather
        // than from the share callback; arg1 = 1 marks success, 2 an error and 3 a cancel.
        Message message = new Message();
        message.obj = "分享成功";
        message.arg1 = 1;
        UIHandler.sendMessage(message, this);
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        Message message = new Message();
        message.obj = "分享出错";
        message.arg1 = 2;
        Logger.i("car", "分享出错----》" + throwable.toString());
        UIHandler.sendMessage(message, this);
    }

    @Override
    public void onCancel(Platform platform, int i) {
        Message message = new Message();
        message.obj = "分享取消";
        message.arg1 = 3;
        UIHandler.sendMessage(message, this);
    }

    @Override
    public boolean handleMessage(Message msg) {
        int what = msg.arg1;
        // All three cases toast the text in obj, and any other arg1 shows nothing; returning false
        // reports the message as not consumed.
        switch (what) {
            case 1:
                //成功
                Toast.show(msg.obj.toString());
                break;
            case 2:
                //失败
                Toast.show(msg.obj.toString());
                break;
            case 3:
                //取消
                Toast.show(msg.obj.toString());
                break;
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopping the queue on destroy ends request processing once the screen is gone.
        mQueue.stop();
    }
}
