/*
 * Finishes the stored activity on a click, which closes that screen.
 */
package velnonix.commonfuncs;

import android.app.Activity;
import android.view.View;

/**
 * The title bar's back icon: closes the screen.
 */
final class BackClickListener implements View.OnClickListener {
	final TitleBar titleBar;
	final Activity activity;

	BackClickListener(TitleBar titleBar, Activity activity) {
		this.titleBar = titleBar;
		this.activity = activity;
	}

	public final void onClick(View view) {
		activity.finish();
	}
}
