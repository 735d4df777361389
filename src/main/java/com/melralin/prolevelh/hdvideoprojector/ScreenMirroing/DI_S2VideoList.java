/*
 * Lists the videos returned by a MediaStore query on external storage in a three-column grid,
 * newest first by date taken, under a banner ad. onCreate prepares the window and grid, reads each
 * cursor row into a VideoItem with path, bucket name and file name, and passes the finished list
 * to VideoListAdapter. An empty result leaves the grid without an adapter and shows a toast. Back
 * returns to DI_S2Screen1 and finishes, with an interstitial first when backAdStatus equals "yes".
 */
package com.melralin.prolevelh.hdvideoprojector.ScreenMirroing;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melralin.prolevelh.hdvideoprojector.R;

import base.BaseActivity;
import ads.AdConfig;
import adapters.VideoListAdapter;
import models.VideoItem;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class DI_S2VideoList extends BaseActivity {

    public RecyclerView recyclerView;
    /**
     * Built once in onCreate in the order the cursor returns rows, most recent first.
     */
    public List<VideoItem> videoList;

    @Override
    public void onBackPressed() {
        if (AdConfig.backAdStatus.equals("yes")) {
            AdConfig.getInstance(DI_S2VideoList.this).showInterstitial(DI_S2VideoList.this, new AdConfig.AdCallback() {
                @Override
                public void onAdDismissed() {
                    // The hub screen is started again here, and then finish closes this list.
                    Intent intent = new Intent(DI_S2VideoList.this, DI_S2Screen1.class);
                    startActivity(intent);
                    finish();

                }
            },"", AdConfig.interstitialMode);
        } else {
            startActivity(new Intent(DI_S2VideoList.this, DI_S2Screen1.class));
            finish();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.pro_s2videolist);
        AdConfig.getInstance(DI_S2VideoList.this).loadBannerAds
                (findViewById(R.id.MainContainer), AdConfig.bannerIds[0], AdConfig.nativeIds[0]);
        recyclerView = findViewById(R.id.recyclerView);
        // The three spans here match the % 3 in GridSpacingDecoration. Changing one without the
        // other misaligns the offsets.
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        // The spacing is 1 dp converted and rounded to pixels, for example 2 px at a density of
        // 2.0.
        recyclerView.addItemDecoration(new GridSpacingDecoration(3, Math.round(TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics())), true));

        recyclerView.setItemAnimator(new DefaultItemAnimator());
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
        // No selection means every video row the resolver exposes. DATE_TAKEN DESC sorts the
        // newest first.
        Cursor cursor = getApplicationContext().getContentResolver().query(uri, projection, null, null, MediaStore.Video.Media.DATE_TAKEN + " DESC");
        // The loop advances from before the first row and stops when moveToNext returns false, so
        // an empty cursor adds nothing.
        while (cursor.moveToNext()) {
            int dataColumn = cursor.getColumnIndexOrThrow("_data");
            int bucketColumn = cursor.getColumnIndexOrThrow("bucket_display_name");
            // Each getColumnIndexOrThrow call throws IllegalArgumentException if its column is
            // absent from the cursor.
            int durationColumn = cursor.getColumnIndexOrThrow("duration");

            String fileName = cursor.getString(dataColumn);
            VideoItem videoItem = new VideoItem();
            videoItem.path = fileName;
            videoItem.bucketName = cursor.getString(bucketColumn);

            String durationOfVideo = cursor.getString(durationColumn);

            try {
                // Durations are read as strings. A null or unparsable value makes parseInt throw,
                // which is caught and printed, and the video is still listed.
                long dur = Integer.parseInt(durationOfVideo);
                long hours = TimeUnit.MILLISECONDS.toHours(dur);
                // Whole hours are removed from the minute count, and whole minutes from the second
                // count. For 125,000 ms: 0 hours, 2 minutes, 125 - 120 = 5 seconds.
                long minutes = TimeUnit.MILLISECONDS.toMinutes(dur) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(dur));
                long seconds = TimeUnit.MILLISECONDS.toSeconds(dur) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(dur));

                // Under an hour the two-field form is used, so 125,000 ms gives "02:05". 3,600,000
                // ms reaches the hour form and gives "01:00:00".
                if (hours >= 1) {
                    String time = String.format("%02d:%02d:%02d", hours, minutes, seconds);
                } else {
                    String time = String.format("%02d:%02d", minutes, seconds);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


            // lastIndexOf returns -1 when the path has no '/', and adding 1 keeps the full string
            // as the title.
            String title = fileName.substring(fileName.lastIndexOf("/") + 1);
            videoItem.title = title;

            videoList.add(videoItem);
        }
        // The cursor is released after all rows are copied.
        cursor.close();

        // VideoListAdapter is created only for a non-empty list.
        if (videoList.size() != 0) {
            VideoListAdapter adapter = new VideoListAdapter(DI_S2VideoList.this, DI_S2VideoList.this, videoList);
            recyclerView.setAdapter(adapter);
        } else {
            Toast.makeText(DI_S2VideoList.this, "No video found!", Toast.LENGTH_SHORT).show();
        }

    }

    // Spacing around the cells of a three-column grid
    public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
        public int spacing;

        public GridSpacingDecoration(int spanCount, int spacing, boolean addEdgeSpacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            // Position modulo 3 gives the column. Positions 0, 3, 6 fall in column 0 and positions
            // 2, 5, 8 in column 2.
            int column = (position) % 3;

            // With spacing 3, columns 0, 1 and 2 get left/right offsets of 3/1, 2/2 and 1/3, so
            // inner gaps sum to 3 px, matching the outer edges.
            outRect.left = spacing - column * spacing / 3;
            outRect.right = (column + 1) * spacing / 3;

            // Only the first three positions get top spacing. Every cell gets bottom spacing, so
            // vertical gaps equal one spacing.
            if (position < 3) {
                outRect.top = spacing;
            }
            outRect.bottom = spacing;
        }

    }
}
