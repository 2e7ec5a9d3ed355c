/*
 * Shows the user's withdrawal history as a paged list with pull-to-refresh. Every load posts the
 * user id, token and page counter to the withdrawals endpoint. onSucceed turns the reply into a
 * WithDrawalBean through gson and fills the shared list, which the adapter displays. A header pull
 * resets page to 0 and a footer pull raises it, and every reply or failure ends both refresh
 * indicators. Tapping a record in state 3 or 4 opens ReasonActivity with its reject or reason
 * text.
 */
package com.lanritor.freecar.ui.money;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanritor.freecar.R;
import com.lanritor.freecar.adapter.WithDrawalAdapter;
import com.lanritor.freecar.base.BaseActivity;
import com.lanritor.freecar.bean.WithDrawalBean;
import com.lanritor.freecar.customview.pullview.AbPullToRefreshView;
import com.lanritor.freecar.util.Constance;
import com.lanritor.freecar.util.Logger;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.RequestQueue;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class WithDrawListActivity extends BaseActivity implements OnResponseListener<String>, AbPullToRefreshView.OnFooterLoadListener, AbPullToRefreshView.OnHeaderRefreshListener {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.mRefreshView)
    AbPullToRefreshView mRefreshView;
    @BindView(R.id.lv_withdraw)
    ListView lvWithdraw;
    /**
     * Page counter sent with each request. It starts at 0, which is also the value that makes
     * onSucceed clear the list.
     */
    private int page = 0;
    private RequestQueue mQueue = NoHttp.newRequestQueue();
    private final int WHAT = 1;
    /**
     * The same instance is given to the adapter, so rows appear by adding to this list and calling
     * notifyDataSetChanged.
     */
    private List<WithDrawalBean.DataBean> list = new ArrayList<>();
    private WithDrawalAdapter adapter;

    public static Intent getCallItent(Context context) {
        return new Intent(context, WithDrawListActivity.class);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_with_draw_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("提现记录");
        setRefressData();
        adapter.setOnItemClickListener(new WithDrawalAdapter.OnItemClickListener() {
            @Override
            public void itemClick(int position) {
                // Only states "3" and "4" react to a tap. State "3" passes getReject and state "4"
                // passes getReason to ReasonActivity.
                String state = list.get(position).getDrawState();
                if (state.equals("3")) {
                    startActivity(ReasonActivity.getCallItent(WithDrawListActivity.this, list.get(position).getReject()));
                } else if (state.equals("4")) {
                    startActivity(ReasonActivity.getCallItent(WithDrawListActivity.this, list.get(position).getReason()));
                }
            }
        });
    }

    @OnClick(R.id.head_left)
    public void click() {
        finish();
    }

    private void getList() {
        Request<String> request = NoHttp.createStringRequest(Constance.withdrawals, RequestMethod.POST);
        request.add("u_id", userId);
        // Sends whatever value onFooterLoad or onHeaderRefresh set just before the call.
        request.add("page", page);
        request.add("token", token);
        mQueue.add(WHAT, request, this);
    }

    @Override
    public void onStart(int what) {
        waitDialog.show();
    }

    @Override
    public void onSucceed(int what, Response<String> response) {
        String json = response.get();
        if (what == WHAT) {
            Logger.i("car", "我的提现记录-------->" + json);
            try {
                JSONObject object = new JSONObject(json);
                int code = object.optInt("code");
                if (code == 200) {
                    // Once the code check passes, the whole reply is parsed a second time, into
                    // the bean.
                    WithDrawalBean listBean = gson.fromJson(json, WithDrawalBean.class);
                    // The first page replaces the list contents; a later page is added below them.
                    if (page == 0) list.clear();
                    list.addAll(listBean.getData());
                    adapter.notifyDataSetChanged();
                } else {
                    checkToken(code);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Both indicators are ended whichever pull started the load, also after a non-200 code
            // or a JSON error.
            mRefreshView.onHeaderRefreshFinish();
            mRefreshView.onFooterLoadFinish();
        }
    }

    @Override
    public void onFailed(int what, Response<String> response) {
        waitDialog.dismiss();
        // Failure stops the indicators as well; otherwise a failed pull would keep spinning. A
        // failed footer load is asked for again by the next one.
        if (page > 0) page--;
        mRefreshView.onHeaderRefreshFinish();
        mRefreshView.onFooterLoadFinish();
    }

    @Override
    public void onFinish(int what) {
        waitDialog.dismiss();
    }

    /**
     * 刷新控件设置
     */
    private void setRefressData() {
        // This activity serves as both the header listener and the footer listener.
        mRefreshView.setOnHeaderRefreshListener(this);
        mRefreshView.setOnFooterLoadListener(this);
        mRefreshView.getFooterView().setFooterProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));
        mRefreshView.getHeaderView().setHeaderProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));
        // The adapter receives the same list instance that the replies fill.
        adapter = new WithDrawalAdapter(this);
        adapter.setData(list);
        lvWithdraw.setAdapter(adapter);
        adapter.setData(list);
        lvWithdraw.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
        // First load, with page still 0.
        getList();
    }

    @Override
    public void onFooterLoad(AbPullToRefreshView view) {
        // The counter is raised before the request is sent; onFailed lowers it again.
        page++;
        getList();

    }

    @Override
    public void onHeaderRefresh(AbPullToRefreshView view) {
        // Reset to 0 so the reply replaces the list rather than being appended to it.
        page = 0;
        getList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the request queue created with this activity.
        mQueue.stop();
    }
}
