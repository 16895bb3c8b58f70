// 替身：QuickSDK渠道SDK的回调接口，只含游戏实现的方法。
package com.quicksdk.notifier;

public interface PayNotifier {
	void onSuccess(String sdkOrderID, String cpOrderID, String extrasParams);
	void onCancel(String cpOrderID);
	void onFailed(String cpOrderID, String message, String extrasParams);
}
