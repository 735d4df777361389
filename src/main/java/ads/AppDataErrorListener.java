package ads;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.pesonal.adsdk.ADS_SplashActivity;

/** A failed config request shows the retry dialog (its button is already wired by the splash). */
public class AppDataErrorListener implements Response.ErrorListener {
    private final Dialog retryDialog;
    private final ADS_SplashActivity splash;

    public AppDataErrorListener(Activity activity, Dialog retryDialog, TextView retry, ADS_SplashActivity splash,
                                SplashCallback callback) {
        this.retryDialog = retryDialog;
        this.splash = splash;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The app-open path may already have left the splash.
        if (!splash.isFinishing()) {
            retryDialog.show();
        }
    }
}
