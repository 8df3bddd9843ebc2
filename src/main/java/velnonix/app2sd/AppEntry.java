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
		AppInfo setting = AppInfoLoader.load(packageInfo, context);
		movable = false;
		// -1 stays when the manifest has no installLocation attribute or reading it fails.
		installLocation = -1;
		packageName = setting.packageName;
		label = setting.label;
		sizeText = setting.sizeText;
		icon = setting.icon;
		sourceDir = setting.sourceDir;
		version = setting.version;
		XmlResourceParser parser = null;
		try {
			// read android:installLocation from the package's manifest
			parser = context.createPackageContext(packageName,
					0).getAssets().openXmlResourceParser("AndroidManifest.xml");
			// 1 is XmlPullParser.END_DOCUMENT. Only the root manifest element is read, and the
			// first start tag after it ends the scan.
			for (int eventType = parser.getEventType(); eventType != 1; eventType = parser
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
			// installLocation at -1.
			ex.printStackTrace();
		} finally {
			if (parser != null) {
				parser.close();
			}
		}
	}

	/**
	 * /mnt/asec gives s28. Under /data/app, -1 and 1 keep s29, 0 and 2 give s30, and other values
	 * give blank. Any other path gives blank.
	 */
	final int getStatusResId() {
		int resId = R.string.s29;
		if (sourceDir.startsWith("/mnt/asec")) {
			resId = R.string.s28;
		} else if (sourceDir.startsWith("/data/app")) {
			if ((installLocation != -1) && (installLocation != 1)) {
				if ((installLocation != 0) && (installLocation != 2)) {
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
