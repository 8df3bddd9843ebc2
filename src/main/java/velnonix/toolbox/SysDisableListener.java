package velnonix.toolbox;

import android.content.DialogInterface;

/**
 * Opens the system app disable screen through Splash.
 */
final class SysDisableListener implements DialogInterface.OnClickListener{
    final ToolBoxActivity activity;

    SysDisableListener(ToolBoxActivity que) {
        activity = que;
    }

    public final void onClick(DialogInterface dialogInterface, int which) {
        this.activity.launchActivity("velnonix.sysdisable.ActivityMain");
    }
}
