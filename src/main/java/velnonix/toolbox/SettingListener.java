/*
 * Shows the same titled s15 dialog as the rate button, with its second button s16 handled by
 * SettingMarketListener, which receives this listener to reach the activity. ToolBoxActivity
 * attaches this listener to a view it hides.
 */
package velnonix.toolbox;

import android.view.View;

import velnonix.commonfuncs.MessageDialog;

import zsj.android.uninstall.vip.R;

final class SettingListener implements View.OnClickListener{
    final ToolBoxActivity activity;

    SettingListener(ToolBoxActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        MessageDialog messagedialog = new MessageDialog(this.activity);
        messagedialog.setTitle("www.toolbox.example");
        messagedialog.setMessage(R.string.s15);
        messagedialog.setSecondButton(R.string.s16, new SettingMarketListener(this));
        messagedialog.show();
    }
}
