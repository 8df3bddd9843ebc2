/*
 * Dialog button handler that opens the system disable screen by class name through
 * ToolBoxActivity.launchActivity and the Splash screen.
 */
package velnonix.toolbox;

import android.content.DialogInterface;

final class SysDisableListener implements DialogInterface.OnClickListener{
    final ToolBoxActivity activity;

    SysDisableListener(ToolBoxActivity activity) {
        this.activity = activity;
    }

    public final void onClick(DialogInterface dialogInterface, int which) {
        this.activity.launchActivity("velnonix.sysdisable.ActivityMain");
    }
}
