/*
 * Holds one running package for the task list: its name, a display label and icon, and the short
 * names of its running services. The constructor resolves the label and icon through
 * AppInfoLoader. When the package is not found, it falls back to the raw package name and a stock
 * bitmap. The service count drives the row colour, the notes text and the sort order, and equality
 * is by package name alone.
 */
package velnonix.task;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

import velnonix.caches.AppInfoLoader;
import velnonix.commonfuncs.BitmapUtils;
import velnonix.commonfuncs.LabelComparator;

import zsj.android.uninstall.vip.R;

final class AppEntry implements Comparable {
	public AppEntry(String packageName, Context context) {
		this.packageName = packageName;
        // Stays null if the lookup throws NameNotFoundException, which selects the fallback branch
        // below.
        PackageInfo packageInfo = null;
		PackageManager packageManager = context.getPackageManager();
		try {
            packageInfo = packageManager.getPackageInfo(packageName, 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		if (packageInfo == null) {
			label = packageName;
			icon = BitmapUtils.getRecyclerBitmap(context);
		} else {
			label = AppInfoLoader.load(packageInfo, context).label;
			icon = AppInfoLoader.load(packageInfo, context).icon;
		}
	}
	String packageName;
	String label;
	Bitmap icon;
	/**
	 * Filled by ActivityMain.refreshProcessList after construction, so a new entry reads as having
	 * no services until then.
	 */
	List services = new ArrayList();
	final int getStatusColor() {
		// Green for no services, red otherwise.
		return services.size() == 0 ? Color.GREEN : Color.RED;
	}
	/**
	 * With no services it returns string s38. Otherwise it returns s39 followed by one "\n[ name
	 * ]" line per service, so two services give s39 plus two bracketed lines.
	 */
	final String getNotes(Context context) {
		String notes;
		if (services.size() == 0) {
			notes = context.getResources().getString(R.string.s38);
		} else {
			notes = context.getResources().getString(R.string.s39);
			for (Object service : services) {
				notes += "\n[ " + service + " ]";
			}
		}
		return notes;
	}

	/**
	 * A negative result puts this entry first. If this entry has 2 services and the other has 0,
	 * the result is -1; if this has 0 and the other has 3, it is 1. When both have services or
	 * both lack them, LabelComparator decides by label.
	 */
	public final int compareTo(Object objects) {
		AppEntry appEntry = (AppEntry) objects;
		return services.size() > 0 && appEntry.services.size() == 0 ? -1
				: services.size() == 0 && appEntry.services.size() > 0 ? 1
						: LabelComparator.getInstance().compare(label, appEntry.label);
	}

	/**
	 * Compares only packageName, which is what appList.contains uses to skip duplicates; null
	 * yields false.
	 */
	public final boolean equals(Object objects) {
		return objects == null ? false : ((AppEntry) objects).packageName
				.equals(packageName);
	}
}
