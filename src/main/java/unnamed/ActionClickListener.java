/*
 * Runs the click action chosen by an integer code, so one listener class serves many screens. Each
 * instance holds a code and a target object. When clicked, it casts the target to the type that
 * code expects and then opens a fragment, shows a dialog, or builds a request and hands it to a
 * transmitter. Arms that need the network check connectivity first and show a translated error
 * alert when offline. Most request arms build a request only when AppConfig.serviceId is set. Two
 * helpers read translated text from the shared StringResources table and read text from the custom
 * input widgets.
 */
package unnamed;

import com.google.android.material.textfield.TextInputEditText;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.rentatro.apollo.ui.CMTextInput;
import com.rentatro.ezpassnj.R;
import com.rentatro.njezpass.entities.login.SecurityQuestionsModel;
import com.rentatro.njezpass.entities.login.UpdateSecurityQuestionsModel;
import com.rentatro.njezpass.entities.paybill.GetTollBillDetails;
import com.rentatro.njezpass.entities.paybill.GetViolationDetailsModel;
import com.rentatro.njezpass.entities.payment.InvoicePayment;
import com.rentatro.njezpass.entities.signup.SignUpDataRetriveModel;
import com.rentatro.njezpass.entities.tags.RequestSuppliesModel;
import com.rentatro.njezpass.entities.tags.RequestTagModel;
import com.rentatro.njezpass.entities.tags.VerifyLostStolenTagModel;
import com.rentatro.njezpass.presentation.NJEZPassApplication;
import com.rentatro.njezpass.presentation.base.MainActivity;
import com.rentatro.njezpass.presentation.modules.login.LoginActivity;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONObject;

/**
 * Instances hold nothing beyond the two final fields, so one listener can take repeated clicks;
 * all work is done fresh on each click.
 */
public final class ActionClickListener implements View.OnClickListener {

    /**
     * Selects the switch arm in onClick. Codes 0 through 20 each have their own arm, and every
     * other value, negative ones included, goes to the default arm.
     */
    public final int actionCode;
    /**
     * The receiver of the action, cast in each arm to the type that arm needs: a view holder, a
     * fragment or an AlertDialog. If the code and the target type do not match, the cast throws
     * ClassCastException at click time.
     */
    public final Object target;

    /**
     * Stores the pair as given. Nothing here ties the target type to the code, so callers must
     * pass a matching pair.
     */
    public ActionClickListener(int actionCode, Object target) {
        this.actionCode = actionCode;
        this.target = target;
    }

