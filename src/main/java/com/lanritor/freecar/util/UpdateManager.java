/*
 * Checks the server for a newer app version. checkUpdate posts to the checkVersion address, and
 * onSucceed parses the JSON reply and compares data.version_code with the installed versionCode.
 * When the server's version is newer, a dialog offers the download url in an outside viewer. On a
 * manual check only, the user is told the app is current. Failures and the start and finish
 * callbacks do nothing.
 */
package com.lanritor.freecar.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import org.json.JSONObject;

/**
 * Version check: asks the server for the newest version and, when it is newer than the installed
 * one, offers to download it. A manual check also says when there is nothing newer.
 */
public class UpdateManager implements OnResponseListener<String> {
    private static final int WHAT_CHECK = 1;
    private final Context mContext;
    /**
     * True only when the user asked for the check; an automatic check stays silent when nothing is
     * newer.
     */
    private final boolean isManual;

    public UpdateManager(Context context, boolean isManual) {
        this.mContext = context;
        this.isManual = isManual;
    }

    public void checkUpdate() {
        Request<String> request = NoHttp.createStringRequest(Constance.checkVersion, RequestMethod.POST);
        NoHttp.newRequestQueue().add(WHAT_CHECK, request, this);
    }

    private int getVersionCode() {
        try {
            return mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // Treating the installed version as 0 makes any positive version_code from the server
            // count as newer.
            return 0;
        }
    }

    private void showUpdateDialog(String versionName, String content, final String url) {
        new AlertDialog.Builder(mContext)
                .setTitle("发现新版本 " + versionName)
                .setMessage(content)
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    }
                })
                .setNegativeButton("以后再说", null)
                .show();
    }

    @Override
    public void onStart(int what) {
    }

    @Override
    public void onSucceed(int what, Response<String> response) {
        String json = response.get();
        Logger.i("update", "版本检测----》" + json);
        try {
            JSONObject object = new JSONObject(json);
            JSONObject data = object.optJSONObject("data");
            // A code other than 200 or a missing data object ends the check silently, even on a
            // manual check.
            if (object.optInt("code") != 200 || data == null) {
                return;
            }
            // For example, a server version_code of 12 against an installed 11 shows the dialog. A
            // code of 11 or lower shows only the toast, and only when isManual is true.
            if (data.optInt("version_code") > getVersionCode()) {
                showUpdateDialog(data.optString("version_name"), data.optString("content"), data.optString("url"));
            } else if (isManual) {
                Toast.show("已经是最新版本");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailed(int what, Response<String> response) {
    }

    @Override
    public void onFinish(int what) {
    }
}
