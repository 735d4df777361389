/*
 * Shows a full-screen menu with a native ad and two buttons. Each button asks the shared AdConfig
 * instance for an interstitial and opens DI_S1Screen1 or DI_S2Screen1 only when the ad callback
 * reports dismissal. Back always ends on DI_ScreenHome and finishes this screen. The behaviour
 * depends on AdConfig static state set elsewhere: backAdStatus, interstitialMode, and the first
 * entries of nativeAdIds and nativeAdTypes.
 */
package com.melralin.prolevelh.hdvideoprojector.ScreenMirroing;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.google.android.material.button.MaterialButton;
import com.melralin.prolevelh.hdvideoprojector.R;

import base.BaseActivity;
import ads.AdConfig;

public class DI_Screen1 extends BaseActivity {

    /**
     * Bound to R.id.btn1 in onCreate; its click opens DI_S1Screen1 after the interstitial.
     */
    public MaterialButton screen1Button;
    /**
     * Bound to R.id.btn2; its click opens DI_S2Screen1 the same way.
     */
    public MaterialButton screen2Button;

    @Override
    public void onBackPressed() {

        // Only the exact lowercase "yes" shows an ad before leaving; any other value opens
        // DI_ScreenHome at once. super is never called; this activity finishes after starting the
        // new one.
        if(AdConfig.backAdStatus.equals("yes")){
            // The next screen starts only inside onAdDismissed, so leaving depends on AdConfig
            // actually calling back.
            AdConfig.getInstance(DI_Screen1.this).showInterstitial(DI_Screen1.this, new AdConfig.AdCallback(){
                @Override
                public void onAdDismissed() {
                    Intent intent = new Intent(DI_Screen1.this, DI_ScreenHome.class);
                    startActivity(intent);
                    finish();
                }
            }, "", AdConfig.interstitialMode);
        }
        else
        {
            // Tạo một Intent để khởi chạy activity tiếp theo
            Intent intent = new Intent(this, DI_ScreenHome.class);

            startActivity(intent);
            finish();

        }
    }

    @SuppressLint("MissingInflatedId")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView, because Android rejects window
        // features once content is set. The fullscreen flag then hides the status bar.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.pro_scrren1);

        // This runs after setContentView so MainContainer can be found. Index 0 is read from both
        // arrays, so each must hold at least one entry.
        AdConfig.getInstance(DI_Screen1.this).showNativeAd(findViewById(R.id.MainContainer), AdConfig.nativeAdIds[0], AdConfig.nativeAdTypes[0]);
        screen1Button = findViewById(R.id.btn1);
        screen2Button = findViewById(R.id.btn2);

        screen1Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This activity is not finished here, so pressing back in DI_S1Screen1 returns to
                // this menu.
                AdConfig.getInstance(DI_Screen1.this).showInterstitial(DI_Screen1.this, new AdConfig.AdCallback() {
                    @Override
                    public void onAdDismissed() {
                        // Tạo một Intent để khởi chạy activity tiếp theo
                        Intent intent = new Intent(DI_Screen1.this, DI_S1Screen1.class);
                        startActivity(intent);
                    }
                }, "", AdConfig.interstitialMode);
            }
        });

        screen2Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdConfig.getInstance(DI_Screen1.this).showInterstitial(DI_Screen1.this, new AdConfig.AdCallback() {
                    @Override
                    public void onAdDismissed() {
                        // Tạo một Intent để khởi chạy activity tiếp theo
                        Intent intent = new Intent(DI_Screen1.this, DI_S2Screen1.class);
                        startActivity(intent);
                    }
                }, "", AdConfig.interstitialMode);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
