/*
 * Runs the car-owner verification screen. The user fills in owner, driver and vehicle fields, and
 * picks a plate-province prefix, a colour, an area and two dates. The user also attaches up to ten
 * car photos plus driving-licence and vehicle-licence images, and everything is submitted as one
 * NoHttp POST carrying text fields and image files. Photos come back from the camera or the
 * gallery through onActivityResult, and the flag field routes each one to the photo grid list
 * (listPath) or to one of the two licence files. When started with state 2, the screen first asks
 * the server for stored data, fills the form from it, and downloads the stored car images into the
 * grid. Request callbacks share onStart, onSucceed, onFailed and onFinish, are told apart by what
 * codes, and toggle the wait dialog and the submit button.
 */
package com.lanritor.freecar.ui.setting;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.IdRes;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lanritor.freecar.R;
import com.lanritor.freecar.adapter.GvPhotoAdapter;
import com.lanritor.freecar.base.BaseActivity;
import com.lanritor.freecar.bean.IdentityBean;
import com.lanritor.freecar.customview.NoScrollGridView;
import com.lanritor.freecar.customview.TakePhotoWindow;
import com.lanritor.freecar.customview.lib.OptionsNewPopupWindow;
import com.lanritor.freecar.customview.lib.OptionsPopupWindow;
import com.lanritor.freecar.ui.main.LimitInputTextWatcher;
import com.lanritor.freecar.ui.main.MainActivity;
import com.lanritor.freecar.ui.money.LvAdapter;
import com.lanritor.freecar.util.Constance;
import com.lanritor.freecar.util.ImageTool;
import com.lanritor.freecar.util.Logger;
import com.lanritor.freecar.util.Toast;
import com.lanritor.freecar.util.compress;
import com.lanritor.freecar.views.CustomDatePicker;
import com.yanzhenjie.nohttp.FileBinary;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.RequestQueue;
import com.yanzhenjie.nohttp.rest.Response;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @class CarIdentifyActivity
 * @describe 车主认证
 */
