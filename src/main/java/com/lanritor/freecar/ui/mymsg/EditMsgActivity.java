/*
 * Edits the user's profile. On opening, getMsg loads the current profile and onSucceed fills the
 * text fields, the sex buttons and the head image. Tapping the head opens TakePhotoWindow. Both
 * the camera and the gallery lead to CutPictureAty, whose result path becomes upLoadHeadImgFile
 * and the preview. The complete button posts every field plus the image, if one was chosen, and
 * closes the screen on success. Queue tags WHAT_GET and WHAT_EDIT keep the two responses apart.
 * The request codes 1, 2 and 3 keep apart the camera, gallery and crop results.
 */
package com.lanritor.freecar.ui.mymsg;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.IdRes;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.lanritor.freecar.R;
import com.lanritor.freecar.base.BaseActivity;
import com.lanritor.freecar.bean.UserMsg;
import com.lanritor.freecar.customview.TakePhotoWindow;
import com.lanritor.freecar.util.Constance;
import com.lanritor.freecar.util.GlideCacheUtil;
import com.lanritor.freecar.util.Logger;
import com.lanritor.freecar.util.Toast;
import com.lanritor.freecar.util.compress;
import com.lanritor.freecar.util.cuticon.CutPictureAty;
import com.yanzhenjie.nohttp.FileBinary;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.RequestQueue;
import com.yanzhenjie.nohttp.rest.Response;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class EditMsgActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, OnResponseListener<String> {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.et_company)
    EditText etCompany;
    @BindView(R.id.et_profession)
    EditText etProfession;
    @BindView(R.id.et_trade)
    EditText etTrade;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.rg_sex)
    RadioGroup rgSex;
    @BindView(R.id.rb_man)
    RadioButton rbMan;
    @BindView(R.id.rb_woman)
    RadioButton rbWoman;
    @BindView(R.id.et_age)
    EditText etAge;
    @BindView(R.id.btn_complete)
    Button btnComplete;
    /**
     * Request codes for startActivityForResult: 2 for a gallery pick and 3 for a finished crop;
     * the camera uses CAMERA_WITH_DATA.
     */
    private final static int FLAG_CHOOSE_IMG = 2;
    private final static int FLAG_MODIFY_FINISH = 3;
    /**
     * File name, under the external storage root, where the camera writes its picture and where
     * the crop step reads it.
     */
    public static final String TMP_PATH = "temp.jpg";
    /**
     * Set from the fetched profile, but editMsg sends whatever etAge holds.
     */
    private String age;
    private TakePhotoWindow takePhotoWindow;
    /**
     * Null until a crop returns; while null, editMsg sends no images part.
     */
    private File upLoadHeadImgFile = null;
    private RequestQueue queue = NoHttp.newRequestQueue();
    private final int WHAT_GET = 1;
    private final int WHAT_EDIT = 2;
    /**
     * Empty until the fetch or a radio tap sets it, and sent as it stands, so a failed fetch with
     * no tap sends an empty sex.
     */
    private String sex = "";

    public static Intent getCallIntent(Context context) {
        return new Intent(context, EditMsgActivity.class);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_edit_msg;
    }

    /**
     * The radio listener is attached before getMsg, so checking a button from the fetched profile
     * also sets sex.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("编辑资料");
        takePhotoWindow = new TakePhotoWindow(this);
        takePhotoWindow.setTakePhotoListener(takePhotoListener);
        takePhotoWindow.setSelectPhotoListener(selectPhotoListener);
        rgSex.setOnCheckedChangeListener(this);
        getMsg();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @OnClick({R.id.head_left, R.id.iv_head, R.id.btn_complete})
    public void onclic(View view) {
        switch (view.getId()) {
            case R.id.head_left:
                finish();
                break;
            case R.id.iv_head:
                // Opens the photo chooser at the bottom of the window, using the title view as its
                // parent.
                takePhotoWindow.showAtLocation(tvTitle, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.btn_complete:
                editMsg();
                break;
        }
    }

    /**
     * Maps the man button to "0" and the woman button to "1". Any other id leaves sex unchanged.
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, @IdRes int i) {
        switch (i) {
            case R.id.rb_man:
                sex = "0";
                break;
            case R.id.rb_woman:
                sex = "1";
                break;
        }
    }

    private void getMsg() {
        Request<String> requestGet = NoHttp.createStringRequest(Constance.getUserMessage, RequestMethod.POST);
        requestGet.add("u_id", userId);
        requestGet.add("token", token);
        queue.add(WHAT_GET, requestGet, this);
    }
    /**
     * Only the name is required, and a name of blanks alone is refused because it is trimmed
     * before the check. The name is still sent untrimmed. The other fields may be empty.
     */
    private void editMsg() {
        String t_name = etName.getText().toString();
        if (TextUtils.isEmpty(t_name.trim())) {
            Toast.show("昵称不可为空");
        }else {
            Request<String> requestEdit = NoHttp.createStringRequest(Constance.PersonalData, RequestMethod.POST);
            requestEdit.add("u_id", userId);
            requestEdit.add("company_name", etCompany.getText().toString());
            requestEdit.add("position", etProfession.getText().toString());
            requestEdit.add("industry", etTrade.getText().toString());
            if (upLoadHeadImgFile != null) {
                // The chosen file's URI goes through compress.scal, and the result is sent as a
                // file part named images.
                requestEdit.add("images", new FileBinary(compress.scal(upLoadHeadImgFile.toURI())));
            }
            requestEdit.add("name", etName.getText().toString());
            requestEdit.add("sex", sex);
            requestEdit.add("age", etAge.getText().toString());
            requestEdit.add("token",token);
            queue.add(WHAT_EDIT, requestEdit, this);
        }
    }

    @Override
    public void onStart(int what) {
        waitDialog.show();
    }

    /**
     * Both branches parse code first. Only WHAT_EDIT shows the server's info text on failure.
     */
    @Override
    public void onSucceed(int what, Response<String> response) {
        String json = response.get();
        if (what == WHAT_GET) {
            Logger.i("car", "个人资料------》" + json);
            JSONObject obj;
            try {
                obj = new JSONObject(json);
                int code = obj.optInt("code");
                if (code == 200) {
                    final UserMsg personMsgBean = gson.fromJson(json, UserMsg.class);
                    // Company, position and industry are set only when present, so missing values
                    // leave those fields empty. Name and age are set even when null, which a
                    // TextView shows as empty.
                    if (personMsgBean.getData().getCompanyName() != null) {
                        etCompany.setText(personMsgBean.getData().getCompanyName());
                    }
                    if (personMsgBean.getData().getPosition() != null) {
                        etProfession.setText(personMsgBean.getData().getPosition());
                    }
                    if (personMsgBean.getData().getIndustry() != null) {
                        etTrade.setText(personMsgBean.getData().getIndustry());
                    }
                    etName.setText(personMsgBean.getData().getName());
                    sex = personMsgBean.getData().getSex();
                    age = personMsgBean.getData().getAge();
                    etAge.setText(age);
                    // Checking a button fires onCheckedChanged, which stores sex again. Any value
                    // other than "0", or none, shows as woman and is then held as "1".
                    if ("0".equals(sex)) {
                        rbMan.setChecked(true);
                    } else {
                        rbWoman.setChecked(true);
                    }
                    GlideCacheUtil.getInstance().clearImageAllCache(this);
                    // The head URL is SERVICE_IMG followed by the relative path from the profile.
                    // default_head shows until the image loads.
                    Glide.with(this).load(Constance.SERVICE_IMG+ personMsgBean.getData().getHeadImg()).placeholder(R.drawable.default_head).into(new SimpleTarget<GlideDrawable>() {
                        @Override
                        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                            ivHead.setImageDrawable(resource);
                        }
                    });
                } else {
                    checkToken(code);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (what == WHAT_EDIT) {
            Logger.i("car", "编辑个人资料------》" + json);
            JSONObject obj;
            try {
                obj = new JSONObject(json);
                int code = obj.optInt("code");
                String info = obj.optString("info");
                if (code == 200) {
                    // A saved profile ends the screen without setting a result, so the caller must
                    // reload if it wants the new data.
                    finish();
                }else{
                    Toast.show(info);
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
     * Forwards the popup's camera choice to startCamera.
     */
    TakePhotoWindow.TakePhotoListener takePhotoListener = new TakePhotoWindow.TakePhotoListener() {
        @Override
        public void takePhoto() {
            startCamera();
        }
    };
    /**
     * Forwards the popup's gallery choice to startAlbum.
     */
    TakePhotoWindow.SelectPhotoListener selectPhotoListener = new TakePhotoWindow.SelectPhotoListener() {
        @Override
        public void selectPhoto() {
            startAlbum();
        }
    };

    /**
     * Opens the gallery picker; its result comes back in onActivityResult under FLAG_CHOOSE_IMG.
     */
    private void startAlbum() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, FLAG_CHOOSE_IMG);
    }

    /**
     * The camera writes the full picture to TMP_PATH, so no bitmap comes back in the intent; the
     * path is rebuilt from the same parts when the result arrives.
     */
    private void startCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment.getExternalStorageDirectory(), TMP_PATH)));
        startActivityForResult(intent, CAMERA_WITH_DATA);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == FLAG_CHOOSE_IMG && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                Uri uri = data.getData();
                if (!TextUtils.isEmpty(uri.getAuthority())) {
                    Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
                    // A null cursor shows a toast and stops, so no crop is started. So does an
                    // empty cursor, one without the DATA column, or an empty path.
                    if (null == cursor) {
                        Toast.show("图片没找到");
                        return;
                    }
                    int column = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                    String path = column >= 0 && cursor.moveToFirst() ? cursor.getString(column) : null;
                    cursor.close();
                    if (TextUtils.isEmpty(path)) {
                        Toast.show("图片没找到");
                        return;
                    }
                    Intent intent = new Intent(this, CutPictureAty.class);
                    intent.putExtra("path", path);
                    startActivityForResult(intent, FLAG_MODIFY_FINISH);
                } else {
                    Intent intent = new Intent(this, CutPictureAty.class);
                    intent.putExtra("path", uri.getPath());
                    startActivityForResult(intent, FLAG_MODIFY_FINISH);
                }
            }
        } else if (requestCode == FLAG_MODIFY_FINISH && resultCode == RESULT_OK) {
            if (data != null) {
                final String path = data.getStringExtra("path");
                upLoadHeadImgFile = new File(path);
                upLoadHeadImgFile.mkdir();
                Bitmap b = BitmapFactory.decodeFile(path);
                ivHead.setImageBitmap(b);
            }
        }
        // Once the camera took a picture, the crop screen opens on TMP_PATH.
        switch (requestCode) {
            // Kept apart from the if chain above, which only handles codes 2 and 3, so a camera
            // result passes through that chain untouched.
            case CAMERA_WITH_DATA:// 照相机程序返回的
                if (resultCode == RESULT_OK) {
                    String path = Environment.getExternalStorageDirectory() + "/" + TMP_PATH;
                    startCropImageActivity(path);
                }
                break;
        }
    }

    /**
     * Used for the camera's result only; gallery picks build the same crop intent inline. Both
     * come back under FLAG_MODIFY_FINISH.
     */
    private void startCropImageActivity(String path) {
        Intent intent = new Intent(this, CutPictureAty.class);
        intent.putExtra("path", path);
        startActivityForResult(intent, FLAG_MODIFY_FINISH);
    }

    /**
     * Request code for the camera. It has the same value as WHAT_GET, but activity request codes
     * and queue tags are separate, so they do not clash.
     */
    private final int CAMERA_WITH_DATA = 1;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the queue so no further profile requests are sent after the screen is destroyed.
        queue.stop();
    }
}
