/*
 * Shows a second full-screen menu built from layout pro_scrren2, with a native ad and two buttons.
 * The buttons lead to the same targets as DI_Screen1: DI_S1Screen1 and DI_S2Screen1, each reached
 * only after an interstitial is dismissed. Back returns to DI_ScreenHome, with an ad first only
 * when AdConfig.backAdStatus equals "yes", and then finishes. All ad settings come from static
 * AdConfig fields set elsewhere.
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

public class DI_Screen2 extends BaseActivity {

    /**
     * Bound to R.id.btn1; leads to DI_S1Screen1.
     */
    public MaterialButton screen1Button;
    /**
     * Bound to R.id.btn2; leads to DI_S2Screen1.
     */
    public MaterialButton screen2Button;

    @Override
    public void onBackPressed() {
        // Back shows an ad only when backAdStatus is exactly "yes". Either way DI_ScreenHome is
        // started and this one finishes, so repeated back presses stack no copies.
        if(AdConfig.backAdStatus.equals("yes")){
            AdConfig.getInstance(DI_Screen2.this).showInterstitial(DI_Screen2.this, new AdConfig.AdCallback(){
                @Override
                public void onAdDismissed() {
                    Intent intent = new Intent(DI_Screen2.this, DI_ScreenHome.class);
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
        // Window features must be requested before the layout is set, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.pro_scrren2);

        // The container lookup needs the layout already inflated. The first native ad id and type
        // are used, the same pair as on the other screens.
        AdConfig.getInstance(DI_Screen2.this).showNativeAd(findViewById(R.id.MainContainer), AdConfig.nativeAdIds[0], AdConfig.nativeAdTypes[0]);
        screen1Button = findViewById(R.id.btn1);
        screen2Button = findViewById(R.id.btn2);

        screen1Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // DI_Screen2 stays on the back stack beneath the new screen because finish is not
                // called.
                AdConfig.getInstance(DI_Screen2.this).showInterstitial(DI_Screen2.this, new AdConfig.AdCallback() {
                    @Override
                    public void onAdDismissed() {
                        // Tạo một Intent để khởi chạy activity tiếp theo
                        Intent intent = new Intent(DI_Screen2.this, DI_S1Screen1.class);
                        startActivity(intent);
                    }
                }, "", AdConfig.interstitialMode);
            }
        });

        screen2Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same pattern as the first button; only the target class differs.
                AdConfig.getInstance(DI_Screen2.this).showInterstitial(DI_Screen2.this, new AdConfig.AdCallback() {
                    @Override
                    public void onAdDismissed() {
                        // Tạo một Intent để khởi chạy activity tiếp theo
                        Intent intent = new Intent(DI_Screen2.this, DI_S2Screen1.class);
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
