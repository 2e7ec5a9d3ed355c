/*
 * The register button only validates: a non-blank nickname and a checked sex lead to a success
 * toast, the login screen and the end of this one, with nothing sent anywhere. The head image
 * takes two chained results: the gallery returns a content URI, onActivityResult turns it into a
 * file path and hands it to CutPictureAty, and the path that screen returns is decoded into
 * registerIcon.
 */
package com.lanritor.freecar.ui.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanritor.freecar.R;
import com.lanritor.freecar.base.BaseActivity;
import com.lanritor.freecar.util.Toast;
import com.lanritor.freecar.util.cuticon.CutPictureAty;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 注册第二步: head image, nickname and sex for the account registered with phone and pwd. The
 * server has no call for these, so the step checks the fields and then leads to the login.
 */
public class RegisterNextActivity extends BaseActivity {
    /**
     * Request codes that tell onActivityResult which of the two chained steps has returned.
     */
    private static final int FLAG_CHOOSE_IMG = 1;
    private static final int FLAG_CUT_IMG = 2;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.head_left)
    RelativeLayout headLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.register_icon)
    CircleImageView registerIcon;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.btn_register)
    Button btnRegister;
    @BindView(R.id.rb_man)
    RadioButton rbMan;
    @BindView(R.id.rb_woman)
    RadioButton rbWoman;
    @BindView(R.id.rg_sex)
    RadioGroup rgSex;

    /**
     * The phone number and password ride along as the "phone" and "pwd" extras.
     */
    public static Intent getCallIntent(Context context, String phone, String pwd) {
        Intent intent = new Intent(context, RegisterNextActivity.class);
        intent.putExtra("phone", phone);
        intent.putExtra("pwd", pwd);
        return intent;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_register_next;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("完善资料");
    }

    @OnClick({R.id.head_left, R.id.register_icon, R.id.btn_register})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.head_left:
                finish();
                break;
            case R.id.register_icon:
                startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), FLAG_CHOOSE_IMG);
                break;
            case R.id.btn_register:
                // trim makes a name of spaces only count as empty.
                if (TextUtils.isEmpty(etName.getText().toString().trim())) {
                    Toast.show("请输入昵称");
                } else if (rgSex.getCheckedRadioButtonId() == -1) {
                    Toast.show("请选择性别");
                } else {
                    Toast.show("注册成功，请登录");
                    startActivity(LoginActivity.getCallIntent(this));
                    // Finishing takes this step off the back stack, so back from the login screen
                    // doesn't return to it.
                    finish();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or crop, or a result with no intent, changes nothing.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        if (requestCode == FLAG_CHOOSE_IMG && data.getData() != null) {
            Uri uri = data.getData();
            // Fallback path taken from the URI itself, kept when the content resolver gives no
            // row.
            String path = uri.getPath();
            // MediaStore's DATA column holds the image's file path; the first row's value replaces
            // the fallback.
            Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    path = cursor.getString(0);
                }
                // Closed whether or not a row was found.
                cursor.close();
            }
            startActivityForResult(new Intent(this, CutPictureAty.class).putExtra("path", path), FLAG_CUT_IMG);
        } else if (requestCode == FLAG_CUT_IMG) {
            // The crop screen returns the cropped file under "path"; decodeFile gives null for an
            // unreadable file, which clears the image.
            registerIcon.setImageBitmap(BitmapFactory.decodeFile(data.getStringExtra("path")));
        }
    }
}
