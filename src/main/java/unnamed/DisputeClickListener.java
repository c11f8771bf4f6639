/*
 * Handles clicks on the dispute screen of a DisputeSelectedFragment, and actionId picks one of
 * five paths. Actions 0 and 1 submit the form. Action 2 sends an "Away" dispute. Action 3 sends
 * the dispute with the username and password typed in. Action 4 goes back, and any other id adds
 * an attachment row. The network paths read the fragment's arguments: "From" chooses violation or
 * toll-bill handling, and the "ViolationListC" or "tollBillListC" list supplies the items. They
 * also read isLoggedIn, and when there is no connection they show an error dialog with text from
 * StringResources.json.
 */
package unnamed;

import android.os.BaseBundle;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.textfield.TextInputEditText;
import com.rentatro.apollo.ui.CMTextInput;
import com.rentatro.ezpassnj.R;
import com.rentatro.njezpass.entities.dispute.DisputeCApiMethod;
import com.rentatro.njezpass.entities.dispute.InvoiceDisputeCHomeModel;
import com.rentatro.njezpass.entities.dispute.ViolationDisputeCHomeModel;
import com.rentatro.njezpass.presentation.NJEZPassApplication;
import com.rentatro.njezpass.presentation.utils.customview.CMTextView;

import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.json.JSONObject;

/**
 * One instance is created per clickable view, and the fixed actionId decides which branch of
 * onClick runs.
 */
public final class DisputeClickListener implements View.OnClickListener {
    /**
     * Values 0 to 4 are handled explicitly; any other value falls to the attachment branch.
     */
    public final int actionId;
    public final DisputeSelectedFragment fragment;

