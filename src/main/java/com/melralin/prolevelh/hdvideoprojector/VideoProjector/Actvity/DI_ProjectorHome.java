/*
 * Main menu of the projector section. Two of its controls set PlaybackSettings.selectedCategory
 * before opening DI_Theme. DI_Theme reads that value on each item tap to decide whether the picked
 * entry leads to the video list (1) or to the theme preview (2). The third control opens the guide
 * hub. Every forward move waits for an interstitial to be dismissed and keeps this screen open
 * beneath the next one.
 */
package com.melralin.prolevelh.hdvideoprojector.VideoProjector.Actvity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import com.melralin.prolevelh.hdvideoprojector.R;
import com.melralin.prolevelh.hdvideoprojector.SplashExit.DI_Main;

import ads.AdConfig;
import ads.AdConfig.AdCallback;
import base.BaseActivity;
import util.PlaybackSettings;

public class DI_ProjectorHome extends BaseActivity {

    public ImageView themeImageView,guideImageView;
    public Button themeButton;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.pro_projetorhome);

        AdConfig.getInstance(this).showBanner((ViewGroup) findViewById(R.id.MainContainer),AdConfig.bannerIds[0],AdConfig.bannerSizes[0]);

        // The view ids do not follow the field names: btn1 is the Button for category 1, btn2 an
        // ImageView for category 2, and btn3 the ImageView that opens the guides.
        themeButton=findViewById(R.id.btn1);
        themeImageView=findViewById(R.id.btn2);
        guideImageView=findViewById(R.id.btn3);

        themeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Category 1 makes a tap in DI_Theme store clickedPosition and open DI_VideoList.
                PlaybackSettings.selectedCategory=1;

                AdConfig.getInstance(DI_ProjectorHome.this).showInterstitial(DI_ProjectorHome.this, new AdCallback() {
                    @Override
                    public void onAdDismissed() {
                        Intent intent = new Intent(DI_ProjectorHome.this, DI_Theme.class);
                        startActivity(intent);
                    }
                },"",AdConfig.interstitialMode);


            }
        });

        themeImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Category 2 makes a tap in DI_Theme also store selectedTheme and open
                // DI_ApplyTheme.
                PlaybackSettings.selectedCategory=2;

                AdConfig.getInstance(DI_ProjectorHome.this).showInterstitial(DI_ProjectorHome.this, new AdCallback() {
                    @Override
                    public void onAdDismissed() {
                        Intent intent = new Intent(DI_ProjectorHome.this, DI_Theme.class);
                        startActivity(intent);
                    }
                },"",AdConfig.interstitialMode);

            }
        });

        guideImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No category is set here; selectedCategory keeps whatever value an earlier tap
                // left.
                AdConfig.getInstance(DI_ProjectorHome.this).showInterstitial(DI_ProjectorHome.this, new AdCallback() {
                    @Override
                    public void onAdDismissed() {
                        Intent intent = new Intent(DI_ProjectorHome.this, DI_GuideHome.class);
                        startActivity(intent);
                    }
                },"",AdConfig.interstitialMode);
            }
        });

    }

    @Override
    public void onResume() {
        // Only the base class runs on resume; the menu has no state to refresh.
        super.onResume();
    }

    @Override
    public void onBackPressed() {

        // Back leads to DI_Main, through the interstitial when backAdStatus is "yes".
        if(AdConfig.backAdStatus.equals("yes"))
        {

            AdConfig.getInstance(this).showInterstitial(this, new AdCallback() {
                @Override
                public void onAdDismissed() {
                    Intent intent = new Intent(DI_ProjectorHome.this, DI_Main.class);
                    startActivity(intent);
                    // Finishing after the start removes this menu from the stack once DI_Main is
                    // up.
                    finish();
                }
            },"",AdConfig.interstitialMode);

        }
        else{

            Intent intent = new Intent(DI_ProjectorHome.this, DI_Main.class);
            startActivity(intent);
            finish();
        }

    }
}
