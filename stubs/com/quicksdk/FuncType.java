// 替身：QuickSDK渠道SDK扩展功能的编号。
package com.quicksdk;

public class FuncType {
	public static final int SHOW_TOOLBAR = 1;
	public static final int HIDE_TOOLBAR = 2;
}
