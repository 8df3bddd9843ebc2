/*
 * A Runnable, so the caller picks when it runs; targetActivity is read at that moment, and
 * finishing the splash keeps it out of the back stack.
 */
package velnonix.toolbox;

import android.content.Intent;

/**
 * Starts the screen that Splash.targetActivity names, then closes the splash.
 */
final class LaunchTask implements Runnable {
	final Splash splash;

	LaunchTask(Splash splash) {
		this.splash = splash;
	}

	public final void run() {
		splash.startActivity(new Intent().setClassName(splash, Splash.targetActivity));
		splash.finish();
	}
}
