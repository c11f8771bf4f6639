/*
 * Routes a click to one of many screen behaviours, chosen by an integer action fixed at
 * construction, and casts the held target to the screen type that branch needs. Most branches read
 * the current text of the screen's inputs, check connectivity or an amount range, and then do one
 * of three things: navigate (replace a fragment, move a pager, press back), send a request built
 * from those inputs through a ProfileApi, or show an error dialog. Dialog messages and OK labels
 * come from the shared StringResources.strings JSON and fall back to empty text when the JSON is
 * absent. Several branches write static fields on other classes (AppState,
 * PaymentRequestDispatcher, AddVehicleFragment, LoginActivity), so that state outlives the clicked
 * screen. Every case ends in a return, so at most one behaviour runs per click.
 */
package unnamed;

import android.app.Dialog;
import androidx.activity.OnBackPressedDispatcher;
import com.google.android.material.textfield.TextInputEditText;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.rentatro.apollo.ui.CMTextInput;
import com.rentatro.ezpassnj.R;
import com.rentatro.njezpass.entities.BaseModel;
import com.rentatro.njezpass.entities.avrpSignup.AvrpSignInModel;
import com.rentatro.njezpass.entities.avrpSignup.AvrpViolationsValidateReq;
import com.rentatro.njezpass.entities.ezpassplus.EZPassPlusModel;
import com.rentatro.njezpass.entities.paybill.GetViolationDetailsModel;
import com.rentatro.njezpass.entities.userprofile.ChangePasswordModel;
import com.rentatro.njezpass.entities.userprofile.FourDigitModel;
import com.rentatro.njezpass.presentation.base.MainActivity;
import com.rentatro.njezpass.presentation.modules.login.LoginActivity;
import com.rentatro.njezpass.presentation.utils.customview.CMPinEditText;
import com.rentatro.njezpass.presentation.utils.customview.CMTextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;
import java.util.regex.Pattern;

import org.json.JSONObject;

/**
 * Shared click listener; {@code action} selects which screen handles the click on {@code target}.
 */
