// 替身：QuickSDK渠道SDK的支付，不收款：一律经PayNotifier回答未支付，只有测试自己可设为已支付。
package com.quicksdk;

import android.app.Activity;
import android.util.Log;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;

import java.util.UUID;

public class Payment {

	private static final Payment instance = new Payment();
	private boolean answerPaid;

	public static Payment getInstance() {
		return instance;
	}

	/**
	 * 仅供测试：让替身回答已支付
	 */
	public void setAnswerPaid(boolean answerPaid) {
		this.answerPaid = answerPaid;
	}

	/**
	 * 下单支付
	 */
	public void pay(Activity activity, OrderInfo order, GameRoleInfo role) {
		Log.i(QuickSDK.TAG, "pay " + order + ", " + role);
		// Calls back before pay returns; the real SDK answers later, after its payment screen.
		if (answerPaid) {
			QuickSDK.getInstance().payNotifier.onSuccess(UUID.randomUUID().toString(),
					order.getCpOrderID(), order.getExtrasParams());
		} else {
			QuickSDK.getInstance().payNotifier.onFailed(order.getCpOrderID(), "unpaid",
					order.getExtrasParams());
		}
	}
}
