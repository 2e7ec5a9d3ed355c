// Stand-in for ShareSDK's WeChat entry activity: WeChat's results only pass through it, and with
// no WeChat there is nothing to pass, so it closes at once.
package cn.sharesdk.wechat.utils;

import android.app.Activity;
import android.os.Bundle;

public class WechatHandlerActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
