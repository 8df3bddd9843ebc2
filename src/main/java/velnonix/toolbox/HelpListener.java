/*
 * Builds a fresh message dialog on each click with the default style and two fixed lines added in
 * order, then shows it.
 */
package velnonix.toolbox;

import android.view.View;

import velnonix.commonfuncs.MessageDialog;

/**
 * Help button: a dialog that says what the tools need and do.
 */
final class HelpListener implements View.OnClickListener {
	final ToolBoxActivity activity;

	HelpListener(ToolBoxActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		MessageDialog messagedialog = new MessageDialog(activity);
		messagedialog.applyDefaultStyle();
		messagedialog.addMessage("The tools that change system apps need a rooted phone.");
		messagedialog.addMessage("Tap a tool in the grid to open it; Back on a tool returns here.");
		messagedialog.show();
	}
}
