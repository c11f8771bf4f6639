/*
 * Handles clicks on the toll-bill screen, with one listener per action chosen by the index given
 * at construction. Index 0 turns the selected invoices into payment records and opens the pay-bill
 * summary. Index 1 builds two lists of dispute records from the selected invoices and opens the
 * dispute screen. Index 2 shows an information dialog using texts from StringResources.json, and
 * any other index logs the invoice user off. The navigating branches read the fragment's
 * invoiceResponse and totalSelectedAmountView when the click happens, so those must already be
 * filled.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;

import com.rentatro.ezpassnj.R;
import com.rentatro.njezpass.entities.dispute.InvoiceDisputeCHomeModel;
import com.rentatro.njezpass.entities.paybill.GetInvoiceDetailsModel;
import com.rentatro.njezpass.entities.payment.InvoicePayment;

import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.json.JSONObject;

public final class InvoiceActionListener implements View.OnClickListener {
     /**
      * Source of the invoice data, the amount view and the navigation calls for every action.
      */
     public final TollBillFragment fragment;

    /**
     * The index fixes the action for this listener's lifetime; values other than 0, 1 and 2 lead
     * to log-off.
     */
    public InvoiceActionListener(TollBillFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    public final int index;

    @Override
    public final void onClick(View view) {
        int index = this.index;
        TollBillFragment tollBillFragment = this.fragment;
        switch (index) {
            case 0: {
                List<GetInvoiceDetailsModel.Invoice> invoiceList;
                boolean plateSuspended;
                TollBillFragment tollBillFragment2 = tollBillFragment;

                GetInvoiceDetailsModel.InvoiceResponse invoiceResponse2 = tollBillFragment2.invoiceResponse;
                String chargeBackFlag = invoiceResponse2 != null ? invoiceResponse2.getChargeBackFlag() : null;
                // Charge-back gate: when the charge-back flag and the ACH charge-back flag both
                // match the given value and a message exists, the message is shown as an alert.
                // The click then ends without navigating, and it also ends when the activity is
                // gone.
                if (StringUtils.equals(chargeBackFlag, "", true)) {
                    GetInvoiceDetailsModel.InvoiceResponse invoiceResponse22 = tollBillFragment.invoiceResponse;
                    if ((invoiceResponse22 != null ? invoiceResponse22.getChargeBackMsg() : null) != null) {
                        GetInvoiceDetailsModel.InvoiceResponse invoiceResponse23 = tollBillFragment.invoiceResponse;
                        if (StringUtils.equals(invoiceResponse23 != null ? invoiceResponse23.getAchChargeBackFlag() : null, "", true)) {
                            CsBaseActivity mActivity2 = tollBillFragment.getMActivity();
                            if (mActivity2 != null) {
                                GetInvoiceDetailsModel.InvoiceResponse invoiceResponse24 = tollBillFragment.invoiceResponse;
                                mActivity2.showSimpleAlert(invoiceResponse24 != null ? invoiceResponse24.getChargeBackMsg() : null);
                                return;
                            }
                            return;
                        }
                    }
                }
                // Two parallel lists in the same order: new payment records, and the original
                // invoice objects they were made from.
                ArrayList paymentList = new ArrayList();
                ArrayList selectedInvoices = new ArrayList();
                GetInvoiceDetailsModel.InvoiceResponse invoiceResponse3 = tollBillFragment2.invoiceResponse;

                // Stops at the first selected invoice whose plate is MVC-suspended
                collectSelected:
                {
                    // With no response or no invoice list, the loop is skipped, plateSuspended
                    // ends false and the summary opens with empty lists.
                    if (invoiceResponse3 != null) {
                        Collection invoices = invoiceResponse3.getInvoices();
                        if (invoices != null) {
                            int size = invoices.size();
                            for (int i = 0; i < size; i++) {
                                // The list is read again from the fragment on each pass and
                                // indexed by the position counted from the first read.
                                GetInvoiceDetailsModel.InvoiceResponse invoiceResponse4 = tollBillFragment2.invoiceResponse;
                                if (invoiceResponse4 == null || (invoiceList = invoiceResponse4.getInvoices()) == null) {
                                    invoiceList = null;
                                }
                                GetInvoiceDetailsModel.Invoice invoice = invoiceList != null ? invoiceList.get(i) : null;
                                if (invoice != null) {
                                    // Every invoice reached, selected or not, gets its plate
                                    // country set from its license country, changing the models
                                    // the fragment holds.
                                    invoice.setPlateCountry(invoice.getLicenseCountry());
                                }
                                if (invoice != null && invoice.isSelected()) {
                                    invoice.getAmountInDouble();
                                    String plateMVCSuspend = invoice.getPlateMVCSuspend();
                                    if (StringUtils.equals(plateMVCSuspend, "MVCSUSPEND", false)) {
                                        // After this break the lists keep only invoices before the
                                        // suspended one, and the summary still opens with
                                        // plateMVCSuspend set to true.
                                        plateSuspended = true;
                                        break collectSelected;
                                    }


                                    String invoiceNumber = invoice.getInvoiceNumber();
                                    String invoiceRowId = invoice.getInvoiceRowId();
                                    String invoiceStatus = invoice.getInvoiceStatus();
                                    Boolean tbViolation = invoice.getTbViolation();
                                    String totalAmountDue = invoice.getTotalAmountDue();
                                    // A missing total counts as 0.0; text such as "12.50" becomes
                                    // 12.5. Text that is not a number makes Double.parseDouble
                                    // throw NumberFormatException, which ends the click before any
                                    // navigation.
                                    double parseDouble = totalAmountDue != null ? Double.parseDouble(totalAmountDue) : 0.0d;
                                    String licenseState = invoice.getLicenseState();
                                    String licensePlateNumber = invoice.getLicensePlateNumber();
                                    String invoiceStartDate = invoice.getInvoiceStartDate();
                                    String licenseCountry = invoice.getLicenseCountry();
                                    InvoicePayment.InvoicePaymentX invoicePayment = new InvoicePayment.InvoicePaymentX(invoiceNumber, invoiceRowId, invoiceStatus, tbViolation, "", "", parseDouble, licenseState, licensePlateNumber, invoiceStartDate, licenseCountry, "", "");

                                    paymentList.add(invoicePayment);

                                    GetInvoiceDetailsModel.InvoiceResponse invoiceResponse5 = tollBillFragment2.invoiceResponse;
                                    List<GetInvoiceDetailsModel.Invoice> responseInvoices = invoiceResponse5 != null ? invoiceResponse5.getInvoices() : null;
                                    // The same invoice object from the response is stored, so the
                                    // summary receives the models as they are, including the plate
                                    // country set above.
                                    selectedInvoices.add(responseInvoices.get(i));
                                }
                            }
                        }
                    }

                    // Reached only when the loop finishes without meeting a suspended plate.
                    plateSuspended = false;
                }
                Fragment payBillSummaryFragment = new PayBillSummaryFragment();
                Bundle bundle = new Bundle();
                GetInvoiceDetailsModel.InvoiceResponse invoiceResponse4 = tollBillFragment2.invoiceResponse;
                bundle.putString("chargeBackFlag", invoiceResponse4 != null ? invoiceResponse4.getChargeBackFlag() : null);
                GetInvoiceDetailsModel.InvoiceResponse invoiceResponse5 = tollBillFragment2.invoiceResponse;
                bundle.putString("achChargeBackFlag", invoiceResponse5 != null ? invoiceResponse5.getAchChargeBackFlag() : null);
                GetInvoiceDetailsModel.InvoiceResponse invoiceResponse6 = tollBillFragment2.invoiceResponse;
                bundle.putString("chargeBackMsg", invoiceResponse6 != null ? invoiceResponse6.getChargeBackMsg() : null);
                GetInvoiceDetailsModel.InvoiceResponse invoiceResponse7 = tollBillFragment2.invoiceResponse;
                bundle.putString("accountAsvLockEnabled", invoiceResponse7 != null ? invoiceResponse7.getAccountAsvLockEnabled() : null);
                // These two fixed values mark the summary as opened from the toll-bill path.
                bundle.putBoolean("FromSignUpSave", true);
                bundle.putString("fromTollViolation", "tollBill");
                AppCompatTextView appCompatTextView = tollBillFragment2.totalSelectedAmountView;
                // The amount due is the total view's text as currently shown, not a sum of the
                // records built above.
                String amountDue = appCompatTextView.getText().toString();

                bundle.putString("amountDue", amountDue);
                // A Bundle returns values only under the exact key used here, so the receiving
                // screen must read "tollBillList" and "selectdInvoiceList" with these spellings.
                bundle.putParcelableArrayList("tollBillList", paymentList);
                bundle.putParcelableArrayList("selectdInvoiceList", selectedInvoices);
                GetInvoiceDetailsModel.InvoiceResponse invoiceResponse8 = tollBillFragment2.invoiceResponse;
                bundle.putString("surveyOptIn", invoiceResponse8 != null ? invoiceResponse8.getSurveyOptIn() : null);
                GetInvoiceDetailsModel.InvoiceResponse invoiceResponse9 = tollBillFragment2.invoiceResponse;
                bundle.putString("email", invoiceResponse9 != null ? invoiceResponse9.getEmailAddress() : null);
                GetInvoiceDetailsModel.InvoiceResponse invoiceResponse10 = tollBillFragment2.invoiceResponse;
                bundle.putString("phone", invoiceResponse10 != null ? invoiceResponse10.getPhoneCell() : null);
                bundle.putBoolean("plateMVCSuspend", plateSuspended);
                // Personal info is added before the arguments are attached, because the Bundle is
                // handed over on the next line.
                tollBillFragment2.putPersonalInfo(bundle);
                payBillSummaryFragment.setArguments(bundle);
                // Swaps the summary into R.id.frameLayout under its tag.
                tollBillFragment2.replaceFragment(R.id.frameLayout, payBillSummaryFragment, "PayBillSummaryFragment", true);
                break;
            }
            case 2: {
                TollBillFragment tollBillFragment3 = tollBillFragment;
                CsBaseActivity mActivity3 = tollBillFragment3.getMActivity();
                String title = "";
                Context context = tollBillFragment3.requireContext();
                // The text table is static and may be null. In that case each lookup below gives
                // null, and the title, message and button fall back to an empty string.
                JSONObject texts = StringResources.json;
                String optString = texts != null ? texts.optString("pay_bill_important_pay_toll_bill") : null;
                if (optString != null) {
                    title = optString;
                }

                JSONObject texts2 = StringResources.json;
                AlertType alertType = AlertType.APP_NAME;
                String optString2 = texts2 != null ? texts2.optString("toll_bill_important_info") : null;
                String message = optString2 != null ? optString2 : "";

                JSONObject texts3 = StringResources.json;
                String optString3 = texts3 != null ? texts3.optString("global_ok") : null;
                String buttonText = optString3 != null ? optString3 : "";
                // Shows a single-button dialog styled with AlertType.APP_NAME.
                mActivity3.showDialog(context, title, message, buttonText, alertType, null);

                break;
            }

            case 1: {
                TollBillFragment tollBillFragment4 = tollBillFragment;
                GetInvoiceDetailsModel.InvoiceResponse invoiceResponse21 = tollBillFragment4.invoiceResponse;
                List<GetInvoiceDetailsModel.Invoice> invoices = invoiceResponse21 != null ? invoiceResponse21.getInvoices() : null;
                // First pass: each selected invoice becomes a dispute payment record built from
                // its total due, with a missing citation level turned into an empty string.
                ArrayList disputePayments = new ArrayList();
                for (GetInvoiceDetailsModel.Invoice invoice2 : invoices) {
                    if (invoice2.isSelected()) {
                        invoice2.getAmountInDouble();
                        String totalAmountDue = invoice2.getTotalAmountDue();
                        // Reads the shared key store so its holder is initialized
                        KeyStore keyStore = AppUtils.keyStore;
                        String citationLevelDesc = invoice2.getCitationLevelDesc();
                        // The invoice number and status are passed twice, in the fourth and fifth
                        // slots and again in the last two.
                        disputePayments.add(new com.rentatro.njezpass.entities.dispute.InvoicePayment(totalAmountDue, citationLevelDesc != null ? citationLevelDesc : "", invoice2.getInvoiceDuedate(), invoice2.getInvoiceNumber(), invoice2.getInvoiceStatus(), invoice2.getNewTolls(), invoice2.getOtherInvFees(), invoice2.getCivilPenaltyFees(), invoice2.getInvoiceRowId(), invoice2.getTbViolation(), invoice2.getAmountPaid(), "", invoice2.getInvoiceNumber(), invoice2.getInvoiceStatus()));
                    }
                }


                GetInvoiceDetailsModel.InvoiceResponse invoiceResponse11 = tollBillFragment4.invoiceResponse;
                List<GetInvoiceDetailsModel.Invoice> allInvoices = invoiceResponse11 != null ? invoiceResponse11.getInvoices() : null;
                // Second pass over the same invoices builds the other record type. It starts from
                // the amount paid rather than the total due, and adds plate, dates, open violation
                // ids and total billed.
                ArrayList disputeCPayments = new ArrayList();
                for (GetInvoiceDetailsModel.Invoice invoice2 : allInvoices) {
                    if (invoice2.isSelected()) {
                        invoice2.getAmountInDouble();
                        String amountPaid = invoice2.getAmountPaid();
                        // Reads the shared key store so its holder is initialized
                        KeyStore keyStore = AppUtils.keyStore;
                        String citationLevelDesc = invoice2.getCitationLevelDesc();
                        disputeCPayments.add(new InvoiceDisputeCHomeModel.InvoicePayment(amountPaid, citationLevelDesc != null ? citationLevelDesc : "", invoice2.getCivilPenaltyFees(), invoice2.getInvoiceDate(), invoice2.getInvoiceNumber(), invoice2.getInvoiceStatus(), invoice2.getLicensePlateNumber(), invoice2.getLicenseState(), invoice2.getNewTolls(), invoice2.getOtherInvFees(), invoice2.getLicenseCountry(), invoice2.getInvoiceRowId(), invoice2.getInvoiceEndDate(), invoice2.getInvoiceDuedate(), invoice2.getTbViolation(), invoice2.getTotalAmountDue(), invoice2.getOpenViolRowIds(), invoice2.getTotalBilled()));
                    }
                }

                Fragment disputeSelectedFragment = new DisputeSelectedFragment();
                Bundle bundle = new Bundle();
                // Personal info goes in before the keys below, so any key written here later
                // replaces a value it put under the same name.
                tollBillFragment4.putPersonalInfo(bundle);
                GetInvoiceDetailsModel.InvoiceResponse invoiceResponse12 = tollBillFragment4.invoiceResponse;
                bundle.putString("chargeBackFlag", invoiceResponse12 != null ? invoiceResponse12.getChargeBackFlag() : null);
                GetInvoiceDetailsModel.InvoiceResponse invoiceResponse13 = tollBillFragment4.invoiceResponse;
                bundle.putString("chargeBackMsg", invoiceResponse13 != null ? invoiceResponse13.getChargeBackMsg() : null);
                GetInvoiceDetailsModel.InvoiceResponse invoiceResponse14 = tollBillFragment4.invoiceResponse;
                bundle.putString("achChargeBackFlag", invoiceResponse14 != null ? invoiceResponse14.getAchChargeBackFlag() : null);
                bundle.putParcelableArrayList("tollBillList", disputePayments);
                bundle.putParcelableArrayList("tollBillListC", disputeCPayments);
                bundle.putString("From", "tollBill");
                GetInvoiceDetailsModel.InvoiceResponse invoiceResponse15 = tollBillFragment4.invoiceResponse;
                bundle.putString("email", invoiceResponse15 != null ? invoiceResponse15.getEmailAddress() : null);
                GetInvoiceDetailsModel.InvoiceResponse invoiceResponse16 = tollBillFragment4.invoiceResponse;
                bundle.putString("phone", invoiceResponse16 != null ? invoiceResponse16.getPhoneCell() : null);

                GetInvoiceDetailsModel.InvoiceResponse invoiceResponse17 = tollBillFragment4.invoiceResponse;
                // The vehicle owner value travels under the "loginType" key.
                bundle.putString("loginType", invoiceResponse17 != null ? invoiceResponse17.getVehicleOwner() : null);

                AppCompatTextView appCompatTextView2 = tollBillFragment4.totalSelectedAmountView;
                // As in the payment path, the amount comes from the displayed total text.
                String amountDue = appCompatTextView2.getText().toString();
                bundle.putString("amountDue", amountDue);
                GetInvoiceDetailsModel.InvoiceResponse invoiceResponse18 = tollBillFragment4.invoiceResponse;
                bundle.putString("surveyOptIn", invoiceResponse18 != null ? invoiceResponse18.getSurveyOptIn() : null);
                disputeSelectedFragment.setArguments(bundle);
                tollBillFragment4.replaceFragment(R.id.frameLayout, disputeSelectedFragment, "DisputeSelectedFragment", true);
                break;
            }
            default: {
                TollBillFragment tollBillFragment5 = tollBillFragment;
                // Any index other than 0, 1 or 2 ends the invoice user's session through the
                // fragment.
                tollBillFragment5.logOffInvoiceUser();
                break;
            }
        }

    }
}
