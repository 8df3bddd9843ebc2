/*
 * Reuses the apk screen's list, dialog and deletion and changes only the title and findFiles,
 * which here looks one level under Android/data for each package's cache folder.
 */
package velnonix.junkdelete;

import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import velnonix.commonfuncs.FileUtils;
import velnonix.romdiy.FileEntry;

import zsj.android.uninstall.vip.R;

/**
 * Lists the cache folders that apps keep on external storage (Android/data/[package]/cache) and
 * that hold anything, named by package, with their sizes; a tap deletes one after a confirmation.
 */
public class ActivityMain extends velnonix.apkdelete.ActivityMain {

	@Override
	protected int getTitleResId() {
		return R.string.s54;
	}

	@Override
	protected List findFiles() {
		File data = new File(Environment.getExternalStorageDirectory(), "Android/data");
		List found = new ArrayList();
		for (Object child : FileUtils.listChildren(data.getPath())) {
			File cache = new File((File) child, "cache");
			// A cache folder with no children is skipped, as the test's empty
			// com.example.empty/cache shows.
			if (!FileUtils.listChildren(cache.getPath()).isEmpty()) {
				FileEntry entry = new FileEntry(cache, this);
				// Every entry's own name would be "cache", so the row shows the package folder
				// name instead, and sorting then orders rows by package.
				entry.name = ((File) child).getName();
				found.add(entry);
			}
		}
		return found;
	}
}
