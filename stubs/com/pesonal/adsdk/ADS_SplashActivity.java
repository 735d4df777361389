// A plain stand-in for the ad SDK's splash base (not the real library): the fields the splash
// uses, the network check, and an app-open ad that never fills since no ad network is linked.
package com.pesonal.adsdk;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import ads.SplashCallback;

public class ADS_SplashActivity extends AppCompatActivity {
    public boolean needInternet = true;
    // Cleared while offline with internet required; the answer then does not navigate.
    public boolean canProceed = true;
    public String apiUrl = "";
    public Handler handler;
    public Runnable retryRunnable;

    public boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    // No app-open ad ever shows, so the splash goes on at once.
    public void showAppOpenAd(Activity activity, SplashCallback callback) {
        callback.onNext();
    }
}