public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Switch key read on every click. Because one listener class serves many screens, this value
     * alone decides which behaviour a click gets.
     */
    public final int action;
    /**
     * Object the chosen branch casts and acts on. Depending on action it is a fragment, dialog,
     * activity, view group, pin field or adapter, and it is held for as long as the listener
     * lives.
     */
    public final Object target;

    /**
     * action picks the branch in onClick, and target must be the type that branch casts to; a
     * mismatch throws ClassCastException on click. Any action without a case does nothing.
     */
    public ClickDispatcher(int i, Object obj) {
        // Both fields are final and set only here, so an attached listener never switches to
        // another branch.
        this.action = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        // Values 2, 13, 16, 17, 18 and 25 in the range 0 to 27 have no case and fall through with
        // no effect.
        switch (this.action) {
            case 0: {
                // Goes back through the owning activity. When getMActivity gives null the click
                // does nothing, with no exception.
                CsBaseActivity mActivity = ((BaseFragment) this.target).getMActivity();
                if (mActivity != null) {
                    mActivity.onBackPressed();
                }
                return;
            }
            case 1: {
                // Builds a violation-validation request from the rows the user ticked and submits
                // it. The login flag decides both where the account id comes from and which action
                // name the request carries.
                ViolationBillFragment violationBillFragment = (ViolationBillFragment) this.target;
                boolean isLoggedIn = violationBillFragment.isLoggedIn;
                // Copies the fragment's login flag into static fields on AppState and
                // PaymentRequestDispatcher before the submit call below, so code reading those
                // fields during submission sees this screen's mode.
                AppState.isLoggedIn = isLoggedIn;
                PaymentRequestDispatcher.useAccountEndpoint = isLoggedIn;
                String accountId;
                // Logged-in users take the id from AppConfig.serviceId and guests take the
                // serviceId argument. With no arguments or no such key, String.valueOf turns the
                // null into the text "null", and that text becomes the account id.
                if (isLoggedIn) {
                    accountId = String.valueOf(AppConfig.serviceId);
                } else {
                    Bundle arguments = violationBillFragment.getArguments();
                    accountId = String.valueOf(arguments != null ? arguments.getString("serviceId") : null);
                }
                Iterable violationList = violationBillFragment.violationList;
                ArrayList<Object> selectedList = new ArrayList<>();
                // First pass keeps only the ticked rows. Every element of violationList is cast to
                // GetViolationDetailsModel.Violation, so the list must hold only that type.
                for (Object item : violationList) {
                    if (((GetViolationDetailsModel.Violation) item).isSelected()) {
                        selectedList.add(item);
                    }
                }
                ArrayList<AvrpSignInModel.ViolationListPayment.ViolationPayment> payments = new ArrayList<>();
                // Second pass maps each kept row to a ViolationPayment, in list order. For
                // example, ticking rows 2 and 4 of five gives a two-entry payments list, row 2
                // first.
                for (Object item : selectedList) {
                    GetViolationDetailsModel.Violation violation = (GetViolationDetailsModel.Violation) item;
                    if (violation.isSelected()) {
                        // Constructor argument order is amount due, citation level, fee, penalty,
                        // row id, status, toll amount, violation number. Swapping two of the
                        // amount getters here would silently misassign money fields.
                        payments.add(new AvrpSignInModel.ViolationListPayment.ViolationPayment(violation.getAmountDue(),
                                violation.getCitationLevelDesc(), violation.getFeeAmount(),
                                violation.getPenaltyAmount(), violation.getRowId(), violation.getStatus(),
                                violation.getTollAmount(), violation.getViolationNumber()));
                    }
                }
                AvrpSignInModel.ViolationListPayment violationListPayment = new AvrpSignInModel.ViolationListPayment(payments);
                // The new request is stored on the fragment before it is submitted, so the
                // fragment keeps the last request it sent. The two empty strings and the empty
                // screen mode are fixed for this flow.
                violationBillFragment.violationsValidateReq = new AvrpViolationsValidateReq.AvrpViolationsValidateReq(
                        accountId, "", "", violationListPayment);
                violationBillFragment.violationsValidateReq.setScreenMode("");
                boolean loggedIn = violationBillFragment.isLoggedIn;
                BaseModel.BaseRequest baseRequest = violationBillFragment.violationsValidateReq;
                // Action name depends on mode: accountResolutionPlanSetup when logged in,
                // resolutionPlanSetup for guests. baseRequest was assigned a new object just
                // above, so neither null check stops the action from being set.
                if (loggedIn) {
                    if (baseRequest != null) {
                        baseRequest.setAction("accountResolutionPlanSetup");
                    }
                } else if (baseRequest != null) {
                    baseRequest.setAction("resolutionPlanSetup");
                }
                // Submits the same object that was just stored and given its action.
                violationBillFragment.submitViolationsValidation(violationBillFragment.violationsValidateReq);
                return;
            }
            case 3: {
                // Checks the typed reload amount against the fragment's minimum and a fixed
                // ceiling of 99000. It then opens credit-card checkout or shows a range error.
                IncreaseBalanceFragment accountReloadFragment = (IncreaseBalanceFragment) this.target;
                AppCompatTextView paymentAmountView = accountReloadFragment.paymentAmountView;
                // The displayed text is parsed by AppUtils.parseCurrency. With no view, the text
                // parsed is "null".
                double amount = AppUtils.parseCurrency(
                        String.valueOf(paymentAmountView != null ? paymentAmountView.getText() : null));
                // Both ends are inclusive. With minimumAmount 10.0, amounts of 10.0 and 99000.0
                // pass, while 9.99 and 99000.01 get the error dialog.
                if (accountReloadFragment.minimumAmount <= amount && amount <= 99000.0) {
                    Fragment creditCardCheckoutFragment = new CreditCardCheckoutFragment();
                    Bundle bundle = new Bundle();
                    // All of the fragment's arguments are copied first so checkout receives the
                    // same context. From is then written again explicitly.
                    bundle.putAll(accountReloadFragment.getArguments());
                    Bundle arguments = accountReloadFragment.getArguments();
                    bundle.putString("From", arguments != null ? arguments.getString("From") : null);
                    // Checkout is flagged as a one-time payment. amountDue carries the raw
                    // displayed text, currency formatting included, not the parsed number.
                    bundle.putBoolean("isOneTimePayment", true);
                    AppCompatTextView amountView = accountReloadFragment.paymentAmountView;
                    bundle.putString("amountDue", String.valueOf(amountView != null ? amountView.getText() : null));
                    creditCardCheckoutFragment.setArguments(bundle);
                    // Inside MainActivity the checkout is shown through showDetailsFragment; any
                    // other host has frameLayout replaced directly. Both paths use the tag
                    // paymentSummaryFragment and pass true.
                    if (accountReloadFragment.getMActivity() instanceof MainActivity) {
                        ((MainActivity) accountReloadFragment.getMActivity()).showDetailsFragment(creditCardCheckoutFragment, "paymentSummaryFragment", true);
                    } else {
                        accountReloadFragment.replaceFragment(R.id.frameLayout, creditCardCheckoutFragment, "paymentSummaryFragment", true);
                    }
                } else {
                    // requireNonNull throws NullPointerException when the fragment has no
                    // activity, before requireActivity is reached.
                    Objects.requireNonNull(accountReloadFragment.getMActivity());
                    FragmentActivity activity = accountReloadFragment.requireActivity();
                    JSONObject strings = StringResources.strings;
                    String template;
                    // With the JSON absent the template is empty text. For a missing key,
                    // org.json's optString itself returns empty text.
                    if (strings == null || (template = strings.optString("enter_amount_between")) == null) {
                        template = "";
                    }
                    // The literal $10.00 in the template is replaced by the formatted minimum;
                    // with minimumAmount 25.0 the message shows the formatted 25.0 there.
                    // String.format with an empty argument array still interprets format
                    // specifiers, so the template must not contain a lone % sign.
                    String message = String.format(StringUtils.replace(template, "$10.00",
                            AppUtils.formatCurrency(String.valueOf(accountReloadFragment.minimumAmount)).toString(), false),
                            Arrays.copyOf(new Object[0], 0));
                    // The OK label starts empty and is replaced only when the JSON is present. The
                    // same lookup is repeated for every error dialog in this class.
                    String okText = "";
                    JSONObject okStrings = StringResources.strings;
                    if (okStrings != null) {
                        String ok = okStrings.optString("global_ok");
                        if (ok != null) {
                            okText = ok;
                        }
                    }
                    // The callback passed is null, so nothing in this branch runs after the dialog
                    // closes.
                    CsBaseActivity.showErrorDialog(activity, message, okText, AlertType.ERROR, null);
                }
                return;
            }
            case 4: {
                // Validates the plate typed on the plate page. When it matches, the plate is
                // stored statically and the add-vehicle pager moves to its second page.
                AddVehicleFragment.LicensePlateFragment licensePlateFragment = (AddVehicleFragment.LicensePlateFragment) this.target;
                CsBaseActivity mActivity = licensePlateFragment.getMActivity();
                Objects.requireNonNull(mActivity);
                // The keyboard is hidden before the plate is checked, whichever way the check
                // goes.
                AppUtils.hideKeyboard(mActivity);
                CMTextInput plateInput = licensePlateFragment.activePlateInput;
                TextInputEditText plateEditText;
                Editable plateText;
                // Each link in the chain may be null. If any is null, plate becomes the text
                // "null" and is checked like any other input.
                if (plateInput != null && (plateEditText = plateInput.getInputEditText()) != null) {
                    plateText = plateEditText.getText();
                } else {
                    plateText = null;
                }
                String plate = String.valueOf(plateText);
                // The {0,10} quantifier allows up to ten characters from the bracket set, so empty
                // text passes. The pattern is compiled anew on each click.
                if (Pattern.compile("^[a-zA-Z0-9-#-&-$-?-/-=*'.]{0,10}$").matcher(plate).matches()) {
                    CMTextInput activePlateInput = licensePlateFragment.activePlateInput;
                    Editable inputText;
                    String plateNumber;
                    // The stored value is read through getText on the CMTextInput, not through
                    // getInputEditText as in the check above.
                    if (activePlateInput != null && (inputText = activePlateInput.getText()) != null) {
                        plateNumber = inputText.toString();
                    } else {
                        plateNumber = null;
                    }
                    // Static field on AddVehicleFragment, shared by every page rather than held by
                    // this fragment instance.
                    AddVehicleFragment.plateNumber = plateNumber;
                    ViewPager viewPager = AddVehicleFragment.mPager;
                    // mPager is a late-initialised property. Until it is set, this click throws
                    // UninitializedPropertyAccessException naming mPager instead of navigating.
                    if (viewPager == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mPager");
                        throw null;
                    }
                    // Index 1 is the pager's second page, counting from zero.
                    viewPager.setCurrentItem(1);
                } else {
                    Objects.requireNonNull(licensePlateFragment.getMActivity());
                    FragmentActivity activity = licensePlateFragment.requireActivity();
                    JSONObject strings = StringResources.strings;
                    String message;
                    if (strings == null || (message = strings.optString("please_enter_valid_plate_number")) == null) {
                        message = "";
                    }
                    String okText = "";
                    JSONObject okStrings = StringResources.strings;
                    if (okStrings != null) {
                        String ok = okStrings.optString("global_ok");
                        if (ok != null) {
                            okText = ok;
                        }
                    }
                    // This invalid-plate dialog uses the APP_NAME alert type, where the other
                    // branches use ERROR.
                    CsBaseActivity.showErrorDialog(activity, message, okText, AlertType.APP_NAME, null);
                }
                return;
            }
            case 5: {
                // Collects the vehicle-info page. It then either submits directly or, for rentals,
                // first shows an informational dialog that carries a RentalNoticeDismissListener
                // built on this fragment.
                AddVehicleFragment.VehicleInfoFragment vehicleInfoFragment = (AddVehicleFragment.VehicleInfoFragment) this.target;
                CsBaseActivity mActivity = vehicleInfoFragment.getMActivity();
                Objects.requireNonNull(mActivity);
                AppUtils.hideKeyboard(mActivity);
                CsBaseActivity mActivity2 = vehicleInfoFragment.getMActivity();
                Objects.requireNonNull(mActivity2);
                // While offline nothing is read or stored; only the connection message is shown.
                if (AppUtils.isNetworkConnected(mActivity2)) {
                    CMTextInput yearField = vehicleInfoFragment.yearField;
                    TextInputEditText yearEditText;
                    Editable yearText;
                    String vehicleType;
                    // The year field's text is what gets stored in AddVehicleFragment.vehicleType.
                    // A null field, edit text or text anywhere in the chain stores null.
                    if (yearField != null && (yearEditText = yearField.getInputEditText()) != null
                            && (yearText = yearEditText.getText()) != null) {
                        vehicleType = yearText.toString();
                    } else {
                        vehicleType = null;
                    }
                    AddVehicleFragment.vehicleType = vehicleType;
                    CompoundButton rentalSwitch = vehicleInfoFragment.rentalSwitch;
                    // The switch state is boxed into a Boolean that is null when there is no
                    // switch, then copied to rentalSelected.
                    Boolean isChecked = rentalSwitch != null ? rentalSwitch.isChecked() : null;
                    vehicleInfoFragment.rentalSelected = isChecked;
                    // Rental dates and times are captured only for rentals. Each of the four
                    // fields is late-initialised and throws UninitializedPropertyAccessException
                    // with its own name if unset.
                    if (vehicleInfoFragment.rentalSelected) {
                        CMTextInput startDateField = vehicleInfoFragment.etStartDate;
                        if (startDateField == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("etStartDate");
                            throw null;
                        }
                        // String.valueOf turns a null text into "null", which is then stored as
                        // the date.
                        vehicleInfoFragment.startDate = String.valueOf(startDateField.getText());
                        CMTextInput startTimeField = vehicleInfoFragment.etStartTime;
                        if (startTimeField == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("etStartTime");
                            throw null;
                        }
                        vehicleInfoFragment.startTime = String.valueOf(startTimeField.getText());
                        CMTextInput endDateField = vehicleInfoFragment.etEndDate;
                        if (endDateField == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("etEndDate");
                            throw null;
                        }
                        vehicleInfoFragment.endDate = String.valueOf(endDateField.getText());
                        CMTextInput endTimeField = vehicleInfoFragment.etEndTime;
                        if (endTimeField == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("etEndTime");
                            throw null;
                        }
                        vehicleInfoFragment.endTime = String.valueOf(endTimeField.getText());
                    }
                    // Rentals never reach submitVehicleInfo from this click. If the activity is
                    // gone, a rental click ends with nothing shown.
                    if (vehicleInfoFragment.rentalSelected) {
                        if (vehicleInfoFragment.getMActivity() != null) {
                            FragmentActivity activity = vehicleInfoFragment.requireActivity();
                            JSONObject strings = StringResources.strings;
                            String message;
                            if (strings == null || (message = strings.optString("vehicle_msg_for_add_rental")) == null) {
                                message = "";
                            }
                            String okText = "";
                            JSONObject okStrings = StringResources.strings;
                            if (okStrings != null) {
                                String ok = okStrings.optString("global_ok");
                                if (ok != null) {
                                    okText = ok;
                                }
                            }
                            // INFO alert whose listener wraps this fragment. It is the only error
                            // dialog in this class that is given a non-null listener.
                            CsBaseActivity.showErrorDialog(activity, message, okText, AlertType.INFO,
                                    new RentalNoticeDismissListener(vehicleInfoFragment));
                        }
                    } else {
                        // Non-rental vehicles are submitted straight away, after the static fields
                        // above are set.
                        vehicleInfoFragment.submitVehicleInfo();
                    }
                } else {
                    Objects.requireNonNull(vehicleInfoFragment.getMActivity());
                    FragmentActivity activity = vehicleInfoFragment.requireActivity();
                    JSONObject strings = StringResources.strings;
                    String message;
                    if (strings == null || (message = strings.optString("global_check_connection")) == null) {
                        message = "";
                    }
                    String okText = "";
                    JSONObject okStrings = StringResources.strings;
                    if (okStrings != null) {
                        String ok = okStrings.optString("global_ok");
                        if (ok != null) {
                            okText = ok;
                        }
                    }
                    CsBaseActivity.showErrorDialog(activity, message, okText, AlertType.ERROR, null);
                }
                return;
            }
            case 6: {
                // Validates a payment amount under one of three rules, chosen by avrpFlag and
                // vrpEligible. On success it either opens the bill summary (AVRP) or hands the
                // amount to the amount listener and goes back.
                AccountReloadFragment paymentAmountFragment = (AccountReloadFragment) this.target;
                AppCompatTextView amountText = paymentAmountFragment.amountText;
                CharSequence text;
                String amountString;
                if (amountText != null && (text = amountText.getText()) != null) {
                    amountString = text.toString();
                } else {
                    amountString = null;
                }
                // amountValue, its text form amountDue, and the ceiling amountLimit parsed from
                // totalBalance are all written to the fragment before any check. They stay updated
                // even when validation fails.
                paymentAmountFragment.amountValue = AppUtils.parseCurrency(amountString);
                paymentAmountFragment.amountDue = String.valueOf(paymentAmountFragment.amountValue);
                paymentAmountFragment.amountLimit = AppUtils.parseCurrency(paymentAmountFragment.totalBalance);
                boolean isAvrp = StringUtils.equals(paymentAmountFragment.avrpFlag, "Y", true);
                double maxAmount = 0.0;
                if (isAvrp) {
                    double amountValue = paymentAmountFragment.amountValue;
                    // Zero is rejected but the limit is accepted. With totalBalance 150.00, an
                    // amount of 150.00 passes, while 0.00 and 150.01 do not.
                    if (amountValue > 0.0 && amountValue <= paymentAmountFragment.amountLimit) {
                        Fragment payBillSummaryFragment = new PayBillSummaryFragment();
                        Bundle bundle = new Bundle();
                        Bundle arguments = paymentAmountFragment.getArguments();
                        // amountDue and planIdNumber are written into the fragment's own
                        // arguments, then all arguments are copied into the new bundle. The
                        // current and the new fragment both end up holding them.
                        if (arguments != null) {
                            arguments.putString("amountDue", paymentAmountFragment.amountDue);
                        }
                        Bundle arguments2 = paymentAmountFragment.getArguments();
                        if (arguments2 != null) {
                            arguments2.putString("planIdNumber", paymentAmountFragment.planIdNumber);
                        }
                        bundle.putAll(paymentAmountFragment.getArguments());
                        payBillSummaryFragment.setArguments(bundle);
                        paymentAmountFragment.replaceFragment(R.id.frameLayout, payBillSummaryFragment, "PayBillSummaryFragment", true);
                        // A passing AVRP amount returns here and never reaches the checks below.
                        return;
                    }
                }
                // An avrpFlag of exactly Y only gets here after the range check above failed. The
                // template receives amountLimit as its single format argument.
                if (Intrinsics.areEqual(paymentAmountFragment.avrpFlag, "Y")) {
                    Objects.requireNonNull(paymentAmountFragment.getMActivity());
                    FragmentActivity activity = paymentAmountFragment.requireActivity();
                    JSONObject strings = StringResources.strings;
                    String template;
                    if (strings == null || (template = strings.optString("sign_up_amount_between_0_to_99000")) == null) {
                        template = "";
                    }
                    // With amountLimit 150.0, the template's format specifier receives the Double
                    // 150.0, rendered however that specifier formats a double.
                    String message = String.format(template,
                            Arrays.copyOf(new Object[]{Double.valueOf(paymentAmountFragment.amountLimit)}, 1));
                    String okText = "";
                    JSONObject okStrings = StringResources.strings;
                    if (okStrings != null) {
                        String ok = okStrings.optString("global_ok");
                        if (ok != null) {
                            okText = ok;
                        }
                    }
                    CsBaseActivity.showErrorDialog(activity, message, okText, AlertType.ERROR, null);
                } else if (Intrinsics.areEqual(paymentAmountFragment.vrpEligible, Boolean.TRUE)) {
                    Bundle arguments = paymentAmountFragment.getArguments();
                    double minAmount;
                    // An absent key becomes the text "null", which the equals test catches, and
                    // empty text also gives 0.0. Text that is still not a plain number after $
                    // removal, such as 1,000.00, makes parseDouble throw NumberFormatException.
                    if (String.valueOf(arguments != null ? arguments.getString("vrpPlanMinAmount") : null).length() != 0) {
                        Bundle arguments2 = paymentAmountFragment.getArguments();
                        if (!String.valueOf(arguments2 != null ? arguments2.getString("vrpPlanMinAmount") : null)
                                .equals("null")) {
                            Bundle arguments3 = paymentAmountFragment.getArguments();
                            minAmount = Double.parseDouble(StringUtils.replace(String.valueOf(arguments3 != null
                                    ? arguments3.getString("vrpPlanMinAmount") : null), "$", "", false));
                        } else {
                            minAmount = 0.0;
                        }
                    } else {
                        minAmount = 0.0;
                    }
                    Bundle arguments4 = paymentAmountFragment.getArguments();
                    // maxAmount keeps its initial 0.0 when the maximum is missing, empty or
                    // "null". If the minimum is also 0.0, only an amount of 0.0 then passes.
                    if (String.valueOf(arguments4 != null ? arguments4.getString("vrpPlanMaxAmount") : null).length() != 0) {
                        Bundle arguments5 = paymentAmountFragment.getArguments();
                        if (!String.valueOf(arguments5 != null ? arguments5.getString("vrpPlanMaxAmount") : null)
                                .equals("null")) {
                            Bundle arguments6 = paymentAmountFragment.getArguments();
                            maxAmount = Double.parseDouble(StringUtils.replace(String.valueOf(arguments6 != null
                                    ? arguments6.getString("vrpPlanMaxAmount") : null), "$", "", false));
                        }
                    }
                    double amountValue = paymentAmountFragment.amountValue;
                    // Inclusive range. With min $20.00 and max $500.00, both 20.0 and 500.0 pass.
                    if (minAmount <= amountValue && amountValue <= maxAmount) {
                        Function1<? super String, Unit> reloadListener = paymentAmountFragment.getAmountListener();
                        if (reloadListener != null) {
                            // The listener receives Java's double text, for example 20.0 rather
                            // than 20.00.
                            reloadListener.invoke(String.valueOf(amountValue));
                        }
                        CsBaseActivity mActivity = paymentAmountFragment.getMActivity();
                        if (mActivity != null) {
                            // Back is pressed whether or not a listener was set.
                            mActivity.onBackPressed();
                        }
                    } else {
                        Objects.requireNonNull(paymentAmountFragment.getMActivity());
                        FragmentActivity activity = paymentAmountFragment.requireActivity();
                        JSONObject strings = StringResources.strings;
                        String template;
                        if (strings == null || (template = strings.optString("vrp_amount_between_min_max")) == null) {
                            template = "";
                        }
                        // The formatted min and max are appended to the localized text with a
                        // space and a " - " separator, then passed through String.format with no
                        // arguments.
                        String message = String.format(template + " " +
                                AppUtils.formatCurrency(String.valueOf(minAmount)) + " - " +
                                AppUtils.formatCurrency(String.valueOf(maxAmount)), Arrays.copyOf(new Object[0], 0));
                        String okText = "";
                        JSONObject okStrings = StringResources.strings;
                        if (okStrings != null) {
                            String ok = okStrings.optString("global_ok");
                            if (ok != null) {
                                okText = ok;
                            }
                        }
                        CsBaseActivity.showErrorDialog(activity, message, okText, AlertType.ERROR, null);
                    }
                } else {
                    // Amounts that are neither AVRP nor VRP must lie between 0 and 99000
                    // inclusive. Outside that range this branch shows no dialog and does nothing
                    // further.
                    double amountValue = paymentAmountFragment.amountValue;
                    if (0.0 <= amountValue && amountValue <= 99000.0) {
                        // getAmountListener may return null, and the back press below still
                        // happens.
                        Function1<? super String, Unit> reloadListener = paymentAmountFragment.getAmountListener();
                        if (reloadListener != null) {
                            reloadListener.invoke(String.valueOf(amountValue));
                        }
                        CsBaseActivity mActivity = paymentAmountFragment.getMActivity();
                        if (mActivity != null) {
                            mActivity.onBackPressed();
                        }
                    }
                }
                return;
            }
            case 7:
                ((Dialog) this.target).dismiss();
                // The dialog is dismissed first, then two static LoginActivity flags are written.
                // Being static, the new values persist after this dialog is gone.
                LoginActivity.updateCheckEnabled = true;
                LoginActivity.sessionFlag = false;
                return;
            case 8: {
                // The target activity serves as the Context that starts the dial intent.
                Context context = (CsBaseActivity) this.target;
                // ACTION_DIAL only fills in the dialer with the fixed tel: URI; the user still
                // places the call, and no call permission is needed.
                Intent intent = new Intent("android.intent.action.DIAL");
                intent.setData(Uri.parse("tel:1-800-555-0100"));
                context.startActivity(intent);
                return;
            }
            case 9:
                ((BaseFragment) this.target).onBackButtonClicked();
                return;
            case 10: {
                // Biometric switch handling. When switched on, it shows progress and starts a
                // background thread that is given a DispatchHandler on the main looper. When
                // switched off, it clears the stored touch_id_enabled flag and goes back.
                BiometricsFragment customFingerPrintFragment = (BiometricsFragment) this.target;
                CompoundButton switchTouchId = customFingerPrintFragment.fingerprintSwitch;
                if (switchTouchId != null && switchTouchId.isChecked()) {
                    customFingerPrintFragment.showProgressDialog();
                    Looper mainLooper = Looper.getMainLooper();
                    // The handler is bound to the main looper, so whatever the worker thread posts
                    // to it runs on the UI thread.
                    DispatchHandler handler = new DispatchHandler(customFingerPrintFragment, mainLooper, 0);
                    new Thread(new DispatchRunnable(6, customFingerPrintFragment, handler)).start();
                } else {
                    // commit, unlike apply, writes to storage before returning, so the false flag
                    // is saved before the back press below.
                    SharedPreferences.Editor editor = customFingerPrintFragment.getMActivity().getSharedPreferences("EzPassPref", Context.MODE_PRIVATE).edit();
                    editor.putBoolean("touch_id_enabled", false);
                    editor.commit();
                    CsBaseActivity mActivity = customFingerPrintFragment.getMActivity();
                    if (mActivity != null) {
                        // Going through the OnBackPressedDispatcher lets registered back callbacks
                        // handle the press before the default behaviour.
                        OnBackPressedDispatcher dispatcher = mActivity.getOnBackPressedDispatcher();
                        if (dispatcher != null) {
                            dispatcher.onBackPressed();
                        }
                    }
                }
                return;
            }
            case 11: {
                CMPinEditText pinEditText = (CMPinEditText) this.target;
                // Moves the cursor to the end of the pin text on every tap, so new digits are
                // appended.
                pinEditText.setSelection(pinEditText.getText().length());
                View.OnClickListener clickListener = pinEditText.clickListener;
                if (clickListener != null) {
                    // The same clicked view is forwarded to the pin field's own clickListener when
                    // one is set.
                    clickListener.onClick(view);
                }
                return;
            }
            case 12: {
                // Reads the three password fields and sends an updateAccountPassword request
                // through a remote ProfileApi. While offline only the connection error is shown.
                ChangePasswordFragment updatePasswordFragment = (ChangePasswordFragment) this.target;
                CsBaseActivity mActivity = updatePasswordFragment.getMActivity();
                Objects.requireNonNull(mActivity);
                if (AppUtils.isNetworkConnected(mActivity)) {
                    // Each password field is late-initialised and throws
                    // UninitializedPropertyAccessException with its own name if it is unset at
                    // click time.
                    CMTextInput oldPasswordEdt = updatePasswordFragment.oldPasswordEdt;
                    if (oldPasswordEdt == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("oldPasswordEdt");
                        throw null;
                    }
                    String oldPassword = String.valueOf(oldPasswordEdt.getText());
                    CMTextInput newPasswordEdt = updatePasswordFragment.newPasswordEdt;
                    if (newPasswordEdt == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("newPasswordEdt");
                        throw null;
                    }
                    String newPassword = String.valueOf(newPasswordEdt.getText());
                    CMTextInput confirmNewPasswordEdt = updatePasswordFragment.confirmNewPasswordEdt;
                    if (confirmNewPasswordEdt == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("confirmNewPasswordEdt");
                        throw null;
                    }
                    String confirmPassword = String.valueOf(confirmNewPasswordEdt.getText());
                    // The progress dialog is shown before the null checks below, so it appears
                    // even when they stop the request.
                    updatePasswordFragment.showProgressDialog();
                    PushRegistrar repositoryHolder = updatePasswordFragment.presenters;
                    if (repositoryHolder != null) {
                        // With REMOTE the switch builds a ProfileRequestSender around the holder's
                        // repository ApiClient. The default arm reports through
                        // ErrorReporter.noWhenBranchMatched and returns without sending anything.
                        DataSource sourceType = DataSource.REMOTE;
                        ApiClient apiService = repositoryHolder.repository;
                        ProfileApi repository;
                        // pick the repository implementation for the data source
                        switch (sourceType) {
                            case LOCAL:
                                repository = new LocalProfileRepository();
                                break;
                            case REMOTE:
                                repository = new ProfileRequestSender(apiService);
                                break;
                            default:
                                ErrorReporter.noWhenBranchMatched();
                                return;
                        }
                        String accountId = AppConfig.serviceId;
                        ChangePasswordModel.Request request = null;
                        // No request is built while AppConfig.serviceId is null. The account id is
                        // the last constructor argument, after the old, new and confirm passwords.
                        if (accountId != null) {
                            request = new ChangePasswordModel.Request(oldPassword, newPassword, confirmPassword, accountId);
                        }
                        if (request != null) {
                            request.setAction("updateAccountPassword");
                            // The request is given its action name before changePassword receives
                            // it.
                            repository.changePassword(request);
                        }
                    }
                } else {
                    Objects.requireNonNull(updatePasswordFragment.getMActivity());
                    FragmentActivity activity = updatePasswordFragment.requireActivity();
                    JSONObject strings = StringResources.strings;
                    String message;
                    if (strings == null || (message = strings.optString("global_check_connection")) == null) {
                        message = "";
                    }
                    String okText = "";
                    JSONObject okStrings = StringResources.strings;
                    if (okStrings != null) {
                        String ok = okStrings.optString("global_ok");
                        if (ok != null) {
                            okText = ok;
                        }
                    }
                    CsBaseActivity.showErrorDialog(activity, message, okText, AlertType.ERROR, null);
                }
                return;
            }
            case 14: {
                // Reloads closed violations for the dates now in the two date fields.
                ClosedViolationsFragment historyFragment = (ClosedViolationsFragment) this.target;
                // Resetting startIndex means the load below starts at index 0 with the fragment's
                // count, whatever index an earlier load reached.
                historyFragment.startIndex = 0;
                CMTextInput etStartDate = historyFragment.etStartDate;
                if (etStartDate == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("etStartDate");
                    throw null;
                }
                // Both dates are stored on the fragment before the connectivity check, so they are
                // kept even when offline.
                historyFragment.startDate = String.valueOf(etStartDate.getText());
                CMTextInput etEndDate = historyFragment.etEndDate;
                if (etEndDate == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("etEndDate");
                    throw null;
                }
                historyFragment.endDate = String.valueOf(etEndDate.getText());
                CsBaseActivity mActivity = historyFragment.getMActivity();
                Objects.requireNonNull(mActivity);
                if (AppUtils.isNetworkConnected(mActivity)) {
                    historyFragment.showProgressDialog();
                    String startDate = historyFragment.startDate;
                    String endDate = historyFragment.endDate;
                    // Argument order is start date, start index, count, end date; the end date
                    // comes last.
                    historyFragment.loadClosedViolations(startDate, historyFragment.startIndex, historyFragment.count, endDate);
                } else {
                    Objects.requireNonNull(historyFragment.getMActivity());
                    FragmentActivity activity = historyFragment.requireActivity();
                    JSONObject strings = StringResources.strings;
                    String message;
                    if (strings == null || (message = strings.optString("global_check_connection")) == null) {
                        message = "";
                    }
                    String okText = "";
                    JSONObject okStrings = StringResources.strings;
                    if (okStrings != null) {
                        String ok = okStrings.optString("global_ok");
                        if (ok != null) {
                            okText = ok;
                        }
                    }
                    CsBaseActivity.showErrorDialog(activity, message, okText, AlertType.ERROR, null);
                }
                return;
            }
            case 15: {
                // Expand/collapse toggle. The clicked view flips its own selected state, shows or
                // hides the target group, and swaps its end drawable between up and down arrows.
                View content = (ViewGroup) this.target;
                // Selected state doubles as the expanded flag, so the first tap on an unselected
                // header expands the group.
                view.setSelected(!view.isSelected());
                if (view.isSelected()) {
                    // The clicked view must be a CMTextView, or the cast to set the arrow throws
                    // ClassCastException.
                    content.setVisibility(View.VISIBLE);
                    ((CMTextView) view).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.up_arrow_icon, 0);
                } else {
                    // GONE takes the content out of layout as well as out of sight.
                    content.setVisibility(View.GONE);
                    ((CMTextView) view).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.down_arrow_icon, 0);
                }
                return;
            }
            case 19: {
                // Sends the parking program switch state as Y (checked) or N (unchecked) in an
                // updateAccountSettings request.
                ParkingProgramFragment ezPassPlusFragment = (ParkingProgramFragment) this.target;
                String enrolled = "Y";
                CompoundButton switchParkingProgram = ezPassPlusFragment.switchParkingProgram;
                // switchParkingProgram is late-initialised and throws
                // UninitializedPropertyAccessException before any progress is shown.
                if (switchParkingProgram == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("switchParkingProgram");
                    throw null;
                }
                if (!switchParkingProgram.isChecked()) {
                    enrolled = "N";
                }
                // Progress is shown before the null checks below, so it appears even when no
                // request is sent.
                ezPassPlusFragment.showProgressDialog();
                PushRegistrar repositoryHolder = ezPassPlusFragment.presenters;
                if (repositoryHolder != null) {
                    DataSource sourceType = DataSource.REMOTE;
                    ApiClient apiService = repositoryHolder.repository;
                    ProfileApi repository;
                    // pick the repository implementation for the data source
                    switch (sourceType) {
                        case LOCAL:
                            repository = new LocalProfileRepository();
                            break;
                        case REMOTE:
                            repository = new ProfileRequestSender(apiService);
                            break;
                        default:
                            ErrorReporter.noWhenBranchMatched();
                            return;
                    }
                    String accountId = AppConfig.serviceId;
                    EZPassPlusModel.Request request = null;
                    if (accountId != null) {
                        // The request takes the account id first and the Y/N flag second. While
                        // serviceId is null nothing is sent.
                        request = new EZPassPlusModel.Request(accountId, enrolled);
                    }
                    if (request != null) {
                        request.setAction("updateAccountSettings");
                        repository.enrollEzPassPlus(request);
                    }
                }
                return;
            }
            case 20:
                ((ResetPasswordFragment) this.target).replaceFragment(R.id.frameLayout, new NewPasswordFragment(), "NewPasswordFragment", true, true);
                return;
            case 21: {
                // Forgot-password flow. With no username typed, the presenter's fetchUserEmail
                // runs; with a username, submitForgotPassword is called with empty text.
                ForgotPasswordFragment forgotPasswordFragment = (ForgotPasswordFragment) this.target;
                CsBaseActivity mActivity = forgotPasswordFragment.getMActivity();
                Objects.requireNonNull(mActivity);
                if (AppUtils.isNetworkConnected(mActivity)) {
                    String accountNumber = String.valueOf(forgotPasswordFragment.getAccountNumEdt().getText());
                    String username = String.valueOf(forgotPasswordFragment.getUsernameEdt().getText());
                    String zipcode = String.valueOf(forgotPasswordFragment.getZipcodeEdt().getText());
                    // When serviceId is unset, this becomes the text "null" and is still sent.
                    String appId = String.valueOf(AppConfig.serviceId);
                    CsBaseActivity mActivity2 = forgotPasswordFragment.getMActivity();
                    Objects.requireNonNull(mActivity2);
                    // Connectivity is checked again after the fields are read. Either failing
                    // check shows the same connection message.
                    if (AppUtils.isNetworkConnected(mActivity2)) {
                        forgotPasswordFragment.showProgressDialog();
                        // Empty username selects the lookup path, and that empty username is still
                        // passed as the second argument.
                        if (username.length() == 0) {
                            EmailFetcher presenter = forgotPasswordFragment.presenter;
                            if (presenter != null) {
                                // Arguments go in the order account number, username, zip code,
                                // app id. If the presenter is null, the progress dialog stays up
                                // with no call made.
                                presenter.fetchUserEmail(accountNumber, username, zipcode, appId);
                            }
                        } else {
                            forgotPasswordFragment.submitForgotPassword("");
                        }
                    } else {
                        Objects.requireNonNull(forgotPasswordFragment.getMActivity());
                        FragmentActivity activity = forgotPasswordFragment.requireActivity();
                        JSONObject strings = StringResources.strings;
                        String message;
                        if (strings == null || (message = strings.optString("global_check_connection")) == null) {
                            message = "";
                        }
                        String okText = "";
                        JSONObject okStrings = StringResources.strings;
                        if (okStrings != null) {
                            String ok = okStrings.optString("global_ok");
                            if (ok != null) {
                                okText = ok;
                            }
                        }
                        CsBaseActivity.showErrorDialog(activity, message, okText, AlertType.ERROR, null);
                    }
                } else {
                    Objects.requireNonNull(forgotPasswordFragment.getMActivity());
                    FragmentActivity activity = forgotPasswordFragment.requireActivity();
                    JSONObject strings = StringResources.strings;
                    String message;
                    if (strings == null || (message = strings.optString("global_check_connection")) == null) {
                        message = "";
                    }
                    String okText = "";
                    JSONObject okStrings = StringResources.strings;
                    if (okStrings != null) {
                        String ok = okStrings.optString("global_ok");
                        if (ok != null) {
                            okText = ok;
                        }
                    }
                    CsBaseActivity.showErrorDialog(activity, message, okText, AlertType.ERROR, null);
                }
                return;
            }
            case 22: {
                // Forgot-username flow with the same shape as the forgot-password case. Empty tag
                // or plate text routes to the email lookup; any other text goes to submitLookup
                // with empty text.
                ForgotUsernameFragment forgotUsernameFragment = (ForgotUsernameFragment) this.target;
                CsBaseActivity mActivity = forgotUsernameFragment.getMActivity();
                Objects.requireNonNull(mActivity);
                if (AppUtils.isNetworkConnected(mActivity)) {
                    CMTextInput accountNumberInput = forgotUsernameFragment.accountNumberInput;
                    // Each input is late-initialised. The names in the exceptions differ from the
                    // field names, for example accountNumEdt for accountNumberInput.
                    if (accountNumberInput == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("accountNumEdt");
                        throw null;
                    }
                    String accountNumber = String.valueOf(accountNumberInput.getText());
                    CMTextInput tagNumberInput = forgotUsernameFragment.tagNumberInput;
                    if (tagNumberInput == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("tagNumEdt");
                        throw null;
                    }
                    String licPlateOrTag = String.valueOf(tagNumberInput.getText());
                    CMTextInput zipcodeInput = forgotUsernameFragment.zipcodeInput;
                    if (zipcodeInput == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("zipcodeEdt");
                        throw null;
                    }
                    String zipcode = String.valueOf(zipcodeInput.getText());
                    // When serviceId is unset, the text "null" is sent as the app id.
                    String appId = String.valueOf(AppConfig.serviceId);
                    CsBaseActivity mActivity2 = forgotUsernameFragment.getMActivity();
                    Objects.requireNonNull(mActivity2);
                    if (AppUtils.isNetworkConnected(mActivity2)) {
                        forgotUsernameFragment.showProgressDialog();
                        // An empty tag or plate still goes to fetchUserEmail as the second
                        // argument.
                        if (licPlateOrTag.length() == 0) {
                            EmailFetcher usernameRetrievalManager = forgotUsernameFragment.usernameRetrievalManager;
                            if (usernameRetrievalManager != null) {
                                usernameRetrievalManager.fetchUserEmail(accountNumber, licPlateOrTag, zipcode, appId);
                            }
                        } else {
                            forgotUsernameFragment.submitLookup("");
                        }
                    } else {
                        Objects.requireNonNull(forgotUsernameFragment.getMActivity());
                        FragmentActivity activity = forgotUsernameFragment.requireActivity();
                        JSONObject strings = StringResources.strings;
                        String message;
                        if (strings == null || (message = strings.optString("global_check_connection")) == null) {
                            message = "";
                        }
                        String okText = "";
                        JSONObject okStrings = StringResources.strings;
                        if (okStrings != null) {
                            String ok = okStrings.optString("global_ok");
                            if (ok != null) {
                                okText = ok;
                            }
                        }
                        CsBaseActivity.showErrorDialog(activity, message, okText, AlertType.ERROR, null);
                    }
                } else {
                    Objects.requireNonNull(forgotUsernameFragment.getMActivity());
                    FragmentActivity activity = forgotUsernameFragment.requireActivity();
                    JSONObject strings = StringResources.strings;
                    String message;
                    if (strings == null || (message = strings.optString("global_check_connection")) == null) {
                        message = "";
                    }
                    String okText = "";
                    JSONObject okStrings = StringResources.strings;
                    if (okStrings != null) {
                        String ok = okStrings.optString("global_ok");
                        if (ok != null) {
                            okText = ok;
                        }
                    }
                    CsBaseActivity.showErrorDialog(activity, message, okText, AlertType.ERROR, null);
                }
                return;
            }
            case 23: {
                // Sends the text of the first PIN field in an updateAccountPin request after
                // hiding the keyboard. While offline only the connection error is shown.
                FourDigitPinFragment fourDigitPinFragment = (FourDigitPinFragment) this.target;
                CsBaseActivity mActivity = fourDigitPinFragment.getMActivity();
                Objects.requireNonNull(mActivity);
                if (AppUtils.isNetworkConnected(mActivity)) {
                    CsBaseActivity mActivity2 = fourDigitPinFragment.getMActivity();
                    Objects.requireNonNull(mActivity2);
                    AppUtils.hideKeyboard(mActivity2);
                    // Only the first PIN field's text goes into the request built below.
                    String pin = String.valueOf(fourDigitPinFragment.getFourDigitPin().getText());
                    String.valueOf(fourDigitPinFragment.getConfirmFourDigitPin().getText());
                    // Progress is shown before the holder and serviceId checks, so it appears even
                    // when no request follows.
                    fourDigitPinFragment.showProgressDialog();
                    PushRegistrar repositoryHolder = fourDigitPinFragment.presenters;
                    if (repositoryHolder != null) {
                        DataSource sourceType = DataSource.REMOTE;
                        ApiClient apiService = repositoryHolder.repository;
                        ProfileApi repository;
                        // pick the repository implementation for the data source
                        switch (sourceType) {
                            case LOCAL:
                                repository = new LocalProfileRepository();
                                break;
                            case REMOTE:
                                repository = new ProfileRequestSender(apiService);
                                break;
                            default:
                                ErrorReporter.noWhenBranchMatched();
                                return;
                        }
                        String accountId = AppConfig.serviceId;
                        FourDigitModel.Request request = null;
                        if (accountId != null) {
                            // The request holds the pin and the account id. Nothing is sent while
                            // serviceId is null.
                            request = new FourDigitModel.Request(pin, accountId);
                        }
                        if (request != null) {
                            request.setAction("updateAccountPin");
                            // setFourDigitPin is called only after the action name has been set on
                            // the request.
                            repository.setFourDigitPin(request);
                        }
                    }
                } else {
                    Objects.requireNonNull(fourDigitPinFragment.getMActivity());
                    FragmentActivity activity = fourDigitPinFragment.requireActivity();
                    JSONObject strings = StringResources.strings;
                    String message;
                    if (strings == null || (message = strings.optString("global_check_connection")) == null) {
                        message = "";
                    }
                    String okText = "";
                    JSONObject okStrings = StringResources.strings;
                    if (okStrings != null) {
                        String ok = okStrings.optString("global_ok");
                        if (ok != null) {
                            okText = ok;
                        }
                    }
                    CsBaseActivity.showErrorDialog(activity, message, okText, AlertType.ERROR, null);
                }
                return;
            }
            case 24: {
                // Searches previous service requests. A non-empty request number searches by
                // number and last name; otherwise the search uses number, plate and state.
                GuestPreviousRequestsFragment guestPreviousRequestsFragment = (GuestPreviousRequestsFragment) this.target;
                CMTextInput serviceRequestNumberEt = guestPreviousRequestsFragment.serviceRequestNumberEt;
                if (serviceRequestNumberEt == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("serviceRequestNumberEt");
                    throw null;
                }
                CharSequence text = serviceRequestNumberEt.getText();
                // Null or empty text selects the plate-and-state search. In that path the request
                // number is still passed, as empty text or "null".
                if (text != null && text.length() != 0) {
                    CMTextInput requestNumberInput = guestPreviousRequestsFragment.serviceRequestNumberEt;
                    if (requestNumberInput == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("serviceRequestNumberEt");
                        throw null;
                    }
                    String requestNumber = String.valueOf(requestNumberInput.getText());
                    CMTextInput lastNameEt = guestPreviousRequestsFragment.lastNameEt;
                    if (lastNameEt == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("lastNameEt");
                        throw null;
                    }
                    // submitSearch takes seven arguments. The first three are null in both calls,
                    // the fourth is the request number, and the last three hold either the last
                    // name or the plate and state.
                    guestPreviousRequestsFragment.submitSearch(null, null, null, requestNumber, String.valueOf(lastNameEt.getText()), null, null);
                } else {
                    CMTextInput requestNumberInput = guestPreviousRequestsFragment.serviceRequestNumberEt;
                    if (requestNumberInput == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("serviceRequestNumberEt");
                        throw null;
                    }
                    String requestNumber = String.valueOf(requestNumberInput.getText());
                    CMTextInput licencePlateNumet = guestPreviousRequestsFragment.licencePlateNumet;
                    if (licencePlateNumet == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("licencePlateNumet");
                        throw null;
                    }
                    String licPlate = String.valueOf(licencePlateNumet.getText());
                    CMTextInput stateEt = guestPreviousRequestsFragment.stateEt;
                    if (stateEt == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("stateEt");
                        throw null;
                    }
                    guestPreviousRequestsFragment.submitSearch(null, null, null, requestNumber, null, licPlate, String.valueOf(stateEt.getText()));
                }
                return;
            }
            case 26: {
                // Passes the two new-password texts and the is_secondary preference to the host
                // activity, which is cast to LoginHost.
                NewPasswordFragment changePasswordFragment = (NewPasswordFragment) this.target;
                CsBaseActivity mActivity = changePasswordFragment.getMActivity();
                Objects.requireNonNull(mActivity);
                // A host activity that is not a LoginHost throws ClassCastException here, before
                // any field is read.
                LoginHost loginHost = (LoginHost) mActivity;
                CMTextInput etNewPassword = changePasswordFragment.etNewPassword;
                if (etNewPassword == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("etNewPassword");
                    throw null;
                }
                String newPassword = String.valueOf(etNewPassword.getText());
                CMTextInput etConfirmNewPassword = changePasswordFragment.etConfirmNewPassword;
                if (etConfirmNewPassword == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("etConfirmNewPassword");
                    throw null;
                }
                String confirmPassword = String.valueOf(etConfirmNewPassword.getText());
                // is_secondary is read from EzPassPref at click time and is empty text when unset.
                loginHost.submitNewPassword(newPassword, confirmPassword, String.valueOf(changePasswordFragment.getMActivity().getSharedPreferences("EzPassPref", Context.MODE_PRIVATE).getString("is_secondary", "")));
                return;
            }
            case 27: {
                // Opens a fixed store listing URL with ACTION_VIEW through the adapter's context.
                NewsPagerAdapter appStoreLinkViewHolder = (NewsPagerAdapter) this.target;
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.infolog.geotalkernj&hl=en_US"));
                Context context = appStoreLinkViewHolder.context;
                // When the adapter holds no context, the click does nothing.
                if (context != null) {
                    context.startActivity(intent);
                }
                return;
            }
        }
    }
}
