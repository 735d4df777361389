package ads;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.ViewGroup;

/**
 * What the ad-config answer sets (see AppDataResponseListener), read by every screen. No ad
 * network is linked: interstitials go on through the callback at once and ad slots stay empty.
 */
public class AdConfig {
    public static SharedPreferences preferences;
    public static String startScreen = "";
    // "yes" shows an interstitial before back navigation.
    public static String backAdStatus = "no";
    public static int adStatus = 0;
    public static int admobInterstitialStatus, facebookInterstitialStatus, admobIdMode, facebookIdMode;
    public static int interstitialMode = 0;
    // Screens read index 0, so each array keeps at least one entry.
    public static String[] nativeAdIds = {""}, nativeAdTypes = {""}, nativeIds = {""}, bannerIds = {""}, bannerSizes = {""};
    private static AdConfig instance;
    // The interstitial ids already loaded.
    public String admobInterstitialId = "", facebookInterstitialId = "";

    public static AdConfig getInstance(Context context) {
        if (instance == null) {
            instance = new AdConfig();
        }
        return instance;
    }

    // Ids are stored by the response listener under "<platform>_<type>", e.g. "Admob_I".
    public String getAdId(String platform, String type) {
        return preferences.getString(platform + "_" + type, "");
    }

    // e.g. "Admob_I_First".
    public String getAdIdByOrder(String platform, String type, String order) {
        return preferences.getString(platform + "_" + type + "_" + order, "");
    }

    public void loadAdmobInterstitial(Activity activity, String id) {
        admobInterstitialId = id;
    }

    public void loadFacebookInterstitial(Activity activity, String id) {
        facebookInterstitialId = id;
    }

    public void showInterstitial(Activity activity, AdCallback callback, String tag, int mode) {
        callback.onAdDismissed();
    }

    public void showNativeAd(ViewGroup container, String id, String type) {
    }

    public void loadBannerAds(ViewGroup container, String bannerId, String nativeId) {
    }

    public void showBanner(ViewGroup container, String id, String size) {
    }

    public interface AdCallback {
        void onAdDismissed();
    }
}
