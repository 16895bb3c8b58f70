// 替换：发行方客户端库里通知游戏的静态调用，每个都经UnityPlayer.UnitySendMessage发给同一个游戏对象。
package com.zyougame.c_android;

import com.unity3d.player.UnityPlayer;

public class JavaCallUnity {

	private static final String GAME_OBJECT = "Platform";

	private static void send(String method, String message) {
		UnityPlayer.UnitySendMessage(GAME_OBJECT, method, message == null ? "" : message);
	}

	public static void hideLoading() { send("hideLoading", ""); }
	public static void onLoginSuccess(String accountId) { send("onLoginSuccess", accountId); }
	public static void onLoginFailed(String code) { send("onLoginFailed", code); }
	public static void onLogoutSuccess() { send("onLogoutSuccess", ""); }
	public static void onPaymentSuccess(String productId) { send("onPaymentSuccess", productId); }
	public static void onPaymentFailed(String productId) { send("onPaymentFailed", productId); }
	public static void onPaymentFailedNoDefMessage(String productId) { send("onPaymentFailedNoDefMessage", productId); }
	public static void onBulletinList(String bulletins) { send("onBulletinList", bulletins); }
}
