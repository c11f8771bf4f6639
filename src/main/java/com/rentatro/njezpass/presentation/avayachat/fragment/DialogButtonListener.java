package com.rentatro.njezpass.presentation.avayachat.fragment;

import android.content.DialogInterface;

public final class DialogButtonListener implements DialogInterface.OnClickListener {
    public final int buttonIndex;

    public DialogButtonListener(int index) {
        this.buttonIndex = index;
    }

    /**
     * Index 0 goes to the escalate media listener's dialog handler, 1 to its alternate handler,
     * and any other value to the login listener. Each of those "OK" buttons cancels its dialog.
     */
    @Override
    public final void onClick(DialogInterface dialog, int button) {
        int n = buttonIndex;
        switch (n) {
            case 0:
                dialog.cancel();
                return;
            case 1:
                dialog.cancel();
                return;
            default:
                dialog.cancel();
                return;
        }
    }
}