    public DisputeClickListener(DisputeSelectedFragment fragment, int actionId) {
        this.actionId = actionId;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Starts at 1 and is set to 0 only by the toll-bill search in action 3, so every other
        // path leaves it unused at 1.
        int hasNonViolationBill = 1;
        // Shared default text used as the dialog button label, the attachment error message or the
        // upload label. A missing JSON object leaves it empty, and a missing key gives optString's
        // empty string.
        String text = "";
        // Local copy of the field, read by every branch below.
        DisputeSelectedFragment fragment = this.fragment;
        switch (actionId) {
            case 0:
                fragment.submitForm();
                return;
            case 1:
                fragment.submitForm();
                return;
            case 2: {
                // Copies the login state into the static RemoteDisputeSource.sandboxMode before
                // the network check, so it is updated even when the device is offline and nothing
                // is sent.
                RemoteDisputeSource.sandboxMode = fragment.isLoggedIn;
                CsBaseActivity sharedConfig = NJEZPassApplication.sharedConfig;
                KeyStore keyStore = AppUtils.keyStore;
                // Only a connected device submits; otherwise the else branch shows the connection
                // error dialog.
                if (AppUtils.isNetworkConnected(fragment.getMActivity())) {
                    BaseBundle arguments = fragment.getArguments();
                    // Null arguments or a "From" value other than "Violation" or "tollBill" make
                    // this click submit nothing.
                    if ("Violation".equals(arguments != null ? arguments.getString("From") : null)) {
                        // Both branches send the same violation list and step-2 method and differ
                        // only in the final tag string: logged-in users get the "acct" prefixed
                        // tag.
                        if (fragment.isLoggedIn) {
                            Bundle arguments1;
                            // A missing arguments bundle gives ViolationListPayment a null list
                            // rather than skipping the call.
                            fragment.submitViolationDisputeCAway("Away", "", "",
                                    new ViolationDisputeCHomeModel.ViolationListPayment((arguments1 = fragment.getArguments())
                                    != null ? arguments1.getParcelableArrayList("ViolationListC") : null),
                                    DisputeCApiMethod.INSTANCE.getViolationDisputeCAwayStep2(),
                                    "acctViolationDisputeCAway");
                        } else {
                            Bundle arguments1;
                            fragment.submitViolationDisputeCAway("Away", "", "",
                                    new ViolationDisputeCHomeModel.ViolationListPayment((arguments1 = fragment.getArguments())
                                    != null ? arguments1.getParcelableArrayList("ViolationListC") : null),
                                    DisputeCApiMethod.INSTANCE.getViolationDisputeCAwayStep2(),
                                    "ViolationDisputeCAway");
                        }
                    } else {
                        BaseBundle arguments1 = fragment.getArguments();
                        // The toll-bill "Away" call takes no tag argument, so login state does not
                        // change it.
                        if ("tollBill".equals(arguments1 != null ? arguments1.getString("From") : null)) {
                            Bundle arguments2;
                            // Wraps the "tollBillListC" list, which is null when there are no
                            // arguments, and sends it with the invoice step-2 method.
                            fragment.submitInvoiceDisputeCAway("Away", "", "",
                                    new InvoiceDisputeCHomeModel.InvoiceListPayment((arguments2 = fragment.getArguments())
                                    != null ? arguments2.getParcelableArrayList("tollBillListC") : null),
                                    DisputeCApiMethod.INSTANCE.getInvoiceDisputeCAwayStep2());
                        }
                    }
                } else {
                    // requireActivity throws IllegalStateException if the fragment is no longer
                    // attached, so this dialog needs a live host.
                    FragmentActivity activity = fragment.requireActivity();
                    JSONObject json = StringResources.json;
                    String message;
                    // The message comes from "global_check_connection", or is empty when the
                    // string table is not loaded.
                    if (json == null || (message = json.optString("global_check_connection")) == null) {
                        message = "";
                    }
                    JSONObject json1 = StringResources.json;
                    if (json1 != null) {
                        // The button label overwrites the shared empty default only when the table
                        // is present.
                        String okText = json1.optString("global_ok");
                        if (okText != null) {
                            text = okText;
                        }
                    }
                    // Shows an error-type dialog with no extra callback, and the click then ends
                    // without submitting.
                    CsBaseActivity.showErrorDialog(activity, message, text, AlertType.ERROR, null);
                }
                return;
            }
            case 3: {
                KeyStore keyStore = AppUtils.keyStore;
                // The keyboard is hidden before the network check, so it closes even when the
                // device is offline.
                AppUtils.hideKeyboard(fragment.getMActivity());
                if (AppUtils.isNetworkConnected(fragment.getMActivity())) {
                    BaseBundle arguments = fragment.getArguments();
                    if ("Violation".equals(arguments != null ? arguments.getString("From") : null)) {
                        // For violations, both branches call submitPptlBalanceDispute with the
                        // violation list in the violation slot and null in the invoice slot.
                        // Logged-in users pass "N" and the "acct" tag; guests pass "" and the
                        // plain tag.
                        boolean loggedIn = fragment.isLoggedIn;
                        CMTextInput usernameInput = fragment.usernameInput;
                        if (loggedIn) {
                            TextInputEditText usernameEditText;
                            Editable usernameEditable;
                            String username;
                            // The username is null when the input, its edit text or its Editable
                            // is missing; an empty field gives "".
                            if (usernameInput != null && (usernameEditText = usernameInput.getEditText()) != null
                                    && (usernameEditable = usernameEditText.getText()) != null) {
                                username = usernameEditable.toString();
                            } else {
                                username = null;
                            }
                            // The password is read the same way and is null under the same
                            // conditions.
                            CMTextInput passwordInput = fragment.passwordInput;
                            TextInputEditText passwordEditText;
                            Editable passwordEditable;
                            String password;
                            if (passwordInput != null && (passwordEditText = passwordInput.getEditText()) != null
                                    && (passwordEditable = passwordEditText.getText()) != null) {
                                password = passwordEditable.toString();
                            } else {
                                password = null;
                            }
                            Bundle arguments1;
                            // These are positional arguments: the username and password sit fifth
                            // and sixth, and the violation list sits ninth.
                            fragment.submitPptlBalanceDispute("", "", "", "", username, password, "", null,
                                    new ViolationDisputeCHomeModel.ViolationListPayment((arguments1 = fragment.getArguments())
                                    != null ? arguments1.getParcelableArrayList("ViolationListC") : null), null,
                                    "N", DisputeCApiMethod.INSTANCE.getDisputeUsingPptlBalanceLogin(),
                                    "acctDisputeUsingPptlBalance");
                        } else {
                            TextInputEditText usernameEditText;
                            Editable usernameEditable;
                            String username;
                            if (usernameInput != null && (usernameEditText = usernameInput.getEditText()) != null
                                    && (usernameEditable = usernameEditText.getText()) != null) {
                                username = usernameEditable.toString();
                            } else {
                                username = null;
                            }
                            CMTextInput passwordInput = fragment.passwordInput;
                            TextInputEditText passwordEditText;
                            Editable passwordEditable;
                            String password;
                            if (passwordInput != null && (passwordEditText = passwordInput.getEditText()) != null
                                    && (passwordEditable = passwordEditText.getText()) != null) {
                                password = passwordEditable.toString();
                            } else {
                                password = null;
                            }
                            Bundle arguments1;
                            // This is the guest version of the call above; only the "N" flag
                            // becomes "" and the tag drops its prefix.
                            fragment.submitPptlBalanceDispute("", "", "", "", username, password, "", null,
                                    new ViolationDisputeCHomeModel.ViolationListPayment((arguments1 = fragment.getArguments())
                                    != null ? arguments1.getParcelableArrayList("ViolationListC") : null), null, "",
                                    DisputeCApiMethod.INSTANCE.getDisputeUsingPptlBalanceLogin(),
                                    "DisputeUsingPptlBalance");
                        }
                    } else {
                        BaseBundle arguments1 = fragment.getArguments();
                        if ("tollBill".equals(arguments1 != null ? arguments1.getString("From") : null)) {
                            // This payment object is built only to scan its bills. The list sent
                            // to the server is read again from the arguments further on.
                            Bundle arguments2 = fragment.getArguments();
                            ArrayList parcelableArrayList;
                            if (arguments2 != null) {
                                parcelableArrayList = arguments2.getParcelableArrayList("tollBillListC");
                            } else {
                                parcelableArrayList = null;
                            }
                            InvoiceDisputeCHomeModel.InvoiceListPayment payment;
                            // No "tollBillListC" entry leaves both payment and invoicePayment
                            // null, so the search block falls straight to clearing the flag.
                            if (parcelableArrayList != null) {
                                payment = new InvoiceDisputeCHomeModel.InvoiceListPayment(parcelableArrayList);
                            } else {
                                payment = null;
                            }
                            Collection invoicePayment;
                            if (payment != null) {
                                invoicePayment = payment.getInvoicePayment();
                            } else {
                                invoicePayment = null;
                            }
                            // stays 1 only if some selected bill has tbViolation == false
                            search: {
                                // An empty list also skips the scan. With no bills, the flag
                                // becomes 0 and the balance-dispute path is taken.
                                if (invoicePayment != null && !invoicePayment.isEmpty()) {
                                    List<InvoiceDisputeCHomeModel.InvoicePayment> invoicePayments;
                                    kotlin.ranges.IntRange range;
                                    if (payment != null && (invoicePayments = payment.getInvoicePayment()) != null) {
                                        // The indices run from 0 to size - 1. For three bills,
                                        // range is 0..2.
                                        range = kotlin.collections.CollectionsKt.getIndices(invoicePayments);
                                    } else {
                                        range = null;
                                    }
                                    int index = range.getFirst();
                                    int last = range.getLast();
                                    // The loop walks every index until a bill matches or the last
                                    // index is reached.
                                    if (index <= last) {
                                        while (true) {
                                            // The list is fetched again on each pass, and a null
                                            // list or null entry counts as not matching.
                                            List<InvoiceDisputeCHomeModel.InvoicePayment> currentPayments = payment.getInvoicePayment();
                                            InvoiceDisputeCHomeModel.InvoicePayment currentPayment;
                                            boolean notViolation;
                                            if (currentPayments != null
                                                    && (currentPayment = currentPayments.get(index)) != null) {
                                                // Comparing with Boolean.FALSE makes a null
                                                // tbViolation count as a violation. For example,
                                                // [TRUE, null] never matches, but [TRUE, FALSE]
                                                // matches at index 1.
                                                notViolation = ObjectUtils.areEqual(currentPayment.getTbViolation(), Boolean.FALSE);
                                            } else {
                                                notViolation = false;
                                            }
                                            if (notViolation) {
                                                // Leaving the labelled block skips the reset below,
                                                // so the flag stays 1.
                                                break search;
                                            }
                                            // Stops after checking the last index, so get never
                                            // reaches past the end of the list.
                                            if (index == last) {
                                                break;
                                            }
                                            index++;
                                        }
                                    }
                                }
                                // Reached only when the list is missing, empty or has no bill with
                                // tbViolation FALSE.
                                hasNonViolationBill = 0;
                            }
                            CMTextInput usernameInput = fragment.usernameInput;
                            // A flag of 1 sends a home invoice dispute with credentials. A flag of
                            // 0 sends a balance dispute with the toll-bill list in the invoice
                            // slot.
                            if (hasNonViolationBill != 0) {
                                TextInputEditText usernameEditText;
                                Editable usernameEditable;
                                String username;
                                if (usernameInput != null && (usernameEditText = usernameInput.getEditText()) != null
                                        && (usernameEditable = usernameEditText.getText()) != null) {
                                    username = usernameEditable.toString();
                                } else {
                                    username = null;
                                }
                                CMTextInput passwordInput = fragment.passwordInput;
                                TextInputEditText passwordEditText;
                                Editable passwordEditable;
                                String password;
                                if (passwordInput != null && (passwordEditText = passwordInput.getEditText()) != null
                                        && (passwordEditable = passwordEditText.getText()) != null) {
                                    password = passwordEditable.toString();
                                } else {
                                    password = null;
                                }
                                Bundle arguments3;
                                // The credentials go in the ninth and tenth positions, after the
                                // toll-bill payment, together with the invoice step-2 method.
                                fragment.submitInvoiceDisputeCHome("", "", "", "", "", "", "",
                                        new InvoiceDisputeCHomeModel.InvoiceListPayment((arguments3 = fragment.getArguments())
                                        != null ? arguments3.getParcelableArrayList("tollBillListC") : null), username,
                                        password, DisputeCApiMethod.INSTANCE.getInvoiceDisputeCHomeStep2(), null);
                            } else {
                                TextInputEditText usernameEditText;
                                Editable usernameEditable;
                                String username;
                                if (usernameInput != null && (usernameEditText = usernameInput.getEditText()) != null
                                        && (usernameEditable = usernameEditText.getText()) != null) {
                                    username = usernameEditable.toString();
                                } else {
                                    username = null;
                                }
                                CMTextInput passwordInput = fragment.passwordInput;
                                TextInputEditText passwordEditText;
                                Editable passwordEditable;
                                String password;
                                if (passwordInput != null && (passwordEditText = passwordInput.getEditText()) != null
                                        && (passwordEditable = passwordEditText.getText()) != null) {
                                    password = passwordEditable.toString();
                                } else {
                                    password = null;
                                }
                                Bundle arguments3;
                                // The toll-bill list goes in the tenth position, the invoice slot,
                                // while the violation slot gets null.
                                fragment.submitPptlBalanceDispute("", "", "", "", username, password, "", null, null,
                                        new InvoiceDisputeCHomeModel.InvoiceListPayment((arguments3 = fragment.getArguments())
                                        != null ? arguments3.getParcelableArrayList("tollBillListC") : null), "",
                                        DisputeCApiMethod.INSTANCE.getDisputeUsingPptlBalanceLogin(),
                                        "DisputeUsingPptlBalance");
                            }
                        }
                    }
                } else {
                    // This offline branch is the same as in action 2: it shows a connection error
                    // and sends nothing.
                    FragmentActivity activity = fragment.requireActivity();
                    JSONObject json = StringResources.json;
                    String message;
                    if (json == null || (message = json.optString("global_check_connection")) == null) {
                        message = "";
                    }
                    JSONObject json1 = StringResources.json;
                    if (json1 != null) {
                        String okText = json1.optString("global_ok");
                        if (okText != null) {
                            text = okText;
                        }
                    }
                    CsBaseActivity.showErrorDialog(activity, message, text, AlertType.ERROR, null);
                }
                return;
            }
            case 4: {
                // The back press happens only when the fragment still has a host activity.
                CsBaseActivity hostActivity = fragment.getMActivity();
                if (hostActivity != null) {
                    hostActivity.onBackPressed();
                }
                return;
            }
            default: {
                // Any actionId above 4 lands here and adds an attachment row, or flags the last
                // row if it is still empty.
                ViewGroup attachmentsLayout = fragment.attachmentsLayout;
                if (attachmentsLayout == null) {
                    // A null layout ends the click with an exception that names llAttachments.
                    ObjectUtils.throwUninitializedProperty("llAttachments");
                    throw null;
                }
                // The layout must hold at least one row, and each row must be a FrameLayout whose
                // first child is a CMTextInput; other child types make the casts fail.
                View lastChild = attachmentsLayout.getChildAt(attachmentsLayout.getChildCount() - 1);
                View lastInput = ((FrameLayout) lastChild).getChildAt(0);
                // A new row is added only after the last row has text, so at most one blank
                // attachment row exists at a time.
                if (TextUtils.isEmpty(String.valueOf(((CMTextInput) lastInput).getText()))) {
                    ViewGroup attachmentsLayout2 = fragment.attachmentsLayout;
                    if (attachmentsLayout2 == null) {
                        ObjectUtils.throwUninitializedProperty("llAttachments");
                        throw null;
                    }
                    View lastChild2 = attachmentsLayout2.getChildAt(attachmentsLayout2.getChildCount() - 1);
                    View lastInput2 = ((FrameLayout) lastChild2).getChildAt(0);
                    CMTextInput attachmentInput = (CMTextInput) lastInput2;
                    CMTextInput.ValidationState validationState = CMTextInput.ValidationState.ERROR;
                    JSONObject json = StringResources.json;
                    if (json != null) {
                        String uploadMessage = json.optString("contact_us_please_upload_attachment");
                        if (uploadMessage != null) {
                            text = uploadMessage;
                        }
                    }
                    // Marks the blank last row with the ERROR state and the
                    // "contact_us_please_upload_attachment" text, or an empty message when the
                    // table is missing.
                    attachmentInput.showStatus(validationState, text, true);
                } else {
                    // Inflates the row with no parent; it is attached to the layout only after it
                    // is configured.
                    View inflate = LayoutInflater.from(fragment.getMActivity()).inflate(R.layout.view_attachment, null);
                    ((CMTextInput) inflate.findViewById(R.id.edt_attachment)).setTag("attachment" + fragment.nextAttachmentSlot());
                    ((CMTextView) inflate.findViewById(R.id.txt_action)).setTag("action" + fragment.nextAttachmentSlot());
                    ((CMTextInput) inflate.findViewById(R.id.edt_attachment)).getEditText()
                            .setTag("attachment" + fragment.nextAttachmentSlot());
                    // The label comes from "global_attachments", or is empty when no string table
                    // is loaded.
                    CMTextInput attachmentInput = (CMTextInput) inflate.findViewById(R.id.edt_attachment);
                    JSONObject json = StringResources.json;
                    String label;
                    if (json == null || (label = json.optString("global_attachments")) == null) {
                        label = "";
                    }
                    attachmentInput.setLabel(label);
                    CMTextView actionView = (CMTextView) inflate.findViewById(R.id.txt_action);
                    JSONObject json1 = StringResources.json;
                    if (json1 != null) {
                        // The action text comes from "global_plus_upload" and reuses the shared
                        // text variable.
                        String uploadText = json1.optString("global_plus_upload");
                        if (uploadText != null) {
                            text = uploadText;
                        }
                    }
                    // The edit text is made non-focusable, clickable and not long-clickable, so
                    // tapping it starts the fragment's click handling instead of typing.
                    actionView.setText(text);
                    ((CMTextInput) inflate.findViewById(R.id.edt_attachment)).getEditText().setFocusable(false);
                    ((CMTextInput) inflate.findViewById(R.id.edt_attachment)).getEditText().setClickable(true);
                    ((CMTextInput) inflate.findViewById(R.id.edt_attachment)).getEditText().setLongClickable(false);
                    ((CMTextView) inflate.findViewById(R.id.txt_action)).setOnClickListener(fragment);
                    ((CMTextInput) inflate.findViewById(R.id.edt_attachment)).getEditText().setOnClickListener(fragment);
                    // The fragment also receives clicks from the action label, the edit text and
                    // the input's drawable.
                    View editText = ((CMTextInput) inflate.findViewById(R.id.edt_attachment)).getEditText();
                    editText.setAccessibilityDelegate(new AccessibilityDelegate(0, editText));
                    ((CMTextInput) inflate.findViewById(R.id.edt_attachment)).setDrawableClickListener(fragment);
                    ViewGroup attachmentsLayout3 = fragment.attachmentsLayout;
                    if (attachmentsLayout3 == null) {
                        ObjectUtils.throwUninitializedProperty("llAttachments");
                        throw null;
                    }
                    // Appends the new row, so it becomes the last child that the empty-text check
                    // above inspects on the next click.
                    attachmentsLayout3.addView(inflate);
                    ViewGroup attachmentsLayout4 = fragment.attachmentsLayout;
                    if (attachmentsLayout4 == null) {
                        ObjectUtils.throwUninitializedProperty("llAttachments");
                        throw null;
                    }
                    // Once the layout holds four or more rows, the additional-attachments view is
                    // hidden. For example, adding the fourth row makes the count 4.
                    if (attachmentsLayout4.getChildCount() >= 4) {
                        View additionalAttachments = fragment.tvAdditionalAttachments;
                        if (additionalAttachments == null) {
                            ObjectUtils.throwUninitializedProperty("tvAdditionalAttachments");
                            throw null;
                        }
                        additionalAttachments.setVisibility(View.GONE);
                    }
                }
                return;
            }
        }
    }
}
