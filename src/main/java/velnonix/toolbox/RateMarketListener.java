/*
 * Opens the store details page for the app's package in a new task when the rate dialog's button
 * is pressed. It reaches the activity through the owning RateListener. If
 * IntentUtils.isIntentAvailable reports no handler for the intent, it shows a MessageDialog with
 * string s60 instead.
 */
package velnonix.toolbox;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import velnonix.commonfuncs.IntentUtils;
import velnonix.commonfuncs.MessageDialog;

import zsj.android.uninstall.vip.R;

final class RateMarketListener implements DialogInterface.OnClickListener {
    final RateListener owner;

    RateMarketListener(RateListener owner) {
        this.owner = owner;
    }

    public final void onClick(DialogInterface dialoginterface, int i) {
        Uri uri = Uri.parse("market://details?id=zsj.android.uninstall.vip");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        boolean isUrlCorrect = IntentUtils.isIntentAvailable(owner.activity.getApplicationContext(), intent);
        if (isUrlCorrect) {
	        owner.activity.startActivity(intent);
		}else{
	        MessageDialog messagedialog = new MessageDialog(owner.activity);
	        messagedialog.setMessage(R.string.s60);
	        messagedialog.show();
			}
    }
}
