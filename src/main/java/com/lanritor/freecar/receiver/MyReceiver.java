/*
 * Handles JPush broadcasts: it rebuilds the shared speech synthesizer and then dispatches on the
 * broadcast's action. Received notifications and opened notifications both parse the push's extras
 * JSON and branch on its jpush_type string. Depending on the type, it speaks a message, starts a
 * screen or posts a string to EventBus. notificationId is written in onReceive just before
 * receivingNotification reads it, and setVoice runs before any branch speaks through
 * MyApplication.mTts. The "100" type also ends the local login by clearing AppConfig and
 * cancelling the JPush alias.
 */
package com.lanritor.freecar.receiver;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;

import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SynthesizerListener;
import com.lanritor.freecar.app.AppConfig;
import com.lanritor.freecar.app.MyApplication;
import com.lanritor.freecar.ui.login.LoginActivity;
import com.lanritor.freecar.ui.main.InServiceActivity;
import com.lanritor.freecar.ui.main.MainActivity;
import com.lanritor.freecar.util.Logger;
import com.lanritor.freecar.util.SetJPushAlias;
import com.lanritor.freecar.util.Toast;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class MyReceiver extends BroadcastReceiver {
    private String TAG = "JPush";
    protected AppConfig appConfig;
    /**
     * Id of the last received notification; set in onReceive only for notification-received
     * broadcasts, and forwarded by receivingNotification in the InServiceActivity intent.
     */
    private int notificationId;
    /**
     * Notification service, looked up on the first broadcast this instance handles and reused
     * after that.
     */
    private NotificationManager nm;

    /**
     * Passed to every startSpeaking call; all its callbacks are empty, so speech starts and ends
     * with no follow-up action.
     */
    private SynthesizerListener mSynListener = new SynthesizerListener() {
        @Override
        public void onSpeakBegin() {
        }

        @Override
        public void onBufferProgress(int arg0, int arg1, int arg2, String arg3) {
        }

        @Override
        public void onSpeakPaused() {
        }

        @Override
        public void onSpeakProgress(int arg0, int arg1, int arg2) {
        }

        @Override
        public void onCompleted(SpeechError arg0) {
        }

        @Override
        public void onSpeakResumed() {
        }

        @Override
        public void onEvent(int arg0, int arg1, int arg2, Bundle arg3) {
        }
    };

    @Override
    public void onReceive(Context context, Intent intent) {
        // Fetched on each broadcast so that isLogin and the "100" branch read the shared config.
        appConfig = AppConfig.getInstance();
        if (nm == null) {
            nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        Bundle bundle = intent.getExtras();
        // Raw extras string, logged here; the handlers read it again from the bundle and parse it
        // as JSON.
        String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
        Logger.i(TAG, "onReceive - " + intent.getAction() + ", extras: " + extras);
        // Runs before the dispatch below, so the synthesizer that the "5" and "8" branches speak
        // with is already configured.
        setVoice(context);
        // Registration and custom-message broadcasts are only logged; unknown actions fall through
        // to the final log line.
        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
            Logger.i(TAG, "JPush用户注册成功");
        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            Logger.i(TAG, "接受到推送下来的自定义消息");

        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            Logger.i(TAG, "接受到推送下来的通知");
            // Stored before the call because receivingNotification puts it into the intent it
            // starts.
            notificationId = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
            receivingNotification(context, bundle);
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            Logger.i(TAG, "用户点击打开了通知");
            openNotification(context, bundle);
        } else {
            Logger.i(TAG, "Unhandled intent - " + intent.getAction());
        }
    }

    /**
     * Logs the notification's title, alert, extras and message, then acts on jpush_type from the
     * extras JSON. Types other than "5", "8" and "100" do nothing, and extras that are not JSON
     * end in the catch with nothing done.
     */
    private void receivingNotification(Context context, Bundle bundle) {
        String title = bundle.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE);
        Logger.i(TAG, " title : " + title);
        String message = bundle.getString(JPushInterface.EXTRA_ALERT);
        Logger.i(TAG, "message : " + message);
        String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
        Logger.i(TAG, "extras : " + extras);
        String msg = bundle.getString(JPushInterface.EXTRA_MESSAGE);
        Logger.i(TAG, "msg : " + msg);
        try {
            JSONObject objectExtras = new JSONObject(extras);
            // optString gives "" for missing keys, so a push without jpush_type matches no branch.
            String orderId = objectExtras.optString("order_id");
            String orderNumber = objectExtras.optString("order_number");
            String jpushType = objectExtras.optString("jpush_type");
            if (jpushType.equals("5")) {
                // Type "5": announces aloud that the passenger has boarded, opens the in-service
                // screen for the order, then posts "finish" to EventBus subscribers.
                MyApplication.mTts.startSpeaking("乘客已经上车，准备出发", mSynListener);
                Intent intent = InServiceActivity.getCallIntent(context, orderId, orderNumber);
                // A receiver context is not an activity, so Android needs a new task to start an
                // activity from here.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra(MyApplication.NOTIFICATIONID, notificationId);
                intent.putExtra(MyApplication.JPUSH_TYPE, jpushType);
                context.startActivity(intent);
                EventBus.getDefault().post("finish");
            } else if (jpushType.equals("8")) {
                MyApplication.mTts.startSpeaking("乘客取消订单", mSynListener);
                // Type "8" only speaks and posts "finish_pick"; no screen is started here.
                EventBus.getDefault().post("finish_pick");

            }else if(jpushType.equals("100")){
                // Type "100" reports a login on another device; what follows depends on isLogin.
                Toast.show("在其他设备登录");
                if(isLogin()){
                    // clear runs first, then the login flag is written back explicitly as false.
                    appConfig.clear();
                    appConfig.putBoolean(MyApplication.KEY_lOGIN_STATE, false);
                    SetJPushAlias setJPushAlias = new SetJPushAlias("", context);
                    setJPushAlias.cancleAlias();
                    // Main is started before login, so the login screen is the later launch and
                    // opens over it.
                    Intent intent = new Intent(context, MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    Intent loginIntent = new Intent(context, LoginActivity.class);
                    loginIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(loginIntent);
                }else{
                    // When not logged in, only the login screen is opened and the config is left
                    // as it is.
                    Intent intent = LoginActivity.getCallIntent(context);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * True only when the login flag is true and KEY_ID holds something other than DEFAULT_STRING;
     * for example, a true flag with KEY_ID still equal to DEFAULT_STRING gives false.
     */
    public boolean isLogin() {
        boolean isLogin = appConfig.getBoolean(MyApplication.KEY_lOGIN_STATE, false);

        if (isLogin && !appConfig.getString(MyApplication.KEY_ID, MyApplication.DEFAULT_STRING).equals(MyApplication.DEFAULT_STRING)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Handles a tap on a notification: type "8" opens the main screen, and type "5" opens the
     * in-service screen and posts "finish". The other listed types, and any unknown one, do
     * nothing. Unlike receivingNotification it neither speaks nor passes the notification id, and
     * any exception, not only bad JSON, is logged and dropped.
     */
    private void openNotification(Context context, Bundle bundle) {
        String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
        try {
            JSONObject objectExtras = new JSONObject(extras);
            String orderId = objectExtras.optString("order_id");
            String orderNumber = objectExtras.optString("order_number");
            String jpushType = objectExtras.optString("jpush_type");
            if (jpushType.equals("1")) {
            } else if (jpushType.equals("8")) {
                // Started from the application context, with a new task for the same reason as
                // above.
                Intent intent = new Intent(MyApplication.getInstance(), MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                MyApplication.getInstance().startActivity(intent);
            } else if (jpushType.equals("3") || jpushType.equals("4")) {
            } else if (jpushType.equals("5")) {
                Intent intent = InServiceActivity.getCallIntent(context, orderId, orderNumber);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                EventBus.getDefault().post("finish");
            } else if (jpushType.equals("6")) {
            } else if (jpushType.equals("7")) {
            }
        } catch (Exception e) {
            Logger.i(TAG, "Unexpected: extras is not a valid json");
        }
    }

    /**
     * Builds a new synthesizer on every call and replaces MyApplication.mTts, setting voice,
     * speed, pitch and volume as strings and choosing the cloud engine.
     */
    public void setVoice(Context mContext) {
        MyApplication.mTts = SpeechSynthesizer.createSynthesizer(mContext, null);
        MyApplication.mTts.setParameter("voice_name", "xiaoyan");
        MyApplication.mTts.setParameter("speed", "70");
        MyApplication.mTts.setParameter("pitch", "50");
        MyApplication.mTts.setParameter("volume", "100");
        MyApplication.mTts.setParameter("engine_type", "cloud");
    }
}
