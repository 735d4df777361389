package ads;

import android.app.Activity;
import android.content.Context;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/** The splash's request to the ad-config server, with its form parameters. */
public class AppDataRequest extends StringRequest {
    private final Context context;
    private final int launchKind;
    private final String appKey;

    public AppDataRequest(Activity activity, int method, String url, Response.Listener<String> listener,
                          Response.ErrorListener errorListener, Context context, int launchKind, String appKey) {
        super(method, url, listener, errorListener);
        this.context = context;
        this.launchKind = launchKind;
        this.appKey = appKey;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("package_name", context.getPackageName());
        params.put("n_int", String.valueOf(launchKind));
        params.put("app_key", appKey);
        return params;
    }
}
