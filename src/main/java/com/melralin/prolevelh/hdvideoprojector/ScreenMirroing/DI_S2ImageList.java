/*
 * Lists the images returned by a MediaStore query on external storage in a three-column grid,
 * newest first by date taken, under a banner ad. onCreate sets up the window and the grid, runs
 * one query, turns each row into a VideoItem holding the file path, bucket name and file name, and
 * hands the list to ImageListAdapter. When the query yields no rows, the grid gets no adapter and
 * a toast appears instead. Back returns to DI_S2Screen1 and finishes, after an interstitial when
 * backAdStatus equals "yes".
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
import adapters.ImageListAdapter;
import models.VideoItem;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class DI_S2ImageList extends BaseActivity {

    public RecyclerView recyclerView;
    /**
     * Filled once in onCreate in cursor order. The same VideoItem type holds images here.
     */
    public List<VideoItem> imageList;

    @Override
    public void onBackPressed() {
        if (AdConfig.backAdStatus.equals("yes")) {
            AdConfig.getInstance(DI_S2ImageList.this).showInterstitial(DI_S2ImageList.this, new AdConfig.AdCallback() {
                @Override
                public void onAdDismissed() {
                    Intent intent = new Intent(DI_S2ImageList.this, DI_S2Screen1.class);
                    startActivity(intent);
                    finish();

                }
            },"", AdConfig.interstitialMode);
        } else {
            startActivity(new Intent(DI_S2ImageList.this, DI_S2Screen1.class));
            finish();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.pro_s2imagelist);
        AdConfig.getInstance(DI_S2ImageList.this).loadBannerAds
                (findViewById(R.id.MainContainer), AdConfig.bannerIds[0], AdConfig.nativeIds[0]);
        recyclerView = findViewById(R.id.recyclerView);
        // Three spans per row. GridSpacingDecoration computes columns with % 3, so both counts
        // have to change together.
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        // The spacing is 1 dp rounded to pixels, for example 3 px at a density of 3.0.
        recyclerView.addItemDecoration(new GridSpacingDecoration(3, Math.round(TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics())), true));

        recyclerView.setItemAnimator(new DefaultItemAnimator());
        imageList = new ArrayList<>();

        imageList.clear();

        Uri uri1 = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

        String[] projection = {

                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                MediaStore.Images.Media._ID,
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.DURATION
        };
        // The null selection and arguments ask for all rows, and DATE_TAKEN DESC puts the most
        // recent images first.
        Cursor cursor = getApplicationContext().getContentResolver().query(uri1, projection, null, null, MediaStore.Images.Media.DATE_TAKEN + " DESC");
        // The cursor starts before the first row, so moveToNext visits each row once and returns
        // false at the end. An empty result skips the loop entirely.
        while (cursor.moveToNext()) {
            // getColumnIndexOrThrow throws IllegalArgumentException when the named column is not
            // in the cursor.
            int dataColumn = cursor.getColumnIndexOrThrow("_data");
            int bucketColumn = cursor.getColumnIndexOrThrow("bucket_display_name");
            int durationColumn = cursor.getColumnIndexOrThrow("duration");

            String fileName = cursor.getString(dataColumn);
            VideoItem imageItem = new VideoItem();
            imageItem.path = fileName;
            imageItem.bucketName = cursor.getString(bucketColumn);

            String durationOfVideo = cursor.getString(durationColumn);

            try {
                // A null or non-numeric duration makes parseInt throw NumberFormatException. It is
                // caught and printed, and the item is still added below.
                long dur = Integer.parseInt(durationOfVideo);
                long hours = TimeUnit.MILLISECONDS.toHours(dur);
                // Minutes and seconds subtract the whole hours and whole minutes already counted.
                // For 3,725,000 ms: 1 hour, 62 - 60 = 2 minutes, 3725 - 3720 = 5 seconds.
                long minutes = TimeUnit.MILLISECONDS.toMinutes(dur) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(dur));
                long seconds = TimeUnit.MILLISECONDS.toSeconds(dur) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(dur));

                // One hour or more uses three fields, so the example gives "01:02:05". 65,000 ms
                // stays under an hour and gives "01:05".
                if (hours >= 1) {
                    String time = String.format("%02d:%02d:%02d", hours, minutes, seconds);
                } else {
                    String time = String.format("%02d:%02d", minutes, seconds);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


            // The title is the part after the last '/', so "Pictures/a.jpg" gives "a.jpg". With no
            // '/', lastIndexOf returns -1 and the +1 keeps the whole path.
            String title = fileName.substring(fileName.lastIndexOf("/") + 1);
            imageItem.title = title;

            imageList.add(imageItem);
        }
        // The cursor is closed once every row has been copied into imageList.
        cursor.close();

        // An adapter is attached only when at least one row was read.
        if (imageList.size() != 0) {
            ImageListAdapter adapter = new ImageListAdapter(DI_S2ImageList.this, DI_S2ImageList.this, imageList);
            recyclerView.setAdapter(adapter);
        } else {
            Toast.makeText(DI_S2ImageList.this, "No video found!", Toast.LENGTH_SHORT).show();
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
            // Columns cycle 0, 1, 2 across each row. With spacing 3 the left/right offsets are
            // 3/1, 2/2 and 1/3, so edges get 3 px and the two inner gaps add up to 1 + 2 = 3 and 2
            // + 1 = 3.
            int column = (position) % 3;

            outRect.left = spacing - column * spacing / 3;
            // Integer division rounds down, so spacings that are not a multiple of 3 give uneven
            // gaps. With spacing 2 the offsets are 2/0, 2/1 and 1/2.
            outRect.right = (column + 1) * spacing / 3;

            // Positions 0 to 2 form the first row, so only they get top spacing. Bottom spacing on
            // every cell keeps the row gaps single.
            if (position < 3) {
                outRect.top = spacing;
            }
            outRect.bottom = spacing;
        }

    }
}
