/*
 * Dialog button that enables the package of activity.selectedApp through RootShell and marks it
 * unfrozen in place; the adapter redraw updates the row without a reload.
 */
package velnonix.appfreeze;

import android.content.DialogInterface;

import velnonix.commonfuncs.RootShell;

/**
 * Unfreezes the app the freeze dialog was opened for.
 */
final class UnfreezeListener implements DialogInterface.OnClickListener {
	final ActivityMain activity;

	UnfreezeListener(ActivityMain activity) {
		this.activity = activity;
	}

	public final void onClick(DialogInterface dialog, int which) {
		RootShell.enablePackage(activity.selectedApp.packageName);
		activity.selectedApp.frozen = false;
		activity.adapter.notifyDataSetChanged();
	}
}