    /**
     * The clicked view is never read and every value comes from target, so the result does not
     * depend on which view the listener is attached to.
     */
    @Override
    public final void onClick(View view) {
        int code = actionCode;
        switch (code) {
            case 0: { // Add bank account
                // The holder is used only to reach its item view's context, which must be a
                // MainActivity or the cast below throws.
                CardButtonHolder holder = (CardButtonHolder) target;
                Bundle args = ViewLabelUtils.bundleOf("isEdit", false);
                // The new entry's position is one past the static BaseViewHolder.mCurrentPosition
                // that the holders share, e.g. 2 when the current position is 1; isEdit false
                // marks an add rather than an edit.
                args.putInt("isPosition", BaseViewHolder.mCurrentPosition + 1);
                AddBankHierarchyFragment frag = new AddBankHierarchyFragment();
                frag.setArguments(args);
                MainActivity act = (MainActivity) holder.itemView.getContext();
                act.showDetailsFragment(frag, "AddBankHierarchyFragment", true);
                break;
            }
            case 1: { // Add credit card
                // Same flow as code 0 but opens the card form, with the same isEdit and isPosition
                // arguments.
                BankAccountButtonHolder holder = (BankAccountButtonHolder) target;
                AddCreditCardHierarchyFragment frag = new AddCreditCardHierarchyFragment();
                Bundle args = ViewLabelUtils.bundleOf("isEdit", false);
                args.putInt("isPosition", BaseViewHolder.mCurrentPosition + 1);
                frag.setArguments(args);
                MainActivity act = (MainActivity) holder.itemView.getContext();
                act.showDetailsFragment(frag, "AddCreditCardHierarchyFragment", true);
                break;
            }
            case 2: { // ExportPdf
                PaymentReceiptFragment self = (PaymentReceiptFragment) target;
                // All texts are looked up before the dialog is built; each is "" when translations
                // are not loaded, so the dialog still opens, with blank labels.
                String mainTitle = getTranslation("export_pdf");
                String optMessage = getTranslation("print_receipt");
                // okBtn holds the global_cancel text, and it is set on cancel_btn below.
                String okBtn = getTranslation("global_cancel");
                FragmentActivity context = self.requireActivity();
                Dialog customDialog = new Dialog(context, R.style.CustomDialogTheme1);
                // The dialog is not cancelable, so back presses and outside taps leave it open; it
                // closes only through the listeners attached below.
                customDialog.setCancelable(false);
                customDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                // getWindow can return null, so each window call is guarded; a dim of 0.5 darkens
                // the screen behind the dialog at half strength.
                Window w = customDialog.getWindow();
                if (w != null) {
                    w.setDimAmount(0.5f);
                }
                Window mWindow = customDialog.getWindow();
                if (mWindow != null) {
                    // A transparent window background means only the shape drawn by the layout
                    // itself shows.
                    mWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                }
                // The layout must be set before the findViewById calls below, because they search
                // the content set here.
                customDialog.setContentView(R.layout.export_pdf_custom_dialog);

                TextView title_dialog = customDialog.findViewById(R.id.title);
                TextView message_dialog = customDialog.findViewById(R.id.message);

                TextView ok_btn_dialog = customDialog.findViewById(R.id.ok_btn);
                TextView cancel_btn = customDialog.findViewById(R.id.cancel_btn);
                cancel_btn.setClickable(true);
                cancel_btn.setFocusable(true);
                cancel_btn.setAccessibilityDelegate(new ActionAccessibilityDelegate(1));


                // The title and message rows act as the two export choices; ExportClickListener
                // tells them apart by the codes 0 and 1 and also receives the fragment and the
                // dialog.
                title_dialog.setOnClickListener(new ExportClickListener(self, customDialog, 0));
                message_dialog.setOnClickListener(new ExportClickListener(self, customDialog, 1));


                title_dialog.setText(mainTitle);

                message_dialog.setText(optMessage);
                cancel_btn.setText(okBtn);
                // The ok button gets empty text; only the title, the message and the cancel button
                // carry labels.
                ok_btn_dialog.setText("");

                cancel_btn.setOnClickListener(new DialogCloseClickListener(customDialog, 10));

                // Shown last, once every text and listener is in place.
                customDialog.show();
                break;
            }
            case 3: { // AddPlan
                PlanMainFragment self = (PlanMainFragment) target;
                // When the host is MainActivity the plan screen opens in its details container;
                // otherwise it replaces the fragment in frameLayout of the current host.
                if (self.getActivity() instanceof MainActivity) {
                    ((MainActivity) self.getActivity()).showDetailsFragment(new AddPlanFragment(), "AddPlanFragment", true);
                } else {
                    self.replaceFragment(R.id.frameLayout, new AddPlanFragment(), "AddPlanFragment", true);
                }
                break;
            }
            case 4: { // Register account
                UsernameCommonFragment self = (UsernameCommonFragment) target;
                // The host activity must implement LoginListener or this cast throws.
                // String.valueOf turns a null getText result into the text "null" instead of
                // passing null.
                LoginListener listener = (LoginListener) self.getMActivity();
                listener.registerAccount(
                        String.valueOf(self.accountNumEdt.getText()),
                        String.valueOf(self.tagNumEdt.getText()),
                        String.valueOf(self.zipcodeEdt.getText())
                );
                break;
            }
            case 5: { // RequestTagBtn
                RequestTagFragment self = (RequestTagFragment) target;
                // Connectivity is checked first. When offline, nothing is sent and an error alert
                // with the translated check-connection and OK texts is shown instead.
                if (AppUtils.isNetworkConnected(self.getMActivity())) {
                    if (self.getMActivity() != null) {
                        // getMActivity may be null here, hence the guard; the progress dialog
                        // below is shown either way.
                        self.getMActivity().showLoading();
                    }
                    RequestTagModel.Request req = null;

                    // The dropdown selections are read before the progress dialog appears; each
                    // may be null when nothing is chosen.
                    String quantity = self.dropdownTagQuantity.getSelectedValue();
                    String mountType = self.dropdownTagMountType.getSelectedValue();
                    String vehicleType = self.dropdownTagVehicleType.getSelectedValue();
                    String planName = self.dropdownPlanName.getSelectedValue();
                    self.showProgressDialog();

                    // Without a handler, no request is built or sent.
                    if (self.handler != null) {
                        // The source is fixed to REMOTE, so the switch picks a TagsPresenter wired
                        // to the handler's repository. The LOCAL arm would give a
                        // RequestTagLogger, and the default arm reports and returns from onClick.
                        DataSource source = DataSource.REMOTE;
                        TagRequestCallback repository = self.handler.repository;
                        TagRequestCallbacks transmitter;
                        switch (source) {
                            case LOCAL:
                                transmitter = new RequestTagLogger();
                                break;
                            case REMOTE:
                                TagsPresenter presenter = new TagsPresenter();
                                presenter.repository = repository;
                                transmitter = presenter;
                                break;
                            default:
                                ErrorReporter.report();
                                return;
                        }
                        // No request is built or sent while AppConfig.serviceId is null.
                        if (AppConfig.serviceId != null)
                            req = new RequestTagModel.Request(AppConfig.serviceId, quantity, mountType, vehicleType, planName, "");
                        if (req != null) {
                            req.setAction("orderTollTag");
                            // Sent through requestTag with action orderTollTag. The sixth argument
                            // is "" here, where code 12 passes the deposit amount.
                            transmitter.requestTag(req);
                        }
                    }
                } else {
                    FragmentActivity act = self.requireActivity();
                    CsBaseActivity.updateNavTitle(act, getTranslation("global_check_connection"), getTranslation("global_ok"), AlertType.ERROR, null);

                }
                break;
            }
            case 6: { // Request Supplies Click
                RequestSuppliesFragment self = (RequestSuppliesFragment) target;
                if (AppUtils.isNetworkConnected(self.getMActivity())) {
                    // A dropdown value counts as unset when it is null or the literal text "null",
                    // and both become ""; e.g. a selected value of "null" sends "" for the bag
                    // set. The adhesive strip value below follows the same rule.
                    String readPreventionBagSet = self.dropdownReadPreventionBag.getSelectedValue() != null && !Objects.equals(self.dropdownReadPreventionBag.getSelectedValue(), "null") ?
                            self.dropdownReadPreventionBag.getSelectedValue() : "";
                    String adhesiveStripRefill = "";
                    if (self.dropdownAdhesiveStripSet.getSelectedValue() != null && !Objects.equals(self.dropdownAdhesiveStripSet.getSelectedValue(), "null")) {
                        adhesiveStripRefill = self.dropdownAdhesiveStripSet.getSelectedValue();
                    }
                    // This arm makes no showLoading call, unlike code 5; only the progress dialog
                    // is shown.
                    self.showProgressDialog();
                    if (self.handler != null) {
                        // Same fixed-REMOTE selection as code 5, giving a TagsPresenter over the
                        // handler's repository.
                        DataSource source = DataSource.REMOTE;
                        TagRequestCallback repository = self.handler.repository;
                        TagRequestCallbacks transmitter;
                        switch (source) {
                            case LOCAL:
                                transmitter = new RequestTagLogger();
                                break;
                            case REMOTE:
                                TagsPresenter presenter = new TagsPresenter();
                                presenter.repository = repository;
                                transmitter = presenter;
                                break;
                            default:
                                ErrorReporter.report();
                                return;
                        }
                        RequestSuppliesModel.Request req = null;
                        if (AppConfig.serviceId != null)
                            req = new RequestSuppliesModel.Request(AppConfig.serviceId, readPreventionBagSet, adhesiveStripRefill);
                        if (req != null) {
                            // Sent through requestSupplies with action tollTagSupplier, carrying
                            // the service id and the two normalized values.
                            req.setAction("tollTagSupplier");
                            transmitter.requestSupplies(req);
                        }
                    }
                } else {
                    FragmentActivity act = self.requireActivity();
                    CsBaseActivity.updateNavTitle(act, getTranslation("global_check_connection"), getTranslation("global_ok"), AlertType.ERROR, null);
                }
                break;
            }
            case 7: { // E-mail link or security questions
                ResetPasswordFragment self = (ResetPasswordFragment) target;
                // The question fragment is built and given this fragment's arguments up front, but
                // it is shown only in the branch that does not use email.
                Fragment frag = new SecurityQuestionFragment();
                frag.setArguments(self.getArguments());
                if (self.emailSelected) {
                    LoginListener listener = (LoginListener) self.getMActivity();
                    Context act = self.getMActivity();
                    // The email branch reads is_secondary from private preferences; when the key
                    // is absent, the default "" is sent.
                    SharedPreferences sp = act.getSharedPreferences("EzPassPref", Context.MODE_PRIVATE);
                    listener.requestEmailLink(String.valueOf(sp.getString("is_secondary", "")));
                } else {
                    // Otherwise the questions screen replaces the current one in frameLayout under
                    // the AnswerSecurityQuestionFragment tag.
                    self.replaceFragment(R.id.frameLayout, frag, "AnswerSecurityQuestionFragment", true);
                }
                break;
            }
            case 8: { // Save security questions
                SecurityQuestionsFragment self = (SecurityQuestionsFragment) target;
                if (AppUtils.isNetworkConnected(self.getMActivity())) {
                    // fromSettings decides below between updating existing questions and
                    // first-time setup.
                    boolean isFromSettings = self.fromSettings;
                    // Each question comes from its spinner when the spinner exists and returns a
                    // value, otherwise from the matching selectedQuestion field assigned just
                    // below. Answers come from textOf and may be null.
                    String question1 = self.spinnerSecQuestionOne != null ? self.spinnerSecQuestionOne.getSelectedValue() : null;
                    String answer1 = textOf(self.etSecAnswerOne);
                    String question2 = self.spinnerSecQuestionTwo != null ? self.spinnerSecQuestionTwo.getSelectedValue() : null;
                    String answer2 = textOf(self.etSecAnswerTwo);
                    String question3 = self.spinnerSecQuestionThree != null ? self.spinnerSecQuestionThree.getSelectedValue() : null;
                    String answer3 = textOf(self.etSecAnswerThree);

                    if (question1 == null) question1 = self.selectedQuestionOne;
                    if (question2 == null) question2 = self.selectedQuestionTwo;
                    if (question3 == null) question3 = self.selectedQuestionThree;
                    self.showProgressDialog();

                    if (self.presenters != null) {
                        DataSource source = DataSource.REMOTE;
                        // Same fixed-REMOTE selection as the tag arms, here giving a
                        // ProfileRequestSender built on the presenters' ApiClient.
                        ApiClient repository = self.presenters.repository;
                        ProfileApi api;
                        switch (source) {
                            case LOCAL:
                                api = new LocalProfileRepository();
                                break;
                            case REMOTE:
                                ProfileRequestSender sender = new ProfileRequestSender(repository);
                                api = sender;
                                break;
                            default:
                                ErrorReporter.report();
                                return;
                        }

                        // From settings the answers go as an update with action
                        // updateChallengeQuestions; otherwise they go as first-time setup with
                        // action firstTimeUser through getSecurityQuestions. Both paths need the
                        // service id.
                        if (isFromSettings) {
                            UpdateSecurityQuestionsModel.Request req = null;
                            if (AppConfig.serviceId != null)
                                req = new UpdateSecurityQuestionsModel.Request(question1, answer1, question2, answer2, question3, answer3, AppConfig.serviceId);
                            if (req != null) {
                                req.setAction("updateChallengeQuestions");
                                api.updateSecurityQuestions(req);
                            }
                        } else {
                            SecurityQuestionsModel.Request req = null;
                            if (AppConfig.serviceId != null)
                                req = new SecurityQuestionsModel.Request(question1, answer1, question2, answer2, question3, answer3, AppConfig.serviceId);
                            if (req != null) {
                                req.setAction("firstTimeUser");
                                api.getSecurityQuestions(req);
                            }
                        }
                    }
                } else {
                    FragmentActivity act = self.requireActivity();
                    CsBaseActivity.updateNavTitle(act, getTranslation("global_check_connection"), getTranslation("global_ok"), AlertType.ERROR, null);
                }
                break;
            }
            case 9: { // RetrievalWithRefrenceNumber
                SignUpContinueFragment self = (SignUpContinueFragment) target;
                if (AppUtils.isNetworkConnected(self.getMActivity())) {
                    // The inputs go through String.valueOf, so a null getText result becomes the
                    // text "null" rather than null.
                    String referenceNumber = String.valueOf(self.referenceIdInput.getText());
                    String lastName = String.valueOf(self.lastNameInput.getText());
                    String zipcode = String.valueOf(self.zipcodeInput.getText());
                    self.showProgressDialog();
                    if (self.requestHolder != null) {
                        // The current app language is copied into RemoteSignUpRepository's static field
                        // before the request is dispatched.
                        RemoteSignUpRepository.language = NJEZPassApplication.language;
                        DataSource source = DataSource.REMOTE;
                        // Same fixed-REMOTE selection, giving a RemoteSignUpRepository over the
                        // holder's api.
                        ResponseListener repository = self.requestHolder.api;
                        SignUpRepository callback;
                        switch (source) {
                            case LOCAL:
                                callback = new LocalSignUpRepository();
                                break;
                            case REMOTE:
                                RemoteSignUpRepository presenter = new RemoteSignUpRepository(repository);
                                callback = presenter;
                                break;
                            default:
                                ErrorReporter.report();
                                return;
                        }
                        // Unlike the other request arms, this one needs no service id, so a
                        // request is sent whenever a requestHolder exists; the fourth argument is
                        // null.
                        SignUpDataRetriveModel.Request req = new SignUpDataRetriveModel.Request(referenceNumber, lastName, zipcode, null);
                        req.setAction("RetrievalWithRefrenceNumber");
                        callback.onSignUpDataRetrieved(req);
                    }
                } else {
                    FragmentActivity act = self.requireActivity();
                    CsBaseActivity.updateNavTitle(act, getTranslation("global_check_connection"), getTranslation("global_ok"), AlertType.ERROR, null);
                }
                break;
            }
            case 10: { // dismiss dialog
                ((AlertDialog) target).dismiss();
                break;
            }
            case 11: { // Search statements
                StatementsFragment self = (StatementsFragment) target;
                // The search itself lives in the fragment; this arm only forwards the click.
                self.searchStatements();
                break;
            }
            case 12: { // Verify tag order
                TagRequestSummaryFragment self = (TagRequestSummaryFragment) target;
                if (AppUtils.isNetworkConnected(self.getMActivity())) {
                    if (self.getMActivity() != null) {
                        self.getMActivity().showLoading();
                    }
                    // The order values are read from fields stored on the summary fragment, not
                    // from dropdowns.
                    String quantity = self.quantity1;
                    String mountType = self.mountType1;
                    String vehicleType = self.vehicleType1;
                    String planName = self.planName1;
                    String depositAmount = self.depositAmount1;
                    self.showProgressDialog();

                    if (self.handler != null) {
                        DataSource source = DataSource.REMOTE;
                        TagRequestCallback repository = self.handler.repository;
                        TagRequestCallbacks transmitter;
                        switch (source) {
                            case LOCAL:
                                transmitter = new RequestTagLogger();
                                break;
                            case REMOTE:
                                TagsPresenter presenter = new TagsPresenter();
                                presenter.repository = repository;
                                transmitter = presenter;
                                break;
                            default:
                                ErrorReporter.report();
                                return;
                        }
                        RequestTagModel.Request req = null;
                        if (AppConfig.serviceId != null)
                            req = new RequestTagModel.Request(AppConfig.serviceId, quantity, mountType, vehicleType, planName, depositAmount);
                        if (req != null) {
                            req.setAction("orderTollTagVerification");
                            // Sent through requestReplacementTag with action
                            // orderTollTagVerification, with the deposit amount in sixth position.
                            transmitter.requestReplacementTag(req);
                        }
                    }
                } else {
                    FragmentActivity act = self.requireActivity();
                    CsBaseActivity.updateNavTitle(act, getTranslation("global_check_connection"), getTranslation("global_ok"), AlertType.ERROR, null);
                }
                break;
            }
            case 13: { // Pay the selected items
                PayBillDetailsFragment self = (PayBillDetailsFragment) target;
                // Selected rows of one list become payment entries while their amounts are added
                // into totalAmount; unselected rows are skipped.
                ArrayList<InvoicePayment.InvoicePaymentX> invoicePaymentXList = new ArrayList<>();
                double totalAmount = 0.0;
                // isViolation picks the list. Violation entries carry flag true and their own
                // violation number; toll entries carry flag false and the page's invoiceNumber.
                if (self.isViolation) {
                    for (int i = 0; i < self.violationsDTOList.size(); i++) {
                        GetViolationDetailsModel.ViolationsDTO violationDTO = self.violationsDTOList.get(i);
                        if (violationDTO.isSelected()) {
                            // The total uses getAmountInDouble, while each entry's amount parses
                            // getAmountDue. A null amount due gives 0.0, and non-numeric text
                            // throws NumberFormatException.
                            totalAmount += violationDTO.getAmountInDouble();
                            invoicePaymentXList.add(new InvoicePayment.InvoicePaymentX(
                                    violationDTO.getViolationNumber(),
                                    violationDTO.getRowId(),
                                    violationDTO.getStatus(),
                                    true,
                                    "",
                                    "",
                                    violationDTO.getAmountDue() != null ? Double.parseDouble(violationDTO.getAmountDue()) : 0.0,
                                    "",
                                    "",
                                    "",
                                    "",
                                    "",
                                    ""));
                        }
                    }
                } else {
                    for (int i = 0; i < self.invTransactionsList.size(); i++) {
                        GetTollBillDetails.InvTransaction invTransaction = self.invTransactionsList.get(i);
                        if (invTransaction.isSelected()) {
                            // Example: selected tolls of 1.75 and 2.50 give a totalAmount of 4.25,
                            // which is stored below as the text "4.25".
                            totalAmount += invTransaction.getTollAmount();
                            invoicePaymentXList.add(new InvoicePayment.InvoicePaymentX(
                                    self.invoiceNumber,
                                    invTransaction.getInvoiceRowId(),
                                    invTransaction.getStatus(),
                                    false,
                                    "",
                                    "",
                                    invTransaction.getAmountDue(),
                                    "",
                                    invTransaction.getPlateNumber(),
                                    "",
                                    "",
                                    invTransaction.getLaneTxId(),
                                    invTransaction.getParentInvId()));
                        }
                    }
                }
                Fragment payBillSummaryFragment = new PayBillSummaryFragment();

                Bundle bundle = new Bundle();
                // The incoming arguments are copied first, so the keys set next replace any
                // entries of the same name.
                bundle.putAll(self.getArguments());
                bundle.putBoolean("FromSignUpSave", true);
                bundle.putBoolean("capeMay", self.isCapeMayPlaza);
                bundle.putString("invoiceNumber", self.invoiceNumber);
                bundle.putString("fromTollViolation", "tollBill");
                // The sum goes as a string via String.valueOf(double), e.g. 12.5 becomes "12.5",
                // and with no selected rows it is "0.0".
                bundle.putString("amountDue", String.valueOf(totalAmount));
                // When nothing was selected, an empty list is passed along.
                bundle.putParcelableArrayList("tollBillList", invoicePaymentXList);
                bundle.putString("isCapeMayorSJTAAgency", self.sjtaFlag);
                payBillSummaryFragment.setArguments(bundle);

                self.replaceFragment(
                        R.id.frameLayout, payBillSummaryFragment,
                        "PayBillSummaryFragment", true);
                break;
            }
            case 14: { // Open dispute
                // requireArguments below throws IllegalStateException when the fragment has no
                // arguments.
                TransactionDetailsFragment self = (TransactionDetailsFragment) target;
                // The account's toll goes as the violation lists hand on theirs, its transaction number as the violation's.
                com.rentatro.njezpass.entities.userprofile.TollTx toll = self.requireArguments().getParcelable("transaction_detail");
                Fragment disputeSelectedFragment = DisputeSelectedFragment.of(new com.rentatro.njezpass.entities.dispute.ViolationPayment(toll.getAmount(), "",
                        toll.getTransactionDate(), "", "", toll.getTransactionId(), toll.getActivity(), toll.getAmount(), toll.getTransactionId(), ""));
                self.replaceFragment(R.id.frameLayout, disputeSelectedFragment, "DisputeSelectedFragment", true);
                break;
            }
            case 15: { // Continue two-factor setup
                TwoFactorFragment self = (TwoFactorFragment) target;

                if (AppUtils.isNetworkConnected(self.getMActivity())) {
                    // "Y" leads to the device verification screen. Any other flag, null included,
                    // goes straight to requestAccountUpdate with that flag.
                    if (Objects.equals(self.mfaFlag, "Y")) {
                        Fragment authenticationVerificationFragment = new TwoFactorDeviceVerificationFragment();
                        Bundle bundle = new Bundle();
                        // Only the "from" value is carried over; it is null when this fragment has
                        // no arguments.
                        bundle.putString("from", self.getArguments() != null ? self.getArguments().getString("from") : null);
                        authenticationVerificationFragment.setArguments(bundle);
                        // The host decides how the screen appears: LoginActivity replaces the
                        // fragment in frameLayout, and any other host is cast to MainActivity and
                        // shows it as a details fragment.
                        if (self.getActivity() instanceof LoginActivity) {
                            ((LoginActivity) self.getActivity()).replaceFragment(
                                    R.id.frameLayout,
                                    authenticationVerificationFragment,
                                    "TwoFactorDeviceVerificationFragment",
                                    true);
                        } else {
                            ((MainActivity) self.getActivity()).showDetailsFragment(authenticationVerificationFragment, "TwoFactorDeviceVerificationFragment", true);
                        }
                    } else {
                        self.requestAccountUpdate(self.mfaFlag);
                    }
                } else {
                    FragmentActivity act = self.requireActivity();
                    CsBaseActivity.updateNavTitle(act, getTranslation("global_check_connection"), getTranslation("global_ok"), AlertType.ERROR, null);
                }
                break;
            }
            case 16: { // RequestMFAOtp
                TwoFactorDeviceVerificationFragment twoFactorDeviceVerificationFragment = (TwoFactorDeviceVerificationFragment) target;
                if (AppUtils.isNetworkConnected(twoFactorDeviceVerificationFragment.getMActivity())) {
                    // The channel is read from the fragment at click time, so it reflects the
                    // current selection.
                    String authChannel = twoFactorDeviceVerificationFragment.authChannel;
                    twoFactorDeviceVerificationFragment.showProgressDialog();
                    // The pending action is set before the request goes out. When the presenter is
                    // null, the progress dialog and the pending action are still set but nothing
                    // is sent.
                    twoFactorDeviceVerificationFragment.pendingAction = TwoFactorBaseFragment.AccountAction.REQUEST_MFA;
                    TwoFactorPresenter twoFactorPresenter = twoFactorDeviceVerificationFragment.twoFactorPresenter;
                    // requestMFA is sent over the chosen channel with a null third argument and
                    // the text "false".
                    if (twoFactorPresenter != null)
                        twoFactorPresenter.sendRequest("requestMFA", authChannel, null, "false");
                } else {
                    FragmentActivity act = twoFactorDeviceVerificationFragment.requireActivity();
                    CsBaseActivity.updateNavTitle(act,
                            getTranslation("global_check_connection"),
                            getTranslation("global_ok"),
                            AlertType.ERROR, null);
                }
                break;
            }
            case 17: { // Submit address update
                UpdateAddressFragment updateAddressFragment = (UpdateAddressFragment) target;
                // usesTextInput selects between submitting at once, with no network check in this
                // arm, and checking connectivity then validating first.
                if (updateAddressFragment.usesTextInput) {
                    // A missing input becomes the text "null" through String.valueOf, while in the
                    // other branch textOf returns null for it.
                    String addressLine1 = String.valueOf(updateAddressFragment.addressLine1Input != null ? updateAddressFragment.addressLine1Input.getText() : null);
                    String addressLine2 = String.valueOf(updateAddressFragment.addressLine2Input != null ? updateAddressFragment.addressLine2Input.getText() : null);
                    String city = String.valueOf(updateAddressFragment.cityInput != null ? updateAddressFragment.cityInput.getText() : null);
                    // The spinners are not null-checked here, unlike the text inputs.
                    String country = updateAddressFragment.countrySpinner.getSelectedValue();
                    String state = updateAddressFragment.stateSpinner.getSelectedValue();
                    String zipCode = String.valueOf(updateAddressFragment.zipCodeInput != null ? updateAddressFragment.zipCodeInput.getText() : null);
                    String zipPlus4 = String.valueOf(updateAddressFragment.zipPlus4Input != null ? updateAddressFragment.zipPlus4Input.getText() : null);
                    // zipPlus4 is read only in this branch; validateAddress below takes no zip+4
                    // value.
                    updateAddressFragment.submitAddressUpdate(
                            addressLine1,
                            addressLine2,
                            city,
                            country,
                            state,
                            zipCode,
                            zipPlus4
                    );
                } else {
                    String addressLine1 = textOf(updateAddressFragment.addressLine1Input);
                    String addressLine2 = textOf(updateAddressFragment.addressLine2Input);
                    String city = textOf(updateAddressFragment.cityInput);
                    String zipCode = textOf(updateAddressFragment.zipCodeInput);
                    if (AppUtils.isNetworkConnected(updateAddressFragment.getMActivity())) {
                        // The city is uppercased with Locale.ROOT so the result does not depend on
                        // the device locale, e.g. "newark" becomes "NEWARK"; a null city stays
                        // null.
                        if (city != null) {
                            city = city.toUpperCase(Locale.ROOT);
                        }
                        String country = updateAddressFragment.countrySpinner.getSelectedValue();
                        String state = updateAddressFragment.stateSpinner.getSelectedValue();

                        updateAddressFragment.validateAddress(addressLine1, addressLine2, city, country, state, zipCode);
                    } else {
                        FragmentActivity act = updateAddressFragment.requireActivity();
                        CsBaseActivity.updateNavTitle(act,
                                getTranslation("global_check_connection"),
                                getTranslation("global_ok"),
                                AlertType.ERROR, null);
                    }
                }
                break;
            }
            case 18: { // Submit username and password
                UsernameAndPasswordFragment self = (UsernameAndPasswordFragment) target;
                // The host must implement LoginListener. Arguments go in the order password,
                // confirmation, username.
                LoginListener listener = (LoginListener) self.getMActivity();
                listener.newPasswordForRegister(
                        String.valueOf(self.etPassword.getText()),
                        String.valueOf(self.etConfirmPassword.getText()),
                        String.valueOf(self.etUsername.getText())
                );
                break;
            }
            case 19: { // Go to the main screen
                VerificationCodeFragment fragment = (VerificationCodeFragment) target;
                // The host must be a CsBaseActivity. It opens MainActivity and then finishes
                // itself, so Back does not return to this screen.
                CsBaseActivity baseActivity = (CsBaseActivity) fragment.getActivity();
                baseActivity.navigateTo(null, MainActivity.class);
                baseActivity.finish();
                break;
            }
            case 20: { // Report a tag lost or stolen
                VerifyLostOrStolenTagFragment verifyLostOrStolenTagFragment = (VerifyLostOrStolenTagFragment) target;
                // The displayed new status is compared, ignoring case, with the translated
                // tags_lost text; a match sends LOST and any other text sends STOLEN.
                String newStatus = verifyLostOrStolenTagFragment.txtNewStatusValue.getText().toString();
                String lostTagsText = getTranslation("tags_lost");
                // The status is kept in the static BaseFragment.lostOrStolenStatus, which other
                // fragments share, and read back below for the request.
                BaseFragment.lostOrStolenStatus = newStatus.equalsIgnoreCase(lostTagsText) ? "LOST" : "STOLEN";
                // When there is no transponder, transponderNo is null and the request is still
                // built with it.
                String transponderNo  = verifyLostOrStolenTagFragment.transponder != null ? verifyLostOrStolenTagFragment.transponder.getTransponderNo() : null;
                Boolean isReplacement= verifyLostOrStolenTagFragment.isReplacementRequested;
                String lostOrStolenStatus= BaseFragment.lostOrStolenStatus;
                verifyLostOrStolenTagFragment.showProgressDialog();
                if (verifyLostOrStolenTagFragment.handler != null) {
                    // Null and false both give "N"; only Boolean.TRUE gives "Y".
                    String replacement = Objects.equals(isReplacement, Boolean.TRUE) ? "Y" : "N";
                    DataSource dataSource = DataSource.REMOTE;
                    TagRequestCallback repository = verifyLostOrStolenTagFragment.handler.repository;
                    TagRequestCallbacks tagRequestTransmitter;
                    switch (dataSource) {
                        case LOCAL:
                            tagRequestTransmitter = new RequestTagLogger();
                            break;
                        case REMOTE:
                            TagsPresenter tagsPresenter = new TagsPresenter();
                            tagsPresenter.repository = repository;
                            tagRequestTransmitter = tagsPresenter;
                            break;
                        default:
                            ErrorReporter.report();
                            return;
                    }

                    VerifyLostStolenTagModel.Request request = null;
                    if (AppConfig.serviceId != null) {
                        request = new VerifyLostStolenTagModel.Request(
                                AppConfig.serviceId,
                                transponderNo,
                                lostOrStolenStatus,
                                replacement
                        );
                    }

                    if (request != null) {
                        // Action updateTollTag is set, and the request sent through
                        // verifyLostStolenTag, only when a service id allowed it to be built.
                        request.setAction("updateTollTag");
                    }

                    if (request != null) {
                        tagRequestTransmitter.verifyLostStolenTag(request);
                    }
                }
                break;
            }
            default: {
                // Every code not matched above ends here, so any unlisted code needs a
                // PreviousRequestsFragment target.
                PreviousRequestsFragment previousRequestsFragment = (PreviousRequestsFragment) target;
                previousRequestsFragment.searchRequests();
                break;
            }
        }
    }

    // Translated text for the key, or "" when translations are not loaded
    private static String getTranslation(String key) {
        // StringResources.translations is shared static state and is null until loaded; optString
        // gives "" for a missing key, so both cases end as "".
        JSONObject translations = StringResources.translations;
        String value = translations != null ? translations.optString(key) : null;
        return value != null ? value : "";
    }

    // Text of the input's edit field, or null when any part is missing
    private static String textOf(CMTextInput input) {
        TextInputEditText editText;
        Editable text;
        // Each step is checked in turn, so a null input, a missing edit field or a null Editable
        // all return null instead of throwing.
        if (input != null && (editText = input.getInputEditText()) != null
                && (text = editText.getText()) != null) {
            return text.toString();
        }
        return null;
    }
}
