/*
 * Every tap runs the same sequence for its card position. It rebuilds the fragment's duration
 * label from two AppConfig.config strings and the tapped option's duration, whitens that card's
 * amount and month texts while blackening the other two, and outlines its layout. It copies the
 * option's values into the fragment only if the response's option list reaches the tapped
 * position. The fragment's label and three layout views must be set before any tap. The captured
 * view must contain the six amount and month views.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.rentatro.ezpassnj.R;
import com.rentatro.njezpass.entities.avrpSignup.AVRPResponse;
import com.rentatro.njezpass.entities.avrpSignup.AVRPResponse.AvrpResponse.ResolutionPlanDetails;
import com.rentatro.njezpass.presentation.utils.customview.CMTextView;

import java.util.Collection;
import java.util.List;

import org.json.JSONObject;

/**
 * Highlights the tapped payment plan (0, 1 or any other index for the third one)
 * and stores its pay option, duration and monthly payment on the fragment.
 */
public final class PaymentOptionClickListener implements View.OnClickListener {
    /**
     * Selects the plan. 0 is the first option and 1 the second; any other value, such as 2 or -1,
     * falls through to the third.
     */
    public final int index;
    /**
     * Holds the label, the three layouts and the three selection fields this listener reads and
     * writes.
     */
    public final AvrpPaymentPlanFragment paymentFragment;
    /**
     * May be null. Every read in onClick checks it and each nested getter result before use.
     */
    public final AVRPResponse.AvrpResponse response;
    /**
     * Root view searched for the amount and month texts. onClick ignores its own argument and
     * always uses this one.
     */
    public final View view;

