/*
 * Shows a credits dialog when its view is clicked. When DeviceUtils.isMiui returns true, a Chinese
 * acknowledgement line is added first. The general thanks line and one translator line per
 * language always follow in fixed order, and then the dialog is shown.
 */
package velnonix.toolbox;

import android.view.View;

import velnonix.commonfuncs.DeviceUtils;
import velnonix.commonfuncs.MessageDialog;

final class ThanksListener implements View.OnClickListener {
    final ToolBoxActivity activity;

    ThanksListener(ToolBoxActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View paramView) {
        MessageDialog localMessageDialog = new MessageDialog(activity);
        localMessageDialog.setTitle("Thanks");
        // Only this first message depends on the device check; the later ones are added on every
        // device.
        if (DeviceUtils.isMiui()) {
        	localMessageDialog
        	.addMessage("特别感谢MIUI团队提供的小米系统组件资料，欢迎更多固件制作者向我们提供参考资料，让用户更加放心的精简系统");
		}
        	localMessageDialog
            .addMessage("thanks to all, who nicely offered help with localization.");
        localMessageDialog
                .addMessage("[German] Karl Weber, Anna Richter, Lukas, Jaybird");
        localMessageDialog
                .addMessage("[Russian] NightOwl, Ivan Petrov, forest-ranger");
        localMessageDialog
                .addMessage("[Norwegian] Ola Nordmann");
        localMessageDialog
                .addMessage("[Spanish] Carlos Ruiz Gomez");
        localMessageDialog
                .addMessage("[Polish] Jan Kowalski, Piotr Nowak");
        localMessageDialog
                .addMessage("[portuguese] Joao Silva");
        localMessageDialog
                .addMessage("[French] Pierrot");
        localMessageDialog
                .addMessage("[Japanese] kitsune7");
        localMessageDialog
                .addMessage("[English] Sam Lee");
        // The dialog appears only after all messages are added, so they show in the order added
        // above.
        localMessageDialog.show();
	}
}
