/*
 * Sets the activity's showInternal flag to true before calling loadApps, so the reload takes the
 * internal list; SdButtonListener does the same with false.
 */
package velnonix.app2sd;

import android.view.View;

/**
 * Lists the apps installed inside the phone.
 */
final class InternalButtonListener implements View.OnClickListener {
	final ActivityMain activity;

	InternalButtonListener(ActivityMain activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		activity.showInternal = true;
		activity.loadApps();
	}
}
