/*
 * Binds an activity's shared title bar. The constructor looks up its views, wires back and search
 * clicks, and hides title, promote text, sort icon, search icon and search field. It then calls
 * updateSearchState, which shows the promote view again. Setters make each part visible as they
 * fill it. Search mode swaps between a plus icon with promote text and a minus icon with a
 * focused, empty search field.
 */
package velnonix.commonfuncs;

import android.app.Activity;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import zsj.android.uninstall.vip.R;

/**
 * Binds the shared title bar views of an activity. Every optional part starts hidden until a
 * setter shows it.
 */
public final class TitleBar {
	/**
	 * Read by updateSearchState; false shows the promote text instead of the search field.
	 */
	boolean searchMode;
	private TextView titleView;
	private TextView promoteView;
	private ImageView sortIcon;
	private ImageView searchIcon;
	private EditText searchEdit;

	public TitleBar(Activity activity) {
		activity.findViewById(R.id.common_titlebar_icon_back)
				.setOnClickListener(new BackClickListener(this, activity));
		titleView = (TextView) activity.findViewById(R.id.common_titlebar_text_title);
		titleView.setVisibility(View.GONE);
		promoteView = (TextView) activity.findViewById(R.id.common_titlebar_text_promote);
		promoteView.setVisibility(View.GONE);
		sortIcon = (ImageView) activity.findViewById(R.id.common_titlebar_icon_sort);
		sortIcon.setVisibility(View.GONE);
		searchIcon = (ImageView) activity.findViewById(R.id.common_titlebar_icon_search);
		searchIcon.setVisibility(View.GONE);
		searchIcon.setOnClickListener(new SearchClickListener(this));
		searchEdit = (EditText) activity
				.findViewById(R.id.common_titlebar_edittext_search);
		searchEdit.setVisibility(View.GONE);
		searchMode = false;
		// Runs with searchMode false, which makes the promote view visible right after it was
		// hidden above.
		updateSearchState();
	}

	final void updateSearchState() {
		if (searchMode) {
			searchIcon.setImageResource(R.drawable.icon_search_sub);
			// Cleared in both modes, so entering or leaving search always starts from an empty
			// query.
			searchEdit.setText("");
			searchEdit.setVisibility(View.VISIBLE);
			searchEdit.requestFocus();
			promoteView.setVisibility(View.GONE);
		} else {
			searchIcon.setImageResource(R.drawable.icon_search_plus);
			searchEdit.setText("");
			searchEdit.setVisibility(View.GONE);
			searchEdit.clearFocus();
			promoteView.setVisibility(View.VISIBLE);
		}
	}

	public final String getSearchText() {
		return searchEdit.getText().toString();
	}

	public final void setTitle(int titleResId) {
		titleView.setVisibility(View.VISIBLE);
		titleView.setText(titleResId);
	}

	public final void setTitle(String title) {
		titleView.setVisibility(View.VISIBLE);
		titleView.setText(title);
	}

	public final void addSearchWatcher(TextWatcher watcher) {
		// Adding a watcher is what makes the search icon visible.
		searchIcon.setVisibility(View.VISIBLE);
		searchEdit.addTextChangedListener(watcher);
	}

	/**
	 * Sets only the listener; the sort icon stays hidden as the constructor left it.
	 */
	public final void setSortListener(View.OnClickListener listener) {
		sortIcon.setOnClickListener(listener);
	}

	public final void setPromoteText(String promote) {
		promoteView.setVisibility(View.VISIBLE);
		promoteView.setText(promote);
	}

	public final void setPromoteResId(int promoteResId) {
		promoteView.setVisibility(View.VISIBLE);
		promoteView.setText(promoteResId);
	}

	/**
	 * True as soon as the field holds any character, including spaces.
	 */
	public final boolean hasSearchText() {
		return searchEdit.getText().length() > 0;
	}
}
