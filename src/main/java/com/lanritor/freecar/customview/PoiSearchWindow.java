/*
 * Full-screen popup for choosing a place in one of three ways. The user can search points of
 * interest by keyword within the current city, tap the device's current location, or drill down
 * from province to city to district in a region list loaded from the server. A district pick is
 * then geocoded with Baidu's GeoCoder. A letter-indexed city list replaces the address panel when
 * the search city is being changed. Each kind of result goes out through its own listener
 * interface, and the qufen field tells the network callback and the list click handler which
 * region level is showing.
 */
package com.lanritor.freecar.customview;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.google.gson.Gson;
import com.lanritor.freecar.R;
import com.lanritor.freecar.adapter.CityListAdapter;
import com.lanritor.freecar.adapter.PoiSearchAdapter;
import com.lanritor.freecar.adapter.ResultListAdapter;
import com.lanritor.freecar.bean.LocationBean;
import com.lanritor.freecar.db.DBManager;
import com.lanritor.freecar.model.City;
import com.lanritor.freecar.model.CityBean;
import com.lanritor.freecar.model.LocateState;
import com.lanritor.freecar.model.LvNewAdapter;
import com.lanritor.freecar.util.BaiduMapUtil;
import com.lanritor.freecar.util.Constance;
import com.lanritor.freecar.util.Constants;
import com.lanritor.freecar.util.Logger;
import com.lanritor.freecar.util.baiduinterface.PoiSearchListener;
import com.lanritor.freecar.widget.SideLetterBar;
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

public class PoiSearchWindow extends PopupWindow implements OnResponseListener<String> {
    private final EditText etKeyWord;
    private final ListView lvSuggest;
    private final RelativeLayout layoutDismiss;
    private final TextView tvCurrent;
    private GetPoiInfoListener listener;
    private GetCurrentPoiInfoListener currentPoiInfoListener;
    private TextView tvCity;//输入条的城市（市）
    private ListView mListView;//全部城市列表listview
    private ListView mResultListView;

    private LinearLayout lAddress;
    private RelativeLayout lCity;
    private SideLetterBar mLetterBar;
    private String city;
    private List<City> mAllCities;//全部城市
    private DBManager dbManager;
    private CityListAdapter mCityAdapter;
    private ResultListAdapter mResultAdapter;
    private Context context;
    private List<PoiInfo> listSuggest;
    private PoiSearchAdapter mPoiSearchAdapter;
    /**
     * 0 shows the current-location row; any other value hides it.
     */
    private int flag;
    private  TextView mtv_sheng;
    private  TextView mtv_shi;
    private  TextView mtv_qu;
    private  ListView mlv;
    /**
     * Each entry holds "msg" (the region name), "isC" (whether it equals the label now shown for
     * that level), and "lat" and "lon" from the server.
     */
    private  List<Map<String,Object>> mCityBeen;
    private  LvNewAdapter mLvAdapter;
    private TextView overlay;

    private OnQuClickListener mOnquClickListener;

    private RequestQueue mQueue = NoHttp.newRequestQueue();
    protected Gson gson=new Gson();
    /**
     * Request id that getPos passes to the queue and onSucceed checks before it parses the
     * response.
     */
    public static final int WHAT_GET=111;
    /**
     * Region level shown in mlv: 1 for province, 2 for city, 3 for district. It is set before each
     * getPos call so that onSucceed and the click handler read the same level.
     */
    private int qufen=1;
    /**
     * Static, so every instance shares one GeoCoder. Each constructor replaces it in initGeoCoder,
     * and destroyGeoCoder clears it for all instances.
     */
    private static GeoCoder mSearch = null; // 地理编码检索

    /**
     * Values from the last district pick, held in fields so the asynchronous geocode callback can
     * report them after the popup has closed.
     */
    private String mLon;
    private String mLat;
    private String mResultName;
    private String mSheng;
    private String mShi;
    private String mQu;

