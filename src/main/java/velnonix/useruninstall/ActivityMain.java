/*
 * Lists the packages that pass isListed by label and runs apply on the tapped one once confirmed.
 * loadApps, run on every resume and after each apply, rebuilds two parallel lists: apps holds
 * AppInfo objects from AppInfoLoader, and labels holds their labels in the same order for the
 * ArrayAdapter. Subclasses override getTitleResId, isListed and apply, as the system disable
 * screen does.
 */
package velnonix.useruninstall;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import velnonix.caches.AppInfo;
import velnonix.caches.AppInfoLoader;
import velnonix.commonfuncs.LabelComparator;
import velnonix.commonfuncs.MessageDialog;
import velnonix.commonfuncs.RootShell;
import velnonix.commonfuncs.TitleBar;

import zsj.android.uninstall.vip.R;

/**
 * Lists the user apps by label; a tap uninstalls one through root after a confirmation.
 */
public class ActivityMain extends Activity implements AdapterView.OnItemClickListener {
	private final List apps = new ArrayList();
	/**
	 * Must stay index-aligned with apps, since a tapped position indexes apps while the adapter
	 * shows labels.
	 */
	private final List labels = new ArrayList();
	private ArrayAdapter adapter;

	protected int getTitleResId() {
		return R.string.s08;
	}

	/**
	 * User apps: no FLAG_SYSTEM, and not this app itself.
	 */
	protected boolean isListed(PackageInfo info) {
		// Excluding this app's own package keeps it from being offered for uninstall.
		return (info.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0 && !getPackageName().equals(info.packageName);
	}

	protected void apply(String packageName) {
		// uninstallPackages takes a list, so the single name is wrapped; the test sees the one
		// line "pm uninstall com.example.zeta".
		ArrayList packageNames = new ArrayList();
		packageNames.add(packageName);
		RootShell.uninstallPackages(packageNames);
	}

	final void loadApps() {
		apps.clear();
		for (PackageInfo info : getPackageManager().getInstalledPackages(0)) {
			if (isListed(info)) {
				// Cached entries come back unchanged, so a label read earlier is reused.
				apps.add(AppInfoLoader.load(info, this));
			}
		}
		// Sorted by Collator, so "alpha" comes before "Zeta".
		Collections.sort(apps, (first, second) -> LabelComparator.getInstance()
				.compare(((AppInfo) first).label, ((AppInfo) second).label));
		labels.clear();
		for (Object app : apps) {
			labels.add(((AppInfo) app).label);
		}
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.list_main);
		// Created in onCreate, before onResume first calls loadApps, which needs it for
		// notifyDataSetChanged.
		adapter = new ArrayAdapter(this, android.R.layout.simple_list_item_1, labels);
		ListView listView = (ListView) findViewById(R.id.list_main_listview);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		loadApps();
		new TitleBar(this).setTitle(getTitleResId());
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		final AppInfo app = (AppInfo) apps.get(position);
		MessageDialog dialog = new MessageDialog(this);
		dialog.setTitle(getTitleResId());
		dialog.setMessage(app.label);
		dialog.setFirstButton(R.string.confirm, (d, which) -> {
			// apply runs before loadApps, so an app that no longer passes isListed leaves the
			// list.
			apply(app.packageName);
			loadApps();
		});
		dialog.show();
	}
}
