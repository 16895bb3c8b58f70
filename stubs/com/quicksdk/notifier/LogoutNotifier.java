// 替身：QuickSDK渠道SDK的回调接口，只含游戏实现的方法。
package com.quicksdk.notifier;

public interface LogoutNotifier {
	void onSuccess();
	void onFailed(String code, String message);
}
