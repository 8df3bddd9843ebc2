package velnonix.sysdisable;

import android.content.pm.PackageInfo;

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
	 * System apps (FLAG_SYSTEM, bit 1) whose enabled setting is not 2, disabled.
	 */
	@Override
	protected boolean isListed(PackageInfo info) {
		return (info.applicationInfo.flags & 1) != 0
				&& getPackageManager().getApplicationEnabledSetting(info.packageName) != 2;
	}

	@Override
	protected void apply(String packageName) {
		RootShell.disablePackage(packageName);
	}
}
