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
import e.h_2;
import util.PlaybackSettings;

/**
 * Menu of three guide buttons, each storing a guide type from 1 to 3 for DI_Guide to read.
 */
public class DI_GuideHome extends h_2 {

    public Button guideButton1,guideButton2,guideButton3;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.pro_guidehome);

        AdConfig.get(this).showBanner((ViewGroup) findViewById(R.id.MainContainer),AdConfig.bannerIds[0],AdConfig.bannerSizes[0]);


        guideButton1=findViewById(R.id.btn1);
        guideButton2=findViewById(R.id.btn2);
        guideButton3=findViewById(R.id.btn3);

        guideButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // guideType must be set before the interstitial, since DI_Guide reads it when
                // started from onAdClosed.
                PlaybackSettings.guideType=1;

                // Forward navigation goes through the interstitial without checking adFlag, unlike
                // onBackPressed. DI_Guide opens only from onAdClosed.
                AdConfig.get(DI_GuideHome.this).showInterstitial(DI_GuideHome.this, new AdCallback() {
                    @Override
                    public void onAdClosed() {
                        Intent intent = new Intent(DI_GuideHome.this, DI_Guide.class);
                        startActivity(intent);
                    }
                },"",AdConfig.adUnitId);

            }
        });

        guideButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PlaybackSettings.guideType=2;

                AdConfig.get(DI_GuideHome.this).showInterstitial(DI_GuideHome.this, new AdCallback() {
                    @Override
                    public void onAdClosed() {
                        Intent intent = new Intent(DI_GuideHome.this, DI_Guide.class);
                        startActivity(intent);
                    }
                },"",AdConfig.adUnitId);

            }
        });

        guideButton3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PlaybackSettings.guideType=3;

                AdConfig.get(DI_GuideHome.this).showInterstitial(DI_GuideHome.this, new AdCallback() {
                    @Override
                    public void onAdClosed() {
                        Intent intent = new Intent(DI_GuideHome.this, DI_Guide.class);
                        startActivity(intent);
                    }
                },"",AdConfig.adUnitId);


            }
        });

    }

    /**
     * Only defers to the superclass; no state is refreshed on return.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {

        // Back starts a new DI_ProjectorHome, not a return to an earlier one. With adFlag "yes" it
        // waits for the interstitial to close.
        if(AdConfig.adFlag.equals("yes"))
        {

            AdConfig.get(this).showInterstitial(this, new AdCallback() {
                @Override
                public void onAdClosed() {
                    Intent intent = new Intent(DI_GuideHome.this, DI_ProjectorHome.class);
                    startActivity(intent);
                }
            },"",AdConfig.adUnitId);

        }
        else{

            Intent intent = new Intent(DI_GuideHome.this, DI_ProjectorHome.class);
            startActivity(intent);
        }

    }
}
