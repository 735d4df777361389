/*
 * Second mirroring screen, with two buttons that both open DI_Screen1Guide after an interstitial,
 * above a banner ad. onCreate builds the fullscreen window, loads the banner and binds the two
 * buttons to identical handlers. Back returns to DI_S1Screen1 and finishes this screen, showing an
 * interstitial first only when backAdStatus equals "yes".
 */
package com.melralin.prolevelh.hdvideoprojector.ScreenMirroing;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.google.android.material.button.MaterialButton;
import com.melralin.prolevelh.hdvideoprojector.R;

import base.BaseActivity;
import ads.AdConfig;

public class DI_S1Screen2 extends BaseActivity {

    public MaterialButton guideButton, altGuideButton;

    @Override
    public void onBackPressed() {
        if (AdConfig.backAdStatus.equals("yes")) {
            AdConfig.getInstance(DI_S1Screen2.this).showInterstitial(DI_S1Screen2.this, new AdConfig.AdCallback() {
                @Override
                public void onAdDismissed() {
                    // A new DI_S1Screen1 is started explicitly, and then finish closes this
                    // screen.
                    Intent intent = new Intent(DI_S1Screen2.this, DI_S1Screen1.class);
                    startActivity(intent);
                    finish();

                }
            },"", AdConfig.interstitialMode);
        } else {
            startActivity(new Intent(DI_S1Screen2.this, DI_S1Screen1.class));
            finish();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // As on the other screens, this has to precede setContentView, or the feature request
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.pro_s1scrren2);
        // Index 0 of bannerIds and nativeIds is the same pair of slots every screen in this
        // package passes.
        AdConfig.getInstance(DI_S1Screen2.this).loadBannerAds
                (findViewById(R.id.MainContainer), AdConfig.bannerIds[0], AdConfig.nativeIds[0]);

        guideButton = findViewById(R.id.btn1);
        altGuideButton = findViewById(R.id.btn2);

        guideButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The guide opens only inside onAdDismissed. If the callback never fires, the user
                // stays on this screen.
                AdConfig.getInstance(DI_S1Screen2.this).showInterstitial(DI_S1Screen2.this, new AdConfig.AdCallback() {
                    @Override
                    public void onAdDismissed() {
                        Intent intent = new Intent(DI_S1Screen2.this, DI_Screen1Guide.class);
                        // This screen is not finished, so it remains open under the guide.
                        startActivity(intent);

                    }
                },"", AdConfig.interstitialMode);
            }
        });
        altGuideButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same destination as the first button, and it also skips the backAdStatus check.
                AdConfig.getInstance(DI_S1Screen2.this).showInterstitial(DI_S1Screen2.this, new AdConfig.AdCallback() {
                    @Override
                    public void onAdDismissed() {
                        Intent intent = new Intent(DI_S1Screen2.this, DI_Screen1Guide.class);
                        // This callback is the same as the first button's, so changing the guide
                        // target means editing both.
                        startActivity(intent);

                    }
                },"", AdConfig.interstitialMode);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
