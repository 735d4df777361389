package ads;

import org.json.JSONObject;

/** What the splash does once the ad-config answer (or the app-open ad) is through. */
public interface SplashCallback {
    void onNext();

    void onUpdate(String pkgname);

    void onReload();

    void onRedirect(String pkgname);

    void onExtraData(JSONObject jsonObject);
}
