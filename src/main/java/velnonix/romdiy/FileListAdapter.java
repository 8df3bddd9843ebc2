/*
 * Row views are inflated once and reused when the list passes one back; each call fills the name
 * and size from the FileEntry at that position.
 */
package velnonix.romdiy;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import zsj.android.uninstall.vip.R;

/**
 * A row of name and size per FileEntry. Wraps the caller's list, so its owner calls
 * notifyDataSetChanged after changing it.
 */
public final class FileListAdapter extends BaseAdapter {
	private final List entries;

	public FileListAdapter(List fileEntryList) {
		// Stores the caller's list itself, not a copy, so later changes show after
		// notifyDataSetChanged.
		entries = fileEntryList;
	}

	public final int getCount() {
		return entries.size();
	}

	public final Object getItem(int position) {
		return entries.get(position);
	}

	public final long getItemId(int position) {
		// The id is the position, so it changes when entries are reordered.
		return position;
	}

	public final View getView(int position, View view, ViewGroup parent) {
		if (view == null) {
			// Inflated with no parent, so the row root's layout parameters come from the list
			// instead.
			view = LayoutInflater.from(parent.getContext()).inflate(R.layout.romdiy_main_entry, null);
		}
		FileEntry entry = (FileEntry) entries.get(position);
		((TextView) view.findViewById(R.id.romdiy_main_entry_name)).setText(entry.name);
		((TextView) view.findViewById(R.id.romdiy_main_entry_size)).setText(entry.sizeText);
		return view;
	}
}
