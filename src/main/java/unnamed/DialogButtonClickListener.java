package unnamed;

import android.content.DialogInterface;

public final class DialogButtonClickListener implements DialogInterface.OnClickListener {
	
	public final int action;
	public final DialogClickListener3 listener;
	
	public DialogButtonClickListener(DialogClickListener3 dialogClickListener3, int i) {
		this.action = i;
		this.listener = dialogClickListener3;
	}
	
	
	@Override
	public final void onClick(DialogInterface dialogInterface, int i) {
		switch (this.action) {
			case 0 -> {
				DialogClickListener3 dialogClickListener3 = this.listener;
				dialogClickListener3.onDialogClick(dialogInterface);
			}
			case 1 -> {
				DialogClickListener3 dialogClickListener32 = this.listener;
				dialogClickListener32.onDialogClick(dialogInterface);
			}
			default -> {
				DialogClickListener3 dialogClickListener33 = this.listener;
				dialogClickListener33.onDialogClick(dialogInterface);
			}
		}
	}
}