    /**
     * Only stores its arguments. Nothing is checked until a tap, when a null or short response
     * shows up as a null duration and unchanged fragment fields.
     */
    public PaymentOptionClickListener(AvrpPaymentPlanFragment avrpPaymentPlanFragment, AVRPResponse.AvrpResponse avrpResponse, View view, int i) {
        this.index = i;
        this.paymentFragment = avrpPaymentPlanFragment;
        this.response = avrpResponse;
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        int i = this.index;
        // Stays null unless the response, plan details, list and option at the tapped position are
        // all present. String.valueOf then stores it as the text null.
        String monthlyPayment = null;
        // Fields are copied into locals on each tap and nothing is cached between clicks, so every
        // tap re-reads the response.
        View view2 = this.view;
        AVRPResponse.AvrpResponse avrpResponse = this.response;
        AvrpPaymentPlanFragment avrpPaymentPlanFragment = this.paymentFragment;
        // Every branch runs the same steps for a different position: label, text colours,
        // outlines, then the stored fields.
        switch (i) {
            case 0: {
                TextView textView = avrpPaymentPlanFragment.tvPaymentDuration;
                // tvPaymentDuration must be set before a tap. If the helper call ever returned
                // instead of throwing, throw null would still end the branch with a
                // NullPointerException, so no later line sees a null view.
                if (textView == null) {
                    ObjectUtils.throwUninitializedPropertyAccessException("tvPaymentDuration");
                    throw null;
                }
                JSONObject config = AppConfig.config;
                String optString;
                // optString already gives an empty string for a missing key. The empty fallback
                // here covers a null AppConfig.config, so the label prefix is never null.
                if (config == null || (optString = config.optString("payment_duration")) == null) {
                    optString = "";
                }
                ResolutionPlanDetails resolutionPlanDetails;
                List<ResolutionPlanDetails.PaymentOptions> paymentOptionsList;
                ResolutionPlanDetails.PaymentOptions paymentOptions;
                String paymentDuration;
                // The isEmpty test keeps get(0) in range. Example: a list with one option whose
                // duration is 12 gives 12, while a null response or empty list gives null, which
                // is still passed to the join below.
                if (avrpResponse != null && (resolutionPlanDetails = avrpResponse.getResolutionPlanDetails()) != null
                        && (paymentOptionsList = resolutionPlanDetails.getPaymentOptionsList()) != null
                        && !paymentOptionsList.isEmpty()
                        && (paymentOptions = paymentOptionsList.get(0)) != null) {
                    paymentDuration = paymentOptions.getPaymentDuration();
                } else {
                    paymentDuration = null;
                }
                JSONObject config2 = AppConfig.config;
                String optString2;
                // Same fallback as the prefix: a missing config yields an empty months suffix.
                if (config2 == null || (optString2 = config2.optString("months")) == null) {
                    optString2 = "";
                }
                // ViewUtils.join receives prefix, ": ", duration, a space and the months label in
                // that order. The colour lines that follow cast each lookup straight to
                // CMTextView, so amount1 to month3 must exist as that type.
                textView.setText(ViewUtils.join(optString, ": ", paymentDuration, " ", optString2));
                ((CMTextView) view2.findViewById(R.id.amount1)).setTextColor(Color.WHITE);
                ((CMTextView) view2.findViewById(R.id.month1)).setTextColor(Color.WHITE);
                ((CMTextView) view2.findViewById(R.id.amount2)).setTextColor(Color.BLACK);
                ((CMTextView) view2.findViewById(R.id.month2)).setTextColor(Color.BLACK);
                ((CMTextView) view2.findViewById(R.id.amount3)).setTextColor(Color.BLACK);
                ((CMTextView) view2.findViewById(R.id.month3)).setTextColor(Color.BLACK);
                // Each layout is checked and restyled in turn. A null llmpp2 or llmpp3 therefore
                // stops the click after llmpp1 has already been outlined.
                View view3 = avrpPaymentPlanFragment.llmpp1;
                if (view3 == null) {
                    ObjectUtils.throwUninitializedPropertyAccessException("llmpp1");
                    throw null;
                }
                // Drawables are loaded through the fragment's activity on every click.
                // Only the chosen layout gets rectangle_bg_border. The others go back to
                // shape_border_grey, so exactly one plan is outlined after each tap.
                view3.setBackground(avrpPaymentPlanFragment.getMActivity().getDrawable(R.drawable.rectangle_bg_border));
                // llmpp2 is reset to shape_border_grey, so an outline left by an earlier tap on
                // the second card is cleared.
                View view4 = avrpPaymentPlanFragment.llmpp2;
                if (view4 == null) {
                    ObjectUtils.throwUninitializedPropertyAccessException("llmpp2");
                    throw null;
                }
                view4.setBackground(avrpPaymentPlanFragment.getMActivity().getDrawable(R.drawable.shape_border_grey));
                View view5 = avrpPaymentPlanFragment.llmpp3;
                if (view5 == null) {
                    ObjectUtils.throwUninitializedPropertyAccessException("llmpp3");
                    throw null;
                }
                view5.setBackground(avrpPaymentPlanFragment.getMActivity().getDrawable(R.drawable.shape_border_grey));
                ResolutionPlanDetails resolutionPlanDetails6;
                Collection<?> optionsCollection;
                // The list is fetched again as a plain Collection only to test for emptiness. The
                // stored fields change only when at least one option exists.
                if (avrpResponse != null && (resolutionPlanDetails6 = avrpResponse.getResolutionPlanDetails()) != null) {
                    optionsCollection = resolutionPlanDetails6.getPaymentOptionsList();
                } else {
                    optionsCollection = null;
                }
                // With a missing or empty list the branch returns here. payOption, paymentDuration
                // and monthlyPayment keep whatever a previous tap wrote.
                if (optionsCollection != null && !optionsCollection.isEmpty()) {
                    ResolutionPlanDetails resolutionPlanDetails4;
                    List<ResolutionPlanDetails.PaymentOptions> paymentOptionsList4;
                    ResolutionPlanDetails.PaymentOptions paymentOptions4;
                    String payOption;
                    // get(0) needs no size check here because the enclosing test already found the
                    // list non-empty.
                    if (avrpResponse != null && (resolutionPlanDetails4 = avrpResponse.getResolutionPlanDetails()) != null
                            && (paymentOptionsList4 = resolutionPlanDetails4.getPaymentOptionsList()) != null
                            && (paymentOptions4 = paymentOptionsList4.get(0)) != null) {
                        payOption = paymentOptions4.getPayOption();
                    } else {
                        payOption = null;
                    }
                    // String.valueOf turns a null pay option into the four-letter text null, so
                    // this field is never null after a stored selection.
                    avrpPaymentPlanFragment.payOption = String.valueOf(payOption);
                    ResolutionPlanDetails resolutionPlanDetails5;
                    List<ResolutionPlanDetails.PaymentOptions> paymentOptionsList5;
                    ResolutionPlanDetails.PaymentOptions paymentOptions5;
                    String selectedDuration;
                    if (avrpResponse != null && (resolutionPlanDetails5 = avrpResponse.getResolutionPlanDetails()) != null
                            && (paymentOptionsList5 = resolutionPlanDetails5.getPaymentOptionsList()) != null
                            && (paymentOptions5 = paymentOptionsList5.get(0)) != null) {
                        selectedDuration = paymentOptions5.getPaymentDuration();
                    } else {
                        selectedDuration = null;
                    }
                    // Same conversion: a missing duration is stored as the text null, not as an
                    // empty string.
                    avrpPaymentPlanFragment.paymentDuration = String.valueOf(selectedDuration);
                    // Monthly payment is read through nested checks instead of one condition, with
                    // the same outcome: any null step leaves monthlyPayment null.
                    if (avrpResponse != null) {
                        ResolutionPlanDetails resolutionPlanDetails3 = avrpResponse.getResolutionPlanDetails();
                        if (resolutionPlanDetails3 != null) {
                            List<ResolutionPlanDetails.PaymentOptions> paymentOptionsList3 = resolutionPlanDetails3.getPaymentOptionsList();
                            if (paymentOptionsList3 != null) {
                                ResolutionPlanDetails.PaymentOptions paymentOptions3 = paymentOptionsList3.get(0);
                                if (paymentOptions3 != null) {
                                    monthlyPayment = paymentOptions3.getMonthlyPayment();
                                }
                            }
                        }
                    }
                    avrpPaymentPlanFragment.monthlyPayment = String.valueOf(monthlyPayment);
                }
                // Without this return the switch would fall through into case 1 and restyle the
                // second card as well.
                return;
            }
            // Mirrors the first branch for position 1: the second card's texts turn white and
            // llmpp2 gets the outline.
            case 1: {
                TextView textView2 = avrpPaymentPlanFragment.tvPaymentDuration;
                if (textView2 == null) {
                    ObjectUtils.throwUninitializedPropertyAccessException("tvPaymentDuration");
                    throw null;
                }
                // The label prefix is read with the same empty fallback as in the first branch.
                JSONObject config = AppConfig.config;
                String optString3;
                if (config == null || (optString3 = config.optString("payment_duration")) == null) {
                    optString3 = "";
                }
                ResolutionPlanDetails resolutionPlanDetails;
                List<ResolutionPlanDetails.PaymentOptions> paymentOptionsList;
                ResolutionPlanDetails.PaymentOptions paymentOptions;
                String paymentDuration;
                // size() > 1 guards get(1). Example: with two options whose second duration is 24
                // the label gets 24; with only one option it gets null while the other steps still
                // run.
                if (avrpResponse != null && (resolutionPlanDetails = avrpResponse.getResolutionPlanDetails()) != null
                        && (paymentOptionsList = resolutionPlanDetails.getPaymentOptionsList()) != null
                        && paymentOptionsList.size() > 1
                        && (paymentOptions = paymentOptionsList.get(1)) != null) {
                    paymentDuration = paymentOptions.getPaymentDuration();
                } else {
                    paymentDuration = null;
                }
                JSONObject config2 = AppConfig.config;
                String optString4;
                if (config2 == null || (optString4 = config2.optString("months")) == null) {
                    optString4 = "";
                }
                // Same join as the first branch. The colour lines then whiten only amount2 and
                // month2.
                textView2.setText(ViewUtils.join(optString3, ": ", paymentDuration, " ", optString4));
                ((CMTextView) view2.findViewById(R.id.amount1)).setTextColor(Color.BLACK);
                ((CMTextView) view2.findViewById(R.id.month1)).setTextColor(Color.BLACK);
                ((CMTextView) view2.findViewById(R.id.amount2)).setTextColor(Color.WHITE);
                ((CMTextView) view2.findViewById(R.id.month2)).setTextColor(Color.WHITE);
                ((CMTextView) view2.findViewById(R.id.amount3)).setTextColor(Color.BLACK);
                ((CMTextView) view2.findViewById(R.id.month3)).setTextColor(Color.BLACK);
                // As before, each layout is checked and restyled in turn, and only llmpp2 ends up
                // with rectangle_bg_border.
                View view6 = avrpPaymentPlanFragment.llmpp1;
                if (view6 == null) {
                    ObjectUtils.throwUninitializedPropertyAccessException("llmpp1");
                    throw null;
                }
                view6.setBackground(avrpPaymentPlanFragment.getMActivity().getDrawable(R.drawable.shape_border_grey));
                View view7 = avrpPaymentPlanFragment.llmpp2;
                if (view7 == null) {
                    ObjectUtils.throwUninitializedPropertyAccessException("llmpp2");
                    throw null;
                }
                view7.setBackground(avrpPaymentPlanFragment.getMActivity().getDrawable(R.drawable.rectangle_bg_border));
                View view8 = avrpPaymentPlanFragment.llmpp3;
                if (view8 == null) {
                    ObjectUtils.throwUninitializedPropertyAccessException("llmpp3");
                    throw null;
                }
                view8.setBackground(avrpPaymentPlanFragment.getMActivity().getDrawable(R.drawable.shape_border_grey));
                ResolutionPlanDetails resolutionPlanDetails8;
                Collection<?> optionsCollection;
                // The same emptiness test as the first branch gates storing. The count is then
                // read separately.
                if (avrpResponse != null && (resolutionPlanDetails8 = avrpResponse.getResolutionPlanDetails()) != null) {
                    optionsCollection = resolutionPlanDetails8.getPaymentOptionsList();
                } else {
                    optionsCollection = null;
                }
                if (optionsCollection != null && !optionsCollection.isEmpty()) {
                    ResolutionPlanDetails resolutionPlanDetails9;
                    List<ResolutionPlanDetails.PaymentOptions> paymentOptionsList9;
                    Integer num;
                    // The list size is boxed into num only when response, plan details and list
                    // are all present.
                    if (avrpResponse != null && (resolutionPlanDetails9 = avrpResponse.getResolutionPlanDetails()) != null
                            && (paymentOptionsList9 = resolutionPlanDetails9.getPaymentOptionsList()) != null) {
                        num = paymentOptionsList9.size();
                    } else {
                        num = null;
                    }
                    // Example: with one option the test fails and the fields keep their old
                    // values; with three options the one at index 1 is stored.
                    if (num.intValue() > 1) {
                        ResolutionPlanDetails resolutionPlanDetails2;
                        List<ResolutionPlanDetails.PaymentOptions> paymentOptionsList2;
                        ResolutionPlanDetails.PaymentOptions paymentOptions2;
                        String payOption;
                        // get(1) is in range because the count just exceeded 1.
                        if (avrpResponse != null && (resolutionPlanDetails2 = avrpResponse.getResolutionPlanDetails()) != null
                                && (paymentOptionsList2 = resolutionPlanDetails2.getPaymentOptionsList()) != null
                                && (paymentOptions2 = paymentOptionsList2.get(1)) != null) {
                            payOption = paymentOptions2.getPayOption();
                        } else {
                            payOption = null;
                        }
                        // A null pay option is stored as the text null, as in the first branch.
                        avrpPaymentPlanFragment.payOption = String.valueOf(payOption);
                        ResolutionPlanDetails resolutionPlanDetails10;
                        List<ResolutionPlanDetails.PaymentOptions> paymentOptionsList10;
                        ResolutionPlanDetails.PaymentOptions paymentOptions10;
                        String selectedDuration;
                        if (avrpResponse != null && (resolutionPlanDetails10 = avrpResponse.getResolutionPlanDetails()) != null
                                && (paymentOptionsList10 = resolutionPlanDetails10.getPaymentOptionsList()) != null
                                && (paymentOptions10 = paymentOptionsList10.get(1)) != null) {
                            selectedDuration = paymentOptions10.getPaymentDuration();
                        } else {
                            selectedDuration = null;
                        }
                        avrpPaymentPlanFragment.paymentDuration = String.valueOf(selectedDuration);
                        if (avrpResponse != null) {
                            ResolutionPlanDetails resolutionPlanDetails3 = avrpResponse.getResolutionPlanDetails();
                            if (resolutionPlanDetails3 != null) {
                                List<ResolutionPlanDetails.PaymentOptions> paymentOptionsList3 = resolutionPlanDetails3.getPaymentOptionsList();
                                if (paymentOptionsList3 != null) {
                                    // Read at index 1, the same position as the pay option and
                                    // duration, so all three fields describe one plan.
                                    ResolutionPlanDetails.PaymentOptions paymentOptions3 = paymentOptionsList3.get(1);
                                    if (paymentOptions3 != null) {
                                        monthlyPayment = paymentOptions3.getMonthlyPayment();
                                    }
                                }
                            }
                        }
                        // Stored as the text null if any step of the chain was missing.
                        avrpPaymentPlanFragment.monthlyPayment = String.valueOf(monthlyPayment);
                    }
                }
                // This return ends the second branch so control does not fall into default.
                return;
            }
            // Handles 2 and every other value outside 0 and 1, so an out-of-range index still
            // selects the third card.
            default: {
                // The label check and prefix lookup match the first branch.
                TextView textView3 = avrpPaymentPlanFragment.tvPaymentDuration;
                if (textView3 == null) {
                    ObjectUtils.throwUninitializedPropertyAccessException("tvPaymentDuration");
                    throw null;
                }
                JSONObject config = AppConfig.config;
                String optString5;
                if (config == null || (optString5 = config.optString("payment_duration")) == null) {
                    optString5 = "";
                }
                ResolutionPlanDetails resolutionPlanDetails11;
                List<ResolutionPlanDetails.PaymentOptions> paymentOptionsList;
                ResolutionPlanDetails.PaymentOptions paymentOptions;
                String paymentDuration;
                // size() > 2 guards get(2). Example: two options give a null duration here, while
                // three give the third option's duration.
                if (avrpResponse != null && (resolutionPlanDetails11 = avrpResponse.getResolutionPlanDetails()) != null
                        && (paymentOptionsList = resolutionPlanDetails11.getPaymentOptionsList()) != null
                        && paymentOptionsList.size() > 2
                        && (paymentOptions = paymentOptionsList.get(2)) != null) {
                    paymentDuration = paymentOptions.getPaymentDuration();
                } else {
                    paymentDuration = null;
                }
                JSONObject config2 = AppConfig.config;
                String optString6;
                if (config2 == null || (optString6 = config2.optString("months")) == null) {
                    optString6 = "";
                }
                // Same join. The colour lines then whiten only amount3 and month3.
                textView3.setText(ViewUtils.join(optString5, ": ", paymentDuration, " ", optString6));
                ((CMTextView) view2.findViewById(R.id.amount1)).setTextColor(Color.BLACK);
                ((CMTextView) view2.findViewById(R.id.month1)).setTextColor(Color.BLACK);
                ((CMTextView) view2.findViewById(R.id.amount2)).setTextColor(Color.BLACK);
                ((CMTextView) view2.findViewById(R.id.month2)).setTextColor(Color.BLACK);
                ((CMTextView) view2.findViewById(R.id.amount3)).setTextColor(Color.WHITE);
                ((CMTextView) view2.findViewById(R.id.month3)).setTextColor(Color.WHITE);
                // Layouts are restyled in the same order, and only llmpp3 receives
                // rectangle_bg_border.
                View view9 = avrpPaymentPlanFragment.llmpp1;
                if (view9 == null) {
                    ObjectUtils.throwUninitializedPropertyAccessException("llmpp1");
                    throw null;
                }
                view9.setBackground(avrpPaymentPlanFragment.getMActivity().getDrawable(R.drawable.shape_border_grey));
                View view10 = avrpPaymentPlanFragment.llmpp2;
                if (view10 == null) {
                    ObjectUtils.throwUninitializedPropertyAccessException("llmpp2");
                    throw null;
                }
                view10.setBackground(avrpPaymentPlanFragment.getMActivity().getDrawable(R.drawable.shape_border_grey));
                View view11 = avrpPaymentPlanFragment.llmpp3;
                if (view11 == null) {
                    ObjectUtils.throwUninitializedPropertyAccessException("llmpp3");
                    throw null;
                }
                view11.setBackground(avrpPaymentPlanFragment.getMActivity().getDrawable(R.drawable.rectangle_bg_border));
                ResolutionPlanDetails resolutionPlanDetails3;
                Collection<?> optionsCollection;
                // Emptiness is tested on a freshly fetched list before the size check below.
                if (avrpResponse != null && (resolutionPlanDetails3 = avrpResponse.getResolutionPlanDetails()) != null) {
                    optionsCollection = resolutionPlanDetails3.getPaymentOptionsList();
                } else {
                    optionsCollection = null;
                }
                // Only a non-empty list leads to storing. Otherwise the fields stay as a previous
                // tap left them.
                if (optionsCollection != null && !optionsCollection.isEmpty()) {
                    ResolutionPlanDetails resolutionPlanDetails4;
                    List<ResolutionPlanDetails.PaymentOptions> paymentOptionsList4;
                    Integer num2;
                    // The count is read into num2 only when the whole chain is present.
                    if (avrpResponse != null && (resolutionPlanDetails4 = avrpResponse.getResolutionPlanDetails()) != null
                            && (paymentOptionsList4 = resolutionPlanDetails4.getPaymentOptionsList()) != null) {
                        num2 = paymentOptionsList4.size();
                    } else {
                        num2 = null;
                    }
                    // The third option is stored only when the list has at least three entries.
                    // With two, the label was already updated but the fields are not.
                    if (num2.intValue() > 2) {
                        ResolutionPlanDetails resolutionPlanDetails9;
                        List<ResolutionPlanDetails.PaymentOptions> paymentOptionsList9;
                        ResolutionPlanDetails.PaymentOptions paymentOptions9;
                        String payOption;
                        // get(2) is in range because the count exceeded 2.
                        if (avrpResponse != null && (resolutionPlanDetails9 = avrpResponse.getResolutionPlanDetails()) != null
                                && (paymentOptionsList9 = resolutionPlanDetails9.getPaymentOptionsList()) != null
                                && (paymentOptions9 = paymentOptionsList9.get(2)) != null) {
                            payOption = paymentOptions9.getPayOption();
                        } else {
                            payOption = null;
                        }
                        // payOption, paymentDuration and monthlyPayment all come from index 2, so
                        // they match the highlighted card.
                        avrpPaymentPlanFragment.payOption = String.valueOf(payOption);
                        ResolutionPlanDetails resolutionPlanDetails12;
                        List<ResolutionPlanDetails.PaymentOptions> paymentOptionsList12;
                        ResolutionPlanDetails.PaymentOptions paymentOptions12;
                        String selectedDuration;
                        if (avrpResponse != null && (resolutionPlanDetails12 = avrpResponse.getResolutionPlanDetails()) != null
                                && (paymentOptionsList12 = resolutionPlanDetails12.getPaymentOptionsList()) != null
                                && (paymentOptions12 = paymentOptionsList12.get(2)) != null) {
                            selectedDuration = paymentOptions12.getPaymentDuration();
                        } else {
                            selectedDuration = null;
                        }
                        avrpPaymentPlanFragment.paymentDuration = String.valueOf(selectedDuration);
                        if (avrpResponse != null) {
                            ResolutionPlanDetails resolutionPlanDetails = avrpResponse.getResolutionPlanDetails();
                            if (resolutionPlanDetails != null) {
                                List<ResolutionPlanDetails.PaymentOptions> paymentOptionsList5 = resolutionPlanDetails.getPaymentOptionsList();
                                if (paymentOptionsList5 != null) {
                                    // monthlyPayment is read from the same index as the other two
                                    // fields.
                                    ResolutionPlanDetails.PaymentOptions paymentOptions5 = paymentOptionsList5.get(2);
                                    if (paymentOptions5 != null) {
                                        monthlyPayment = paymentOptions5.getMonthlyPayment();
                                    }
                                }
                            }
                        }
                        // A missing value at any step is stored as the text null.
                        avrpPaymentPlanFragment.monthlyPayment = String.valueOf(monthlyPayment);
                    }
                }
                return;
            }
        }
    }
}
