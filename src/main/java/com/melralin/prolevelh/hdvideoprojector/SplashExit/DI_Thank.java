/*
 * Exit confirmation screen with a native ad. Yes calls finishAffinity, which closes this activity
 * and those below it in the task that share its affinity. No finishes only this screen, returning
 * to the one that opened it.
 */
package com.melralin.prolevelh.hdvideoprojector.SplashExit;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatImageView;

import com.melralin.prolevelh.hdvideoprojector.R;

import base.BaseActivity;

import ads.AdConfig;

public class DI_Thank extends BaseActivity {
    public AppCompatImageView yesImage, noImage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.pro_thank);
        AdConfig.getInstance(this).showNativeAd((ViewGroup)findViewById(R.id.MainContainer) , AdConfig.nativeAdIds[0], AdConfig.nativeAdTypes[0]);

        yesImage = findViewById(R.id.ivYes);
        noImage = findViewById(R.id.ivNo);

        yesImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Not finished screens such as DI_Start and DI_Start1 sit below this one, so
                // finishAffinity is what closes them too.
                finishAffinity();
            }
        });
        noImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The screen that opened this one is still on the back stack, so finishing returns
                // the user there.
                finish();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
