package actions;

import android.app.Activity;
import android.content.Intent;

import com.melralin.prolevelh.hdvideoprojector.ScreenMirroing.DI_ScreenHome;

import ads.AdConfig;

/**
 * The main menu's second action: opens the screen-mirroring hub once the interstitial is done.
 */
public class SecondActionCallback implements AdConfig.AdCallback {
    public Activity activity;

    public SecondActionCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdDismissed() {
        activity.startActivity(new Intent(activity, DI_ScreenHome.class));
    }
}
