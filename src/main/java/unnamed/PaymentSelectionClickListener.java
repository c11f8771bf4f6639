/*
 * Click handler for a payment-selection fragment, used for several actions; the action code given
 * at construction picks the branch of onClick. Each branch reads state held on the fragment and
 * then either calls a fragment method or builds arguments and shows the next fragment under
 * "PayNowFragment" or "CheckScanFragment". That state includes the selected card, default address,
 * amounts, source flow and lists. Most branches copy the fragment's arguments into a new Bundle.
 * The ACH and check-scan branches first write into the fragment's own arguments, so those changes
 * stay on the current screen.
 */
package unnamed;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.rentatro.ezpassnj.R;
import com.rentatro.njezpass.entities.payment.PaymentMethodModel;
import com.rentatro.njezpass.entities.pptl.PayUsingPPTLBalanceModel;
import com.rentatro.njezpass.entities.userprofile.ProfileModel;
import com.rentatro.njezpass.presentation.base.MainActivity;

import java.security.KeyStore;

public final class PaymentSelectionClickListener implements View.OnClickListener {
    /**
     * Selects the branch of onClick: 0 to 4 pick fixed actions and any other value takes the
     * default branch.
     */
    public final int action;
    /**
     * Every branch reads this fragment's state and calls its navigation helpers, and the fragment
     * is the source of the argument Bundle that the branches copy or modify.
     */
    public final PaymentSelectionFragment fragment;

