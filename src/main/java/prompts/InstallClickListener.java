package prompts;

import android.app.Activity;

/** The redirect dialog's button: opens the store page of the new package, as an update does. */
public class InstallClickListener extends UpdateClickListener {
    public InstallClickListener(Activity activity, String pkgname) {
        super(activity, pkgname);
    }
}
