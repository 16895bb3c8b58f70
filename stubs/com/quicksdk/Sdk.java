// 替身：QuickSDK渠道SDK的初始化与生命周期入口，渠道SDK不在此重建。
package com.quicksdk;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

public class Sdk {

	private static final Sdk instance = new Sdk();

	public static Sdk getInstance() {
		return instance;
	}

	/**
	 * 初始化，经InitNotifier回答成功
	 */
	public void init(Activity activity, String productCode, String productKey) {
		Log.i(QuickSDK.TAG, "init " + productCode);
		QuickSDK.getInstance().initNotifier.onSuccess();
	}

	/**
	 * 渠道退出，经ExitNotifier回答
	 */
	public void exit(Activity activity) {
		QuickSDK.getInstance().exitNotifier.onSuccess();
	}

	public void onCreate(Activity activity) {}
	public void onStart(Activity activity) {}
	public void onRestart(Activity activity) {}
	public void onPause(Activity activity) {}
	public void onResume(Activity activity) {}
	public void onStop(Activity activity) {}
	public void onDestroy(Activity activity) {}
	public void onNewIntent(Intent intent) {}
	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent intent) {}
}
