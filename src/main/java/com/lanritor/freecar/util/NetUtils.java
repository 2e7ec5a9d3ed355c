/*
 * Reports whether the device has an active network that is usable right now.
 */
package com.lanritor.freecar.util;

import android.content.Context;
import android.net.ConnectivityManager;

//网络判断工具类
public class NetUtils {

	public static boolean isOpenNetwork(Context context) {
		ConnectivityManager connManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// No active network gives false; otherwise its isAvailable flag decides.
		return connManager.getActiveNetworkInfo() != null
				&& connManager.getActiveNetworkInfo().isAvailable();
	}
}
