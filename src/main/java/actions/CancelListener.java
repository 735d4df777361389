package actions;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * The settings dialog's negative button: closes the dialog.
 */
public class CancelListener implements DialogInterface.OnClickListener {
    public CancelListener(Activity activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
