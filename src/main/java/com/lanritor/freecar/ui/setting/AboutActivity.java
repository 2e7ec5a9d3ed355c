/*
 * Shows a settings screen whose body is HTML text fetched once from Constance.Introduce during
 * initView and shown in a WebView. The request carries the user id and token and goes through this
 * activity's own queue under the WHAT tag. Its reply comes back through the OnResponseListener
 * methods, which show the wait dialog and then hide it.
 */
package com.lanritor.freecar.ui.setting;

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

public class AboutActivity extends BaseActivity implements OnResponseListener<String> {
    @BindView(R.id.webview)
    WebView webView;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    private RequestQueue mQueue = NoHttp.newRequestQueue();
    private final int WHAT = 1;
    /**
     * Intent with no extras, because the screen needs nothing from its caller.
     */
    public static Intent getCallIntnet(Context context){
        return new Intent(context,AboutActivity.class);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_about;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("关于拼滴城际");

        getContent();
    }
    @OnClick(R.id.head_left)
    public void click(){
        finish();
    }

    private void getContent(){
        Request<String> request = NoHttp.createStringRequest(Constance.Introduce, RequestMethod.POST);
        request.add("u_id",userId);
        request.add("token",token);
        mQueue.add(WHAT, request, this);
    }
    @Override
    public void onStart(int what) {
        waitDialog.show();
    }

    @Override
    public void onSucceed(int what, Response<String> response) {
        String json = response.get();
        // A reply with a code other than 200, or one that fails to parse, leaves the WebView
        // empty, and here no checkToken call is made.
        if (what == WHAT) {
            Logger.i("user", "关于城际拼滴------->" + json);
            try {
                JSONObject object = new JSONObject(json);
                int code = object.optInt("code");
                if (code==200){
                    JSONObject jsonData = object.optJSONObject("data");
                    String data = jsonData.optString("content");
                    // Adds a style rule that caps every img at 100% width, so pictures in the
                    // content shrink to fit the WebView instead of widening the page.
                    String addStr = "<head><style>img{max-width:100% !important;}</style></head>";
                    // With a null base URL the page loads as about:blank, so relative links in the
                    // content have nothing to resolve against.
                    webView.loadDataWithBaseURL(null,addStr+data,"text/html","utf-8",null);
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
        // Stops this activity's request queue along with the screen.
        mQueue.stop();
    }
}
