/*
 * Shows files as rows of name and size and deletes the tapped one once confirmed. Every onResume
 * and every deletion runs loadFiles, which refills the shared entries list from findFiles, sorts
 * it by name and tells the adapter. Subclasses change only findFiles and getTitleResId, and the
 * junk cache screen reuses the list, dialog and deletion this way.
 */
package velnonix.apkdelete;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import velnonix.commonfuncs.FileUtils;
import velnonix.commonfuncs.MessageDialog;
import velnonix.commonfuncs.TitleBar;
import velnonix.romdiy.FileEntry;
import velnonix.romdiy.FileListAdapter;
import velnonix.romdiy.FileNameComparator;

import zsj.android.uninstall.vip.R;

/**
 * Lists the .apk files straight inside external storage and its Download folder, with their
 * sizes; a tap deletes one after a confirmation.
 */
public class ActivityMain extends Activity implements AdapterView.OnItemClickListener {
	/**
	 * Raw List of FileEntry; the adapter below holds this same object, so it is only cleared and
	 * refilled, never replaced.
	 */
	private final List entries = new ArrayList();
	private final FileListAdapter adapter = new FileListAdapter(entries);

	protected int getTitleResId() {
		return R.string.s10;
	}

	/**
	 * Only direct children of the two folders are checked, so the test's Download/old/deep.apk is
	 * not listed.
	 */
	protected List findFiles() {
		File storage = Environment.getExternalStorageDirectory();
		List found = new ArrayList();
		for (Object child : FileUtils.listChildren(storage.getPath(),
				new File(storage, Environment.DIRECTORY_DOWNLOADS).getPath())) {
			File file = (File) child;
			// isFile drops the Download folder itself, and lowercasing lets "Tool.APK" match.
			if (file.isFile() && file.getName().toLowerCase().endsWith(".apk")) {
				found.add(new FileEntry(file, this));
			}
		}
		return found;
	}

	final void loadFiles() {
		entries.clear();
		entries.addAll(findFiles());
		// Names compare ignoring case, so "game.apk" comes before "Tool.APK".
		Collections.sort(entries, new FileNameComparator());
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.list_main);
		ListView listView = (ListView) findViewById(R.id.list_main_listview);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Reloading on every resume picks up files added or removed while the screen was away.
		loadFiles();
		new TitleBar(this).setTitle(getTitleResId());
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		// Positions map straight to entries because the adapter reports entries in list order.
		final FileEntry entry = (FileEntry) entries.get(position);
		MessageDialog dialog = new MessageDialog(this);
		dialog.setTitle(getTitleResId());
		dialog.setMessage(entry.file.getPath());
		dialog.setFirstButton(R.string.confirm, (d, which) -> {
			// The reload afterwards drops the deleted row; for a folder, such as a junk cache, its
			// contents go too.
			FileUtils.deleteRecursively(entry.file);
			loadFiles();
		});
		dialog.show();
	}
}
