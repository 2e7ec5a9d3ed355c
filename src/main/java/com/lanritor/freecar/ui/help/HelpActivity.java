/*
 * Shows the help screen: initView sets the title, shows the app's version name and posts a request
 * for the help list through a NoHttp queue. A response whose "code" is 200 is parsed with Gson
 * into HelpBean and handed to a new HelpAdapter. This activity is registered as the adapter's
 * OnHelpListener, so rows the adapter passes back get a tap handler that opens HtmlActivity with
 * that row's title and content. Fixed rows open HtmlActivity with a "flag" extra, the version row
 * starts an update check, and the back row finishes. A wait dialog covers the request, and the
 * queue is stopped in onDestroy.
 */
package com.lanritor.freecar.ui.help;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanritor.freecar.R;
import com.lanritor.freecar.adapter.HelpAdapter;
import com.lanritor.freecar.base.BaseActivity;
import com.lanritor.freecar.bean.HelpBean;
import com.lanritor.freecar.myim.OnHelpListener;
import com.lanritor.freecar.util.Constance;
import com.lanritor.freecar.util.Logger;
import com.lanritor.freecar.util.UpdateManager;
import com.lanritor.freecar.utils.MyListView;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.RequestQueue;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class HelpActivity extends BaseActivity implements OnHelpListener, OnResponseListener<String> {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.head_left)
    RelativeLayout headLeft;
    @BindView(R.id.tv_nowversion)
    TextView mTvNowversion;
    @BindView(R.id.layout_invoice)
    RelativeLayout layoutInvoice;
    @BindView(R.id.layout_charging)
    RelativeLayout layoutCharging;
    @BindView(R.id.layout_contact)
    RelativeLayout layoutContact;
    @BindView(R.id.layout_cash_declaration)
    RelativeLayout layoutCashDeclaration;
    @BindView(R.id.listview_help)
    MyListView mListviewHelp;
    @BindView(R.id.layout_nowversion)
    RelativeLayout layoutNowVersion;
    @BindView(R.id.layout_cancelorder)
    RelativeLayout layoutcancelorder;
    /**
     * One queue per activity instance; onDestroy stops it.
     */
    private RequestQueue mQueue = NoHttp.newRequestQueue();
    /**
     * Tags the help-list request, the only one added, so onSucceed can recognise its response.
     */
    private final int WHAT = 1;
    HelpAdapter mAdapter;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_help;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("帮助");
        try {
            // NameNotFoundException is only printed, which leaves the version label as the layout
            // sets it.
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_CONFIGURATIONS);
            String versionName = packageInfo.versionName;
            mTvNowversion.setText("当前版本：" + versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Sent last, after the title and version are set; the result arrives later in onSucceed.
        getHelp();
    }

    /**
     * The five page rows open HtmlActivity with the same intent shape and differ only in the
     * "flag" extra.
     */
    @OnClick({R.id.head_left, R.id.layout_invoice, R.id.layout_charging, R.id.layout_contact, R.id.layout_cash_declaration, R.id.layout_nowversion, R.id.layout_cancelorder})
    public void click(View view) {
        int id = view.getId();
        // Built before the switch; branches that set no class never start it.
        Intent intent = new Intent();
        switch (id) {
            case R.id.layout_invoice:
                intent.setClass(this, HtmlActivity.class);
                intent.putExtra("flag", "invoice");
                startActivity(intent);
                break;
            case R.id.layout_charging:
                intent.setClass(this, HtmlActivity.class);
                intent.putExtra("flag", "charging");
                startActivity(intent);
                break;
            case R.id.layout_cash_declaration:
                intent.setClass(this, HtmlActivity.class);
                intent.putExtra("flag", "withdraw");
                startActivity(intent);
                break;
            case R.id.layout_contact:
                intent.setClass(this, HtmlActivity.class);
                intent.putExtra("flag", "contact");
                startActivity(intent);
                break;

            case R.id.layout_cancelorder:
                intent.setClass(this, HtmlActivity.class);
                intent.putExtra("flag", "cancelorder");
                startActivity(intent);
                break;
            case R.id.layout_nowversion:
               // The version row checks for updates on tap instead of opening a page.
               UpdateManager updateManager =new UpdateManager(this,true);
                updateManager.checkUpdate();
                break;
            case R.id.head_left:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 获取帮助列表
     */
    private void getHelp() {
        // POST with no parameters; this activity receives the start, success, failure and finish
        // callbacks for it.
        Request<String> request = NoHttp.createStringRequest(Constance.userHelpList, RequestMethod.POST);
        mQueue.add(WHAT, request, this);
    }


    @Override
    public void onSucceed(int what, Response<String> response) {
        String json = response.get();
        if (what == WHAT) {
            Logger.i("user", "----帮助列表--->" + json);
            try {
                JSONObject object = new JSONObject(json);
                // optInt gives 0 when "code" is missing, so a body such as {"msg":"x"} leaves the
                // list empty; only 200 fills it.
                int code = object.optInt("code");
                if (code == 200) {
                    // The body is parsed twice, first as a JSONObject for the code and then whole
                    // with Gson; any parse error ends in the catch.
                    HelpBean data = gson.fromJson(json, HelpBean.class);
                    List<HelpBean.DataBean> objectData = data.getData();
                    // Each successful response builds a new adapter that replaces the previous
                    // one.
                    mAdapter = new HelpAdapter(this, objectData);
                    mListviewHelp.setAdapter(mAdapter);
                    // Registers this activity so the adapter's per-row callbacks land in
                    // OnItemClicks.
                    mAdapter.setOnItemClicks(HelpActivity.this);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * 请求开始。
     *
     * @param what what.
     */
    @Override
    public void onStart(int what) {
        // Shown when the queue starts the request.
        waitDialog.show();
    }


    /**
     * 请求失败。
     *
     * @param what     what.
     * @param response 请求失败的数据。
     */
    @Override
    public void onFailed(int what, Response<String> response) {

        // A failure only closes the dialog; nothing is shown to the user.
        waitDialog.dismiss();
    }

    /**
     * 请求结束。
     *
     * @param what what.
     */
    @Override
    public void onFinish(int what) {
        waitDialog.dismiss();
    }

    /**
     * Only attaches a click listener. The first map of list is read at tap time, so it must then
     * hold non-null "title" and "content" values, or the tap throws. Other maps in the list are
     * not read.
     */
    @Override
    public void OnItemClicks(final RelativeLayout mRLayout, final List<Map<String, Object>> list) {
        mRLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String title = list.get(0).get("title").toString();
                String content = list.get(0).get("content").toString();
                        Intent intent = new Intent(HelpActivity.this, HtmlActivity.class);
                        intent.putExtra("title", title);
                        intent.putExtra("content", content);
                        startActivity(intent);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the queue this activity created.
        mQueue.stop();
    }
}
