/*
 * Bare package-private fields with no logic; code in this package sets them.
 */
package velnonix.task;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of one task row.
 */
final class ViewHolder {
	ImageView icon;
	TextView labelName;
	TextView notes;
}
