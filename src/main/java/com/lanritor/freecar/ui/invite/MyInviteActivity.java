/*
 * Shows the user's invitation records in a pull-to-refresh list, loaded page by page from
 * Constance.myinvited. initView sets the title and calls setRefressData, which wires the refresh
 * view and adapter and then sends the first request. A header pull resets page to 0 and a footer
 * pull advances it. Each request carries the current page, and onSucceed either replaces or
 * extends the shared list behind the adapter. The wait dialog is shown in onStart and dismissed in
 * onFinish or onFailed.
 */
package com.lanritor.freecar.ui.invite;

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
import com.lanritor.freecar.adapter.InviteAdapter;
import com.lanritor.freecar.base.BaseActivity;
import com.lanritor.freecar.bean.MyInviteBean;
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

public class MyInviteActivity extends BaseActivity implements OnResponseListener<String>, AbPullToRefreshView.OnFooterLoadListener, AbPullToRefreshView.OnHeaderRefreshListener {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.lv_invite)
    ListView lvInvite;
    @BindView(R.id.mRefreshView)
    AbPullToRefreshView mRefreshView;
    /**
     * Queue owned by this activity; it is stopped in onDestroy so no response callback arrives
     * after the screen is gone.
     */
    private RequestQueue mQueue = NoHttp.newRequestQueue();
    /**
     * Request id passed to mQueue.add and checked in onSucceed; this screen sends only one kind of
     * request.
     */
    private final int WHAT = 1;
    private InviteAdapter adapter;

    /**
     * Takes no extras, because getList reads userId and token from fields this class does not set.
     */
    public static Intent getCallIntnet(Context context) {
        return new Intent(context, MyInviteActivity.class);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_my_invite;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("我的邀请");
        setRefressData();
    }

    @OnClick(R.id.head_left)
    public void click() {
        finish();
    }

    /**
     * Sends the page value as it stands, so onFooterLoad and onHeaderRefresh must change page
     * before calling this.
     */
    private void getList() {
        Request<String> request = NoHttp.createStringRequest(Constance.myinvited, RequestMethod.POST);
        request.add("u_id", userId);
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
            Logger.i("user", "我的邀请记录-------->" + json);
            try {
                JSONObject object = new JSONObject(json);
                int code = object.optInt("code");
                // On code 200 with page 0 the list is cleared first, so a header refresh replaces
                // rows instead of duplicating them; later pages append. Example: page 0 returns 10
                // rows, a footer pull loads page 1 and appends its rows to those 10. Any other
                // code goes to checkToken.
                if (code == 200) {
                    MyInviteBean myInviteBean = gson.fromJson(json, MyInviteBean.class);
                    if (page == 0) list.clear();
                    list.addAll(myInviteBean.getData());
                    adapter.notifyDataSetChanged();
                } else
                    checkToken(code);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Both finish calls run whatever the code, and also after a JSONException, so the
            // header or footer spinner stops even when the body cannot be parsed.
            mRefreshView.onHeaderRefreshFinish();
            mRefreshView.onFooterLoadFinish();
        }
    }

    @Override
    public void onFailed(int what, Response<String> response) {
        waitDialog.dismiss();
        // Undoes the increment made by onFooterLoad so the next footer pull asks for the same page
        // again; page 0 stays at 0. Example: loading page 2 fails, page drops to 1, and the next
        // pull raises it back to 2.
        if (page > 0) page--;
        mRefreshView.onHeaderRefreshFinish();
        mRefreshView.onFooterLoadFinish();
    }

    @Override
    public void onFinish(int what) {
        waitDialog.dismiss();
    }

    /**
     * Zero-based page index sent to the server; 0 makes a successful reply clear the list first.
     */
    private int page = 0;
    /**
     * Backing list handed to the adapter and changed in place; each change is followed by
     * notifyDataSetChanged.
     */
    private List<MyInviteBean.DataBean> list = new ArrayList<>();

    private void setRefressData() {
        mRefreshView.setOnHeaderRefreshListener(this);
        mRefreshView.setOnFooterLoadListener(this);
        mRefreshView.getFooterView().setFooterProgressBarDrawable(this.getResources().getDrawable(R.drawable.progress_circular));
        mRefreshView.getHeaderView().setHeaderProgressBarDrawable(this.getResources().getDrawable(R.drawable.progress_circular));
        // The adapter is created before getList is called, so onSucceed always has an adapter to
        // notify.
        adapter = new InviteAdapter(MyInviteActivity.this);
        adapter.setData(list);
        lvInvite.setAdapter(adapter);
        adapter.setData(list);
        lvInvite.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Sends the tapped record as the "data" extra; position indexes list directly, so
                // list and adapter must stay in step.
                startActivity(InviteDetailsActivity.getCallIntent(MyInviteActivity.this, null, null).putExtra("data", list.get(position)));
            }
        });
        getList();
    }

    @Override
    public void onFooterLoad(AbPullToRefreshView view) {
        // Advances to the next page before requesting; onFailed rolls this back if the load fails.
        page++;
        getList();
    }

    @Override
    public void onHeaderRefresh(AbPullToRefreshView view) {
        // A header pull always restarts from the first page.
        page = 0;
        getList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopping the queue cancels pending requests that would otherwise call back into this
        // finished activity.
        mQueue.stop();
    }
}
