package velnonix.caches;

import velnonix.commonfuncs.BaseAppEntry;

/**
 * One installed app's info as AppInfoLoader caches it.
 */
public final class AppInfo extends BaseAppEntry {
}
