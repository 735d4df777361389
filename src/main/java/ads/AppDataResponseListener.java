package ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.widget.TextView;

import com.android.volley.Response;
import com.pesonal.adsdk.ADS_SplashActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Arrays;
import java.util.Iterator;

/**
 * Reads the ad-config answer (the JSON of stubs/server/config.json), stores it in "ad_pref",
 * AdConfig.preferences and AdConfig, then tells the splash where to go. An answer it can't use
 * shows the retry dialog.
 */
public class AppDataResponseListener implements Response.Listener<String> {
    private final Activity activity;
    private final SharedPreferences.Editor adPrefEditor;
    private final Dialog retryDialog;
    private final ADS_SplashActivity splash;
    private final SplashCallback callback;
    private final boolean appOpenAdStatus;
    private final String appOpenAdId;
    private final int versionCode;

    public AppDataResponseListener(Activity activity, SharedPreferences.Editor adPrefEditor, Dialog retryDialog,
                                   TextView retry, ADS_SplashActivity splash, SplashCallback callback,
                                   boolean appOpenAdStatus, String appOpenAdId, int versionCode) {
        this.activity = activity;
        this.adPrefEditor = adPrefEditor;
        this.retryDialog = retryDialog;
        this.splash = splash;
        this.callback = callback;
        this.appOpenAdStatus = appOpenAdStatus;
        this.appOpenAdId = appOpenAdId;
        this.versionCode = versionCode;
    }

    @Override
    public void onResponse(String response) {
        JSONObject json;
        String newPackage;
        int newVersionCode;
        try {
            json = new JSONObject(response);
            adPrefEditor.putBoolean("need_internet", json.getBoolean("need_internet")).apply();
            SharedPreferences.Editor editor = AdConfig.preferences.edit();
            editor.putBoolean("app_AppOpenAdStatus", json.getBoolean("app_open_ad_sts"));
            editor.putString("AppOpenID", json.getString("app_open_ad_id"));
            // Keys as AdConfig.getAdId / getAdIdByOrder read them, e.g. "Admob_I", "Admob_I_First".
            JSONObject ids = json.getJSONObject("ids");
            Iterator<String> keys = ids.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                editor.putString(key, ids.getString(key));
            }
            editor.apply();
            AdConfig.startScreen = json.getString("start_screen");
            AdConfig.backAdStatus = json.getString("back_ad_status");
            AdConfig.adStatus = json.getInt("ad_status");
            AdConfig.admobInterstitialStatus = json.getInt("admob_interstitial_status");
            AdConfig.facebookInterstitialStatus = json.getInt("facebook_interstitial_status");
            AdConfig.admobIdMode = json.getInt("admob_id_mode");
            AdConfig.facebookIdMode = json.getInt("facebook_id_mode");
            AdConfig.interstitialMode = json.getInt("interstitial_mode");
            AdConfig.nativeAdIds = strings(json.getJSONArray("native_ad_ids"));
            AdConfig.nativeAdTypes = strings(json.getJSONArray("native_ad_types"));
            AdConfig.nativeIds = strings(json.getJSONArray("native_ids"));
            AdConfig.bannerIds = strings(json.getJSONArray("banner_ids"));
            AdConfig.bannerSizes = strings(json.getJSONArray("banner_sizes"));
            newPackage = json.getString("new_package");
            newVersionCode = json.getInt("version_code");
        } catch (JSONException e) {
            e.printStackTrace();
            retryDialog.show();
            return;
        }
        // With an app-open id stored, DI_Splash's showAppOpenAd has already gone on through the
        // callback; when that left the splash, the answer is only stored (one navigation).
        if (appOpenAdStatus && !appOpenAdId.isEmpty() && splash.isFinishing()) {
            return;
        }
        // Offline with internet required (see DI_Splash and ConnectionCheckRunnable).
        if (!splash.canProceed) {
            retryDialog.show();
            return;
        }
        if (!newPackage.isEmpty()) {
            callback.onRedirect(newPackage);
        } else if (newVersionCode > versionCode) {
            callback.onUpdate(activity.getPackageName());
        } else {
            JSONObject extra = json.optJSONObject("extra");
            if (extra != null) {
                callback.onExtraData(extra);
            }
            callback.onNext();
        }
    }

    // Screens read index 0, so an empty array becomes {""}.
    private static String[] strings(JSONArray array) throws JSONException {
        String[] values = new String[Math.max(1, array.length())];
        Arrays.fill(values, "");
        for (int i = 0; i < array.length(); i++) {
            values[i] = array.getString(i);
        }
        return values;
    }
}
