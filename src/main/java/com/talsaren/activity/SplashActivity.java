/*
 * Shows the QuickSDK splash screen on a white background, then starts MainActivity and finishes
 * itself when the splash stops.
 */
package com.talsaren.activity;

import android.content.Intent;
import android.graphics.Color;

import com.quicksdk.QuickSdkSplashActivity;

public class SplashActivity extends QuickSdkSplashActivity {

    @Override
    public void onSplashStop()
    {
        startActivity(new Intent(SplashActivity.this, MainActivity.class));
        finish();
    }


    @Override
    public int getBackgroundColor() {
        return Color.WHITE;
    }
}
