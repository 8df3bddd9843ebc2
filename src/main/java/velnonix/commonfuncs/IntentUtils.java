/*
 * Static helpers around the package manager and the system's app details screen; none keep state.
 */
package velnonix.commonfuncs;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

public final class IntentUtils {
	/**
	 * True when an activity resolves the intent, so startActivity will not fail.
	 */
	public static boolean isIntentAvailable(Context context, Intent intent) {
		// MATCH_DEFAULT_ONLY limits the query to activities that accept CATEGORY_DEFAULT, which
		// implicit startActivity calls need.
		return !context.getPackageManager()
				.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).isEmpty();
	}

	public static boolean isPackageInstalled(Context context, String packageName) {
		try {
			// Flags 0 read no extra data; an unknown package throws NameNotFoundException, which
			// means false.
			context.getPackageManager().getPackageInfo(packageName, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	/**
	 * The system's application details screen for the package.
	 */
	public static Intent getAppDetailsIntent(String packageName) {
		// Uri.fromParts with a null fragment gives data such as "package:com.example.sync", as the
		// task manager test expects.
		return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
				Uri.fromParts("package", packageName, null));
	}
}
