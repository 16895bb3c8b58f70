// 替换：发行方GSS服务器的客户端。游戏服务器不在此重建：本类就地充当一个简单的GSS替身，不走网络。
package com.zyougame.c_android;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.UUID;

public class GssHelper {

	private static final String TAG = "GSS";

	public String productId;
	public String productName;

	private final IZyouSdkBaseMainActivity activity;
	private String accountId;
	private String serverId;

	public GssHelper(Context context, IZyouSdkBaseMainActivity activity, Bundle config) {
		this.activity = activity;
		Log.i(TAG, "gss " + config.getString("gss_url") + " (in-process stand-in)");
	}

	/**
	 * 32位小写MD5
	 */
	public String get32MD5Str(String s) {
		try {
			byte[] md5 = MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"));
			return String.format("%032x", new BigInteger(1, md5));
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * 渠道登录成功：inData为 渠道号|uid|token，账号即uid
	 */
	public void didLoginSucceeded(String inData) {
		accountId = inData.split("\\|")[1];
		Log.i(TAG, "login " + accountId);
		JavaCallUnity.onLoginSuccess(accountId);
	}

	/**
	 * 记下所选区服
	 */
	public void onLoginWithServer(String serverId, String roleInfo) {
		this.serverId = serverId;
		Log.i(TAG, "server " + serverId + " role " + roleInfo);
	}

	/**
	 * 下单：生成订单号，以消息13交回主Activity去渠道支付
	 */
	public void getOrderId(String productId, String price, String secreteData) {
		String orderId = UUID.randomUUID().toString().replace("-", "");
		Bundle order = new Bundle();
		order.putString("pId", productId);
		order.putString("uId", accountId);
		order.putString("oId", orderId);
		order.putString("price", price);
		order.putString("accountId", accountId);
		order.putString("paySign", get32MD5Str(orderId + productId + price + accountId + serverId + secreteData));
		Log.i(TAG, "order " + orderId + " " + productId + " " + price);
		activity.sendHandleMessage(13, order);
	}

	/**
	 * 上传日志
	 */
	public void uploadLog(String logJson) {
		Log.i(TAG, "log " + logJson);
	}

	/**
	 * 公告列表（替身服务器没有公告）
	 */
	public void getBulletinList() {
		JavaCallUnity.onBulletinList("[]");
	}
}
