/*
 * Entry screen for screen mirroring: one button opens the system's wireless display or cast
 * settings, and the other moves on to DI_S1Screen2 after an interstitial. onCreate sets up a
 * fullscreen window and the banner, then binds both buttons. The mirror handler tries three ways
 * to reach mirroring settings in turn and shows a toast when none of them can be started. Back
 * returns to DI_Screen1 and finishes this screen, with an interstitial first when backAdStatus
 * equals "yes".
 */
package com.melralin.prolevelh.hdvideoprojector.ScreenMirroing;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.google.android.material.button.MaterialButton;
import com.melralin.prolevelh.hdvideoprojector.R;

import base.BaseActivity;
import ads.AdConfig;

public class DI_S1Screen1 extends BaseActivity {

    public MaterialButton mirrorButton, nextButton;

    @Override
    public void onBackPressed() {
        // Both branches start DI_Screen1 and then finish. With the ad shown, that happens only
        // once onAdDismissed runs.
        if (AdConfig.backAdStatus.equals("yes")) {
            AdConfig.getInstance(DI_S1Screen1.this).showInterstitial(DI_S1Screen1.this, new AdConfig.AdCallback() {
                @Override
                public void onAdDismissed() {
                    Intent intent = new Intent(DI_S1Screen1.this, DI_Screen1.class);
                    startActivity(intent);
                    finish();

                }
            },"", AdConfig.interstitialMode);
        } else {
            startActivity(new Intent(DI_S1Screen1.this, DI_Screen1.class));
            finish();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The layout is set only after the window flags, so the title feature request is accepted.
        setContentView(R.layout.pro_s1scrren1);
        AdConfig.getInstance(DI_S1Screen1.this).loadBannerAds
                (findViewById(R.id.MainContainer), AdConfig.bannerIds[0], AdConfig.nativeIds[0]);
        mirrorButton = findViewById(R.id.btn1);
        nextButton = findViewById(R.id.btn2);

        mirrorButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // First attempt: the wireless display settings action, given as a raw action
                    // string. If no activity handles it, startActivity throws
                    // ActivityNotFoundException and the fallback chain runs.
                    Intent myIntent = new Intent("android.settings.WIFI_DISPLAY_SETTINGS");
                    startActivity(myIntent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                    // Exceptions thrown inside this catch block are not handled by the sibling
                    // catch below, so each fallback carries its own try.
                    try {
                        // getLaunchIntentForPackage returns null when no package of that name is
                        // installed. Starting that null intent then fails, which leads to the cast
                        // settings attempt.
                        Intent intent = getPackageManager().getLaunchIntentForPackage("com.samsung.wfd.LAUNCH_WFD_PICKER_DLG");
                        startActivity(intent);
                    } catch (Exception ee) {
                        ee.printStackTrace();

                        try {
                            // Last attempt is the platform cast settings screen. If this also
                            // fails, the user only sees a toast.
                            Intent intent = new Intent(Settings.ACTION_CAST_SETTINGS);
                            startActivity(intent);
                        } catch (Exception eee) {

                            Toast.makeText(getApplicationContext(), "Device not supported Screen Mirroring", Toast.LENGTH_LONG).show();

                        }
                    }

                } catch (Exception e) {
                    // Any failure of the first attempt other than ActivityNotFoundException skips
                    // both fallbacks and goes straight to the toast.
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), "Device not supported Screen Mirroring", Toast.LENGTH_LONG).show();
                }
            }
        });

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike back, this path does not check backAdStatus. DI_S1Screen2 opens only from
                // onAdDismissed.
                AdConfig.getInstance(DI_S1Screen1.this).showInterstitial(DI_S1Screen1.this, new AdConfig.AdCallback() {
                    @Override
                    public void onAdDismissed() {
                        Intent intent = new Intent(DI_S1Screen1.this, DI_S1Screen2.class);
                        // This screen is not finished here, so it stays open beneath DI_S1Screen2.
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
