/*
 * Main toolbox screen: a grid of MenuItem cells whose clicks open feature screens or dialogs, plus
 * header buttons for help, thanks and rating. Feature screens are opened by class name through
 * launchActivity, which hands the name to Splash through a static field rather than starting the
 * target directly. Pressing back shows an exit dialog instead of closing the screen, and
 * destroying the screen starts CacheService.
 */
package velnonix.toolbox;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import velnonix.caches.CacheService;
import velnonix.commonfuncs.DeviceUtils;
import velnonix.commonfuncs.MessageDialog;

import zsj.android.uninstall.vip.R;

public class ToolBoxActivity extends Activity implements AdapterView.OnItemClickListener {

	/**
	 * Splash.targetActivity must be set before startActivity because Splash reads it in onCreate
	 * and finishes at once when it is null.
	 */
	final void launchActivity(String str) {
        Splash.targetActivity = str;
        Intent sendIntent = new Intent();
        sendIntent.setClass(this, Splash.class);
        startActivity(sendIntent);
    }

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.toolbox_main);

        MenuAdapter menuAdapter = new MenuAdapter();
        // Items are fixed when the screen is created; the grid is not rebuilt if the device checks
        // change later.
        menuAdapter.items = MenuItem.getMenuItems(this);

        
		// The logo view is shown only when isMiui returns true and removed from the layout
		// otherwise.
		if (DeviceUtils.isMiui()) {
			findViewById(R.id.toolbox_main_logo_touming).setVisibility(
					View.VISIBLE);
		} else {
			findViewById(R.id.toolbox_main_logo_touming).setVisibility(
					View.GONE);
		}
        findViewById(R.id.toolbox_main_img_help).
                setOnClickListener(new HelpListener(this));
        findViewById(R.id.toolbox_main_img_thanks_to)
                .setOnClickListener(new ThanksListener(this));
        findViewById(R.id.toolbox_main_img_rate)
                .setOnClickListener(new RateListener(this));
       
        //隐藏设置按钮
        findViewById(R.id.toolbox_main_img_setting).setVisibility(View.GONE);
        // The listener is attached even though the view is hidden, so it takes effect only if the
        // view is made visible.
        findViewById(R.id.toolbox_main_img_setting)
                .setOnClickListener(new SettingListener(this));
		GridView gridView = (GridView) findViewById(R.id.toolbox_main_gridview);
        gridView.setAdapter(menuAdapter);
        gridView.setOnItemClickListener(this);
    }

	@Override
	public void onDestroy() {
        // Runs each time this activity is destroyed, including when the system recreates it.
        startService(new Intent(this, CacheService.class));
		super.onDestroy();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View selectedView, int position, long id) {
        // getItemAt reads the adapter's items by position, so the position must match the list set
        // in onCreate.
        MenuItem localMenuAction = ((MenuAdapter) parent.getAdapter())
                .getItemAt(position);
        // Type 1 asks which of two system screens to open: the third button goes to the disable
        // screen and the first to the uninstall screen, both through Splash.
        if (localMenuAction.type == 1) {
        	MessageDialog dialog = new MessageDialog(this);
        	dialog.setMessage(R.string.s64);
        	dialog.setThirdButton(R.string.s65, new SysDisableListener(this));
        	dialog.setFirstButton(R.string.s66, new SysUninstallListener(this));
        	dialog.show();
        }
        if (localMenuAction.type == 2) {
        	launchActivity("velnonix.useruninstall.ActivityMain");
		}
        if (localMenuAction.type == 3) {
        	launchActivity("velnonix.task.ActivityMain");
		}
        if (localMenuAction.type == 4) {
        	launchActivity("velnonix.apkdelete.ActivityMain");
		}
        // Type 5 opens the freeze screen only when DeviceUtils.isAppFreezeReady says so; otherwise
        // a dialog with s78 offers the guide.
        if (localMenuAction.type == 5) {
     
      		if (DeviceUtils.isAppFreezeReady(this.getApplicationContext())) {
            launchActivity("velnonix.appfreeze.ActivityMain");
      		}else{
      	    	MessageDialog dialog1 = new MessageDialog(this);
            	dialog1.setMessage(R.string.s78);
            	dialog1.setThirdButton(R.string.confirm, new FreezeGuideListener(this));
            	dialog1.show();
      		}
		}
        
        if (localMenuAction.type == 6) {
       
			launchActivity("velnonix.junkdelete.ActivityMain");
		
	}
        if (localMenuAction.type == 9) {
       
        	launchActivity("velnonix.app2sd.ActivityMain");
        	
		}        

        // Type 10 shows a dialog in the default style whose confirm button opens the web address
        // in OpenDriveListener.
        if (localMenuAction.type == 10) {
        	 MessageDialog dialog = new MessageDialog(this);
             dialog.applyDefaultStyle();
             dialog.setMessage(R.string.s98);
             dialog.setThirdButton(R.string.confirm, new OpenDriveListener(this));
             dialog.show();
     		
	}

    }

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	        // Returning true consumes back, so the activity stays open until FinishListener closes
	        // it from the dialog's first button. The second button opens the store, and the third
	        // goes to ExitDialogOptionListener.
	        if (keyCode == KeyEvent.KEYCODE_BACK ) {
	        	 MessageDialog dialog = new MessageDialog(this);
                 dialog.setTitle("www.toolbox.example");
                 dialog.setMessage(R.string.s15);
                 dialog.setFirstButton(R.string.s17, new FinishListener(this));
                 dialog.setSecondButton(R.string.s16, new ExitMarketListener(this));
                 dialog.setThirdButton(R.string.s95, new ExitDialogOptionListener(this));
                 dialog.show();
         		return true;
	           }

	        // Other keys keep their default handling.
	        return super.onKeyDown(keyCode, event);
	    }


}
