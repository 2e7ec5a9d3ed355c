/*
 * Lists the current user's unfinished orders (order_state 0) in a pull-to-refresh ListView,
 * fetched page by page from Constance.getAllOrder. Each onStart resets page to 0, builds a new
 * adapter over the shared list and asks for page 0. A pull-down repeats that, and a pull-up asks
 * for the next page. Replies reach onSucceed, which replaces the rows for page 0 and appends them
 * otherwise, or onFailed, which steps page back. A tapped row opens a screen chosen by its trip
 * state.
 */
package com.lanritor.freecar.ui.myroute;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.lanritor.freecar.R;
import com.lanritor.freecar.adapter.RouteAdapter;
import com.lanritor.freecar.base.BaseActivity;
import com.lanritor.freecar.base.BaseFragment;
import com.lanritor.freecar.bean.RouteBean;
import com.lanritor.freecar.customview.pullview.AbPullToRefreshView;
import com.lanritor.freecar.ui.main.InServiceActivity;
import com.lanritor.freecar.ui.main.PassengerFeeDetailActivity;
import com.lanritor.freecar.ui.main.ToPickPassengerActivity;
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

public class RouteUnFragment extends BaseFragment implements OnResponseListener<String>, AbPullToRefreshView.OnFooterLoadListener, AbPullToRefreshView.OnHeaderRefreshListener{
    @BindView(R.id.mRefreshView)
    AbPullToRefreshView mRefreshView;
    private List<RouteBean.DataBean> listComplete,listUnComplete;
    private RouteAdapter adapter;
    @BindView(R.id.lv_route)
    ListView lvRoute;
    /**
     * Rows shown by the adapter; onSucceed changes this list in place and then calls
     * notifyDataSetChanged, and the item click reads rows from it by position, so it has to match
     * what the list view shows.
     */
    private List<RouteBean.DataBean> list = new ArrayList<>();
    private RequestQueue mQueue = NoHttp.newRequestQueue();
    /**
     * Request tag; onSucceed handles only responses carrying this value.
     */
    private final int WHAT = 1;
    /**
     * Zero-based page number sent to the server. A pull-down, and each return of the screen to the
     * front, resets it to 0; a pull-up adds one.
     */
    private int page = 0;

    public static RouteUnFragment newInstance() {
        return new RouteUnFragment();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_route;
    }

    @Override
    protected void initView() {

    }

    @Override
    public void onStart() {
        super.onStart();
        // Starts each visit from the first page, so the request sent by setRefressData asks for
        // page 0 and its reply replaces the rows instead of adding to them.
        page = 0;
        setRefressData();
    }

    private void getMyRoute(){
        // POST carrying the user id and token inherited from BaseFragment; the reply comes back to
        // this fragment's OnResponseListener methods under the WHAT tag.
        Request<String> request = NoHttp.createStringRequest(Constance.getAllOrder, RequestMethod.POST);
        request.add("u_id",userId);
        request.add("order_state",0);//未完成
        // Sends whatever page holds at this moment, so callers set page before calling.
        request.add("page",page);
        request.add("token",token);
        mQueue.add(WHAT, request, this);
    }
    @Override
    public void onStart(int what) {
        // Shows the wait dialog as the request starts; onFinish or onFailed closes it again.
        waitDialog.show();
    }

    @Override
    public void onSucceed(int what, Response<String> response) {
        String json = response.get();
        switch (what) {
            case WHAT:
                Logger.i("car", "我的行程-未完成------->" + json);
                try {
                    JSONObject object = new JSONObject(json);
                    int code = object.optInt("code");
                    // Any code other than 200 empties the list whatever the page, then passes the
                    // code to the host's checkToken; the cast needs the fragment to sit inside a
                    // BaseActivity.
                    if (code==200){
                        RouteBean msg = gson.fromJson(json, RouteBean.class);
                        // The first page replaces the list; a pull-up adds its page below.
                        if (page == 0) list.clear();
                        list.addAll(msg.getData());
                        adapter.notifyDataSetChanged();
                    }else {
                        list.clear();
                        adapter.notifyDataSetChanged();
                        ((BaseActivity) getActivity()).checkToken(code);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Ends both pull animations whichever gesture started the request; a JSON parse
                // error still reaches this point and leaves the rows as they were.
                mRefreshView.onHeaderRefreshFinish();
                mRefreshView.onFooterLoadFinish();
                break;
        }
    }

    @Override
    public void onFailed(int what, Response<String> response) {
        waitDialog.dismiss();
        // Undoes the pull-up's increment so the next pull-up asks for the same page again: if page
        // 2 fails, page goes back to 1 and the next pull-up asks for 2 once more. Page 0 stays 0.
        if (page > 0) page--;
        mRefreshView.onHeaderRefreshFinish();
        mRefreshView.onFooterLoadFinish();
    }

    @Override
    public void onFinish(int what) {
        waitDialog.dismiss();

    }

    private void setRefressData() {
        mRefreshView.setOnHeaderRefreshListener(this);
        mRefreshView.setOnFooterLoadListener(this);
        mRefreshView.getFooterView().setFooterProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));
        mRefreshView.getHeaderView().setHeaderProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));

        // A new adapter is built on every onStart, but the list field is kept, so rows loaded
        // earlier show again until the reply for page 0 replaces them.
        adapter = new RouteAdapter(getActivity());
        adapter.setData(list);
        adapter.setFlag(0);
        lvRoute.setAdapter(adapter);
        adapter.setData(list);

        //跳转详情
        lvRoute.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Trip state picks the screen: 3 and 5 open ToPickPassengerActivity, 1 opens
                // InServiceActivity, and 2 opens PassengerFeeDetailActivity, each given the order
                // id and order number; any other value opens nothing.
                String trip_state = list.get(position).getTripState();
                String order_code = list.get(position).getOrderNumber();
                String orderId = list.get(position).getOrderId();
                if (trip_state.equals("3")){//去接乘客
                    startActivity(ToPickPassengerActivity.getCallIntent(getActivity(),orderId,order_code));
                }else if (trip_state.equals("1")){//服务中
                    startActivity(InServiceActivity.getCallIntent(getActivity(),orderId,order_code));
                }else if (trip_state.equals("2")){//车费详情
                    startActivity(PassengerFeeDetailActivity.getCallIntent(getActivity(),orderId,order_code));
                }else if (trip_state.equals("5")){//去接乘客
                    startActivity(ToPickPassengerActivity.getCallIntent(getActivity(),orderId,order_code));
                }

            }
        });

        getMyRoute();
    }

    @Override
    public void onFooterLoad(AbPullToRefreshView view) {
        // Asks for the next page; onFailed steps page back if the request fails.
        page++;
        getMyRoute();
    }

    @Override
    public void onHeaderRefresh(AbPullToRefreshView view) {
        // A pull-down reloads from the first page, which onSucceed treats as a replace.
        page = 0;
        getMyRoute();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the request queue this fragment created when the fragment is destroyed.
        mQueue.stop();
    }
}
