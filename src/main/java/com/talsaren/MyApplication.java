/*
 * Application class whose startup work is all done by the QuickSDK application base class.
 */
package com.talsaren;

import com.quicksdk.QuickSdkApplication;

public class MyApplication extends QuickSdkApplication{

	@Override
	public void onCreate() {
		super.onCreate();
	}
	
}
