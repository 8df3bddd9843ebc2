/*
 * Holds file size, listing and deletion helpers and builds space text for the /system and /data
 * partitions. Space text is a label, then used over total, where used is total blocks minus
 * available blocks, times block size, formatted by Formatter. getSize and deleteRecursively walk
 * directories depth first and skip anything missing or unreadable.
 */
package velnonix.commonfuncs;

import android.content.Context;
import android.os.StatFs;
import android.text.format.Formatter;

import java.io.File;
import java.util.ArrayList;

import zsj.android.uninstall.vip.R;

public final class FileUtils {
	/**
	 * Returns 0 for null, missing or unreadable files; a directory's size is the sum of its
	 * descendants' file lengths, with directory entries themselves adding nothing.
	 */
	public static long getSize(File file) {
		long rel = 0;
		if ((file != null) && (file.exists()) && (file.canRead())) {
			if (file.isDirectory() == false) {
				rel = file.length();
			} else {
				// listFiles gives null on an I/O error, so such a directory counts as 0.
				if (file.listFiles() != null) {
					File[] subFiles = file.listFiles();
					for (File sub : subFiles) {
						rel += getSize(sub);
					}
				}
			}
		}
		return rel;
	}

	public static String getSystemSpaceText(Context context) {
		return String.format("%s %s/%s",
				context.getString(R.string.s13),
				getUsedSize(context, "/system"), getTotalSize(context, "/system"));
	}

	private static String getUsedSize(Context context, String partitionPath) {
		StatFs stat = new StatFs(partitionPath);
		long blockSize = stat.getBlockSize();

		// Example: 1000 blocks of 4096 bytes with 250 available gives 750 * 4096 = 3072000 bytes
		// before formatting.
		return Formatter
				.formatFileSize(
						context,
						(stat.getBlockCount() - stat.getAvailableBlocks())
								* blockSize);
	}

	/**
	 * Gathers the direct children of each path in the given order into one list; paths that are
	 * not directories or cannot be listed are skipped, so empty or all-invalid input yields an
	 * empty list.
	 */
	public static ArrayList listChildren(String... parentPathList) {

		ArrayList fileList = new ArrayList();

		for (int p = 0; p < parentPathList.length; p++) {
			File parentPath = new File(parentPathList[p]);
			if ((parentPath.isDirectory() == false)
					|| (parentPath.listFiles() == null)) {
				continue;
			}
			File tmp[] = parentPath.listFiles();
			int len = tmp.length;
			for (int i = 0; i < len; i++) {
				fileList.add(tmp[i]);
			}
		}

		return fileList;
	}

	public static String getDataSpaceText(Context context) {
		return String.format("%s %s/%s",
				context.getString(R.string.s14),
				getUsedSize(context, "/data"), getTotalSize(context, "/data"));
	}

	private static String getTotalSize(Context context, String partitionPath) {
		StatFs stat = new StatFs(partitionPath);
		long blockSize = stat.getBlockSize();
		long totalBlocks = stat.getBlockCount();

		return Formatter.formatFileSize(context, totalBlocks * blockSize);
	}

	public static void deleteRecursively(File file) {
		if ((file != null) && (file.exists()) && (file.canRead())) {

			if (file.isDirectory() && (file.listFiles() != null)) {
				File tmp[] = file.listFiles();
				int len = tmp.length;
				for (int i = 0; i < len; i++) {

					// Children go first because a directory that still has entries cannot be
					// deleted.
					deleteRecursively(tmp[i]);
				}
			}

			// Entries that are not writable are left in place without any error.
			if (file.canWrite()) {
				file.delete();
			}
		}
	}
}
