// 替身：Unity引擎不在此重建，这里只是让壳的代码能运行的简单视图；发给游戏的消息写入Android日志。
package com.unity3d.player;

import android.app.Activity;
import android.util.Log;
import android.widget.FrameLayout;

public class UnityPlayer extends FrameLayout {

	public static Activity currentActivity;

	public UnityPlayer(Activity activity) {
		super(activity);
		currentActivity = activity;
		setFocusable(true);
	}

	/**
	 * 向游戏对象发送消息
	 */
	public static void UnitySendMessage(String gameObject, String methodName, String message) {
		// Only logged as Object.method(message); Unity delivers it in-engine.
		Log.i("Unity", gameObject + "." + methodName + "(" + message + ")");
	}
}
