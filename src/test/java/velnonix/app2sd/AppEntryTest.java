/*
 * Builds an AppEntry from an installed package and checks that reading its manifest leaves the
 * asset reference count as it was, then sets installLocation and sourceDir by hand to check which
 * status string getStatusResId picks.
 */
package velnonix.app2sd;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.ContextWrapper;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import velnonix.toolbox.ToolBoxTestCase;

import zsj.android.uninstall.vip.R;

public class AppEntryTest extends ToolBoxTestCase {

	@Test
	public void moveNotesFollowTheApkFolderAndTheManifestsInstallLocation() {
		final Context app = RuntimeEnvironment.getApplication();
		// reading the manifest's installLocation gives its parser back to the package's assets
		int refs = ReflectionHelpers.getField(app.getAssets(), "mNumRefs");
		// createPackageContext is overridden to return the application itself, so the AppEntry
		// reads assets whose reference count this test can see.
		AppEntry entry = new AppEntry(install("com.example.notes", "Notes", 0, "/data/app/notes.apk"),
				new ContextWrapper(app) {
					@Override
					public Context createPackageContext(String packageName, int flags) {
						return app;
					}
				});
		assertEquals(refs, (int) ReflectionHelpers.getField(app.getAssets(), "mNumRefs"));
		// installLocation: -1 none, 0 auto, 1 internal only, 2 prefer external.
		int[][] notes = { { -1, R.string.s29 }, { 1, R.string.s29 }, { 0, R.string.s30 },
				{ 2, R.string.s30 }, { 3, R.string.blank } };
		for (int[] note : notes) {
			entry.installLocation = note[0];
			// The value 3 is outside the codes listed above and gets blank.
			assertEquals("installLocation " + note[0], note[1], entry.getStatusResId());
		}
		// installLocation is still 3 here, which alone gave blank, so the /mnt/asec path decides
		// the result; a /system/app path gives blank.
		entry.sourceDir = "/mnt/asec/notes/pkg.apk";
		assertEquals(R.string.s28, entry.getStatusResId());
		entry.sourceDir = "/system/app/Notes.apk";
		assertEquals(R.string.blank, entry.getStatusResId());
	}
}
