/*
 * Shows the signed-in user's message list, fetched one page at a time and shown in a
 * pull-to-refresh list. initView wires the view through setRefressData, which also asks for page
 * 0. Pulling down sets page back to 0 and pulling up moves page forward by one; each pull sends a
 * new request, and onSucceed either replaces or extends list. The adapter holds the same list
 * object, so notifyDataSetChanged is enough to show the change. Tapping a row opens
 * MsgDetailActivity with that row's id.
 */
package com.lanritor.freecar.ui.msg;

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
import com.lanritor.freecar.adapter.MsgAdapter;
import com.lanritor.freecar.base.BaseActivity;
import com.lanritor.freecar.bean.MsgBean;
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

public class MsgActivity extends BaseActivity implements OnResponseListener<String> ,
        AbPullToRefreshView.OnFooterLoadListener, AbPullToRefreshView.OnHeaderRefreshListener{
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.lv_msg)
    ListView lvMsg;
    @BindView(R.id.mRefreshView)
    AbPullToRefreshView mRefreshView;
    /**
     * Created in setRefressData before the first request, so it exists by the time onSucceed runs.
     */
    private MsgAdapter adapter;
    /**
     * The one list shared by the adapter, the response handler and the row click handler.
     */
    private List<MsgBean.DataBean> list = new ArrayList<>();
    /**
     * Zero-based page index sent with each request; onFooterLoad raises it and onHeaderRefresh
     * sets it back to 0.
     */
    private int page = 0;
    /**
     * Tag passed to the queue with the list request; onSucceed ignores responses with any other
     * tag.
     */
    private final int WHAT = 1;
    RequestQueue mQueue = NoHttp.newRequestQueue();
    /**
     * Builds a plain intent with no extras, since the screen needs nothing from its caller.
     */
    public static Intent getCallIntnet(Context context){
        return new Intent(context,MsgActivity.class);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_msg;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("消息");
        setRefressData();
    }
    @OnClick(R.id.head_left)
    public void click(){
        finish();
    }
    /**
     * Posts the current page to the list endpoint, with type fixed at 0. The response comes back
     * through this activity's listener methods.
     */
    private void getMsg(){
        Request<String> request = NoHttp.createStringRequest(Constance.getActivityList, RequestMethod.POST);
        request.add("u_id",userId);
        request.add("type",0);
        request.add("page",page);
        request.add("token",token);
        mQueue.add(WHAT,request,this);

    }

    @Override
    public void onStart(int what) {
        waitDialog.show();
    }

    /**
     * Any code other than 200 empties the whole list, even on a later page, before checkToken
     * runs. If the JSON does not parse, the list stays as it was. The refresh indicators are
     * closed in both cases because those calls sit outside the try.
     */
    @Override
    public void onSucceed(int what, Response<String> response) {
        String json=response.get();
        if(what==WHAT){
            Logger.i("car","活动列表------->"+json);
            JSONObject obj;
            try {
                obj = new JSONObject(json);
                int code = obj.optInt("code");
                if (code == 200) {
                    MsgBean msgBean = gson.fromJson(json,MsgBean.class);
                    // The first page replaces the list; a later page is added below it.
                    if (page == 0) list.clear();
                    list.addAll(msgBean.getData());
                    adapter.notifyDataSetChanged();
                } else {
                    list.clear();
                    adapter.notifyDataSetChanged();
                    checkToken(code);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            mRefreshView.onHeaderRefreshFinish();
            mRefreshView.onFooterLoadFinish();
        }
    }

    /**
     * Moves page back one step so the next pull-up asks for the same page again. For example, a
     * failed load of page 1 sets page to 0, and the next pull-up requests page 1 again. Page 0 is
     * never moved below zero.
     */
    @Override
    public void onFailed(int what, Response<String> response) {
        waitDialog.dismiss();
        if (page > 0) page--;
        mRefreshView.onHeaderRefreshFinish();
        mRefreshView.onFooterLoadFinish();
    }

    /**
     * The queue calls this after onSucceed or onFailed, so the wait dialog also closes after a
     * successful load.
     */
    @Override
    public void onFinish(int what) {
        waitDialog.dismiss();
    }

    /**
     * Registers both pull listeners and shares list with the adapter before the first getMsg, so
     * the first response has somewhere to land.
     */
    private void setRefressData(){
        mRefreshView.setOnHeaderRefreshListener(this);
        mRefreshView.setOnFooterLoadListener(this);
        mRefreshView.getFooterView().setFooterProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));
        mRefreshView.getHeaderView().setHeaderProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));
        adapter = new MsgAdapter(this);
        adapter.setData(list);
        lvMsg.setAdapter(adapter);
        adapter.setData(list);
        lvMsg.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position is used directly as the index into list, the same list the adapter
                // shows.
                startActivity(MsgDetailActivity.getCallIntnet(MsgActivity.this,list.get(position).getAId()));
            }
        });
        getMsg();
    }

    @Override
    public void onFooterLoad(AbPullToRefreshView view) {
        page++;
        getMsg();
    }

    @Override
    public void onHeaderRefresh(AbPullToRefreshView view) {
        page=0;
        getMsg();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the queue that was created with this activity, so no further requests are sent
        // once it is gone.
        mQueue.stop();
    }
}
