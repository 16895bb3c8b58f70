/*
 * Drives MainActivity under Robolectric through its numbered messages. Each test starts the
 * activity, sends a message through the static MainActivity.sendMessage and runs the main looper.
 * It then checks toasts, dialogs, views or the lines the stubs logged under the tags QuickSDK, GSS
 * and Unity. Log indexes in the asserts count the SDK init line as QuickSDK entry 0.
 */
package com.talsaren.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;
import com.quicksdk.entity.UserInfo;
import com.unity3d.player.UnityPlayer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * 壳的各项工作：闪屏、退出、提示、登录、角色、支付、日志与公告
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private static final String[] PERMISSIONS = { Manifest.permission.READ_PHONE_STATE,
			Manifest.permission.WRITE_EXTERNAL_STORAGE };
	private static final int[] GRANTED = { PackageManager.PERMISSION_GRANTED,
			PackageManager.PERMISSION_GRANTED };

	/**
	 * Payment is a static singleton, so without this reset a true answerPaid would carry into
	 * later tests that expect the unpaid answer.
	 */
	@After
	public void tearDown() {
		Payment.getInstance().setAnswerPaid(false);
	}

	/**
	 * With granted true the permissions are held before the activity exists, so it should need no
	 * request. setupActivity runs create, start and resume, and idle then runs what they posted.
	 */
	private MainActivity start(boolean granted) {
		if (granted) {
			shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
		}
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		idle();
		return activity;
	}

	/**
	 * Runs only tasks already due on the main looper and never advances its clock, so delayed
	 * posts stay queued until idleFor.
	 */
	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void send(int what, Object obj) {
		MainActivity.sendMessage(what, obj);
		idle();
	}

	private static List<String> log(String tag) {
		List<String> messages = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			messages.add(item.msg);
		}
		return messages;
	}

	/**
	 * Takes alternating key and value strings: for example bundle("level", "11") puts "11" under
	 * level, and an odd count throws ArrayIndexOutOfBoundsException.
	 */
	private static Bundle bundle(String... keyValues) {
		Bundle bundle = new Bundle();
		for (int i = 0; i < keyValues.length; i += 2) {
			bundle.putString(keyValues[i], keyValues[i + 1]);
		}
		return bundle;
	}

	private static void pressBack(MainActivity activity) {
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		idle();
	}

	/**
	 * The stub splash posts onSplashStop 1500 ms later, so a plain idle starts nothing and idleFor
	 * two seconds passes that delay. The player's first child is expected to be a logo ImageView
	 * until message 16 leaves the player empty.
	 */
	@Test
	public void splashStartsMainWithLogoOverPlayerUntilMessage16() {
		SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
		idle();
		assertNull(shadowOf(splash).getNextStartedActivity());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertEquals(MainActivity.class.getName(),
				shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
		assertTrue(splash.isFinishing());

		MainActivity main = start(true);
		ViewGroup content = main.findViewById(android.R.id.content);
		UnityPlayer player = (UnityPlayer) content.getChildAt(0);
		assertNotNull(((ImageView) player.getChildAt(0)).getDrawable());
		send(16, "");
		assertEquals(0, player.getChildCount());
	}

	/**
	 * The stub QuickSDK reports no exit dialog of its own, so the game's question is expected. The
	 * negative button changes nothing, while the positive one finishes the activity and kills the
	 * process, which ShadowProcess only records.
	 */
	@Test
	public void backKeyAsksBeforeExit() {
		MainActivity activity = start(true);
		pressBack(activity);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("是否退出游戏？", shadowOf(dialog).getMessage());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		assertFalse(activity.isFinishing());
		assertFalse(ShadowProcess.wasKilled(android.os.Process.myPid()));

		pressBack(activity);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertTrue(activity.isFinishing());
		assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
	}

	@Test
	public void message6ShowsToast() {
		start(true);
		send(6, "网络异常");
		assertEquals("网络异常", ShadowToast.getTextOfLatestToast());
	}

	/**
	 * send idles without moving the clock, so hideLoading is not logged yet. After 1.5 s of real
	 * sleep the log is read with no further idle, leaving about half a second over the one-second
	 * delay.
	 */
	@Test
	public void message14HidesLoadingAboutASecondLater() throws Exception {
		start(true);
		send(14, "");
		assertTrue(log("Unity").isEmpty());
		Thread.sleep(1500);
		assertEquals("[Platform.hideLoading()]", log("Unity").toString());
	}

	@Test
	public void permissionsGateSdkInit() {
		MainActivity activity = start(false);
		assertEquals(1, shadowOf(activity).getLastRequestedPermission().requestCode);
		assertEquals(2, shadowOf(activity).getLastRequestedPermission().requestedPermissions.length);
		assertTrue(log("QuickSDK").isEmpty());
		activity.onRequestPermissionsResult(1, PERMISSIONS, GRANTED);
		assertEquals("[init PRODUCT_CODE_PLACEHOLDER]", log("QuickSDK").toString());

		// 请求被打断（空结果）或只拒绝存储权限时，不初始化而退出
		ShadowLog.clear();
		activity = start(false);
		// Turns System.exit into a SecurityException carrying the status, so the JVM keeps
		// running. The empty checkPermission lets every other check pass, including the reset to
		// null in finally.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(java.security.Permission perm) {
			}

			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		});
		try {
			for (int[] results : new int[][] { {},
					{ PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED } }) {
				try {
					activity.onRequestPermissionsResult(1, PERMISSIONS, results);
					// Reached only when no exit happened; fail throws AssertionError, which the
					// SecurityException catch lets through.
					fail();
				} catch (SecurityException exit) {
					assertEquals("exit 0", exit.getMessage());
				}
			}
		} finally {
			System.setSecurityManager(null);
		}
		assertTrue(log("QuickSDK").isEmpty());

		ShadowLog.clear();
		activity = start(true);
		assertNull(shadowOf(activity).getLastRequestedPermission());
		assertEquals("[init PRODUCT_CODE_PLACEHOLDER]", log("QuickSDK").toString());
	}

	@Test
	public void startLogsInitToGss() {
		start(true);
		assertTrue(log("GSS").contains("log 10_init"));
	}

	@Test
	public void loginReachesSdkOnlyAfterInit() {
		// Without the permissions the SDK is never initialised, so message 2 must not reach the
		// stub User.login. GSS is still expected to log init, sdk_login and then init again.
		start(false);
		send(2, "");
		assertTrue(log("QuickSDK").isEmpty());
		assertTrue(log("GSS").toString().endsWith("log 10_init, log 50_sdk_login, log 10_init]"));

		// QuickSDK entry 0 is this activity's init, because the first activity logged nothing
		// there. Entry 1 is the stub login line, whose 12-character uid must reach the game
		// unchanged.
		start(true);
		send(2, "");
		String uid = log("QuickSDK").get(1).substring("login guest ".length());
		assertTrue(log("Unity").contains("Platform.onLoginSuccess(" + uid + ")"));
	}

	@Test
	public void logoutAndSwitchAccountTellTheGame() {
		start(true);
		send(3, "");
		assertEquals("[Platform.onLogoutSuccess()]", log("Unity").toString());
		QuickSDK.getInstance().getSwitchAccountNotifier().onSuccess(new UserInfo("u2", "n2", "t2"));
		assertEquals("[Platform.onLogoutSuccess(), Platform.onLogoutSuccess(), Platform.onLoginSuccess(u2)]",
				log("Unity").toString());
	}

	@Test
	public void roleInfoReachesSdkOnCreateLoginAndLevelUp() {
		start(true);
		send(27, bundle("role_name", "阿尔"));
		Bundle role = bundle("server_id", "s1", "server_name", "一区", "userId", "1001",
				"userName", "阿尔", "roleInfo", "{}");
		role.putInt("level", 10);
		send(4, role);
		send(28, bundle("level", "11"));
		String id = "server=s1 一区, role=b8c37e33defde51cf91e1e03e51657da 阿尔, level=";
		List<String> sdk = log("QuickSDK");
		assertEquals("setGameRoleInfo isCreate=true " + id + "10", sdk.get(1));
		assertEquals("setGameRoleInfo isCreate=false " + id + "10", sdk.get(2));
		assertEquals("setGameRoleInfo isCreate=false " + id + "11", sdk.get(3));
	}

	/**
	 * Message 12 makes GssHelper log the order as the third GSS entry, with its id as the second
	 * word. The SDK pay line must carry that id as cpOrderID, price "30" as amount 30.0, and goods
	 * name 月卡 although the bundle says 周卡. The stub then answers unpaid, which the game sees as
	 * onPaymentFailedNoDefMessage.
	 */
	@Test
	public void buyPaysTheGssOrderThroughSdk() {
		start(true);
		send(12, bundle("productId", "com.cos.week", "price", "30", "productName", "周卡", "secreteData", "x"));
		String orderId = log("GSS").get(2).split(" ")[1];
		assertTrue(log("QuickSDK").get(1).startsWith(
				"pay cpOrderID=" + orderId + ", goods=com.cos.week 月卡 x1, amount=30.0"));
		assertEquals("[Platform.onPaymentFailedNoDefMessage(com.cos.week)]", log("Unity").toString());
	}

	/**
	 * With answerPaid true the stub reports success for com.cos.d6. An empty price is expected to
	 * skip payment: QuickSDK keeps two entries, init and one pay, and the game gets
	 * onPaymentFailed.
	 */
	@Test
	public void paidDiamondsAndEmptyPrice() {
		start(true);
		Payment.getInstance().setAnswerPaid(true);
		send(12, bundle("productId", "com.cos.d6", "price", "6"));
		assertTrue(log("QuickSDK").get(1).contains("goods=com.cos.d6 6元钻石包"));
		send(12, bundle("productId", "com.cos.d0", "price", ""));
		assertEquals(2, log("QuickSDK").size());
		assertEquals("[Platform.onPaymentSuccess(com.cos.d6), Platform.onPaymentFailed(com.cos.d0)]",
				log("Unity").toString());
	}

	@Test
	public void messages8And9ToggleSdkToolbar() {
		start(true);
		send(8, "");
		send(9, "");
		assertEquals("[init PRODUCT_CODE_PLACEHOLDER, toolbar shown, toolbar hidden]", log("QuickSDK").toString());
	}

	@Test
	public void message5SendsBulletinsToGame() {
		start(true);
		send(5, "");
		assertEquals("[Platform.onBulletinList([])]", log("Unity").toString());
	}
}
