// 替身：QuickSDK渠道SDK的闪屏，显示背景色片刻后交给游戏的onSplashStop()。
package com.quicksdk;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

public abstract class QuickSdkSplashActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		View view = new View(this);
		view.setBackgroundColor(getBackgroundColor());
		setContentView(view);
		new Handler().postDelayed(new Runnable() {
			public void run() {
				onSplashStop();
			}
		}, 1500);
	}

	public abstract void onSplashStop();

	public abstract int getBackgroundColor();
}
