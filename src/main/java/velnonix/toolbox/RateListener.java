/*
 * Shows the rate dialog when its view is clicked: a titled dialog with message s15 and a second
 * button labelled s16. That button's RateMarketListener receives this listener and reaches the
 * activity through its activity field.
 */
package velnonix.toolbox;

import android.view.View;

import velnonix.commonfuncs.MessageDialog;

import zsj.android.uninstall.vip.R;

final class RateListener implements View.OnClickListener{
    final ToolBoxActivity activity;

    RateListener(ToolBoxActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        MessageDialog messagedialog = new MessageDialog(this.activity);
        messagedialog.setTitle("www.toolbox.example");
        messagedialog.setMessage(R.string.s15);
        messagedialog.setSecondButton(R.string.s16, new RateMarketListener(this));
        messagedialog.show();
    }
}
