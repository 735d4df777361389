/*
 * Shows a two-column grid of eight theme thumbnails and routes each tap according to
 * PlaybackSettings.selectedCategory, which DI_ProjectorHome sets. Every tap stores its position in
 * clickedPosition. Category 1 then opens DI_VideoList; category 2 also stores the position in
 * selectedTheme for DI_ApplyTheme's preview; any other category opens nothing. Both routes wait
 * for an interstitial to be dismissed and leave this grid open below. ThemeGridSpacing pads each
 * cell so the two columns get even gutters.
 */
package com.melralin.prolevelh.hdvideoprojector.VideoProjector.Actvity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DefaultItemAnimator;

import com.melralin.prolevelh.hdvideoprojector.R;

import adapter.ThemeAdapter;
import ads.AdConfig;
import ads.AdConfig.AdCallback;
import base.BaseActivity;
import listeners.ItemClickHelper;
import util.PlaybackSettings;

import java.util.ArrayList;
import java.util.List;

public class DI_Theme extends BaseActivity {

    public RecyclerView themeList;
    public ThemeAdapter themeAdapter;
    public List<Integer> themeImages;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.pro_theme);

        AdConfig.getInstance(this).showBanner((ViewGroup) findViewById(R.id.MainContainer),AdConfig.bannerIds[0],AdConfig.bannerSizes[0]);




        themeList = findViewById(R.id.recyclerView);

        // The two columns here must match the hard-coded 2 in ThemeGridSpacing.getItemOffsets. The
        // spanCount passed to it is not used.
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(this, 2);
        themeList.setLayoutManager(layoutManager);
        int spanCount = 2;
        // 5dp is converted to pixels for the current screen density and rounded; at density 3.0
        // that gives 15px.
        int spacing =Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics()));
        boolean includeEdge = true;
        // spacing between the grid items
        themeList.addItemDecoration(new ThemeGridSpacing(spanCount, spacing, includeEdge));
        themeList.setItemAnimator(new DefaultItemAnimator());

        // Grid positions index this list in insertion order, so position 6 is img_thumb9 and
        // position 7 is img_thumb10.
        themeImages =new ArrayList<>();
        themeImages.clear();

        themeImages.add(R.drawable.img_thumb1);
        themeImages.add(R.drawable.img_thumb2);
        themeImages.add(R.drawable.img_thumb3);
        themeImages.add(R.drawable.img_thumb4);
        themeImages.add(R.drawable.img_thumb5);
        themeImages.add(R.drawable.img_thumb6);

        themeImages.add(R.drawable.img_thumb9);
        themeImages.add(R.drawable.img_thumb10);

        themeAdapter=new ThemeAdapter(this,themeImages);
        themeList.setAdapter(themeAdapter);

        // register the item click listener on the list
        themeList.addOnItemTouchListener(new ItemClickHelper(getApplicationContext(), new ItemClickHelper.ItemClickCallback() {
            @Override
            public void onItemClick(View view, int position) {
                // This is written before the category check, so it is updated even when neither
                // route matches.
                PlaybackSettings.clickedPosition=position;

                if(PlaybackSettings.selectedCategory==1)
                {

                    AdConfig.getInstance(DI_Theme.this).showInterstitial(DI_Theme.this, new AdCallback() {
                        @Override
                        public void onAdDismissed() {
                            Intent intent = new Intent(DI_Theme.this, DI_VideoList.class);
                            startActivity(intent);
                        }
                    },"",AdConfig.interstitialMode);

                }
                else if(PlaybackSettings.selectedCategory==2)
                {
                    // Only this route updates selectedTheme, which DI_ApplyTheme uses as an index
                    // into the theme_images array.
                    PlaybackSettings.selectedTheme=position;

                    AdConfig.getInstance(DI_Theme.this).showInterstitial(DI_Theme.this, new AdCallback() {
                        @Override
                        public void onAdDismissed() {
                            Intent intent = new Intent(DI_Theme.this, DI_ApplyTheme.class);
                            startActivity(intent);
                        }
                    },"",AdConfig.interstitialMode);



                }

            }

        }));

    }

    /**
     * Back returns to DI_ProjectorHome, through the interstitial when backAdStatus is "yes".
     */
    @Override
    public void onBackPressed() {

        if(AdConfig.backAdStatus.equals("yes"))
        {

            AdConfig.getInstance(this).showInterstitial(this, new AdCallback() {
                @Override
                public void onAdDismissed() {
                    Intent intent = new Intent(DI_Theme.this, DI_ProjectorHome.class);
                    startActivity(intent);
                    finish();
                }
            },"",AdConfig.interstitialMode);

        }
        else{

            Intent intent = new Intent(DI_Theme.this, DI_ProjectorHome.class);
            startActivity(intent);
            finish();
        }


    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onResume() {
        super.onResume();
        // refresh the whole theme list
        themeAdapter.notifyDataSetChanged();
    }

    /**
     * Sets per-cell gaps for a two-column grid: the left column gets the full spacing on its outer
     * left edge and about half on its inner side, the right column the reverse, and only the first
     * row gets a top gap.
     */
    public class ThemeGridSpacing extends RecyclerView.ItemDecoration {
        public int spacing;

        public ThemeGridSpacing(int spanCount, int spacing, boolean includeEdge) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view); // item position
            int column = position % 2; // item column

            // With spacing 15 and integer division, column 0 gets left 15 and right 7, and column
            // 1 gets left 15 - 7 = 8 and right 15, so the two inner sides add up to 15px.
            outRect.left = (spacing - column * spacing /2); // spacing - column * ((1f / spanCount) * spacing)
            outRect.right = (column + 1) * spacing /2; // (column + 1) * ((1f / spanCount) * spacing)

            // Positions 0 and 1 form the first row, so only they get a top gap; every cell gets a
            // bottom gap, which gives equal spacing between rows.
            if (position < 2) { // top edge
                outRect.top = spacing;
            }
            outRect.bottom = spacing; // item bottom
        }
    }
}
