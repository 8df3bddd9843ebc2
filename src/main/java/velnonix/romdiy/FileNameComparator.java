/*
 * Raw Comparator; both arguments must be FileEntry objects.
 */
package velnonix.romdiy;

import java.util.Comparator;

/**
 * Orders file rows by name, ignoring case.
 */
public final class FileNameComparator implements Comparator {
	public final int compare(Object first, Object second) {
		// "game.apk" against "Tool.APK" compares 'g' with 't' after folding case, so the result is
		// negative and game.apk comes first.
		return ((FileEntry) first).name.compareToIgnoreCase(((FileEntry) second).name);
	}
}
