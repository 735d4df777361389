package actions;

import android.app.Activity;
import android.content.Intent;

import com.melralin.prolevelh.hdvideoprojector.VideoProjector.Actvity.DI_ProjectorHome;

import ads.AdConfig;

/**
 * The main menu's first action: opens the projector hub once the interstitial is done.
 */
public class FirstActionCallback implements AdConfig.AdCallback {
    public Activity activity;

    public FirstActionCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdDismissed() {
        activity.startActivity(new Intent(activity, DI_ProjectorHome.class));
    }
}
