/*
 * Plays one video file in two VideoViews at once over a theme image, with controls for playback
 * and for switching that image. onCreate binds the layout, takes the file path and starting image
 * index from PlaybackSettings, starts both views and wires every listener. The time labels, seek
 * bar and progress updates are all set up from mutedVideo's prepare callback, so mutedVideo's
 * clock drives the UI. Play/pause and looping act on both views, and control hiding runs through
 * one HideControlsTask shared by hideHandler and the layout's click listener.
 */
package com.melralin.prolevelh.hdvideoprojector.VideoProjector.Actvity;

import android.content.Intent;
import android.content.res.TypedArray;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.VideoView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.melralin.prolevelh.hdvideoprojector.R;

import base.BaseActivity;

import java.io.File;

import ads.AdConfig;
import util.PlaybackSettings;
import player.ControlsClickListener;
import player.HideControlsTask;
import player.ProgressUpdater;
import player.SeekListener;

public class DI_VideoProjector extends BaseActivity {
    public VideoView videoView,mutedVideo;
    public AppCompatImageView screenImage,prevButton,nextButton,playPauseButton;
    public AppCompatTextView currentTimeText,totalTimeText;
    public SeekBar seekBar;
    public LinearLayout progressLayout;
    /**
     * hideHandler schedules the delayed HideControlsTask.
     */
    public Handler handler,hideHandler;
    public RelativeLayout mobileLayout;
    public boolean controlsVisible = true;


    /**
     * Both hold milliseconds read from mutedVideo and are cast back to long for the labels and to
     * int for the seek bar.
     */
    public double currentPosition, duration;


    public TypedArray themeImages;
    /**
     * Index into themeImages, moved by the prev and next buttons between 0 and 7.
     */
    public int imageIndex = 0;

    @Override
    public void onBackPressed() {
        // super.onBackPressed() is never called, so leaving always means starting DI_VideoList
        // and finishing the player.
        // With ads on, the list opens only after the ad is dismissed.
        if (AdConfig.backAdStatus.equals("yes")) {
            AdConfig.getInstance(this).showInterstitial(DI_VideoProjector.this, new AdConfig.AdCallback() {
                @Override
                public void onAdDismissed() {
                    Intent i = new Intent(DI_VideoProjector.this, DI_VideoList.class);
                    startActivity(i);
                    finish();
                }
            }, "", AdConfig.interstitialMode);
        } else {
            Intent i = new Intent(DI_VideoProjector.this, DI_VideoList.class);
            startActivity(i);
            finish();

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title feature is requested before setContentView, because window features cannot be
        // requested once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.pro_videoprojector);

        videoView = findViewById(R.id.videoView);
        mutedVideo = findViewById(R.id.videoView1);
        screenImage = findViewById(R.id.ivScreen);
        prevButton = findViewById(R.id.ivPrev);
        nextButton = findViewById(R.id.ivNext);
        playPauseButton = findViewById(R.id.ivPlayPause);
        currentTimeText = findViewById(R.id.tvCurrent);
        totalTimeText = findViewById(R.id.tvTotal);
        seekBar = findViewById(R.id.seekbar);
        progressLayout=findViewById(R.id.lytShowProgress);
        mobileLayout=findViewById(R.id.lytMobile);

        handler = new Handler();
        hideHandler = new Handler();

        themeImages=getResources().obtainTypedArray(R.array.theme_images);
        imageIndex=PlaybackSettings.clickedPosition;
        // getResourceId returns -1 when the index has no resource. The starting index comes from
        // PlaybackSettings.clickedPosition.
        screenImage.setImageResource(themeImages.getResourceId(imageIndex, -1));





        // Both views load the same file, built from the absolute path in
        // PlaybackSettings.videoPath.
        Uri videoUri = Uri.fromFile(new File(PlaybackSettings.videoPath));
        videoView.setVideoURI(videoUri);
        mutedVideo.setVideoURI(videoUri);

        videoView.start();
        mutedVideo.start();

        HideControlsTask hideControlsTask = new HideControlsTask(this);

        // The controls hide 5000 ms (5 s) after launch; the same task instance goes to the
        // layout's click listener below, so both refer to one task.
        hideHandler.postDelayed(hideControlsTask,5000);

        mobileLayout.setOnClickListener(new ControlsClickListener(this,hideControlsTask));

        // Timing is set up once mutedVideo is prepared, and position and duration are read from
        // mutedVideo, both in milliseconds.
        mutedVideo.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {

                currentPosition= mutedVideo.getCurrentPosition();
                duration=mutedVideo.getDuration();

                totalTimeText.setText(formatTime((long) duration));
                currentTimeText.setText(formatTime((long)currentPosition));


                // The seek bar works in milliseconds: a 90,000 ms video gives a max of 90000. The
                // listener is attached only after this max is set.
                seekBar.setMax((int)duration);

                // A new local Handler, not the handler field, is handed to ProgressUpdater, and
                // its first run is one second after preparation.
                Handler handler = new Handler();

                handler.postDelayed(new ProgressUpdater(DI_VideoProjector.this,handler), 1000);


                seekBar.setOnSeekBarChangeListener(new SeekListener(DI_VideoProjector.this));
            }
        });


        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                // Only videoView's player is set to volume 0 here, so sound comes from mutedVideo.
                mediaPlayer.setVolume(0,0);
            }
        });
        mutedVideo.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                // Restarting on completion makes each view loop on its own.
                mediaPlayer.start();
            }
        });
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                mediaPlayer.start();
            }
        });


        playPauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mutedVideo's state decides the toggle for both views, and the icon shows the
                // action the next tap will take.
                if (mutedVideo.isPlaying()) {
                    mutedVideo.pause();
                    videoView.pause();
                    playPauseButton.setImageResource(R.drawable.play);
                } else {
                    mutedVideo.start();
                    videoView.start();
                    playPauseButton.setImageResource(R.drawable.pause);
                }
            }
        });

        prevButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index stops at 0, so a tap on prev at the first image does nothing.
                if (imageIndex!=0) {
                    imageIndex--;
                    screenImage.setImageResource(themeImages.getResourceId(imageIndex, -1));
                }

            }
        });

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index stops at 7, so a tap on next at that image does nothing.
                if (imageIndex != 7) {
                    imageIndex++;
                    screenImage.setImageResource(themeImages.getResourceId(imageIndex, -1));
                }

            }
        });




    }

    /**
     * Splits milliseconds into fields. For example, 3,725,000 ms gives 1 h, 2 min (62 % 60) and 5
     * s (5000 / 1000), so the result is "01:02:05".
     */
    public String formatTime(long millis) {
        // Casting to int wraps values above Integer.MAX_VALUE milliseconds.
        int time = (int) millis;
        int seconds = time % 60000 / 1000;
        int minutes = time / 60000 % 60;
        int hours = time / 3600000;

        // Hours appear only when nonzero, so 65,000 ms gives "01:05".
        if (hours > 0) {
            return String.format("%02d:%02d:%02d", hours, minutes, seconds);
        } else {
            return String.format("%02d:%02d", minutes, seconds);
        }
    }
}
