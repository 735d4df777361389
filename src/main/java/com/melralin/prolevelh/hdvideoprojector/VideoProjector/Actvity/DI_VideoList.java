/*
 * Lists the device's videos in a two-column grid. onCreate queries the MediaStore video table
 * once, builds a VideoItem per row with its file path and file name, and hands the list to
 * VideoAdapter. If no row comes back, it only shows a toast and sets no adapter. DI_Theme opens
 * this screen when the category is 1, and back starts DI_Theme again.
 */
package com.melralin.prolevelh.hdvideoprojector.VideoProjector.Actvity;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Rect;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DefaultItemAnimator;

import com.melralin.prolevelh.hdvideoprojector.R;

import adapter.VideoAdapter;
import ads.AdConfig;
import ads.AdConfig.AdCallback;
import base.BaseActivity;
import models.VideoItem;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class DI_VideoList extends BaseActivity {

    public List<VideoItem> videos;

    public RecyclerView videoList;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.pro_videolist);

        AdConfig.getInstance(this).showBanner((ViewGroup) findViewById(R.id.MainContainer),AdConfig.bannerIds[0],AdConfig.bannerSizes[0]);


        videoList = findViewById(R.id.recyclerView);
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(this, 2);
        videoList.setLayoutManager(layoutManager);
        int spanCount = 2;
        // 1dp in pixels, rounded; at density 3.0 that is 3px, which VideoGridSpacing splits as
        // left 3 and right 1 for column 0, and left 2 and right 3 for column 1.
        int spacing =Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics()));
        boolean includeEdge = true;
        // spacing between the grid items
        videoList.addItemDecoration(new VideoGridSpacing(spanCount, spacing, includeEdge));

        videoList.setItemAnimator(new DefaultItemAnimator());

        videos=new ArrayList<>();
        videos.clear();
        // Rows come back newest first by the date-taken column; the query has no selection, so it
        // returns every video the resolver exposes.
        final String orderBy = MediaStore.Images.Media.DATE_TAKEN + " DESC";
        Cursor cursor = getApplicationContext().getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, new String[] {
                MediaStore.Video.Media.DATA,
                "bucket_display_name",
                MediaStore.Video.Media._ID,
                MediaStore.Video.Media.DATA, MediaStore.Video.Media.DURATION }, null, null, orderBy);
        // moveToNext starts before the first row and returns false past the last, so an empty
        // cursor skips the loop and leaves the list empty.
        while (cursor.moveToNext()) {

            // Column indexes are looked up by name, and getColumnIndexOrThrow throws if the column
            // is not in the result.
            int column_index_data = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
            int image_path_col = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
            int duration_col = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION);


            String video_path = cursor.getString(column_index_data);
            VideoItem itemInfo=new VideoItem();
            itemInfo.path=video_path;
            // imagePath is read from the same DATA column as path, so both hold the video's file
            // path.
            itemInfo.imagePath=cursor.getString(image_path_col);

            String durationStr = cursor.getString(duration_col);
            try {
                // A null or non-numeric duration throws here and is caught below; the item is
                // still added, with no duration on it.
                long millSeconds = Integer.parseInt(durationStr);

                long hours = TimeUnit.MILLISECONDS.toHours(millSeconds);
                long minutes = TimeUnit.MILLISECONDS.toMinutes(millSeconds)
                        - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millSeconds));
                long seconds = TimeUnit.MILLISECONDS.toSeconds(millSeconds)
                        - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millSeconds));

                String hms;
                // For example, 3,725,000 ms gives 1 hour, 62 - 60 = 2 minutes and 3725 - 3720 = 5
                // seconds, formatted as 01:02:05; under an hour only mm:ss is used, such as 02:05.
                if (hours >= 1) {
                    hms = String.format("%02d:%02d:%02d", hours, minutes, seconds);
                } else {
                    hms = String.format("%02d:%02d", minutes, seconds);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            // The name is the text after the last slash, so /sdcard/Movies/clip.mp4 gives
            // clip.mp4; a path with no slash is kept whole, since lastIndexOf returns -1 and the
            // substring starts at 0.
            itemInfo.name=video_path.substring(video_path.lastIndexOf("/") + 1);
            videos.add(itemInfo);
        }
        // The cursor is closed after the loop and before the adapter is built, since the list
        // already holds every value it needs.
        cursor.close();

        if(videos.size()!=0)
        {

            VideoAdapter videoAdapter = new VideoAdapter(this,this, videos);
            videoList.setAdapter(videoAdapter);
        }
        else{
            Toast.makeText(this, "No video found!", Toast.LENGTH_SHORT).show();
        }




    }

    @Override
    public void onBackPressed() {

        // Back returns to DI_Theme, through the interstitial when backAdStatus is "yes".
        if(AdConfig.backAdStatus.equals("yes"))
        {

            AdConfig.getInstance(this).showInterstitial(this, new AdCallback() {
                @Override
                public void onAdDismissed() {
                    Intent intent = new Intent(DI_VideoList.this, DI_Theme.class);
                    startActivity(intent);
                    // Finishing after the start drops this list from the stack.
                    finish();
                }
            },"",AdConfig.interstitialMode);

        }
        else{

            Intent intent = new Intent(DI_VideoList.this, DI_Theme.class);
            startActivity(intent);
            finish();
        }

    }

    public class VideoGridSpacing extends RecyclerView.ItemDecoration {
        public int spacing;

        public VideoGridSpacing(int spanCount, int spacing, boolean includeEdge) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                                    RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view); // item position
            int column = position % 2; // item column

            outRect.left = (spacing - column * spacing /2); // spacing - column * ((1f / spanCount) * spacing)
            outRect.right = (column + 1) * spacing /2; // (column + 1) * ((1f / spanCount) * spacing)

            if (position < 2) { // top edge
                outRect.top = spacing;
            }
            outRect.bottom = spacing; // item bottom
        }
    }

}
