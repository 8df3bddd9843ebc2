/*
 * Handles the store button of ToolBoxActivity's exit dialog by opening the store details page for
 * the app's own package in a new task. It first checks IntentUtils.isIntentAvailable against the
 * application context. When no handler is reported, it shows a MessageDialog with string s60
 * instead of starting the activity.
 */
package velnonix.toolbox;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import velnonix.commonfuncs.IntentUtils;
import velnonix.commonfuncs.MessageDialog;

import zsj.android.uninstall.vip.R;

final class ExitMarketListener implements DialogInterface.OnClickListener{
	final ToolBoxActivity activity;
	
	ExitMarketListener(ToolBoxActivity activity) {
	  this.activity = activity;
	}
	
	public final void onClick(DialogInterface dialoginterface, int i) {
        Uri uri = Uri.parse("market://details?id=zsj.android.uninstall.vip");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        boolean isUrlCorrect = IntentUtils.isIntentAvailable(this.activity.getApplicationContext(), intent);
        if (isUrlCorrect) {
	        this.activity.startActivity(intent);
		}else{
	        MessageDialog messagedialog = new MessageDialog(this.activity);
	        messagedialog.setMessage(R.string.s60);
	        messagedialog.show();
			}
    }
}
