/*
 * Returns one AppInfo per package name, building it on the first request and handing back the same
 * object afterwards. Screens call load while listing apps, and CacheService calls it for every
 * package in advance, so both share one static map.
 */
package velnonix.caches;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.format.Formatter;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import velnonix.commonfuncs.BitmapUtils;
import velnonix.commonfuncs.FileUtils;

/**
 * Reads an app's label, icon, version and apk size once and keeps them by package name, since
 * the icon and the size are slow to get.
 */
public final class AppInfoLoader {
	/**
	 * Keyed by package name; entries are never removed or replaced, so the values first read for a
	 * package stay for the life of the process.
	 */
	private static final Map cache = new HashMap();

	/**
	 * Synchronized because CacheService runs load on its worker thread while screens call it on
	 * the main thread.
	 */
	public static synchronized AppInfo load(PackageInfo packageInfo, Context context) {
		AppInfo info = (AppInfo) cache.get(packageInfo.packageName);
		if (info == null) {
			PackageManager packageManager = context.getPackageManager();
			ApplicationInfo applicationInfo = packageInfo.applicationInfo;
			info = new AppInfo();
			info.packageName = packageInfo.packageName;
			info.label = packageManager.getApplicationLabel(applicationInfo).toString();
			info.icon = BitmapUtils.toBitmap(packageManager.getApplicationIcon(applicationInfo));
			info.version = packageInfo.versionName;
			info.sourceDir = applicationInfo.sourceDir;
			// The byte count of the apk at sourceDir is formatted once, for example 5 bytes as "5
			// B".
			info.sizeText = Formatter.formatFileSize(context,
					FileUtils.getSize(new File(applicationInfo.sourceDir)));
			cache.put(info.packageName, info);
		}
		return info;
	}
}
