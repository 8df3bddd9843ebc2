/*
 * Builds the launcher activity under Robolectric and prints, rather than asserts, what it shows:
 * the title of every grid entry and whether each of the four header buttons is visible.
 */
package velnonix.toolbox;

import android.view.View;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import zsj.android.uninstall.vip.R;

/**
 * The start (README): builds the launcher on the root stand-in and prints its grid and header
 * buttons. Kept out of the default test run; run it by name with -Dtest=StartToolBox.
 */
@RunWith(RobolectricTestRunner.class)
public class StartToolBox {
	@Test
	public void start() {
		ToolBoxActivity activity = Robolectric.buildActivity(ToolBoxActivity.class).setup().get();
		GridView grid = (GridView) activity.findViewById(R.id.toolbox_main_gridview);
		System.out.println("Tool grid:");
		// Each adapter item is cast to MenuItem, so a grid entry of any other type would throw
		// ClassCastException here.
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			System.out.println("  " + activity.getString(((MenuItem) grid.getAdapter().getItem(i)).titleRes));
		}
		int[] buttons = { R.id.toolbox_main_img_help, R.id.toolbox_main_img_thanks_to,
				R.id.toolbox_main_img_rate, R.id.toolbox_main_img_setting };
		for (int id : buttons) {
			// getResourceEntryName turns the id back into its resource name, so each line reads
			// like toolbox_main_img_rate: shown.
			View button = activity.findViewById(id);
			System.out.println(activity.getResources().getResourceEntryName(id) + ": "
					+ (button.getVisibility() == View.VISIBLE ? "shown" : "hidden"));
		}
	}
}
