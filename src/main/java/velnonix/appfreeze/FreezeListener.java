/*
 * Dialog button that disables the package of activity.selectedApp through RootShell, then updates
 * that entry in place and redraws the list instead of reloading it.
 */
package velnonix.appfreeze;

import android.content.DialogInterface;

import velnonix.commonfuncs.RootShell;

/**
 * Freezes the app the freeze dialog was opened for.
 */
final class FreezeListener implements DialogInterface.OnClickListener {
	final ActivityMain activity;

	FreezeListener(ActivityMain activity) {
		this.activity = activity;
	}

	public final void onClick(DialogInterface dialog, int which) {
		RootShell.disablePackage(activity.selectedApp.packageName);
		// Set locally, not read back from the system, so the row's note follows this value.
		activity.selectedApp.frozen = true;
		activity.adapter.notifyDataSetChanged();
	}
}
