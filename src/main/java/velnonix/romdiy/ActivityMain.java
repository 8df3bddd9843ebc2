/*
 * Finds the files in the system app directory whose names end in .apk or .bak and shows each group
 * in its own list view, with only the .apk list visible when the screen is created. Each loader
 * clears its list, refills it from the directory, sorts it by name and notifies the adapter built
 * over that list. Each time the screen resumes, only the list that is currently visible is
 * reloaded, and the title bar's space text is updated. Item clicks and the two buttons are handled
 * by separate listener classes, and showResult gives them a single dialog for reporting success or
 * failure.
 */
package velnonix.romdiy;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import velnonix.commonfuncs.FileUtils;
import velnonix.commonfuncs.MessageDialog;
import velnonix.commonfuncs.TitleBar;

import zsj.android.uninstall.vip.R;

/**
 * Lists the .apk and .bak files found in /system/app.
 */
public class ActivityMain extends Activity {

	/**
	 * loadApkList clears and refills this list rather than replacing it, then notifies apkAdapter,
	 * which was built from it.
	 */
	private List apkList = new ArrayList();
	private FileListAdapter apkAdapter=new FileListAdapter(apkList);
	
	private List bakList = new ArrayList();
	private FileListAdapter bakAdapter=new FileListAdapter(bakList);
	
	/**
	 * load all packages ends with .apk from /system/app
	 */
	final void loadApkList(){
			apkList.clear();
			File f=new File(Environment.getRootDirectory(), "app");
			for (File i:f.listFiles()){
				// The match uses the lowercased absolute path, so "Foo.APK" is listed too, while
				// "x.apk.bak" ends in .bak and goes only to the backup list.
				if (i.getAbsolutePath().toLowerCase().endsWith(".apk")){
					apkList.add(new FileEntry(i, this));
				}
			}
			// Sorting happens before the notify call, so the view redraws the entries already
			// ordered.
			Collections.sort(apkList, new FileNameComparator());
			apkAdapter.notifyDataSetChanged();
	}
	/**
	 * load all packages ends with .bak from /system/app
	 */
	final void loadBakList(){
		// Same scan as loadApkList over the same directory, but it filters on the .bak suffix and
		// fills bakList and bakAdapter.
		bakList.clear();
		File f=new File(Environment.getRootDirectory(), "app");
		for (File i:f.listFiles()){
			if (i.getAbsolutePath().toLowerCase().endsWith(".bak")){
				bakList.add(new FileEntry(i, this));
			}
		}
		Collections.sort(bakList, new FileNameComparator());
		bakAdapter.notifyDataSetChanged();
	}
	
	/**
	 * Says whether a backup, restore or delete worked.
	 */
	final void showResult(boolean done) {
		MessageDialog dialog = new MessageDialog(this);
		dialog.setMessage(done ? "Done." : "Failed.");
		dialog.show();
	}

	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.romdiy_main);
        // onResume reads this visibility to decide which list to reload, so the .apk list is the
        // one loaded on the first resume.
        findViewById(R.id.romdiy_main_listview_apk).setVisibility(View.VISIBLE);
        findViewById(R.id.romdiy_main_listview_bak).setVisibility(View.GONE);
        //listview - apk
        ListView lv=(ListView)findViewById(R.id.romdiy_main_listview_apk);
        lv.setAdapter(apkAdapter);
        lv.setOnItemClickListener(new ApkItemClickListener());
        
        //listview - bak
        ListView lvbak=(ListView)findViewById(R.id.romdiy_main_listview_bak);
        lvbak.setAdapter(bakAdapter);
        lvbak.setOnItemClickListener(new BakItemClickListener());
        //set text and click listener for buttons.
        //button - apk
        Button btApk=(Button)findViewById(R.id.romdiy_main_bt_sys_apk);
        btApk.setText(R.string.s02);
        btApk.setOnClickListener(new SysApkButtonListener(this));
        
        //button - bak
        Button btBak=(Button)findViewById(R.id.romdiy_main_bt_sys_bak);
        btBak.setText(R.string.s03);
        btBak.setOnClickListener(new SysBakButtonListener(this));
    }
	
	@Override
	public void onResume(){
		super.onResume();
		// The hidden list keeps whatever it held when it was last loaded.
		if (findViewById(R.id.romdiy_main_listview_apk).getVisibility()==View.VISIBLE) //if apk list visible, refresh it, vice versa
			loadApkList();
		else
			loadBakList();
		
		TitleBar title = new TitleBar(this);
		title.setTitle(R.string.s06);
		// This is recomputed on every resume, so the space shown follows any change made while the
		// screen was in the background.
		title.setPromoteText(FileUtils.getSystemSpaceText(this));
	}
	
	}
