/*
 * Clears the activity's showInternal flag before calling loadApps, so the reload takes the SD card
 * list; InternalButtonListener sets it back.
 */
package velnonix.app2sd;

import android.view.View;

/**
 * Lists the apps installed on the SD card.
 */
final class SdButtonListener implements View.OnClickListener {
	final ActivityMain activity;

	SdButtonListener(ActivityMain activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		activity.showInternal = false;
		activity.loadApps();
	}
}
