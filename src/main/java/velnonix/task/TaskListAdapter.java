/*
 * Adapts a list of AppEntry objects to list rows that show an icon, a label and notes. It keeps
 * the list reference it is given, so the caller changes that list and then calls
 * notifyDataSetChanged to refresh. Rows reuse inflated views through a holder stored as the view's
 * tag.
 */
package velnonix.task;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import zsj.android.uninstall.vip.R;

final class TaskListAdapter extends BaseAdapter {
	   /**
	    * Shared with the caller, not copied.
	    */
	   private List apps;

		@Override
		public final int getCount() {
			return apps.size();
		}

		@Override
		public final Object getItem(int position) {
			return apps.get(position);
		}

		/**
		 * Every row reports id 0, so ids cannot tell rows apart.
		 */
		@Override
		public final long getItemId(int position) {
			return 0;
		}

		public TaskListAdapter(List app) {
			apps = app;
		}

		@Override
		public final View getView(int position, View view, ViewGroup parent) {
			// The holder is filled only for a newly inflated view; a recycled view supplies its
			// own holder from its tag.
			ViewHolder holder = new ViewHolder();

			if (view == null) {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.task_main_entry, null);
				holder.icon = (ImageView)view.findViewById(R.id.task_main_entry_icon);
				holder.labelName = (TextView)view.findViewById(R.id.task_main_entry_labelname);
				holder.notes = (TextView)view.findViewById(R.id.task_main_entry_notes);
				view.setTag(holder);
			} else {
				holder = (ViewHolder)view.getTag();
			}

			// Every field is rebound on each call, so a recycled view never keeps data from the
			// row it showed before.
			AppEntry entry = (AppEntry)apps.get(position);
			holder.icon.setImageBitmap(entry.icon);
			holder.labelName.setTextColor(entry.getStatusColor());
			holder.labelName.setText(entry.label);
			holder.labelName.setTextColor(entry.getStatusColor());
			holder.notes.setText(entry.getNotes(parent.getContext()));
			return view;
		}
	}
