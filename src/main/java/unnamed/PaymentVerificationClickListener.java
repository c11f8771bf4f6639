/*
 * Turns taps on the payment verification screen into payment requests, dispute requests and
 * back-stack navigation. onClick dispatches on the type fixed at construction: 0 runs
 * onConfirmClicked, 1 hands back handling to the fragment, 2 pops to the bottom entry, and any
 * other value marks an account update and presses back once per entry. onConfirmClicked reads the
 * fragment's fields at tap time and picks one of three families. It makes an account payment when
 * violationList, disputeViolationList, selectedInvoices and tollBills are all null, a dispute when
 * from is "disputePPTL", and a prepaid balance payment otherwise; within each family the payment
 * method decides the request. Each request goes either to a RemotePptlDataSource built from the
 * presenter's store, after showProgressDialog, or to a submit or pay method on the fragment
 * itself.
 */
package unnamed;

import android.os.BaseBundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.rentatro.ezpassnj.BuildConfig;

import com.rentatro.njezpass.entities.checkscan.CheckPaymentValidation;
import com.rentatro.njezpass.entities.dispute.DisputeCApiMethod;
import com.rentatro.njezpass.entities.dispute.DisputeUsingPptlBalanceModel;
import com.rentatro.njezpass.entities.dispute.InvoiceDisputeCHomeModel;
import com.rentatro.njezpass.entities.dispute.VehicleLisDispute;
import com.rentatro.njezpass.entities.dispute.ViolationDisputeCHomeModel;
import com.rentatro.njezpass.entities.paybill.GetInvoiceDetailsModel;
import com.rentatro.njezpass.entities.pptl.AccountPayUsingPptlBalanceModel;
import com.rentatro.njezpass.entities.pptl.PayUsingPPTLBalanceModel;

import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Objects;

/**
 * One listener class serves several buttons of a PptlPaymentVerificationFragment, and type picks the action in
 * onClick. Every value a request needs is read from the fragment when the button is tapped;
 * nothing is copied at construction.
 */
public final class PaymentVerificationClickListener implements View.OnClickListener {
    /**
     * Selects the action in onClick. 0 confirms, 1 goes back, 2 pops to the bottom back-stack
     * entry, and any other value takes the default branch. It is final, so a given listener
     * instance performs the same action on every tap.
     */
    public final int type;
    /**
     * The screen whose fields feed every request and whose activity drives navigation. On the
     * dispute path onConfirmClicked also writes vehicleDisputeList, violationPayment and
     * invoiceListPayment back into it, so those payloads outlive a single tap and are what the
     * fragment's submit methods receive.
     */
    public final PptlPaymentVerificationFragment fragment;

