/*
 * Closes the owning ToolBoxActivity when its dialog button is pressed; ToolBoxActivity wires it to
 * the first button of the back-key dialog.
 */
package velnonix.toolbox;

import android.content.DialogInterface;

final class FinishListener implements DialogInterface.OnClickListener {
	final ToolBoxActivity activity;
	
	FinishListener(ToolBoxActivity activity) {
	  this.activity = activity;
	}
	
	public final void onClick(DialogInterface dialoginterface, int i) {
		this.activity.finish();
	}
	}
