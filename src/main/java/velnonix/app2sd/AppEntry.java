package velnonix.app2sd;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.res.XmlResourceParser;

import org.xmlpull.v1.XmlPullParser;

import velnonix.caches.AppInfo;
import velnonix.caches.AppInfoLoader;
import velnonix.commonfuncs.BaseAppEntry;
import velnonix.commonfuncs.LabelComparator;

import zsj.android.uninstall.vip.R;

/**
 * Ordered by label through LabelComparator.
 */
final class AppEntry extends BaseAppEntry implements Comparable {
	int installLocation;
	boolean movable;

	AppEntry(PackageInfo packageInfo, Context context) {
		AppInfo info = AppInfoLoader.load(packageInfo, context);
		movable = false;
		// Unspecified stays when the manifest has no installLocation attribute or reading it fails.
		installLocation = PackageInfo.INSTALL_LOCATION_UNSPECIFIED;
		packageName = info.packageName;
		label = info.label;
		sizeText = info.sizeText;
		icon = info.icon;
		sourceDir = info.sourceDir;
		version = info.version;
		XmlResourceParser parser = null;
		try {
			// read android:installLocation from the package's manifest
			parser = context.createPackageContext(packageName,
					0).getAssets().openXmlResourceParser("AndroidManifest.xml");
			// Only the root manifest element is read, and the first start tag after it ends the
			// scan.
			for (int eventType = parser.getEventType(); eventType != XmlPullParser.END_DOCUMENT; eventType = parser
					.nextToken()) {
				switch (eventType) {
				case XmlPullParser.START_TAG:
					if (parser.getName().matches("manifest")) {
						for (int i = 0; i < parser.getAttributeCount(); i++) {
							if (parser.getAttributeName(i).matches(
									"installLocation")) {
								installLocation = Integer.parseInt(parser
										.getAttributeValue(i));
								break;
							}
						}
					} else {
						return;
					}
					break;
				default:
					break;
				}
			}
		} catch (Exception ex) {
			// Any failure, such as a package that no longer exists or an unparsable value, leaves
			// installLocation unspecified.
			ex.printStackTrace();
		} finally {
			if (parser != null) {
				parser.close();
			}
		}
	}

	/**
	 * /mnt/asec gives s28. Under /data/app, unspecified and internal only keep s29, auto and prefer
	 * external give s30, and other values give blank. Any other path gives blank.
	 */
	final int getStatusResId() {
		int resId = R.string.s29;
		if (sourceDir.startsWith("/mnt/asec")) {
			resId = R.string.s28;
		} else if (sourceDir.startsWith("/data/app")) {
			if ((installLocation != PackageInfo.INSTALL_LOCATION_UNSPECIFIED)
					&& (installLocation != PackageInfo.INSTALL_LOCATION_INTERNAL_ONLY)) {
				if ((installLocation != PackageInfo.INSTALL_LOCATION_AUTO)
						&& (installLocation != PackageInfo.INSTALL_LOCATION_PREFER_EXTERNAL)) {
					resId = R.string.blank;
				} else {
					resId = R.string.s30;
				}
			}
		} else {
			resId = R.string.blank;
		}
		return resId;
	}

	public final int compareTo(Object o) {
		AppEntry other = (AppEntry) o;
		return LabelComparator.getInstance().compare(label, other.label);
	}
}