public class CarIdentifyActivity extends BaseActivity implements OnResponseListener<String>,
        RadioGroup.OnCheckedChangeListener, OptionsPopupWindow.OnOptionsSelectListener {

    /**
     * Row that holds the plate-province selector; showQYPop sizes its popup to this row's width.
     */
    @BindView(R.id.car_ll_selec)
    LinearLayout carLlSelec;

    /**
     * Province-prefix popup, built on the first showQYPop call and reused after that; mIsShow
     * tracks whether it is open, so a second tap on the selector closes it.
     */
    private PopupWindow mPopupWindow;
    /**
     * Colour popup, handled the same way as mPopupWindow but toggled through mIsShowC.
     */
    private PopupWindow mPopupWindowC;
    private boolean mIsShow;
    private boolean mIsShowC;
    /**
     * Plate-province abbreviations filled by initList and offered by showQYPop.
     */
    private List<String> mShengList;
    /**
     * Currently chosen plate prefix, set from the popup or from the first character of a plate
     * loaded from the server; it marks the selected row when the popup reopens.
     */
    private String mShengName;
    private String mShenfenCode;
    /**
     * Dates that identi requires. They are only set when the user picks a date or when stored data
     * arrives, so the today's-date text that initCustome puts in the fields does not count as a
     * choice.
     */
    private String mLingzhengTime;
    private String mZhuceTime;

    /**
     * Single click handler for the bound views. The two licence cases differ only in the flag
     * value they set, which later tells onActivityResult where the returned photo goes.
     */
    @OnClick({R.id.tv_area, R.id.tv_drive_img, R.id.tv_vehicle_licence, R.id.btn_sure, R.id.head_left})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.head_left:
                finish();
                break;
            case R.id.tv_area:
                // getWheelList fills the province, city and county lists from the bundled JSON
                // before the picker is shown.
                getWheelList();
                OptionsNewPopupWindow onew = new OptionsNewPopupWindow(this);
                onew.showAtLocation(getLayoutInflater().inflate(R.layout.activity_car_identify, null), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                onew.setOnQuClickListener(new OptionsNewPopupWindow.OnQuClickListener() {
                    @Override
                    public void OnquClickListener(String s) {

                        // The three area parts are cleared first, so if any stored part is
                        // missing, the request later sends empty province, city and district.
                        province = "";
                        city = "";
                        district = "";
                        tvArea.setText(s);
                        if (("" + tvArea.getText().toString()).equals("")) {
                        } else {
                            String sheng, shi, qu;
                            // The picked parts are read back from the "user" preferences under the
                            // keys sheng, shi and qu; the callback string only goes to the label.
                            sheng = preferences.getString("sheng", "");
                            shi = preferences.getString("shi", "");
                            qu = preferences.getString("qu", "");
                            Log.e("yh", "sheng--" + sheng + "--shi--" + shi + "--qu--" + qu + "----显示--" + tvArea.getText().toString());
                            // If any one of the three stored parts is empty, the area fields stay
                            // cleared.
                            if (sheng.equals("") | shi.equals("") | qu.equals("")) {
                                Log.e("yh", "if");
                            } else {
                                Log.e("yh", "else");
                                province = sheng;
                                city = shi;
                                district = qu;
                            }
                        }
                    }
                });
                break;
            case R.id.tv_drive_img:
                // The flag is set before the chooser opens, because the result arrives later in
                // onActivityResult, which reads the flag to send the image to the driving-licence
                // view.
                flag = DRIVE_IMG;
                takePhotoWindow.showAtLocation(tvTitle, Gravity.BOTTOM, 0, 0);
                takePhotoWindow.setTakePhotoListener(takePhotoListener);
                takePhotoWindow.setSelectPhotoListener(selectPhotoListener);
                break;
            case R.id.tv_vehicle_licence:
                // Same flow as the driving licence, but the result is routed to the
                // vehicle-licence file and view.
                flag = VEHICLE_LICENCE;
                takePhotoWindow.showAtLocation(tvTitle, Gravity.BOTTOM, 0, 0);
                takePhotoWindow.setSelectPhotoListener(selectPhotoListener);
                takePhotoWindow.setTakePhotoListener(takePhotoListener);
                break;
            case R.id.btn_sure:
                identi();
                break;
        }
    }

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_car_num)
    EditText etCarNum;
    @BindView(R.id.rb_5)
    RadioButton rb5;
    @BindView(R.id.rb_7)
    RadioButton rb7;
    @BindView(R.id.rg_num)
    RadioGroup rgNum;
    @BindView(R.id.tv_drive_img)
    TextView tvDriveImg;
    @BindView(R.id.iv_drive_img)
    ImageView ivDriveImg;
    @BindView(R.id.tv_vehicle_licence)
    TextView tvVehicleLicence;
    @BindView(R.id.iv_vehicle_licence)
    ImageView ivVehicleLicence;
    @BindView(R.id.et_car_brand)
    EditText etCarBrand;
    @BindView(R.id.et_car_type)
    EditText etCarType;
    @BindView(R.id.et_car_vim)
    EditText etCarVim;
    @BindView(R.id.et_car_color)
    TextView etCarColor;
    @BindView(R.id.et_real_name)
    EditText etRealName;
    @BindView(R.id.et_drive_number)
    EditText etDriveNumber;
    @BindView(R.id.et_car_name)
    EditText mEtCarName;
    @BindView(R.id.et_shenfen_code)
    EditText mEtShenfenCode;
    @BindView(R.id.et_lingzheng_time)
    TextView mEtLingzhengTime;
    @BindView(R.id.car_select)
    TextView carSelect;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.btn_sure)
    Button btnSure;
    @BindView(R.id.et_zhuce_time)
    TextView mEtZhuceTime;
    /**
     * Preferences file "user", opened in initView; the area picker's chosen parts are also read
     * from it.
     */
    SharedPreferences preferences;
    SharedPreferences.Editor editor;
    @BindView(R.id.head_right)
    RelativeLayout headRight;

    /**
     * Camera output target. The path is also kept as a String so it can be written to the saved
     * state and read back if the activity is recreated while the camera app is open.
     */
    private Uri cameraImgUri;
    private String cameraImgPath;

    /**
     * Request codes that tell gallery results from camera results in onActivityResult; any code
     * other than GALLERYCODE goes down the camera branch.
     */
    private final int CAMERACODE = 0x111;
    private final int GALLERYCODE = 0x222;
    private TakePhotoWindow takePhotoWindow;
    /**
     * Which slot the next photo fills: CAR_IMG, DRIVE_IMG or VEHICLE_LICENCE. It is set before the
     * chooser is shown and saved across recreation.
     */
    private String flag;
    private String DRIVE_IMG = "DRIVE_IMG";
    private String VEHICLE_LICENCE = "vehicle_licence";
    private String CAR_IMG = "CAR_IMG";
    /**
     * Chosen licence images. Each stays null until the user picks one, and identi then leaves that
     * part out of the request.
     */
    private File driveImgFile;
    private File vehicleLicenceImgFile;
    /**
     * Queue for the verification and lookup requests; it is stopped in onDestroy.
     */
    private RequestQueue mQueue = NoHttp.newRequestQueue();
    /**
     * what code for the submit request; WHAT_IDENTI marks the stored-data lookup, so onSucceed can
     * tell the two apart.
     */
    private final int WHAT = 1;
    private String name;
    private String driveNum;
    private String carNum;
    private String carBrand;
    private String carType;
    private String carVim;
    private String seatNum;
    private String carColor;
    private String province;
    private String city;
    private String district;
    /**
     * Launch mode read from the intent extra; 2 means stored verification data is fetched and
     * shown.
     */
    private int state;
    private String mDriverName;
    private String mNow_time;
    private final int WHAT_IDENTI = 2;
    private String driveImgUrl;
    private String vehicleLicenceImgUrl;

    /**
     * Marker entry kept at the end of listPath. The grid shows it as the add cell, and clicking it
     * opens the photo chooser.
     */
    private String IMG_ADD_TAG = "a";
    /**
     * Upper bound on listPath's size including the marker, so ten photos plus the marker fill it,
     * matching the ten-photo message.
     */
    private int IMG_COUNT = 11;
    /**
     * Paths of chosen car photos followed by the marker. The list is shared by reference with the
     * grid adapter, so changes show after notifyDataSetChanged.
     */
    private ArrayList<String> listPath;
    private GvPhotoAdapter adapter;
    @BindView(R.id.gv_upload_img)
    NoScrollGridView gvUploadImg;
    private String imgFilePath;

    /**
     * what codes for downloading stored car images, one per grid slot. loadImgs takes them by
     * position, so the nth stored image uses the nth code.
     */
    private final int WHAT_IMG1 = 17;
    private final int WHAT_IMG2 = 18;
    private final int WHAT_IMG3 = 19;
    private final int WHAT_IMG4 = 20;
    private final int WHAT_IMG5 = 21;
    private final int WHAT_IMG6 = 22;
    private final int WHAT_IMG7 = 23;
    private final int WHAT_IMG8 = 24;
    private final int WHAT_IMG9 = 25;
    private final int WHAT_IMG10 = 32;
    /**
     * Relative image paths from the stored data; loadImgs prefixes each with
     * Constance.SERVICE_IMG.
     */
    private List<String> listCarImgs = new ArrayList<>();
    private List<String> mColorList;
    private CustomDatePicker customDatePicker_lingzheng;
    private CustomDatePicker customDatePicker_zhuce;
    private String area;

    /**
     * Both listeners are handed to the chooser window each time it opens. They start the camera or
     * the gallery for whatever flag is set at that moment.
     */
    TakePhotoWindow.TakePhotoListener takePhotoListener = new TakePhotoWindow.TakePhotoListener() {
        @Override
        public void takePhoto() {
            takeMyPhoto();
        }
    };

    TakePhotoWindow.SelectPhotoListener selectPhotoListener = new TakePhotoWindow.SelectPhotoListener() {
        @Override
        public void selectPhoto() {
            selectMyPhoto();
        }
    };

    /**
     * Builds the intent that opens this screen; pass 2 as state to load and show data the server
     * already holds.
     */
    public static Intent getCallIntnet(Context context, int state) {
        Intent intent = new Intent(context, CarIdentifyActivity.class);
        intent.putExtra("state", state);
        return intent;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_car_identify;
    }

    /**
     * Setup after the layout is bound. initImgData must run before any photo result or stored
     * image arrives, because both add to listPath. The state-2 lookup is only queued here; its
     * answer arrives later in onSucceed.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        preferences = getSharedPreferences("user", Context.MODE_PRIVATE);
        editor = preferences.edit();
        state = getIntent().getIntExtra("state", 0);
        tvTitle.setText("车主认证");
        etRealName.addTextChangedListener(new LimitInputTextWatcher(etRealName));
        takePhotoWindow = new TakePhotoWindow(this);
        // A screen recreated while the camera or the gallery is in front gets the target and the
        // photo's path back for onActivityResult.
        if (savedInstanceState != null) {
            flag = savedInstanceState.getString("flag");
            cameraImgPath = savedInstanceState.getString("cameraImgPath");
        }
        initImgData();
        rgNum.setOnCheckedChangeListener(this);
        // Only state 2 triggers the lookup. Any other value, including the default 0 when the
        // extra is missing, shows an empty form.
        if (state == 2) {
            judgeIfIdenti(userId);
        }
        initList();
        initAdd();
        initCustome();
        initTime();

    }

    /*监听气泡点击*/
    private void initAdd() {
        // Tapping the colour field opens the colour list with the current colour marked.
        etCarColor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPop(v, carColor, mColorList);
            }
        });
        carSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The prefix popup compares against a non-null name, so an unset prefix falls back
                // to marking 冀.
                if (TextUtils.isEmpty(mShengName)) {
                    showQYPop(v, "冀", mShengList);
                } else {
                    showQYPop(v, mShengName, mShengList);
                }
            }
        });
    }

    /**
     * Builds the two date pickers. The format ends in a space, so split(" ")[0] returns just the
     * date. Both fields start with today's date, but their backing fields stay null until a pick.
     */
    private void initCustome() {
        SimpleDateFormat sdf_no = new SimpleDateFormat("yyyy-MM-dd ", Locale.CHINA);
        mNow_time = sdf_no.format(new Date());
        mEtLingzhengTime.setText(mNow_time.split(" ")[0]);
        mEtZhuceTime.setText(mNow_time.split(" ")[0]);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        // Upper bound for both pickers is the current time, so no future date can be chosen; the
        // lower bound is the fixed start passed below.
        String now = sdf.format(new Date());
        /*初次领证*/
        customDatePicker_lingzheng = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) { // 回调接口，获得选中的时间
                // The picker passes a date and a time; only the part before the first space is
                // shown and stored.
                mEtLingzhengTime.setText(time.split(" ")[0]);
                mLingzhengTime = mEtLingzhengTime.getText().toString();
            }
        }, "1980-01-01 00:00", now);
        customDatePicker_lingzheng.showSpecificTime(false); // 不显示时和分
        customDatePicker_lingzheng.setIsLoop(true); // 允许循环滚动
        /*注册时间*/
        customDatePicker_zhuce = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) { // 回调接口，获得选中的时间
                mEtZhuceTime.setText(time.split(" ")[0]);
                mZhuceTime = mEtZhuceTime.getText().toString();
            }
        }, "1980-01-01 00:00", now);
        customDatePicker_zhuce.showSpecificTime(false); // 不显示时和分
        customDatePicker_zhuce.setIsLoop(true); // 允许循环滚动
    }

    /**
     * Opens each picker at the date already shown in its field, or at today when the field is
     * empty.
     */
    private void initTime() {
        /*初次领证*/
        mEtLingzhengTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(mEtLingzhengTime.getText().toString())) {
                    // 日期格式为yyyy-MM-dd
                    customDatePicker_lingzheng.show(mNow_time.split(" ")[0]);
                } else {
                    customDatePicker_lingzheng.show(mEtLingzhengTime.getText().toString());
                }
            }
        });
        /*注册时间*/
        mEtZhuceTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // 日期格式为yyyy-MM-dd
                if (TextUtils.isEmpty(mEtZhuceTime.getText().toString())) {
                    customDatePicker_zhuce.show(mNow_time.split(" ")[0]);
                } else {
                    customDatePicker_zhuce.show(mEtZhuceTime.getText().toString());
                }
            }
        });
    }

    /**
     * Re-enables the submit button, which identi disables while a request is in flight.
     */
    @Override
    protected void onResume() {
        super.onResume();
        btnSure.setClickable(true);
    }

    /**
     * Asks the server for stored verification data for the user; the answer is handled under
     * WHAT_IDENTI in onSucceed.
     */
    private void judgeIfIdenti(String userId) {
        Request<String> request = NoHttp.createStringRequest(Constance.isCertification, RequestMethod.POST);
        request.add("u_id", userId);
        request.add("token", token);
        mQueue.add(WHAT_IDENTI, request, this);
    }


    /**
     * Starts the camera app with a file on external storage as its output. The file is named with
     * the current time in milliseconds, so each shot gets a new name.
     */
    private void takeMyPhoto() {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        String name = "image" + (getCurrentTime()) + ".jpg";
        File file = new File(Environment.getExternalStorageDirectory(), name);
        // Same path as the File above, kept as a String for onSaveInstanceState and for the camera
        // branch of onActivityResult, which gets no path back in the intent.
        cameraImgPath = Environment.getExternalStorageDirectory() + "/" + name;
        cameraImgUri = Uri.fromFile(file);
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImgUri);
        startActivityForResult(cameraIntent, CAMERACODE);
    }

    private long getCurrentTime() {
        return System.currentTimeMillis();
    }

    /**
     * Opens the gallery picker; the chosen image URI arrives in onActivityResult under
     * GALLERYCODE.
     */
    private void selectMyPhoto() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, GALLERYCODE);
    }

    /**
     * Copies the current text of every input into fields at once, so identi validates and sends
     * one consistent snapshot.
     */
    private void getInputMsg() {
        mDriverName = mEtCarName.getText().toString();
        mShenfenCode = mEtShenfenCode.getText().toString();
        name = etRealName.getText().toString();
        driveNum = etDriveNumber.getText().toString();
        // The plate is the prefix text plus the typed part; for example, 冀 and A12345 give
        // 冀A12345.
        carNum = carSelect.getText().toString() + etCarNum.getText().toString();
        carBrand = etCarBrand.getText().toString();
        carType = etCarType.getText().toString();
        carColor = etCarColor.getText().toString();
        carVim = etCarVim.getText().toString();

    }

    /**
     * Validates in a fixed order and stops at the first gap with a message for that field. Only
     * when every check passes does it build the POST with text fields, car photos and any licence
     * images, queue it, and disable the button until a callback enables it again.
     */
    private void identi() {
        getInputMsg();
        if (TextUtils.isEmpty(name)) {
            Toast.show("请输入您的真实姓名");
        } else if (TextUtils.isEmpty(mDriverName)) {
            Toast.show("请输入司机姓名");
        } else if (TextUtils.isEmpty(mShenfenCode)) {
            Toast.show("请输入身份证号");
        } else if (TextUtils.isEmpty(mLingzhengTime)) {
            Toast.show("请选择初次领证日期");
        } else if (TextUtils.isEmpty(etCarNum.getText().toString())) {
            Toast.show("请输入您的车牌号");
        } else if (TextUtils.isEmpty(carBrand)) {
            Toast.show("请输入您的车辆品牌");
        } else if (TextUtils.isEmpty(carVim)) {
            Toast.show("请输入您的车辆识别代号");
        } else if (TextUtils.isEmpty(seatNum)) {
            Toast.show("请选择您的车辆荷载人数");
        } else if (TextUtils.isEmpty(mZhuceTime)) {
            Toast.show("请选择注册日期");
        } else if (TextUtils.isEmpty(carColor)) {
            Toast.show("请输入您的车辆颜色");
        } else if (listPath.size() < 4) {
            Toast.show("请上传您的车辆照片");
        } else {
            Request<String> request = NoHttp.createStringRequest(Constance.Authentication, RequestMethod.POST);
            request.add("u_id", userId);
            request.add("car_owner", name);
            request.add("drive_num", driveNum);
            request.add("car_num", carNum);
            request.add("car_brand", carBrand);
            request.add("car_type", carType);
            request.add("car_vim", carVim);
            request.add("seat_num", seatNum);
            request.add("car_color", carColor);
            // province, city and district come from the area picker or stored data and may still
            // be null or empty here.
            request.add("province", province);
            request.add("city", city);
            request.add("district", district);
            /*驾驶员增加的字段*/
            request.add("driver_name", mDriverName);
            request.add("card_num", mShenfenCode);
            request.add("car_register_time", mZhuceTime);
            request.add("first_receive_time", mLingzhengTime);
            // the last entry of listPath is the "add" placeholder
            for (int i = 0; i < listPath.size() - 1; i++) {
                File file = new File(listPath.get(i));
                file.mkdir();
                // Fields are numbered from 1 in list order; for [p1, p2, p3, marker], the loop
                // sends car_imgs1 to car_imgs3.
                request.add("car_imgs" + (i + 1), new FileBinary(compress.scal(file.toURI())));
            }
            // Each licence image is optional in the request; a missing file leaves its field out.
            if (driveImgFile != null) {
                request.add("drive_img", new FileBinary(compress.scal(driveImgFile.toURI())));
            }
            if (vehicleLicenceImgFile != null) {
                request.add("vehicle_licence", new FileBinary(compress.scal(vehicleLicenceImgFile.toURI())));
            }
            request.add("token", token);
            Log.e("yh", "u_id--" + userId + "--car_owner--" + name + "--drive_num--" + driveNum + "--car_num--" + carNum + "--car_brand--" + carBrand);
            Log.e("yh", "car_type--" + carType + "--car_vim--" + carVim + "--seat_num--" + seatNum + "--car_color--" + carColor + "--province--" + province);
            Log.e("yh", "city--" + city + "--district--" + district + "--driver_name--" + mDriverName + "--card_num--" + mShenfenCode + "--car_register_time--" + mZhuceTime);
            Log.e("yh", "first_receive_time--" + mLingzhengTime);
            mQueue.add(WHAT, request, this);
            // Disabled after queuing so a second tap cannot send a duplicate; onFinish, onFailed
            // and onResume enable it again.
            btnSure.setClickable(false);
        }
    }

    /**
     * Every request on mQueue shows the shared wait dialog while it is in flight.
     */
    @Override
    public void onStart(int what) {
        waitDialog.show();
    }

    /**
     * Handles both request types on mQueue by their what code. Both branches read code and info
     * from the JSON and show info; any code other than 200 goes to checkToken, and malformed JSON
     * is only printed.
     */
    @Override
    public void onSucceed(int what, Response<String> response) {
        String json = response.get();
        if (what == WHAT) {
            Logger.i("car", "车主认证---------->" + json);
            JSONObject jsonObject;
            try {
                jsonObject = new JSONObject(json);
                int code = jsonObject.optInt("code");
                String info = jsonObject.optString("info");
                Toast.show(info);
                // A successful submit opens MainActivity; this activity is not finished here.
                if (code == 200) {
                    startActivity(new Intent(this, MainActivity.class));
                } else {
                    checkToken(code);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (what == WHAT_IDENTI) {
            Logger.i("car", "车主认证资料---------->" + json);
            JSONObject jsonObject;
            try {
                jsonObject = new JSONObject(json);
                int code = jsonObject.optInt("code");
                String info = jsonObject.optString("info");
                Toast.show(info);
                if (code == 200) {
                    // On 200, the whole body is parsed again with Gson into IdentityBean to reach
                    // the nested data.
                    IdentityBean identityBean = gson.fromJson(json, IdentityBean.class);
                    IdentityBean.DataBean dataBean = identityBean.getData();
                    name = dataBean.getCarOwner();
                    driveNum = dataBean.getDriveNum();
                    carNum = dataBean.getCarNum();
                    carBrand = dataBean.getCarBrand();
                    carType = dataBean.getCarType();
                    carVim = dataBean.getCarVim();
                    seatNum = dataBean.getSeatNumber();
                    carColor = dataBean.getCarColor();
                    province = dataBean.getProvince();
                    city = dataBean.getCity();
                    district = dataBean.getDistrict();
                    driveImgUrl = dataBean.getDriveImg();
                    vehicleLicenceImgUrl = dataBean.getVehicleLicence();
                    etRealName.setText(name);
                    etDriveNumber.setText(driveNum);
                    // The stored plate is split: its first character goes to the prefix selector
                    // and the rest to the input, so 冀A12345 shows as 冀 and A12345. An empty plate
                    // leaves the input empty and the selector at 请选择, while mShengName falls back
                    // to 冀 for the popup.
                    if (carNum.length() > 0) {
                        etCarNum.setText(carNum.substring(1, carNum.length()));
                    } else {
                        etCarNum.setText(carNum);
                    }
                    etCarBrand.setText(carBrand);
                    etCarType.setText(carType);
                    etCarVim.setText(carVim);
                    if (carNum.length() > 0) {
                        carSelect.setText(carNum.substring(0, 1));
                        mShengName = carNum.substring(0, 1);
                    } else {
                        carSelect.setText("请选择");
                        mShengName = "冀";
                    }
                    /*新增司机名字*/
                    if (dataBean.getDrivername() != null && !dataBean.getDrivername().equals("")) {
                        mEtCarName.setEnabled(false);
                    }
                    mEtCarName.setText(dataBean.getDrivername());
                    mEtShenfenCode.setText(dataBean.getCardnum());
                    mEtLingzhengTime.setText(dataBean.getFirstreceivetime());
                    mEtZhuceTime.setText(dataBean.getCarregistertime());
                    // Setting these from stored data also counts the dates as chosen, so identi
                    // accepts them without a new pick.
                    mLingzhengTime = dataBean.getFirstreceivetime();
                    mZhuceTime = dataBean.getCarregistertime();
                    // Checking a radio button also runs onCheckedChanged, which writes the same
                    // value back to seatNum; any value other than "5" selects the 7-seat button.
                    if (seatNum.equals("5")) {
                        rb5.setChecked(true);
                    } else {
                        rb7.setChecked(true);
                    }
                    etCarColor.setText(carColor);
                    tvArea.setText(province + city + district);
                    if (!TextUtils.isEmpty(driveImgUrl)) {
                        Glide.with(this).load(Constance.SERVICE_IMG + driveImgUrl).into(ivDriveImg);
                    }
                    if (!TextUtils.isEmpty(vehicleLicenceImgUrl)) {
                        Glide.with(this).load(Constance.SERVICE_IMG + vehicleLicenceImgUrl).into(ivVehicleLicence);
                    }
                    area = province + city + district;
                    // Stored car images are appended to listCarImgs and then downloaded; each one
                    // that arrives goes into the grid through saveImg.
                    if (dataBean.getCarImgs() != null) {
                        listCarImgs.addAll(dataBean.getCarImgs());
                    }
                    loadImgs();
                } else {
                    checkToken(code);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Runs after either branch, so the submit button is usable again once a response is
        // handled.
        btnSure.setClickable(true);
    }

    /**
     * A failed request also ends the wait dialog and re-enables submit; no message is shown here.
     */
    @Override
    public void onFailed(int what, Response<String> response) {
        waitDialog.dismiss();
        btnSure.setClickable(true);
    }

    @Override
    public void onFinish(int what) {
        waitDialog.dismiss();
        btnSure.setClickable(true);
    }

    /**
     * Queues one image request per stored car image on a separate queue. Each callback uses the
     * shared wait dialog, and on success the bitmap goes to saveImg, which writes it to storage
     * and adds its path to the grid.
     */
    private void loadImgs() {
        RequestQueue queue = NoHttp.newRequestQueue(9);
        // Ten codes, the same as the photo limit; image i uses whats[i].
        int[] whats = {WHAT_IMG1, WHAT_IMG2, WHAT_IMG3, WHAT_IMG4, WHAT_IMG5, WHAT_IMG6,
                WHAT_IMG7, WHAT_IMG8, WHAT_IMG9, WHAT_IMG10};
        for (int i = 0; i < listCarImgs.size(); i++) {
            Request<Bitmap> requestImg = NoHttp.createImageRequest(Constance.SERVICE_IMG + listCarImgs.get(i), RequestMethod.GET);
            queue.add(whats[i], requestImg, new OnResponseListener<Bitmap>() {

                @Override
                public void onStart(int what) {
                    waitDialog.show();
                }

                @Override
                public void onSucceed(int what, Response<Bitmap> response) {
                    Bitmap bitmap = response.get();
                    saveImg(bitmap);
                }

                @Override
                public void onFailed(int what, Response<Bitmap> response) {
                    waitDialog.dismiss();
                }

                @Override
                public void onFinish(int what) {
                    waitDialog.dismiss();
                }
            });
        }
    }

    /**
     * Writes a downloaded bitmap to a file in the mayiquan folder on external storage, named with
     * the current milliseconds. It then adds the file to the media store, asks the media scanner
     * to index it, and appends its path to listPath the same way a picked photo is added. Write or
     * insert failures are only printed and do not stop the path from being added.
     */
    private void saveImg(Bitmap bitmap) {
        // mkdir creates the folder only when it is missing; an existing folder is left as it is.
        File nf = new File(Environment.getExternalStorageDirectory() + "/mayiquan");
        nf.mkdir();
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(nf, fileName);
        try {
            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
            try {
                out.flush();
                out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), fileName, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + file.getAbsolutePath())));
        imgFilePath = file.getAbsolutePath();
        // When the list is already at IMG_COUNT, removeItem keeps everything, so the image is not
        // added and the grid only redraws. Otherwise the marker is dropped, the new path added,
        // and the marker put back last; [p1, marker] becomes [p1, p2, marker].
        if (listPath.size() == IMG_COUNT) {
            removeItem();
            refreshAdapter();
        } else {
            removeItem();
            listPath.add(imgFilePath);
            listPath.add(IMG_ADD_TAG);
            refreshAdapter();
        }
    }

    /**
     * 处理拍照回传数据
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Routes a returned image first by request code and then by flag. Car photos go into
        // listPath, while licence photos become driveImgFile or vehicleLicenceImgFile and are
        // shown at once with Glide.
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            Logger.i("list", "data null");
        }
        // A cancelled gallery pick returns no data or no URI, and the method returns without
        // changes.
        if (requestCode == GALLERYCODE) {
            if (data == null) {
                return;
            }
            Uri uri = data.getData();
            if (uri == null) {
                return;
            }
            // The URI is turned into a file path with ImageTool, so it can be kept in listPath and
            // uploaded as a file later.
            if (flag.equals(CAR_IMG)) {
                String path = ImageTool.getImageAbsolutePath(this, uri);
                Logger.i("test", "path----->" + path);
                System.out.println(path);
                // Same full-list rule as saveImg: at IMG_COUNT the new photo is dropped; otherwise
                // it is inserted just before the marker.
                if (listPath.size() == IMG_COUNT) {
                    removeItem();
                    refreshAdapter();
                } else {
                    removeItem();
                    listPath.add(path);
                    listPath.add(IMG_ADD_TAG);
                    refreshAdapter();
                }
            } else if (flag.equals(DRIVE_IMG)) {
                String path = ImageTool.getImageAbsolutePath(this, data.getData());
                driveImgFile = new File(path);
                driveImgFile.mkdir();
                Glide.with(this).load(path).into(ivDriveImg);
            } else if (flag.equals(VEHICLE_LICENCE)) {
                String path = ImageTool.getImageAbsolutePath(this, data.getData());
                vehicleLicenceImgFile = new File(path);
                vehicleLicenceImgFile.mkdir();
                Glide.with(this).load(path).into(ivVehicleLicence);
            }
        } else {
            // Camera results carry no path, so cameraImgPath, set when the camera was started or
            // restored from saved state, names the file. A shot that did not return RESULT_OK
            // changes nothing.
            if (resultCode == RESULT_OK) {
                Logger.e("test", "指定路径的uri------------》" + cameraImgUri);
                if (flag.equals(CAR_IMG)) {
                    String path = cameraImgPath;
                    Logger.i("test", "path----->" + path);
                    System.out.println(path);
                    if (listPath.size() == IMG_COUNT) {
                        removeItem();
                        refreshAdapter();
                    } else {
                        removeItem();
                        listPath.add(path);
                        listPath.add(IMG_ADD_TAG);
                        refreshAdapter();
                    }
                } else if (flag.equals(DRIVE_IMG)) {
                    String path = cameraImgPath;
                    driveImgFile = new File(path);
                    driveImgFile.mkdir();
                    Logger.i("test", "path----->" + path);
                    System.out.println(path);
                    Glide.with(this).load(path).into(ivDriveImg);
                } else if (flag.equals(VEHICLE_LICENCE)) {
                    String path = cameraImgPath;
                    vehicleLicenceImgFile = new File(path);
                    vehicleLicenceImgFile.mkdir();
                    Logger.i("test", "path----->" + path);
                    System.out.println(path);
                    Glide.with(this).load(path).into(ivVehicleLicence);
                }
            } else if (data == null) {
                Logger.e("test", "data是null");
            }
        }
    }

    /**
     * Sets up the photo grid. listPath starts as just the marker, so the grid first shows only the
     * add cell.
     */
    private void initImgData() {
        if (listPath == null) {
            listPath = new ArrayList<>();
            listPath.add(IMG_ADD_TAG);
        }
        adapter = new GvPhotoAdapter(listPath, this);
        gvUploadImg.setAdapter(adapter);
        gvUploadImg.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the marker cell reacts to clicks. With fewer than IMG_COUNT entries it
                // opens the chooser with flag set to CAR_IMG; otherwise it shows the limit
                // message.
                if (listPath.get(position).equals(IMG_ADD_TAG)) {
                    if (listPath.size() < IMG_COUNT) {
                        flag = CAR_IMG;
                        takePhotoWindow.showAtLocation(tvTitle, Gravity.BOTTOM, 0, 0);
                        takePhotoWindow.setSelectPhotoListener(selectPhotoListener);
                        takePhotoWindow.setTakePhotoListener(takePhotoListener);
                    } else {
                        Toast.show("最多只能选择10张照片！");
                    }
                }
            }
        });

        // Removing by position shortens the list the adapter already holds, so notifying the
        // adapter is enough to redraw.
        adapter.setOnDeletListener(new GvPhotoAdapter.OnDeleteListener() {
            @Override
            public void onDelete(int position) {
                listPath.remove(position);
                adapter.notifyDataSetChanged();
            }
        });
        adapter.notifyDataSetChanged();
    }

    /**
     * Drops the last entry, normally the marker, before a new path is added. It does nothing when
     * the list is full at IMG_COUNT or empty, which is what makes the callers' full check drop the
     * new photo.
     */
    private void removeItem() {
        if (listPath.size() != IMG_COUNT) {
            if (listPath.size() != 0)
                listPath.remove(listPath.size() - 1);
        }
    }

    /**
     * Logs every entry and tells the adapter to redraw; the null checks only create a list or an
     * adapter when none exists.
     */
    private void refreshAdapter() {
        for (int i = 0; i < listPath.size(); i++) {
            Logger.i("list", "遍历list------------》" + listPath.get(i) + "\n");
        }
        if (listPath == null) {
            listPath = new ArrayList<>();
        }
        if (adapter == null) {
            adapter = new GvPhotoAdapter(listPath, this);
        }
        adapter.notifyDataSetChanged();
    }


    /**
     * Keeps seatNum in step with the checked radio button; any other id leaves it unchanged.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        switch (checkedId) {
            case R.id.rb_5:
                seatNum = "5";
                break;
            case R.id.rb_7:
                seatNum = "7";
                break;
        }
    }

    /**
     * Parallel lists built by getWheelList. Index i of ProvinceList matches CityList.get(i), and
     * CityList.get(i).get(j) matches CountyList.get(i).get(j).
     */
    ArrayList<String> ProvinceList = new ArrayList<>();
    ArrayList<ArrayList<String>> CityList = new ArrayList<>();
    ArrayList<ArrayList<ArrayList<String>>> CountyList = new ArrayList<>();

    /**
     * Reads china_address.json from the assets and appends provinces, cities and counties to the
     * three lists, following the nested areaName, cities and counties keys. An I/O or JSON error
     * is only printed and keeps whatever was appended before it.
     */
    private void getWheelList() {
        try {
            InputStream is = getResources().getAssets().open("china_address.json");
            int size = is.available();
            byte[] bytearray = new byte[size];
            is.read(bytearray);
            is.close();
            String address_json = new String(bytearray, "UTF-8");

            JSONArray jsonArraySheng = new JSONArray(address_json);

            for (int i = 0; i < jsonArraySheng.length(); i++) {
                JSONObject jsonObjectSheng = jsonArraySheng.getJSONObject(i);
                ProvinceList.add(jsonObjectSheng.getString("areaName"));

                // Each province's city names and per-city county lists are built first and then
                // added together, which keeps the three lists aligned by index.
                ArrayList<String> cityNames = new ArrayList<>();
                ArrayList<ArrayList<String>> countyNamesByCity = new ArrayList<>();

                JSONArray jsonArrayShi = jsonObjectSheng.getJSONArray("cities");
                for (int j = 0; j < jsonArrayShi.length(); j++) {
                    JSONObject jsonObjectShi = jsonArrayShi.getJSONObject(j);
                    cityNames.add(jsonObjectShi.getString("areaName"));

                    ArrayList<String> countyNames = new ArrayList<>();
                    JSONArray jsonArrayQu = jsonObjectShi.getJSONArray("counties");
                    for (int k = 0; k < jsonArrayQu.length(); k++) {
                        JSONObject jsonObjectQu = jsonArrayQu.getJSONObject(k);
                        countyNames.add(jsonObjectQu.getString("areaName"));
                    }
                    countyNamesByCity.add(countyNames);
                }
                CityList.add(cityNames);
                CountyList.add(countyNamesByCity);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps the three wheel positions to names through the parallel lists; for positions (0, 1, 2)
     * the district is CountyList.get(0).get(1).get(2). The parts are also joined into area and
     * shown in tvArea.
     */
    @Override
    public void onOptionsSelect(int options1, int option2, int options3) {
        Logger.e("sssss", "options1--" + options1 + "--option2--" + option2 + "--options3--" + options3);
        province = ProvinceList.get(options1);
        city = CityList.get(options1).get(option2);
        district = CountyList.get(options1).get(option2).get(options3);
        area = ProvinceList.get(options1) + CityList.get(options1).get(option2) + CountyList.get(options1).get(option2).get(options3);
        tvArea.setText(province + city + district);
    }

    /**
     * Pairs with the restore step in initView; the keys must match there.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("flag", flag);
        outState.putString("cameraImgPath", cameraImgPath);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Fills the two option lists shown by the popups: the twelve car colours and the
     * plate-province abbreviations.
     */
    public void initList() {
        mColorList = new ArrayList<>();
        mColorList.add("白色");
        mColorList.add("蓝色");
        mColorList.add("红色");
        mColorList.add("灰色");
        mColorList.add("粉色");
        mColorList.add("黄色");
        mColorList.add("橙色");
        mColorList.add("绿色");
        mColorList.add("金色");
        mColorList.add("银色");
        mColorList.add("棕色");
        mColorList.add("黑色");
        // The order here is the order rows appear in the prefix popup.
        mShengList = new ArrayList<>();
        mShengList.add("京");
        mShengList.add("津");
        mShengList.add("冀");
        mShengList.add("晋");
        mShengList.add("蒙");
        mShengList.add("辽");
        mShengList.add("吉");
        mShengList.add("黑");
        mShengList.add("沪");
        mShengList.add("苏");
        mShengList.add("浙");
        mShengList.add("皖");
        mShengList.add("闽");
        mShengList.add("赣");
        mShengList.add("鲁");
        mShengList.add("豫");
        mShengList.add("鄂");
        mShengList.add("湘");
        mShengList.add("粤");
        mShengList.add("桂");
        mShengList.add("琼");
        mShengList.add("渝");
        mShengList.add("川");
        mShengList.add("黔");
        mShengList.add("滇");
        mShengList.add("藏");
        mShengList.add("陕");
        mShengList.add("甘");
        mShengList.add("青");
        mShengList.add("宁");
        mShengList.add("新");
        mShengList.add("台");
        mShengList.add("港");
    }

    /**
     * Shows the colour list as a dropdown under the given view. Each row is a map with its text
     * under "msg" and a selected flag under "isC", set for the row equal to name; a null name
     * marks no row.
     */
    public void showPop(View view, String name, List<String> mString) {
        //1 设置View
        View contentView = LayoutInflater.from(this).inflate(R.layout.layout_pop, null);
        TextView tv_title = contentView.findViewById(R.id.pop_title);
        final ListView lv = contentView.findViewById(R.id.pop_lv);
        tv_title.setText("请选择颜色");
        // 传 lv数据源
        final List<Map<String, Object>> mMapList = new ArrayList<>();
        for (int i = 0; i < mString.size(); i++) {
            Map<String, Object> map = new HashMap<>();
            if (name != null && name.equals(mString.get(i))) {
                map.put("isC", true);
            } else {
                map.put("isC", false);
            }
            map.put("msg", mString.get(i));
            mMapList.add(map);
        }
        final LvAdapter lvAdapter = new LvAdapter(context, mMapList);
        lv.setAdapter(lvAdapter);
        // 2.pop的宽高
        int width = view.getWidth();
        // The popup is created on the first call only, with the width of the view it was first
        // opened from, and reused after that.
        if (mPopupWindowC == null) {
            //3 创建PopupWindow
            mPopupWindowC = new PopupWindow(contentView, width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        //4 设置属性
        mPopupWindowC.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F8F8F8")));
        mPopupWindowC.setOutsideTouchable(true);
        mPopupWindowC.setTouchable(true);
        // 5 显示 PopupWindow
        if (mIsShowC) {
            // When mIsShowC says the popup is already open, the same call closes it, so tapping
            // the field twice hides it.
            mPopupWindowC.dismiss();
            mIsShowC = false;
        } else {
            mPopupWindowC.showAsDropDown(view, 5, 0, 0);
            mIsShowC = true;
        }
        // A row tap marks that row alone, writes its text to the colour field and carColor, and
        // closes the popup.
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                for (int i = 0; i < mMapList.size(); i++) {
                    if (i == position) {
                        mMapList.get(i).put("isC", true);
                        etCarColor.setText(mMapList.get(i).get("msg") + "");
                        carColor = (String) mMapList.get(i).get("msg");
                    } else {
                        mMapList.get(i).put("isC", false);
                    }
                    mPopupWindowC.dismiss();
                    mIsShowC = false;
                    lvAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Shows the plate-prefix list the same way as showPop, but the selection goes to carSelect and
     * mShengName. name must not be null here, which is why the caller passes 冀 when no prefix is
     * set.
     */
    public void showQYPop(View view, String name, List<String> mString) {
        //1 设置View
        View contentView = LayoutInflater.from(this).inflate(R.layout.layout_pop, null);
        TextView tv_title = contentView.findViewById(R.id.pop_title);
        final ListView lv = contentView.findViewById(R.id.pop_lv);
        tv_title.setText("请选择区域");
        // 传 lv数据源
        final List<Map<String, Object>> mMapList = new ArrayList<>();
        for (int i = 0; i < mString.size(); i++) {
            Map<String, Object> map = new HashMap<>();
            if (name.equals(mString.get(i))) {
                map.put("isC", true);
            } else {
                map.put("isC", false);
            }
            map.put("msg", mString.get(i));
            mMapList.add(map);
        }
        final LvAdapter lvAdapter = new LvAdapter(context, mMapList);
        lv.setAdapter(lvAdapter);
        // 2.pop的宽高
        int width = carLlSelec.getWidth();
        // The width comes from the whole selector row, not the tapped view; the popup is created
        // once and reused.
        if (mPopupWindow == null) {
            //3 创建PopupWindow
            mPopupWindow = new PopupWindow(contentView, width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        //4 设置属性
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F8F8F8")));
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setTouchable(true);
        // 5 显示 PopupWindow
        if (mIsShow) {
            mPopupWindow.dismiss();
            mIsShow = false;
        } else {
            mPopupWindow.showAsDropDown(view, 5, 0, 0);
            mIsShow = true;
        }
        // Selecting a row updates the prefix that getInputMsg later puts in front of the typed
        // plate.
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                for (int i = 0; i < mMapList.size(); i++) {
                    if (i == position) {
                        mMapList.get(i).put("isC", true);
                        carSelect.setText(mMapList.get(i).get("msg") + "");
                        mShengName = (String) mMapList.get(i).get("msg");
                    } else {
                        mMapList.get(i).put("isC", false);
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
        // Stops mQueue together with the activity.
        mQueue.stop();
    }
}
