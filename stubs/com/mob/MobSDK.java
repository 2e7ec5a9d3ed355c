// Stand-in for the Mob SDK's initializer: the stand-in shares need no app key.
package com.mob;

import android.content.Context;

public final class MobSDK {

    private MobSDK() {
    }

    public static void init(Context context) {
    }
}
