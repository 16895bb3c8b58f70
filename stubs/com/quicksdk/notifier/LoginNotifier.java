// 替身：QuickSDK渠道SDK的回调接口，只含游戏实现的方法。
package com.quicksdk.notifier;

import com.quicksdk.entity.UserInfo;

public interface LoginNotifier {
	void onSuccess(UserInfo userInfo);
	void onCancel();
	void onFailed(String code, String message);
}
