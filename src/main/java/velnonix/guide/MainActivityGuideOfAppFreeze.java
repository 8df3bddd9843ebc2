/*
 * Static help page: sets the layout and title, then loads an HTML string into the WebView.
 */
package velnonix.guide;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import velnonix.commonfuncs.TitleBar;

import zsj.android.uninstall.vip.R;

/**
 * Tells how app freeze gets ready.
 */
public class MainActivityGuideOfAppFreeze extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.webview_titlebar_nobutton);
		new TitleBar(this).setTitle(R.string.s72);
		// Loaded as text/html in UTF-8, so breaks are written as <br> tags; plain newlines would
		// render as spaces.
		String content = "App freeze needs a rooted phone (a su binary) and Android 4.0 or later."
				+ "<br><br>Freezing disables an app through root: it stays installed but cannot run"
				+ " until it is unfrozen."
				+ "<br><br>Frozen apps are listed in red, the others in green.";
		((WebView) findViewById(R.id.help_main_webView))
				.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
	}
}
