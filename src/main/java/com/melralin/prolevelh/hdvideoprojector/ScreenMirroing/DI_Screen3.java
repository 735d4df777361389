/*
 * Shows a full-screen menu with a native ad, a button that opens the system Wi-Fi controls, and a
 * button that opens DI_Languag. Only the language button goes through an interstitial; the Wi-Fi
 * button launches the system screen at once. Back returns to DI_ScreenHome and finishes this
 * screen, with an ad first only when AdConfig.backAdStatus equals "yes".
 */
package com.melralin.prolevelh.hdvideoprojector.ScreenMirroing;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.google.android.material.button.MaterialButton;
import com.melralin.prolevelh.hdvideoprojector.R;

import base.BaseActivity;
import ads.AdConfig;

public class DI_Screen3 extends BaseActivity {

    /**
     * Bound to R.id.btn1; opens Wi-Fi settings without an ad.
     */
    public MaterialButton wifiButton;
    /**
     * Bound to R.id.btn2; opens DI_Languag after an interstitial.
     */
    public MaterialButton languageButton;
    @Override
    public void onBackPressed() {
        // Same back rule as the other menus: only "yes" shows an ad first. This activity
        // finishes, so it does not remain under DI_ScreenHome.
        if(AdConfig.backAdStatus.equals("yes")){
            AdConfig.getInstance(DI_Screen3.this).showInterstitial(DI_Screen3.this, new AdConfig.AdCallback(){
                @Override
                public void onAdDismissed() {
                    Intent intent = new Intent(DI_Screen3.this, DI_ScreenHome.class);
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
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Fullscreen is set before setContentView, together with the no-title feature requested
        // above.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.pro_scrren3);

        // Must follow setContentView so MainContainer exists. It reads index 0 of both AdConfig
        // arrays.
        AdConfig.getInstance(DI_Screen3.this).showNativeAd(findViewById(R.id.MainContainer), AdConfig.nativeAdIds[0], AdConfig.nativeAdTypes[0]);
        wifiButton = findViewById(R.id.btn1);
        languageButton = findViewById(R.id.btn2);

        wifiButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent;
                // On Android 10 (API 29, Q) and later, Settings.Panel.ACTION_WIFI shows the Wi-Fi
                // panel over the app. Older versions open the full Wi-Fi settings screen instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    intent = new Intent(Settings.Panel.ACTION_WIFI);
                } else {
                    intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                }
                startActivity(intent);
            }
        });

        languageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The language screen starts only after the ad is dismissed, and this menu remains
                // beneath it.
                AdConfig.getInstance(DI_Screen3.this).showInterstitial(DI_Screen3.this, new AdConfig.AdCallback() {
                    @Override
                    public void onAdDismissed() {
                        // Tạo một Intent để khởi chạy activity tiếp theo
                        Intent intent = new Intent(DI_Screen3.this, DI_Languag.class);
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
