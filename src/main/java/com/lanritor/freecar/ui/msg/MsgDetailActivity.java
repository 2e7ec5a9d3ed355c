/*
 * Shows a single message as HTML in a WebView. The id comes from the intent made by getCallIntnet.
 * initView reads that id and calls getContent, which posts it with the user id and token.
 * onSucceed then loads the returned content into the WebView. Both result paths close the wait
 * dialog through onFinish.
 */
package com.lanritor.freecar.ui.msg;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanritor.freecar.R;
import com.lanritor.freecar.base.BaseActivity;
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

public class MsgDetailActivity extends BaseActivity implements OnResponseListener<String>{
    @BindView(R.id.webview)
    WebView webView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private final int WHAT = 1;
    private RequestQueue mQueue = NoHttp.newRequestQueue();
    /**
     * Message id read from the intent extra "id"; it is null if the caller left it out, and is
     * sent as a_id either way.
     */
    private String id;
    /**
     * Stores the id under "id", the key initView reads back.
     */
    public static Intent getCallIntnet(Context context,String id){
        Intent intent = new Intent(context,MsgDetailActivity.class);
        intent.putExtra("id",id);
        return intent;
    }
    @Override
    public int getLayoutResId() {
        return R.layout.activity_msg_detail;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        id=getIntent().getStringExtra("id");
        tvTitle.setText("消息详情");
        getContent();
    }
    @OnClick(R.id.head_left)
    public void click(){
        finish();
    }
    private void getContent(){
        Request<String> request = NoHttp.createStringRequest(Constance.getActivity, RequestMethod.POST);
        request.add("a_id",id);
        request.add("u_id",userId);
        request.add("token",token);
        mQueue.add(WHAT,request,this);
    }

    @Override
    public void onStart(int what) {
        waitDialog.show();
    }

    /**
     * Only a code of 200 renders anything. Other codes go to checkToken, and unparsable JSON is
     * only logged, so the WebView stays empty.
     */
    @Override
    public void onSucceed(int what, Response<String> response) {
        String json = response.get();
        if(what == WHAT){
            Logger.i("car","消息详情----------》"+json);
            JSONObject obj;
            try {
                obj = new JSONObject(json);
                int code = obj.optInt("code");
                if (code == 200) {
                    // optString gives an empty string when content is absent, so only the style
                    // header is loaded.
                    String data = obj.optJSONObject("data").optString("content");
                    // The style caps each image at the WebView's width, so wide images in the
                    // content are scaled down instead of scrolling sideways.
                    String htmlStr = "<head><style>img{max-width:100% !important;}</style></head>";
                    // With a null base URL the page loads as about:blank.
                    webView.loadDataWithBaseURL(null, htmlStr+data, "text/html", "utf-8", null);
                }else{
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
        mQueue.stop();
    }
}
