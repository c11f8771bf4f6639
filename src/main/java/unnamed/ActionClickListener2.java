/*
 * Handles clicks for many screens through one listener type: the action code fixed at construction
 * selects a branch of onClick, and the two stored objects are cast to whatever that branch
 * expects. Most branches build a Bundle from a clicked list item or from the owning fragment's
 * fields, attach it to a new fragment and show it through replaceFragment, addFragment or
 * showDetailsFragment. Other branches show a dialog, start an activity or intent, or call back
 * into a fragment or adapter. Branches share only the local label str, which starts empty and
 * takes localized text from StringResources.strings. The action code and the object types must
 * agree, or the casts throw ClassCastException when the view is tapped.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.rentatro.ezpassnj.R;
import com.rentatro.njezpass.entities.avrpSignup.AVRPResponse;
import com.rentatro.njezpass.entities.avrpSignup.AvrpSignInModel;
import com.rentatro.njezpass.entities.contactus.ServiceRequestModel;
import com.rentatro.njezpass.entities.correspondence.GetCorrespondenceModel;
import com.rentatro.njezpass.entities.notification.Messages;
import com.rentatro.njezpass.entities.paybill.GetTollBillDetails;
import com.rentatro.njezpass.entities.payment.PaymentMethodModel;
import com.rentatro.njezpass.entities.plans.DeletePlanModel;
import com.rentatro.njezpass.entities.plans.GetPlanModel;
import com.rentatro.njezpass.entities.plans.GetSuspendedPlanModel;
import com.rentatro.njezpass.entities.plans.PlansDescriptionsModel;
import com.rentatro.njezpass.entities.signup.GetSignupPlansModel;
import com.rentatro.njezpass.entities.statements.GetStatementsModel;
import com.rentatro.njezpass.entities.tags.Transponder;
import com.rentatro.njezpass.entities.userprofile.TollTx;
import com.rentatro.njezpass.entities.vehicle.Vehicle;
import com.rentatro.njezpass.presentation.base.MainActivity;
import com.rentatro.njezpass.presentation.common.CommonActivity;
import com.rentatro.njezpass.presentation.modules.login.LoginActivity;
import com.rentatro.njezpass.presentation.modules.signup.SignUpActivity;

import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.json.JSONObject;

/**
 * All three fields are final and set once by a constructor, so one instance runs the same branch
 * on every click. Action codes 0 to 24 have their own case; any other value falls into the default
 * branch, which opens the vehicle editor.
 */
public final class ActionClickListener2 implements View.OnClickListener {
    /**
     * Selects the switch branch in onClick; values outside 0 to 24 run the default case.
     */
    public final int action;
    /**
     * Its type depends on action: a fragment in cases 1, 2, 6 and 15, the clicked item in cases
     * 10, 16, 17, 22, 23 and 24, a Bundle in cases 0 and 14, and a dialog in cases 7 and 8.
     * Nothing checks the type until onClick casts it.
     */
    public final Object payload;
    /**
     * Paired with payload. It holds the clicked item or value when payload is the owner (for
     * example the minimum amount String in case 2), and the adapter or fragment when payload is
     * the item. Cases 0 and 14 expect their fragment here.
     */
    public final Object target;

    /**
     * Fixes action 14, putting the fragment into target and the Bundle into payload, which is the
     * order case 14 reads them in. The bundle may be null; the bank-account branch of case 14 then
     * skips all of its puts.
     */
    public ActionClickListener2(PayBillSummaryFragment fragment, Bundle bundle) {
        this.action = 14;
        this.target = fragment;
        this.payload = bundle;
    }

    /**
     * The int picks the branch, obj becomes payload and obj2 becomes target. Callers must pass
     * objects of the types the chosen case casts to, in this order, because the casts only happen
     * on click, long after construction.
     */
    public ActionClickListener2(int i, Object obj, Object obj2) {
        this.action = i;
        this.payload = obj;
        this.target = obj2;
    }

