/*
 * Lists installed packages for one storage location, either those whose APK path starts with
 * /data/app or those under /mnt/asec, sorted by label, and opens a package's details screen when a
 * row is tapped. The constructor builds the entry list and its adapter once. loadApps refills that
 * same list in place on every resume, so the adapter always reads the current contents. The two
 * buttons get listeners that receive this activity.
 */
package velnonix.app2sd;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import velnonix.commonfuncs.IntentUtils;
import velnonix.commonfuncs.TitleBar;

import zsj.android.uninstall.vip.R;

public class ActivityMain extends Activity implements AdapterView.OnItemClickListener {
	protected AppListAdapter adapter;
	/**
	 * The adapter holds this list by reference, so it must be cleared and refilled, never
	 * replaced.
	 */
	protected List apps;
	// true lists apps installed internally, false lists apps on the SD card
	boolean showInternal;
	
	public ActivityMain() {
		// True by default, so the first load after creation lists internally installed apps.
		showInternal = true;
		apps = new ArrayList();
		adapter = new AppListAdapter(apps);
	}

	final void loadApps() {
		apps.clear();
		for (PackageInfo inf : getPackageManager().getInstalledPackages( 0)) {
			String apkPath = inf.applicationInfo.sourceDir;
			// A path matching neither prefix, such as one under /system/app, is skipped in both
			// modes.
			if (showInternal && apkPath.startsWith("/data/app")) {
				apps.add(new AppEntry(inf, this));
			}
			if (!showInternal && apkPath.startsWith("/mnt/asec")) {
				apps.add(new AppEntry(inf, this));
			}
		}

		// Orders entries by label through AppEntry.compareTo and the shared LabelComparator.
		Collections.sort(apps);
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.app2sd_main);
		ListView listView = (ListView) findViewById(R.id.app2sd_main_listview);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		findViewById(R.id.app2sd_main_bt_inside).setOnClickListener(
				new InternalButtonListener(this));
		findViewById(R.id.app2sd_main_bt_sd).setOnClickListener(
				new SdButtonListener(this));
	}

	@Override
	public void onItemClick(AdapterView parent, View target, int position,
			long arg3) {
		// The position indexes the adapter's list, which is the same list loadApps filled.
		startActivity(IntentUtils.getAppDetailsIntent(((AppEntry) adapter.getItem(position)).packageName));
	}

	@Override
	public void onResume() {
		super.onResume();
		loadApps();
		adapter.notifyDataSetChanged();
		// TitleBar hides its title and promote views when built, so both setters are needed on
		// each resume to show them.
		TitleBar title = new TitleBar(this);
		title.setTitle(R.string.s11);
		title.setPromoteResId(R.string.s63);
	}

}
