package velnonix.app2sd;

import android.view.View;

/**
 * Lists the apps installed on the SD card.
 */
final class SdButtonListener implements View.OnClickListener {
	final ActivityMain activity;

	SdButtonListener(ActivityMain que) {
		activity = que;
	}

	public final void onClick(View view) {
		activity.showInternal = false;
		activity.loadApps();
	}
}
