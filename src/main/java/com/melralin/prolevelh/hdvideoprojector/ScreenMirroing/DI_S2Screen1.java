/*
 * Hub screen for the media part: it shows auto-scrolling sliders of the device's videos and
 * images, plus two buttons leading to the full video and image lists. onCreate sets up the window
 * and banner, then runs two MediaStore queries in turn, videos first and images second, each
 * filling its own VideoItem list with path, bucket name and file name. A non-empty list gets its
 * own slider adapter and auto-cycling starts. An empty one only produces a toast, so one slider
 * can run while the other stays empty. Back returns to DI_Screen1 and finishes, behind an
 * interstitial when backAdStatus equals "yes".
 */
package com.melralin.prolevelh.hdvideoprojector.ScreenMirroing;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.google.android.material.button.MaterialButton;
import com.melralin.prolevelh.hdvideoprojector.R;
import com.smarteist.autoimageslider.SliderView;

import base.BaseActivity;
import ads.AdConfig;
import adapters.ImageSliderAdapter;
import adapters.VideoSliderAdapter;
import models.VideoItem;

import java.util.ArrayList;
import java.util.List;

public class DI_S2Screen1 extends BaseActivity {

    public MaterialButton videoListButton, imageListButton;
    /**
     * videoSlider pages through videoList and imageSlider through imageList.
     */
    public SliderView videoSlider, imageSlider;
    /**
     * Both lists are built in onCreate only. onResume does not requery, so media added later
     * appears only when the activity is created again.
     */
    public List<VideoItem> videoList, imageList;

    @Override
    public void onBackPressed() {
        if (AdConfig.backAdStatus.equals("yes")) {
            AdConfig.getInstance(DI_S2Screen1.this).showInterstitial(DI_S2Screen1.this, new AdConfig.AdCallback() {
                @Override
                public void onAdDismissed() {
                    Intent intent = new Intent(DI_S2Screen1.this, DI_Screen1.class);
                    startActivity(intent);
                    finish();

                }
            },"", AdConfig.interstitialMode);
        } else {
            startActivity(new Intent(DI_S2Screen1.this, DI_Screen1.class));
            finish();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.pro_s2screen1);
        AdConfig.getInstance(DI_S2Screen1.this).loadBannerAds
                (findViewById(R.id.MainContainer), AdConfig.bannerIds[0], AdConfig.nativeIds[0]);
        videoListButton = findViewById(R.id.btn1);
        imageListButton = findViewById(R.id.btn2);

        videoSlider = findViewById(R.id.slider1);
        imageSlider = findViewById(R.id.slider2);
        videoList = new ArrayList<>();

        videoList.clear();

        Uri uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;

        String[] projection = {

                MediaStore.Video.Media.DATA,
                MediaStore.Video.Media.BUCKET_DISPLAY_NAME,
                MediaStore.Video.Media._ID,
                MediaStore.Video.Media.DATA,
                MediaStore.Video.Media.DURATION
        };
        // A null selection returns all rows, ordered newest first by DATE_TAKEN.
        Cursor cursor = getApplicationContext().getContentResolver().query(uri, projection, null, null, MediaStore.Video.Media.DATE_TAKEN + " DESC");
        while (cursor.moveToNext()) {
            int dataColumn = cursor.getColumnIndexOrThrow("_data");
            int bucketColumn = cursor.getColumnIndexOrThrow("bucket_display_name");
            // The returned index is not kept. The call only requires a duration column to be
            // present, and throws IllegalArgumentException if it is missing.
            cursor.getColumnIndexOrThrow("duration");

            String fileName = cursor.getString(dataColumn);
            VideoItem videoItem = new VideoItem();
            videoItem.path = fileName;
            videoItem.bucketName = cursor.getString(bucketColumn);

            // The title keeps only what follows the last '/', so "Movies/clip.mp4" becomes
            // "clip.mp4".
            String title = fileName.substring(fileName.lastIndexOf("/") + 1);
            videoItem.title = title;

            videoList.add(videoItem);
        }
        // The video cursor is closed before the image query opens its own, so the two are never
        // open at the same time.
        cursor.close();

        // All slider setup, including auto-cycling every 3 seconds, happens only when at least one
        // video was read.
        if (videoList.size() != 0) {
            VideoSliderAdapter adapter = new VideoSliderAdapter(videoList);

            videoSlider.setAutoCycleDirection(0);
            videoSlider.setSliderAdapter(adapter);
            videoSlider.setScrollTimeInSec(3); //set scroll delay in seconds :
            videoSlider.setAutoCycle(true);
            videoSlider.startAutoCycle();
        } else {
            // Without videos the video slider gets no adapter, but the image query below still
            // runs.
            Toast.makeText(DI_S2Screen1.this, "No video found!", Toast.LENGTH_SHORT).show();
        }


        imageList = new ArrayList<>();

        imageList.clear();

        Uri uri1 = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

        String[] projection1 = {

                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                MediaStore.Images.Media._ID,
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.DURATION
        };
        // Same query shape as for videos, but against the images table and its own projection.
        Cursor cursor1 = getApplicationContext().getContentResolver().query(uri1, projection1, null, null, MediaStore.Images.Media.DATE_TAKEN + " DESC");
        while (cursor1.moveToNext()) {
            int dataColumn = cursor1.getColumnIndexOrThrow("_data");
            int bucketColumn = cursor1.getColumnIndexOrThrow("bucket_display_name");
            cursor1.getColumnIndexOrThrow("duration");

            String fileName = cursor1.getString(dataColumn);
            VideoItem imageItem = new VideoItem();
            imageItem.path = fileName;
            imageItem.bucketName = cursor1.getString(bucketColumn);

            String title = fileName.substring(fileName.lastIndexOf("/") + 1);
            imageItem.title = title;

            imageList.add(imageItem);
        }
        cursor1.close();

        // The image slider is set up the same way and starts cycling independently of the video
        // slider.
        if (imageList.size() != 0) {
            ImageSliderAdapter adapterImage = new ImageSliderAdapter(imageList);

            imageSlider.setAutoCycleDirection(0);
            imageSlider.setSliderAdapter(adapterImage);
            imageSlider.setScrollTimeInSec(3); //set scroll delay in seconds :
            imageSlider.setAutoCycle(true);
            imageSlider.startAutoCycle();
        } else {
            // This is the only feedback for an empty image result. The buttons below are still
            // bound.
            Toast.makeText(DI_S2Screen1.this, "No image found!", Toast.LENGTH_SHORT).show();
        }

        videoListButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Neither list button checks backAdStatus. The list screen opens only from
                // onAdDismissed.
                AdConfig.getInstance(DI_S2Screen1.this).showInterstitial(DI_S2Screen1.this, new AdConfig.AdCallback() {
                    @Override
                    public void onAdDismissed() {
                        Intent intent = new Intent(DI_S2Screen1.this, DI_S2VideoList.class);
                        // This screen is not finished, so it stays open under the list. The list's
                        // back handler starts a fresh DI_S2Screen1 in any case.
                        startActivity(intent);
                    }
                },"", AdConfig.interstitialMode);
            }
        });

        imageListButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdConfig.getInstance(DI_S2Screen1.this).showInterstitial(DI_S2Screen1.this, new AdConfig.AdCallback() {
                    @Override
                    public void onAdDismissed() {
                        Intent intent = new Intent(DI_S2Screen1.this, DI_S2ImageList.class);
                        // Same flow as the video button: the image list opens only after
                        // onAdDismissed.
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
