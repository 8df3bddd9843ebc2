/*
 * Dialog button handler that opens the freeze guide screen by class name through
 * ToolBoxActivity.launchActivity, which routes the launch through Splash.
 */
package velnonix.toolbox;

import android.content.DialogInterface;

final class FreezeGuideListener implements DialogInterface.OnClickListener {
    final ToolBoxActivity activity;

    FreezeGuideListener(ToolBoxActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        activity.launchActivity("velnonix.guide.MainActivityGuideOfAppFreeze");
	}
}
