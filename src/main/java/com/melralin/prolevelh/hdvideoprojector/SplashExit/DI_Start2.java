/*
 * Last start screen. The button leads through an interstitial to DI_Main, and four icons open the
 * store page, the policy page, a share chooser and the store page again. Back returns to DI_Start1
 * and finishes this screen, through an interstitial when backAdStatus is "yes".
 */
package com.melralin.prolevelh.hdvideoprojector.SplashExit;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.melralin.prolevelh.hdvideoprojector.R;

import base.BaseActivity;

import ads.AdConfig;

public class DI_Start2 extends BaseActivity {
    public Button button;
    public ImageView rateImage, policyImage, shareImage, moreImage;
    public Animation clickAnimation;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.pro_start2);
        AdConfig.getInstance(this).showNativeAd((ViewGroup)findViewById(R.id.MainContainer) , AdConfig.nativeAdIds[0], AdConfig.nativeAdTypes[0]);
        clickAnimation = AnimationUtils.loadAnimation(this, R.anim.btnclick);
        button = findViewById(R.id.btn1);
        rateImage = findViewById(R.id.ivRate);
        policyImage = findViewById(R.id.ivPolicy);
        shareImage = findViewById(R.id.ivShare);
        moreImage = findViewById(R.id.ivMore);
        button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                button.startAnimation(clickAnimation);
                // Re-set on each click; the shared Animation keeps only the latest listener, so
                // one animation end gives one interstitial request.
                clickAnimation.setAnimationListener(new Animation.AnimationListener() {
                    public void onAnimationRepeat(Animation animation) {
                    }

                    public void onAnimationStart(Animation animation) {
                    }

                    public void onAnimationEnd(Animation animation) {
                        AdConfig.getInstance(DI_Start2.this).showInterstitial(DI_Start2.this, new AdConfig.AdCallback() {
                            @Override
                            public void onAdDismissed() {
                                // DI_Main opens only from the dismiss callback, and this screen is
                                // not finished.
                                Intent intent = new Intent(DI_Start2.this, DI_Main.class);
                                startActivity(intent);
                            }
                        }, "", AdConfig.interstitialMode);

                    }
                });
            }
        });
        rateImage.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {
                // Points at this app's own store listing, built from the running package name.
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName()));
                // Together these flags start the store page in a new task and clear any task it
                // would join, so it is not stacked on this app's screens.
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                try {
                    startActivity(i);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(DI_Start2.this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                }
            }
        });
        policyImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The privacy page is a separate screen that DI_Web's back press closes.
                Intent intent = new Intent(DI_Start2.this, DI_Web.class);
                startActivity(intent);
            }
        });
        shareImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentShare = new Intent(Intent.ACTION_SEND);
                intentShare.setType("image/*");
                intentShare.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.app_name) + " Download click here https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName());
                Uri uri = null;
                // Every tap writes the launcher icon to the media store as a new image, which is
                // then attached as the stream. When the store refuses it, the text is shared alone.
                String path = null;
                try {
                    // A null title and description are passed; any exception leaves path null, so
                    // the share falls back to text.
                    path = MediaStore.Images.Media.insertImage(getContentResolver(), BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher), null, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (path != null) {
                    uri = Uri.parse(path);
                    intentShare.putExtra(Intent.EXTRA_STREAM, uri);
                } else {
                    intentShare.setType("text/plain");
                }
                // The chooser asks every time instead of reusing a default share target.
                startActivity(Intent.createChooser(intentShare, "Share App"));
            }
        });
        moreImage.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {
                // Same store-listing link and flags as the rate icon, so both icons lead to the
                // same page.
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName()));
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                try {
                    startActivity(i);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(DI_Start2.this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        // Unlike the other screens, back here goes to DI_Start1 and finishes DI_Start2 on both
        // branches, so it is not kept behind.
        if (AdConfig.backAdStatus.equals("yes")) {

            AdConfig.getInstance(this).showInterstitial(DI_Start2.this, new AdConfig.AdCallback() {
                @Override
                public void onAdDismissed() {
                    Intent intent = new Intent(DI_Start2.this, DI_Start1.class);
                    startActivity(intent);
                    finish();
                }
            }, "", AdConfig.interstitialMode);


        } else {
            startActivity(new Intent(this, DI_Start1.class));
            finish();
        }
    }

}
