/*
 * Dialog button handler that opens a fixed web address with ACTION_VIEW and lets the system choose
 * the viewer. It starts from the activity itself, so no new-task flag is set.
 */
package velnonix.toolbox;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

final class OpenDriveListener implements DialogInterface.OnClickListener {
    final ToolBoxActivity activity;

    OpenDriveListener(ToolBoxActivity activity) {
        this.activity = activity;
    }

    public final void onClick(DialogInterface dialoginterface, int i) {
        Uri uri = Uri.parse("http://www.opendrive.com/folders?SHARED_FOLDER_ID");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        this.activity.startActivity(intent);
    }

}