    public PaymentSelectionClickListener(PaymentSelectionFragment paymentSelectionFragment, int action) {
        this.action = action;
        this.fragment = paymentSelectionFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        PaymentSelectionFragment fragment = this.fragment;
        switch (action) {
            // Action 0 routes on the "From" argument. Unless it is "pptl" or "disputePPTL", the
            // click either pops back or opens the "AVRPSIGNUP" verification screen, and both paths
            // return. Only the two PPTL sources fall through to the bank or card handling further
            // down.
            case 0:
                BaseBundle arguments = fragment.getArguments();
                // With no arguments the value compared here is null.
                if (!ObjectUtils.equals(arguments != null ? arguments.getString("From") : null, "pptl")) {
                    BaseBundle arguments1 = fragment.getArguments();
                    if (!ObjectUtils.equals(arguments1 != null ? arguments1.getString("From") : null, "disputePPTL")) {
                        // For any request source other than "AVRPSIGNUP", the click closes this
                        // screen by popping the back stack.
                        if (!StringUtils.isEqual(fragment.requestSource, "AVRPSIGNUP", false)) {
                            // dataLoaded is set even when no activity is attached and the method
                            // returns without popping.
                            fragment.dataLoaded = true;
                            FragmentActivity mActivity = fragment.getMActivity();
                            if (mActivity == null) {
                                return;
                            }
                            FragmentManager supportFragmentManager = mActivity.getSupportFragmentManager();
                            if (supportFragmentManager == null) {
                                return;
                            }
                            supportFragmentManager.popBackStack();
                            return;
                        }
                        // Request source "AVRPSIGNUP" opens the plan verification screen with a
                        // new Bundle that describes the chosen payment method, the amounts and the
                        // billing address.
                        Fragment mNewInstance = new AvrpPlanPaymentVerificationFragment();
                        CsBaseActivity mActivity2 = fragment.getMActivity();
                        // The profile model is null when no activity is attached; it supplies the
                        // secondary user's names further down.
                        ProfileModel.PresentationModel presentationModel2 = mActivity2 != null ? mActivity2.getApplicationInstance().presentationModel : null;
                        Bundle bundle = new Bundle();
                        // The incoming arguments are copied first, so each key written below
                        // replaces any entry of the same name that they carried.
                        bundle.putAll(fragment.getArguments());
                        bundle.putParcelable("selectedCardList", fragment.selectedCard);
                        bundle.putString("paymentAmount", fragment.paymentAmount);
                        bundle.putString("accountNumber", fragment.accountNumber);
                        PaymentMethodModel.Cards cards = fragment.selectedCard;
                        // Each card and address value falls back to null when the selected card or
                        // default address is missing, instead of throwing.
                        bundle.putString("rowId", cards != null ? cards.getRowId() : null);
                        PayUsingPPTLBalanceModel.DefaultAddress defaultAddress = fragment.defaultAddress;
                        bundle.putString("address_line1", defaultAddress != null ? defaultAddress.getAddressLine1() : null);
                        PayUsingPPTLBalanceModel.DefaultAddress defaultAddress2 = fragment.defaultAddress;
                        bundle.putString("address_line2", defaultAddress2 != null ? defaultAddress2.getAddressLine2() : null);
                        PayUsingPPTLBalanceModel.DefaultAddress defaultAddress3 = fragment.defaultAddress;
                        bundle.putString("contry", defaultAddress3 != null ? defaultAddress3.getCountry() : null);
                        PayUsingPPTLBalanceModel.DefaultAddress defaultAddress4 = fragment.defaultAddress;
                        bundle.putString("city", defaultAddress4 != null ? defaultAddress4.getCity() : null);
                        PayUsingPPTLBalanceModel.DefaultAddress defaultAddress5 = fragment.defaultAddress;
                        bundle.putString("state", defaultAddress5 != null ? defaultAddress5.getState() : null);
                        PayUsingPPTLBalanceModel.DefaultAddress defaultAddress6 = fragment.defaultAddress;
                        bundle.putString("zip_code", defaultAddress6 != null ? defaultAddress6.getZipCode() : null);
                        PayUsingPPTLBalanceModel.DefaultAddress defaultAddress7 = fragment.defaultAddress;
                        bundle.putString("zip_code_plus", defaultAddress7 != null ? defaultAddress7.getZipPlus() : null);
                        PaymentMethodModel.Cards cards2 = fragment.selectedCard;
                        // A payment counts as a bank account only when getBankAccount() is
                        // Boolean.TRUE. A null card, or a null or false value, is treated as a
                        // card, which gives isACH false and fromExistingCard true.
                        if (!(cards2 != null ? ObjectUtils.equals(cards2.getBankAccount(), Boolean.TRUE) : false)) {
                            bundle.putBoolean("isACH", false);
                            bundle.putBoolean("fromExistingCard", true);
                            bundle.putBoolean("fromExistingBank", false);
                        } else {
                            bundle.putBoolean("isACH", true);
                            bundle.putBoolean("fromExistingCard", false);
                            bundle.putBoolean("fromExistingBank", true);
                        }
                        // This replaces the "From" value copied from the arguments with the
                        // request source.
                        bundle.putString("From", fragment.requestSource);
                        // When the secondary setting equals "Y", the first and last names come
                        // from the secondary user in the profile model; otherwise they come from
                        // the default address. The middle initial comes from the address in both
                        // cases.
                        boolean isEqual = StringUtils.isEqual(AppConfig.secondary, "Y", true);
                        if (isEqual) {
                            bundle.putString("first_name", presentationModel2 != null ? presentationModel2.getSecondaryUserFirstName() : null);
                            bundle.putString("last_name", presentationModel2 != null ? presentationModel2.getSecondaryUserLastName() : null);
                        } else {
                            PayUsingPPTLBalanceModel.DefaultAddress defaultAddress8 = fragment.defaultAddress;
                            bundle.putString("first_name", defaultAddress8 != null ? defaultAddress8.getFirstName() : null);
                            PayUsingPPTLBalanceModel.DefaultAddress defaultAddress9 = fragment.defaultAddress;
                            bundle.putString("last_name", defaultAddress9 != null ? defaultAddress9.getLastName() : null);
                        }
                        PayUsingPPTLBalanceModel.DefaultAddress defaultAddress10 = fragment.defaultAddress;
                        bundle.putString("middle_name", defaultAddress10 != null ? defaultAddress10.getMiddleInitial() : null);
                        bundle.putString("amountToBeAdded", fragment.amountToBeAdded);
                        bundle.putString("amountDue", fragment.amountDue);
                        mNewInstance.setArguments(bundle);
                        // This path uses replaceFragment even when the host is a MainActivity.
                        fragment.replaceFragment(R.id.frameLayout, mNewInstance, "PayNowFragment", true);
                        return;
                    }
                }
                // Reached only when the "From" argument is "pptl" or "disputePPTL".
                PaymentMethodModel.Cards cards3 = fragment.selectedCard;
                // When a bank account is selected, the ACH payment is validated directly and no
                // other screen is opened.
                if (cards3 != null ? ObjectUtils.equals(cards3.getBankAccount(), Boolean.TRUE) : false) {
                    // The amount is amountToBeAdded when fromPptlAddFunds is true and amountDue
                    // otherwise, with "$" and "," removed; for example "$1,250.00" becomes
                    // "1250.00".
                    String replaceText = StringUtils.replaceText(StringUtils.replaceText(fragment.fromPptlAddFunds ? String.valueOf(fragment.amountToBeAdded) : String.valueOf(fragment.amountDue), "$", "", false), ",", "", false);
                    PaymentMethodModel.Cards cards4 = fragment.selectedCard;
                    String bankAccountType = cards4 != null ? cards4.getBankAccountType() : null;
                    PaymentMethodModel.Cards cards5 = fragment.selectedCard;
                    String bankRoutingNumber = cards5 != null ? cards5.getBankRoutingNumber() : null;
                    PaymentMethodModel.Cards cards6 = fragment.selectedCard;
                    String bankAccountNumber = cards6 != null ? cards6.getBankAccountNumber() : null;
                    PaymentMethodModel.Cards cards7 = fragment.selectedCard;
                    fragment.validateAchPayment(replaceText, bankAccountType, bankRoutingNumber, bankAccountNumber, "N", cards7 != null ? cards7.getRowId() : null, fragment.disputePptlSessionId, fragment.accountNumber);
                    return;
                }
                // With a card selected, PaymentMethodFragment opens prefilled with that card, the
                // amounts and the billing address.
                PaymentMethodModel.Cards cards8 = fragment.selectedCard;
                Fragment mNewInstance4 = new PaymentMethodFragment();
                CsBaseActivity mActivity3 = fragment.getMActivity();
                ProfileModel.PresentationModel presentationModel3;
                // This is the same profile lookup as in the "AVRPSIGNUP" path, and it is used only
                // for the names when the secondary setting is "Y".
                if (mActivity3 != null) {
                    presentationModel3 = mActivity3.getApplicationInstance().presentationModel;
                } else {
                    presentationModel3 = null;
                }
                Bundle bundle1 = new Bundle();
                bundle1.putAll(fragment.getArguments());
                bundle1.putParcelable("selectedCardList", cards8);
                bundle1.putBoolean("isFromPPTLAddFunds", fragment.fromPptlAddFunds);
                // The "From" value copied in from the arguments is replaced by the sourceFlow
                // field.
                bundle1.putString("From", fragment.sourceFlow);
                bundle1.putString("paymentAmount", fragment.paymentAmount);
                bundle1.putString("accountNumber", fragment.accountNumber);
                // fromExistingCard is set without checking the card, because bank accounts already
                // left through the validation branch above.
                bundle1.putBoolean("fromExistingCard", true);
                bundle1.putString("rowId", cards8 != null ? cards8.getRowId() : null);
                PayUsingPPTLBalanceModel.DefaultAddress defaultAddress11 = fragment.defaultAddress;
                bundle1.putString("address_line1", defaultAddress11 != null ? defaultAddress11.getAddressLine1() : null);
                PayUsingPPTLBalanceModel.DefaultAddress defaultAddress12 = fragment.defaultAddress;
                bundle1.putString("address_line2", defaultAddress12 != null ? defaultAddress12.getAddressLine2() : null);
                PayUsingPPTLBalanceModel.DefaultAddress defaultAddress13 = fragment.defaultAddress;
                bundle1.putString("contry", defaultAddress13 != null ? defaultAddress13.getCountry() : null);
                PayUsingPPTLBalanceModel.DefaultAddress defaultAddress14 = fragment.defaultAddress;
                bundle1.putString("city", defaultAddress14 != null ? defaultAddress14.getCity() : null);
                PayUsingPPTLBalanceModel.DefaultAddress defaultAddress15 = fragment.defaultAddress;
                bundle1.putString("state", defaultAddress15 != null ? defaultAddress15.getState() : null);
                PayUsingPPTLBalanceModel.DefaultAddress defaultAddress16 = fragment.defaultAddress;
                bundle1.putString("zip_code", defaultAddress16 != null ? defaultAddress16.getZipCode() : null);
                PayUsingPPTLBalanceModel.DefaultAddress defaultAddress17 = fragment.defaultAddress;
                bundle1.putString("zip_code_plus", defaultAddress17 != null ? defaultAddress17.getZipPlus() : null);
                // vehiclesList is added only when it is non-null and has entries.
                if (fragment.vehiclesList != null && !fragment.vehiclesList.isEmpty()) {
                    bundle1.putParcelableArrayList("vehiclesList", fragment.vehiclesList);
                }
                // isACH and isCheckScan are forced false, so values copied from the arguments
                // cannot carry over.
                bundle1.putBoolean("isACH", false);
                bundle1.putBoolean("isCheckScan", false);
                if (StringUtils.isEqual(AppConfig.secondary, "Y", true)) {
                    bundle1.putString("first_name", presentationModel3 != null ? presentationModel3.getSecondaryUserFirstName() : null);
                    bundle1.putString("last_name", presentationModel3 != null ? presentationModel3.getSecondaryUserLastName() : null);
                } else {
                    PayUsingPPTLBalanceModel.DefaultAddress defaultAddress18 = fragment.defaultAddress;
                    bundle1.putString("first_name", defaultAddress18 != null ? defaultAddress18.getFirstName() : null);
                    PayUsingPPTLBalanceModel.DefaultAddress defaultAddress19 = fragment.defaultAddress;
                    bundle1.putString("last_name", defaultAddress19 != null ? defaultAddress19.getLastName() : null);
                }
                PayUsingPPTLBalanceModel.DefaultAddress defaultAddress20 = fragment.defaultAddress;
                bundle1.putString("middle_name", defaultAddress20 != null ? defaultAddress20.getMiddleInitial() : null);
                // Only one amount key is set: amountToBeAdded when fromPptlAddFunds is true,
                // amountDue otherwise.
                if (fragment.fromPptlAddFunds) {
                    bundle1.putString("amountToBeAdded", fragment.amountToBeAdded);
                } else {
                    bundle1.putString("amountDue", fragment.amountDue);
                }
                // The dispute extras depend on the sourceFlow field, not on the "From" argument
                // tested at the top of this case.
                if (StringUtils.isEqual(fragment.sourceFlow, "disputePPTL", false)) {
                    if (fragment.vehiclesList != null && !fragment.vehiclesList.isEmpty()) {
                        bundle1.putParcelableArrayList("vehiclesList", fragment.vehiclesList);
                    }
                    if (fragment.tollBillList != null && !fragment.tollBillList.isEmpty()) {
                        bundle1.putParcelableArrayList("tollBillListC", fragment.tollBillList);
                    }
                    bundle1.putString("onDisputePPTLScenario", fragment.onDisputePPTLScenario);
                    bundle1.putString("agreeFullPayFlag", fragment.agreeFullPayFlag);
                    bundle1.putString("addVehicleFlag", fragment.addVehicleFlag);
                    // isDisputeCLimitExceeded is false when disputeLimitExceeded is null.
                    bundle1.putBoolean("isDisputeCLimitExceeded", ObjectUtils.equals(fragment.disputeLimitExceeded, Boolean.TRUE));
                }
                mNewInstance4.setArguments(bundle1);
                // A MainActivity host shows the screen through showDetailsFragment; any other host
                // replaces the content of R.id.frameLayout.
                if (fragment.getMActivity() instanceof MainActivity) {
                    ((MainActivity) fragment.getMActivity()).showDetailsFragment(mNewInstance4, "PayNowFragment", true);
                    return;
                }
                fragment.replaceFragment(R.id.frameLayout, mNewInstance4, "PayNowFragment", true);
                return;
            // Actions 1 and 4 differ only in the flag passed to openPayNowFragment.
            case 1:
                fragment.openPayNowFragment(false);
                return;
            // Action 2 writes flags and amounts into the Bundle returned by getArguments(), so
            // they stay on the current fragment. When getArguments() returns null, nothing is
            // written and setArguments below receives null.
            case 2:
                Fragment mNewInstance2 = new PaymentMethodFragment();
                Bundle arguments6 = fragment.getArguments();
                if (arguments6 != null) {
                    arguments6.putBoolean("isGooglePay", false);
                }
                Bundle arguments7 = fragment.getArguments();
                if (arguments7 != null) {
                    arguments7.putBoolean("isPayPal", false);
                }
                Bundle arguments8 = fragment.getArguments();
                if (arguments8 != null) {
                    arguments8.putBoolean("isACH", true);
                }
                Bundle arguments9 = fragment.getArguments();
                if (arguments9 != null) {
                    arguments9.putBoolean("isCheckScan", false);
                }
                Bundle arguments10 = fragment.getArguments();
                if (arguments10 != null) {
                    arguments10.putString("amountDue", fragment.amountDue);
                }
                // paymentTypeList is passed on only when it has entries.
                if (fragment.paymentTypeList != null && !fragment.paymentTypeList.isEmpty()) {
                    Bundle paymentArguments = fragment.getArguments();
                    if (paymentArguments != null) {
                        paymentArguments.putParcelableArrayList("paymentTypeList", fragment.paymentTypeList);
                    }
                }
                // Outside the two PPTL flows, "AVRPSIGNUP" keeps the request source as "From", and
                // any other source is marked as a one-time payment with "From" set to "ACH". The
                // PPTL flows instead carry sourceFlow, the dispute session id and the account
                // number.
                if (!ObjectUtils.equals(fragment.sourceFlow, "pptl") && !ObjectUtils.equals(fragment.sourceFlow, "disputePPTL")) {
                    if (StringUtils.isEqual(fragment.requestSource, "AVRPSIGNUP", false)) {
                        Bundle arguments11 = fragment.getArguments();
                        if (arguments11 != null) {
                            arguments11.putString("From", fragment.requestSource);
                        }
                    } else {
                        Bundle arguments12 = fragment.getArguments();
                        if (arguments12 != null) {
                            arguments12.putBoolean("isOneTimePayment", true);
                        }
                        Bundle arguments13 = fragment.getArguments();
                        if (arguments13 != null) {
                            arguments13.putString("From", "ACH");
                        }
                    }
                } else {
                    Bundle arguments14 = fragment.getArguments();
                    if (arguments14 != null) {
                        arguments14.putString("From", fragment.sourceFlow);
                    }
                    Bundle arguments15 = fragment.getArguments();
                    if (arguments15 != null) {
                        arguments15.putString("disputePPTLSessionId", fragment.disputePptlSessionId);
                    }
                    Bundle arguments16 = fragment.getArguments();
                    if (arguments16 != null) {
                        arguments16.putString("accountNumber", fragment.accountNumber);
                    }
                }
                // setArguments receives the Bundle obtained from getArguments(), so the edits
                // above reach the new screen.
                mNewInstance2.setArguments(fragment.getArguments());
                if (fragment.getMActivity() instanceof MainActivity) {
                    ((MainActivity) fragment.getMActivity()).showDetailsFragment(mNewInstance2, "PayNowFragment", true);
                    return;
                }
                fragment.replaceFragment(R.id.frameLayout, mNewInstance2, "PayNowFragment", true);
                return;
            // Action 3 first sets the payment flags on the current fragment's arguments, which
            // stay changed. It then copies them into a new Bundle for CheckScanFragment, so
            // isCheckScan is true and the other method flags are false.
            case 3:
                Fragment mNewInstance3 = new CheckScanFragment();
                Bundle bundle2 = new Bundle();
                Bundle arguments17 = fragment.getArguments();
                if (arguments17 != null) {
                    arguments17.putBoolean("isCheckScan", true);
                }
                Bundle arguments18 = fragment.getArguments();
                if (arguments18 != null) {
                    arguments18.putBoolean("isGooglePay", false);
                }
                Bundle arguments19 = fragment.getArguments();
                if (arguments19 != null) {
                    arguments19.putBoolean("isPayPal", false);
                }
                Bundle arguments20 = fragment.getArguments();
                if (arguments20 != null) {
                    arguments20.putBoolean("isACH", false);
                }
                bundle2.putAll(fragment.getArguments());
                mNewInstance3.setArguments(bundle2);
                if (fragment.getMActivity() instanceof MainActivity) {
                    ((MainActivity) fragment.getMActivity()).showDetailsFragment(mNewInstance3, "CheckScanFragment", true);
                    return;
                }
                fragment.replaceFragment(R.id.frameLayout, mNewInstance3, "CheckScanFragment", true);
                return;
            case 4:
                fragment.openPayNowFragment(true);
                return;
            // Any other action code opens PaymentMethodFragment with isPayPal true when in a PPTL
            // flow. Elsewhere it requests a client token from the server.
            default:
                if (StringUtils.isEqual(fragment.sourceFlow, "pptl", false) || StringUtils.isEqual(fragment.sourceFlow, "disputePPTL", false)) {
                    Fragment mNewInstance5 = new PaymentMethodFragment();
                    Bundle bundle3 = new Bundle();
                    bundle3.putAll(fragment.getArguments());
                    // Both amountDue and amountToBeAdded carry amountToBeAdded in this flow.
                    bundle3.putString("amountDue", fragment.amountToBeAdded);
                    bundle3.putString("amountToBeAdded", fragment.amountToBeAdded);
                    bundle3.putString("From", fragment.sourceFlow);
                    bundle3.putBoolean("isFromPPTLAddFunds", fragment.fromPptlAddFunds);
                    bundle3.putBoolean("isGooglePay", false);
                    bundle3.putBoolean("isPayPal", true);
                    PayUsingPPTLBalanceModel.DefaultAddress defaultAddress21 = fragment.defaultAddress;
                    bundle3.putString("first_name", defaultAddress21 != null ? defaultAddress21.getFirstName() : null);
                    PayUsingPPTLBalanceModel.DefaultAddress defaultAddress22 = fragment.defaultAddress;
                    bundle3.putString("last_name", defaultAddress22 != null ? defaultAddress22.getLastName() : null);
                    PayUsingPPTLBalanceModel.DefaultAddress defaultAddress23 = fragment.defaultAddress;
                    bundle3.putString("middle_name", defaultAddress23 != null ? defaultAddress23.getMiddleInitial() : null);
                    PayUsingPPTLBalanceModel.DefaultAddress defaultAddress24 = fragment.defaultAddress;
                    bundle3.putString("address_line1", defaultAddress24 != null ? defaultAddress24.getAddressLine1() : null);
                    PayUsingPPTLBalanceModel.DefaultAddress defaultAddress25 = fragment.defaultAddress;
                    bundle3.putString("address_line2", defaultAddress25 != null ? defaultAddress25.getAddressLine2() : null);
                    // Unlike the card paths, this one also passes email_address.
                    bundle3.putString("email_address", fragment.emailId);
                    PayUsingPPTLBalanceModel.DefaultAddress defaultAddress26 = fragment.defaultAddress;
                    bundle3.putString("contry", defaultAddress26 != null ? defaultAddress26.getCountry() : null);
                    bundle3.putBoolean("fromExistingCard", false);
                    PayUsingPPTLBalanceModel.DefaultAddress defaultAddress27 = fragment.defaultAddress;
                    bundle3.putString("city", defaultAddress27 != null ? defaultAddress27.getCity() : null);
                    bundle3.putString("addVehicleFlag", fragment.addVehicleFlag);
                    PayUsingPPTLBalanceModel.DefaultAddress defaultAddress28 = fragment.defaultAddress;
                    bundle3.putString("state", defaultAddress28 != null ? defaultAddress28.getState() : null);
                    PayUsingPPTLBalanceModel.DefaultAddress defaultAddress29 = fragment.defaultAddress;
                    bundle3.putString("zip_code", defaultAddress29 != null ? defaultAddress29.getZipCode() : null);
                    PayUsingPPTLBalanceModel.DefaultAddress defaultAddress30 = fragment.defaultAddress;
                    bundle3.putString("zip_code_plus", defaultAddress30 != null ? defaultAddress30.getZipPlus() : null);
                    bundle3.putBoolean("isDisputeCLimitExceeded", ObjectUtils.equals(fragment.disputeLimitExceeded, Boolean.TRUE));
                    if (fragment.vehiclesList != null && !fragment.vehiclesList.isEmpty()) {
                        bundle3.putParcelableArrayList("vehiclesList", fragment.vehiclesList);
                    }
                    mNewInstance5.setArguments(bundle3);
                    // As in the "AVRPSIGNUP" path, this uses replaceFragment whatever the host
                    // type.
                    fragment.replaceFragment(R.id.frameLayout, mNewInstance5, "PayNowFragment", true);
                    return;
                }
                KeyStore keyStore = AppUtils.keyStore;
                // Without a connection the click returns without fetching anything.
                if (AppUtils.checkConnection(fragment.getMActivity(), fragment.getMActivity())) {
                    String baseUrl = ApiConstants.baseUrl;
                    // The request address is built by ServerConfig.url from a fixed endpoint
                    // string.
                    fragment.fetchPaypalClientToken(ServerConfig.url("https://mobile.tollservice.example/vectorwsweb/account/home/viewController.do?json=true"));
                    return;
                }
                return;
        }
    }
}
