/*
 * Collects a user's real name, ID number and photos of both sides of the ID card, and posts them
 * for verification. Tapping a side label records that side in flag and opens TakePhotoWindow,
 * whose listeners start the camera (writing to a timestamped file on external storage) or the
 * gallery. onActivityResult turns the result into frontImgFile or insideImgFile and previews it
 * with Glide. Opened with state 2, the screen first asks the server for existing data and fills
 * the form. Both requests share one NoHttp queue, use this activity as listener and are told apart
 * by WHAT and WHAT_IDENTI.
 */
package com.lanritor.freecar.ui.setting;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lanritor.freecar.R;
import com.lanritor.freecar.base.BaseActivity;
import com.lanritor.freecar.bean.IdentityBeanN;
import com.lanritor.freecar.customview.TakePhotoWindow;
import com.lanritor.freecar.ui.main.MainActivity;
import com.lanritor.freecar.util.Constance;
import com.lanritor.freecar.util.ImageTool;
import com.lanritor.freecar.util.Logger;
import com.lanritor.freecar.util.Toast;
import com.lanritor.freecar.util.compress;
import com.yanzhenjie.nohttp.FileBinary;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.RequestQueue;
import com.yanzhenjie.nohttp.rest.Response;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 个人实名认证页面
 */
public class IdentificationActivity extends BaseActivity implements OnResponseListener<String> {
    @BindView(R.id.head_right)
    RelativeLayout headRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_real_name)
    EditText etRealName;
    @BindView(R.id.et_id_number)
    EditText etIdNumber;
    @BindView(R.id.tv_certificate_front)
    TextView tvCertificateFront;
    @BindView(R.id.iv_certificate_front)
    ImageView ivCertificateFront;
    @BindView(R.id.tv_certificate_inside)
    TextView tvCertificateInside;
    @BindView(R.id.iv_certificate_inside)
    ImageView ivCertificateInside;
    @BindView(R.id.btn_sure)
    Button btnSure;
    private TakePhotoWindow takePhotoWindow;
    /**
     * Points at the same file as cameraImgPath, but only the path string is saved across
     * recreation and read in onActivityResult.
     */
    private Uri cameraImgUri;
    private String cameraImgPath;
    /**
     * Request codes for startActivityForResult; onActivityResult compares against GALLERYCODE
     * first and treats any other code with RESULT_OK as a camera result.
     */
    private final int CAMERACODE = 273;
    private final int GALLERYCODE = 546;
    private String flag;
    /**
     * flag records which side, front or reverse, the picker was opened for; onActivityResult uses
     * it to choose the file and image view. Only tapping one of the two certificate labels sets
     * it; a recreated screen gets it back from its saved state.
     */
    private String IDENTI_FRONT = "IDENTI_FRONT";
    private String IDENTI_REVERSE = "IDENTI_REVERSE";
    /**
     * Each stays null until a photo is chosen for that side; identi attaches only the ones that
     * are set.
     */
    private File frontImgFile;
    private File insideImgFile;
    /**
     * Copied from the launching Intent's extra, default 0; only 2 triggers the lookup of existing
     * data.
     */
    private int state;
    //创建请求队列
    private RequestQueue mQueue = NoHttp.newRequestQueue();
    /**
     * Request ids handed back to the listener methods; onSucceed branches on them.
     */
    private final int WHAT = 1;
    private final int WHAT_IDENTI = 2;
    /**
     * Relative image names from the lookup reply, loaded with Constance.SERVICE_IMG prefixed.
     */
    private String frontImg;
    private String backImg;

    /**
     * A state of 2 makes initView load the user's existing verification data.
     */
    public static Intent getCallIntnet(Context mContext, int state) {
        Intent mIntent = new Intent(mContext, IdentificationActivity.class);
        mIntent.putExtra("state",state);
        return mIntent;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_identification;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        state = getIntent().getIntExtra("state", 0);
        tvTitle.setText("实名认证");
        takePhotoWindow = new TakePhotoWindow(this);
        takePhotoWindow.setTakePhotoListener(takePhotoListener);
        takePhotoWindow.setSelectPhotoListener(selectPhotoListener);
        // A screen recreated while the camera or the gallery is in front gets the side and the
        // photo's path back for onActivityResult.
        if (savedInstanceState != null) {
            flag = savedInstanceState.getString("flag");
            cameraImgPath = savedInstanceState.getString("cameraImgPath");
        }
        // userId and token are inherited fields, as are waitDialog and gson used below.
        if (state==2){
            judgeIfIdenti(userId);
        }
    }

    @OnClick({R.id.btn_sure, R.id.tv_certificate_front, R.id.tv_certificate_inside, R.id.head_left})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.btn_sure:
                identi();
                break;
            case R.id.tv_certificate_front:
                flag = IDENTI_FRONT;
                // tvTitle serves only as the parent for showAtLocation; the window appears at the
                // bottom of the screen.
                takePhotoWindow.showAtLocation(tvTitle,Gravity.BOTTOM, 0, 0);
                break;
            case R.id.tv_certificate_inside:
                flag = IDENTI_REVERSE;
                takePhotoWindow.showAtLocation(tvTitle,Gravity.BOTTOM, 0, 0);
                break;
            case R.id.head_left:
                finish();
                break;
        }
    }

    /**
     * 判断是否实名认证
     */
    private void judgeIfIdenti(String userId) {
        // Posts u_id and token; the reply comes back to onSucceed as WHAT_IDENTI.
        Request<String> request_idAuth = NoHttp.createStringRequest(Constance.isCertification, RequestMethod.POST);
        request_idAuth.add("u_id", userId);
        request_idAuth.add("token", token);
        mQueue.add(WHAT_IDENTI, request_idAuth, this);
    }

    /**
     * 拍照 相应方法
     */
    TakePhotoWindow.TakePhotoListener takePhotoListener = new TakePhotoWindow.TakePhotoListener() {
        @Override
        public void takePhoto() {
            takeMyPhoto();

        }
    };

    //拍照
    private void takeMyPhoto() {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The name embeds the current millis, so millis 123 gives image123.jpg in the external
        // storage root.
        String img = "image" + getCurrentTime()  + ".jpg";
        File file = new File(Environment.getExternalStorageDirectory(), img);
        // Kept as a plain string because it goes into the saved state, while the Uri does not.
        cameraImgPath = Environment.getExternalStorageDirectory() + "/" + img;
        cameraImgUri = Uri.fromFile(file);
        // EXTRA_OUTPUT makes the camera write the full image to this file, so the camera branch of
        // onActivityResult reads the saved path instead of the result Intent.
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImgUri);
        startActivityForResult(cameraIntent, CAMERACODE);
    }

    //获取当前时间
    private long getCurrentTime() {
        return System.currentTimeMillis();
    }

    /**
     * 相册存储
     */
    TakePhotoWindow.SelectPhotoListener selectPhotoListener = new TakePhotoWindow.SelectPhotoListener() {
        @Override
        public void selectPhoto() {
            selectMyPhoto();
        }
    };

    //从相册获取
    private void selectMyPhoto() {
        // ACTION_PICK on the external images collection returns the chosen item's content Uri
        // through data.getData().
        Intent choosePictureIntent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

        startActivityForResult(choosePictureIntent, GALLERYCODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data==null) {
            Logger.i("list","data null");
        }
        // Gallery results are handled whatever the resultCode, but only when data and its Uri are
        // non-null, so a pick that returns no data changes nothing.
        if (requestCode == GALLERYCODE) {
            if (data != null) {
                Uri selectedImg = data.getData();
                if (selectedImg != null) {
                    if (flag.equals(IDENTI_FRONT)) {
                        //选择相册里的图片
                        String imgPath = ImageTool.getImageAbsolutePath(this, data.getData());
                        //图片的file
                        frontImgFile = new File(imgPath);
                        frontImgFile.mkdir();
                        Glide.with(this).load(imgPath).into(ivCertificateFront);
                    } else if (flag.equals(IDENTI_REVERSE)) {
                        //选择相册里的图片
                        String imgPath = ImageTool.getImageAbsolutePath(this, data.getData());
                        //图片的file
                        insideImgFile = new File(imgPath);
                        insideImgFile.mkdir();
                        Glide.with(this).load(imgPath).into(ivCertificateInside);
                    }
                }
            }
        } else if (resultCode == RESULT_OK) {//拍照
            Logger.e("test", "指定路径的uri------------》" + cameraImgUri);
            if (flag.equals(IDENTI_FRONT)) {
                //图片的路径
                String path = cameraImgPath;
                //图片的file
                frontImgFile = new File(path);
                frontImgFile.mkdir();
                Logger.i("test","path----->" + path);
                System.out.println(path);
                Glide.with(this).load(path).into(ivCertificateFront);
            } else if (flag.equals(IDENTI_REVERSE)) {
                //图片的路径
                String path = cameraImgPath;
                //图片的file
                insideImgFile = new File(path);
                insideImgFile.mkdir();
                Logger.i("test","path----->" + path);
                System.out.println(path);
                Glide.with(this).load(path).into(ivCertificateInside);
            }
        }else if (data==null){
            Logger.e("test","data是null");
        }
    }

    /**
     * 实名认证
     */
    private void identi() {
        // Checks stop at the first failure: empty name, empty ID, then an ID matching neither the
        // 18- nor the 15-character pattern.
        String id_num = etIdNumber.getText().toString();
        String name = etRealName.getText().toString();
        if (TextUtils.isEmpty(name)){
            Toast.show("请输入您的真实姓名");
        }else if (TextUtils.isEmpty(id_num)){
            Toast.show("请输入身份证号");
        }else if (!is18ByteIdCard(etIdNumber.getText().toString()) && !is15ByteIdCard(etIdNumber.getText().toString())){
            Toast.show("请输入有效身份证号");
        }else {
            // Photo parts are optional: each side is compressed by compress.scal and sent as a
            // FileBinary only if it was chosen.
            Request<String> request = NoHttp.createStringRequest(Constance.Certification, RequestMethod.POST);
            request.add("u_id",userId);
            request.add("id_num",id_num);
            request.add("name",name);
            if (frontImgFile != null) {
                request.add("id_img_just", new FileBinary(compress.scal(frontImgFile.toURI())));
            }
            if (insideImgFile != null) {
                request.add("id_img_back", new FileBinary(compress.scal(insideImgFile.toURI())));
            }
            request.add("token",token);
            mQueue.add(WHAT, request, this);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saving flag and cameraImgPath lets a result that reaches a recreated instance still find
        // its side and its file.
        outState.putString("flag", flag);
        outState.putString("cameraImgPath", cameraImgPath);
    }

    @Override
    public void onStart(int what) {
        waitDialog.show();
    }

    @Override
    public void onSucceed(int what, Response<String> response) {
        String result = response.get();
        // 请求成功
        if (what==WHAT) {
            Logger.i("car","实名认证---------->" + result);
            try {
                JSONObject jsonObject = new JSONObject(result);
                int code = jsonObject.optInt("code");
                String info = jsonObject.optString("info");
                Toast.show(info);
                // Code 200 opens MainActivity without finishing this screen; any other code goes
                // to the inherited checkToken.
                if (code==200){
                    startActivity(new Intent(this, MainActivity.class));
                } else {
                    checkToken(code);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                Toast.show("网络出错，请稍后再试");
            }
        }else if (what == WHAT_IDENTI){
            Logger.i("car","实名认证资料---------->" + result);
            try {
                JSONObject jsonObject = new JSONObject(result);
                int code = jsonObject.optInt("code");
                String info = jsonObject.optString("info");
                // On 200 gson maps the whole body to IdentityBeanN; text fields are set only when
                // non-empty, and images load only when both names are present.
                if (code==200) {
                    IdentityBeanN identityBean = gson.fromJson(result, IdentityBeanN.class);
                    IdentityBeanN.DataBean data = identityBean.getData();
                    String name = data.getName();
                    String id_num = data.getIdNum();
                    frontImg = data.getIdImgJust();
                    backImg = data.getIdImgBack();
                    if (!TextUtils.isEmpty(id_num)) {
                        etIdNumber.setText(id_num);
                    }
                    if (!TextUtils.isEmpty(name)) {
                        etRealName.setText(name);
                    }
                    if (!TextUtils.isEmpty(frontImg) && !TextUtils.isEmpty(backImg)) {
                        Glide.with(this).load(Constance.SERVICE_IMG + frontImg).into(ivCertificateFront);
                        Glide.with(this).load(Constance.SERVICE_IMG + backImg).into(ivCertificateInside);
                    }
                }else {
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

    /**
     * 验证十八位身份编码是否合法
     *
     * @param idCard 身份编码
     * @return 是否合法
     */
    public static boolean is18ByteIdCard(String idCard) {
        // Groups are a 6-digit region, century 19 or 20, a 2-digit year, month 01–12, day 01–31, a
        // 3-digit sequence and a last digit or X. For example 123456199001151234 matches.
        Pattern p = Pattern.compile("^(\\d{6})(19|20)(\\d{2})(1[0-2]|0[1-9])(0[1-9]|[1-2][0-9]|3[0-1])(\\d{3})(\\d|X|x)$");
        Matcher m = p.matcher(idCard);
        return m.matches();
    }

    /**
     * 验证15位身份编码是否合法
     *
     * @param idCard 身份编码
     * @return 是否合法
     */
    public static boolean is15ByteIdCard(String idCard) {
        // A nonzero digit plus five digits, a 2-digit year, month 01 to 12, a day, two digits and
        // a last digit or X. For example 110101900115123 splits as 110101, 90, 01, 15, 12, 3 and
        // matches.
        String pattern = "^[1-9]\\d{5}\\d{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)\\d{2}[0-9Xx]$";
        Pattern p = Pattern.compile(pattern);
        Matcher m = p.matcher(idCard);
        return m.matches();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the queue created with this instance.
        mQueue.stop();
    }
}
