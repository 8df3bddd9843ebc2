/*
 * Drives each tool screen under Robolectric: the tests install fake packages or write files, open
 * a screen through the tool grid or the open helper, read rows straight from list adapters and tap
 * them, then check files on disk, the logged root commands, started intents and dialog text. Each
 * helper below builds a row with getView and no recycled view, so a read always shows the
 * adapter's current data.
 */
package velnonix.toolbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.provider.Settings;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import zsj.android.uninstall.vip.R;

public class ScreensTest extends ToolBoxTestCase {

	private static ListView list(Activity screen, int id) {
		return (ListView) screen.findViewById(id);
	}

	/** The text of a row's view with the given id. */
	private static String rowText(ListView list, int position, int textId) {
		View row = list.getAdapter().getView(position, null, list);
		return ((TextView) (textId == 0 ? row : row.findViewById(textId))).getText().toString();
	}

	private static void tap(ListView list, int position) {
		// performItemClick reaches the list's OnItemClickListener with a fresh row view and id 0;
		// the listeners shown use only the parent and the position.
		list.performItemClick(list.getAdapter().getView(position, null, list), position, 0);
	}

	private static String title(Activity screen) {
		return ((TextView) screen.findViewById(R.id.common_titlebar_text_title)).getText().toString();
	}

