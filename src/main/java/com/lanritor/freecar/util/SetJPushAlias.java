package com.lanritor.freecar.util;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import java.util.Set;

/**
 * Binds the JPush alias to the signed-in driver, so the server can push to him, and clears it at
 * logout.
 */
public class SetJPushAlias {
    private final String alias;
    private final Context context;

    private final TagAliasCallback callback = new TagAliasCallback() {
        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            // 0 is success.
            Logger.i("JPush", "set alias \"" + alias + "\" result " + code);
        }
    };

    public SetJPushAlias(String alias, Context context) {
        this.alias = alias;
        this.context = context;
    }

    public void setAlias() {
        JPushInterface.setAlias(context, alias, callback);
    }

    /** An empty alias clears it. */
    public void cancleAlias() {
        JPushInterface.setAlias(context, "", callback);
    }
}
