/*
 * Lets the user pick sheng, shi and qu from three side-by-side lists loaded from a server. It then
 * saves the choice to the "user" SharedPreferences and reports the joined text. Every fetch goes
 * through getPos, which posts pro and city to Constance.GETREGION on one NoHttp queue. onSucceed
 * picks the list to refill by reading qufen, which the click handlers set before fetching: 0 fills
 * sheng, 1 fills shi and 2 fills qu. Tapping the sure view dismisses the window, updates the
 * stored values and calls OnQuClickListener.
 */
package com.lanritor.freecar.customview.lib;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lanritor.freecar.R;
import com.lanritor.freecar.model.CityBean;
import com.lanritor.freecar.model.LvNewNewAdapter;
import com.lanritor.freecar.util.Constance;
import com.lanritor.freecar.util.Logger;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.RequestQueue;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OptionsNewPopupWindow extends PopupWindow implements OnResponseListener<String> {
    /**
     * Request code given to the queue; onSucceed only acts on responses carrying this value.
     */
    public static final int WHAT_GET=111;
    private static final String TAG_SUBMIT = "submit";
    private static final String TAG_CANCEL = "cancel";
    SharedPreferences preferences;
    SharedPreferences.Editor editor;
    private View rootView;
    private final ListView mMlist_sheng;
    private final ListView mList_shi;
    private final ListView mListqu;
    private final TextView mMtvTitle;
    private final TextView mMtvSure;
    private RequestQueue mQueue= NoHttp.newRequestQueue();
    private List<Map<String, Object>> mlist_sheng;
    private List<Map<String, Object>> mlist_shi;
    private List<Map<String, Object>> mlist_qu;
    private LvNewNewAdapter mLvAdapterSheng;
    private LvNewNewAdapter mLvAdapterShi;
    private LvNewNewAdapter mLvAdapterQu;



    /**
     * Chooses the list the next successful response refills: 0 for sheng (the initial load), 1 for
     * shi, 2 for qu. Responses are routed by this shared field, not by the request that produced
     * them. A reply therefore lands in whichever list qufen names when it arrives.
     */
    public int qufen=0;
    /**
     * Current picks, where an empty string means not chosen; the title shows them joined.
     */
    public String sheng="";
    public String shi="";
    public String qu="";

    public OnQuClickListener mOnQuClickListener;

    public void setOnQuClickListener(OnQuClickListener onQuClickListener){
        this.mOnQuClickListener=onQuClickListener;
    }
    public OptionsNewPopupWindow(Context context) {
        super(context);
        preferences=context.getSharedPreferences("user",Context.MODE_PRIVATE);
        editor=preferences.edit();
        // The first fetch sends empty pro and city while qufen is still 0, so its reply fills the
        // sheng list.
        getPos("","");
        mlist_sheng = new ArrayList<>();
        mlist_shi = new ArrayList<>();
        mlist_qu = new ArrayList<>();
        rootView = LayoutInflater.from(context).inflate(R.layout.item_sheshiqu, null);
        mMlist_sheng = rootView.findViewById(R.id.item_sheng);
        mList_shi = rootView.findViewById(R.id.item_shi);
        mListqu = rootView.findViewById(R.id.item_qu);
        mMtvTitle = rootView.findViewById(R.id.item_title);
        mMtvSure = rootView.findViewById(R.id.item_sure);
        mLvAdapterSheng = new LvNewNewAdapter(context, mlist_sheng);
        mLvAdapterShi = new LvNewNewAdapter(context, mlist_shi);
        mLvAdapterQu=new LvNewNewAdapter(context,mlist_qu);
        mMlist_sheng.setAdapter(mLvAdapterSheng);
        mList_shi.setAdapter(mLvAdapterShi);
        mListqu.setAdapter(mLvAdapterQu);

        setContentView(rootView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // A fixed height of 900 pixels, unlike the full-screen popups, on a fully transparent
        // background.
        setHeight(900);
        setFocusable(true);
        setAnimationStyle(R.style.PopupAlphaAnimation);
        ColorDrawable dw = new ColorDrawable(0x00000000);
        setBackgroundDrawable(dw);

        this.setOutsideTouchable(true);// 设置外部点击关闭ppw窗口

        mMlist_sheng.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                qufen=1;
                // Picking a different sheng resets shi and qu and empties the qu list; the shi
                // list is refilled by the fetch below. Tapping the same sheng again keeps the
                // lower picks.
                if (!sheng.equals(mlist_sheng.get(i).get("msg"))) {
                    shi = "";
                    qu = "";
                    mlist_qu.clear();
                    mLvAdapterQu.notifyDataSetChanged();
                }
                sheng=(String)mlist_sheng.get(i).get("msg");
                getPos(sheng, "");
                mMtvTitle.setText(sheng);
            }

        });
        mList_shi.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                qufen=2;
                // Choosing a shi clears qu and fetches the qu entries for that sheng and shi. The
                // qu list keeps its old rows until the reply replaces them.
                shi=(String)mlist_shi.get(i).get("msg");
                qu = "";
                getPos(sheng,shi);
                mMtvTitle.setText(sheng+shi);
            }
        });
        mListqu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The last level only records the pick and updates the title; it sends no request.
                qu=(String)mlist_qu.get(i).get("msg");
                mMtvTitle.setText(sheng+shi+qu);
            }
        });

        mMtvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Dismisses before saving. The save and the callback below run only when an
                // OnQuClickListener is set.
                dismiss();
                if (null!=mOnQuClickListener) {
                    // The non-short-circuit | still evaluates all three tests. If any level is
                    // empty, all three keys are removed, so this path never leaves a partial
                    // sheng/shi/qu set stored.
                    if (sheng.equals("")|shi.equals("")|qu.equals("")){
                        Log.e("yh","editorif");
                       editor.remove("sheng").commit();
                        editor.remove("shi").commit();
                        editor.remove("qu").commit();

                    }else {
                        Log.e("yh", "editorelse");
                        editor.putString("sheng", sheng);
                        editor.commit();
                        editor.putString("shi", shi);
                        editor.commit();
                        editor.putString("qu", qu);
                        editor.commit();
                    }

                    // Reports the plain concatenation, which is partial or empty when a level was
                    // not chosen.
                    mOnQuClickListener.OnquClickListener(sheng+shi+qu);
                }
            }
        });
    }
    /**
     * Callers pass the parent names: the constructor passes two empty strings, the sheng handler
     * passes a sheng with an empty city, and the shi handler passes both.
     */
    public void getPos(String pro,String cityy){
        Request<String> requestGet = NoHttp.createStringRequest(Constance.GETREGION, RequestMethod.POST);
        requestGet.add("pro",pro);
        requestGet.add("city",cityy);
        mQueue.add(WHAT_GET,requestGet,this);
    }

    @Override
    public void onStart(int what) {
    }

    @Override
    public void onSucceed(int what, Response<String> response) {
        // The raw body is parsed twice: with org.json to check code and data, and with Gson into
        // CityBean to get the names.
        String json = response.get();
        Gson gson = new Gson();
        switch (what) {
            case WHAT_GET:
                Logger.i("car", "获取省市区----》" + json);
                try {
                    JSONObject object = new JSONObject(json);
                    JSONArray jsonArray = object.optJSONArray("data");
                    // Only code 200 changes anything. Other codes, and failed requests (onFailed
                    // is empty), leave all lists as they were.
                    if (object.optInt("code")==200) {
                        switch (qufen){
                            case 0:mlist_sheng.clear();break;
                            case 1:mlist_shi.clear();break;
                            case 2:mlist_qu.clear();break;
                        }
                        // A missing or empty data array leaves the target list empty after the
                        // clear above; its adapter is told either way.
                        if (jsonArray != null && jsonArray.length() != 0) {
                            CityBean index = gson.fromJson(json, CityBean.class);
                            if (index.getData()!=null&&index.getData().size() != 0) {
                                // Each name becomes a row map with msg set to the name and isC set
                                // to false; the click handlers read msg back as the picked value.
                                for (int i = 0; i < index.getData().size(); i++) {
                                    CityBean.DataBean indexItem = index.getData().get(i);
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("msg",  indexItem.getName());
                                    map.put("isC", false);

                                    switch (qufen){
                                        case 0:mlist_sheng.add(map);break;
                                        case 1:mlist_shi.add(map);break;
                                        case 2:mlist_qu.add(map);break;
                                    }
                                }
                            }
                        }
                        // Only the adapter of the list that was just refilled is notified.
                        switch (qufen){
                            case 0:mLvAdapterSheng.notifyDataSetChanged();break;
                            case 1:mLvAdapterShi.notifyDataSetChanged();break;
                            case 2:mLvAdapterQu.notifyDataSetChanged();break;
                        }
                    }
                } catch (JSONException e) {
                    // A body that is not valid JSON is printed and otherwise ignored, so the lists
                    // stay unchanged.
                    e.printStackTrace();
                }break;
        }
    }

    @Override
    public void onFailed(int what, Response<String> response) {

    }

    @Override
    public void onFinish(int what) {

    }

    public interface OnQuClickListener {
        void OnquClickListener(String area);
    }
}
