/*
 * The activity in the wxapi package that receives WeChat results. All handling comes from
 * ShareSDK's WechatHandlerActivity, since onCreate only calls super.
 */
package com.lanritor.freecar.wxapi;

import android.os.Bundle;

import cn.sharesdk.wechat.utils.WechatHandlerActivity;

public class WXEntryActivity extends WechatHandlerActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
