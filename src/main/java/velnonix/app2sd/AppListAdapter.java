/*
 * Adapts a list of AppEntry objects to rows showing icon, label with version, a storage status
 * string and size. It holds the caller's list by reference and reads it on each call, so changes
 * by the owner appear after notifyDataSetChanged. A row is inflated only when no view is passed
 * in; its child views are then cached in a holder stored as the view's tag.
 */
package velnonix.app2sd;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import zsj.android.uninstall.vip.R;

final class AppListAdapter extends BaseAdapter {
	private List entries;

	public AppListAdapter(List appEntryList) {
		entries = appEntryList;
	}

	public final int getCount() {
		return entries.size();
	}

	public final Object getItem(int index) {
		return entries.get(index);
	}

	public final long getItemId(int index) {
		// Every row reports id 0, so ids cannot tell entries apart.
		return 0;
	}

	public final View getView(int index, View view, ViewGroup parentView) {
		// This fresh holder is kept only for an inflated row; a recycled row swaps it for the
		// holder in its tag.
		EntryViewHolder viewHolder = new EntryViewHolder();
		if (view == null) {
			view = LayoutInflater.from(parentView.getContext()).inflate(
					R.layout.app2sd_main_entry, null);
			viewHolder.icon = (ImageView) view
					.findViewById(R.id.app2sd_main_entry_icon);
			viewHolder.label = (TextView) view
					.findViewById(R.id.app2sd_main_entry_labelname);
			viewHolder.notes = (TextView) view
					.findViewById(R.id.app2sd_main_entry_notes);
			viewHolder.size = (TextView) view
					.findViewById(R.id.app2sd_main_entry_size);
			view.setTag(viewHolder);
		} else {
			viewHolder = (EntryViewHolder) view.getTag();
		}

		AppEntry app = (AppEntry) entries.get(index);
		viewHolder.icon.setImageBitmap(app.icon);
		viewHolder.label.setText(app.label + " " + app.version);
		// The int overload of setText takes this as a string resource id.
		viewHolder.notes.setText(app.getStatusResId());
		viewHolder.size.setText(app.sizeText);
		return view;
	}
}