    public PoiSearchWindow(Context context, String city_, String hint, int flag) {
        super(context);
        this.context=context;
        this.city=city_;
        this.flag=flag;

        View view= LayoutInflater.from(context).inflate(R.layout.dialog_poi_search,null,false);
        etKeyWord=view.findViewById(R.id.et_key_word);

        mtv_sheng = view.findViewById(R.id.dialog_sheng);
        mtv_shi = view.findViewById(R.id.dialog_shi);
        mtv_qu = view.findViewById(R.id.dialog_qu);
        mlv =  view.findViewById(R.id.dialog_newLv);
        mCityBeen = new ArrayList<>();
        mLvAdapter = new LvNewAdapter(context,mCityBeen);
        mlv.setAdapter(mLvAdapter);
        // Wires the province, city and district labels to mCityBeen and mlv, which must already
        // exist at this point.
        initNewData();

        // listenerr is an instance field initializer, so it runs before this constructor body and
        // is already set when initGeoCoder registers it.
        initGeoCoder();

        etKeyWord.setHint(hint);
        layoutDismiss=view.findViewById(R.id.layout_dismiss);
        lvSuggest=view.findViewById(R.id.lv_suggesst);
        tvCurrent=view.findViewById(R.id.tv_my_location);
        // The current-location text is written only when the shared address is not a single space;
        // otherwise the row keeps its layout text.
        if(!" ".equals(Constants.currentAddress)) {
            tvCurrent.setText("当前位置：" + Constants.currentSheng + Constants.currentCity + Constants.currentAddress);
        }
        if(flag==0){
            tvCurrent.setVisibility(View.VISIBLE);
        }else{
            tvCurrent.setVisibility(View.GONE);
        }
        etKeyWord.setFocusable(true);
        // Toggles the soft keyboard as the popup opens, so the user can type the keyword at once.
        InputMethodManager imm= (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);

        layoutDismiss.setOnClickListener(new View.OnClickListener(){//返回按钮
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });


        etKeyWord.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // lCity and lAddress are looked up only in initView, which the constructor calls
                // last, so this handler depends on running after construction. Any edit switches
                // back to the address panel.
                lCity.setVisibility(View.GONE);
                lAddress.setVisibility(View.VISIBLE);
                // A search runs on each change while text remains. Clearing the field empties and
                // hides the suggestions, but only once a first search has created listSuggest.
                if(charSequence.length()>0) {
                    getPoiBySearch();
                }else{
                    if(listSuggest!=null){
                        listSuggest.clear();
                        lvSuggest.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        tvCurrent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Builds the result from the shared location globals in Constants rather than from
                // anything typed in this popup.
                LocationBean locationBean=new LocationBean();
                locationBean.setAddStr(Constants.currentAddress);
                locationBean.setLatitude(Constants.currentLat);
                locationBean.setLongitude(Constants.currentLon);
                currentPoiInfoListener.getCurrent(locationBean);
                dismiss();
            }
        });
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);

        setAnimationStyle(R.style.PopupAlphaAnimation);
        ColorDrawable dw = new ColorDrawable(0x5e000000);
        setBackgroundDrawable(dw);

       // initData must come before initView, because initView attaches mCityAdapter and
       // mResultAdapter to their lists. In the reverse order both lists would get null adapters.
       initData();
        initView(view);

    }

    private void initView(View view) {
        etKeyWord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                lCity.setVisibility(View.GONE);
                lAddress.setVisibility(View.VISIBLE);
            }
        });
        etKeyWord.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b){
                    lCity.setVisibility(View.GONE);
                    lAddress.setVisibility(View.VISIBLE);
                }
            }
        });
        tvCity =  view.findViewById(R.id.tv_city);
        lAddress= view.findViewById(R.id.l_address);
        lCity= view.findViewById(R.id.l_city);
        overlay= view.findViewById(R.id.tv_letter_overlay);
        mListView= view.findViewById(R.id.listview_all_city);
        mResultListView =  view.findViewById(R.id.listview_search_result);
        mLetterBar= view.findViewById(R.id.side_letter_bar);
        // The full city list comes from the database read in initData.
        mListView.setAdapter(mCityAdapter);

        mtv_sheng.setText(city);
        mtv_sheng.setText(Constants.currentSheng);
        tvCity.setText(city);
        tvCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                lCity.setVisibility(View.VISIBLE);
                lAddress.setVisibility(View.GONE);
            }
        });

        mLetterBar.setOverlay(overlay);
        mLetterBar.setOnLetterChangeListener(new SideLetterBar.OnLetterChangedListener() {
            @Override
            public void onLetterChanged(String letter) {
                // The adapter turns the letter into the first row for that letter, and the list
                // scrolls there.
                int position = mCityAdapter.getLetterPosition(letter);
                mListView.setSelection(position);
            }
        });

        mResultListView.setAdapter(mResultAdapter);
        mResultListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping a city search result makes its name the new search city through back.
                back(mResultAdapter.getItem(position).getName());
            }
        });
    }

    private void initData() {
        // 初始化数据库
        dbManager = new DBManager(context);
        // The database file is copied before the city list is read from it, so getAllCities runs
        // against the copied file.
        dbManager.copyDBFile();
        mAllCities = dbManager.getAllCities();
        mCityAdapter = new CityListAdapter(context, mAllCities);
        mCityAdapter.setOnCityClickListener(new CityListAdapter.OnCityClickListener() {
            @Override
            public void onCityClick(String name) {
                back(name);
            }

            @Override
            public void onLocateClick() {
                Log.e("OnLocateClick", "重新定位....");
                // Only marks the adapter as locating; nothing in this class starts a new location
                // fix.
                mCityAdapter.updateLocateState(LocateState.LOCATING,null);
            }
        });

        // Starts with no data; results are supplied to the adapter later.
        mResultAdapter = new ResultListAdapter(context, null);
    }

    /**
     * Sets the city that later keyword searches use. Clearing the keyword fires onTextChanged with
     * length 0, which hides old suggestions, and then the address panel is shown again. For
     * example, picking a city named X makes the next keyword search run inside X.
     */
    private void back(String city) {
        this.city=city;
        etKeyWord.setText("");
        mtv_shi.setText(city);
        tvCity.setText(city);
        lCity.setVisibility(View.GONE);
        lAddress.setVisibility(View.VISIBLE);
    }

    private void getPoiBySearch() {
        // Searches the trimmed keyword inside the current city. The result arrives later through
        // the callback.
        BaiduMapUtil.getPoiBySearch(etKeyWord.getText().toString().trim(),city ,0 , new PoiSearchListener() {
            @Override
            public void onGetSucceed(List<LocationBean> locationList, PoiResult res) {
                // The field is checked again because the result is asynchronous. If the user has
                // cleared it in the meantime, the stale results are dropped instead of shown.
                if (etKeyWord.getText().toString().trim().length()>0){

                    if (listSuggest==null){
                        listSuggest=new ArrayList<>();
                    }
                    listSuggest.clear();
                    // Suggestions come from res.getAllPoi(); the converted locationList is not
                    // used here.
                    listSuggest.addAll(res.getAllPoi());
                    upDatePoiSearchAdapter(listSuggest);

                }
            }

            @Override
            public void onGetFailed() {


            }
        });

        // Re-registered on every search. Index i maps straight into listSuggest, the list given to
        // the suggestion adapter, and listener must be set before a tap.
        lvSuggest.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                listener.getPoiInfo(listSuggest.get(i));
                dismiss();
            }
        });
    }

    private void upDatePoiSearchAdapter(List<PoiInfo> list) {
        // The adapter is created once with listSuggest. Later calls only notify it, relying on
        // listSuggest being cleared and refilled in place rather than replaced.
        if (mPoiSearchAdapter==null){
            mPoiSearchAdapter=new PoiSearchAdapter(context,list);
            lvSuggest.setAdapter(mPoiSearchAdapter);
        }else {
            mPoiSearchAdapter.notifyDataSetChanged();
        }
        lvSuggest.setVisibility(View.VISIBLE);
    }

    public void setListener(GetPoiInfoListener listener) {
        this.listener = listener;
    }

    public void setCurrentPoiInfoListener(GetCurrentPoiInfoListener listener) {
        this.currentPoiInfoListener = listener;
    }

    public void initNewData() {
        mtv_sheng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                qufen = 1;
                // The province level requests with an empty province and city, and the city level
                // passes the province label. The district level passes both province and city.
                getPos("", "");
            }
        });
        mtv_shi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                qufen = 2;
                getPos(mtv_sheng.getText().toString(), "");
            }
        });
        mtv_qu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = mtv_shi.getText().toString();
                // These four city names get the suffix 市 added before the district request; other
                // names are sent as shown.
                if (name.equals("北京") || name.equals("上海") || name.equals("天津") || name.equals("重庆"))
                    name = name + "市";
                qufen = 3;
                getPos(mtv_sheng.getText().toString(), name);
            }
        });
        mlv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String name = (String) mCityBeen.get(position).get("msg");
                switch (qufen) {
                    case 1:
                        // Choosing a different province resets the city and district labels to
                        // their prompts. Picking the same province again keeps them.
                        if (!name.equals(mtv_sheng.getText().toString())) {
                            mtv_shi.setText("请选择市");mtv_qu.setText("请选择区");
                        }
                        mtv_sheng.setText(name);
                        break;
                    case 2:
                        // Choosing a different city resets only the district label.
                        if (!name.equals(mtv_shi.getText().toString()))
                            mtv_qu.setText("请选择区");
                        mtv_shi.setText(name);
                        break;
                    case 3:
                        mtv_qu.setText(name);

                        // The labels and the coordinates from the server row are stored before the
                        // geocode starts. They are what the callback reports, and its fallback
                        // location if the geocode fails.
                        mSheng = mtv_sheng.getText().toString();
                        mShi = mtv_shi.getText().toString();
                        mQu = mtv_qu.getText().toString();
                        mResultName= mtv_sheng.getText().toString()+ mtv_shi.getText().toString()+ mtv_qu.getText().toString();
                        mLat = (String) mCityBeen.get(position).get("lat");
                        mLon = (String) mCityBeen.get(position).get("lon");
                        // The geocode is asynchronous. The popup closes right away, and listenerr
                        // later passes the result to mOnquClickListener. A failed geocode may have
                        // destroyed the shared GeoCoder, so a new one is made first.
                        if (mSearch == null) initGeoCoder();
                        // Geocodes using the city label as the city and the district label as the
                        // address.
                        mSearch.geocode(new GeoCodeOption().city(mShi).address(mQu));

                        dismiss();
                        break;
                }
                // The region list is hidden after any pick, at every level.
                mlv.setVisibility(View.GONE);
            }
        });
    }

    public void getPos(String pro,String cityy){
        // Sends a POST to the region endpoint. The reply comes back in onSucceed with id WHAT_GET,
        // on this popup as the listener.
        Request<String> requestGet = NoHttp.createStringRequest(Constance.GETREGION, RequestMethod.POST);
        requestGet.add("pro",pro);
        requestGet.add("city",cityy);
        mQueue.add(WHAT_GET,requestGet, this);
    }
    @Override
    public void onStart(int what) {

    }

    @Override
    public void onSucceed(int what, Response<String> response) {
        String json = response.get();
        if(what==WHAT_GET) {
            Logger.i("car", "获取省市区----》" + json);
            try {
                JSONObject object = new JSONObject(json);
                JSONArray jsonArray = object.optJSONArray("data");
                // Only code 200 is handled. The list is then shown and cleared before the rows are
                // rebuilt.
                if (object.optInt("code") == 200) {
                    mlv.setVisibility(View.VISIBLE);
                    mCityBeen.clear();
                    if(jsonArray==null||jsonArray.length()==0){}else{
                        // The whole response is parsed a second time with Gson into CityBean, to
                        // read the name and coordinates of each entry.
                        CityBean index = gson.fromJson(json, CityBean.class);
                        if (index.getData() != null && index.getData().size() != 0) {
                            for (int i = 0; i < index.getData().size(); i++) {
                                CityBean.DataBean mCityAreaData =index.getData().get(i);

                                Map<String, Object> map = new HashMap<>();
                                // For each level, isC marks the row whose name equals the label
                                // now shown for that level. For example, with qufen 2 and the city
                                // label reading X, the row named X gets true and all others get
                                // false.
                                if (qufen == 1) {
                                    map.put("msg", mCityAreaData.getName());
                                    if (mCityAreaData.getName().equals(mtv_sheng.getText().toString())){
                                        map.put("isC", true);
                                    }else {
                                        map.put("isC",false);
                                    }
                                } else if (qufen == 2) {
                                    map.put("msg",  mCityAreaData.getName());
                                    if (mCityAreaData.getName().equals(mtv_shi.getText().toString())){
                                        map.put("isC", true);
                                    }else {
                                        map.put("isC",false);
                                    }
                                } else if (qufen == 3) {
                                    map.put("msg",  mCityAreaData.getName());
                                    if (mCityAreaData.getName().equals(mtv_qu.getText().toString())){
                                        map.put("isC", true);
                                    }else {
                                        map.put("isC",false);
                                    }
                                }
                                // The coordinates are stored as the bean returns them; the
                                // district click handler later reads them back as Strings.
                                map.put("lat", mCityAreaData.getLat());
                                map.put("lon", mCityAreaData.getLng());
                                mCityBeen.add(map);
                            }
                            mLvAdapter.notifyDataSetChanged();
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailed(int what, Response<String> response) {

    }

    @Override
    public void onFinish(int what) {

    }

    public interface GetPoiInfoListener{
        void getPoiInfo(PoiInfo poiInfo);
    }
    public interface GetCurrentPoiInfoListener{
        void getCurrent(LocationBean locationBean);
    }

    public interface OnQuClickListener{
        void OnQuClickListener(String lat,String lng,String name,String sheng,String shi,String qu);
    }
    public void setOnquClickListener(OnQuClickListener onquClickListener){
        mOnquClickListener=onquClickListener;
    }

    public void setSheng(String sheng){
        // A null or empty value falls back to the shared current province. setShi does the same
        // with the current city, while setQu falls back to the district prompt.
        if(sheng==null||sheng.equals("")) {
            mtv_sheng.setText(Constants.currentSheng);
        }else{
            mtv_sheng.setText(sheng);
        }
    }

    public void setShi(String shi){
        if(shi==null||shi.equals("")) {
            mtv_shi.setText(Constants.currentCity);
        }else{
            mtv_shi.setText(shi);
        }
    }

    public void setQu(String qu){
        if(qu==null||qu.equals("")) {
            mtv_qu.setText("请选择区");
        }else{
            mtv_qu.setText(qu);
        }
    }

    /**
     * Replaces the shared static GeoCoder with a new one whose results go to this instance's
     * listenerr.
     */
    public void initGeoCoder(){
        mSearch = GeoCoder.newInstance();
        mSearch.setOnGetGeoCodeResultListener(listenerr);
    }
    OnGetGeoCoderResultListener listenerr = new OnGetGeoCoderResultListener() {
        @Override
        public void onGetGeoCodeResult(GeoCodeResult result) {
        // When no result is found, the shared GeoCoder is destroyed, and the server-supplied lat
        // and lon from the pick are reported instead. The district click recreates the GeoCoder
        // the next time it needs one.
        if (result == null
                || result.error != SearchResult.ERRORNO.NO_ERROR) {
            //没找到检索结果
            destroyGeoCoder();
            if (mOnquClickListener!=null){
                mOnquClickListener.OnQuClickListener(mLat,mLon,mResultName,mSheng,mShi,mQu);
            }
            return;
        }
        // On success the geocoded coordinates replace the server values; string concatenation
        // turns the doubles into text.
        double latitude = result.getLocation().latitude;
        double longitude = result.getLocation().longitude;
        if (mOnquClickListener!=null){
            mOnquClickListener.OnQuClickListener(latitude+"",longitude+"",mResultName,mSheng,mShi,mQu);
        }
    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        // Reverse geocode results are used only to clean up on failure; a successful result does
        // nothing.
        if (result==null||result.error != SearchResult.ERRORNO.NO_ERROR) {
            //没找到检索结果
            destroyGeoCoder();
            return;
        }
    }
    };
    /**
     * Static and guarded by the null check, so calling it again, or after a failed geocode has
     * already cleared the GeoCoder, does nothing.
     */
    public static void destroyGeoCoder(){
        if (mSearch!=null){
            mSearch.destroy();
            mSearch=null;
        }
    }
}
