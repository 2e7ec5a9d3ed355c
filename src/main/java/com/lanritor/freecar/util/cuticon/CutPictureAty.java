/*
 * Crops an image to a square avatar. initView decodes the file named by the "path" extra at
 * reduced size, cuts its centred square, scales it to SIZE and shows it, keeping the result in
 * cut. On the confirm button, onClick writes cut to the cache folder and returns its path; any
 * other button just closes the screen.
 */
package com.lanritor.freecar.util.cuticon;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.lanritor.freecar.R;
import com.lanritor.freecar.base.BaseActivity;
import com.lanritor.freecar.util.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 头像裁剪: takes the image file in the extra "path", cuts the centred square scaled to SIZE,
 * and on "确定" returns RESULT_OK with the JPEG written to the cache folder in the extra "path".
 */
public class CutPictureAty extends BaseActivity implements View.OnClickListener {
    private static final int SIZE = 300;
    private Bitmap cut;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_cut_picture;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        String path = getIntent().getStringExtra("path");
        BitmapFactory.decodeFile(path, options);
        // The shorter side divided by SIZE, with a floor of 1. A 4000x3000 photo gives 10; the
        // decoder rounds this down to 8 and decodes at 500x375.
        options.inSampleSize = Math.max(1, Math.min(options.outWidth, options.outHeight) / SIZE);
        options.inJustDecodeBounds = false;
        Bitmap source = BitmapFactory.decodeFile(path, options);
        // A file that can't be decoded, including a missing extra, ends the screen with a toast
        // and no result, and the buttons are never wired.
        if (source == null) {
            Toast.show("图片读取失败");
            finish();
            return;
        }
        int side = Math.min(source.getWidth(), source.getHeight());
        // The offsets centre the square on the longer axis: for 500x375 the side is 375 and the
        // cut starts at x 62, y 0.
        Bitmap square = Bitmap.createBitmap(source, (source.getWidth() - side) / 2, (source.getHeight() - side) / 2, side, side);
        cut = Bitmap.createScaledBitmap(square, SIZE, SIZE, true);
        ((ImageView) findViewById(R.id.iv_cut_preview)).setImageBitmap(cut);
        findViewById(R.id.btn_cut_sure).setOnClickListener(this);
        findViewById(R.id.btn_cut_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_cut_sure) {
            File file = new File(getCacheDir(), "cut_head.jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                cut.compress(Bitmap.CompressFormat.JPEG, 90, out);
            } catch (IOException e) {
                Toast.show("图片保存失败");
                return;
            }
            // Cancel and a failed save set no result, so the caller sees the default cancelled
            // result.
            setResult(RESULT_OK, new Intent().putExtra("path", file.getAbsolutePath()));
        }
        finish();
    }
}
