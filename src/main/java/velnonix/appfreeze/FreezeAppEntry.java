/*
 * Wraps one installed package for the freeze list, copying display fields from AppInfoLoader and
 * adding a frozen flag that the owner sets after construction. Status is s73 when frozen and s74
 * otherwise, and entries sort by label through the shared LabelComparator.
 */
package velnonix.appfreeze;

import android.content.Context;
import android.content.pm.PackageInfo;

import velnonix.caches.AppInfo;
import velnonix.caches.AppInfoLoader;
import velnonix.commonfuncs.BaseAppEntry;
import velnonix.commonfuncs.LabelComparator;

import zsj.android.uninstall.vip.R;

final class FreezeAppEntry extends BaseAppEntry implements Comparable {
	boolean frozen;

	FreezeAppEntry(PackageInfo packageInfo, Context context) {
		// Starts false; the freeze activity overwrites it from the package's enabled setting.
		frozen = false;
		AppInfo info = AppInfoLoader.load(packageInfo, context);
		packageName = info.packageName;
		label = info.label;
		sizeText = info.sizeText;
		icon = info.icon;
		version = info.version;
	}

	final int getStatusResId() {
		int resId = R.string.s73;
		if (!frozen) {
			resId = R.string.s74;
		}
		return resId;
	}

	public final int compareTo(Object o) {
		FreezeAppEntry another = (FreezeAppEntry) o;
		return LabelComparator.getInstance().compare(label, another.label);
	}
}
