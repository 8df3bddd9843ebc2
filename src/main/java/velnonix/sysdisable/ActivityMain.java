/*
 * Changes only the title, the filter and the action of the user uninstall screen; listing by
 * label, the confirmation dialog and the reload after each action are inherited.
 */
package velnonix.sysdisable;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import velnonix.commonfuncs.RootShell;

import zsj.android.uninstall.vip.R;

/**
 * Lists the enabled system apps by label; a tap disables one through root after a confirmation.
 */
public class ActivityMain extends velnonix.useruninstall.ActivityMain {

	@Override
	protected int getTitleResId() {
		return R.string.s65;
	}

	/**
	 * System apps (FLAG_SYSTEM) that are not disabled yet.
	 */
	@Override
	protected boolean isListed(PackageInfo info) {
		// Reads the enabled setting per package, so an app disabled by apply drops off the list on
		// the reload that follows.
		return (info.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0
				&& getPackageManager().getApplicationEnabledSetting(info.packageName)
						!= PackageManager.COMPONENT_ENABLED_STATE_DISABLED;
	}

	@Override
	protected void apply(String packageName) {
		RootShell.disablePackage(packageName);
	}
}
