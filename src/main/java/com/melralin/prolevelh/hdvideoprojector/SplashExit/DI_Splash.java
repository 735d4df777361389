/*
 * Runs the launch screen. It reads the installed version code and builds a callback that preloads
 * interstitials and opens one of three start screens. It may also show an app-open ad, then posts
 * a configuration request to a remote endpoint through a Volley queue it builds itself. The
 * response and error listeners receive the retry dialog, the ad_pref editor, the retry button and
 * this callback. A date stored in preferences separates first launch, first launch of a new day
 * and repeat launch, and the matching code is sent with the request.
 */
package com.melralin.prolevelh.hdvideoprojector.SplashExit;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import com.melralin.prolevelh.hdvideoprojector.R;
import com.pesonal.adsdk.ADS_SplashActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import ads.AdConfig;
import ads.AppDataErrorListener;
import ads.AppDataRequest;
import ads.AppDataResponseListener;
import ads.ConnectionCheckRunnable;
import ads.RetryClickListener;
import ads.SplashCallback;

import org.json.JSONObject;

import prompts.InstallClickListener;
import prompts.UpdateClickListener;

/**
 * Extends the SDK splash activity: needInternet, canProceed, handler, retryRunnable and apiUrl are
 * not declared here, so this method writes inherited state, and it calls the inherited
 * isNetworkAvailable and showAppOpenAd.
 */
