/*
 * Shows a fixed list of language names in a one-column list under a banner ad, and leaves the
 * screen when a row is tapped or back is pressed. onCreate makes the window fullscreen and
 * title-less, loads the banner into MainContainer with the first banner and native ids, then wires
 * the recycler view with LanguageAdapter, SpacingDecoration and a tap listener. Back goes to
 * DI_Screen3, behind an interstitial when AdConfig.backAdStatus allows it, while a row tap only
 * finishes this activity.
 */
package com.melralin.prolevelh.hdvideoprojector.ScreenMirroing;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melralin.prolevelh.hdvideoprojector.R;

import base.BaseActivity;
import ads.AdConfig;
import adapters.LanguageAdapter;
import listeners.ItemClickHelper;

public class DI_Languag extends BaseActivity {

    public RecyclerView recyclerView;
    /**
     * The 22 names are handed to LanguageAdapter as this array, in this order.
     */
    public String[] languages = {"English", "Croatian", "Czech", "Dutch", "Filipino", "French", "German", "Indonesian", "Italian", "Korean", "Malay", "Polish", "Portuguese", "Russian", "Serbian", "Slovak", "Slovenian", "Spanish", "Swedish","Thai", "Turkish", "Vietnamese"};

    @Override
    public void onBackPressed() {
        // equals() is case-sensitive, so only the exact value "yes" shows the interstitial. Back
        // always starts DI_Screen3 without calling super, and this screen finishes.
        if (AdConfig.backAdStatus.equals("yes")) {
            // DI_Screen3 is started from onAdDismissed, so navigation waits until AdConfig reports
            // the ad closed.
            AdConfig.getInstance(DI_Languag.this).showInterstitial(DI_Languag.this, new AdConfig.AdCallback() {
                @Override
                public void onAdDismissed() {
                    Intent intent = new Intent(DI_Languag.this, DI_Screen3.class);
                    startActivity(intent);
                    finish();

                }
            },"", AdConfig.interstitialMode);
        } else {
            startActivity(new Intent(DI_Languag.this, DI_Screen3.class));
            finish();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, because Android throws if a
        // window feature is requested after content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.pro_language);
        AdConfig.getInstance(DI_Languag.this).loadBannerAds
                (findViewById(R.id.MainContainer), AdConfig.bannerIds[0], AdConfig.nativeIds[0]);
        recyclerView = findViewById(R.id.recyclerView);
        // A span count of 1 turns the grid into a plain vertical list.
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);
        recyclerView.setLayoutManager(gridLayoutManager);
        // The spacing is 1 dp rounded to whole pixels. At a density of 2.0 that gives
        // Math.round(2.0) = 2 px.
        recyclerView.addItemDecoration(new SpacingDecoration(1, Math.round(TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics())), true));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        LanguageAdapter adapter = new LanguageAdapter(DI_Languag.this, languages);
        recyclerView.setAdapter(adapter);
        // The click helper is registered as the recycler view's touch listener
        recyclerView.addOnItemTouchListener(new ItemClickHelper(getApplicationContext(),new ItemClickHelper.ItemClickCallback() {
            @Override
            public void onItemClick(View view, int position) {


                // Any row tap finishes this activity without starting DI_Screen3, unlike back.
                finish();

            }
        }));

    }


    // Spacing around the cells of a single-column grid
    public class SpacingDecoration extends RecyclerView.ItemDecoration {
        public int spacing;

        public SpacingDecoration(int spanCount, int spacing, boolean addEdgeSpacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            // With one column, position % 1 is 0 for every row. So left = spacing - 0 and right =
            // 1 * spacing / 1, and with spacing 2 each row gets 2 px on both sides.
            int column = (position) % 1;

            outRect.left = spacing - column * spacing / 1;
            outRect.right = (column + 1) * spacing / 1;

            // Only position 0 gets top spacing while every row gets bottom spacing, so
            // neighbouring rows are one spacing apart, not two.
            if (position < 1) {
                outRect.top = spacing;
            }
            outRect.bottom = spacing;
        }

    }
}
