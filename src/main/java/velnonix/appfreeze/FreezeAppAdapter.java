/*
 * Adapts the freeze screen's entry list to rows with icon, label and version, and a status note
 * coloured by frozen state. It holds the caller's list by reference and reads it on each call, so
 * the owner refills it and calls notifyDataSetChanged. Rows are recycled through a holder stored
 * as the row's tag, created only when a row is inflated.
 */
package velnonix.appfreeze;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import zsj.android.uninstall.vip.R;

final class FreezeAppAdapter extends BaseAdapter {
	private List entries;

	public FreezeAppAdapter(List appList) {
		entries = appList;
	}

	public final int getCount() {
		return entries.size();
	}

	public final Object getItem(int position) {
		return entries.get(position);
	}

	public final long getItemId(int position) {
		// Every row reports id 0, so ids cannot tell entries apart.
		return 0;
	}

	public final View getView(int position, View convertView,
			ViewGroup parentView) {
		// Replaced by the tagged holder when a recycled view is passed in.
		FreezeViewHolder holder = new FreezeViewHolder();
		if (convertView == null) {
			convertView = LayoutInflater.from(parentView.getContext()).inflate(
					R.layout.app_freeze_main_entry, null);
			holder.icon = (ImageView) convertView
					.findViewById(R.id.app_freeze_main_entry_icon);
			holder.label = (TextView) convertView
					.findViewById(R.id.app_freeze_main_entry_labelname);
			holder.note = (TextView) convertView
					.findViewById(R.id.app_freeze_main_entry_note);
			convertView.setTag(holder);
		} else {
			holder = (FreezeViewHolder) convertView.getTag();
		}
		FreezeAppEntry app = (FreezeAppEntry) entries.get(position);
		holder.icon.setImageBitmap(app.icon);
		holder.label.setText(app.label + " " + app.version);
		// The int is a string resource id chosen by frozen state.
		holder.note.setText(app.getStatusResId());
		// Red for frozen apps and green otherwise. Both branches set a colour, so a recycled row
		// never keeps the old one.
		if (app.frozen) {
			holder.note.setTextColor(Color.RED);
		} else {
			holder.note.setTextColor(Color.GREEN);
		}
		return convertView;
	}

}
