/*
 * Captures the row's absolute path before building the dialog, so both button actions act on that
 * file.
 */
package velnonix.romdiy;

import android.view.View;
import android.widget.AdapterView;

import velnonix.commonfuncs.MessageDialog;
import velnonix.commonfuncs.RootShell;

/**
 * A backup (.bak) row: restores it as the system app, or deletes it for good.
 */
final class BakItemClickListener implements AdapterView.OnItemClickListener {

	public final void onItemClick(AdapterView parent, View view, int position, long id) {
		final ActivityMain activity = (ActivityMain) parent.getContext();
		final String path = ((FileEntry) parent.getItemAtPosition(position)).file.getAbsolutePath();
		MessageDialog dialog = new MessageDialog(activity);
		dialog.setMessage(path);
		// Each action shows the root call's result and reloads the backup list, so a restored or
		// deleted file leaves its row.
		dialog.setPositiveButton("Restore", (d, which) -> {
			activity.showResult(RootShell.restoreApk(path));
			activity.loadBakList();
		});
		dialog.setNeutralButton("Delete", (d, which) -> {
			activity.showResult(RootShell.removeApp(path));
			activity.loadBakList();
		});
		dialog.show();
	}
}
