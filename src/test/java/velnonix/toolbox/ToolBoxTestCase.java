/*
 * Base for the launcher tests: it resets the system directory under Environment.getRootDirectory()
 * before and after every test. It also supplies helpers that open the grid, click its items and
 * dialog buttons, follow Splash to the next screen and register packages with the shadow package
 * manager. Root is toggled by renaming xbin/su, and the pm and mount calls are read back from
 * bin/calls.log.
 */
package velnonix.toolbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.os.Looper;
import android.widget.GridView;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Opens the app as a user does, on the root stand-in that the build copies into target/system
 * (ANDROID_ROOT): the grid, then a tool through Splash. Reads what the stand-in's pm and mount
 * were sent from its log.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ToolBoxTestCase {
	protected final File system = Environment.getRootDirectory();
	protected final File apps = new File(system, "app");
	private final File su = new File(system, "xbin/su");
	/**
	 * Root is removed by renaming su to this name, never by deleting it, so it can always be
	 * renamed back.
	 */
	private final File suAway = new File(system, "xbin/su.away");

	@Before
	@After
	public final void resetStandIn() {
		setRooted(true);
		new File(system, "bin/calls.log").delete();
		for (File file : apps.listFiles()) {
			// Only entries whose names start with a dot survive the reset.
			if (!file.getName().startsWith(".")) {
				file.delete();
			}
		}
	}

	protected final void setRooted(boolean rooted) {
		// Renames only when the file for the other state exists, so setRooted(true) with su
		// already in place does nothing; the assert fails if renameTo does.
		if (rooted ? suAway.exists() : su.exists()) {
			assertTrue((rooted ? suAway : su).renameTo(rooted ? su : suAway));
		}
	}

	/** The commands the stand-in's pm and mount got, one a line. */
	protected final String rootLog() throws Exception {
		File log = new File(system, "bin/calls.log");
		return log.exists() ? new String(Files.readAllBytes(log.toPath())) : "";
	}

	protected static ToolBoxActivity startGrid() {
		return Robolectric.buildActivity(ToolBoxActivity.class).setup().get();
	}

	protected static void clickGridItem(ToolBoxActivity grid, int titleRes) {
		GridView view = (GridView) grid.findViewById(zsj.android.uninstall.vip.R.id.toolbox_main_gridview);
		for (int i = 0; i < view.getCount(); i++) {
			// Matches on the title resource rather than on position, since which entries exist
			// depends on root and the version property.
			if (((MenuItem) view.getItemAtPosition(i)).titleRes == titleRes) {
				view.performItemClick(null, i, 0);
				return;
			}
		}
		// Fails the test, naming the title text, when the item is absent from this setup's grid.
		throw new AssertionError("no grid item " + grid.getString(titleRes));
	}

	/** Follows the Splash that `from` started to the screen it opens after 900 ms. */
	protected static Activity throughSplash(Activity from) throws Exception {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(Splash.class.getName(), intent.getComponent().getClassName());
		Splash splash = Robolectric.buildActivity(Splash.class, intent).setup().get();
		// Advancing the main looper by 900 ms fires Splash's delayed start, and the assert right
		// after checks that Splash finished itself.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
		assertTrue(splash.isFinishing());
		Intent target = shadowOf(splash).getNextStartedActivity();
		return (Activity) Robolectric.buildActivity(
				Class.forName(target.getComponent().getClassName()).asSubclass(Activity.class), target)
				.setup().get();
	}

	protected static Activity open(int titleRes) throws Exception {
		ToolBoxActivity grid = startGrid();
		clickGridItem(grid, titleRes);
		return throughSplash(grid);
	}

	protected static AlertDialog latestDialog() {
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	protected static CharSequence messageOf(AlertDialog dialog) {
		return shadowOf(dialog).getMessage();
	}

	protected static void click(AlertDialog dialog, int whichButton) {
		dialog.getButton(whichButton).performClick();
		// Idling runs the work the click posted to the main looper, so any dialog or intent it
		// produces is in place before the caller checks it.
		shadowOf(Looper.getMainLooper()).idle();
	}

	protected static PackageInfo install(String packageName, String label, int flags, String sourceDir) {
		PackageInfo info = new PackageInfo();
		info.packageName = packageName;
		info.versionName = "1.0";
		info.applicationInfo = new android.content.pm.ApplicationInfo();
		info.applicationInfo.packageName = packageName;
		info.applicationInfo.nonLocalizedLabel = label;
		info.applicationInfo.flags = flags;
		info.applicationInfo.sourceDir = sourceDir;
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
		// Returns the same PackageInfo it registered, so callers can pass it straight to the code
		// under test.
		return info;
	}
}
