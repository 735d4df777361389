/*
 * Shows a full-screen preview of the theme picked in DI_Theme and lets the user apply it. onCreate
 * reads PlaybackSettings.selectedTheme, which DI_Theme sets before starting this screen, as an
 * index into the theme_images array to choose the preview. The apply button copies that same index
 * into PlaybackSettings.clickedPosition. Back leaves by starting DI_Theme and finishing this
 * activity.
 */
package com.melralin.prolevelh.hdvideoprojector.VideoProjector.Actvity;

import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.material.button.MaterialButton;
import com.melralin.prolevelh.hdvideoprojector.R;

import ads.AdConfig;
import ads.AdConfig.AdCallback;
import base.BaseActivity;
import util.PlaybackSettings;

public class DI_ApplyTheme extends BaseActivity {

    public ImageView previewImage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, or the platform throws, so this
        // call stays ahead of the layout call.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.c_applytheme);

        previewImage = findViewById(R.id.ivImage);
        MaterialButton applyButton = findViewById(R.id.btnApply);
        applyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Apply only writes the shared index and stays on this screen; a later item tap in
                // DI_Theme overwrites clickedPosition again.
                PlaybackSettings.clickedPosition = PlaybackSettings.selectedTheme;
                Toast.makeText(DI_ApplyTheme.this, "Successfully theme apply", Toast.LENGTH_SHORT).show();
            }
        });

        TypedArray typedArrayImage=getResources().obtainTypedArray(R.array.theme_images);
        // Entry selectedTheme of the array gives the preview's drawable id; -1 is what
        // getResourceId returns when that entry holds no resource.
        previewImage.setImageResource(typedArrayImage.getResourceId(PlaybackSettings.selectedTheme, -1));
        // The TypedArray is recycled once its single id has been read, and must not be used after
        // this.
        typedArrayImage.recycle();

    }

    @Override
    public void onBackPressed()
    {
        // With backAdStatus "yes", DI_Theme starts only after the interstitial closes. Otherwise it
        // starts at once.
        if(AdConfig.backAdStatus.equals("yes"))
        {

            AdConfig.getInstance(this).showInterstitial(this, new AdCallback() {
                @Override
                public void onAdDismissed() {
                    Intent intent = new Intent(DI_ApplyTheme.this, DI_Theme.class);
                    startActivity(intent);
                    finish();
                }
            },"",AdConfig.interstitialMode);

        }
        else{

            Intent intent = new Intent(DI_ApplyTheme.this, DI_Theme.class);
            startActivity(intent);
            finish();
        }


    }
}
