/*
 * Dialog button calling moveTaskToBack(true), which moves the whole task behind others even when
 * this activity is not its root; the activity keeps running.
 */
package velnonix.toolbox;

import android.content.DialogInterface;

/**
 * Exit dialog button that sends the app to the background instead of closing it.
 */
final class ExitDialogOptionListener implements DialogInterface.OnClickListener {
	final ToolBoxActivity activity;

	ExitDialogOptionListener(ToolBoxActivity activity) {
		this.activity = activity;
	}

	public final void onClick(DialogInterface dialoginterface, int i) {
		activity.moveTaskToBack(true);
	}
}
