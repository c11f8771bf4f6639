/*
 * Dialog button handler that forwards the clicked dialog to a ConfirmCallback. Every branch of the
 * action switch makes the same onDialogClick call, passing only the dialog interface.
 */
package unnamed;

import android.content.DialogInterface;

public final class DialogButtonClickListener implements DialogInterface.OnClickListener {
	
	public final int action;
	public final ConfirmCallback listener;
	
	public DialogButtonClickListener(ConfirmCallback dialogClickListener3, int i) {
		this.action = i;
		this.listener = dialogClickListener3;
	}
	
	
	@Override
	public final void onClick(DialogInterface dialogInterface, int i) {
		switch (this.action) {
			case 0 -> {
				ConfirmCallback dialogClickListener3 = this.listener;
				dialogClickListener3.onDialogClick(dialogInterface);
			}
			case 1 -> {
				ConfirmCallback dialogClickListener32 = this.listener;
				dialogClickListener32.onDialogClick(dialogInterface);
			}
			default -> {
				ConfirmCallback dialogClickListener33 = this.listener;
				dialogClickListener33.onDialogClick(dialogInterface);
			}
		}
	}
}
