/*
 * Lists apps that can be frozen or unfrozen and offers the matching action in a dialog when one is
 * tapped. On each resume the list is rebuilt from installed packages: this app's own package is
 * left out, non-system apps are always listed, and system apps appear only while disabled. Each
 * entry's frozen flag mirrors whether the package manager reports it disabled. The tapped entry is
 * kept in selectedApp, and the dialog's listeners receive this activity. The title bar shows used
 * and total space of /data.
 */
package velnonix.appfreeze;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import velnonix.commonfuncs.FileUtils;
import velnonix.commonfuncs.MessageDialog;
import velnonix.commonfuncs.TitleBar;

import zsj.android.uninstall.vip.R;

public class ActivityMain extends Activity implements
		AdapterView.OnItemClickListener {
	FreezeAppAdapter adapter;
	private List apps;
	/**
	 * Set before the dialog is shown, so it refers to the most recently tapped entry.
	 */
	FreezeAppEntry selectedApp;

	public ActivityMain() {
		apps = new ArrayList();
		adapter = new FreezeAppAdapter(apps);
	}

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.app_freeze_main);
		ListView listView = (ListView) findViewById(R.id.app_freeze_main_listview);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		findViewById(R.id.apk_clean_main_bt_freeze_test).setOnClickListener(
				new FreezeTestListener(this));
	}

	@Override
	public void onItemClick(AdapterView parent, View target, int position,
			long arg3) {
		// The parent's adapter is the same FreezeAppAdapter set in onCreate.
		selectedApp = (FreezeAppEntry) parent.getAdapter().getItem(position);
		MessageDialog dialog = new MessageDialog(this);
		dialog.setTitle(R.string.s77);
		if (selectedApp.frozen) {
			dialog.setPositiveButton(R.string.s76, new UnfreezeListener(this));
		} else {
			dialog.setPositiveButton(R.string.s75, new FreezeListener(this));
		}
		dialog.show();
	}

	@Override
	public void onResume() {
		super.onResume();
		apps.clear();
		for (PackageInfo info : getPackageManager().getInstalledPackages(0)) {
			// Compared ignoring case, so the package name is excluded whatever its letter case.
			if (!"zsj.android.uninstall.vip".equalsIgnoreCase(info.packageName)) {
				boolean disabled;
				int flags = info.applicationInfo.flags;
				// Only the exact DISABLED state marks an app frozen; any other value, including
				// the default state, leaves it unfrozen.
				if (getPackageManager().getApplicationEnabledSetting(
						info.packageName) == PackageManager.COMPONENT_ENABLED_STATE_DISABLED) {
					disabled = true;
				} else {
					disabled = false;
				}
				// system apps are only listed while they are disabled
				if (((flags & ApplicationInfo.FLAG_SYSTEM) <= 0) || disabled) {
					FreezeAppEntry app = new FreezeAppEntry(info,
							this);
					app.frozen = disabled;
					apps.add(app);
				}
			}
		}
		// Sorted by label through FreezeAppEntry.compareTo.
		Collections.sort(apps);
		adapter.notifyDataSetChanged();
		TitleBar title = new TitleBar(this);
		title.setTitle(R.string.s72);
		title.setPromoteText(FileUtils.getDataSpaceText(this));
	}
}
