/*
 * Shows the backup list, hides the apk list, then reloads, so a backup made in the other list
 * appears here; the test sees Maps.bak after backing up Maps.apk.
 */
package velnonix.romdiy;

import android.view.View;

import zsj.android.uninstall.vip.R;

/**
 * Shows the list of the system app folder's backups (.bak files) and hides the other.
 */
final class SysBakButtonListener implements View.OnClickListener {
	final ActivityMain activity;

	SysBakButtonListener(ActivityMain activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		activity.findViewById(R.id.romdiy_main_listview_bak).setVisibility(View.VISIBLE);
		activity.findViewById(R.id.romdiy_main_listview_apk).setVisibility(View.GONE);
		activity.loadBakList();
	}
}
