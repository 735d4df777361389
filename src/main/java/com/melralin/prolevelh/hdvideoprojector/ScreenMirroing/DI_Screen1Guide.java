/*
 * Shows a full-screen guide layout with a native ad in MainContainer and no buttons. Back ignores
 * backAdStatus: it always shows an interstitial and closes this screen, returning to whatever
 * activity lies beneath it.
 */
package com.melralin.prolevelh.hdvideoprojector.ScreenMirroing;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.melralin.prolevelh.hdvideoprojector.R;

import base.BaseActivity;
import ads.AdConfig;

public class DI_Screen1Guide extends BaseActivity {
    @Override
    public void onBackPressed() {

        // finish runs only from onAdDismissed, and super.onBackPressed is never called. The screen
        // therefore stays open until AdConfig invokes the callback.
        AdConfig.getInstance(DI_Screen1Guide.this).showInterstitial(DI_Screen1Guide.this, new AdConfig.AdCallback(){
            @Override
            public void onAdDismissed() {
                finish();
            }
        }, "", AdConfig.interstitialMode);
    }
    @SuppressLint("MissingInflatedId")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must precede setContentView, as in the other screens.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.pro_screen1guide);

        AdConfig.getInstance(this).showNativeAd(findViewById(R.id.MainContainer), AdConfig.nativeAdIds[0], AdConfig.nativeAdTypes[0]);

    }
}
