package ads;

import android.app.Activity;
import android.view.View;

/** The retry button reloads the splash. */
public class RetryClickListener implements View.OnClickListener {
    private final SplashCallback callback;

    public RetryClickListener(Activity activity, SplashCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        callback.onReload();
    }
}
