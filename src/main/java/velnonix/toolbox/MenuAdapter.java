/*
 * Feeds MenuItem entries to the toolbox grid, one cell per item showing its icon and title
 * resources. ToolBoxActivity assigns items directly after construction and reads them back through
 * getItemAt when a cell is clicked.
 */
package velnonix.toolbox;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import zsj.android.uninstall.vip.R;

final class MenuAdapter extends BaseAdapter {
    /**
     * Empty until the activity replaces it with the list from MenuItem.getMenuItems.
     */
    List items = new ArrayList();

    public final MenuItem getItemAt(int position) {
        return (MenuItem) items.get(position);
    }

    @Override
	public final int getCount() {
		return items.size();
	}

    @Override
	public final Object getItem(int position) {
		return getItemAt(position);
	}
	
    /**
     * All positions report id 0, so clicks identify items by position instead.
     */
    @Override
	public final long getItemId(int position) {
		return 0L;
	}
	
    @Override
	public final View getView(int position, View view, ViewGroup viewgroup) {
		MenuItem menuaction = (MenuItem) this.items.get(position);
		// Inflates a fresh view on every call and ignores the recycled view passed in, so no state
		// carries over between cells.
		View localView = LayoutInflater.from(viewgroup.getContext()).inflate(R.layout.toolbox_main_entry, null);
		ImageView localImageView = (ImageView) localView.findViewById(R.id.toolbox_main_entry_imageButton);
		TextView localTextView = (TextView) localView.findViewById(R.id.toolbox_main_entry_textview);
		localImageView.setImageResource(menuaction.iconRes);
		localTextView.setText(menuaction.titleRes);
		return localView;
	}
}
