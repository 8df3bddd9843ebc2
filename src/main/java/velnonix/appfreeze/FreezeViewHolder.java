/*
 * Bare package-private fields with no logic; code in this package sets them.
 */
package velnonix.appfreeze;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of one freeze row.
 */
final class FreezeViewHolder {
	ImageView icon;
	TextView label;
	TextView note;
}
