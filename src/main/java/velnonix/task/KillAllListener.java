/*
 * Walks the task screen's static appList, kills each package's background processes through
 * ActivityManager, then rebuilds the list from what is still running.
 */
package velnonix.task;

import android.app.ActivityManager;
import android.content.Context;
import android.view.View;

/**
 * Kills the background processes of every listed package but this app's own, then lists again.
 */
final class KillAllListener implements View.OnClickListener {
	final ActivityMain activity;

	KillAllListener(ActivityMain activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		ActivityManager activityManager = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
		for (Object entry : ActivityMain.appList) {
			String packageName = ((AppEntry) entry).packageName;
			// This app's own package is skipped so its process is not killed.
			if (!packageName.equals(activity.getPackageName())) {
				// killBackgroundProcesses acts only on background processes and needs the
				// KILL_BACKGROUND_PROCESSES permission.
				activityManager.killBackgroundProcesses(packageName);
			}
		}
		activity.refreshProcessList();
	}
}
