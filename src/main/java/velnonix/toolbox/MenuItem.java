/*
 * Describes one toolbox menu cell: icon and title resources plus a numeric type that
 * ToolBoxActivity.onItemClick maps to an action. getMenuItems refills the static menuItems list
 * with eight fixed entries, types 1 to 6, 9 and 10, then returns a new list holding only the
 * enabled ones. Every entry keeps requiresRoot and requiresMiui at true. An entry is therefore
 * enabled exactly when DeviceUtils reports a rooted device or isMiui returns true, so either all
 * eight entries are returned or none.
 */
package velnonix.toolbox;

import android.content.Context;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import velnonix.commonfuncs.DeviceUtils;
import velnonix.commonfuncs.IntentUtils;

import zsj.android.uninstall.vip.R;

final class MenuItem {
    /**
     * Reused across calls: cleared and refilled each time rather than replaced.
     */
    private static List menuItems = null;
    int iconRes;
	int titleRes;
	boolean visible = true;
    /**
     * Matched by ToolBoxActivity.onItemClick to pick the action for a clicked cell.
     */
    int type;
    private boolean requiresMiui = true;
    private boolean requiresRoot = true;
	private boolean enabled = true;  //是否启用某项功能//

	public static List getMenuItems(Context context) {

		// The caller gets this fresh list, so a later call that clears menuItems does not empty a
		// list already handed out.
		final List enabledItems = new ArrayList();

        if (MenuItem.menuItems == null) {
            MenuItem.menuItems = new ArrayList();
        } else {
			MenuItem.menuItems.clear();
		}


        MenuItem localMenuItem;

		localMenuItem = new MenuItem();
		localMenuItem.type = 1;
		localMenuItem.iconRes = R.drawable.dl_icon_rom_diy;
		localMenuItem.titleRes = R.string.s06;
		localMenuItem.visible = true;
		menuItems.add(localMenuItem);

		localMenuItem = new MenuItem();
		localMenuItem.type = 2;
		localMenuItem.iconRes = R.drawable.dl_icon_uninstall_user;
		localMenuItem.titleRes = R.string.s08;
		localMenuItem.visible = true;
		menuItems.add(localMenuItem);

		localMenuItem = new MenuItem();
		localMenuItem.type = 3;
		localMenuItem.iconRes = R.drawable.dl_icon_task;
		localMenuItem.titleRes = R.string.s09;
		localMenuItem.visible = true;
		menuItems.add(localMenuItem);

		localMenuItem = new MenuItem();
		localMenuItem.type = 4;
		localMenuItem.iconRes = R.drawable.dl_icon_clear_sd;
		localMenuItem.titleRes = R.string.s10;
		localMenuItem.visible = true;
		menuItems.add(localMenuItem);

		localMenuItem = new MenuItem();
		localMenuItem.type = 5;
		localMenuItem.iconRes = R.drawable.icon_ice_96;
		localMenuItem.titleRes = R.string.s72;
		localMenuItem.visible = true;
		menuItems.add(localMenuItem);

		localMenuItem = new MenuItem();
		localMenuItem.type = 6;
		localMenuItem.iconRes = R.drawable.icon_cache;
		localMenuItem.titleRes = R.string.s54;
		localMenuItem.visible = true;
		menuItems.add(localMenuItem);

		localMenuItem = new MenuItem();
		localMenuItem.type = 9;
		localMenuItem.iconRes = R.drawable.dl_icon_app2sd;
		localMenuItem.titleRes = R.string.s11;
		localMenuItem.visible = true;
		menuItems.add(localMenuItem);

		localMenuItem = new MenuItem();
		localMenuItem.type = 10;
		localMenuItem.iconRes = R.drawable.icon_rootdashi;
		localMenuItem.titleRes = R.string.s07;
		localMenuItem.visible = true;
		menuItems.add(localMenuItem);

		// Each entry's enabled flag is recomputed from the device checks on every call, so a
		// change in either check shows up on the next call.
		for (Iterator localIterator = menuItems.iterator(); localIterator.hasNext(); ) {

			localMenuItem = (MenuItem) localIterator.next();
			
			
			if ((DeviceUtils.isRooted() && localMenuItem.requiresRoot)
					|| (DeviceUtils.isMiui() && localMenuItem.requiresMiui)) {
				localMenuItem.enabled = true;
			} else {
				localMenuItem.enabled = false;
			}

           
			if (localMenuItem.type == 0) {
				localMenuItem.enabled = IntentUtils.isPackageInstalled(context, "com.android.vending");
			}
			
		
			// Disabled entries are skipped; the returned list keeps the order in which entries
			// were added.
			if (!localMenuItem.enabled) {
				continue;
			}
			enabledItems.add(localMenuItem);
		}
		return enabledItems;
	}



}
