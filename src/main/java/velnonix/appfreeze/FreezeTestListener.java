/*
 * Shows one dialog whose message depends on DeviceUtils.isAppFreezeReady.
 */
package velnonix.appfreeze;

import android.view.View;

import velnonix.commonfuncs.DeviceUtils;
import velnonix.commonfuncs.MessageDialog;

import zsj.android.uninstall.vip.R;

/**
 * Checks again whether app freeze can work on this phone and says so.
 */
final class FreezeTestListener implements View.OnClickListener {
	final ActivityMain activity;

	FreezeTestListener(ActivityMain activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		MessageDialog dialog = new MessageDialog(activity);
		// Checked on every tap rather than cached, so losing root shows the other message at once,
		// as the freeze test checks after setRooted(false).
		if (DeviceUtils.isAppFreezeReady(activity)) {
			dialog.setMessage("App freeze is ready.");
		} else {
			dialog.setMessage(R.string.s78);
		}
		dialog.show();
	}
}
