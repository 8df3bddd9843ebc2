/*
 * Rebuilds the process list, then sets the title bar's promoted text to the current memory text
 * from MemoryUtil.
 */
package velnonix.task;

import android.view.View;

/**
 * Lists the running packages and shows the memory use again.
 */
final class RefreshListener implements View.OnClickListener {
	final ActivityMain activity;

	RefreshListener(ActivityMain activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		activity.refreshProcessList();
		activity.notifier.setPromoteText(MemoryUtil.getMemoryText(activity));
	}
}