	private static File write(File file, String text) throws Exception {
		// Creating parent folders first lets nested paths such as Download/old/deep.apk be written
		// in one call.
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), text.getBytes());
		return file;
	}

	private static void setEnabled(String packageName, int state) {
		// Lets a test mark a fake package disabled, which the disable and freeze screens read.
		RuntimeEnvironment.getApplication().getPackageManager()
				.setApplicationEnabledSetting(packageName, state, 0);
	}

	@Test
	public void systemUninstallBacksUpRestoresAndDeletesSystemApps() throws Exception {
		// Three files in the system app folder: one .apk and two .bak.
		write(new File(apps, "Maps.apk"), "maps");
		write(new File(apps, "Notes.bak"), "notes");
		write(new File(apps, "Old.bak"), "old");
		ToolBoxActivity grid = startGrid();
		// This grid item asks first; its positive button leads to this screen and its negative one
		// to the system disable screen, as the next test shows.
		clickGridItem(grid, R.string.s06);
		click(latestDialog(), AlertDialog.BUTTON_POSITIVE);
		Activity screen = throughSplash(grid);
		assertEquals(grid.getString(R.string.s06), title(screen));
		ListView apk = list(screen, R.id.romdiy_main_listview_apk);
		// Only the .apk lands in this list; the .bak files belong to the backup list.
		assertEquals(1, apk.getCount());
		assertEquals("Maps.apk", rowText(apk, 0, R.id.romdiy_main_entry_name));

		tap(apk, 0);
		// Backing up renames Maps.apk to Maps.bak, logs a read-write remount through root, reports
		// "Done." and reloads, leaving the list empty.
		click(latestDialog(), AlertDialog.BUTTON_POSITIVE);
		assertFalse(new File(apps, "Maps.apk").exists());
		assertTrue(new File(apps, "Maps.bak").exists());
		assertTrue(rootLog().contains("mount -o remount,rw"));
		assertEquals("Done.", messageOf(latestDialog()));
		assertEquals(0, apk.getCount());

		// The backup button hides the apk list, shows the backup list and reloads it.
		screen.findViewById(R.id.romdiy_main_bt_sys_bak).performClick();
		ListView bak = list(screen, R.id.romdiy_main_listview_bak);
		assertEquals(View.GONE, apk.getVisibility());
		assertEquals(View.VISIBLE, bak.getVisibility());
		// Sorted by name ignoring case, the backup list is Maps.bak, Notes.bak, Old.bak, so
		// Notes.bak sits at position 1.
		assertEquals("Notes.bak", rowText(bak, 1, R.id.romdiy_main_entry_name));
		tap(bak, 1);
		// Positive is Restore: Notes.bak becomes Notes.apk again.
		click(latestDialog(), AlertDialog.BUTTON_POSITIVE);
		assertTrue(new File(apps, "Notes.apk").exists());
		assertFalse(new File(apps, "Notes.bak").exists());
		// With Notes.bak gone the list is Maps.bak, Old.bak, so Old.bak moves up to position 1.
		assertEquals("Old.bak", rowText(bak, 1, R.id.romdiy_main_entry_name));
		tap(bak, 1);
		// Neutral is Delete: Old.bak is removed and Maps.bak is left alone.
		click(latestDialog(), AlertDialog.BUTTON_NEUTRAL);
		assertFalse(new File(apps, "Old.bak").exists());
		assertEquals(Arrays.asList("Maps.bak"), Arrays.asList(rowText(bak, 0, R.id.romdiy_main_entry_name)));
		assertEquals(1, bak.getCount());
	}

	@Test
	public void systemDisableListsEnabledSystemAppsAndDisablesOneThroughRoot() throws Exception {
		install("com.example.clock", "Clock", ApplicationInfo.FLAG_SYSTEM, "/system/app/Clock.apk");
		install("com.example.radio", "Radio", ApplicationInfo.FLAG_SYSTEM, "/system/app/Radio.apk");
		install("com.example.chat", "Chat", 0, "/data/app/chat.apk");
		// Of the three packages only Clock is both a system app and enabled: Radio is disabled
		// here and Chat lacks FLAG_SYSTEM.
		setEnabled("com.example.radio", PackageManager.COMPONENT_ENABLED_STATE_DISABLED);
		ToolBoxActivity grid = startGrid();
		clickGridItem(grid, R.string.s06);
		// The grid dialog's negative button opens the system disable screen.
		click(latestDialog(), AlertDialog.BUTTON_NEGATIVE);
		ListView apps = list(throughSplash(grid), R.id.list_main_listview);
		assertEquals(1, apps.getCount());
		// The adapter is an ArrayAdapter over labels, so the item is the label String itself.
		assertEquals("Clock", apps.getItemAtPosition(0));
		tap(apps, 0);
		click(latestDialog(), AlertDialog.BUTTON_POSITIVE);
		// Exactly one root command ran, for the tapped package only.
		assertEquals("pm disable com.example.clock\n", rootLog());
	}

	@Test
	public void userUninstallListsUserAppsByLabelAndUninstallsOnlyOnceConfirmed() throws Exception {
		install("com.example.zeta", "Zeta", 0, "/data/app/zeta.apk");
		install("com.example.alpha", "alpha", 0, "/data/app/alpha.apk");
		install("com.example.system", "System", ApplicationInfo.FLAG_SYSTEM, "/system/app/System.apk");
		Activity screen = open(R.string.s08);
		assertEquals(screen.getString(R.string.s08), title(screen));
		ListView apps = list(screen, R.id.list_main_listview);
		// The system package is left out by its flag, leaving Zeta and alpha.
		assertEquals(2, apps.getCount());
		// Collator order puts "alpha" first even though 'a' sorts after 'Z' in plain String order,
		// so Zeta is at position 1.
		assertEquals("alpha", apps.getItemAtPosition(0));
		tap(apps, 1);
		// The negative button closes the dialog without calling apply, so no root command is
		// logged.
		click(latestDialog(), AlertDialog.BUTTON_NEGATIVE);
		assertEquals("", rootLog());
		tap(apps, 1);
		click(latestDialog(), AlertDialog.BUTTON_POSITIVE);
		assertEquals("pm uninstall com.example.zeta\n", rootLog());
	}

	@Test
	public void taskManagerListsRunningPackagesServicesFirstAndKillsAll() throws Exception {
		install("com.example.mail", "Mail", 0, "/data/app/mail.apk");
		ActivityManager manager = (ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
		// The second process carries both the sync package and this app's own package.
		shadowOf(manager).setProcesses(Arrays.asList(
				new ActivityManager.RunningAppProcessInfo("mail", 10, new String[] { "com.example.mail" }),
				new ActivityManager.RunningAppProcessInfo("sync", 11,
						new String[] { "com.example.sync", "zsj.android.uninstall.vip" })));
		ActivityManager.RunningServiceInfo service = new ActivityManager.RunningServiceInfo();
		service.service = new ComponentName("com.example.sync", "com.example.sync.net.SyncService");
		// A running service marks com.example.sync as holding a service, which puts its row first.
		shadowOf(manager).setServices(Arrays.asList(service));
		Activity screen = open(R.string.s09);
		// The memory text is shown in the title bar's promoted text.
		assertTrue(((TextView) screen.findViewById(R.id.common_titlebar_text_promote)).getText()
				.toString().startsWith(screen.getString(R.string.s40) + " : "));
		ListView tasks = list(screen, R.id.task_main_listview);
		// Three rows: com.example.sync, Mail and this app's own package.
		assertEquals(3, tasks.getCount());
		assertEquals("com.example.sync", rowText(tasks, 0, R.id.task_main_entry_labelname));
		// Notes for a service row join the s39 string and the service's short class name in
		// brackets on a second line.
		assertEquals(screen.getString(R.string.s39) + "\n[ SyncService ]", rowText(tasks, 0, R.id.task_main_entry_notes));
		assertEquals("Mail", rowText(tasks, 1, R.id.task_main_entry_labelname));
		// Mail, running without a service, gets the s38 string alone.
		assertEquals(screen.getString(R.string.s38), rowText(tasks, 1, R.id.task_main_entry_notes));

		screen.findViewById(R.id.task_main_bt_kill_all).performClick();
		// The last package killed is Mail: this app's own, listed after it, is spared.
		assertEquals("com.example.mail", shadowOf(manager).getBackgroundPackage());

		// Tapping a row starts the app details intent for that row's package.
		tap(tasks, 0);
		Intent details = shadowOf(screen).getNextStartedActivity();
		assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.getAction());
		assertEquals("package:com.example.sync", details.getDataString());
	}

	@Test
	public void apkDeleteListsApkFilesOfStorageAndDownloadAndDeletesOne() throws Exception {
		File storage = Environment.getExternalStorageDirectory();
		File game = write(new File(storage, "game.apk"), "apk");
		write(new File(storage, "Download/Tool.APK"), "apk");
		write(new File(storage, "notes.txt"), "text");
		// Only direct children of storage and Download count: notes.txt is not an apk and deep.apk
		// sits one folder deeper, so two rows remain.
		write(new File(storage, "Download/old/deep.apk"), "apk");
		Activity screen = open(R.string.s10);
		assertEquals(screen.getString(R.string.s10), title(screen));
		ListView files = list(screen, R.id.list_main_listview);
		assertEquals(2, files.getCount());
		assertEquals("game.apk", rowText(files, 0, R.id.romdiy_main_entry_name));
		// Case is ignored twice: "Tool.APK" matches .apk and sorts after "game.apk".
		assertEquals("Tool.APK", rowText(files, 1, R.id.romdiy_main_entry_name));
		tap(files, 0);
		click(latestDialog(), AlertDialog.BUTTON_POSITIVE);
		assertFalse(game.exists());
		// The deleted file's row is gone after the reload.
		assertEquals(1, files.getCount());
	}

	@Test
	public void junkDeleteListsAppCacheFoldersThatHoldAnythingAndDeletesOne() throws Exception {
		File data = new File(Environment.getExternalStorageDirectory(), "Android/data");
		write(new File(data, "com.example.mail/cache/img/a.tmp"), "12345");
		// An empty cache folder is not listed, so only the mail package shows.
		new File(data, "com.example.empty/cache").mkdirs();
		Activity screen = open(R.string.s54);
		assertEquals(screen.getString(R.string.s54), title(screen));
		ListView caches = list(screen, R.id.list_main_listview);
		assertEquals(1, caches.getCount());
		assertEquals("com.example.mail", rowText(caches, 0, R.id.romdiy_main_entry_name));
		// The five bytes of "12345" in a nested file give "5 B", so the size counts files inside
		// subfolders.
		assertEquals("5 B", rowText(caches, 0, R.id.romdiy_main_entry_size));
		tap(caches, 0);
		click(latestDialog(), AlertDialog.BUTTON_POSITIVE);
		assertFalse(new File(data, "com.example.mail/cache").exists());
		// Only the cache folder goes; the package folder above it stays.
		assertTrue(new File(data, "com.example.mail").exists());
		assertEquals(0, caches.getCount());
	}

	@Test
	public void appFreezeListsUserAndFrozenAppsAndFreezesOrUnfreezesThroughRoot() throws Exception {
		install("com.example.game", "Game", 0, "/data/app/game.apk");
		install("com.example.fm", "Radio", ApplicationInfo.FLAG_SYSTEM, "/system/app/Fm.apk");
		install("com.example.phone", "Phone", ApplicationInfo.FLAG_SYSTEM, "/system/app/Phone.apk");
		setEnabled("com.example.fm", PackageManager.COMPONENT_ENABLED_STATE_DISABLED);
		Activity screen = open(R.string.s72);
		ListView apps = list(screen, R.id.app_freeze_main_listview);
		// Game is a user app and Radio a disabled system app, so both show; Phone, a system app
		// still enabled, does not.
		assertEquals(2, apps.getCount());
		// The row label is the app label followed by its version name.
		assertEquals("Game 1.0", rowText(apps, 0, R.id.app_freeze_main_entry_labelname));
		// s74 marks Game, which is not disabled, and s73 the disabled Radio.
		assertEquals(screen.getString(R.string.s74), rowText(apps, 0, R.id.app_freeze_main_entry_note));
		assertEquals(screen.getString(R.string.s73), rowText(apps, 1, R.id.app_freeze_main_entry_note));

		tap(apps, 1);
		AlertDialog unfreeze = latestDialog();
		// A disabled app's dialog offers s76 on its positive button and an enabled one's offers
		// s75, as below.
		assertEquals(screen.getString(R.string.s76), unfreeze.getButton(AlertDialog.BUTTON_POSITIVE).getText());
		click(unfreeze, AlertDialog.BUTTON_POSITIVE);
		assertEquals(screen.getString(R.string.s74), rowText(apps, 1, R.id.app_freeze_main_entry_note));
		tap(apps, 0);
		assertEquals(screen.getString(R.string.s75), latestDialog().getButton(AlertDialog.BUTTON_POSITIVE).getText());
		click(latestDialog(), AlertDialog.BUTTON_POSITIVE);
		assertEquals(screen.getString(R.string.s73), rowText(apps, 0, R.id.app_freeze_main_entry_note));
		// Root commands run in tap order: enable for Radio's package, then disable for Game.
		assertEquals("pm enable com.example.fm\npm disable com.example.game\n", rootLog());

		screen.findViewById(R.id.apk_clean_main_bt_freeze_test).performClick();
		assertEquals("App freeze is ready.", messageOf(latestDialog()));
		// Once root is reported missing, the same button shows s78 instead.
		setRooted(false);
		screen.findViewById(R.id.apk_clean_main_bt_freeze_test).performClick();
		assertEquals(screen.getString(R.string.s78), messageOf(latestDialog()));
	}

	@Test
	public void app2sdListsInternalOrSdAppsWithMoveNotesAndOpensDetails() throws Exception {
		install("com.example.inside", "Inside", 0, "/data/app/inside.apk");
		install("com.example.onsd", "OnSd", 0, "/mnt/asec/onsd/pkg.apk");
		install("com.example.rom", "Rom", ApplicationInfo.FLAG_SYSTEM, "/system/app/Rom.apk");
		Activity screen = open(R.string.s11);
		assertEquals(screen.getString(R.string.s63),
				((TextView) screen.findViewById(R.id.common_titlebar_text_promote)).getText().toString());
		ListView apps = list(screen, R.id.app2sd_main_listview);
		// The internal list holds only Inside: OnSd lives under /mnt/asec and Rom is a system app.
		assertEquals(1, apps.getCount());
		assertEquals("Inside 1.0", rowText(apps, 0, R.id.app2sd_main_entry_labelname));
		assertEquals(screen.getString(R.string.s29), rowText(apps, 0, R.id.app2sd_main_entry_notes));
		// The SD button switches to the SD card list, where OnSd gets the s28 note.
		screen.findViewById(R.id.app2sd_main_bt_sd).performClick();
		assertEquals(1, apps.getCount());
		assertEquals(screen.getString(R.string.s28), rowText(apps, 0, R.id.app2sd_main_entry_notes));
		tap(apps, 0);
		assertEquals("package:com.example.onsd", shadowOf(screen).getNextStartedActivity().getDataString());
		screen.findViewById(R.id.app2sd_main_bt_inside).performClick();
		// The internal button brings back the first list.
		assertEquals("Inside 1.0", rowText(apps, 0, R.id.app2sd_main_entry_labelname));
	}

	@Test
	public void thanksToScreenShowsTheCreditsUnderItsTitle() {
		Activity screen = Robolectric.buildActivity(velnonix.thanksto.ActivityMain.class).setup().get();
		assertEquals("Thanks To", title(screen));
		String page = shadowOf((WebView) screen.findViewById(R.id.help_main_webView)).getLastLoadDataWithBaseURL().data;
		assertTrue(page.contains("<br><br>[German]"));
		// The credits page is HTML built with <br> tags and holds no newline characters.
		assertFalse(page.contains("\n"));
	}
}
