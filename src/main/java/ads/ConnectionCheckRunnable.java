package ads;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.pesonal.adsdk.ADS_SplashActivity;

/**
 * Checks the network for the splash: offline, it shows the retry dialog, clears canProceed and
 * checks again after 1000 ms. Back online after that, it dismisses the dialog and reloads the
 * splash through the retry button, since the request sent while offline has failed.
 */
public class ConnectionCheckRunnable implements Runnable {
    private final TextView retry;
    private final ADS_SplashActivity splash;
    private final Dialog retryDialog;

    public ConnectionCheckRunnable(Activity activity, TextView retry, ADS_SplashActivity splash, Dialog retryDialog) {
        this.retry = retry;
        this.splash = splash;
        this.retryDialog = retryDialog;
    }

    @Override
    public void run() {
        if (splash.isFinishing()) {
            return;
        }
        if (!splash.isNetworkAvailable()) {
            splash.canProceed = false;
            retryDialog.show();
            splash.handler.postDelayed(this, 1000);
        } else if (!splash.canProceed) {
            retryDialog.dismiss();
            retry.performClick();
        }
    }
}
