// 替身：QuickSDK渠道SDK的账号入口，以本地游客登录，渠道账号系统不在此重建。
package com.quicksdk;

import android.app.Activity;
import android.util.Log;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;

import java.util.UUID;

public class User {

	private static final User instance = new User();

	public static User getInstance() {
		return instance;
	}

	/**
	 * 登录一个新的本地游客，经LoginNotifier回答
	 */
	public void login(Activity activity) {
		String uid = UUID.randomUUID().toString().replace("-", "").substring(0, 12);
		Log.i(QuickSDK.TAG, "login guest " + uid);
		// Calls back before login returns; the real SDK answers later, from its login screen.
		QuickSDK.getInstance().loginNotifier.onSuccess(
				new UserInfo(uid, "guest_" + uid, UUID.randomUUID().toString()));
	}

	/**
	 * 注销，经LogoutNotifier回答
	 */
	public void logout(Activity activity) {
		Log.i(QuickSDK.TAG, "logout");
		QuickSDK.getInstance().logoutNotifier.onSuccess();
	}

	/**
	 * 上报角色信息
	 */
	public void setGameRoleInfo(Activity activity, GameRoleInfo info, boolean isCreate) {
		Log.i(QuickSDK.TAG, "setGameRoleInfo isCreate=" + isCreate + " " + info);
	}
}
