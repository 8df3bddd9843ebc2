/*
 * Static device checks: root by looking for su files, a system property read by reflection, and
 * whether app freeze can run.
 */
package velnonix.commonfuncs;

import android.content.Context;
import android.os.Build;
import android.os.Environment;

import java.io.File;

public final class DeviceUtils {
	/**
	 * True when a su binary stands in bin/ or xbin/ of the system folder.
	 */
	public static boolean isRooted() {
		File system = Environment.getRootDirectory();
		// Only these two paths are checked; a su anywhere else counts as not rooted.
		return new File(system, "bin/su").exists() || new File(system, "xbin/su").exists();
	}

	/**
	 * True when the system property ro.miui.ui.version.name is set. SystemProperties is hidden,
	 * so it is read by reflection.
	 */
	public static boolean isMiui() {
		try {
			Object version = Class.forName("android.os.SystemProperties")
					.getMethod("get", String.class).invoke(null, "ro.miui.ui.version.name");
			// An empty value counts as unset, and any reflection failure, such as the class or
			// method being absent, returns false.
			return version != null && ((String) version).length() > 0;
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * Freezing is pm disable through su, which needs root and Android 4.0 (API 14) or later.
	 */
	public static boolean isAppFreezeReady(Context context) {
		return isRooted() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH;
	}
}