    /**
     * Each case ends in return, so one branch runs per click. Casts, null checks through
     * getClass() and helper throws surface as exceptions on the UI thread; the only exception
     * caught here is ActivityNotFoundException for the first store launch in case 7.
     */
    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        // Fallback label for cases 1, 2, 12 and 15, which overwrite it with a localized string
        // when one is found; otherwise the empty string is shown.
        String str = "";
        Object obj = this.target;
        Object obj2 = this.payload;
        switch (this.action) {
            // Case 0: opens ViolationBillFragment in frameLayout of the agreement fragment, using
            // the payload Bundle unchanged as its arguments and avrpSetUpPlanFragment as the
            // transaction tag.
            case 0: {
                Bundle bundle = (Bundle) obj2;
                BaseFragment baseFragment2 = (AvrpPlanAgreementFragment) obj;
                Fragment newInstance = new ViolationBillFragment();
                newInstance.setArguments(bundle);
                baseFragment2.replaceFragment(R.id.frameLayout, newInstance, "avrpSetUpPlanFragment", true);
                return;
            }
            case 1: {
                // Case 1: shows a non-cancelable alert whose message contains an inline link. The
                // title and message come from the app_name and authorized_second_user_info strings
                // parsed as HTML, and the linked phrase comes from the more_faqs string.
                AccountFragment this$0 = (AccountFragment) obj2;
                View it = (View) obj;
                KeyStore keyStore = AppUtils.keyStore;
                JSONObject jSONObject = StringResources.strings;
                String optString;
                // optString gives an empty string for a missing key, so the title becomes empty
                // only when the strings table or the key is missing; the dialog is still shown.
                if (jSONObject == null || (optString = jSONObject.optString("app_name")) == null) {
                    optString = "";
                }
                Spanned html = AppUtils.parseHtml(optString);
                JSONObject jSONObject2 = StringResources.strings;
                String optString2;
                if (jSONObject2 == null || (optString2 = jSONObject2.optString("more_faqs")) == null) {
                    optString2 = "";
                }
                // The builder uses the tapped view's context, so the dialog belongs to the window
                // that view lives in.
                AlertDialog.Builder builder = new AlertDialog.Builder(it.getContext());
                // With cancel disabled, back press and outside taps leave the dialog open; the OK
                // button's DialogDismissListener receives the dialog so it can close it.
                builder.setCancelable(false);
                AlertDialog create = builder.create();
                create.setTitle(html);
                JSONObject jSONObject3 = StringResources.strings;
                String userInfo;
                if (jSONObject3 == null || (userInfo = jSONObject3.optString("authorized_second_user_info")) == null) {
                    userInfo = "";
                }
                Spanned html2 = AppUtils.parseHtml(userInfo);
                // The parsed HTML is wrapped in a SpannableString so new spans can be added while
                // html2 keeps its original spans for the search.
                SpannableString spannableString = new SpannableString(html2);
                // Searches the message for the more_faqs phrase starting at index 0; a negative
                // result means the phrase was not found and the message is shown without extra
                // styling or link.
                int start = StringSearchUtils.indexOf(html2, optString2, 0, true, 2);
                if (start >= 0) {
                    // The spans cover [start, start + phrase length). Example: a 9-character
                    // phrase found at index 40 gives spans over 40 to 49. Colour and bold use flag
                    // 18, Spanned.SPAN_INCLUSIVE_INCLUSIVE, and StyleSpan(1) is Typeface.BOLD.
                    int length = optString2.length() + start;
                    spannableString.setSpan(new ForegroundColorSpan(it.getContext().getColor(R.color.colorSky)), start, length, 18);
                    spannableString.setSpan(new StyleSpan(1), start, length, 18);
                    // The click span uses flag 33, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, and receives
                    // both the dialog and the AccountFragment, so a tap on the phrase can act on
                    // either.
                    spannableString.setSpan(new LinkClickSpan(0, create, this$0), start, length, 33);
                }
                create.setMessage(spannableString);
                JSONObject jSONObject4 = StringResources.strings;
                if (jSONObject4 != null) {
                    String okText = jSONObject4.optString("global_ok");
                    if (okText != null) {
                        str = okText;
                    }
                }
                // -1 is DialogInterface.BUTTON_POSITIVE; its label is global_ok, or empty when
                // that string is missing.
                create.setButton(-1, str, new DialogDismissListener(create, 0));
                // The show listener receives the dialog and the tapped view and runs once the
                // dialog is on screen.
                create.setOnShowListener(new ShowListenerAction(create, it, 0));
                create.show();
                // The message TextView only exists after show(), so the lookup and the
                // LinkMovementMethod come last; without a movement method the span in the message
                // would not react to taps.
                TextView textView = (TextView) create.findViewById(android.R.id.message);
                if (textView != null) {
                    textView.setMovementMethod(LinkMovementMethod.getInstance());
                }
                return;
            }
            case 2: {
                // Case 2: checks the amount shown in paymentAmountView against the minimum in
                // target, then either opens PaymentSelectionFragment with a filled arguments
                // Bundle or shows an error dialog with the minimum.
                IncreaseBalanceFragment this$02 = (IncreaseBalanceFragment) obj2;
                String paymentMinAmount = (String) obj;
                // getClass() makes a null minimum amount throw NullPointerException at once,
                // before any parsing or navigation.
                paymentMinAmount.getClass();
                KeyStore keyStore2 = AppUtils.keyStore;
                AppCompatTextView appCompatTextView = this$02.paymentAmountView;
                // When the view is null, String.valueOf turns the null text into the string "null"
                // before it is parsed.
                double parseCurrency = AppUtils.parseCurrency(String.valueOf(appCompatTextView != null ? appCompatTextView.getText() : null));
                Fragment paymentSelectionFragment = new PaymentSelectionFragment();
                // The comparison is inclusive: an entered amount parsing to 10.0 against a minimum
                // parsing to 10.0 proceeds, while 9.99 against 10.0 takes the error branch.
                if (parseCurrency >= AppUtils.parseCurrency(paymentMinAmount)) {
                    BaseBundle fromBundle = this$02.getArgs();
                    // The From value in getArgs() chooses the key set: pptl and disputePPTL each
                    // write their own keys, and any other value or missing args skips both,
                    // leaving only the vehicle list and the getArgs merge below.
                    if (StringUtils.equals(fromBundle != null ? fromBundle.getString("From") : null, "pptl", false)) {
                        // Every put re-reads getArguments() and is skipped when the fragment has
                        // no arguments bundle, so a fragment created without arguments passes none
                        // of these keys on.
                        Bundle arguments = this$02.getArguments();
                        if (arguments != null) {
                            AppCompatTextView appCompatTextView2 = this$02.paymentAmountView;
                            // amountToBeAdded holds the displayed text as it is, not the parsed
                            // number used for the check.
                            arguments.putString("amountToBeAdded", String.valueOf(appCompatTextView2 != null ? appCompatTextView2.getText() : null));
                        }
                        Bundle arguments2 = this$02.getArguments();
                        if (arguments2 != null) {
                            arguments2.putString("From", "pptl");
                        }
                        Bundle arguments3 = this$02.getArguments();
                        if (arguments3 != null) {
                            arguments3.putBoolean("isFromDialog", true);
                        }
                        Bundle arguments4 = this$02.getArguments();
                        if (arguments4 != null) {
                            arguments4.putBoolean("fromPPTLAddFunds", true);
                        }
                        Bundle arguments5 = this$02.getArguments();
                        if (arguments5 != null) {
                            // paymentAmount and accountNumber come from fragment fields rather
                            // than from the view.
                            arguments5.putString("paymentAmount", this$02.paymentAmount);
                        }
                        Bundle arguments6 = this$02.getArguments();
                        if (arguments6 != null) {
                            arguments6.putString("accountNumber", this$02.accountNumber);
                        }
                        Bundle arguments7 = this$02.getArguments();
                        if (arguments7 != null) {
                            arguments7.putParcelable("defaultAddress", this$02.defaultAddress);
                        }
                        Bundle arguments8 = this$02.getArguments();
                        if (arguments8 != null) {
                            // PPTL flows keep both wallet options visible: hideGooglePay and
                            // hidePayPal are false here, while case 6 hides Google Pay.
                            arguments8.putBoolean("hideGooglePay", false);
                        }
                        Bundle arguments9 = this$02.getArguments();
                        if (arguments9 != null) {
                            arguments9.putBoolean("hidePayPal", false);
                        }
                        Bundle arguments10 = this$02.getArguments();
                        if (arguments10 != null) {
                            arguments10.putString("accountAsvLockEnabled", this$02.accountAsvLockEnabled);
                        }
                        Bundle arguments11 = this$02.getArguments();
                        if (arguments11 != null) {
                            arguments11.putString("disputePPTLSessionId", this$02.disputePPTLSessionId);
                        }
                        // Lists are added only when non-null and non-empty, so the next screen
                        // finds no invoiceList or cardsList key when the fragment holds an empty
                        // list.
                        Collection arrayList = this$02.invoiceList;
                        if (arrayList != null && !arrayList.isEmpty()) {
                            Bundle arguments12 = this$02.getArguments();
                            if (arguments12 != null) {
                                ArrayList arrayList2 = this$02.invoiceList;
                                arrayList2.getClass();
                                arguments12.putParcelableArrayList("invoiceList", arrayList2);
                            }
                        }
                        Collection arrayList3 = this$02.cardsList;
                        if (arrayList3 != null && !arrayList3.isEmpty()) {
                            Bundle arguments13 = this$02.getArguments();
                            if (arguments13 != null) {
                                ArrayList arrayList4 = this$02.cardsList;
                                arrayList4.getClass();
                                arguments13.putParcelableArrayList("cardsList", arrayList4);
                            }
                        }
                        Bundle arguments14 = this$02.getArguments();
                        if (arguments14 != null) {
                            // The balance, totals, fees and rebill fields are copied as strings; a
                            // null field is stored as a null entry under its key.
                            arguments14.putString("pptlBalance", this$02.pptlBalance);
                        }
                        Bundle arguments15 = this$02.getArguments();
                        if (arguments15 != null) {
                            arguments15.putString("amountDue", this$02.amountDue);
                        }
                        Bundle arguments16 = this$02.getArguments();
                        if (arguments16 != null) {
                            // The account number is stored under both accountNumber and the
                            // lower-case accountnumber key, so readers of either key get the same
                            // value.
                            arguments16.putString("accountnumber", this$02.accountNumber);
                        }
                        Bundle arguments17 = this$02.getArguments();
                        if (arguments17 != null) {
                            arguments17.putString("disputeCount", this$02.disputeCount);
                        }
                        Bundle arguments18 = this$02.getArguments();
                        if (arguments18 != null) {
                            arguments18.putString("disputeLimit", this$02.disputeLimit);
                        }
                        Bundle arguments19 = this$02.getArguments();
                        if (arguments19 != null) {
                            arguments19.putString("totalDeductAmount", this$02.totalDeductAmount);
                        }
                        Bundle arguments20 = this$02.getArguments();
                        if (arguments20 != null) {
                            arguments20.putString("totalToll", this$02.totalToll);
                        }
                        Bundle arguments21 = this$02.getArguments();
                        if (arguments21 != null) {
                            arguments21.putString("totalFees", this$02.totalFees);
                        }
                        Bundle arguments22 = this$02.getArguments();
                        if (arguments22 != null) {
                            arguments22.putString("totalNsfFees", this$02.totalNsfFees);
                        }
                        Bundle arguments23 = this$02.getArguments();
                        if (arguments23 != null) {
                            arguments23.putString("balanceAfterPayment", this$02.balanceAfterPayment);
                        }
                        Bundle arguments24 = this$02.getArguments();
                        if (arguments24 != null) {
                            arguments24.putString("deductAmount", this$02.deductAmount);
                        }
                        Bundle arguments25 = this$02.getArguments();
                        if (arguments25 != null) {
                            arguments25.putString("replenishAmount", this$02.replenishAmount);
                        }
                        Bundle arguments26 = this$02.getArguments();
                        if (arguments26 != null) {
                            arguments26.putString("rebillThreshold", this$02.rebillThreshold);
                        }
                        Bundle arguments27 = this$02.getArguments();
                        if (arguments27 != null) {
                            arguments27.putString("rebillAmount", this$02.rebillAmount);
                        }
                        Bundle arguments28 = this$02.getArguments();
                        if (arguments28 != null) {
                            arguments28.putString("emailId", this$02.emailId);
                        }
                        Bundle arguments29 = this$02.getArguments();
                        if (arguments29 != null) {
                            arguments29.putString("additionalFunds", this$02.additionalFunds);
                        }
                        Bundle arguments30 = this$02.getArguments();
                        if (arguments30 != null) {
                            arguments30.putString("disputeCount", this$02.disputeCount);
                        }
                        Bundle arguments31 = this$02.getArguments();
                        if (arguments31 != null) {
                            arguments31.putString("disputeLimit", this$02.disputeLimit);
                        }
                        Bundle arguments32 = this$02.getArguments();
                        if (arguments32 != null) {
                            arguments32.putString("verifyNote", this$02.verifyNote);
                        }
                    } else {
                        BaseBundle fromBundle2 = this$02.getArgs();
                        // disputePPTL flow: like pptl, but adds the dispute scenario, full-pay and
                        // add-vehicle flags, the dispute-limit flag and the toll bill list, and
                        // leaves out the balance, fee and rebill fields.
                        if (StringUtils.equals(fromBundle2 != null ? fromBundle2.getString("From") : null, "disputePPTL", false)) {
                            Bundle arguments33 = this$02.getArguments();
                            if (arguments33 != null) {
                                AppCompatTextView appCompatTextView3 = this$02.paymentAmountView;
                                arguments33.putString("amountToBeAdded", String.valueOf(appCompatTextView3 != null ? appCompatTextView3.getText() : null));
                            }
                            Bundle arguments34 = this$02.getArguments();
                            if (arguments34 != null) {
                                // From is written back with the value just matched, so it stays in
                                // the arguments passed on.
                                arguments34.putString("From", "disputePPTL");
                            }
                            Bundle arguments35 = this$02.getArguments();
                            if (arguments35 != null) {
                                arguments35.putBoolean("isFromDialog", true);
                            }
                            Bundle arguments36 = this$02.getArguments();
                            if (arguments36 != null) {
                                arguments36.putBoolean("fromPPTLAddFunds", true);
                            }
                            Bundle arguments37 = this$02.getArguments();
                            if (arguments37 != null) {
                                arguments37.putString("paymentAmount", this$02.paymentAmount);
                            }
                            Bundle arguments38 = this$02.getArguments();
                            if (arguments38 != null) {
                                arguments38.putString("accountNumber", this$02.accountNumber);
                            }
                            Bundle arguments39 = this$02.getArguments();
                            if (arguments39 != null) {
                                arguments39.putString("onDisputePPTLScenario", this$02.onDisputePPTLScenario);
                            }
                            Bundle arguments40 = this$02.getArguments();
                            if (arguments40 != null) {
                                arguments40.putParcelable("defaultAddress", this$02.defaultAddress);
                            }
                            Bundle arguments41 = this$02.getArguments();
                            if (arguments41 != null) {
                                arguments41.putString("agreeFullPayFlag", this$02.agreeFullPayFlag);
                            }
                            Bundle arguments42 = this$02.getArguments();
                            if (arguments42 != null) {
                                arguments42.putString("addVehicleFlag", this$02.addVehicleFlag);
                            }
                            Bundle arguments43 = this$02.getArguments();
                            if (arguments43 != null) {
                                // areEqual against Boolean.TRUE turns a null flag into false, so
                                // only an explicit true is passed on.
                                arguments43.putBoolean("isDisputeCLimitExceeded", ObjectUtils.areEqual(this$02.isDisputeCLimitExceeded, Boolean.TRUE));
                            }
                            Bundle arguments44 = this$02.getArguments();
                            if (arguments44 != null) {
                                arguments44.putBoolean("hideGooglePay", false);
                            }
                            Bundle arguments45 = this$02.getArguments();
                            if (arguments45 != null) {
                                arguments45.putBoolean("hidePayPal", false);
                            }
                            Bundle arguments46 = this$02.getArguments();
                            if (arguments46 != null) {
                                arguments46.putString("accountAsvLockEnabled", this$02.accountAsvLockEnabled);
                            }
                            Bundle arguments47 = this$02.getArguments();
                            if (arguments47 != null) {
                                arguments47.putString("disputePPTLSessionId", this$02.disputePPTLSessionId);
                            }
                            Collection arrayList5 = this$02.tollBillList;
                            if (arrayList5 != null && !arrayList5.isEmpty()) {
                                Bundle arguments48 = this$02.getArguments();
                                if (arguments48 != null) {
                                    // The toll bill list is stored under the key tollBillListC.
                                    arguments48.putParcelableArrayList("tollBillListC", this$02.tollBillList);
                                }
                            }
                            Collection arrayList6 = this$02.invoiceList;
                            if (arrayList6 != null && !arrayList6.isEmpty()) {
                                Bundle arguments49 = this$02.getArguments();
                                if (arguments49 != null) {
                                    ArrayList arrayList7 = this$02.invoiceList;
                                    arrayList7.getClass();
                                    arguments49.putParcelableArrayList("invoiceList", arrayList7);
                                }
                            }
                            Collection arrayList8 = this$02.cardsList;
                            if (arrayList8 != null && !arrayList8.isEmpty()) {
                                Bundle arguments50 = this$02.getArguments();
                                if (arguments50 != null) {
                                    ArrayList arrayList9 = this$02.cardsList;
                                    arrayList9.getClass();
                                    arguments50.putParcelableArrayList("cardsList", arrayList9);
                                }
                            }
                        }
                    }
                    // The vehicle list is added for every amount that passed the minimum check,
                    // whatever the From value.
                    Collection arrayList10 = this$02.vehiclesList;
                    if (arrayList10 != null && !arrayList10.isEmpty()) {
                        Bundle arguments51 = this$02.getArguments();
                        if (arguments51 != null) {
                            ArrayList arrayList11 = this$02.vehiclesList;
                            arrayList11.getClass();
                            arguments51.putParcelableArrayList("vehiclesList", arrayList11);
                        }
                    }
                    Bundle arguments52 = this$02.getArguments();
                    if (arguments52 != null) {
                        // putAll copies every key of getArgs() into the arguments and replaces
                        // entries written above that share a key, so values from getArgs win.
                        arguments52.putAll(this$02.getArgs());
                    }
                    // The new fragment is given the owner's getArguments(); when that is null it
                    // starts with no arguments.
                    paymentSelectionFragment.setArguments(this$02.getArguments());
                    this$02.replaceFragment(R.id.frameLayout, paymentSelectionFragment, "PaymentSelectionFregment", true);
                } else {
                    // Both checks fail when the fragment is detached: getClass() throws if
                    // getMActivity() returns null, and requireActivity throws
                    // IllegalStateException.
                    this$02.getMActivity().getClass();
                    FragmentActivity requirePaymentActivity = this$02.requireActivity();
                    requirePaymentActivity.getClass();
                    JSONObject jSONObject5 = StringResources.strings;
                    String amountMessage;
                    if (jSONObject5 == null || (amountMessage = jSONObject5.optString("amount_greater_than")) == null) {
                        amountMessage = "";
                    }
                    // The amount_greater_than template is filled with the formatted minimum as its
                    // only argument. A template with one %s gets that amount in its place, a
                    // template without a placeholder is shown unchanged, and one with two
                    // placeholders makes String.format throw.
                    String format = String.format(amountMessage, Arrays.copyOf(new Object[]{AppUtils.formatCurrency(paymentMinAmount).toString()}, 1));
                    JSONObject jSONObject6 = StringResources.strings;
                    if (jSONObject6 != null) {
                        String okText = jSONObject6.optString("global_ok");
                        if (okText != null) {
                            str = okText;
                        }
                    }
                    // Shown as an error alert with the OK label and no extra action handler.
                    CsBaseActivity.showErrorDialog(requirePaymentActivity, format, str, AlertType.ERROR, null);
                }
                return;
            }
            case 3: {
                // Case 3: opens the card editor inside payment_main_frame of the adapter's
                // fragment, passing the card, isEdit true and whether it is the primary card.
                PaymentCardViewHolder this$03 = (PaymentCardViewHolder) obj2;
                CardInfo model = (CardInfo) obj;
                Fragment editFragment = new AddEditPaymentMethodFragment();
                PaymentOptionAdapter paymentOptionAdapter = this$03.adapter;
                Bundle bundle6 = new Bundle();
                bundle6.putParcelable("card", model);
                bundle6.putBoolean("isEdit", true);
                Boolean bool = model != null ? model.isPrimary : null;
                // getClass() requires a non-null isPrimary: a null card or null flag throws
                // NullPointerException before any screen change; putBoolean then unboxes the flag.
                bool.getClass();
                bundle6.putBoolean("fromPrimary", bool);
                editFragment.setArguments(bundle6);
                BaseFragment paymentBaseFragment = paymentOptionAdapter.fragment;
                // The adapter's fragment must be set, or getClass() throws before the replace.
                paymentBaseFragment.getClass();
                paymentBaseFragment.replaceFragment(R.id.payment_main_frame, editFragment, "AddEditPaymentMethodFragment", true);
                return;
            }
            case 4: {
                // Case 4: same flow as case 3 for an eCheque account, opening
                // EChequePaymentMethodFragment in payment_main_frame with the account, fromPrimary
                // and isEdit.
                ChequeViewHolder this$04 = (ChequeViewHolder) obj2;
                ChequeInfo model2 = (ChequeInfo) obj;
                Fragment editFragment2 = new EChequePaymentMethodFragment();
                Bundle bundle7 = new Bundle();
                bundle7.putParcelable("eCheque", model2);
                // As in case 3, a null account or null isPrimary throws NullPointerException at
                // getClass().
                Boolean bool2 = model2 != null ? model2.isPrimary : null;
                bool2.getClass();
                bundle7.putBoolean("fromPrimary", bool2);
                bundle7.putBoolean("isEdit", true);
                editFragment2.setArguments(bundle7);
                this$04.adapter.fragment.replaceFragment(R.id.payment_main_frame, editFragment2, "AddEchequePaymentMethodFragment", true);
                return;
            }
            case 5: {
                // Case 5: opens AddEditVehicleFragment for the clicked sign-up vehicle inside
                // vehicle_main_frame, hosted by the adapter's itemListener fragment. Only the
                // vehicle is passed, with no edit flag.
                VehicleItemViewHolder this$05 = (VehicleItemViewHolder) obj2;
                VehicleEntry model3 = (VehicleEntry) obj;
                Fragment editFragment3 = new AddEditVehicleFragment();
                SignUpVehicleListAdapter vehicleListAdapter2 = this$05.adapter;
                Bundle bundle8 = new Bundle();
                bundle8.putParcelable("vehicle", model3);
                editFragment3.setArguments(bundle8);
                BaseFragment vehicleBaseFragment2 = vehicleListAdapter2.itemListener;
                vehicleBaseFragment2.getClass();
                vehicleBaseFragment2.replaceFragment(R.id.vehicle_main_frame, editFragment3, "AddEditVehicleFragment", true);
                return;
            }
            case 6: {
                // Case 6: fills the sign-up request from the chosen payment day and the plan
                // fields, then opens PaymentSelectionFragment for the AVRP sign-up flow.
                AvrpPaymentPlanFragment this$06 = (AvrpPaymentPlanFragment) obj2;
                AVRPResponse.AvrpResponse response = (AVRPResponse.AvrpResponse) obj;
                // The first, second and third buttons map to entries 0, 1 and 2 of the day option
                // list. The checks run in order and are not exclusive, so a later checked button
                // would win; with none checked the fragment keeps its earlier dayOption and
                // paymentDay.
                CompoundButton checkBox = this$06.rbPaymentFirst;
                if (checkBox != null && checkBox.isChecked()) {
                    AVRPResponse.AvrpResponse.ResolutionPlanDetails resolutionPlanDetails = response != null ? response.getResolutionPlanDetails() : null;
                    List<AVRPResponse.AvrpResponse.ResolutionPlanDetails.DayOptions> dayOptionsList = resolutionPlanDetails != null ? resolutionPlanDetails.getDayOptionsList() : null;
                    AVRPResponse.AvrpResponse.ResolutionPlanDetails.DayOptions dayOptions;
                    // When the response, plan details, list or entry is null, String.valueOf
                    // receives null and stores the text "null". A list shorter than the chosen
                    // index makes get throw IndexOutOfBoundsException.
                    this$06.dayOption = String.valueOf((dayOptionsList == null || (dayOptions = dayOptionsList.get(0)) == null) ? null : dayOptions.getDayOption());
                    AVRPResponse.AvrpResponse.ResolutionPlanDetails resolutionPlanDetails2 = response != null ? response.getResolutionPlanDetails() : null;
                    List<AVRPResponse.AvrpResponse.ResolutionPlanDetails.DayOptions> dayOptionsList2 = resolutionPlanDetails2 != null ? resolutionPlanDetails2.getDayOptionsList() : null;
                    AVRPResponse.AvrpResponse.ResolutionPlanDetails.DayOptions dayOptions2;
                    this$06.paymentDay = String.valueOf((dayOptionsList2 == null || (dayOptions2 = dayOptionsList2.get(0)) == null) ? null : dayOptions2.getPaymentDay());
                }
                CompoundButton checkBox2 = this$06.rbPaymentSecond;
                if (checkBox2 != null && checkBox2.isChecked()) {
                    AVRPResponse.AvrpResponse.ResolutionPlanDetails resolutionPlanDetails3 = response != null ? response.getResolutionPlanDetails() : null;
                    List<AVRPResponse.AvrpResponse.ResolutionPlanDetails.DayOptions> dayOptionsList3 = resolutionPlanDetails3 != null ? resolutionPlanDetails3.getDayOptionsList() : null;
                    AVRPResponse.AvrpResponse.ResolutionPlanDetails.DayOptions dayOptions3;
                    this$06.dayOption = String.valueOf((dayOptionsList3 == null || (dayOptions3 = dayOptionsList3.get(1)) == null) ? null : dayOptions3.getDayOption());
                    AVRPResponse.AvrpResponse.ResolutionPlanDetails resolutionPlanDetails4 = response != null ? response.getResolutionPlanDetails() : null;
                    List<AVRPResponse.AvrpResponse.ResolutionPlanDetails.DayOptions> dayOptionsList4 = resolutionPlanDetails4 != null ? resolutionPlanDetails4.getDayOptionsList() : null;
                    AVRPResponse.AvrpResponse.ResolutionPlanDetails.DayOptions dayOptions4;
                    this$06.paymentDay = String.valueOf((dayOptionsList4 == null || (dayOptions4 = dayOptionsList4.get(1)) == null) ? null : dayOptions4.getPaymentDay());
                }
                CompoundButton checkBox3 = this$06.rbPaymentThird;
                if (checkBox3 != null && checkBox3.isChecked()) {
                    AVRPResponse.AvrpResponse.ResolutionPlanDetails resolutionPlanDetails5 = response != null ? response.getResolutionPlanDetails() : null;
                    List<AVRPResponse.AvrpResponse.ResolutionPlanDetails.DayOptions> dayOptionsList5 = resolutionPlanDetails5 != null ? resolutionPlanDetails5.getDayOptionsList() : null;
                    AVRPResponse.AvrpResponse.ResolutionPlanDetails.DayOptions dayOptions5;
                    this$06.dayOption = String.valueOf((dayOptionsList5 == null || (dayOptions5 = dayOptionsList5.get(2)) == null) ? null : dayOptions5.getDayOption());
                    AVRPResponse.AvrpResponse.ResolutionPlanDetails resolutionPlanDetails6 = response != null ? response.getResolutionPlanDetails() : null;
                    List<AVRPResponse.AvrpResponse.ResolutionPlanDetails.DayOptions> dayOptionsList6 = resolutionPlanDetails6 != null ? resolutionPlanDetails6.getDayOptionsList() : null;
                    AVRPResponse.AvrpResponse.ResolutionPlanDetails.DayOptions dayOptions6;
                    this$06.paymentDay = String.valueOf((dayOptionsList6 == null || (dayOptions6 = dayOptionsList6.get(2)) == null) ? null : dayOptions6.getPaymentDay());
                }
                // Each setter is skipped when avrpRequest is null; the request is still put into
                // the bundle below, as null.
                AvrpSignInModel.AvrpSignInRequest avrpSignInRequest = this$06.avrpRequest;
                if (avrpSignInRequest != null) {
                    avrpSignInRequest.setPayOption(this$06.payOption);
                }
                AvrpSignInModel.AvrpSignInRequest avrpSignInRequest2 = this$06.avrpRequest;
                if (avrpSignInRequest2 != null) {
                    avrpSignInRequest2.setPaymentDuration(this$06.paymentDuration);
                }
                AvrpSignInModel.AvrpSignInRequest avrpSignInRequest3 = this$06.avrpRequest;
                if (avrpSignInRequest3 != null) {
                    avrpSignInRequest3.setMonthlyPayment(this$06.monthlyPayment);
                }
                AvrpSignInModel.AvrpSignInRequest avrpSignInRequest4 = this$06.avrpRequest;
                if (avrpSignInRequest4 != null) {
                    avrpSignInRequest4.setDayOption(this$06.dayOption);
                }
                AvrpSignInModel.AvrpSignInRequest avrpSignInRequest5 = this$06.avrpRequest;
                if (avrpSignInRequest5 != null) {
                    avrpSignInRequest5.setPaymentDay(this$06.paymentDay);
                }
                AvrpSignInModel.AvrpSignInRequest avrpSignInRequest6 = this$06.avrpRequest;
                if (avrpSignInRequest6 != null) {
                    avrpSignInRequest6.setPrePlanAmt(this$06.prePlanAmt);
                }
                AvrpSignInModel.AvrpSignInRequest avrpSignInRequest7 = this$06.avrpRequest;
                if (avrpSignInRequest7 != null) {
                    AVRPResponse.AvrpResponse.ResolutionPlanDetails resolutionPlanDetails7 = response != null ? response.getResolutionPlanDetails() : null;
                    // The total due passes through String.valueOf, so missing plan details store
                    // "null" as the amount.
                    avrpSignInRequest7.setAmountDue(String.valueOf(resolutionPlanDetails7 != null ? resolutionPlanDetails7.getTotalDue() : null));
                }
                Fragment paymentSelectionFragment2 = new PaymentSelectionFragment();
                Bundle bundle9 = new Bundle();
                AVRPResponse.AvrpResponse.ResolutionPlanDetails chargeBackDetails = response != null ? response.getResolutionPlanDetails() : null;
                // Both chargeback flags come from the same plan details and may be null; the
                // second is stored under acChargeBackFlag.
                bundle9.putString("chargeBackFlag", chargeBackDetails != null ? chargeBackDetails.getChargeBackFlag() : null);
                AVRPResponse.AvrpResponse.ResolutionPlanDetails achChargeBackDetails = response != null ? response.getResolutionPlanDetails() : null;
                bundle9.putString("acChargeBackFlag", achChargeBackDetails != null ? achChargeBackDetails.getAchChargeBackFlag() : null);
                bundle9.putString("From", "AVRPSIGNUP");
                // The whole response and request are passed as Serializable so the next screen can
                // read every plan field.
                bundle9.putSerializable("avrpResponse", response);
                bundle9.putSerializable("avrpReq", this$06.avrpRequest);
                bundle9.putBoolean("hideGooglePay", true);
                AVRPResponse.AvrpResponse.CreditCardListType creditCardListType = response != null ? response.getCreditCardListType() : null;
                List<PaymentMethodModel.Cards> cardsList = creditCardListType != null ? creditCardListType.getCardsList() : null;
                // The card list is required: a null list throws NullPointerException at
                // getClass(), and the cast needs the list to be an ArrayList.
                cardsList.getClass();
                bundle9.putParcelableArrayList("cardsList", (ArrayList) cardsList);
                paymentSelectionFragment2.setArguments(bundle9);
                // The plan fragment's frameLayout receives the selection screen under the tag
                // paymentSelectionFragment.
                this$06.replaceFragment(R.id.frameLayout, paymentSelectionFragment2, "paymentSelectionFragment", true);
                return;
            }
            case 7: {
                // Case 7: closes the dialog, opens this app's store listing by package name, then
                // sets the static updateCheckEnabled and sessionFlag fields on LoginActivity.
                androidx.appcompat.app.AlertDialog alertDialog = (androidx.appcompat.app.AlertDialog) obj2;
                Context activity = (CsBaseActivity) obj;
                alertDialog.dismiss();
                String packageName = activity.getPackageName();
                try {
                    // The market scheme opens an installed store app; when no activity handles it,
                    // ActivityNotFoundException leads to the store's web page for the same package
                    // id. The second launch is not wrapped in a try.
                    activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + packageName)));
                } catch (ActivityNotFoundException unused) {
                    activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
                }
                // Both flags are set after either launch path, with the dialog already dismissed.
                LoginActivity.updateCheckEnabled = true;
                LoginActivity.sessionFlag = false;
                return;
            }
            case 8:
                ((ConfirmCallback) obj).onDialogClick((Dialog) obj2);
                // Case 8 passes its dialog payload to the ConfirmCallback target's onDialogClick
                // and does nothing else.
                return;
            case 9: {
                // Case 9: asks the adapter's fragment to show the plan error for the clicked
                // commuter plan with its transponder types and description. Nothing happens
                // without a fragment, and a null plan passes two nulls.
                SignUpPlanAdapter this$07 = (SignUpPlanAdapter) obj2;
                GetSignupPlansModel.CommuterplanSignup commuterplanSignup = (GetSignupPlansModel.CommuterplanSignup) obj;
                PlansPaymentsFragment plansPaymentsFragment = this$07.onPlanToggled;
                if (plansPaymentsFragment != null) {
                    plansPaymentsFragment.showPlanError(commuterplanSignup != null ? commuterplanSignup.getTransponderTypes() : null, commuterplanSignup != null ? commuterplanSignup.getTransDescription() : null);
                }
                return;
            }
            case 10: {
                // Case 10: opens CorrespondenceSummaryFragment for the clicked item through
                // MainActivity, with the correspondence as its only argument.
                GetCorrespondenceModel.Correspondence correspondence = (GetCorrespondenceModel.Correspondence) obj2;
                CorrespondenceAdapter this$08 = (CorrespondenceAdapter) obj;
                Fragment newInstance2 = new CorrespondenceSummaryFragment();
                Bundle bundle10 = new Bundle();
                bundle10.putParcelable("correspondence", correspondence);
                newInstance2.setArguments(bundle10);
                Context context = this$08.context;
                // A null context never reaches the cast: the helper runs and throw null follows,
                // so the click ends in an exception. A context that is not a MainActivity throws
                // ClassCastException.
                if (context == null) {
                    ObjectUtils.throwUninitializedProperty("context");
                    throw null;
                }
                ((MainActivity) context).showDetailsFragment(newInstance2, "CorrespondenceDetailsFragment", true);
                return;
            }
            case 11: {
                // Case 11: records the clicked attachment on the summary fragment and starts its
                // download.
                AttachmentAdapter this$09 = (AttachmentAdapter) obj2;
                ServiceRequestModel.FileList fileList = (ServiceRequestModel.FileList) obj;
                PreviousRequestSummaryFragment previousRequestSummaryFragment = this$09.listener;
                previousRequestSummaryFragment.getClass();
                // selectedFile changes even when the file has no id, in which case no download
                // starts; a null file throws at getFileId.
                previousRequestSummaryFragment.selectedFile = fileList;
                String fileId = fileList.getFileId();
                if (fileId != null) {
                    previousRequestSummaryFragment.downloadAttachment(fileId);
                }
                return;
            }
            case 12: {
                // Case 12: toggles a detail text and its sign. A VISIBLE detail becomes GONE,
                // freeing its space, and the sign shows +; an INVISIBLE or GONE detail becomes
                // VISIBLE and shows -.
                View detailTextView = (TextView) obj2;
                TextView expandIcon = (TextView) obj;
                if (detailTextView.getVisibility() == View.VISIBLE) {
                    detailTextView.setVisibility(View.GONE);
                    expandIcon.setText("+");
                    JSONObject expandStrings = StringResources.strings;
                    if (expandStrings != null) {
                        String expandText = expandStrings.optString("expand_arrow");
                        if (expandText != null) {
                            str = expandText;
                        }
                    }
                    // The content description gives accessibility services the action the sign now
                    // offers; it is empty when the string is missing.
                    expandIcon.setContentDescription(str);
                } else {
                    detailTextView.setVisibility(View.VISIBLE);
                    expandIcon.setText("-");
                    JSONObject collapseStrings = StringResources.strings;
                    if (collapseStrings != null) {
                        String collapseText = collapseStrings.optString("collapse_arrow");
                        if (collapseText != null) {
                            str = collapseText;
                        }
                    }
                    expandIcon.setContentDescription(str);
                }
                return;
            }
            case 13: {
                // Case 13: opens NotificationDetailsFragment in R.id.container for the tapped row
                // of the NotificationFragment.
                ItemListener itemListener = (ItemListener) obj2;
                RecyclerView.ViewHolder holder2 = (RecyclerItemViewHolder) obj;
                // The listener's callback holder must carry a NotificationFragment as its target;
                // with no holder the tap is ignored.
                TypedCallbackHolder typedCallbackHolder = (TypedCallbackHolder) itemListener.callback;
                if (typedCallbackHolder != null) {
                    // The position is read at click time, so it reflects inserts and removals
                    // since binding, and it indexes the fragment's notifications list.
                    int position = holder2.getAdapterPosition();
                    NotificationFragment fragment = (NotificationFragment) typedCallbackHolder.target;
                    ArrayList notifications = fragment.notifications;
                    if (notifications != null) {
                        Messages notification = (Messages) notifications.get(position);
                        // Only entries with non-null message text open details; null entries and
                        // null messages leave the list as it is.
                        if (notification != null && notification.getMessage() != null) {
                            Fragment notificationDetailsFragment = new NotificationDetailsFragment();
                            Bundle bundle11 = new Bundle();
                            notificationDetailsFragment.setArguments(bundle11);
                            bundle11.putParcelable("notification", notifications != null ? (Messages) notifications.get(position) : null);
                            fragment.replaceFragment(R.id.container, notificationDetailsFragment, "NotificationDetailsFragment", true);
                        }
                    }
                }
                return;
            }
            case 14: {
                // Case 14: opens PaymentMethodFragment in frameLayout under the tag
                // PayNowFragment, with one key set for a bank account and another for a card.
                PayBillSummaryFragment this$010 = (PayBillSummaryFragment) obj;
                Bundle bundle12 = (Bundle) obj2;
                // Bank branch: each put goes into the Bundle given at construction and is skipped
                // when it is null; the new fragment is then given the summary fragment's own
                // arguments.
                if (this$010.isBankAccount) {
                    Fragment paymentMethodFragment = new PaymentMethodFragment();
                    Bundle bundle13 = new Bundle();
                    if (bundle12 != null) {
                        bundle12.putAll(this$010.getArguments());
                    }
                    if (bundle12 != null) {
                        PaymentMethodModel.Cards cards = this$010.paymenttype;
                        // paymenttype must be set before the click; when it is null the helper
                        // runs and throw null follows, so the tap ends in an exception instead of
                        // navigating.
                        if (cards == null) {
                            ObjectUtils.throwUninitializedProperty("paymenttype");
                            throw null;
                        }
                        bundle12.putParcelable("selectedCardList", cards);
                    }
                    if (bundle12 != null) {
                        bundle12.putString("paymentAmount", this$010.amountDue);
                    }
                    if (bundle12 != null) {
                        PaymentMethodModel.Cards cards2 = this$010.paymenttype;
                        if (cards2 == null) {
                            ObjectUtils.throwUninitializedProperty("paymenttype");
                            throw null;
                        }
                        // For a bank account, accountNumber holds the bank account number and
                        // rowId the stored method's row id.
                        bundle12.putString("accountNumber", cards2.getBankAccountNumber());
                    }
                    if (bundle12 != null) {
                        PaymentMethodModel.Cards cards3 = this$010.paymenttype;
                        if (cards3 == null) {
                            ObjectUtils.throwUninitializedProperty("paymenttype");
                            throw null;
                        }
                        bundle12.putString("rowId", cards3.getRowId());
                    }
                    if (bundle12 != null) {
                        bundle12.putString("address_line1", this$010.addressLine1);
                    }
                    if (bundle12 != null) {
                        bundle12.putString("address_line2", this$010.addressLine2);
                    }
                    if (bundle12 != null) {
                        bundle12.putString("contry", this$010.country);
                    }
                    if (bundle12 != null) {
                        bundle12.putString("city", this$010.city);
                    }
                    if (bundle12 != null) {
                        bundle12.putString("state", this$010.state);
                    }
                    if (bundle12 != null) {
                        bundle12.putString("zip_code", this$010.zipCode);
                    }
                    if (bundle12 != null) {
                        bundle12.putString("zip_code_plus", this$010.zipCodePlus);
                    }
                    if (bundle12 != null) {
                        bundle12.putString("amountDue", this$010.amountDue);
                    }
                    if (bundle12 != null) {
                        // isAVRP is sent as an empty string in both branches.
                        bundle12.putString("isAVRP", "");
                    }
                    if (bundle12 != null) {
                        bundle12.putBoolean("isACH", true);
                    }
                    if (bundle12 != null) {
                        bundle12.putBoolean("fromExistingBank", true);
                    }
                    if (bundle12 != null) {
                        bundle12.putString("middle_name", this$010.middleName);
                    }
                    bundle13.putAll(this$010.getArguments());
                    paymentMethodFragment.setArguments(this$010.getArguments());
                    this$010.replaceFragment(R.id.frameLayout, paymentMethodFragment, "PayNowFragment", true);
                } else {
                    // Card branch: a new Bundle starts with every key of the summary fragment's
                    // arguments, then the card, amount, billing address and name fields add or
                    // replace keys.
                    Fragment paymentMethodFragment2 = new PaymentMethodFragment();
                    Bundle bundle14 = new Bundle();
                    bundle14.putAll(this$010.getArguments());
                    PaymentMethodModel.Cards cards4 = this$010.paymenttype;
                    if (cards4 == null) {
                        ObjectUtils.throwUninitializedProperty("paymenttype");
                        throw null;
                    }
                    bundle14.putParcelable("selectedCardList", cards4);
                    bundle14.putBoolean("isFromPPTLAddFunds", false);
                    bundle14.putString("paymentAmount", this$010.amountDue);
                    PaymentMethodModel.Cards cards5 = this$010.paymenttype;
                    if (cards5 == null) {
                        ObjectUtils.throwUninitializedProperty("paymenttype");
                        throw null;
                    }
                    // For a card, accountNumber holds the card number; the bank branch stores the
                    // bank account number under the same key.
                    bundle14.putString("accountNumber", cards5.getCardNumber());
                    bundle14.putBoolean("fromExistingCard", true);
                    PaymentMethodModel.Cards cards6 = this$010.paymenttype;
                    if (cards6 == null) {
                        ObjectUtils.throwUninitializedProperty("paymenttype");
                        throw null;
                    }
                    bundle14.putString("rowId", cards6.getRowId());
                    bundle14.putString("address_line1", this$010.addressLine1);
                    bundle14.putString("address_line2", this$010.addressLine2);
                    bundle14.putString("contry", this$010.country);
                    bundle14.putString("city", this$010.city);
                    bundle14.putString("state", this$010.state);
                    bundle14.putString("zip_code", this$010.zipCode);
                    bundle14.putString("zip_code_plus", this$010.zipCodePlus);
                    // The payment-type flags isACH, isCheckScan, isGooglePay and isOneTimePayment
                    // all end up false, marking an existing saved card; isComingFromVrp copies the
                    // fragment's isComingFrom.
                    bundle14.putBoolean("isACH", false);
                    bundle14.putBoolean("isCheckScan", false);
                    bundle14.putBoolean("isComingFromVrp", this$010.isComingFrom);
                    bundle14.putBoolean("isGooglePay", false);
                    bundle14.putBoolean("isOneTimePayment", false);
                    bundle14.putString("isAVRP", "");
                    bundle14.putString("fromTollViolation", "");
                    bundle14.putBoolean("isACH", false);
                    bundle14.putBoolean("isCheckScan", false);
                    bundle14.putString("first_name", this$010.firstName);
                    bundle14.putString("middle_name", this$010.middleName);
                    bundle14.putString("last_name", this$010.lastName);
                    bundle14.putString("amountDue", this$010.amountDue);
                    paymentMethodFragment2.setArguments(bundle14);
                    this$010.replaceFragment(R.id.frameLayout, paymentMethodFragment2, "PayNowFragment", true);
                }
                return;
            }
            case 15: {
                // Case 15: deletes the given plan through the plan presenter when the device is
                // online, otherwise shows a connection error.
                PlanDeleteFragment this$011 = (PlanDeleteFragment) obj2;
                GetPlanModel.Plan plan = (GetPlanModel.Plan) obj;
                KeyStore keyStore3 = AppUtils.keyStore;
                CsBaseActivity mActivity = this$011.getMActivity();
                mActivity.getClass();
                if (AppUtils.isNetworkConnected(mActivity)) {
                    // The progress dialog appears before the request is built; this branch does
                    // not hide it.
                    this$011.showProgressDialog();
                    DataHolder dataHolder = this$011.planPresenter;
                    if (dataHolder != null) {
                        String planName = plan != null ? plan.getPlanName() : null;
                        String transponderNumber = plan != null ? plan.getTransponderNumber() : null;
                        // dataSource is fixed to REMOTE, so the switch here builds a PlanApiClient
                        // around the presenter's callback; the LOCAL branch is not reached from
                        // this call.
                        DataSource dataSource = DataSource.REMOTE;
                        PlanApiCallback callback = dataHolder.data;
                        // The presenter's callback must be non-null; getClass() throws
                        // NullPointerException otherwise.
                        callback.getClass();
                        dataSource.getClass();
                        PlanApi repository;
                        switch (dataSource) {
                            case LOCAL:
                                repository = new LocalPlansRepository();
                                break;
                            case REMOTE:
                                repository = new PlanApiClient(callback);
                                break;
                            default:
                                ErrorReporter.throwNoWhenBranchMatched();
                                return;
                        }
                        // A null plan sends null plan name and transponder number. The account
                        // comes from AppConfig.serviceId.
                        DeletePlanModel.Request request = new DeletePlanModel.Request(AppConfig.serviceId, planName, transponderNumber);
                        request.setAction("deletePlan");
                        repository.deletePlan(request);
                    }
                } else {
                    // Offline branch: the same detach checks as case 2, then the
                    // global_check_connection message with the OK label.
                    this$011.getMActivity().getClass();
                    FragmentActivity requirePlansActivity = this$011.requireActivity();
                    requirePlansActivity.getClass();
                    JSONObject jSONObject7 = StringResources.strings;
                    String connectionMessage;
                    if (jSONObject7 == null || (connectionMessage = jSONObject7.optString("global_check_connection")) == null) {
                        connectionMessage = "";
                    }
                    JSONObject jSONObject8 = StringResources.strings;
                    if (jSONObject8 != null) {
                        String okText = jSONObject8.optString("global_ok");
                        if (okText != null) {
                            str = okText;
                        }
                    }
                    CsBaseActivity.showErrorDialog(requirePlansActivity, connectionMessage, str, AlertType.ERROR, null);
                }
                return;
            }
            case 16: {
                // Case 16: opens PlanDetailsFragment with the plan's content, name and header; a
                // null model throws NullPointerException at getContent.
                PlansDescriptionsModel.PlanModel model4 = (PlansDescriptionsModel.PlanModel) obj2;
                PlanAdapter this$012 = (PlanAdapter) obj;
                Fragment planDetailFragment = new PlanDetailsFragment();
                Bundle bundle15 = new Bundle();
                bundle15.putString("content", model4.getContent());
                bundle15.putString("planName", model4.getPlanName());
                bundle15.putString("header", model4.getHeader());
                planDetailFragment.setArguments(bundle15);
                CsBaseActivity csBaseActivity = this$012.listener;
                // The host depends on the adapter's activity: MainActivity shows a details
                // fragment, SignUpActivity adds it to frame_sign_up, and any other activity, or
                // null, leaves the click without effect.
                if (csBaseActivity instanceof MainActivity) {
                    ((MainActivity) csBaseActivity).showDetailsFragment(planDetailFragment, "PlanDetailsFragment", true);
                } else if (csBaseActivity instanceof SignUpActivity) {
                    ((SignUpActivity) csBaseActivity).addFragment(R.id.frame_sign_up, planDetailFragment, "PlanDetailsFragment", true);
                }
                return;
            }
            case 17: {
                // Case 17: opens the summary of a previous service request through MainActivity; a
                // null item sends null for every text field.
                ServiceRequestModel.ServiceRequest listItem = (ServiceRequestModel.ServiceRequest) obj2;
                ServiceRequestAdapter this$013 = (ServiceRequestAdapter) obj;
                Fragment previousRequestSummaryFragment2 = new PreviousRequestSummaryFragment();
                Bundle bundle16 = new Bundle();
                bundle16.putString("serviceRequestId", listItem != null ? listItem.getId() : null);
                bundle16.putString("created", listItem != null ? listItem.getCreated() : null);
                bundle16.putString("status", listItem != null ? listItem.getStatus() : null);
                bundle16.putString("category", listItem != null ? listItem.getCategory() : null);
                bundle16.putString("subcategory", listItem != null ? listItem.getSubcategory() : null);
                bundle16.putString("description", listItem != null ? listItem.getDescription() : null);
                bundle16.putString("response", listItem != null ? listItem.getResponse() : null);
                List<ServiceRequestModel.FileList> fileList2 = listItem != null ? listItem.getFileList() : null;
                // A missing file list is passed as an empty one; the list must be an ArrayList for
                // the cast.
                bundle16.putParcelableArrayList("fileList", fileList2 != null ? (ArrayList) fileList2 : new ArrayList());
                previousRequestSummaryFragment2.setArguments(bundle16);
                // Same context rule as case 10: null ends in an exception, and a context that is
                // not a MainActivity fails the cast.
                Context context2 = this$013.context;
                if (context2 == null) {
                    ObjectUtils.throwUninitializedProperty("context");
                    throw null;
                }
                ((MainActivity) context2).showDetailsFragment(previousRequestSummaryFragment2, "ServiceRequestDetailsFragment", true);
                return;
            }
            case 18: {
                // Case 18: opens the lost-or-stolen verification screen for the clicked
                // transponder, passing the replacement choice and both tag status strings from the
                // fragment.
                ReportLostStolenFragment this$014 = (ReportLostStolenFragment) obj2;
                Transponder it2 = (Transponder) obj;
                Fragment verifyLostOrStolenTagFragment = new VerifyLostOrStolenTagFragment();
                Bundle bundle17 = new Bundle();
                bundle17.putBoolean("isReqRplacement", this$014.replacementRequested);
                bundle17.putParcelable("tags", it2);
                bundle17.putString("newTagStatus", this$014.newTagStatus);
                bundle17.putString("tagStatus", this$014.tagStatus);
                verifyLostOrStolenTagFragment.setArguments(bundle17);
                FragmentActivity activity2 = this$014.getActivity();
                // getActivity() is null when the fragment is detached, and getClass() then throws
                // NullPointerException before the cast to MainActivity.
                activity2.getClass();
                ((MainActivity) activity2).showDetailsFragment(verifyLostOrStolenTagFragment, "VerifyReportLostStolenFragment", true);
                return;
            }
            case 19: {
                // Case 19: standard-plan form of case 9, but planSelector is not null-checked, so
                // a missing selector throws NullPointerException.
                StandardPlanAdapter this$015 = (StandardPlanAdapter) obj2;
                GetSignupPlansModel.StandardplanSignup standardplanSignup = (GetSignupPlansModel.StandardplanSignup) obj;
                this$015.planSelector.showPlanError(standardplanSignup != null ? standardplanSignup.getTransponderTypes() : null, standardplanSignup != null ? standardplanSignup.getTransDescription() : null);
                return;
            }
            case 20: {
                StatementListAdapter this$016 = (StatementListAdapter) obj2;
                // Case 20: records the statement as the fragment's selected one and downloads its
                // PDF when it has a name; a null statement throws at getPdfName.
                GetStatementsModel.Statement requestedStatement = (GetStatementsModel.Statement) obj;
                StatementsFragment statementsFragment = this$016.statementsFragment;
                statementsFragment.getClass();
                // The selection is stored before downloadStatement is called, so it is already in
                // place when the download starts.
                statementsFragment.selectedStatement = requestedStatement;
                String pdfName = requestedStatement.getPdfName();
                if (pdfName != null) {
                    statementsFragment.downloadStatement(pdfName);
                }
                return;
            }
            case 21: {
                // Case 21: asks for confirmation before cancelling a plan suspension. The owner
                // adapter's activity hosts the dialog, whose title, message and yes and no labels
                // are localized and default to empty text.
                SuspendedPlanAdapter.Holder holder3 = (SuspendedPlanAdapter.Holder) obj2;
                GetSuspendedPlanModel.PlanSuspension suspendData = (GetSuspendedPlanModel.PlanSuspension) obj;
                SuspendedPlanAdapter this$017 = holder3.owner;
                // getClass() makes a null activity throw NullPointerException before the dialog is
                // built.
                this$017.activity.getClass();
                CsBaseActivity csBaseActivity2 = this$017.activity;
                JSONObject jSONObject9 = StringResources.strings;
                String str2;
                if (jSONObject9 == null || (str2 = jSONObject9.optString("cancel_suspension")) == null) {
                    str2 = "";
                }
                JSONObject jSONObject10 = StringResources.strings;
                String str3;
                if (jSONObject10 == null || (str3 = jSONObject10.optString("cancel_suspension_msg")) == null) {
                    str3 = "";
                }
                JSONObject jSONObject11 = StringResources.strings;
                String str4;
                if (jSONObject11 == null || (str4 = jSONObject11.optString("global_yes")) == null) {
                    str4 = "";
                }
                JSONObject jSONObject12 = StringResources.strings;
                String str5;
                if (jSONObject12 == null || (str5 = jSONObject12.optString("global_no")) == null) {
                    str5 = "";
                }
                // Yes runs CancelSuspensionListener with the adapter and the suspension data; no
                // runs DismissAction.
                CsBaseActivity.showConfirmDialog(csBaseActivity2, str2, str3, str4, str5, new CancelSuspensionListener(this$017, suspendData), new DismissAction());
                return;
            }
            case 22: {
                // Case 22: opens the URL in payload with an ACTION_VIEW intent through the
                // adapter's context, and does nothing when that context is null. If no app handles
                // the URL, startActivity throws ActivityNotFoundException, which is not caught
                // here.
                String url = (String) obj2;
                MultiTypeAdapter this$018 = (MultiTypeAdapter) obj;
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                Context context3 = (Context) this$018.context;
                if (context3 != null) {
                    context3.startActivity(intent);
                }
                return;
            }
            case 23: {
                // Case 23: adds ViolationTransactionDetailFragment over frameLayout for the tapped
                // toll bill transaction, flagged as coming from tolls. The adapter's context must
                // be set and be a CsBaseActivity.
                GetTollBillDetails.InvTransaction invTransaction = (GetTollBillDetails.InvTransaction) obj2;
                TollBillAdapter this$019 = (TollBillAdapter) obj;
                Fragment violationTransactionDetailFragment = new ViolationTransactionDetailFragment();
                Bundle bundle18 = new Bundle();
                bundle18.putParcelable("invTransaction", invTransaction);
                bundle18.putBoolean("isFromTolls", true);
                violationTransactionDetailFragment.setArguments(bundle18);
                Context context4 = this$019.context;
                if (context4 == null) {
                    ObjectUtils.throwUninitializedProperty("context");
                    throw null;
                }
                ((CsBaseActivity) context4).addFragment(R.id.frameLayout, violationTransactionDetailFragment, "TollBillTransactionFragment", true);
                return;
            }
            case 24: {
                // Case 24: starts CommonActivity with the transaction as an extra, the fixed Tag
                // text, and isFromHome copied from the adapter's compact flag.
                TollTx transactionItem = (TollTx) obj2;
                TollListAdapter this$020 = (TollListAdapter) obj;
                Bundle bundle19 = new Bundle();
                bundle19.putString("Tag", "Transaction Details");
                bundle19.putParcelable("transaction_detail", transactionItem);
                bundle19.putBoolean("isFromHome", this$020.compact);
                Context activity3 = this$020.activity;
                Intent intent2 = new Intent(activity3, CommonActivity.class);
                intent2.putExtras(bundle19);
                // The adapter's activity is both the Intent's context and the caller, so it must
                // be non-null.
                activity3.startActivity(intent2);
                return;
            }
            default: {
                // Default: every other action code opens EditVehicleFragment for the clicked
                // vehicle through MainActivity.
                VehicleActionsViewHolder this$021 = (VehicleActionsViewHolder) obj2;
                Vehicle vehicle = (Vehicle) obj;
                Fragment editVehicleFragment = new EditVehicleFragment();
                Bundle bundle20 = new Bundle();
                bundle20.putParcelable("model", vehicle);
                VehicleListAdapter vehicleListAdapter = this$021.listener;
                Boolean bool3 = vehicleListAdapter.isArchive;
                // isArchive is sent only when the adapter's flag is non-null, so the editor finds
                // no key, rather than false, when it is unset.
                if (bool3 != null) {
                    bundle20.putBoolean("isArchive", bool3);
                }
                editVehicleFragment.setArguments(bundle20);
                Context context5 = vehicleListAdapter.context;
                // A null context throws at getClass(); it must also be a MainActivity for the cast
                // that follows.
                context5.getClass();
                ((MainActivity) context5).showDetailsFragment(editVehicleFragment, "EditVehicleFragment", true);
                return;
            }
        }
    }
}
