/*
 * Interim screen that shows a loading layout and, after a 900 ms delay, posts a LaunchTask built
 * with this activity. The screen to open comes from the static targetActivity, which
 * ToolBoxActivity.launchActivity sets just before starting Splash. With no target set, Splash
 * finishes at once.
 */
package velnonix.toolbox;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

import zsj.android.uninstall.vip.R;

public class Splash extends Activity {

	static String targetActivity = null;

	private int delayMillis = 900;

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.splash_loading);
		if (targetActivity == null) {
			finish();
		} else {
            Handler handler = new Handler();
            handler.postDelayed(new LaunchTask(this),this.delayMillis);
        }
    }
}
