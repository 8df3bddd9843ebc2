/*
 * Drives the launcher grid under Robolectric and checks what it shows and starts in each setup:
 * root present or absent, and the ro.miui.ui.version.name property set or not. Tests click header
 * buttons, grid items and dialog buttons, then read the dialog message, the next started activity
 * or service, or the activity's finishing state. Tool screens are reached through throughSplash,
 * and the base class's @Before and @After reset puts su back, so each test starts rooted unless it
 * says otherwise.
 */
package velnonix.toolbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSystemProperties;
import org.robolectric.shadows.ShadowWebView;

import velnonix.caches.AppInfoLoader;
import velnonix.caches.CacheService;
import velnonix.guide.MainActivityGuideOfAppFreeze;

import zsj.android.uninstall.vip.R;

public class ToolBoxActivityTest extends ToolBoxTestCase {
	/**
	 * The rate test registers a resolver for this exact data string and expects it in the started
	 * VIEW intent, so the two must match for the intent to resolve.
	 */
	private static final String MARKET = "market://details?id=zsj.android.uninstall.vip";

	private static int gridCount(ToolBoxActivity grid) {
		return ((GridView) grid.findViewById(R.id.toolbox_main_gridview)).getCount();
	}

	private static int logoVisibility(ToolBoxActivity grid) {
		return grid.findViewById(R.id.toolbox_main_logo_touming).getVisibility();
	}

	/**
	 * The override lives only in Robolectric's shadow, and setting it after the activity is built
	 * still changes later reads, which the thanks test relies on.
	 */
	private static void setMiui() {
		ShadowSystemProperties.override("ro.miui.ui.version.name", "V12");
	}

	@Test
	public void gridShowsEveryToolOnARootedPhoneAndHidesTheSettingsButton() {
		ToolBoxActivity grid = startGrid();
		assertEquals(8, gridCount(grid));
		assertEquals(View.GONE, logoVisibility(grid));
		assertEquals(View.GONE, grid.findViewById(R.id.toolbox_main_img_setting).getVisibility());
		assertEquals(View.VISIBLE, grid.findViewById(R.id.toolbox_main_img_help).getVisibility());
	}

	@Test
	public void gridOnMiuiWithoutRootShowsEveryToolAndTheLogo() {
		// Both settings must come before startGrid, so the grid is built without root but with the
		// property set.
		setRooted(false);
		setMiui();
		ToolBoxActivity grid = startGrid();
		assertEquals(8, gridCount(grid));
		assertEquals(View.VISIBLE, logoVisibility(grid));
	}

	@Test
	public void gridIsEmptyWithNeitherRootNorMiui() {
		setRooted(false);
		assertEquals(0, gridCount(startGrid()));
	}

