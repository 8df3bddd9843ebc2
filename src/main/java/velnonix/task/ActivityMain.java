/*
 * Lists the packages behind the device's running processes, marks which of them run services, and
 * shows total memory use. The static appList is shared with the static adapter, so
 * refreshProcessList rebuilds that one list in place and then notifies the adapter. onResume
 * rebuilds it each time the screen comes to the front. Tapping a row opens that package's details
 * screen.
 */
package velnonix.task;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import velnonix.commonfuncs.IntentUtils;
import velnonix.commonfuncs.TitleBar;

import zsj.android.uninstall.vip.R;

public class ActivityMain extends Activity implements AdapterView.OnItemClickListener {
	/**
	 * Static, so the list and its entries outlive any one activity instance; the adapter below
	 * keeps this same list reference, not a copy.
	 */
	static List appList = new ArrayList();
	static TaskListAdapter adapter = new TaskListAdapter(appList);

	/**
	 * Created in onCreate, which the lifecycle runs before onResume, so onResume can use it.
	 */
	TitleBar notifier;

    /**
     * Rebuilds appList from scratch with one AppEntry per distinct package name across all running
     * processes. It then attaches each running service's simple class name to every entry with a
     * matching package, and sorts so that packages with services come first.
     */
    final void refreshProcessList() {
        // The adapter reads appList directly, so it is told about the clear at once rather than
        // holding a stale count.
        appList.clear();
        adapter.notifyDataSetChanged();
		ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
		Iterator processInfoIterator = activityManager.getRunningAppProcesses().iterator();

		ActivityManager.RunningServiceInfo serviceInfo;
		while(processInfoIterator.hasNext()) {
            // A process can host several packages, so every name in its pkgList is considered.
            String[] pkgList = ((
                    (ActivityManager.RunningAppProcessInfo)
                            processInfoIterator.next()).pkgList);
            int count = pkgList.length;

			for(int index = 0; index < count; ++index) {
				String packageName = pkgList[index];
				// The duplicate check relies on AppEntry.equals, which compares only packageName,
				// so a package shared by two processes appears once.
				if(!appList.contains(new AppEntry(packageName, this))) {
					appList.add(new AppEntry(packageName, this));
				}
			}
		}

		// At most 200 running services are returned; services past that cap get no mark.
		List serviceInfos = activityManager.getRunningServices(200);
		Iterator serviceIterator = serviceInfos.iterator();

		while(serviceIterator.hasNext()) {
			serviceInfo = (ActivityManager.RunningServiceInfo)
                    serviceIterator.next();
			String serviceName = serviceInfo.service.getShortClassName();
			// Keeps the text after the last dot. For ".sync.SyncService" the last dot is at index
			// 5, which gives "SyncService"; a name with no dot gives lastIndexOf -1 and stays
			// whole.
			serviceName = serviceName.substring(1 + serviceName.lastIndexOf("."));
			String packageName = serviceInfo.service.getPackageName();
			// Matching ignores case, and a service whose package has no entry in appList is
			// dropped.
			Iterator entryIterator = appList.iterator();

			while(entryIterator.hasNext()) {
				AppEntry entry = (AppEntry)entryIterator.next();
				if(entry.packageName.equalsIgnoreCase(packageName)) {
					entry.services.add(serviceName);
				}
			}
		}

		// Uses AppEntry.compareTo: entries with any service come before those without, and ties
		// are ordered by label.
		Collections.sort(appList);
        // This second notify shows the rebuilt, sorted list.
        adapter.notifyDataSetChanged();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.task_main);
		ListView listview = (ListView)findViewById(R.id.task_main_listview);
		// The static adapter is reused, so a new activity instance shows whatever appList held
		// until onResume rebuilds it.
		listview.setAdapter(adapter);
		listview.setOnItemClickListener(this);
		notifier=new TitleBar(this);
		//注册关闭所有按钮
		findViewById(R.id.task_main_bt_kill_all).setOnClickListener(new KillAllListener(this));
		//注册刷新列表按钮
		findViewById(R.id.task_main_bt_refresh_list).setOnClickListener(new RefreshListener(this));
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long arg3) {
        // Row position maps straight to an appList index because the adapter returns
        // apps.get(position).
        AppEntry appentry = (AppEntry) parent.getAdapter().getItem(position);
		Intent localIntent = IntentUtils.getAppDetailsIntent(appentry.packageName);
		view.getContext().startActivity(localIntent);
	}
	@Override
	public void onResume() {
		super.onResume();
        // Runs on every return to the foreground, so the list and the memory text reflect the
        // current state.
        refreshProcessList();
		notifier.setTitle(R.string.s09);
		notifier.setPromoteText(MemoryUtil.getMemoryText(this));
	}

}
