/*
 * Shows a spinner's choices as a modal single-choice alert dialog instead of a popup anchored to
 * the spinner. setAdapter and setPromptText store the list and the title, and show builds a new
 * dialog on each call from them and the spinner's current selection. A tap on a row goes to
 * onClick, which writes the choice back to the spinner, fires its item-click listener if one is
 * set, and dismisses. The offset and background setters do nothing and their getters return 0 or
 * null, because a centred dialog has no anchor position.
 */
package unnamed;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

public final class DropdownPopup implements SpinnerPopupContract, DialogInterface.OnClickListener {

    /**
     * Non-null only between show and dismiss; isShowing and dismiss both read it.
     */
    public AppAlertDialog dialog;
    public DropDownListAdapter adapter;
    public CharSequence prompt;
    public final CompatSpinner anchorView;

    public DropdownPopup(CompatSpinner anchorView) {
        this.anchorView = anchorView;
    }

    @Override
    public final boolean isShowing() {
        AppAlertDialog alertDialog = this.dialog;
        return alertDialog != null ? alertDialog.isShowing() : false;
    }

    @Override
    public final int getVerticalOffset() {
        return 0;
    }

    @Override
    public final void setHorizontalOriginalOffset(int i) {
    }

    @Override
    public final void dismiss() {
        DismissableDialog shownDialog = this.dialog;
        if (shownDialog != null) {
            shownDialog.dismiss();
            // Clearing the field makes isShowing return false afterwards and lets a second dismiss
            // call do nothing.
            this.dialog = null;
        }
    }

    @Override
    public final CharSequence getHintText() {
        return this.prompt;
    }

    @Override
    public final Drawable getBackground() {
        return null;
    }

    @Override
    public final void setPromptText(CharSequence charSequence) {
        this.prompt = charSequence;
    }

    @Override
    public final void setBackgroundDrawable(Drawable drawable) {
    }

    @Override
    public final void setVerticalOffset(int i) {
    }

    @Override
    public final void setHorizontalOffset(int i) {
    }

    @Override
    public final void show(int i, int i2) {
        // With no adapter there is nothing to list, so no dialog is built.
        if (this.adapter == null) {
            return;
        }
        CompatSpinner spinner = this.anchorView;
        AlertDialogBuilder builder = new AlertDialogBuilder(spinner.getPopupContext());
        AlertParams alertParams = (AlertParams) builder.data;
        CharSequence charSequence = this.prompt;
        if (charSequence != null) {
            alertParams.mTitle = charSequence;
        }
        DropDownListAdapter listAdapter = this.adapter;
        int selectedItemPosition = spinner.getSelectedItemPosition();
        alertParams.mAdapter = listAdapter;
        alertParams.mOnClickListener = this;
        // Marks the spinner's current selection as the checked row, e.g. selected position 2 opens
        // with the third row checked.
        alertParams.mCheckedItem = selectedItemPosition;
        alertParams.mIsSingleChoice = true;
        AppAlertDialog create = builder.build();
        this.dialog = create;
        // Text direction and alignment are set on the built dialog's list view before show.
        View listView = create.controller.listView;
        listView.setTextDirection(i);
        listView.setTextAlignment(i2);
        this.dialog.show();
    }

    @Override
    public final int getHorizontalOffset() {
        return 0;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        AdapterView spinner = anchorView;
        // The selection is applied first. performItemClick runs only when a listener is
        // registered, and it receives a null view plus the adapter's id for row i.
        spinner.setSelection(i);
        if (spinner.getOnItemClickListener() != null) {
            spinner.performItemClick((View) null, i, adapter.getItemId(i));
        }
        dismiss();
    }

    @Override
    public final void setAdapter(ListAdapter listAdapter) {
        // Any adapter that is not a DropDownListAdapter fails this cast with ClassCastException.
        this.adapter = (DropDownListAdapter) listAdapter;
    }
}
