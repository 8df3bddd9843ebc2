/*
 * Dialog button handler that opens the system uninstall screen by class name through
 * ToolBoxActivity.launchActivity and the Splash screen.
 */
package velnonix.toolbox;

import android.content.DialogInterface;

final class SysUninstallListener implements DialogInterface.OnClickListener{
    final ToolBoxActivity activity;

    SysUninstallListener(ToolBoxActivity activity) {
        this.activity = activity;
    }

    public final void onClick(DialogInterface dialogInterface, int which) {
        this.activity.launchActivity("velnonix.romdiy.ActivityMain");
    }
}
