/*
 * Lets the user request a cash withdrawal. On start it sends two POST requests to the balance
 * endpoint. The one tagged WHAT_GET fills the withdrawable, minimum and star labels, and the one
 * tagged WHAT_BAL prefills payee name, account and bank from the last withdrawal. The confirm
 * button checks that amount, name, account and bank are non-empty, then posts them to the
 * withdrawal endpoint under WHAT and closes the screen on code 200. All three requests share one
 * NoHttp queue and report back to this activity, which tells them apart by their what tag. The
 * bank is picked from a popup of four fixed names, and mBankname links the last-withdrawal reply,
 * the popup's preselection and its click handler.
 */
package com.lanritor.freecar.ui.money;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanritor.freecar.R;
import com.lanritor.freecar.base.BaseActivity;
import com.lanritor.freecar.util.Constance;
import com.lanritor.freecar.util.EditInputFilter;
import com.lanritor.freecar.util.Logger;
import com.lanritor.freecar.util.Toast;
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

import org.json.JSONException;
import org.json.JSONObject;

public class WithDrawActivity extends BaseActivity implements OnResponseListener<String> {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_head_right)
    TextView tvHeadRight;
    @BindView(R.id.et_draw_num)
    EditText etDrawNum;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.et_bank)
    TextView etBank;
    @BindView(R.id.btn_sure)
    Button btnSure;
    @BindView(R.id.tv_can_money)
    TextView tvCanMoney;
    @BindView(R.id.tv_star)
    TextView tvStar;
    @BindView(R.id.tv_min)
    TextView tvMin;
    @BindView(R.id.with_draw_bank)
    LinearLayout mWithDrawBank;
    /**
     * Snapshot of the four inputs taken by getInputMsg; draw reads them straight after, so they
     * are only current during a confirm click.
     */
    private String money, name, account, bank;
    /**
     * Created together with the activity; onDestroy stops it.
     */
    private RequestQueue mQueue = NoHttp.newRequestQueue();
    /**
     * Request tags: each callback compares its what against these three values to know which reply
     * it is handling.
     */
    private final int WHAT = 1;
    private final int WHAT_GET = 2;
    private final int WHAT_BAL = 3;


    /**
     * Intent factory for opening this screen; it carries no extras.
     */
    public static Intent getCallIntnet(Context context) {
        return new Intent(context, WithDrawActivity.class);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_with_draw;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("提现");
        tvHeadRight.setText("提现记录");
        tvHeadRight.setVisibility(View.VISIBLE);
        setEditText();
        getCanWithDrawaMoney();
        getUserBalance();
    }

    /**
     * Reads the current text of all four inputs. etBank is a TextView filled by the popup or the
     * last-withdrawal reply, not typed by the user.
     */
    private void getInputMsg() {
        money = etDrawNum.getText().toString();
        name = etName.getText().toString();
        account = etAccount.getText().toString();
        bank = etBank.getText().toString();
    }

    /**
     * 设置输入框
     */
    private void setEditText() {

        // setFilters replaces any filters the layout gave the amount field with this single
        // EditInputFilter.
        InputFilter[] filters = {new EditInputFilter(1000000000)};
        etDrawNum.setFilters(filters);
    }

    /**
     * 上次提现获取
     */
    public void getUserBalance() {
        // Same endpoint and parameters as getCanWithDrawaMoney. Only the WHAT_BAL tag differs, and
        // it makes onSucceed read the lastDrawMoney part of the reply instead.
        Request<String> requestGet = NoHttp.createStringRequest(Constance.balance, RequestMethod.POST);
        requestGet.add("u_id", userId);
        requestGet.add("token", token);
        mQueue.add(WHAT_BAL, requestGet, this);
    }


    private void getCanWithDrawaMoney() {
        Request<String> requestGet = NoHttp.createStringRequest(Constance.balance, RequestMethod.POST);
        requestGet.add("u_id", userId);
        requestGet.add("token", token);
        mQueue.add(WHAT_GET, requestGet, this);
    }

    /**
     * Checks the inputs in a fixed order and shows one toast, for the first empty one. The
     * withdrawal is posted only when all four are non-empty. Example: amount "100" with an empty
     * name shows the name prompt and sends nothing.
     */
    private void draw() {
        getInputMsg();
        if (TextUtils.isEmpty(money)) {
            Toast.show("请输入提现金额");
        } else {
            Integer.parseInt(money);
            if (TextUtils.isEmpty(name)) {
                Toast.show("请输入开户人姓名");
            } else if (TextUtils.isEmpty(account)) {
                Toast.show("请输入银行卡号");
            } else if (TextUtils.isEmpty(bank)) {
                Toast.show("请输入开户银行名称");
            } else {
                // The amount is sent as the raw typed string.
                Request<String> request = NoHttp.createStringRequest(Constance.drawMoney, RequestMethod.POST);
                request.add("u_id", userId);
                request.add("draw_money", money);
                request.add("payee_real_name", name);
                request.add("payee_account", account);
                request.add("bankname", bank);
                request.add("token", token);
                mQueue.add(WHAT, request, this);
            }
        }
    }

    /**
     * One handler for the confirm button and both header buttons; the binding class routes all
     * three clicks here, and the view id picks the action.
     */
    @OnClick({R.id.btn_sure, R.id.head_left, R.id.head_right})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.btn_sure:
                draw();
                break;
            case R.id.head_left:
                finish();
                break;
            case R.id.head_right:
                // Opens the withdrawal history without finishing this screen, so back returns
                // here.
                startActivity(WithDrawListActivity.getCallItent(this));
                break;
        }
    }

    @Override
    public void onStart(int what) {
        waitDialog.show();
    }

    @Override
    public void onSucceed(int what, Response<String> response) {
        // Each branch below parses this body on its own; a JSONException is only printed, and the
        // screen stays as it was.
        String json = response.get();
        if (what == WHAT) {//提现
            Logger.i("car", "提现----------》" + json);
            JSONObject object;
            try {
                object = new JSONObject(json);
                int code = object.optInt("code");
                String info = object.optString("info");
                // The server's info text is shown whether the withdrawal succeeded or not.
                Toast.show(info);
                if (code == 200) {
                    finish();
                } else {
                    // Any code other than 200 is handed to checkToken from BaseActivity.
                    checkToken(code);

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (what == WHAT_GET) {//可提现额度
            Logger.i("car", "可提现额度----------》" + json);
            JSONObject object;
            try {
                object = new JSONObject(json);
                int code = object.optInt("code");
                if (code == 200) {
                    JSONObject objectData = object.optJSONObject("data");
                    // The reply's money value goes to the minimum label and drawmoney to the
                    // withdrawable label.
                    String canMoney = objectData.optString("money");
                    String drawmoney = objectData.optString("drawmoney");
                    String star = objectData.optString("star");
                    tvCanMoney.setText(drawmoney + "元");
                    tvMin.setText(canMoney + "元");
                    tvStar.setText(star);
                } else {
                    checkToken(code);

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (what == WHAT_BAL) {
            JSONObject object;
            try {
                object = new JSONObject(json);
                int code = object.optInt("code");
                if (code == 200) {
                    JSONObject objectData = object.optJSONObject("data");
                    JSONObject objectDraw = objectData.optJSONObject("lastDrawMoney");
                    // A driver who never withdrew may have no last withdrawal: the fields stay empty.
                    if (objectDraw == null) {
                        objectDraw = new JSONObject();
                    }
                    String name = objectDraw.optString("payee_real_name");
                    String payee_account = objectDraw.optString("payee_account");
                    // Stored in the field rather than a local, so the popup opened later marks
                    // this bank as selected.
                    mBankname = objectDraw.optString("bankname");
                    etName.setText(name);
                    etAccount.setText(payee_account);
                    etBank.setText(mBankname);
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
        waitDialog.dismiss();
    }

    @Override
    public void onFinish(int what) {
        waitDialog.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind runs after super.onCreate and fills the @BindView fields and click
        // handlers through WithDrawActivity_ViewBinding.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.with_draw_bank)
    public void onClick() {
        showPop(etBank, mBankname);
    }

    /**
     * Last bank chosen in the popup or prefilled from the previous withdrawal; null until one of
     * those happens.
     */
    private String mBankname;
    /**
     * Built on the first showPop and reused on later calls.
     */
    private PopupWindow mPopupWindow;
    /**
     * True while the popup is showing, so a second tap on the bank row closes it instead of
     * showing it again.
     */
    private boolean mIsShow = false;


    /**
     * Builds one map per bank, with key msg holding the name and key isC holding the selected
     * flag, then shows or hides the popup below view. Example: with name equal to the third entry,
     * only the third map gets isC true. A null name matches no entry.
     */
    public void showPop(View view, final String name) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.layout_pop, null);
        TextView tv_title = contentView.findViewById(R.id.pop_title);
        ListView lv = contentView.findViewById(R.id.pop_lv);
        tv_title.setText("请选择银行");
        final List<Map<String, Object>> mMapList = new ArrayList<Map<String, Object>>();

        final List<String> mString = new ArrayList<>();
        mString.add("工商银行");
        mString.add("农业银行");
        mString.add("建设银行");
        mString.add("中国银行");
        for (int i = 0; i < mString.size(); i++) {
            Map<String, Object> map = new HashMap<>();
            if (mString.get(i).equals(name)) {
                map.put("isC", true);
            } else {
                map.put("isC", false);
            }
            map.put("msg", mString.get(i));
            mMapList.add(map);
        }
        final LvAdapter lvAdapter = new LvAdapter(context, mMapList);
        lv.setAdapter(lvAdapter);
        // The anchor's current width is used only when the window is created, on the first call.
        int width = view.getWidth();
        if (mPopupWindow == null) {
            mPopupWindow = new PopupWindow(contentView, width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F8F8F8")));
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setTouchable(true);
        if (mIsShow) {
            mPopupWindow.dismiss();
            mIsShow = false;
        } else {
            // Drops below the anchor, shifted 5 px right, with no vertical offset and gravity 0.
            mPopupWindow.showAsDropDown(view, 5, 0, 0);
            mIsShow = true;
        }
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Marks only the tapped row with isC true, writes its name into etBank and
                // mBankname, closes the popup and refreshes the list.
                for (int x = 0; x < mMapList.size(); x++) {
                    if (x == i) {
                        mMapList.get(x).put("isC", true);
                        etBank.setText("" + mMapList.get(x).get("msg"));
                        mBankname = (String) mMapList.get(x).get("msg");
                    } else {
                        mMapList.get(x).put("isC", false);
                    }
                    mPopupWindow.dismiss();
                    mIsShow = false;
                    lvAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the request queue created with this activity.
        mQueue.stop();
    }
}
