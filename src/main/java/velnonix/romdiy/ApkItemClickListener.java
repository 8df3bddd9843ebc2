/*
 * Stateless listener that finds its screen and row through the AdapterView; the context is cast to
 * velnonix.romdiy.ActivityMain, so it works only on lists inside that screen.
 */
package velnonix.romdiy;

import android.view.View;
import android.widget.AdapterView;

import velnonix.commonfuncs.MessageDialog;
import velnonix.commonfuncs.RootShell;

import zsj.android.uninstall.vip.R;

/**
 * A system .apk row: after a confirmation, backs the app up, which renames the .apk to .bak so
 * that the app leaves the system but is kept.
 */
final class ApkItemClickListener implements AdapterView.OnItemClickListener {

	public final void onItemClick(AdapterView parent, View view, int position, long id) {
		final ActivityMain activity = (ActivityMain) parent.getContext();
		final FileEntry entry = (FileEntry) parent.getItemAtPosition(position);
		MessageDialog dialog = new MessageDialog(activity);
		dialog.setMessage("Back up " + entry.name + "? It leaves the system and stays as a .bak file.");
		dialog.setFirstButton(R.string.confirm, (d, which) -> {
			// showResult gets what backupApk returns, "Done." in the test, and loadApkList then
			// drops the renamed file from the list.
			activity.showResult(RootShell.backupApk(entry.file.getAbsolutePath()));
			activity.loadApkList();
		});
		dialog.show();
	}
}
