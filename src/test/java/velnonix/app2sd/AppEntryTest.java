package velnonix.app2sd;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import velnonix.toolbox.ToolBoxTestCase;

import zsj.android.uninstall.vip.R;

public class AppEntryTest extends ToolBoxTestCase {

	@Test
	public void moveNotesFollowTheApkFolderAndTheManifestsInstallLocation() {
		AppEntry entry = new AppEntry(install("com.example.notes", "Notes", 0, "/data/app/notes.apk"),
				RuntimeEnvironment.getApplication());
		// installLocation: -1 none, 0 auto, 1 internal only, 2 prefer external.
		int[][] notes = { { -1, R.string.s29 }, { 1, R.string.s29 }, { 0, R.string.s30 },
				{ 2, R.string.s30 }, { 3, R.string.blank } };
		for (int[] note : notes) {
			entry.installLocation = note[0];
			assertEquals("installLocation " + note[0], note[1], entry.getStatusResId());
		}
		entry.sourceDir = "/mnt/asec/notes/pkg.apk";
		assertEquals(R.string.s28, entry.getStatusResId());
		entry.sourceDir = "/system/app/Notes.apk";
		assertEquals(R.string.blank, entry.getStatusResId());
	}
}
