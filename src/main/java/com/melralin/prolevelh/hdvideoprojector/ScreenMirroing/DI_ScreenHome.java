/*
 * Serves as the hub of the mirroring section: three buttons open DI_Screen1, DI_Screen2 or
 * DI_Screen3, each only after an interstitial is dismissed. Those screens finish and start a new
 * DI_ScreenHome when backed out of, so this hub is re-created rather than resumed. Back here leads
 * to DI_Main, with an ad first only when AdConfig.backAdStatus equals "yes". A native ad fills
 * MainContainer on every creation.
 */
package com.melralin.prolevelh.hdvideoprojector.ScreenMirroing;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.melralin.prolevelh.hdvideoprojector.R;
import com.melralin.prolevelh.hdvideoprojector.SplashExit.DI_Main;

import base.BaseActivity;
import ads.AdConfig;

public class DI_ScreenHome extends BaseActivity {

    /**
     * Bound to R.id.btn1; leads to DI_Screen1.
     */
    public Button screen1Button;
    /**
     * Bound to R.id.btn2; leads to DI_Screen2.
     */
    public Button screen2Button;
    /**
     * Bound to R.id.btn3; leads to DI_Screen3.
     */
    public Button screen3Button;

    @Override
    public void onBackPressed() {
        // With backAdStatus exactly "yes" an ad precedes DI_Main; otherwise DI_Main opens at once.
        // super is not called; this activity finishes, so it leaves no copy beneath DI_Main.
        if(AdConfig.backAdStatus.equals("yes")){
            AdConfig.getInstance(DI_ScreenHome.this).showInterstitial(DI_ScreenHome.this, new AdConfig.AdCallback(){
                @Override
                public void onAdDismissed() {
                    Intent intent = new Intent(DI_ScreenHome.this, DI_Main.class);
                    startActivity(intent);
                    finish();
                }
            }, "", AdConfig.interstitialMode);
        }
        else
        {
            // Tạo một Intent để khởi chạy activity tiếp theo
            Intent intent = new Intent(this, DI_Main.class);

            startActivity(intent);
            finish();

        }
    }

    @SuppressLint("MissingInflatedId")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features are requested before setContentView, since Android refuses them
        // afterwards.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.pro_screenhome);

        // Placed after setContentView so the container is inflated. Because each back press from a
        // sub-menu creates a fresh hub, this request runs again on every return.
        AdConfig.getInstance(this).showNativeAd(findViewById(R.id.MainContainer), AdConfig.nativeAdIds[0], AdConfig.nativeAdTypes[0]);

        screen1Button = findViewById(R.id.btn1);
        screen2Button = findViewById(R.id.btn2);
        screen3Button = findViewById(R.id.btn3);

        screen1Button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // This hub is not finished, but DI_Screen1 finishes itself on back and starts a
                // new DI_ScreenHome. The result is two hub instances stacked, one on top of the
                // other.
                AdConfig.getInstance(DI_ScreenHome.this).showInterstitial(DI_ScreenHome.this, new AdConfig.AdCallback() {
                    @Override
                    public void onAdDismissed() {
                        // Tạo một Intent để khởi chạy activity tiếp theo
                        Intent intent = new Intent(DI_ScreenHome.this, DI_Screen1.class);
                        startActivity(intent);
                    }
                }, "", AdConfig.interstitialMode);
            }
        });

        screen2Button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Same flow for DI_Screen2; its back handler also starts a new hub.
                AdConfig.getInstance(DI_ScreenHome.this).showInterstitial(DI_ScreenHome.this, new AdConfig.AdCallback() {
                    @Override
                    public void onAdDismissed() {
                        // Tạo một Intent để khởi chạy activity tiếp theo
                        Intent intent = new Intent(DI_ScreenHome.this, DI_Screen2.class);
                        startActivity(intent);
                    }
                }, "", AdConfig.interstitialMode);
            }
        });

        screen3Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same flow for DI_Screen3.
                AdConfig.getInstance(DI_ScreenHome.this).showInterstitial(DI_ScreenHome.this, new AdConfig.AdCallback() {
                    @Override
                    public void onAdDismissed() {
                        // Tạo một Intent để khởi chạy activity tiếp theo
                        Intent intent = new Intent(DI_ScreenHome.this, DI_Screen3.class);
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
