/*
 * Displays the fee details of one order, which is identified by the orderId and orderNum extras.
 * Each onResume posts two POST requests on a shared queue, one for the order's cost detail and one
 * asking whether other passengers exist, and rebuilds the four evaluation tags. Both responses
 * arrive in the single onSucceed callback and are told apart by their what code. The cost response
 * fills in the passenger's name, sex icon, head image, payment state, amount, rating, selected
 * tags and comment, while the other-passenger response only sets haveOthers. The confirm button
 * reads haveOthers to decide whether to open the route list before closing.
 */
package com.lanritor.freecar.ui.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.lanritor.freecar.R;
import com.lanritor.freecar.adapter.EvaluateTabAdapter;
import com.lanritor.freecar.base.BaseActivity;
import com.lanritor.freecar.bean.CostDetail;
import com.lanritor.freecar.bean.EvaluateWord;
import com.lanritor.freecar.bean.OtherPassengerBean;
import com.lanritor.freecar.ui.myroute.MyRouteActivity;
import com.lanritor.freecar.util.Constance;
import com.lanritor.freecar.util.Logger;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.RequestQueue;
import com.yanzhenjie.nohttp.rest.Response;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PassengerFeeDetailActivity extends BaseActivity implements OnResponseListener<String> {
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.head_left)
    RelativeLayout headLeft;
    @BindView(R.id.layout_check_detail)
    LinearLayout layoutCheckDetail;
    @BindView(R.id.tv_share_or_not)
    TextView tvShareOrNot;
    @BindView(R.id.btn_to_sure)
    Button btnSure;
    @BindView(R.id.iv_passenger_head)
    CircleImageView ivPassengerHead;
    @BindView(R.id.iv_passenger_sex)
    ImageView ivPassengerSex;
    @BindView(R.id.tv_passenger_name)
    TextView tvPassengerName;
    @BindView(R.id.tv_if_pay)
    TextView tvIfPay;
    @BindView(R.id.tv_cost)
    TextView tvCost;
    @BindView(R.id.gv_tab)
    GridView gvTab;
    @BindView(R.id.et_evaluate)
    EditText etEvaluate;
    @BindView(R.id.ratingBar)
    RatingBar ratingBar;

    /**
     * One queue for this screen, shared by both requests and stopped in onDestroy.
     */
    private RequestQueue mQueue = NoHttp.newRequestQueue();
    /**
     * Request codes passed to mQueue.add and handed back in every callback, so the one listener
     * can tell the cost response (1) from the other-passenger response (2).
     */
    private final int WHAT_COST = 1;
    private final int WHAT_OTHER = 2;
    private String orderId;
    private String orderNum;
    /**
     * The four evaluation tags shown in gvTab; initTab rebuilds them and setTab marks the selected
     * ones.
     */
    private List<EvaluateWord> list;
    private EvaluateTabAdapter adapter;
    /**
     * Stays false until an other-passenger response arrives with non-null data, so a tap on the
     * confirm button before that response only closes the screen.
     */
    private boolean haveOthers = false;
    /**
     * Tag ids from the cost response, matched against EvaluateWord ids in setTab.
     */
    private List<String> listTab = new ArrayList<>();

    /**
     * Both ids travel as string extras under the keys that initView reads back.
     */
    public static Intent getCallIntent(Context context, String orderId,String orderNum) {
        Intent intent = new Intent(context, PassengerFeeDetailActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("orderNum", orderNum);
        return intent;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_passenger_fee_detail;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("费用详情");
        setRatingBar();
        orderNum = getIntent().getStringExtra("orderNum");
        orderId = getIntent().getStringExtra("orderId");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both requests are sent again on every resume, so coming back from CostListActivity
        // refreshes the shown data.
        getCostDetail();
        getOtherPassenger();
        // initTab resets every tag to unselected; setTab, which runs when the cost response
        // arrives, then marks the tags named in listTab.
        initTab();
    }

    private void setRatingBar() {
        // The decoded star bitmap's pixel height becomes the bar's height, so the bar is as tall
        // as one star; for example, a 40-pixel-high bitmap gives a 40-pixel bar with content
        // width. The cast requires the rating bar's parent to be a LinearLayout, and a height of
        // zero leaves the layout unchanged.
        Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.star_checked);
        int scroeHeight = bmp.getHeight();
        if (scroeHeight != 0) {
            LinearLayout.LayoutParams llp = (LinearLayout.LayoutParams) ratingBar.getLayoutParams();
            llp.width = LinearLayout.LayoutParams.WRAP_CONTENT;
            llp.height = scroeHeight;
            ratingBar.setLayoutParams(llp);
        }
    }

    @OnClick({R.id.head_left, R.id.layout_check_detail, R.id.btn_to_sure})
    public void click(View view) {
        // Back simply finishes, and the detail row opens the itemized cost list for the same order
        // ids.
        switch (view.getId()) {
            case R.id.head_left:
                finish();
                break;
            case R.id.layout_check_detail:
                startActivity(CostListActivity.getCallIntent(this, orderId, orderNum));
                break;
            case R.id.btn_to_sure:
                // When other passengers were found, the route list opens with the extra num=1
                // before this screen closes; otherwise only this screen closes.
                if (haveOthers) {
                    Intent intent = new Intent(this, MyRouteActivity.class);
                    intent.putExtra("num", 1);
                    startActivity(intent);
                    finish();
                } else {
                    finish();
                }
                break;
        }
    }

    private void initTab() {
        // The ids "1" to "4" are what setTab matches against the server's tag ids; every tag
        // starts with selection flag 0.
        EvaluateWord l1 = new EvaluateWord("1", "车内整洁", 0);
        EvaluateWord l2 = new EvaluateWord("2", "活地图认路准", 0);
        EvaluateWord l3 = new EvaluateWord("3", "驾驶平稳", 0);
        EvaluateWord l4 = new EvaluateWord("4", "态度好服务棒", 0);

        list = new ArrayList<>();
        list.add(l1);
        list.add(l2);
        list.add(l3);
        list.add(l4);

        adapter = new EvaluateTabAdapter(this);
        adapter.setData(list);
        gvTab.setAdapter(adapter);
    }

    private void setTab() {
        // Marks each tag whose id appears in listTab. For example, listTab ["2","4"] sets the flag
        // to 1 on the second and fourth tags and leaves the others as initTab set them. Ids
        // outside "1" to "4" match nothing and are ignored.
        for (int i = 0; i < listTab.size(); i++) {
            String aString = listTab.get(i);
            for (int j = 0; j < list.size(); j++) {
                if (list.get(j).getId().equals(aString)) {
                    list.get(j).setIsSelected(1);
                }
            }
        }
        // Redraws the grid so the changed flags show.
        adapter.notifyDataSetChanged();
    }

    /**
     * 查看是否还有其他的乘客
     */
    private void getOtherPassenger() {
        // Enqueued under WHAT_OTHER, so onSucceed routes the reply to the haveOthers branch; only
        // the user id and token are sent.
        Request<String> requestOther = NoHttp.createStringRequest(Constance.otherPassenger, RequestMethod.POST);
        requestOther.add("u_id", userId);
        requestOther.add("token", token);
        mQueue.add(WHAT_OTHER, requestOther, this);
    }

    private void getCostDetail() {
        Request<String> requestCost = NoHttp.createStringRequest(Constance.costDetails, RequestMethod.POST);
        requestCost.add("order_id", orderId);
        requestCost.add("u_id", userId);
        requestCost.add("token", token);
        mQueue.add(WHAT_COST, requestCost, this);
    }

    @Override
    public void onStart(int what) {
        // Called once per request, so with both requests in flight the dialog is shown twice, and
        // each onFinish dismisses it.
        waitDialog.show();
    }

    @Override
    public void onSucceed(int what, Response<String> response) {
        String json = response.get();
        if (what == WHAT_COST) {
            Logger.i("car", "费用详情页-------》" + json);
            try {
                JSONObject jsonObject = new JSONObject(json);
                // The code field is checked before the full parse, and any value other than 200
                // goes to checkToken. A malformed body raises JSONException, which is only
                // printed.
                int code = jsonObject.optInt("code");
                if (code == 200) {
                    CostDetail costDetail = gson.fromJson(json, CostDetail.class);
                    CostDetail.DataBean dataBean = costDetail.getData();
                    // attitude is a numeric string parsed into whole stars, so "4" shows four
                    // stars; an empty or absent value keeps the current rating.
                    if (!TextUtils.isEmpty(dataBean.getAttitude())) {
                        int score = Integer.parseInt(costDetail.getData().getAttitude());
                        ratingBar.setRating(score);
                    }
                    String payState = dataBean.getPayState();
                    String sex = dataBean.getSex();
                    String name = dataBean.getName();
                    String headImg = dataBean.getHeadImg();
                    String money = dataBean.getOrderMoney();
                    // The tag ids are appended into listTab, not swapped in, and setTab below
                    // reads them.
                    listTab.addAll(dataBean.getTagId());
                    //支付状态
                    if (payState.equals("0")) {
                        // "0" and "2" both show unpaid in red; any other value, for example "1",
                        // shows paid in black.
                        tvIfPay.setText("未支付");
                        tvIfPay.setTextColor(getResources().getColor(R.color.red));
                    } else if (payState.equals("2")) {
                        tvIfPay.setText("未支付");
                        tvIfPay.setTextColor(getResources().getColor(R.color.red));
                    } else {
                        tvIfPay.setText("已支付");
                        tvIfPay.setTextColor(getResources().getColor(R.color.black));
                    }
                    //性别图标
                    if (sex.equals("0")) {
                        // "0" picks the man icon, and any other value picks the woman icon.
                        ivPassengerSex.setImageResource(R.drawable.sex_man);
                    } else {
                        ivPassengerSex.setImageResource(R.drawable.sex_woman);
                    }
                    //乘客名字
                    tvPassengerName.setText(name);

                    //乘客头像
                    Glide.with(this)
                            .load(Constance.SERVICE_IMG + headImg)
                            .placeholder(R.drawable.default_head)
                            .into(new SimpleTarget<GlideDrawable>() {
                                @Override
                                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                    // Sets the loaded drawable directly on the circular head view,
                                    // and the placeholder shows until then. The URL is
                                    // Constance.SERVICE_IMG followed by the headImg path from the
                                    // response.
                                    ivPassengerHead.setImageDrawable(resource);
                                }
                            });

                    //价格
                    tvCost.setText(money);

                    //评语
                    setTab();
                    // Skips both an empty comment and the literal text "null", which would
                    // otherwise appear in the box.
                    if (!TextUtils.isEmpty(dataBean.getContent()) && !dataBean.getContent().equals("null")) {
                        etEvaluate.setText(dataBean.getContent());
                    }
                } else {
                    checkToken(code);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (what == WHAT_OTHER) {
            Logger.i("car", "其他乘客---->" + json);
            try {
                JSONObject jsonObject = new JSONObject(json);
                int code = jsonObject.optInt("code");
                if (code == 200) {
                    OtherPassengerBean otherPassengerBean = gson.fromJson(json, OtherPassengerBean.class);
                    // Any non-null data counts as other passengers being present, whatever it
                    // contains.
                    if (otherPassengerBean.getData() != null) {
                        haveOthers = true;
                    }
                } else {
                    checkToken(code);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailed(int what, Response<String> response) {
        // A failure only closes the dialog, and the fields keep whatever they showed before.
        waitDialog.dismiss();
    }

    @Override
    public void onFinish(int what) {
        waitDialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the queue that both requests share when the screen is destroyed.
        mQueue.stop();
    }
}
