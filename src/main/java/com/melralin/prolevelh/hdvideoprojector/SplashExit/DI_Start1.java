/*
 * Second start screen, with the same shape as DI_Start. A native ad fills MainContainer, and the
 * button animation leads to an interstitial whose dismissal opens DI_Start2. Back leads to
 * DI_Thank, with an interstitial first when backAdStatus is "yes".
 */
package com.melralin.prolevelh.hdvideoprojector.SplashExit;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;

import com.melralin.prolevelh.hdvideoprojector.R;

import base.BaseActivity;

import ads.AdConfig;

public class DI_Start1 extends BaseActivity {
    public Button button;
    public Animation clickAnimation;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.pro_start1);
        AdConfig.getInstance(this).showNativeAd((ViewGroup)findViewById(R.id.MainContainer) , AdConfig.nativeAdIds[0], AdConfig.nativeAdTypes[0]);

        clickAnimation = AnimationUtils.loadAnimation(this, R.anim.btnclick);
        button = findViewById(R.id.btn1);
        button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                button.startAnimation(clickAnimation);
                // The single Animation is reused, so setting the listener again on each click
                // replaces the earlier one instead of stacking more navigations.
                clickAnimation.setAnimationListener(new Animation.AnimationListener() {
                    public void onAnimationRepeat(Animation animation) {
                    }

                    public void onAnimationStart(Animation animation) {
                    }

                    public void onAnimationEnd(Animation animation) {
                        // Navigation waits for onAdDismissed; the empty string and
                        // interstitialMode are passed to AdConfig unchanged.
                        AdConfig.getInstance(DI_Start1.this).showInterstitial(DI_Start1.this, new AdConfig.AdCallback() {
                            @Override
                            public void onAdDismissed() {
                                Intent intent = new Intent(DI_Start1.this, DI_Start2.class);
                                // DI_Start1 is left running, so it stays on the back stack beneath
                                // DI_Start2.
                                startActivity(intent);
                            }
                        }, "", AdConfig.interstitialMode);

                    }
                });
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }
    @Override
    public void onBackPressed() {
        // The comparison is exact and case-sensitive; anything but "yes" skips the ad.
        if (AdConfig.backAdStatus.equals("yes")) {

            AdConfig.getInstance(this).showInterstitial(DI_Start1.this, new AdConfig.AdCallback() {
                @Override
                public void onAdDismissed() {
                    Intent intent = new Intent(DI_Start1.this, DI_Thank.class);
                    startActivity(intent);
                }
            }, "", AdConfig.interstitialMode);


        } else {
            startActivity(new Intent(this, DI_Thank.class));
        }
    }
}
