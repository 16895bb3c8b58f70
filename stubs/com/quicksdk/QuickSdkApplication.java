// 替身：QuickSDK渠道SDK的Application基类，渠道SDK不在此重建。
package com.quicksdk;

import android.app.Application;

public class QuickSdkApplication extends Application {
}