	@Test
	public void backOpensTheExitDialogWhoseButtonsExitRateOrGoToTheBackground() {
		ToolBoxActivity grid = startGrid();
		// A true return means the back key was consumed and the dialog shown in place of the
		// default finish.
		assertTrue(grid.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		AlertDialog exit = latestDialog();
		assertEquals(grid.getString(R.string.s15), messageOf(exit));
		assertEquals(grid.getString(R.string.s95), exit.getButton(AlertDialog.BUTTON_NEGATIVE).getText());
		click(exit, AlertDialog.BUTTON_NEGATIVE);
		// The negative button only moves the task to the back, and the activity keeps running, so
		// the following back presses can reuse it.
		assertTrue(shadowOf(grid).isTaskMovedToBack());
		assertFalse(grid.isFinishing());

		// No market app here: Rate says so instead of starting anything.
		grid.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		click(latestDialog(), AlertDialog.BUTTON_NEUTRAL);
		// latestDialog now returns the dialog opened by the neutral button, not the exit dialog.
		assertEquals(grid.getString(R.string.s60), messageOf(latestDialog()));
		assertEquals(null, shadowOf(grid).getNextStartedActivity());

		grid.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		click(latestDialog(), AlertDialog.BUTTON_POSITIVE);
		assertTrue(grid.isFinishing());
	}

	@Test
	public void rateButtonOpensTheMarketPageWhenAMarketAppHandlesIt() {
		ResolveInfo market = new ResolveInfo();
		market.activityInfo = new ActivityInfo();
		market.activityInfo.packageName = "com.android.vending";
		market.activityInfo.name = "com.android.vending.Details";
		// The registered Intent must equal the one the activity resolves, in both action and data;
		// otherwise resolution finds nothing and the no-market dialog appears, as in the back-key
		// test.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(MARKET)), market);
		ToolBoxActivity grid = startGrid();
		// The rate button opens a dialog with the same message as the back key, and Rate is again
		// its neutral button.
		grid.findViewById(R.id.toolbox_main_img_rate).performClick();
		AlertDialog rate = latestDialog();
		assertEquals(grid.getString(R.string.s15), messageOf(rate));
		click(rate, AlertDialog.BUTTON_NEUTRAL);
		Intent started = shadowOf(grid).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		assertEquals(MARKET, started.getDataString());
	}

	@Test
	public void helpButtonShowsTheHelpDialog() {
		ToolBoxActivity grid = startGrid();
		grid.findViewById(R.id.toolbox_main_img_help).performClick();
		AlertDialog help = latestDialog();
		assertTrue(help.isShowing());
		assertTrue(messageOf(help).toString().contains("root"));
	}

	@Test
	public void thanksDialogPutsTheMiuiLineFirstOnlyOnMiui() {
		ToolBoxActivity grid = startGrid();
		grid.findViewById(R.id.toolbox_main_img_thanks_to).performClick();
		assertTrue(messageOf(latestDialog()).toString().startsWith("thanks to all"));
		// This is set after the activity is built: the thanks text is assembled on each click, so
		// the second click picks the property up.
		setMiui();
		grid.findViewById(R.id.toolbox_main_img_thanks_to).performClick();
		String miui = messageOf(latestDialog()).toString();
		assertTrue(miui.startsWith("特别感谢MIUI团队"));
		assertTrue(miui.contains("\n\nthanks to all"));
	}

	@Test
	public void systemAppsItemAsksWhetherToDisableOrUninstall() throws Exception {
		ToolBoxActivity grid = startGrid();
		clickGridItem(grid, R.string.s06);
		AlertDialog choice = latestDialog();
		assertEquals(grid.getString(R.string.s64), messageOf(choice));
		assertEquals(grid.getString(R.string.s66), choice.getButton(AlertDialog.BUTTON_POSITIVE).getText());
		assertEquals(grid.getString(R.string.s65), choice.getButton(AlertDialog.BUTTON_NEGATIVE).getText());
		// Positive and negative lead to two different ActivityMain classes, each reached through
		// Splash.
		click(choice, AlertDialog.BUTTON_POSITIVE);
		assertTrue(throughSplash(grid) instanceof velnonix.romdiy.ActivityMain);
		clickGridItem(grid, R.string.s06);
		// The same grid is reused; throughSplash already consumed the first started intent, so
		// this reads only the second one.
		click(latestDialog(), AlertDialog.BUTTON_NEGATIVE);
		assertTrue(throughSplash(grid) instanceof velnonix.sysdisable.ActivityMain);
	}

	@Test
	public void linkItemOpensTheSharedFolderAfterItsDialog() {
		ToolBoxActivity grid = startGrid();
		clickGridItem(grid, R.string.s07);
		AlertDialog link = latestDialog();
		assertEquals(grid.getString(R.string.s98), messageOf(link));
		// The negative button opens the link; the shadow only records the intent and nothing is
		// loaded.
		click(link, AlertDialog.BUTTON_NEGATIVE);
		Intent started = shadowOf(grid).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		assertEquals("http://www.opendrive.com/folders?SHARED_FOLDER_ID", started.getDataString());
	}

	@Test
	public void freezeItemWithoutRootOffersTheGuide() throws Exception {
		setRooted(false);
		setMiui();
		ToolBoxActivity grid = startGrid();
		// With the property but no root, clicking the freeze item shows a dialog rather than
		// starting Splash directly.
		clickGridItem(grid, R.string.s72);
		AlertDialog notReady = latestDialog();
		assertEquals(grid.getString(R.string.s78), messageOf(notReady));
		click(notReady, AlertDialog.BUTTON_NEGATIVE);
		Activity guide = throughSplash(grid);
		assertTrue(guide instanceof MainActivityGuideOfAppFreeze);
		assertEquals(grid.getString(R.string.s72),
				((TextView) guide.findViewById(R.id.common_titlebar_text_title)).getText().toString());
		ShadowWebView web = shadowOf((android.webkit.WebView) guide.findViewById(R.id.help_main_webView));
		// The guide renders its help text through loadDataWithBaseURL, which the shadow records so
		// it can be read here.
		assertTrue(web.getLastLoadDataWithBaseURL().data.contains("root"));
	}

	@Test
	public void leavingTheGridCachesEveryInstalledAppsInfo() throws Exception {
		// This is registered before the activity is built, so the cache pass sees this label.
		install("com.example.cached", "Old label", 0, "/data/app/cached.apk");
		ActivityController<ToolBoxActivity> controller = Robolectric.buildActivity(ToolBoxActivity.class).setup();
		// Leaving the activity starts CacheService, which Robolectric does not run, so the test
		// builds and starts it by hand from the recorded intent.
		controller.pause().stop().destroy();
		Intent start = shadowOf(controller.get()).getNextStartedService();
		assertEquals(CacheService.class.getName(), start.getComponent().getClassName());
		CacheService service = Robolectric.buildService(CacheService.class, start).create().startCommand(0, 1).get();
		// The service stops itself when done, and polling up to 100 times at 50 ms each gives it
		// about five seconds before the assert below fails.
		for (int i = 0; i < 100 && !shadowOf(service).isStoppedBySelf(); i++) {
			Thread.sleep(50);
		}
		assertTrue(shadowOf(service).isStoppedBySelf());
		// A later load answers from the cache, not from the package manager's new label.
		PackageInfo renamed = install("com.example.cached", "New label", 0, "/data/app/cached.apk");
		assertEquals("Old label", AppInfoLoader.load(renamed, RuntimeEnvironment.getApplication()).label);
	}
}
