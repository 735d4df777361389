/*
 * Hub for the three guide topics. Each button stores its topic number in
 * PlaybackSettings.guideType, then shows an interstitial and starts DI_Guide once it is dismissed;
 * DI_Guide reads that number to choose its text. This screen stays open under the guide, and its
 * back action starts a fresh DI_ProjectorHome and finishes itself.
 */
package com.melralin.prolevelh.hdvideoprojector.VideoProjector.Actvity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.melralin.prolevelh.hdvideoprojector.R;

import ads.AdConfig;
import ads.AdConfig.AdCallback;
import base.BaseActivity;
import util.PlaybackSettings;

public class DI_GuideHome extends BaseActivity {

    public Button guideButton1,guideButton2,guideButton3;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.pro_guidehome);

        // Same banner slot as the other screens: the first banner id and size go into
        // MainContainer.
        AdConfig.getInstance(this).showBanner((ViewGroup) findViewById(R.id.MainContainer),AdConfig.bannerIds[0],AdConfig.bannerSizes[0]);


        // btn1, btn2 and btn3 map to guideType 1, 2 and 3, which DI_Guide shows as the LCD, DLP
        // and difference texts.
        guideButton1=findViewById(R.id.btn1);
        guideButton2=findViewById(R.id.btn2);
        guideButton3=findViewById(R.id.btn3);

        guideButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // guideType must be set before the interstitial, since DI_Guide reads it when
                // started from onAdDismissed.
                PlaybackSettings.guideType=1;

                // Forward navigation goes through the interstitial without checking backAdStatus, unlike
                // onBackPressed. DI_Guide opens only from onAdDismissed.
                AdConfig.getInstance(DI_GuideHome.this).showInterstitial(DI_GuideHome.this, new AdCallback() {
                    @Override
                    public void onAdDismissed() {
                        Intent intent = new Intent(DI_GuideHome.this, DI_Guide.class);
                        // There is no finish here, so back from DI_Guide returns to this hub.
                        startActivity(intent);
                    }
                },"",AdConfig.interstitialMode);

            }
        });

        guideButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same flow as the first button with guideType 2, the DLP text.
                PlaybackSettings.guideType=2;

                AdConfig.getInstance(DI_GuideHome.this).showInterstitial(DI_GuideHome.this, new AdCallback() {
                    @Override
                    public void onAdDismissed() {
                        Intent intent = new Intent(DI_GuideHome.this, DI_Guide.class);
                        startActivity(intent);
                    }
                },"",AdConfig.interstitialMode);

            }
        });

        guideButton3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same flow with guideType 3, the difference text.
                PlaybackSettings.guideType=3;

                AdConfig.getInstance(DI_GuideHome.this).showInterstitial(DI_GuideHome.this, new AdCallback() {
                    @Override
                    public void onAdDismissed() {
                        Intent intent = new Intent(DI_GuideHome.this, DI_Guide.class);
                        startActivity(intent);
                    }
                },"",AdConfig.interstitialMode);


            }
        });

    }

    @Override
    public void onResume() {
        // Resume only defers to the base class; nothing needs refreshing on return from DI_Guide,
        // since the buttons hold no state.
        super.onResume();
    }

    @Override
    public void onBackPressed() {

        // Back starts a new DI_ProjectorHome, not a return to an earlier one. With backAdStatus "yes" it
        // waits for the interstitial to close.
        if(AdConfig.backAdStatus.equals("yes"))
        {

            AdConfig.getInstance(this).showInterstitial(this, new AdCallback() {
                @Override
                public void onAdDismissed() {
                    Intent intent = new Intent(DI_GuideHome.this, DI_ProjectorHome.class);
                    startActivity(intent);
                    // Finishing after the start keeps this hub from staying under the new home
                    // screen on the stack.
                    finish();
                }
            },"",AdConfig.interstitialMode);

        }
        else{

            // Without the ad, the same start-then-finish happens at once.
            Intent intent = new Intent(DI_GuideHome.this, DI_ProjectorHome.class);
            startActivity(intent);
            finish();
        }

    }
}
