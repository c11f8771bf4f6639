package com.rentatro.njezpass.presentation.avayachat.fragment;

import android.content.DialogInterface;

public final class DialogButtonListener implements DialogInterface.OnClickListener {
    public final int buttonIndex;

    public DialogButtonListener(int index) {
        this.buttonIndex = index;
    }

    /**
     * Index 0 goes to the escalate media listener's dialog handler, 1 to its alternate handler,
     * and any other value to the login listener.
     */
    @Override
    public final void onClick(DialogInterface dialog, int button) {
        int n = buttonIndex;
        switch (n) {
            case 0:
                ChatTranscriptFragment.EscalateMediaRequestListener.onDialogClick(dialog, button);
                return;
            case 1:
                ChatTranscriptFragment.EscalateMediaRequestListener.onAlternateDialogClick(dialog, button);
                return;
            default:
                ChatTranscriptFragment.LoginRequestListener.onDialogClick(dialog, button);
                return;
        }
    }
}
