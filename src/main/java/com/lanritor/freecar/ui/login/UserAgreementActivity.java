/*
 * Shows the driver user agreement: setup sets the header title and posts a request whose JSON
 * reply carries the agreement as HTML, which the WebView then renders. Requests run on this
 * activity's own NoHttp queue, with the activity itself as the listener. onStart shows the base
 * class's waitDialog, and onFailed and onFinish dismiss it. The queue is stopped in onDestroy.
 */
package com.lanritor.freecar.ui.login;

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

public class UserAgreementActivity extends BaseActivity implements OnResponseListener<String> {
	@BindView(R.id.tv_title)
	TextView tvTitle;
	@BindView(R.id.webview)
	WebView webview;

	private RequestQueue mQueue = NoHttp.newRequestQueue();
	/**
	 * Request tag passed to the queue and matched in onSucceed to tell which request answered.
	 */
	private final int WHAT = 1;

	public static Intent getCallIntnet(Context context) {
		return new Intent(context, UserAgreementActivity.class);
	}

	@Override
	public int getLayoutResId() {
		return R.layout.activity_user_agreement;
	}

	@Override
	public void initView(Bundle savedInstanceState) {
		tvTitle.setText("拼滴司机用户协议");
		getContent();
	}

	@OnClick(R.id.head_left)
	public void click() {
		finish();
	}

	private void getContent() {
		Request<String> request = NoHttp.createStringRequest(Constance.userAgreement, RequestMethod.POST);
		mQueue.add(WHAT, request, this);
	}

	@Override
	public void onStart(int what) {
		waitDialog.show();
	}

	@Override
	public void onSucceed(int what, Response<String> response) {
		String result = response.get();
		switch (what) {
			case WHAT:
				Logger.i("user", "拼滴司机用户协议------->" + result);
				try {
					JSONObject jo = new JSONObject(result);
					int code = jo.optInt("code");
					// Only a code of 200 renders anything; any other code, or a body that throws
					// JSONException, leaves the WebView empty.
					if (code == 200) {
						JSONObject data = jo.optJSONObject("data");
						String content = data.optString("driver_agreement");
						// The injected style caps every image at the WebView's width, so wide
						// pictures in the agreement don't force horizontal scrolling.
						String head = "<head><style>img{max-width:100% !important;}</style></head>";
						// With a null base URL, relative links and image paths in the content have
						// no base to resolve against.
						webview.loadDataWithBaseURL(null, head + content, "text/html", "utf-8", null);
					}
				} catch (JSONException e) {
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
	protected void onDestroy() {
		super.onDestroy();
		mQueue.stop();
	}
}
