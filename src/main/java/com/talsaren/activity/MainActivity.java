/*
 * Hosts the Unity player and connects it to the QuickSDK channel SDK and a GssHelper backend
 * client. Requests go through the static sendMessage, which posts a numbered Message to mHandler.
 * The handler is built in onCreate and switches on msg.what to log in or out, fetch bulletins,
 * request or pay orders, toggle the floating toolbar, hide the splash image or upload log tags.
 * QuickSDK results come back through the notifiers registered in initQkNotifiers, which set
 * isInit, pass login tokens to gss and report outcomes to Unity through JavaCallUnity. Role fields
 * filled by message 4 are shared by paymentWithParameters and setUserInfo, and the lifecycle
 * callbacks forward each event to Sdk.
 */
package com.talsaren.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Process;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.talsaren.client.UnityPlayerNativeActivity;
import com.quicksdk.Extend;
import com.quicksdk.FuncType;
import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;
import com.quicksdk.Sdk;
import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;
import com.unity3d.player.UnityPlayer;
import com.zyougame.c_android.GssHelper;
import com.zyougame.c_android.IZyouSdkBaseMainActivity;
import com.zyougame.c_android.JavaCallUnity;

import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends UnityPlayerNativeActivity implements
		IZyouSdkBaseMainActivity {

	/**
	 * Created at the end of onCreate; handler cases and SDK notifiers dereference it, and its
	 * productId field carries the current purchase between order request and payment callbacks.
	 */
	public static GssHelper gss;
	/**
	 * These three values are copied into the gss configuration bundle in onCreate.
	 */
	public static String platform_id = "Android";
	public static String language = "CN";
	public static String country = "ZH";

	private static String TAG = "com.talsaren.android.quick";
	/**
	 * Static so the static sendMessage can reach it; onCreate replaces it each time the activity
	 * is created.
	 */
	public static Handler mHandler;
	public static Activity mActivity;
	/**
	 * Runs the delayed hideLoading tasks of message 14 and is cancelled in onDestroy, which drops
	 * any task still pending.
	 */
	Timer timer = new Timer();

	/**
	 * Splash image laid over the Unity view; set back to null when hidden, so a second hide does
	 * nothing.
	 */
	private ImageView bgView;
	LinearLayout layout;
	// 用户信息相关参数
	String server_id;
	String server_name;
	/**
	 * Holds the MD5 string that gss makes from the raw user id of message 4, and is sent to the
	 * SDK as the role id.
	 */
	String userId;
	/**
	 * Returned by getContext, which the exit dialog uses as its context.
	 */
	private static Context sContext;
	public static String userName;
	int level;
	/**
	 * Set only by the InitNotifier; decides whether login and exit go through the SDK or the local
	 * fallbacks.
	 */
	boolean isInit = false;
	/**
	 * When true, message 12 requests orders at the fixed price "0.01" instead of the price Unity
	 * sent.
	 */
	boolean isPaymentDebug = false;

	/**
	 * When true, onResume reports a failed payment for gss.productId and clears the flag.
	 */
	boolean isPayup = false;
	/**
	 * Set by message 27 and consumed by onLoginWithServer, which then reports the role to the SDK
	 * as new exactly once.
	 */
	boolean isCreateRole = false;

	@SuppressLint({ "NewApi", "HandlerLeak" })
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Title removal and full-screen flags are set before super.onCreate, since
		// requestWindowFeature must precede creation of the content view.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState);
		// The splash image stays over the Unity view until message 16 removes it.
		showSplash();
		QuickSDK.getInstance().setIsLandScape(true);
		try {
			// The SDK is initialised here only when both permissions are already granted;
			// otherwise the request uses code 1 and initialisation continues in
			// onRequestPermissionsResult. Notifiers are registered before init so the init result
			// has a listener.
			if (ContextCompat.checkSelfPermission(this,
					Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED
					&& ContextCompat
							.checkSelfPermission(
									this,
									Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
				initQkNotifiers();
				Sdk.getInstance().init(this,
						"PRODUCT_CODE_PLACEHOLDER", "PRODUCT_KEY_PLACEHOLDER");
			} else {
				ActivityCompat
						.requestPermissions(
								this,
								new String[] {
										Manifest.permission.READ_PHONE_STATE,
										Manifest.permission.WRITE_EXTERNAL_STORAGE },
								1);
			}
		} catch (Exception e) {
			// If the permission check throws, the same request is made so initialisation can still
			// proceed through the permission callback.
			ActivityCompat.requestPermissions(this, new String[] {
					Manifest.permission.READ_PHONE_STATE,
					Manifest.permission.WRITE_EXTERNAL_STORAGE }, 1);
		}
		// Runs whether or not init was reached above, so the SDK sees onCreate in both paths.
		Sdk.getInstance().onCreate(this);
		isPaymentDebug = false;
		sContext = this;
		mActivity = this;

		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		ActivityManager am;
		am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
		ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
		am.getMemoryInfo(mi);
		WindowManager.LayoutParams winParams = new WindowManager.LayoutParams();
		winParams.flags = winParams.flags | WindowManager.LayoutParams.FLAG_FULLSCREEN;

		layout = new LinearLayout(this);

		// Built without a Looper argument on the main thread, so every case below runs on the UI
		// thread even when sendMessage is called from another thread.
		mHandler = new Handler() {
			public void handleMessage(Message msg) {
				if (msg == null) {
					return;
				}
				switch (msg.what) {
				case 0: // 退出游戏
					// Before init succeeds the local confirm dialog is shown; after it, the SDK
					// exit flow is used only if the channel supplies its own exit dialog.
					if (!isInit) {
						appExit();
					} else {
						if (QuickSDK.getInstance().isShowExitDialog()) {
							Sdk.getInstance().exit(MainActivity.this);
						} else {
							appExit();
						}
					}
					break;
				// 初始化SDK
				case 1:
					// Only uploads the "10_init" log tag; the real SDK init happens in onCreate or
					// after permissions are granted.
					initSDK();
					break;
				case 2:
					loginSDK();
					break;

				case 3:
					logoutSDK();
					break;
				// 用户登陆成功后，执行onLoginWithServer接口。
				case 4: {
					// Expects a Bundle with server_id, server_name, userId, userName, level and
					// roleInfo; any exception from onLoginWithServer is logged and swallowed so
					// the handler keeps running.
					Bundle infoBundle = (Bundle) msg.obj;
					server_id = infoBundle.getString("server_id");
					server_name = infoBundle.getString("server_name");
					userId = gss.get32MD5Str(infoBundle.getString("userId"));
					userName = infoBundle.getString("userName");
					level = infoBundle.getInt("level");
					String roleInfo = infoBundle.getString("roleInfo");
					try {
						onLoginWithServer(server_id, roleInfo);
					} catch (Exception e) {
						Log.i(TAG, "[Main].onLoginWithServer失败.");
					}
					break;
				}
				// 获取公告列表
				case 5: {
					getBulletin();
				}
					break;
				// 显示消息提示
				case 6: {
					String string = msg.obj.toString();
					showMessage(string);
				}
					break;
				// 显示浮点按钮
				case 8: {
					showToolBar();
				}
					break;
				// 隐藏浮点按钮
				case 9: {
					hideToolBar();
				}
					break;
				// 请求订单
				case 12: {
					Log.i(TAG, "[Main].请求订单.");
					// The product id and name are stored on gss so later payment callbacks can
					// report which product they concern.
					Bundle payMessage = (Bundle) msg.obj;
					String productPrice = isPaymentDebug ? "0.01"
							: payMessage.getString("price");
					String productId = payMessage.getString("productId");
					String productName = payMessage.getString("productName");

					gss.productId = productId;
					gss.productName = productName;
					gss.getOrderId(productId, productPrice,
							payMessage.getString("secreteData"));
					break;
				}
				// 渠道支付接口
				case 13: {
					// Unpacks the order fields under their short keys and hands them to
					// paymentWithParameters, which does the validation.
					Bundle payMessage = (Bundle) msg.obj;
					String productId = payMessage.getString("pId");
					String uid = payMessage.getString("uId");
					String orderId = payMessage.getString("oId");
					String productPrice = payMessage.getString("price");
					String extraString = payMessage.getString("accountId");
					String signString = payMessage.getString("paySign");
					paymentWithParameters(productId, uid, orderId,
							productPrice, extraString, signString);
				}
					break;
				// 关闭菊花转
				case 14: {
					// The task runs on the Timer's own thread one second after scheduling, not on
					// the UI thread.
					TimerTask task = new TimerTask() {
						public void run() {
							JavaCallUnity.hideLoading();

						}
					};
					timer.schedule(task, 1000);
				}
					break;
				// 隐藏闪屏
				case 16: {
					hideSplash();
				}
					break;
				case 23: { // 上传日志
					// Carries a Bundle whose "logJson" string, such as "50_sdk_login", is passed
					// straight to gss.uploadLog.
					Bundle logBundle = (Bundle) msg.obj;
					String logJson = logBundle.getString("logJson");
					gss.uploadLog(logJson);
				}
					break;
				case 25: { // 选择区 服
					Bundle userBundle = (Bundle) msg.obj;
					String role_id = gss.get32MD5Str(userBundle
							.getString("role_id"));
					String role_name = userBundle.getString("role_name");
				}
					break;
				case 26: { // 设置特定游戏数据
					Bundle userBundle = (Bundle) msg.obj;
				}
					break;
				case 27: { // 设置创角
					Bundle userBundle = (Bundle) msg.obj;
					String role_name = userBundle.getString("role_name");
					// Only the flag matters here: the next onLoginWithServer reports a newly
					// created role before the normal report.
					isCreateRole = true;
				}
					break;
				case 28: { // 玩家升级
					Bundle levelBundle = (Bundle) msg.obj;
					// The new level arrives as a string and goes straight to setUserInfo; the int
					// field level is left unchanged, so later payments still use the level from
					// message 4.
					String levelString = levelBundle.getString("level");
					Log.i(TAG, "[Main].DebugLog>>levelUp. msg: " + levelBundle);
					setUserInfo(false, userName, levelString);
					break;
				}
				}
			}
		};
		// GssHelper receives this activity twice, as Context and as the IZyouSdkBaseMainActivity
		// implementation.
		Bundle gssConfig = new Bundle();
		gssConfig.putString("language", language);
		gssConfig.putString("platform_id", platform_id);
		gssConfig.putString("country", country);
		gssConfig.putString("gss_url", "http://gss.example:10709/gss");
		gss = new GssHelper(this, this, gssConfig);

		// Posted rather than run directly, so it executes after onCreate returns, when gss and the
		// handler both exist.
		sendMessage(1, "");
	}

	/**
	 * 初始化SDK
	 */
	public void initSDK() {
		Bundle bundle = new Bundle();
		bundle.putString("logJson", "10_init");
		sendMessage(23, bundle);
	}

	/**
	 * 登陆接口
	 */
	public void loginSDK() {
		Log.i(TAG, "[Main].DebugLog>>loginStart.");
		Bundle bundle = new Bundle();
		bundle.putString("logJson", "50_sdk_login");
		sendMessage(23, bundle);
		// If init has not succeeded, only message 1 is posted and no login starts, so Unity must
		// ask for login again.
		if (!isInit) {
			sendMessage(1, "");
		} else {
			User.getInstance().login(this);
		}
	}

	/**
	 * 注销接口
	 */
	public void logoutSDK() {
		Log.i(TAG, "[Main].DebugLog>>logoutStart.");
		User.getInstance().logout(this);
	}

	/**
	 * 支付接口，接受productId，uid，orderId，productprice，extraString，signString
	 * 几个参数。
	 */
	public void paymentWithParameters(String productId, String uId,
			String orderId, String productPrice, String extraString,
			String signString) {

		// extraString 支付附加参数，signString支付签名验证参数
		Log.i(TAG, "[Main].请求订单，订单号：" + orderId);
		// An empty or null price reports failure for gss.productId and stops before
		// Double.parseDouble is reached.
		if (TextUtils.isEmpty(productPrice)) {
			JavaCallUnity.onPaymentFailed(gss.productId);
			return;
		}
		GameRoleInfo gameRoleInfo = new GameRoleInfo();// 游戏当前角色信息

		gameRoleInfo.setServerID(server_id);// 所选择的游戏区服信息
		gameRoleInfo.setServerName(server_name);// 游戏区服名称

		gameRoleInfo.setGameRoleName(userName);// 游戏角色名称
		gameRoleInfo.setGameRoleID(userId);// 游戏角色ID

		// The int level becomes a string, e.g. 12 gives "12".
		gameRoleInfo.setGameUserLevel(level + "");// 游戏角色等级

		gameRoleInfo.setVipLevel("0");// VIP等级
		// 游戏余额
		gameRoleInfo.setGameBalance("0");// 游戏中的虚拟币余额

		gameRoleInfo.setPartyName("");// 工会或帮派名称

		// The default name is built from the price, e.g. "6" gives "6元钻石包"; three product ids are
		// mapped to fixed card names instead.
		String productName = productPrice + "元钻石包";
		if (productId.equals("com.cos.week")) {
			productName = "月卡";
		} else if (productId.equals("com.cos.month2")) {
			productName = "豪华月卡";
		} else if (productId.equals("com.cos.forever")) {
			productName = "终身卡";
		}

		OrderInfo orderInfo = new OrderInfo();
		orderInfo.setCpOrderID(orderId); // 订单号
		orderInfo.setGoodsName(productName); // 商品名称
		orderInfo.setCount(1); // 购买数量
		// The price must be a decimal string such as "6" or "0.01"; Double.parseDouble throws on
		// anything else.
		orderInfo.setAmount(Double.parseDouble(productPrice)); // 商品总金额
		orderInfo.setGoodsID(productId);
		// The product id is also the extras field, which the SDK returns to the pay notifier.
		orderInfo.setExtrasParams(productId); // 支付扩展字段
		Payment.getInstance().pay(this, orderInfo, gameRoleInfo); // 支付接口

	}

	/**
	 * 显示消息提示
	 */
	public void showMessage(String message) {
		Toast.makeText(MainActivity.this, message, Toast.LENGTH_SHORT).show();
	}

	/**
	 * 获取公告列表
	 */
	public void getBulletin() {
		Log.i(TAG, "[Main].DebugLog>>getBulletin.");
		gss.getBulletinList();
	}

	/**
	 * 登陆完成
	 */
	public void onLoginWithServer(String serverId, String roleInfo) {
		Log.i(TAG, "[Main].DebugLog>>onLoginWithServer.");
		gss.onLoginWithServer(serverId, roleInfo);
		// After a role creation the SDK gets two reports, first as new and then as existing;
		// clearing the flag first keeps later logins to one report.
		if (isCreateRole) {
			isCreateRole = false;
			setUserInfo(true, userName, level + "");
		}
		setUserInfo(false, userName, level + "");
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Super is not called, so the default back behaviour never runs; exit goes through message
		// 0 instead.
		if (keyCode == KeyEvent.KEYCODE_BACK) { // 监控/拦截/屏蔽返回键
			sendMessage(0, "");
			return false;
		}
		return false;
	}

	// 退出确认对话框
	private void appExit() {
		// Confirming finishes the activity and kills the process; cancelling only closes the
		// dialog.
		AlertDialog.Builder dialog = new AlertDialog.Builder(
				MainActivity.getContext());
		dialog.setTitle("系统提示");
		dialog.setMessage("是否退出游戏？");
		dialog.setPositiveButton("确定", new OnClickListener() {
			@SuppressLint("NewApi")
			public void onClick(DialogInterface dialog, int which) {
				MainActivity.this.finish();
				Process.killProcess(Process.myPid());
			}
		});
		dialog.setNegativeButton("取消", new OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
			}
		});
		dialog.create().show();
	}

	public static Context getContext() {
		return sContext;
	}

	/**
	 * 完成消息的转发
	 */
	@Override
	public void sendHandleMessage(int what, Object object) {
		sendMessage(what, object);
	}

	/**
	 * mHandler must already have been built by onCreate; each call allocates a fresh Message whose
	 * obj is the payload.
	 */
	public static void sendMessage(int what, Object object) {
		Message msg = new Message();
		msg.what = what;
		msg.obj = object;
		mHandler.sendMessage(msg);
	}

	private void showSplash() {
		try {
			// The image resource is looked up by name at run time and sized to the full screen in
			// pixels; any exception is logged so a missing splash does not stop startup.
			bgView = new ImageView(UnityPlayer.currentActivity);
			bgView.setBackgroundColor(Color.WHITE);
			bgView.setImageResource(getResources().getIdentifier("cos_logo",
					"drawable", getPackageName()));
			bgView.setScaleType(ScaleType.CENTER_CROP);
			DisplayMetrics dm = getResources().getDisplayMetrics();

			mUnityPlayer.addView(bgView, dm.widthPixels, dm.heightPixels);
		} catch (Exception e) {
			Log.e(TAG, e.getMessage());
		}
	}

	private void hideSplash() {
		if (bgView == null) {
			return;
		}

		mUnityPlayer.removeView(bgView);
		bgView = null;
	}

	@Override
	protected void onStart() {
		super.onStart();
		Sdk.getInstance().onStart(this);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		Sdk.getInstance().onRestart(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		Sdk.getInstance().onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		Sdk.getInstance().onResume(this);
		// Runs after Sdk.onResume, so the SDK sees the resume before Unity is told about the
		// failure.
		if (isPayup) {
			JavaCallUnity.onPaymentFailed(gss.productId);
			isPayup = false;
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		Sdk.getInstance().onStop(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		Sdk.getInstance().onDestroy(this);
		timer.cancel();
		destroySDK();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		Sdk.getInstance().onNewIntent(intent);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		Sdk.getInstance().onActivityResult(this, requestCode, resultCode,
				intent);
	}

	private void destroySDK() {
	}

	public void hideToolBar() {
		Extend.getInstance().callFunction(this, FuncType.HIDE_TOOLBAR);
	}

	public void showToolBar() {
		Extend.getInstance().callFunction(this, FuncType.SHOW_TOOLBAR);
	}

	/**
	 * Builds a role snapshot from the shared server and user fields plus the given name and level,
	 * with fixed values for VIP, balance, party and profession.
	 */
	public void setUserInfo(boolean isNew, String roleName, String level) {
		GameRoleInfo gameRoleInfo = new GameRoleInfo();

		gameRoleInfo.setServerID(server_id);// 所选择的游戏区服信息
		gameRoleInfo.setServerName(server_name);// 游戏区服名称

		gameRoleInfo.setGameRoleName(roleName);// 游戏角色名称
		gameRoleInfo.setGameRoleID(userId);// 游戏角色ID

		gameRoleInfo.setVipLevel("0");// VIP等级
		gameRoleInfo.setGameBalance("0");// 游戏中的虚拟币余额
		gameRoleInfo.setGameUserLevel(level);// 游戏角色等级
		gameRoleInfo.setPartyName(""); // 工会或帮派名称
		// Creation time is sent in whole seconds, e.g. 12345678 ms gives "12345".
		gameRoleInfo.setRoleCreateTime("" + System.currentTimeMillis() / 1000);
		gameRoleInfo.setPartyId("1");// 用户帮会id
		gameRoleInfo.setGameRoleGender("");// 性别参数
		gameRoleInfo.setGameRolePower("1"); // 战力参数
		gameRoleInfo.setPartyRoleId("1");// 用户帮会角色id
		gameRoleInfo.setPartyRoleName("");// 用户帮会角色名
		gameRoleInfo.setProfessionId("1");// 用户职业id
		gameRoleInfo.setProfession(""); // 用户职业名
		gameRoleInfo.setFriendlist("无"); // 好友列表
		User.getInstance().setGameRoleInfo(this, gameRoleInfo, isNew);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode,
										   String[] permissions, int[] grantResults) {
		// Starting from length > 0 makes an empty result array, as from a cancelled request, count
		// as denied; every entry must be granted for granted to stay true.
		boolean granted = grantResults.length > 0;
		for (int result : grantResults) {
			granted &= result == PackageManager.PERMISSION_GRANTED;
		}
		if (granted) {
			initQkNotifiers();
			Sdk.getInstance().init(this, "PRODUCT_CODE_PLACEHOLDER",
					"PRODUCT_KEY_PLACEHOLDER");
		} else {
			// Denial ends the process, so the SDK is never initialised without both permissions.
			System.exit(0);
			MainActivity.this.finish();
		}
	}

	/**
	 * Chained setters on the QuickSDK singleton; this must run before Sdk.init so init and later
	 * events reach these listeners.
	 */
	private void initQkNotifiers() {
		QuickSDK.getInstance().setInitNotifier(new InitNotifier() {
			@Override
			public void onSuccess() {
				isInit = true;
			}

			@Override
			public void onFailed(String code, String message) {
				isInit = false;
			}
		})
				.setLoginNotifier(new LoginNotifier() {
					@Override
					public void onSuccess(UserInfo userInfo) {
						if (userInfo != null) {
							Log.i(TAG, "[Main].DebugLog>>登陆成功\n\r" + "UserID:  "
									+ userInfo.getUID() + "\n\r" + "UserName:  "
									+ userInfo.getUserName() + "\n\r"
									+ "Token:  " + userInfo.getToken());
							int channelType = Extend.getInstance()
									.getChannelType();
							// Login data for gss is "channelType|uid|token", e.g. channel 2, uid
							// "u1" and token "t9" give "2|u1|t9".
							final String InData = channelType + "|"
									+ userInfo.getUID() + "|"
									+ userInfo.getToken();
							// 将登录信息交给gss处理
							try {
								gss.didLoginSucceeded(InData);
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					}

					@Override
					public void onCancel() {
						JavaCallUnity.onLoginFailed("");
					}

					@Override
					public void onFailed(String code, String message) {
						JavaCallUnity.onLoginFailed(code);
					}
				})
				.setLogoutNotifier(new LogoutNotifier() {
					@Override
					public void onSuccess() {
						JavaCallUnity.onLogoutSuccess();
					}

					@Override
					public void onFailed(String code, String message) {
					}
				})
				.setSwitchAccountNotifier(new SwitchAccountNotifier() {
					@Override
					public void onSuccess(UserInfo userInfo) {
						if (userInfo != null) {
							Log.i(TAG, "[Main].DebugLog>>切换账号成功\n\r"
									+ "UserID:  " + userInfo.getUID() + "\n\r"
									+ "UserName:  " + userInfo.getUserName()
									+ "\n\r" + "Token:  "
									+ userInfo.getToken());
						}
						// Unity is told the old account logged out before the new account, if
						// present, is passed to gss as a fresh login.
						JavaCallUnity.onLogoutSuccess();
						if (userInfo == null) {
							return;
						}
						int channelType = Extend.getInstance()
								.getChannelType();
						final String InData = channelType + "|"
								+ userInfo.getUID() + "|"
								+ userInfo.getToken();
						// 将登录信息交给gss处理
						try {
							gss.didLoginSucceeded(InData);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}

					@Override
					public void onFailed(String code, String message) {
						Log.i(TAG, "[Main].DebugLog>>切换账号失败:" + code);
					}

					@Override
					public void onCancel() {
						Log.i(TAG, "[Main].DebugLog>>取消切换账号");
					}
				})
				.setPayNotifier(new PayNotifier() {
					// (sdkOrderID 表示该笔交易在quickSDK的支付单号;cpOrderID
					// 表示该笔交易在游戏内的支付单号)
					@Override
					public void onSuccess(String sdkOrderID,
							String cpOrderID, String extrasParams) {
						Log.i(TAG, "[Main].DebugLog>>支付成功，sdkOrderID:"
								+ sdkOrderID + ",cpOrderID:" + cpOrderID);
						// Unity is told about gss.productId, stored when message 12 requested the
						// order, not about the order ids received here.
						JavaCallUnity.onPaymentSuccess(gss.productId);
					}

					@Override
					public void onCancel(String cpOrderID) {
						Log.i(TAG, "[Main].DebugLog>>支付取消，cpOrderID:"
								+ cpOrderID);
						JavaCallUnity
								.onPaymentFailedNoDefMessage(gss.productId);
					}

					@Override
					public void onFailed(String cpOrderID, String message,
							String extrasParams) {
						Log.i(TAG, "[Main].DebugLog>>支付失败:pay failed,cpOrderID:"
								+ cpOrderID + ",message:" + message);
						JavaCallUnity
								.onPaymentFailedNoDefMessage(gss.productId);
					}
				})
				.setExitNotifier(new ExitNotifier() {
					@Override
					public void onSuccess() {
						// A successful SDK exit ends both the activity and the process, matching
						// the local exit dialog.
						MainActivity.this.finish();
						Process.killProcess(Process.myPid());
					}

					@Override
					public void onFailed(String code, String message) {
					}
				});
	}
}