public class DI_Splash extends ADS_SplashActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window flags go in before setContentView so the splash layout is drawn fullscreen from
        // its first frame.
        super.onCreate(savedInstanceState);getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.pro_splash);
        // versionCode stays 0 when the package lookup throws, so the response listener then
        // receives 0 rather than the real code.
        PackageManager pm = getPackageManager(); int versionCode = 0;
        try {
            versionCode = pm.getPackageInfo(getPackageName (), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        final int finalVersionCode = versionCode;
        // Holds all post-request routing: onNext moves on, onUpdate and onRedirect show a blocking
        // dialog, onReload restarts the splash and onExtraData only logs.
        SplashCallback adsdk_callback = new SplashCallback() {
            @Override
            public void onNext() {
                AdConfig adConfig = AdConfig.getInstance(DI_Splash.this);
                String str1,str2;
               // Mode 2 picks the interstitial id by order ("First"); any other mode uses the
               // plain lookup. The Facebook block below follows the same rule with its own mode.
               if(AdConfig.admobIdMode==2)
               {
                   str1 = adConfig.getAdIdByOrder("Admob", "I", "First"); }
               else{
                        str1 = adConfig.getAdId("Admob", "I");
               }
                if(AdConfig.facebookIdMode==2)
                {
                    str2 = adConfig.getAdIdByOrder("Facebookaudiencenetwork", "I", "First");
                }else
                {
                    str2 = adConfig.getAdId("Facebookaudiencenetwork", "I");
                }
                // An adStatus of 0 skips all preloading. Otherwise each network loads only when
                // its status is 1, the id is non-empty and the id differs from the one already
                // held, so a repeated onNext with an unchanged id does not load again.
                if(AdConfig.adStatus !=0) {
                    if (AdConfig.admobInterstitialStatus == 1) {
                        if (!str1.isEmpty()) {
                            if (!adConfig.admobInterstitialId.equals(str1)) {
                                adConfig.loadAdmobInterstitial(DI_Splash.this, str1); } }}
                    if (AdConfig.facebookInterstitialStatus == 1) {
                        if (!str2.isEmpty()) {
                            if (!adConfig.facebookInterstitialId.equals(str2)) {
                                adConfig.loadFacebookInterstitial(DI_Splash.this, str2); }}}}
                // Only "1", "2" and "3" are matched; any other value starts nothing and this
                // activity stays open.
                if (AdConfig.startScreen.equals("1")) {
                    Intent i = new Intent(DI_Splash.this, DI_Start.class);
                    startActivity(i);
                    finish(); }
                else if (AdConfig.startScreen.equals("2")) {
                    Intent i = new Intent(DI_Splash.this, DI_Start1.class);
                    startActivity(i);
                    finish(); }
                else if (AdConfig.startScreen.equals("3")) {
                    Intent i = new Intent(DI_Splash.this, DI_Start2.class);
                    startActivity(i);
                    finish(); } }
            @Override
            public void onUpdate(String pkgname) {
                Log.e("my_log", "onUpdate: "+pkgname);
                Dialog dialog2 = new Dialog(DI_Splash.this);
                // Not cancelable, so back and outside taps cannot close it; the button listener is
                // the only way on.
                dialog2.setCancelable(false);
                View v = getLayoutInflater().inflate(R.layout.installnewappdialog, null);
                dialog2.setContentView(v);
                TextView yes = v.findViewById(R.id.update);
                TextView txt_title = v.findViewById(R.id.txt_title);
                TextView txt_decription = v.findViewById(R.id.txt_decription);
                yes.setText("Update Now");
                txt_title.setText("Update our new app now and enjoy");
                // The update dialog hides the description view, so the title and button fill the
                // layout.
                txt_decription.setText("");
                txt_decription.setVisibility(View.GONE);
                yes.setOnClickListener(new UpdateClickListener(DI_Splash.this,pkgname));
                // On Lollipop and up the dialog is created before show; older versions rely on
                // show to create it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    dialog2.create();
                }
                dialog2.show();
                Window window2 = dialog2.getWindow();
                // The layout is applied after show().
                window2.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // A transparent background removes the default dialog frame, so only the inflated
                // layout is visible.
                window2.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            @Override
            public void onReload() {
                // Starting a fresh copy of this activity and finishing the current one reruns the
                // whole launch sequence without leaving the old splash on the back stack.
                Intent i = new Intent(DI_Splash.this, DI_Splash.class);
                startActivity(i);
                finish(); }
            @Override
            public void onRedirect(String pkgname) {
                // Uses the same layout as onUpdate but with install wording, a visible description
                // and an InstallClickListener on the button.
                Log.e("my_log", "onRedirect: "+pkgname);
                Dialog dialog2 = new Dialog(DI_Splash.this);
                dialog2.setCancelable(false);
                View v = getLayoutInflater().inflate(R.layout.installnewappdialog, null);
                dialog2.setContentView(v);
                TextView yes = v.findViewById(R.id.update);
                TextView txt_title = v.findViewById(R.id.txt_title);
                TextView txt_decription = v.findViewById(R.id.txt_decription);
                yes.setText("Install Now");
                txt_title.setText("Install our new app now and enjoy");
                txt_decription.setText("We have transferred our server, so install our new app by clicking the button below to enjoy the new features of app.");
                yes.setOnClickListener(new InstallClickListener(DI_Splash.this,pkgname));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    dialog2.create();
                }
                dialog2.show();
                Window window2 = dialog2.getWindow();
                window2.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                window2.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            @Override
            public void onExtraData(JSONObject jsonObject) {
                // Extra data from the response is only logged here; nothing else in this class
                // reads it.
                Log.e("my_log", "ongetExtradata: "+jsonObject.toString());
            }
        };

        // This one dialog, with its retry button, is handed to the connection check, the retry
        // listener and both request listeners.
        Dialog dialogprogress = new Dialog(this);
        dialogprogress.setCancelable(false);
        View dialogprogress_ = getLayoutInflater().inflate(R.layout.retry_layout, null);
        dialogprogress.setContentView(dialogprogress_);
        TextView retry = dialogprogress_.findViewById(R.id.retry_buttton);
        SharedPreferences ad_pref = getSharedPreferences("ad_pref", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = ad_pref.edit();
        // The stored need_internet flag wins; the inherited value is used only when the key has
        // never been saved.
        needInternet = ad_pref.getBoolean("need_internet", needInternet);
        // Offline with internet required: proceeding is blocked and the retry dialog is shown.
        // Offline without that requirement continues as normal.
        if (!isNetworkAvailable()) {
            if (needInternet) {
                canProceed = false;
                dialogprogress.show();
            }
        }
        // AdConfig.preferences is static and set here, before the reads below and before any
        // listener that may use it.
        AdConfig.preferences = getSharedPreferences(getPackageName (), Context.MODE_PRIVATE);
        boolean app_open_ad_sts = AdConfig.preferences.getBoolean("app_AppOpenAdStatus", false);
        String app_open_ad_id = AdConfig.preferences.getString("AppOpenID", "");
        // The app-open ad is shown only when it is enabled, has a non-empty id and the device is
        // online; the callback is passed so the ad can continue the flow.
        if (app_open_ad_sts) {
            if (!app_open_ad_id.isEmpty()) {
                if (isNetworkAvailable()) {
                    showAppOpenAd(DI_Splash.this, adsdk_callback); } } }
        dialogprogress.dismiss();
        handler = new Handler();
        retryRunnable = new ConnectionCheckRunnable(DI_Splash.this, retry,DI_Splash.this,
                dialogprogress);
        // The connection check runs one second after onCreate, with the retry button and dialog.
        handler.postDelayed(retryRunnable, 1000);
        // A retry tap gets the same callback, so a retried attempt ends in the same routing.
        retry.setOnClickListener(new RetryClickListener(this, adsdk_callback));
        String api_data_c_date = "";
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(TimeZone.getTimeZone("Asia/Calcutta"));
        // The day is computed in a fixed zone with a US locale, so the day boundary and the month
        // abbreviation do not depend on the device settings.
        api_data_c_date = new SimpleDateFormat("dd-MMM-yyyy", Locale.US).format(calendar.getTime());
        // Stored as the string "true" or "false"; a missing key counts as a first launch.
        String firsttime = AdConfig.preferences.getString("firsttime", "true");
        SharedPreferences.Editor editor = AdConfig.preferences.edit();
        int launchKind=0;
        // There are three cases: first launch ever, first launch on a new day, and a repeat launch
        // on the same day. Each passes a different launchKind to the request.
        if (firsttime.equals("true")) {
            editor.putString("date", api_data_c_date).apply();
            editor.putString("firsttime", "false").apply();
            launchKind=13421; }
        else if (!api_data_c_date.equals(AdConfig.preferences.getString("date", ""))) {
            editor.putString("date", api_data_c_date).apply();
            launchKind=26894;
        }else{
            launchKind=87332;
        }

        try {
            // If decryption throws, the suffix is never appended and apiUrl keeps whatever value
            // it had before.
            apiUrl = com.pesonal.adsdk.CryptoUtils.decrypt("B89A77F27152B28DF81B4DC7C628A188CF6BFB137D38E452E8DF5C7D6823C40B61038F2E073FF62FE7609B297433CFA3");
            apiUrl=apiUrl+"v1/get_app.php";
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The queue is assembled by hand from an HTTP stack, a network and a disk cache, so it
        // must be started explicitly before requests are processed.
        BasicNetwork network = new BasicNetwork(new HurlStack());

        //initializing the request queue
        Context context = getApplicationContext();
        // The disk cache lives in a "volley" folder under the app cache directory.
        File cache = new File(context.getCacheDir(), "volley");
        RequestQueue queue = new RequestQueue(new DiskBasedCache(cache), network);
        queue.start();
        // A POST to apiUrl. The response listener also gets the app-open status and id and the
        // version code, and the launch code is passed with the request.
        Request<String> custom_stringRequest = new AppDataRequest(this, Request.Method.POST, apiUrl,
                new AppDataResponseListener(this,edit,dialogprogress,retry,DI_Splash.this,adsdk_callback,app_open_ad_sts,
                        app_open_ad_id, finalVersionCode), new AppDataErrorListener(this,dialogprogress,retry,DI_Splash.this,adsdk_callback),this
                ,launchKind,"APP_KEY_PLACEHOLDER");
        // the request is not cached
        custom_stringRequest.setShouldCache(false);
        // The request completes asynchronously after onCreate has returned, so all further routing
        // happens in the listeners and the callback.
        queue.add(custom_stringRequest);
    }
}
