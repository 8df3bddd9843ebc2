/*
 * Wraps the platform AlertDialog.Builder so callers pick buttons by place rather than by role, and
 * adds one preset for title and icon. Every method returns this typed as DialogBuilder, so calls
 * chain before the inherited create or show.
 */
package ui.widget.dialog.base;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import zsj.android.uninstall.vip.R;

/**
 * The app's dialog builder: the first button is the positive one, the second the neutral one and
 * the third the negative one, so a third button takes the place of a cancel button.
 */
public class DialogBuilder extends AlertDialog.Builder {

	public DialogBuilder(Context context) {
		super(context);
	}

	public final DialogBuilder setFirstButton(int textId, DialogInterface.OnClickListener listener) {
		// The inherited setter returns an AlertDialog.Builder, so its value is dropped and this is
		// returned instead to keep chained calls on this type.
		setPositiveButton(textId, listener);
		return this;
	}

	public final DialogBuilder setSecondButton(int textId, DialogInterface.OnClickListener listener) {
		setNeutralButton(textId, listener);
		return this;
	}

	public final DialogBuilder setThirdButton(int textId, DialogInterface.OnClickListener listener) {
		setNegativeButton(textId, listener);
		return this;
	}

	/**
	 * The app's name as title and the standard info icon.
	 */
	public final DialogBuilder applyDefaultStyle() {
		setTitle(R.string.app_name);
		setIcon(android.R.drawable.ic_dialog_info);
		return this;
	}
}
