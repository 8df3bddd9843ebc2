/*
 * Built once per listed file; the size is read and formatted in the constructor and never updated.
 */
package velnonix.romdiy;

import android.content.Context;
import android.text.format.Formatter;

import java.io.File;

import velnonix.commonfuncs.FileUtils;

/**
 * One file row: the file, the name shown and its size.
 */
public final class FileEntry {
	public final File file;
	/**
	 * Public and not final so the junk screen can show a package name instead of "cache".
	 */
	public String name;
	final String sizeText;

	public FileEntry(File file, Context context) {
		this.file = file;
		name = file.getName();
		sizeText = Formatter.formatFileSize(context, FileUtils.getSize(file));
	}
}
