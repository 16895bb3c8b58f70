// 替换：发行方GSS客户端库的接口，GssHelper经它把结果交给主Activity。
package com.zyougame.c_android;

public interface IZyouSdkBaseMainActivity {
	void sendHandleMessage(int what, Object object);
}
