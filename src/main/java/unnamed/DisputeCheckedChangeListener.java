package unnamed;

import android.text.Editable;
import android.widget.CompoundButton;

/**
 * The switches of DisputeSelectedFragment. kind 0 the dispute confirmation: a dispute can be
 * submitted only while it is on. kind 1 the section B terms: paying the dispute fee needs the
 * accepted terms and the comment.
 */
public final class DisputeCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final DisputeSelectedFragment fragment;
    public final int kind;

    public DisputeCheckedChangeListener(DisputeSelectedFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (kind == 0) {
            if (isChecked) {
                fragment.updateSubmitState();
            } else {
                fragment.submitButton.disable();
            }
        } else {
            updateSectionB(fragment);
        }
    }

    /** The pay-dispute-fee button is enabled while the terms are accepted and the comment is filled. */
    static void updateSectionB(DisputeSelectedFragment fragment) {
        Editable comment = fragment.getInadvertentTollInput() != null
                ? fragment.getInadvertentTollInput().getEditText().getText() : null;
        boolean commented = comment != null && comment.toString().trim().length() > 0;
        if (fragment.sectionBTermsSwitch.isChecked() && commented) {
            fragment.payTollDisputeFeeButton.enable();
        } else {
            fragment.payTollDisputeFeeButton.disable();
        }
    }
}
