/*
 * Builds a credits text from a fixed sequence of string pieces and shows it under a title bar.
 * Line breaks are turned into HTML breaks, and the text is loaded into a WebView.
 */
package velnonix.thanksto;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import velnonix.commonfuncs.TitleBar;

import zsj.android.uninstall.vip.R;

public class ActivityMain extends Activity {
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        //basic setup
        this.setContentView(R.layout.webview_titlebar_nobutton);
        TitleBar title = new TitleBar(this);
        title.setTitle("Thanks To");
        title.setPromoteText("www.appsite.example");
        
        //thanks to content
	    String line1="\nthanks to all the guys, who nicely offered help with localization.";
        String line2="\n\n如果您对英语以外的某个语种比较熟悉，请帮助我们纠正翻译上的错误与不足";
        String line3="联系QQ 123456789";
        // Each language entry starts with two newlines, which puts a blank line before it once the
        // text is rendered.
        String german="\n\n[German] Tom Fischer, Lukas, Nordwind";
        String russian="\n\n[Russian] Ivan Petrov, grey-fox";
        String norwegian="\n\n[Norwegian] Ola Nordmann";
        String spanish="\n\n[Spanish] Carlos Ruiz Ortega";
        String polish="\n\n[Polish] Jan Kowalski, Piotr Nowak";
        String portuguese="\n\n[portuguese] Joao Silva";
        String french="\n\n[French] Lumen";
        String japanese="\n\n[Japanese] kiri";
        String english="\n\n[English] Alex Lee";
        
        // The pieces are appended in a fixed order. line3 has no leading newline, so it runs on
        // directly after line2.
        String content="";
        content+=line1;
        content+=line2;
        content+=line3;
        content+=german;
        content+=russian;
        content+=norwegian;
        content+=spanish;
        content+=polish;
        content+=portuguese;
        content+=french;
        content+=japanese;
        content+=english;
        
        // The WebView renders the string as HTML, where raw newlines collapse into spaces. Each
        // "\n" therefore becomes "<br>", and "\n\n" becomes two breaks.
        content=content.replace("\n", "<br>");
        WebView w=(WebView)findViewById(R.id.help_main_webView);
        // Passing "utf-8" as the encoding lets the non-ASCII characters in line2 and line3 display
        // correctly. The base URL and the history URL are both null.
        w.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
        
    }

}
