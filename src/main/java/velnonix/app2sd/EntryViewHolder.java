/*
 * Bare package-private fields with no logic; code in this package sets them.
 */
package velnonix.app2sd;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of one app2sd row.
 */
final class EntryViewHolder {
	ImageView icon;
	TextView label;
	TextView notes;
	TextView size;
}
