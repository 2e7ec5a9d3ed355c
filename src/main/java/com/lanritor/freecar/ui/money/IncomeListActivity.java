/*
 * Shows the user's income records page by page in a pull-to-refresh list. initView wires the
 * refresh view and adapter and fetches page 0. Pulling the header resets page to 0 and pulling the
 * footer advances it; each pull posts the user id, page and token to the income endpoint. A
 * successful reply is parsed with the inherited gson into IncomeListBean, replacing the shared
 * list on page 0 and appending to it otherwise, then the adapter is told to redraw. Both refresh
 * indicators are stopped after every reply, and the queue is stopped with the activity.
 */
package com.lanritor.freecar.ui.money;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanritor.freecar.R;
import com.lanritor.freecar.adapter.IncomeAdapter;
import com.lanritor.freecar.base.BaseActivity;
import com.lanritor.freecar.bean.IncomeListBean;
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

/**
 * 收入列表
 */

public class IncomeListActivity extends BaseActivity implements OnResponseListener<String>, AbPullToRefreshView.OnFooterLoadListener, AbPullToRefreshView.OnHeaderRefreshListener {
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.head_left)
    RelativeLayout headLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.lv_income)
    ListView lvIncome;
    private final int WHAT = 1;
    private RequestQueue mQueue = NoHttp.newRequestQueue();
    //列表
    private IncomeAdapter adapter;
    /**
     * Zero-based page sent with each request; onSucceed uses page 0 to decide whether to clear the
     * list first.
     */
    private int page = 0;
    /**
     * This same list object is handed to the adapter in setRefressData, so changes made here show
     * after notifyDataSetChanged.
     */
    private List<IncomeListBean.DataBean> list = new ArrayList<>();
    @BindView(R.id.mRefreshView)
    AbPullToRefreshView mRefreshView;

    public static Intent getCallIntent(Context con) {
        return new Intent(con, IncomeListActivity.class);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_income_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("收入明细");
        setRefressData();
    }

    @OnClick(R.id.head_left)
    public void click() {
        finish();
    }


    private void getList() {
        Request<String> request = NoHttp.createStringRequest(Constance.inCome, RequestMethod.POST);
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
        String result = response.get();
        if (what == WHAT) {
            Logger.i("car", "我的收入记录-------->" + result);
            try {
                JSONObject jsonObject = new JSONObject(result);
                int code = jsonObject.optInt("code");
                if (code == 200) {
                    IncomeListBean listBean = gson.fromJson(result, IncomeListBean.class);
                    // Clearing only on page 0 keeps a refresh from duplicating rows: after pages 0
                    // and 1 are loaded, a header pull sets page to 0 and the list is rebuilt from
                    // that reply alone.
                    if (page == 0) list.clear();
                    list.addAll(listBean.getData());
                    adapter.notifyDataSetChanged();
                } else {
                    checkToken(code);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Both indicators are stopped because either a header or a footer pull could have sent
            // the request; this also runs after a JSON error or a non-200 code.
            mRefreshView.onHeaderRefreshFinish();
            mRefreshView.onFooterLoadFinish();
        }
    }

    /**
     * onSucceed does not run on failure, so both indicators are stopped here too, and a failed
     * footer load is asked for again by the next one.
     */
    @Override
    public void onFailed(int what, Response<String> response) {
        waitDialog.dismiss();
        // For example, a footer pull from page 2 asks for page 3; if that fails, page returns to
        // 2.
        if (page > 0) page--;
        mRefreshView.onHeaderRefreshFinish();
        mRefreshView.onFooterLoadFinish();
    }

    @Override
    public void onFinish(int what) {
        waitDialog.dismiss();
    }

    /**
     * 刷新数据
     */
    private void setRefressData() {
        mRefreshView.setOnHeaderRefreshListener(this);
        mRefreshView.setOnFooterLoadListener(this);
        //下拉条颜色
        mRefreshView.getFooterView().setFooterProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));
        mRefreshView.getHeaderView().setHeaderProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));
        adapter = new IncomeAdapter(this);
        adapter.setData(list);
        lvIncome.setAdapter(adapter);
        adapter.setData(list);
        lvIncome.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
        // Loads page 0 once when the view is set up; later loads come only from the pull
        // listeners.
        getList();
    }

    @Override
    public void onFooterLoad(AbPullToRefreshView view) {
        page++;
        getList();
    }

    @Override
    public void onHeaderRefresh(AbPullToRefreshView view) {
        page = 0;
        getList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mQueue.stop();
    }
}
