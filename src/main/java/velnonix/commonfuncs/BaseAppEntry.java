/*
 * Public mutable fields with no logic; AppInfoLoader fills all six, and sizeText holds an already
 * formatted size, not a byte count.
 */
package velnonix.commonfuncs;

import android.graphics.Bitmap;

/**
 * What the app lists shows of one installed package.
 */
public class BaseAppEntry {
	public String packageName;
	public String label;
	public String sizeText;
	public Bitmap icon;
	public String sourceDir;
	public String version;
}
