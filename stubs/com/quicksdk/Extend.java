// 替身：QuickSDK渠道SDK的扩展入口：渠道号与浮点工具条（只写日志）。
package com.quicksdk;

import android.app.Activity;
import android.util.Log;

public class Extend {

	private static final Extend instance = new Extend();

	public static Extend getInstance() {
		return instance;
	}

	/**
	 * 替身的渠道号
	 */
	public int getChannelType() {
		return 0;
	}

	/**
	 * 调用渠道扩展功能
	 */
	public void callFunction(Activity activity, int funcType) {
		Log.i(QuickSDK.TAG, funcType == FuncType.SHOW_TOOLBAR ? "toolbar shown" : "toolbar hidden");
	}
}
