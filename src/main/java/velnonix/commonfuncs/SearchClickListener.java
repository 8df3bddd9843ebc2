/*
 * Each click flips the title bar's searchMode and asks it to update, so two clicks return to the
 * first state.
 */
package velnonix.commonfuncs;

import android.view.View;

/**
 * The title bar's search icon: switches the search box on or off.
 */
final class SearchClickListener implements View.OnClickListener {
	final TitleBar titleBar;

	SearchClickListener(TitleBar titleBar) {
		this.titleBar = titleBar;
	}

	public final void onClick(View view) {
		titleBar.searchMode = !titleBar.searchMode;
		titleBar.updateSearchState();
	}
}
