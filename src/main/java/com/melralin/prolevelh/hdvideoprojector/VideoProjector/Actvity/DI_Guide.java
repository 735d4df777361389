/*
 * Shows one of three projector guide texts, chosen by PlaybackSettings.guideType, which
 * DI_GuideHome sets just before starting this screen. Values 1, 2 and 3 pick the title and the
 * matching text1, text2 or text3 string resource, rendered from HTML; any other value leaves both
 * TextViews as the layout defines them.
 */
package com.melralin.prolevelh.hdvideoprojector.VideoProjector.Actvity;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.melralin.prolevelh.hdvideoprojector.R;

import ads.AdConfig;
import base.BaseActivity;
import util.PlaybackSettings;

public class DI_Guide extends BaseActivity {

    public TextView titleText,contentText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.pro_guide);

        // The banner goes into MainContainer with the first configured banner id and size, the
        // same pair the other banner screens use.
        AdConfig.getInstance(this).showBanner((ViewGroup) findViewById(R.id.MainContainer),AdConfig.bannerIds[0],AdConfig.bannerSizes[0]);

        titleText=findViewById(R.id.tvtitle);
        contentText=findViewById(R.id.tv);

        int guideType=PlaybackSettings.guideType;

        if(guideType==1)
        {
            // LCD Content
            titleText.setText("LCD");
            // From API 24 the flag-taking fromHtml is used, while older releases only have the
            // one-argument form; compact mode separates block elements with single line breaks.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            {
                contentText.setText(Html.fromHtml(getResources().getString(R.string.text1),Html.FROM_HTML_MODE_COMPACT));
            } else
            {
                contentText.setText(Html.fromHtml(getResources().getString(R.string.text1)));
            }
        }
        else if(guideType==2)
        {
            // DLP Content
            titleText.setText("DLP");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            {
                contentText.setText(Html.fromHtml(getResources().getString(R.string.text2),Html.FROM_HTML_MODE_COMPACT));
            } else
            {
                contentText.setText(Html.fromHtml(getResources().getString(R.string.text2)));
            }
        }
        else if(guideType==3)
        {
            // Content Difference
            titleText.setText("Difference");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            {
                contentText.setText(Html.fromHtml(getResources().getString(R.string.text3),Html.FROM_HTML_MODE_COMPACT));
            } else
            {
                contentText.setText(Html.fromHtml(getResources().getString(R.string.text3)));
            }
        }

    }

    @Override
    public void onBackPressed()
    {
        // Back is handed to the dispatcher instead of starting a screen, so the DI_GuideHome that
        // opened this one without finishing shows again.
        getOnBackPressedDispatcher().onBackPressed();

    }
}
