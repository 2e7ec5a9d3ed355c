/*
 * initView picks the source: with a "flag" extra it posts that flag to Constance.helpContent and
 * waits for onSucceed, otherwise it shows the "title" and "content" extras at once. Both paths end
 * in show, which puts a style head before the HTML and loads it into the WebView. The wait dialog
 * opens in onStart and closes in onFinish or onFailed, and the request queue is stopped in
 * onDestroy.
 */
package com.lanritor.freecar.ui.help;

import android.os.Bundle;
import android.webkit.WebView;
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
 * A help page: the page the server keeps under the extra "flag", or the extras "title" and
 * "content" shown as they are.
 */
public class HtmlActivity extends BaseActivity implements OnResponseListener<String> {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.webview)
    WebView webview;

    private RequestQueue mQueue = NoHttp.newRequestQueue();
    /**
     * Tag of the one request this screen sends; the listener methods get it back but don't need to
     * check it.
     */
    private final int WHAT = 1;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_html;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        String flag = getIntent().getStringExtra("flag");
        if (flag != null) {
            Request<String> request = NoHttp.createStringRequest(Constance.helpContent, RequestMethod.POST);
            request.add("flag", flag);
            mQueue.add(WHAT, request, this);
        } else {
            show(getIntent().getStringExtra("title"), getIntent().getStringExtra("content"));
        }
    }

    private void show(String title, String html) {
        tvTitle.setText(title);
        // The style caps every image at the page width, so wide pictures in the content don't
        // force sideways scrolling.
        String head = "<head><style>img{max-width:100% !important;}</style></head>";
        webview.loadDataWithBaseURL(null, head + html, "text/html", "utf-8", null);
    }

    @OnClick(R.id.head_left)
    public void click() {
        finish();
    }

    @Override
    public void onStart(int what) {
        waitDialog.show();
    }

    @Override
    public void onSucceed(int what, Response<String> response) {
        String result = response.get();
        Logger.i("user", "帮助页面------->" + result);
        try {
            JSONObject jo = new JSONObject(result);
            JSONObject data = jo.optJSONObject("data");
            // Only code 200 together with a data object shows the page; any other reply shows the
            // server's info text and leaves the page blank.
            if (jo.optInt("code") == 200 && data != null) {
                show(data.optString("title"), data.optString("content"));
            } else {
                Toast.show(jo.optString("info"));
            }
        } catch (JSONException e) {
            // A reply that isn't JSON is only logged and the page stays empty.
            e.printStackTrace();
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