    /**
     * Stores both arguments without checking them. A null fragment would only surface when a click
     * arrives, because every branch of onClick reads through it before doing anything else.
     */
    public PaymentVerificationClickListener(PptlPaymentVerificationFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    /**
     * Sends at most one request per tap and then returns. The order of tests matters. The null
     * check on the four lists comes first, so a dispute screen whose lists are all null is handled
     * as an account payment whatever from says. Wallet flags are tested in different orders by
     * family: isGooglePay before isPayPal on the account path, isPayPal before isGooglePay on the
     * dispute and prepaid paths. If both flags are set, the chosen method therefore depends on the
     * family.
     */
    private final void onConfirmClicked(View view) {
        PptlPaymentVerificationFragment fragment = this.fragment;
        // All four lists must be null for the account-level payment, which sends
        // fragment.accountViolations instead. A single non-null list, even an empty one, moves the
        // flow to the dispute or prepaid branches further down.
        if (fragment.violationList == null && fragment.disputeViolationList == null && fragment.selectedInvoices == null && fragment.tollBills == null) {
            Boolean isSufficientFlag = fragment.sufficientFlag;
            Boolean yes = Boolean.TRUE;
            // When sufficientFlag is TRUE the balance covers the payment. The account violations
            // and vehicles then go straight to the fragment's accountPayUsingPptlBalance with
            // "pay", and no card, wallet or billing field is read.
            if (ObjectUtils.isEqual(isSufficientFlag, yes)) {
                fragment.accountPayUsingPptlBalance((ArrayList) fragment.accountViolations, "pay", (ArrayList) fragment.vehiclesList);
                return;
            }
            // First method tried on the account path. Nothing is sent and no dialog is shown when
            // accountNumber is null, because the whole body sits inside that check and the method
            // then simply ends.
            if (fragment.isGooglePay) {
                ArrayList violations = fragment.accountViolations;
                String accountNumber = fragment.accountNumber;
                if (accountNumber != null) {
                    KeyStore keyStore = AppUtils.keyStore;
                    // amountToBeAdded is turned to text first, so a null value becomes the four
                    // letters "null". replaceText is then asked to replace "$" with nothing, and
                    // stripCurrencySymbols is applied to its result. The identical expression is
                    // computed again for paymentAmount below, so both amount slots of the request
                    // carry the same text.
                    String amount = AppUtils.stripCurrencySymbols(StringUtils.replaceText(String.valueOf(fragment.amountToBeAdded), "$", "", false));
                    String emailReceipt = fragment.emailReceipt;
                    String cellPhone = fragment.cellPhone;
                    String apiKey = BuildConfig.API_KEY_HEADER;
                    String apiKeyOrEmpty = apiKey == null ? "" : apiKey;
                    String paymentAmount = AppUtils.stripCurrencySymbols(StringUtils.replaceText(String.valueOf(fragment.amountToBeAdded), "$", "", false));
                    // ccAddressLine1 holds the card type and cardHolderNum the card number field.
                    // The request constructor is positional, so these locals are matched to its
                    // parameters by their place in the call, not by their names.
                    String ccAddressLine1 = fragment.ccCardType;
                    String cardHolderNum = fragment.cardHolderNumber;
                    String ccExpMonth = fragment.ccExpMonth;
                    String ccExpYear = fragment.ccExpYear;
                    String ccSecurityCode = fragment.ccSecurityCode;
                    String pptlFirstName = fragment.firstName;
                    String ccMiddleName = fragment.ccMiddleName;
                    String pptlLastName = fragment.lastName;
                    String pptlAddress = fragment.address;
                    String ccAddressLine2 = fragment.addressLine2;
                    String pptlCity = fragment.city;
                    String pptlState = fragment.state;
                    String country = fragment.country;
                    String pptlZipCode = fragment.zipCode;
                    String receiptEmail = fragment.emailReceipt;
                    String receiptPhone = fragment.cellPhone;
                    ArrayList vehicles = fragment.vehiclesList;
                    // The progress dialog is shown before the presenter is fetched. It therefore
                    // appears even when getPresenter returns null and no request follows in this
                    // branch.
                    fragment.showProgressDialog();
                    // The presenter supplies the store that the remote data source wraps. Without
                    // it the branch ends here with nothing sent.
                    SessionHolder sessionHolder = fragment.getPresenter();
                    if (sessionHolder != null) {
                        // sourceType is fixed to REMOTE, so the switch yields a
                        // RemotePptlDataSource wrapping the presenter's store. Every branch of
                        // this method that sends through actions repeats the same construction
                        // before sending.
                        DataSource sourceType = DataSource.REMOTE;
                        PptlRepository store = sessionHolder.store;
                        PptlPaymentActions actions;
                        switch (sourceType) {
                            case LOCAL:
                                actions = new LocalPptlDataSource();
                                break;
                            case REMOTE:
                                actions = new RemotePptlDataSource(store);
                                break;
                            default:
                                ErrorReporter.noWhenBranchMatched();
                                return;
                        }
                        AccountPayUsingPptlBalanceModel.RequestWithGPay requestWithGPay;
                        // The request is built only when BuildConfig.API_KEY_HEADER is non-null.
                        // Otherwise requestWithGPay stays null, the two checks below skip both
                        // setAction and the send, and the method ends.
                        if (BuildConfig.API_KEY_HEADER != null) {
                            // Objects.requireNonNull makes a non-null accountViolations a
                            // precondition of this branch. With null it throws
                            // NullPointerException before any request is sent, after the progress
                            // dialog has already been shown.
                            AccountPayUsingPptlBalanceModel.ViolationListPayment violationListPayment = new AccountPayUsingPptlBalanceModel.ViolationListPayment(Objects.requireNonNull(violations));
                            PayUsingPPTLBalanceModel.PPTLVehicleList vehicleList = new PayUsingPPTLBalanceModel.PPTLVehicleList(vehicles);
                            // Arguments are positional. They run: accountNumber, an empty string,
                            // the amount, the receipt email and phone, the fixed "Y" and "pay",
                            // the key, the violations, the payment amount, the card and billing
                            // fields, and the vehicles. emailReceipt and cellPhone are passed
                            // twice, the second time as receiptEmail and receiptPhone near the
                            // end.
                            requestWithGPay = new AccountPayUsingPptlBalanceModel.RequestWithGPay(accountNumber, "", amount, emailReceipt, cellPhone, "Y", "pay", apiKeyOrEmpty,
                                    violationListPayment, paymentAmount, ccAddressLine1, cardHolderNum, ccExpMonth, ccExpYear, ccSecurityCode, pptlFirstName, ccMiddleName, pptlLastName, pptlAddress, ccAddressLine2, pptlCity, pptlState, country, pptlZipCode, receiptEmail, receiptPhone,
                                    vehicleList);
                        } else {
                            requestWithGPay = null;
                        }
                        if (requestWithGPay != null) {
                            // The action name is not part of the constructor and is set
                            // afterwards. Every account-level request in this method, whichever
                            // the payment method, is labelled "accountPayUsingPptlBalance".
                            requestWithGPay.setAction("accountPayUsingPptlBalance");
                        }
                        if (requestWithGPay != null) {
                            // The Google Pay variant of the account payment, sent through the
                            // remote data source. The return keeps the method from reaching any
                            // later branch.
                            actions.accountPayWithGPay(requestWithGPay);
                            return;
                        }
                    }
                }
            } else if (fragment.isPayPal) {
                // Reached when isGooglePay is false and isPayPal is true. It sends the wallet
                // nonce, email and payer id captured on the fragment in place of card fields,
                // while the billing address fields are still included.
                ArrayList violations = fragment.accountViolations;
                String accountNumber = fragment.accountNumber;
                if (accountNumber != null) {
                    KeyStore keyStore = AppUtils.keyStore;
                    String amount = AppUtils.stripCurrencySymbols(StringUtils.replaceText(String.valueOf(fragment.amountToBeAdded), "$", "", false));
                    String paypalNonce = fragment.paypalNonce;
                    String paypalEmail = fragment.paypalEmail;
                    String paypalPayerId = fragment.paypalPayerId;
                    String country = fragment.country;
                    String paypalLastName = fragment.paypalLastName;
                    String paypalFirstName = fragment.paypalFirstName;
                    String apiKey = BuildConfig.API_KEY_HEADER;
                    String apiKeyOrEmpty = apiKey == null ? "" : apiKey;
                    String paymentAmount = AppUtils.stripCurrencySymbols(StringUtils.replaceText(String.valueOf(fragment.amountToBeAdded), "$", "", false));
                    String pptlAddress = fragment.address;
                    String ccAddressLine2 = fragment.addressLine2;
                    String pptlCity = fragment.city;
                    String pptlState = fragment.state;
                    // billingCountry reads the same fragment.country as country above. The request
                    // takes that value in two positions, once among the wallet fields and once
                    // with the billing address.
                    String billingCountry = fragment.country;
                    String pptlZipCode = fragment.zipCode;
                    String emailReceipt = fragment.emailReceipt;
                    String cellPhone = fragment.cellPhone;
                    ArrayList vehicles = fragment.vehiclesList;
                    // As in the Google Pay branch, the dialog precedes the presenter lookup, so a
                    // null presenter leaves the dialog up with nothing sent.
                    fragment.showProgressDialog();
                    SessionHolder sessionHolder = fragment.getPresenter();
                    if (sessionHolder != null) {
                        DataSource sourceType = DataSource.REMOTE;
                        PptlRepository store = sessionHolder.store;
                        PptlPaymentActions actions;
                        switch (sourceType) {
                            case LOCAL:
                                actions = new LocalPptlDataSource();
                                break;
                            case REMOTE:
                                actions = new RemotePptlDataSource(store);
                                break;
                            default:
                                ErrorReporter.noWhenBranchMatched();
                                return;
                        }
                        AccountPayUsingPptlBalanceModel.RequestWithPayPal requestWithPayPal;
                        // Built only when the key header is non-null. A null key leaves
                        // requestWithPayPal null, and the two checks below then skip both
                        // setAction and the send.
                        if (BuildConfig.API_KEY_HEADER != null) {
                            AccountPayUsingPptlBalanceModel.ViolationListPayment violationListPayment = new AccountPayUsingPptlBalanceModel.ViolationListPayment(Objects.requireNonNull(violations));
                            PayUsingPPTLBalanceModel.PPTLVehicleList vehicleList = new PayUsingPPTLBalanceModel.PPTLVehicleList(vehicles);
                            // Fixed literals fill the slots between the fragment values: "Y" after
                            // the amount, "PayPalAccount", several empty strings, "paypal" and
                            // "pay". They are passed exactly as written, and the remaining
                            // arguments follow the locals' order above.
                            requestWithPayPal = new AccountPayUsingPptlBalanceModel.RequestWithPayPal(accountNumber, "", amount, "Y", paypalNonce, paypalEmail, paypalPayerId, country,
                                    "PayPalAccount", "", paypalLastName, paypalFirstName, "", "", "paypal", "pay", apiKeyOrEmpty, violationListPayment, paymentAmount, pptlAddress, ccAddressLine2,
                                    pptlCity, pptlState, billingCountry, pptlZipCode, emailReceipt, cellPhone, vehicleList);
                        } else {
                            requestWithPayPal = null;
                        }
                        if (requestWithPayPal != null) {
                            requestWithPayPal.setAction("accountPayUsingPptlBalance");
                        }
                        if (requestWithPayPal != null) {
                            // Sent through accountPayWithPaypal on the remote data source. The
                            // return ends the method so no later branch runs.
                            actions.accountPayWithPaypal(requestWithPayPal);
                            return;
                        }
                    }
                }
            } else if (!ObjectUtils.isEqual(fragment.fromExistingCard, yes) && !ObjectUtils.isEqual(fragment.fromExistingBank, yes)) {
                // New-card account payment. It is taken when neither wallet flag is set and
                // neither fromExistingCard nor fromExistingBank equals TRUE, so every card detail
                // comes from fields typed on the screen rather than a stored method.
                ArrayList violations = fragment.accountViolations;
                String accountNumber = fragment.accountNumber;
                if (accountNumber != null) {
                    KeyStore keyStore = AppUtils.keyStore;
                    String amount = AppUtils.stripCurrencySymbols(StringUtils.replaceText(String.valueOf(fragment.amountToBeAdded), "$", "", false));
                    String ccAddressLine1 = fragment.ccCardType;
                    String cardHolderNum = fragment.cardHolderNumber;
                    String ccExpMonth = fragment.ccExpMonth;
                    String ccExpYear = fragment.ccExpYear;
                    String ccSecurityCode = fragment.ccSecurityCode;
                    String pptlFirstName = fragment.firstName;
                    String ccMiddleName = fragment.ccMiddleName;
                    String pptlLastName = fragment.lastName;
                    String pptlAddress = fragment.address;
                    String ccAddressLine2 = fragment.addressLine2;
                    String pptlCity = fragment.city;
                    String pptlState = fragment.state;
                    String country = fragment.country;
                    String pptlZipCode = fragment.zipCode;
                    String emailReceipt = fragment.emailReceipt;
                    String cellPhone = fragment.cellPhone;
                    ArrayList vehicles = fragment.vehiclesList;
                    // The dialog is raised only after accountNumber passed its null check. It is
                    // shown whether or not the presenter and key turn out to be available.
                    fragment.showProgressDialog();
                    SessionHolder sessionHolder = fragment.getPresenter();
                    if (sessionHolder != null) {
                        DataSource sourceType = DataSource.REMOTE;
                        PptlRepository store = sessionHolder.store;
                        PptlPaymentActions actions;
                        switch (sourceType) {
                            case LOCAL:
                                actions = new LocalPptlDataSource();
                                break;
                            case REMOTE:
                                actions = new RemotePptlDataSource(store);
                                break;
                            default:
                                ErrorReporter.noWhenBranchMatched();
                                return;
                        }
                        // This branch passes the key itself, not an empty-string fallback. Its
                        // amount goes through the same replaceText and stripCurrencySymbols chain,
                        // but the request has no separate payment amount slot.
                        String apiKey = BuildConfig.API_KEY_HEADER;
                        AccountPayUsingPptlBalanceModel.RequestWithDifferentCard requestWithDifferentCard;
                        if (apiKey != null) {
                            AccountPayUsingPptlBalanceModel.ViolationListPayment violationListPayment = new AccountPayUsingPptlBalanceModel.ViolationListPayment(Objects.requireNonNull(violations));
                            PayUsingPPTLBalanceModel.PPTLVehicleList vehicleList = new PayUsingPPTLBalanceModel.PPTLVehicleList(vehicles);
                            // accountNumber goes first, followed by an empty string, "pay" and the
                            // key. The card type, number, expiry, security code and billing fields
                            // follow in the order of the locals above.
                            requestWithDifferentCard = new AccountPayUsingPptlBalanceModel.RequestWithDifferentCard(accountNumber, "", "pay", apiKey,
                                    violationListPayment, amount, ccAddressLine1, cardHolderNum, ccExpMonth, ccExpYear, ccSecurityCode, pptlFirstName, ccMiddleName, pptlLastName, pptlAddress, ccAddressLine2, pptlCity, pptlState, country, pptlZipCode, emailReceipt, cellPhone,
                                    vehicleList);
                        } else {
                            requestWithDifferentCard = null;
                        }
                        if (requestWithDifferentCard != null) {
                            requestWithDifferentCard.setAction("accountPayUsingPptlBalance");
                        }
                        if (requestWithDifferentCard != null) {
                            // New-card account payments go through accountPayWithDifferentCard.
                            // The return ends the method once the request is handed over.
                            actions.accountPayWithDifferentCard(requestWithDifferentCard);
                            return;
                        }
                    }
                }
            } else {
                // Reached when fromExistingCard or fromExistingBank is TRUE. Both cases go out as
                // a saved-card request that names the stored method by rowId and still carries the
                // security code and billing address. accountNumber is only used as the entry check
                // here.
                ArrayList violations = fragment.accountViolations;
                if (fragment.accountNumber != null) {
                    KeyStore keyStore = AppUtils.keyStore;
                    String amount = AppUtils.stripCurrencySymbols(StringUtils.replaceText(String.valueOf(fragment.amountToBeAdded), "$", "", false));
                    String rowId = fragment.rowId;
                    String ccSecurityCode = fragment.ccSecurityCode;
                    String pptlFirstName = fragment.firstName;
                    String ccMiddleName = fragment.ccMiddleName;
                    String pptlLastName = fragment.lastName;
                    String pptlAddress = fragment.address;
                    String ccAddressLine2 = fragment.addressLine2;
                    String pptlCity = fragment.city;
                    String pptlState = fragment.state;
                    String country = fragment.country;
                    String pptlZipCode = fragment.zipCode;
                    String emailReceipt = fragment.emailReceipt;
                    String cellPhone = fragment.cellPhone;
                    ArrayList vehicles = fragment.vehiclesList;
                    // The dialog is raised before the presenter lookup, as in the other account
                    // branches.
                    fragment.showProgressDialog();
                    SessionHolder sessionHolder = fragment.getPresenter();
                    if (sessionHolder != null) {
                        DataSource sourceType = DataSource.REMOTE;
                        PptlRepository store = sessionHolder.store;
                        PptlPaymentActions actions;
                        switch (sourceType) {
                            case LOCAL:
                                actions = new LocalPptlDataSource();
                                break;
                            case REMOTE:
                                actions = new RemotePptlDataSource(store);
                                break;
                            default:
                                ErrorReporter.noWhenBranchMatched();
                                return;
                        }
                        String apiKey = BuildConfig.API_KEY_HEADER;
                        AccountPayUsingPptlBalanceModel.RequestWithSavedCard requestWithSavedCard;
                        // As in the other account branches, a null key header means no request
                        // object and no send.
                        if (apiKey != null) {
                            AccountPayUsingPptlBalanceModel.ViolationListPayment violationListPayment = new AccountPayUsingPptlBalanceModel.ViolationListPayment(Objects.requireNonNull(violations));
                            PayUsingPPTLBalanceModel.PPTLVehicleList vehicleList = new PayUsingPPTLBalanceModel.PPTLVehicleList(vehicles);
                            // The two leading slots are empty strings, followed by "pay", the key,
                            // the violations and the amount. rowId and the security code come
                            // next, then the billing fields and vehicles.
                            requestWithSavedCard = new AccountPayUsingPptlBalanceModel.RequestWithSavedCard("", "", "pay", apiKey, violationListPayment,
                                    amount, rowId, ccSecurityCode, pptlFirstName, ccMiddleName, pptlLastName, pptlAddress, ccAddressLine2, pptlCity, pptlState, country, pptlZipCode, emailReceipt, cellPhone, vehicleList);
                        } else {
                            requestWithSavedCard = null;
                        }
                        if (requestWithSavedCard != null) {
                            requestWithSavedCard.setAction("accountPayUsingPptlBalance");
                        }
                        if (requestWithSavedCard != null) {
                            // Saved-card account payments go through accountPayWithSavedCard.
                            actions.accountPayWithSavedCard(requestWithSavedCard);
                            return;
                        }
                    }
                }
            }
        } else if (ObjectUtils.isEqual(fragment.from, "disputePPTL")) {
            // Dispute flows are chosen by the exact text of disputeScenario. Scenario 2 is matched
            // here; scenario 3 and everything else are split further down.
            if (ObjectUtils.isEqual(fragment.disputeScenario, "DisputePPTLScenario2")) {
                VehicleLisDispute vehicleDispute;
                // Only scenario 2 puts an empty list in place of a null vehiclesList. Scenarios 3
                // and 4 leave fragment.vehicleDisputeList holding whatever it had before.
                if (fragment.vehiclesList != null) {
                    ArrayList vehicles = fragment.vehiclesList;
                    vehicleDispute = new VehicleLisDispute(vehicles);
                } else {
                    vehicleDispute = new VehicleLisDispute(java.util.Collections.emptyList());
                }
                // The payloads are written into the fragment before any request is sent. The
                // submit methods and later taps see the same objects, and on this path
                // vehicleDisputeList is replaced on every tap.
                fragment.vehicleDisputeList = vehicleDispute;
                ArrayList disputeViolations = fragment.disputeViolationList;
                if (disputeViolations != null) {
                    // violationPayment is replaced only when disputeViolationList is non-null.
                    // Otherwise whatever the fragment already held, possibly null, is sent.
                    fragment.violationPayment = new ViolationDisputeCHomeModel.ViolationListPayment(disputeViolations);
                }
                ArrayList selectedInvoices = fragment.selectedInvoices;
                if (selectedInvoices != null) {
                    new GetInvoiceDetailsModel.InvoiceDetails(selectedInvoices);
                }
                ArrayList tollBills = fragment.tollBills;
                if (tollBills != null) {
                    // The dispute invoice payload is built from tollBills and replaced only when
                    // tollBills is non-null. Dispute requests in this method take their invoices
                    // from invoiceListPayment alone.
                    fragment.invoiceListPayment = new InvoiceDisputeCHomeModel.InvoiceListPayment(tollBills);
                }
                Boolean fromCheckScan = fragment.fromCheckScan;
                Boolean yes = Boolean.TRUE;
                // Check scanning is tested first in each dispute scenario. It wins over the ACH,
                // bank, wallet and card flags whatever their values.
                if (ObjectUtils.isEqual(fromCheckScan, yes)) {
                    String loginType = fragment.loginType;
                    String password = fragment.password;
                    String accountName = fragment.accountName;
                    String accountNumber = fragment.accountNumber;
                    String rowId = fragment.rowId;
                    String agreeFullPayFlag = fragment.agreeFullPayFlag;
                    // Dispute check amounts skip stripCurrencySymbols. replaceText is applied once
                    // here and once more into paymentAmount below, unlike the account-payment
                    // amounts, which are also stripped.
                    String amount = StringUtils.replaceText(String.valueOf(fragment.amountToBeAdded), "$", "", false);
                    CheckPaymentValidation.PresentationModel presentationModel = fragment.checkScanDetails;
                    // Each image field reads checkScanDetails again and falls back to null. With
                    // no scan details, all six tokens and names are sent as null rather than
                    // causing an exception.
                    String rearImageToken = presentationModel != null ? presentationModel.getRearImageToken() : null;
                    CheckPaymentValidation.PresentationModel presentationModel1 = fragment.checkScanDetails;
                    String frontImageToken = presentationModel1 != null ? presentationModel1.getFrontImageToken() : null;
                    CheckPaymentValidation.PresentationModel presentationModel2 = fragment.checkScanDetails;
                    String frontImageName = presentationModel2 != null ? presentationModel2.getFrontImageName() : null;
                    CheckPaymentValidation.PresentationModel presentationModel3 = fragment.checkScanDetails;
                    String rearImageName = presentationModel3 != null ? presentationModel3.getRearImageName() : null;
                    CheckPaymentValidation.PresentationModel presentationModel4 = fragment.checkScanDetails;
                    String frontGreyImageName = presentationModel4 != null ? presentationModel4.getFrontGreyImageName() : null;
                    CheckPaymentValidation.PresentationModel presentationModel5 = fragment.checkScanDetails;
                    String rearGreyImageName = presentationModel5 != null ? presentationModel5.getRearGreyImageName() : null;
                    VehicleLisDispute vehicleLisDispute = fragment.vehicleDisputeList;
                    ViolationDisputeCHomeModel.ViolationListPayment violationPayment = fragment.violationPayment;
                    InvoiceDisputeCHomeModel.InvoiceListPayment invoiceListPayment = fragment.invoiceListPayment;
                    String apiKey = BuildConfig.API_KEY_HEADER;
                    String paymentAmount = StringUtils.replaceText(amount, "$", "", false);
                    // Arguments are positional: the key, login type, password, "Confirm", then
                    // account name, number, rowId and agreeFullPayFlag. The amount follows, then
                    // the mode "CHECK" and the six scan fields in the order rear token, front
                    // token, front name, rear name, front grey name, rear grey name, then the
                    // three payloads.
                    DisputeUsingPptlBalanceModel.RequestDisputeUsingPPTLWithCheckScanning request = new DisputeUsingPptlBalanceModel.RequestDisputeUsingPPTLWithCheckScanning(apiKey,
                            loginType, password, "Confirm", accountName, accountNumber, rowId, agreeFullPayFlag, paymentAmount, "CHECK", rearImageToken, frontImageToken, frontImageName, rearImageName, frontGreyImageName, rearGreyImageName, vehicleLisDispute, violationPayment, invoiceListPayment);
                    // The endpoint comes from the scenario 2 getter and is passed with the
                    // request. The parallel check branches of scenarios 3 and 4 use their own
                    // getters and send methods.
                    String disputeUsingPptlBalanceConfirmationScenario2 = DisputeCApiMethod.INSTANCE.getDisputeUsingPptlBalanceConfirmationScenario2();
                    // Shown before the presenter lookup, so a null presenter leaves the dialog
                    // visible with no request sent.
                    fragment.showProgressDialog();
                    SessionHolder sessionHolder = fragment.getPresenter();
                    if (sessionHolder != null) {
                        DataSource sourceType = DataSource.REMOTE;
                        PptlRepository store = sessionHolder.store;
                        PptlPaymentActions actions;
                        switch (sourceType) {
                            case LOCAL:
                                actions = new LocalPptlDataSource();
                                break;
                            case REMOTE:
                                actions = new RemotePptlDataSource(store);
                                break;
                            default:
                                ErrorReporter.noWhenBranchMatched();
                                return;
                        }
                        // isAccountSession is a static flag on SessionHolder and is read at
                        // send time. Account sessions use the action "acctDisputeUsingPptlBalance"
                        // and all others use "DisputeUsingPptlBalance". The same choice is made in
                        // every dispute branch below, except for scenario 3's invoice request.
                        if (SessionHolder.enabled) {
                            request.setAction("acctDisputeUsingPptlBalance");
                        } else {
                            request.setAction("DisputeUsingPptlBalance");
                        }
                        // Scenario 2 check disputes go through disputeWithCheckScanningAlt.
                        // Scenario 3 uses disputeWithCheckScanning and scenario 4 uses
                        // disputeWithCheckScanningAlt2.
                        actions.disputeWithCheckScanningAlt(disputeUsingPptlBalanceConfirmationScenario2, request);
                        return;
                    }
                } else if (!ObjectUtils.isEqual(fragment.isAch, yes) && !ObjectUtils.isEqual(fragment.fromExistingBank, yes)) {
                    if (fragment.isPayPal) {
                        // The wallet branches hand the three payloads to the fragment with an
                        // empty string in the last argument. Scenarios 3 and 4 pass
                        // agreeFullPayFlag there instead.
                        fragment.submitDisputeWithPayPal(DisputeCApiMethod.INSTANCE.getDisputeUsingPptlBalanceConfirmationScenario2(), fragment.vehicleDisputeList, fragment.violationPayment,
                                fragment.invoiceListPayment, "");
                        return;
                    }
                    if (fragment.isGooglePay) {
                        fragment.submitDisputeWithGPay(DisputeCApiMethod.INSTANCE.getDisputeUsingPptlBalanceConfirmationScenario2(), fragment.vehicleDisputeList, fragment.violationPayment,
                                fragment.invoiceListPayment, "");
                        return;
                    }
                    // fromExistingCard alone decides between saved and new card. In both cases a
                    // null accountNumber means no call, and the method falls through to its end
                    // without sending anything.
                    boolean fromExistingCard = ObjectUtils.isEqual(fragment.fromExistingCard, yes);
                    VehicleLisDispute vehicleLisDispute = fragment.vehicleDisputeList;
                    ViolationDisputeCHomeModel.ViolationListPayment violationPayment = fragment.violationPayment;
                    InvoiceDisputeCHomeModel.InvoiceListPayment invoiceListPayment = fragment.invoiceListPayment;
                    String accountNumber = fragment.accountNumber;
                    if (fromExistingCard) {
                        if (accountNumber != null) {
                            String accountName = fragment.accountName;
                            String emailReceipt = fragment.emailReceipt;
                            String loginType = fragment.loginType;
                            String password = fragment.password;
                            String disputeUsingPptlBalanceConfirmationScenario2 = DisputeCApiMethod.INSTANCE.getDisputeUsingPptlBalanceConfirmationScenario2();
                            KeyStore keyStore = AppUtils.keyStore;
                            // Every card and billing field is wrapped in String.valueOf, so a null
                            // field reaches the fragment as the text "null" rather than null. The
                            // amount here is also passed through stripCurrencySymbols, which
                            // scenario 4's card calls omit.
                            fragment.submitDisputeWithSavedCard(accountName, accountNumber, emailReceipt, loginType, password, "", vehicleLisDispute, violationPayment, invoiceListPayment, disputeUsingPptlBalanceConfirmationScenario2,
                                    AppUtils.stripCurrencySymbols(StringUtils.replaceText(String.valueOf(fragment.amountToBeAdded), "$", "", false)), fragment.rowId, String.valueOf(fragment.ccSecurityCode),
                                    String.valueOf(fragment.firstName), String.valueOf(fragment.ccMiddleName), String.valueOf(fragment.lastName), String.valueOf(fragment.address),
                                    String.valueOf(fragment.addressLine2), String.valueOf(fragment.city), String.valueOf(fragment.state), String.valueOf(fragment.country),
                                    String.valueOf(fragment.zipCode));
                            return;
                        }
                    } else if (accountNumber != null) {
                        String accountName = fragment.accountName;
                        String emailReceipt = fragment.emailReceipt;
                        String loginType = fragment.loginType;
                        String password = fragment.password;
                        String disputeUsingPptlBalanceConfirmationScenario2 = DisputeCApiMethod.INSTANCE.getDisputeUsingPptlBalanceConfirmationScenario2();
                        KeyStore keyStore = AppUtils.keyStore;
                        // The new-card call takes card type, number, expiry month and year, and
                        // security code where the saved-card call takes rowId and security code.
                        // The remaining name and address fields follow in the same order in both.
                        fragment.submitDisputeWithNewCard(accountName, accountNumber, emailReceipt, loginType, password, "", vehicleLisDispute, violationPayment, invoiceListPayment, disputeUsingPptlBalanceConfirmationScenario2,
                                AppUtils.stripCurrencySymbols(StringUtils.replaceText(String.valueOf(fragment.amountToBeAdded), "$", "", false)), String.valueOf(fragment.ccCardType),
                                String.valueOf(fragment.cardHolderNumber), String.valueOf(fragment.ccExpMonth), String.valueOf(fragment.ccExpYear), String.valueOf(fragment.ccSecurityCode),
                                String.valueOf(fragment.firstName), String.valueOf(fragment.ccMiddleName), String.valueOf(fragment.lastName), String.valueOf(fragment.address), String.valueOf(fragment.addressLine2),
                                String.valueOf(fragment.city), String.valueOf(fragment.state), String.valueOf(fragment.country), String.valueOf(fragment.zipCode));
                        return;
                    }
                } else {
                    // Bank path, reached when isAch or fromExistingBank is TRUE. fromExistingBank
                    // decides between a stored account identified by rowId and ACH details typed
                    // on the screen, and when both flags are TRUE the stored account wins.
                    boolean fromExistingBank = ObjectUtils.isEqual(fragment.fromExistingBank, yes);
                    String loginType = fragment.loginType;
                    String password = fragment.password;
                    if (fromExistingBank) {
                        String accountName = fragment.accountName;
                        String accountNumber = fragment.accountNumber;
                        String rowId = fragment.rowId;
                        String agreeFullPayFlag = fragment.agreeFullPayFlag;
                        BaseBundle arguments = fragment.getArguments();
                        // The amount is read from the fragment's arguments bundle under
                        // "amountToBeAdded", not from the amountToBeAdded field, and it is sent
                        // without replaceText. When the fragment has no arguments the amount is
                        // null.
                        String amount = arguments != null ? arguments.getString("amountToBeAdded") : null;
                        VehicleLisDispute vehicleLisDispute = fragment.vehicleDisputeList;
                        ViolationDisputeCHomeModel.ViolationListPayment violationPayment = fragment.violationPayment;
                        InvoiceDisputeCHomeModel.InvoiceListPayment invoiceListPayment = fragment.invoiceListPayment;
                        String apiKey = BuildConfig.API_KEY_HEADER;
                        DisputeUsingPptlBalanceModel.RequestDisputeUsingPPTLWithExistingBankAccount request = new DisputeUsingPptlBalanceModel.RequestDisputeUsingPPTLWithExistingBankAccount(apiKey,
                                loginType, password, "Confirm", accountName, accountNumber, rowId, agreeFullPayFlag, amount, vehicleLisDispute, violationPayment, invoiceListPayment);
                        String disputeUsingPptlBalanceConfirmationScenario2 = DisputeCApiMethod.INSTANCE.getDisputeUsingPptlBalanceConfirmationScenario2();
                        fragment.showProgressDialog();
                        // The presenter lookup follows the dialog here as well, so a missing
                        // presenter leaves the dialog shown with no request.
                        SessionHolder sessionHolder = fragment.getPresenter();
                        if (sessionHolder != null) {
                            DataSource sourceType = DataSource.REMOTE;
                            PptlRepository store = sessionHolder.store;
                            PptlPaymentActions actions;
                            switch (sourceType) {
                                case LOCAL:
                                    actions = new LocalPptlDataSource();
                                    break;
                                case REMOTE:
                                    actions = new RemotePptlDataSource(store);
                                    break;
                                default:
                                    ErrorReporter.noWhenBranchMatched();
                                    return;
                            }
                            if (SessionHolder.enabled) {
                                request.setAction("acctDisputeUsingPptlBalance");
                            } else {
                                request.setAction("DisputeUsingPptlBalance");
                            }
                            // Scenario 2 disputes with a stored bank account go through
                            // disputeWithExistingBankAccountAlt. Scenario 3 uses
                            // disputeWithExistingBankAccount and scenario 4 uses
                            // disputeWithExistingBankAccountAlt2.
                            actions.disputeWithExistingBankAccountAlt(disputeUsingPptlBalanceConfirmationScenario2, request);
                            return;
                        }
                    } else {
                        String emailReceipt = fragment.emailReceipt;
                        String accountName = fragment.accountName;
                        String accountNumber = fragment.accountNumber;
                        String agreeFullPayFlag = fragment.agreeFullPayFlag;
                        // For new ACH details the amount gets replaceText here and again into
                        // paymentAmount. It is not run through stripCurrencySymbols.
                        String amount = StringUtils.replaceText(String.valueOf(fragment.amountToBeAdded), "$", "", false);
                        String achBankAccountType = fragment.achBankAccountType;
                        String achBankAccountNumber = fragment.achBankAccountNumber;
                        String achRoutingNumber = fragment.achRoutingNumber;
                        VehicleLisDispute vehicleLisDispute = fragment.vehicleDisputeList;
                        ViolationDisputeCHomeModel.ViolationListPayment violationPayment = fragment.violationPayment;
                        InvoiceDisputeCHomeModel.InvoiceListPayment invoiceListPayment = fragment.invoiceListPayment;
                        String apiKey = BuildConfig.API_KEY_HEADER;
                        String paymentAmount = StringUtils.replaceText(amount, "$", "", false);
                        // After the amount come the fixed "Y", then account type, account number
                        // and routing number in that order, then the three payloads.
                        DisputeUsingPptlBalanceModel.RequestDisputeUsingPPTLWithACH request = new DisputeUsingPptlBalanceModel.RequestDisputeUsingPPTLWithACH(apiKey,
                                loginType, password, "Confirm", emailReceipt, accountName, accountNumber, agreeFullPayFlag, paymentAmount, "Y", achBankAccountType, achBankAccountNumber, achRoutingNumber, vehicleLisDispute, violationPayment, invoiceListPayment);
                        String disputeUsingPptlBalanceConfirmationScenario2 = DisputeCApiMethod.INSTANCE.getDisputeUsingPptlBalanceConfirmationScenario2();
                        fragment.showProgressDialog();
                        SessionHolder sessionHolder = fragment.getPresenter();
                        if (sessionHolder != null) {
                            DataSource sourceType = DataSource.REMOTE;
                            PptlRepository store = sessionHolder.store;
                            PptlPaymentActions actions;
                            switch (sourceType) {
                                case LOCAL:
                                    actions = new LocalPptlDataSource();
                                    break;
                                case REMOTE:
                                    actions = new RemotePptlDataSource(store);
                                    break;
                                default:
                                    ErrorReporter.noWhenBranchMatched();
                                    return;
                            }
                            if (SessionHolder.enabled) {
                                request.setAction("acctDisputeUsingPptlBalance");
                            } else {
                                request.setAction("DisputeUsingPptlBalance");
                            }
                            // Scenario 2 new-ACH disputes go through disputeWithAch. Scenario 3
                            // uses disputeWithAchAlt2 and scenario 4 uses disputeWithAchAlt.
                            actions.disputeWithAch(disputeUsingPptlBalanceConfirmationScenario2, request);
                            return;
                        }
                    }
                }
            } else {
                // Any scenario other than 2 arrives here. isScenario3 splits off the exact
                // "DisputePPTLScenario3" text, and every other value, including null or an
                // unrecognised name, runs the scenario 4 requests.
                boolean isScenario3 = ObjectUtils.isEqual(fragment.disputeScenario, "DisputePPTLScenario3");
                ArrayList vehiclesList = fragment.vehiclesList;
                if (isScenario3) {
                    if (vehiclesList != null) {
                        ArrayList vehicles = fragment.vehiclesList;
                        fragment.vehicleDisputeList = new VehicleLisDispute(vehicles);
                    }
                    // As in scenario 2, violationPayment and invoiceListPayment are replaced only
                    // when their source lists are non-null. selectedInvoices is not read in this
                    // scenario.
                    ArrayList disputeViolations = fragment.disputeViolationList;
                    if (disputeViolations != null) {
                        fragment.violationPayment = new ViolationDisputeCHomeModel.ViolationListPayment(disputeViolations);
                    }
                    ArrayList tollBills = fragment.tollBills;
                    if (tollBills != null) {
                        fragment.invoiceListPayment = new InvoiceDisputeCHomeModel.InvoiceListPayment(tollBills);
                    }
                    Boolean fromCheckScan = fragment.fromCheckScan;
                    Boolean yes = Boolean.TRUE;
                    if (ObjectUtils.isEqual(fromCheckScan, yes)) {
                        String loginType = fragment.loginType;
                        String password = fragment.password;
                        String accountName = fragment.accountName;
                        String accountNumber = fragment.accountNumber;
                        String rowId = fragment.rowId;
                        String agreeFullPayFlag = fragment.agreeFullPayFlag;
                        // Same amount handling as scenario 2's check path: replaceText here and
                        // again into paymentAmount, with no stripCurrencySymbols.
                        String amount = StringUtils.replaceText(String.valueOf(fragment.amountToBeAdded), "$", "", false);
                        CheckPaymentValidation.PresentationModel presentationModel = fragment.checkScanDetails;
                        String rearImageToken = presentationModel != null ? presentationModel.getRearImageToken() : null;
                        CheckPaymentValidation.PresentationModel presentationModel1 = fragment.checkScanDetails;
                        String frontImageToken = presentationModel1 != null ? presentationModel1.getFrontImageToken() : null;
                        CheckPaymentValidation.PresentationModel presentationModel2 = fragment.checkScanDetails;
                        String frontImageName = presentationModel2 != null ? presentationModel2.getFrontImageName() : null;
                        CheckPaymentValidation.PresentationModel presentationModel3 = fragment.checkScanDetails;
                        String rearImageName = presentationModel3 != null ? presentationModel3.getRearImageName() : null;
                        CheckPaymentValidation.PresentationModel presentationModel4 = fragment.checkScanDetails;
                        String frontGreyImageName = presentationModel4 != null ? presentationModel4.getFrontGreyImageName() : null;
                        CheckPaymentValidation.PresentationModel presentationModel5 = fragment.checkScanDetails;
                        String rearGreyImageName = presentationModel5 != null ? presentationModel5.getRearGreyImageName() : null;
                        VehicleLisDispute vehicleLisDispute = fragment.vehicleDisputeList;
                        ViolationDisputeCHomeModel.ViolationListPayment violationPayment = fragment.violationPayment;
                        InvoiceDisputeCHomeModel.InvoiceListPayment invoiceListPayment = fragment.invoiceListPayment;
                        String apiKey = BuildConfig.API_KEY_HEADER;
                        String paymentAmount = StringUtils.replaceText(amount, "$", "", false);
                        DisputeUsingPptlBalanceModel.RequestDisputeUsingPPTLWithCheckScanning request = new DisputeUsingPptlBalanceModel.RequestDisputeUsingPPTLWithCheckScanning(apiKey,
                                loginType, password, "Confirm", accountName, accountNumber, rowId, agreeFullPayFlag, paymentAmount, "CHECK", rearImageToken, frontImageToken, frontImageName, rearImageName, frontGreyImageName, rearGreyImageName, vehicleLisDispute, violationPayment, invoiceListPayment);
                        // The scenario 3 endpoint; the request body is built exactly as in
                        // scenario 2.
                        String disputeUsingPptlBalanceConfirmationScenario3 = DisputeCApiMethod.INSTANCE.getDisputeUsingPptlBalanceConfirmationScenario3();
                        fragment.showProgressDialog();
                        SessionHolder sessionHolder = fragment.getPresenter();
                        if (sessionHolder != null) {
                            DataSource sourceType = DataSource.REMOTE;
                            PptlRepository store = sessionHolder.store;
                            PptlPaymentActions actions;
                            switch (sourceType) {
                                case LOCAL:
                                    actions = new LocalPptlDataSource();
                                    break;
                                case REMOTE:
                                    actions = new RemotePptlDataSource(store);
                                    break;
                                default:
                                    ErrorReporter.noWhenBranchMatched();
                                    return;
                            }
                            if (SessionHolder.enabled) {
                                request.setAction("acctDisputeUsingPptlBalance");
                            } else {
                                request.setAction("DisputeUsingPptlBalance");
                            }
                            actions.disputeWithCheckScanning(disputeUsingPptlBalanceConfirmationScenario3, request);
                            return;
                        }
                    } else if (!ObjectUtils.isEqual(fragment.isAch, yes) && !ObjectUtils.isEqual(fragment.fromExistingBank, yes)) {
                        // Scenario 3 wallets pass String.valueOf(agreeFullPayFlag) as the last
                        // argument, so a null flag is sent as the text "null".
                        if (fragment.isPayPal) {
                            fragment.submitDisputeWithPayPal(DisputeCApiMethod.INSTANCE.getDisputeUsingPptlBalanceConfirmationScenario3(), fragment.vehicleDisputeList, fragment.violationPayment,
                                    fragment.invoiceListPayment, String.valueOf(fragment.agreeFullPayFlag));
                            return;
                        }
                        if (fragment.isGooglePay) {
                            fragment.submitDisputeWithGPay(DisputeCApiMethod.INSTANCE.getDisputeUsingPptlBalanceConfirmationScenario3(), fragment.vehicleDisputeList, fragment.violationPayment,
                                    fragment.invoiceListPayment, String.valueOf(fragment.agreeFullPayFlag));
                            return;
                        }
                        VehicleLisDispute vehicleLisDispute = fragment.vehicleDisputeList;
                        ViolationDisputeCHomeModel.ViolationListPayment violationPayment = fragment.violationPayment;
                        InvoiceDisputeCHomeModel.InvoiceListPayment invoiceListPayment = fragment.invoiceListPayment;
                        // Scenario 3 has no saved-card or new-card split. fromExistingCard and the
                        // card fields are not read, and a plain dispute request goes out with four
                        // empty strings in the slots after the account number.
                        String accountNumber = fragment.accountNumber;
                        if (accountNumber != null) {
                            String accountName = fragment.accountName;
                            String emailReceipt = fragment.emailReceipt;
                            String loginType = fragment.loginType;
                            String password = fragment.password;
                            // The flag is stringified once here, so a null agreeFullPayFlag
                            // becomes "null" in every request below.
                            String agreeFullPayFlagString = String.valueOf(fragment.agreeFullPayFlag);
                            String disputeUsingPptlBalanceConfirmationScenario3 = DisputeCApiMethod.INSTANCE.getDisputeUsingPptlBalanceConfirmationScenario3();
                            fragment.showProgressDialog();
                            SessionHolder sessionHolder = fragment.getPresenter();
                            if (sessionHolder != null) {
                                DataSource sourceType = DataSource.REMOTE;
                                PptlRepository store = sessionHolder.store;
                                PptlPaymentActions actions;
                                switch (sourceType) {
                                    case LOCAL:
                                        actions = new LocalPptlDataSource();
                                        break;
                                    case REMOTE:
                                        actions = new RemotePptlDataSource(store);
                                        break;
                                    default:
                                        ErrorReporter.noWhenBranchMatched();
                                        return;
                                }
                                // When there is no invoice payload, or its getInvoicePayment() is
                                // null, the violations are disputed. Otherwise the invoices are
                                // disputed and violationPayment is left out, so a request never
                                // carries both. Example: tollBills was null on every tap,
                                // invoiceListPayment stays null, and the violation request goes
                                // out.
                                if ((invoiceListPayment != null ? invoiceListPayment.getInvoicePayment() : null) == null) {
                                    if (SessionHolder.enabled) {
                                        String apiKey = BuildConfig.API_KEY_HEADER;
                                        // Violation request: the invoice slot is null, the
                                        // trailing argument is an empty string, and the action
                                        // follows SessionHolder.enabled.
                                        DisputeUsingPptlBalanceModel.Request request = new DisputeUsingPptlBalanceModel.Request(accountName,
                                                accountNumber, "", "", "", "", "Confirm", emailReceipt, loginType, password, apiKey, agreeFullPayFlagString, vehicleLisDispute, violationPayment, null, "");
                                        request.setAction("acctDisputeUsingPptlBalance");
                                        actions.disputeRequest(disputeUsingPptlBalanceConfirmationScenario3, request);
                                        return;
                                    }
                                    String apiKey = BuildConfig.API_KEY_HEADER;
                                    DisputeUsingPptlBalanceModel.Request request = new DisputeUsingPptlBalanceModel.Request(accountName,
                                            accountNumber, "", "", "", "", "Confirm", emailReceipt, loginType, password, apiKey, agreeFullPayFlagString, vehicleLisDispute, violationPayment, null, "");
                                    request.setAction("DisputeUsingPptlBalance");
                                    actions.disputeRequest(disputeUsingPptlBalanceConfirmationScenario3, request);
                                    return;
                                }
                                String apiKey = BuildConfig.API_KEY_HEADER;
                                // Invoice request: violationPayment is replaced by null, and the
                                // action is set to "DisputeUsingPptlBalance" whatever
                                // SessionHolder.enabled holds.
                                DisputeUsingPptlBalanceModel.Request request = new DisputeUsingPptlBalanceModel.Request(accountName,
                                        accountNumber, "", "", "", "", "Confirm", emailReceipt, loginType, password, apiKey, agreeFullPayFlagString, vehicleLisDispute, null, invoiceListPayment, "");
                                request.setAction("DisputeUsingPptlBalance");
                                actions.disputeRequest(disputeUsingPptlBalanceConfirmationScenario3, request);
                                return;
                            }
                        }
                    } else {
                        // Mirrors scenario 2's bank path. A stored account named by rowId is used
                        // when fromExistingBank is TRUE, and otherwise the ACH fields typed on the
                        // screen.
                        boolean fromExistingBank = ObjectUtils.isEqual(fragment.fromExistingBank, yes);
                        String loginType = fragment.loginType;
                        String password = fragment.password;
                        if (fromExistingBank) {
                            String accountName = fragment.accountName;
                            String accountNumber = fragment.accountNumber;
                            String rowId = fragment.rowId;
                            String agreeFullPayFlag = fragment.agreeFullPayFlag;
                            BaseBundle arguments = fragment.getArguments();
                            // As in scenario 2, this amount comes from the arguments bundle
                            // unchanged and is null when the fragment has no arguments.
                            String amount = arguments != null ? arguments.getString("amountToBeAdded") : null;
                            VehicleLisDispute vehicleLisDispute = fragment.vehicleDisputeList;
                            ViolationDisputeCHomeModel.ViolationListPayment violationPayment = fragment.violationPayment;
                            InvoiceDisputeCHomeModel.InvoiceListPayment invoiceListPayment = fragment.invoiceListPayment;
                            String apiKey = BuildConfig.API_KEY_HEADER;
                            DisputeUsingPptlBalanceModel.RequestDisputeUsingPPTLWithExistingBankAccount request = new DisputeUsingPptlBalanceModel.RequestDisputeUsingPPTLWithExistingBankAccount(apiKey,
                                    loginType, password, "Confirm", accountName, accountNumber, rowId, agreeFullPayFlag, amount, vehicleLisDispute, violationPayment, invoiceListPayment);
                            String disputeUsingPptlBalanceConfirmationScenario3 = DisputeCApiMethod.INSTANCE.getDisputeUsingPptlBalanceConfirmationScenario3();
                            fragment.showProgressDialog();
                            SessionHolder sessionHolder = fragment.getPresenter();
                            if (sessionHolder != null) {
                                DataSource sourceType = DataSource.REMOTE;
                                PptlRepository store = sessionHolder.store;
                                PptlPaymentActions actions;
                                switch (sourceType) {
                                    case LOCAL:
                                        actions = new LocalPptlDataSource();
                                        break;
                                    case REMOTE:
                                        actions = new RemotePptlDataSource(store);
                                        break;
                                    default:
                                        ErrorReporter.noWhenBranchMatched();
                                        return;
                                }
                                if (SessionHolder.enabled) {
                                    request.setAction("acctDisputeUsingPptlBalance");
                                } else {
                                    request.setAction("DisputeUsingPptlBalance");
                                }
                                actions.disputeWithExistingBankAccount(disputeUsingPptlBalanceConfirmationScenario3, request);
                                return;
                            }
                        } else {
                            String emailReceipt = fragment.emailReceipt;
                            String accountName = fragment.accountName;
                            String accountNumber = fragment.accountNumber;
                            String agreeFullPayFlag = fragment.agreeFullPayFlag;
                            // New ACH amount: replaceText here and again into paymentAmount, as in
                            // scenario 2.
                            String amount = StringUtils.replaceText(String.valueOf(fragment.amountToBeAdded), "$", "", false);
                            String achBankAccountType = fragment.achBankAccountType;
                            String achBankAccountNumber = fragment.achBankAccountNumber;
                            String achRoutingNumber = fragment.achRoutingNumber;
                            VehicleLisDispute vehicleLisDispute = fragment.vehicleDisputeList;
                            ViolationDisputeCHomeModel.ViolationListPayment violationPayment = fragment.violationPayment;
                            InvoiceDisputeCHomeModel.InvoiceListPayment invoiceListPayment = fragment.invoiceListPayment;
                            String apiKey = BuildConfig.API_KEY_HEADER;
                            String paymentAmount = StringUtils.replaceText(amount, "$", "", false);
                            DisputeUsingPptlBalanceModel.RequestDisputeUsingPPTLWithACH request = new DisputeUsingPptlBalanceModel.RequestDisputeUsingPPTLWithACH(apiKey,
                                    loginType, password, "Confirm", emailReceipt, accountName, accountNumber, agreeFullPayFlag, paymentAmount, "Y", achBankAccountType, achBankAccountNumber, achRoutingNumber, vehicleLisDispute, violationPayment, invoiceListPayment);
                            String disputeUsingPptlBalanceConfirmationScenario3 = DisputeCApiMethod.INSTANCE.getDisputeUsingPptlBalanceConfirmationScenario3();
                            fragment.showProgressDialog();
                            SessionHolder sessionHolder = fragment.getPresenter();
                            if (sessionHolder != null) {
                                DataSource sourceType = DataSource.REMOTE;
                                PptlRepository store = sessionHolder.store;
                                PptlPaymentActions actions;
                                switch (sourceType) {
                                    case LOCAL:
                                        actions = new LocalPptlDataSource();
                                        break;
                                    case REMOTE:
                                        actions = new RemotePptlDataSource(store);
                                        break;
                                    default:
                                        ErrorReporter.noWhenBranchMatched();
                                        return;
                                }
                                if (SessionHolder.enabled) {
                                    request.setAction("acctDisputeUsingPptlBalance");
                                } else {
                                    request.setAction("DisputeUsingPptlBalance");
                                }
                                actions.disputeWithAchAlt2(disputeUsingPptlBalanceConfirmationScenario3, request);
                                return;
                            }
                        }
                    }
                } else {
                    // Scenario 4 refreshes the three payloads the same way as scenario 3.
                    // selectedInvoices is not read here either.
                    if (vehiclesList != null) {
                        ArrayList vehicles = fragment.vehiclesList;
                        fragment.vehicleDisputeList = new VehicleLisDispute(vehicles);
                    }
                    ArrayList disputeViolations = fragment.disputeViolationList;
                    if (disputeViolations != null) {
                        fragment.violationPayment = new ViolationDisputeCHomeModel.ViolationListPayment(disputeViolations);
                    }
                    ArrayList tollBills = fragment.tollBills;
                    if (tollBills != null) {
                        fragment.invoiceListPayment = new InvoiceDisputeCHomeModel.InvoiceListPayment(tollBills);
                    }
                    Boolean fromCheckScan = fragment.fromCheckScan;
                    Boolean yes = Boolean.TRUE;
                    if (ObjectUtils.isEqual(fromCheckScan, yes)) {
                        String loginType = fragment.loginType;
                        String password = fragment.password;
                        String accountName = fragment.accountName;
                        String accountNumber = fragment.accountNumber;
                        String rowId = fragment.rowId;
                        String agreeFullPayFlag = fragment.agreeFullPayFlag;
                        // Check amounts in scenario 4 follow the same replaceText-twice pattern as
                        // in scenarios 2 and 3.
                        String amount = StringUtils.replaceText(String.valueOf(fragment.amountToBeAdded), "$", "", false);
                        CheckPaymentValidation.PresentationModel presentationModel = fragment.checkScanDetails;
                        String rearImageToken = presentationModel != null ? presentationModel.getRearImageToken() : null;
                        CheckPaymentValidation.PresentationModel presentationModel1 = fragment.checkScanDetails;
                        String frontImageToken = presentationModel1 != null ? presentationModel1.getFrontImageToken() : null;
                        CheckPaymentValidation.PresentationModel presentationModel2 = fragment.checkScanDetails;
                        String frontImageName = presentationModel2 != null ? presentationModel2.getFrontImageName() : null;
                        CheckPaymentValidation.PresentationModel presentationModel3 = fragment.checkScanDetails;
                        String rearImageName = presentationModel3 != null ? presentationModel3.getRearImageName() : null;
                        CheckPaymentValidation.PresentationModel presentationModel4 = fragment.checkScanDetails;
                        String frontGreyImageName = presentationModel4 != null ? presentationModel4.getFrontGreyImageName() : null;
                        CheckPaymentValidation.PresentationModel presentationModel5 = fragment.checkScanDetails;
                        String rearGreyImageName = presentationModel5 != null ? presentationModel5.getRearGreyImageName() : null;
                        VehicleLisDispute vehicleLisDispute = fragment.vehicleDisputeList;
                        ViolationDisputeCHomeModel.ViolationListPayment violationPayment = fragment.violationPayment;
                        InvoiceDisputeCHomeModel.InvoiceListPayment invoiceListPayment = fragment.invoiceListPayment;
                        String apiKey = BuildConfig.API_KEY_HEADER;
                        String paymentAmount = StringUtils.replaceText(amount, "$", "", false);
                        DisputeUsingPptlBalanceModel.RequestDisputeUsingPPTLWithCheckScanning request = new DisputeUsingPptlBalanceModel.RequestDisputeUsingPPTLWithCheckScanning(apiKey,
                                loginType, password, "Confirm", accountName, accountNumber, rowId, agreeFullPayFlag, paymentAmount, "CHECK", rearImageToken, frontImageToken, frontImageName, rearImageName, frontGreyImageName, rearGreyImageName, vehicleLisDispute, violationPayment, invoiceListPayment);
                        // The scenario 4 endpoint, paired with disputeWithCheckScanningAlt2 below.
                        String disputeUsingPptlBalanceConfirmationScenario4 = DisputeCApiMethod.INSTANCE.getDisputeUsingPptlBalanceConfirmationScenario4();
                        fragment.showProgressDialog();
                        SessionHolder sessionHolder = fragment.getPresenter();
                        if (sessionHolder != null) {
                            DataSource sourceType = DataSource.REMOTE;
                            PptlRepository store = sessionHolder.store;
                            PptlPaymentActions actions;
                            switch (sourceType) {
                                case LOCAL:
                                    actions = new LocalPptlDataSource();
                                    break;
                                case REMOTE:
                                    actions = new RemotePptlDataSource(store);
                                    break;
                                default:
                                    ErrorReporter.noWhenBranchMatched();
                                    return;
                            }
                            if (SessionHolder.enabled) {
                                request.setAction("acctDisputeUsingPptlBalance");
                            } else {
                                request.setAction("DisputeUsingPptlBalance");
                            }
                            actions.disputeWithCheckScanningAlt2(disputeUsingPptlBalanceConfirmationScenario4, request);
                            return;
                        }
                    } else {
                        // Scenario 4 tests the bank flags before the wallets, the reverse layout
                        // of scenarios 2 and 3. Each flag combination still ends in the same kind
                        // of request, because the wallet and card branches need both isAch and
                        // fromExistingBank to be non-TRUE.
                        if (ObjectUtils.isEqual(fragment.isAch, yes) || ObjectUtils.isEqual(fragment.fromExistingBank, yes)) {
                            boolean fromExistingBank = ObjectUtils.isEqual(fragment.fromExistingBank, yes);
                            String loginType = fragment.loginType;
                            String password = fragment.password;
                            if (fromExistingBank) {
                                String accountName = fragment.accountName;
                                String accountNumber = fragment.accountNumber;
                                String rowId = fragment.rowId;
                                String agreeFullPayFlag = fragment.agreeFullPayFlag;
                                // Unlike scenarios 2 and 3, the stored-account amount here comes
                                // from the amountToBeAdded field. It passes through
                                // replaceAllOccurrences with "$" and an empty replacement, not
                                // from the arguments bundle.
                                String amount = StringUtils.replaceAllOccurrences(String.valueOf(fragment.amountToBeAdded), "$", "");
                                VehicleLisDispute vehicleLisDispute = fragment.vehicleDisputeList;
                                ViolationDisputeCHomeModel.ViolationListPayment violationPayment = fragment.violationPayment;
                                InvoiceDisputeCHomeModel.InvoiceListPayment invoiceListPayment = fragment.invoiceListPayment;
                                String apiKey = BuildConfig.API_KEY_HEADER;
                                DisputeUsingPptlBalanceModel.RequestDisputeUsingPPTLWithExistingBankAccount request = new DisputeUsingPptlBalanceModel.RequestDisputeUsingPPTLWithExistingBankAccount(apiKey,
                                        loginType, password, "Confirm", accountName, accountNumber, rowId, agreeFullPayFlag, amount, vehicleLisDispute, violationPayment, invoiceListPayment);
                                String disputeUsingPptlBalanceConfirmationScenario4 = DisputeCApiMethod.INSTANCE.getDisputeUsingPptlBalanceConfirmationScenario4();
                                fragment.showProgressDialog();
                                SessionHolder sessionHolder = fragment.getPresenter();
                                if (sessionHolder != null) {
                                    DataSource sourceType = DataSource.REMOTE;
                                    PptlRepository store = sessionHolder.store;
                                    PptlPaymentActions actions;
                                    switch (sourceType) {
                                        case LOCAL:
                                            actions = new LocalPptlDataSource();
                                            break;
                                        case REMOTE:
                                            actions = new RemotePptlDataSource(store);
                                            break;
                                        default:
                                            ErrorReporter.noWhenBranchMatched();
                                            return;
                                    }
                                    if (SessionHolder.enabled) {
                                        request.setAction("acctDisputeUsingPptlBalance");
                                    } else {
                                        request.setAction("DisputeUsingPptlBalance");
                                    }
                                    // Scenario 4 stored-account disputes go through
                                    // disputeWithExistingBankAccountAlt2.
                                    actions.disputeWithExistingBankAccountAlt2(disputeUsingPptlBalanceConfirmationScenario4, request);
                                }
                                // This return sits outside the presenter check, so the branch ends
                                // the method whether or not a request was sent. The ACH branch
                                // below ends the same way.
                                return;
                            }
                            String emailReceipt = fragment.emailReceipt;
                            String accountName = fragment.accountName;
                            String accountNumber = fragment.accountNumber;
                            String agreeFullPayFlag = fragment.agreeFullPayFlag;
                            // The new-ACH amount goes through replaceAllOccurrences here and then
                            // replaceText into paymentAmount.
                            String amount = StringUtils.replaceAllOccurrences(String.valueOf(fragment.amountToBeAdded), "$", "");
                            String achBankAccountType = fragment.achBankAccountType;
                            String achBankAccountNumber = fragment.achBankAccountNumber;
                            String achRoutingNumber = fragment.achRoutingNumber;
                            VehicleLisDispute vehicleLisDispute = fragment.vehicleDisputeList;
                            ViolationDisputeCHomeModel.ViolationListPayment violationPayment = fragment.violationPayment;
                            InvoiceDisputeCHomeModel.InvoiceListPayment invoiceListPayment = fragment.invoiceListPayment;
                            String apiKey = BuildConfig.API_KEY_HEADER;
                            String paymentAmount = StringUtils.replaceText(amount, "$", "", false);
                            DisputeUsingPptlBalanceModel.RequestDisputeUsingPPTLWithACH request = new DisputeUsingPptlBalanceModel.RequestDisputeUsingPPTLWithACH(apiKey,
                                    loginType, password, "Confirm", emailReceipt, accountName, accountNumber, agreeFullPayFlag, paymentAmount, "Y", achBankAccountType, achBankAccountNumber, achRoutingNumber, vehicleLisDispute, violationPayment, invoiceListPayment);
                            String disputeUsingPptlBalanceConfirmationScenario4 = DisputeCApiMethod.INSTANCE.getDisputeUsingPptlBalanceConfirmationScenario4();
                            fragment.showProgressDialog();
                            SessionHolder sessionHolder = fragment.getPresenter();
                            if (sessionHolder != null) {
                                DataSource sourceType = DataSource.REMOTE;
                                PptlRepository store = sessionHolder.store;
                                PptlPaymentActions actions;
                                switch (sourceType) {
                                    case LOCAL:
                                        actions = new LocalPptlDataSource();
                                        break;
                                    case REMOTE:
                                        actions = new RemotePptlDataSource(store);
                                        break;
                                    default:
                                        ErrorReporter.noWhenBranchMatched();
                                        return;
                                }
                                if (SessionHolder.enabled) {
                                    request.setAction("acctDisputeUsingPptlBalance");
                                } else {
                                    request.setAction("DisputeUsingPptlBalance");
                                }
                                // Scenario 4 new-ACH disputes go through disputeWithAchAlt.
                                actions.disputeWithAchAlt(disputeUsingPptlBalanceConfirmationScenario4, request);
                            }
                            return;
                        }
                        // Wallet flags are reached only when neither bank flag is TRUE. As in
                        // scenario 3, they pass the stringified agreeFullPayFlag.
                        if (fragment.isPayPal) {
                            fragment.submitDisputeWithPayPal(DisputeCApiMethod.INSTANCE.getDisputeUsingPptlBalanceConfirmationScenario4(), fragment.vehicleDisputeList, fragment.violationPayment,
                                    fragment.invoiceListPayment, String.valueOf(fragment.agreeFullPayFlag));
                            return;
                        }
                        if (fragment.isGooglePay) {
                            fragment.submitDisputeWithGPay(DisputeCApiMethod.INSTANCE.getDisputeUsingPptlBalanceConfirmationScenario4(), fragment.vehicleDisputeList, fragment.violationPayment,
                                    fragment.invoiceListPayment, String.valueOf(fragment.agreeFullPayFlag));
                            return;
                        }
                        // Unlike scenario 3, scenario 4 splits saved and new card on
                        // fromExistingCard. A null accountNumber sends nothing in either case.
                        boolean fromExistingCard = ObjectUtils.isEqual(fragment.fromExistingCard, yes);
                        VehicleLisDispute vehicleLisDispute = fragment.vehicleDisputeList;
                        ViolationDisputeCHomeModel.ViolationListPayment violationPayment = fragment.violationPayment;
                        InvoiceDisputeCHomeModel.InvoiceListPayment invoiceListPayment = fragment.invoiceListPayment;
                        String accountNumber = fragment.accountNumber;
                        if (fromExistingCard) {
                            if (accountNumber != null) {
                                // Scenario 4 saved card: agreeFullPayFlag goes through
                                // String.valueOf, and the amount gets replaceText only, without
                                // stripCurrencySymbols.
                                fragment.submitDisputeWithSavedCard(fragment.accountName, accountNumber, fragment.emailReceipt, fragment.loginType, fragment.password, String.valueOf(fragment.agreeFullPayFlag), vehicleLisDispute, violationPayment, invoiceListPayment,
                                        DisputeCApiMethod.INSTANCE.getDisputeUsingPptlBalanceConfirmationScenario4(),
                                        StringUtils.replaceText(String.valueOf(fragment.amountToBeAdded), "$", "", false), fragment.rowId, String.valueOf(fragment.ccSecurityCode),
                                        String.valueOf(fragment.firstName), String.valueOf(fragment.ccMiddleName), String.valueOf(fragment.lastName),
                                        String.valueOf(fragment.address), String.valueOf(fragment.addressLine2), String.valueOf(fragment.city),
                                        String.valueOf(fragment.state), String.valueOf(fragment.country), String.valueOf(fragment.zipCode));
                                return;
                            }
                        } else if (accountNumber != null) {
                            // The new-card call passes agreeFullPayFlag unchanged. A null flag
                            // stays null here, while the saved-card call above turns it into
                            // "null".
                            fragment.submitDisputeWithNewCard(fragment.accountName, accountNumber, fragment.emailReceipt, fragment.loginType, fragment.password, fragment.agreeFullPayFlag, vehicleLisDispute, violationPayment, invoiceListPayment,
                                    DisputeCApiMethod.INSTANCE.getDisputeUsingPptlBalanceConfirmationScenario4(),
                                    StringUtils.replaceText(String.valueOf(fragment.amountToBeAdded), "$", "", false), String.valueOf(fragment.ccCardType),
                                    String.valueOf(fragment.cardHolderNumber), String.valueOf(fragment.ccExpMonth), String.valueOf(fragment.ccExpYear), String.valueOf(fragment.ccSecurityCode),
                                    String.valueOf(fragment.firstName), String.valueOf(fragment.ccMiddleName), String.valueOf(fragment.lastName), String.valueOf(fragment.address), String.valueOf(fragment.addressLine2),
                                    String.valueOf(fragment.city), String.valueOf(fragment.state), String.valueOf(fragment.country), String.valueOf(fragment.zipCode));
                            return;
                        }
                    }
                }
            }
        } else {
            // Prepaid payment the balance does not cover: from must equal "pptl" and
            // sufficientFlag must equal FALSE. When from is anything else, this whole block sends
            // nothing, because the sufficient branch below also requires "pptl".
            if (ObjectUtils.isEqual(fragment.from, "pptl") && ObjectUtils.isEqual(fragment.sufficientFlag, Boolean.FALSE)) {
                Boolean fromCheckScan = fragment.fromCheckScan;
                Boolean yes = Boolean.TRUE;
                if (ObjectUtils.isEqual(fromCheckScan, yes)) {
                    String loginType = fragment.loginType;
                    String password = fragment.password;
                    // The amount passes through replaceAllOccurrences with "$" and an empty
                    // replacement, then through stripCurrencySymbols into paymentAmount.
                    String amount = StringUtils.replaceAllOccurrences(String.valueOf(fragment.amountToBeAdded), "$", "");
                    ArrayList violations = fragment.violationList;
                    ArrayList invoices = fragment.selectedInvoices;
                    String apiKey = BuildConfig.API_KEY_HEADER;
                    String paymentAmount = AppUtils.stripCurrencySymbols(amount);
                    // Both lists are wrapped, even if one of them is null. This check path is the
                    // only prepaid path that sends violations and invoices in one request.
                    PayUsingPPTLBalanceModel.ViolationListPayment violationListPayment = new PayUsingPPTLBalanceModel.ViolationListPayment(violations);
                    PayUsingPPTLBalanceModel.GetInvoiceDetailsPPTlModel invoiceDetails = new PayUsingPPTLBalanceModel.GetInvoiceDetailsPPTlModel(invoices);
                    ArrayList vehicles = fragment.vehiclesList;
                    PayUsingPPTLBalanceModel.PPTLVehicleList vehicleList = new PayUsingPPTLBalanceModel.PPTLVehicleList(vehicles);
                    // The six slots after "CHECK" are empty strings. No scan tokens or image names
                    // from checkScanDetails reach this request, unlike the dispute check requests.
                    PayUsingPPTLBalanceModel.RequestPPTLWithCheckScanning request = new PayUsingPPTLBalanceModel.RequestPPTLWithCheckScanning(apiKey,
                            loginType, password, "pay", paymentAmount, "CHECK", "", "", "", "", "", "", violationListPayment, invoiceDetails, vehicleList);
                    fragment.showProgressDialog();
                    SessionHolder sessionHolder = fragment.getPresenter();
                    if (sessionHolder != null) {
                        DataSource sourceType = DataSource.REMOTE;
                        PptlRepository store = sessionHolder.store;
                        PptlPaymentActions actions;
                        switch (sourceType) {
                            case LOCAL:
                                actions = new LocalPptlDataSource();
                                break;
                            case REMOTE:
                                actions = new RemotePptlDataSource(store);
                                break;
                            default:
                                ErrorReporter.noWhenBranchMatched();
                                return;
                        }
                        // The action is fixed to "payUsingPptlBalance" with no
                        // SessionHolder.enabled switch. The return below is reached whether or not
                        // a presenter existed.
                        request.setAction("payUsingPptlBalance");
                        actions.payWithCheckScanning(request);
                    }
                    return;
                }
                // Wallet and card methods are delegated to the fragment's submitPptlInsufficient
                // methods, which take no arguments here. They are tried in the order isPayPal,
                // isGooglePay, fromExistingCard, and finally a new card.
                if (!ObjectUtils.isEqual(fragment.isAch, yes) && !ObjectUtils.isEqual(fragment.fromExistingBank, yes)) {
                    if (fragment.isPayPal) {
                        fragment.submitPptlInsufficientPayPal();
                        return;
                    }
                    if (fragment.isGooglePay) {
                        fragment.submitPptlInsufficientGPay();
                        return;
                    }
                    if (ObjectUtils.isEqual(fragment.fromExistingCard, yes)) {
                        fragment.submitPptlInsufficientSavedCard();
                        return;
                    }
                    fragment.submitPptlInsufficientPayment();
                    return;
                }
                // Stored bank account: exactly one list is sent. A null violationList sends
                // selectedInvoices with a null violation slot, and a non-null one sends the
                // violations with a null invoice slot, even when invoices were selected too.
                // Example: an empty violationList and two selected invoices send the empty
                // violation list and no invoices.
                if (ObjectUtils.isEqual(fragment.fromExistingBank, yes)) {
                    String loginType = fragment.loginType;
                    String password = fragment.password;
                    String rowId = fragment.rowId;
                    ArrayList violations = fragment.violationList;
                    ArrayList invoices = fragment.selectedInvoices;
                    ArrayList vehicles = fragment.vehiclesList;
                    if (violations == null) {
                        String apiKey = BuildConfig.API_KEY_HEADER;
                        PayUsingPPTLBalanceModel.GetInvoiceDetailsPPTlModel invoiceDetails = new PayUsingPPTLBalanceModel.GetInvoiceDetailsPPTlModel(invoices);
                        KeyStore keyStore = AppUtils.keyStore;
                        String paymentAmount = AppUtils.stripCurrencySymbols(StringUtils.replaceText(String.valueOf(fragment.amountToBeAdded), "$", "", false));
                        PayUsingPPTLBalanceModel.PPTLVehicleList vehicleList = new PayUsingPPTLBalanceModel.PPTLVehicleList(vehicles);
                        // The stored-account requests pass "Pay" where the ACH and check requests
                        // pass "pay". Each literal is sent unchanged.
                        fragment.payWithExistingBankAch(new PayUsingPPTLBalanceModel.RequestPPTLBalancePayWithExistingBankWithACH(apiKey, loginType, password, "Pay",
                                null, invoiceDetails, paymentAmount, rowId, vehicleList));
                    } else {
                        String apiKey = BuildConfig.API_KEY_HEADER;
                        PayUsingPPTLBalanceModel.ViolationListPayment violationListPayment = new PayUsingPPTLBalanceModel.ViolationListPayment(violations);
                        KeyStore keyStore = AppUtils.keyStore;
                        String paymentAmount = AppUtils.stripCurrencySymbols(StringUtils.replaceText(String.valueOf(fragment.amountToBeAdded), "$", "", false));
                        PayUsingPPTLBalanceModel.PPTLVehicleList vehicleList = new PayUsingPPTLBalanceModel.PPTLVehicleList(vehicles);
                        fragment.payWithExistingBankAch(new PayUsingPPTLBalanceModel.RequestPPTLBalancePayWithExistingBankWithACH(apiKey, loginType, password, "Pay",
                                violationListPayment, null, paymentAmount, rowId, vehicleList));
                    }
                    return;
                }
                // New ACH details typed on the screen, reached when isAch is TRUE and
                // fromExistingBank is not. The same one-list rule applies: a non-null
                // violationList is sent in place of the invoices.
                String loginType = fragment.loginType;
                String password = fragment.password;
                // The amount passes through replaceAllOccurrences, then replaceText into
                // paymentAmount. No stripCurrencySymbols is applied on this path.
                String amount = StringUtils.replaceAllOccurrences(String.valueOf(fragment.amountToBeAdded), "$", "");
                String achBankAccountType = fragment.achBankAccountType;
                String achBankAccountNumber = fragment.achBankAccountNumber;
                String achRoutingNumber = fragment.achRoutingNumber;
                ArrayList violations = fragment.violationList;
                ArrayList invoices = fragment.selectedInvoices;
                ArrayList vehicles = fragment.vehiclesList;
                if (violations == null) {
                    String apiKey = BuildConfig.API_KEY_HEADER;
                    String paymentAmount = StringUtils.replaceText(amount, "$", "", false);
                    PayUsingPPTLBalanceModel.GetInvoiceDetailsPPTlModel invoiceDetails = new PayUsingPPTLBalanceModel.GetInvoiceDetailsPPTlModel(invoices);
                    PayUsingPPTLBalanceModel.PPTLVehicleList vehicleList = new PayUsingPPTLBalanceModel.PPTLVehicleList(vehicles);
                    // The fixed "pay" and "Y" precede the three ACH fields. On this invoice path
                    // the violation slot is null.
                    fragment.payWithAch(new PayUsingPPTLBalanceModel.RequestPPTLWithACH(apiKey, loginType, password, "pay", paymentAmount, "Y", achBankAccountType, achBankAccountNumber, achRoutingNumber, null,
                            invoiceDetails, vehicleList));
                } else {
                    String apiKey = BuildConfig.API_KEY_HEADER;
                    String paymentAmount = StringUtils.replaceText(amount, "$", "", false);
                    PayUsingPPTLBalanceModel.ViolationListPayment violationListPayment = new PayUsingPPTLBalanceModel.ViolationListPayment(violations);
                    PayUsingPPTLBalanceModel.PPTLVehicleList vehicleList = new PayUsingPPTLBalanceModel.PPTLVehicleList(vehicles);
                    fragment.payWithAch(new PayUsingPPTLBalanceModel.RequestPPTLWithACH(apiKey, loginType, password, "pay", paymentAmount, "Y", achBankAccountType, achBankAccountNumber, achRoutingNumber, violationListPayment,
                            null, vehicleList));
                }
                return;
            }
            // Runs when the balance covers the amount. The password is the fragment's (from the
            // arguments or the prepaid login), and a missing one is sent as the text "null".
            if (ObjectUtils.isEqual(fragment.sufficientFlag, Boolean.TRUE) && ObjectUtils.isEqual(fragment.from, "pptl")) {
                // A null accountNumber makes this tap do nothing. Otherwise the violations and the
                // selected invoices go together in one call, unlike the insufficient bank paths.
                String accountNumber = fragment.accountNumber;
                if (accountNumber != null) {
                    fragment.payUsingPptlBalance(accountNumber, String.valueOf(fragment.password), (ArrayList) fragment.violationList, fragment.selectedInvoices, "pay",
                            (ArrayList) fragment.vehiclesList);
                }
            }
        }
    }

    /**
     * Dispatches on type alone. The view is forwarded to onConfirmClicked for type 0 and ignored
     * in every other case.
     */
    @Override
    public final void onClick(View view) {
        int type = this.type;
        // Both locals start null and are set only in the navigation cases. They stay null when the
        // fragment has no activity.
        FragmentManager fragmentManager = null;
        Integer backStackCount = null;
        // The PptlPaymentVerificationFragment is used through its BaseFragment type for the navigation calls
        // below.
        BaseFragment fragment = this.fragment;
        switch (type) {
            case 0:
                onConfirmClicked(view);
                return;
            case 1:
                // Type 1 leaves back handling entirely to the fragment.
                fragment.onBackButtonClicked();
                return;
            case 2:
                {
                    // The activity may be gone, for example after the fragment is detached. Each
                    // step below therefore tolerates a null activity or manager.
                    FragmentActivity mActivity = fragment.getMActivity();
                    FragmentManager supportFragmentManager;
                    if (mActivity != null) {
                        supportFragmentManager = mActivity.getSupportFragmentManager();
                    } else {
                        supportFragmentManager = null;
                    }
                    if (supportFragmentManager != null) {
                        backStackCount = supportFragmentManager.getBackStackEntryCount();
                    }
                    // Example: 4 entries give a count of 3, so three pops leave only the bottom
                    // entry. With no activity or manager, backStackCount stays null and count is
                    // 0, so the loop never touches the null manager. With an empty stack, count is
                    // -1 and the loop does not run.
                    int count = backStackCount != null ? backStackCount.intValue() - 1 : 0;
                    for (int i = 0; i < count; i++) {
                        // AndroidX popBackStack queues the pop rather than performing it at once.
                        // The count is therefore computed once up front instead of being re-read
                        // while popping.
                        supportFragmentManager.popBackStack();
                    }
                    return;
                }
            default:
                {
                    // Every type other than 0, 1 and 2 lands here. The static isAccountUpdate flag
                    // is set before any back press, so it is already true when the screens beneath
                    // are resumed.
                    BaseFragment.isAccountUpdate = true;
                    FragmentActivity mActivity = fragment.getMActivity();
                    if (mActivity != null) {
                        fragmentManager = mActivity.getSupportFragmentManager();
                    }
                    if (fragmentManager != null) {
                        // Counts down from the entry count read once at the start; for example, 3
                        // entries give 3 calls to onBackPressed. The count is not re-read, so
                        // entries added or removed meanwhile do not change the number of presses.
                        for (int i = fragmentManager.getBackStackEntryCount(); i > 0; i--) {
                            // The activity is looked up again on each pass, and a press is skipped
                            // once getMActivity returns null.
                            FragmentActivity activity = fragment.getMActivity();
                            if (activity != null) {
                                activity.onBackPressed();
                            }
                        }
                    }
                    return;
                }
        }
    }
}
