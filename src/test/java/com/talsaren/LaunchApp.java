/*
 * Runs the app in landscape under Robolectric with native graphics, as a test method that asserts
 * nothing. It starts the splash, advances the clock so the splash hands off to MainActivity, and
 * grants both permissions through result code 1. It then draws the window into a PNG, and
 * ShadowLog.stream prints every log call to stdout.
 */
package com.talsaren;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.talsaren.activity.MainActivity;
import com.talsaren.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * 启动示例（不是测试）：闪屏、主界面、授权，打印日志并把屏幕存为 target/screen.png
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "land")
public class LaunchApp {

	@Test
	public void launch() throws Exception {
		ShadowLog.stream = System.out;
		SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		// Builds MainActivity from the exact intent the splash fired, so it gets whatever extras
		// the splash put there.
		MainActivity main = Robolectric.buildActivity(MainActivity.class,
				shadowOf(splash).getNextStartedActivity()).setup().get();
		String[] permissions = { Manifest.permission.READ_PHONE_STATE,
				Manifest.permission.WRITE_EXTERNAL_STORAGE };
		shadowOf(main.getApplication()).grantPermissions(permissions);
		main.onRequestPermissionsResult(1, permissions, new int[] {
				PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED });
		shadowOf(Looper.getMainLooper()).idle();

		View screen = main.getWindow().getDecorView();
		// Needs a laid-out decor view, because createBitmap throws IllegalArgumentException for a
		// zero width or height.
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		// The path is relative to the working directory, and a missing target folder makes this
		// throw FileNotFoundException.
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("screen: target/screen.png " + screen.getWidth() + "x" + screen.getHeight());
	}
}
