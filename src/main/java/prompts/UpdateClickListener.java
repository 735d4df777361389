/*
 * Turns a button tap into a view of a package's store listing, trying the market scheme first and
 * falling back to the web store page when no installed app handles it.
 */
package prompts;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/** Opens the store page of the given package: the store app, else the web page. */
public class UpdateClickListener implements View.OnClickListener {
    private final Activity activity;
    private final String pkgname;

    public UpdateClickListener(Activity activity, String pkgname) {
        this.activity = activity;
        this.pkgname = pkgname;
    }

    @Override
    public void onClick(View view) {
        try {
            // This call throws ActivityNotFoundException when no installed app accepts market
            // URIs, which sends control to the web fallback.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pkgname)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + pkgname)));
        }
    }
}
