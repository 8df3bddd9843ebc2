/*
 * Dialog builder with a built-in negative button that cancels the dialog and a message that grows
 * by appended paragraphs. Each addMessage separates new text from existing text with a blank line
 * and returns this for chaining.
 */
package velnonix.commonfuncs;

import android.content.Context;
import android.content.DialogInterface;

import ui.widget.dialog.base.DialogBuilder;

import zsj.android.uninstall.vip.R;

public final class MessageDialog extends DialogBuilder implements
		DialogInterface.OnClickListener {
	private String message;

	public MessageDialog(Context context) {
		super(context);
		message = "";
		setNegativeButton(R.string.s21, this);
	}

	public final MessageDialog addMessage(String text) {
		// Adding A then B gives A, a blank line, then B; the first text gets no separator.
		if (message.length() > 0) {
			message += "\n\n";
		}
		message += text;
		setMessage(message);
		return this;
	}

	public final void onClick(DialogInterface dialog, int whichButton) {
		if (whichButton == DialogInterface.BUTTON_NEGATIVE) {
			dialog.cancel();
		}
	}
}
