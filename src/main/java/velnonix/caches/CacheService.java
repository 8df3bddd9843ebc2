/*
 * An IntentService, so onHandleIntent runs on a worker thread and the service stops itself once
 * the intent is handled.
 */
package velnonix.caches;

import android.app.IntentService;
import android.content.Intent;
import android.content.pm.PackageInfo;

/**
 * Fills AppInfoLoader's cache with every installed app off the main thread, then stops.
 */
public class CacheService extends IntentService {

	public CacheService() {
		super("CacheService");
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		for (PackageInfo info : getPackageManager().getInstalledPackages(0)) {
			// The result is dropped; the call only fills the shared cache.
			AppInfoLoader.load(info, this);
		}
	}
}
