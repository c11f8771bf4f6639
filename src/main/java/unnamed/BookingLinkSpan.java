/*
 * Clickable text span that opens the plan agreement screen in the bill fragment's frame layout and
 * passes it the violation details the fragment has loaded.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.rentatro.ezpassnj.R;

public final class BookingLinkSpan extends ClickableSpan {

    public final TollViolationBillFragment fragment;

    public BookingLinkSpan(TollViolationBillFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // A click does nothing until the fragment has a loaded response model.
        if (this.fragment.responseModel != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("VIOLATION_DETAILS_RESPONSE", this.fragment.responseModel);
            AvrpPlanAgreementFragment violationResolutionPlanFragment = new AvrpPlanAgreementFragment();
            violationResolutionPlanFragment.setArguments(bundle);
            // The host fragment's arguments are merged into the bundle after it has been handed to
            // setArguments.
            bundle.putAll(this.fragment.getArguments());
            this.fragment.replaceFragment(R.id.frameLayout, violationResolutionPlanFragment, "AVRPPlanAgreementFragment", true);
        }
    }

    /**
     * The empty override skips ClickableSpan's default underline and link colour, so the text
     * keeps its current paint.
     */
    @Override
    public final void updateDrawState(TextPaint textPaint) {
    }
}
