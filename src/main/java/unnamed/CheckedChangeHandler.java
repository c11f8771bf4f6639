/*
 * One checkbox listener class serves several list and form screens: kind picks a branch, and
 * target and extra hold the objects that branch casts and works on. Most branches store the new
 * checked state on the model row at the view holder's position. They then scan the list to learn
 * whether every payable row is selected and whether any row is. On uncheck the row's amount is
 * marked with a leading minus, and the amount goes to the owning screen, which updates its running
 * total, select-all box and action buttons.
 */
package unnamed;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rentatro.apollo.ui.CMButton;
import com.rentatro.ezpassnj.R;
import com.rentatro.njezpass.entities.paybill.GetInvoiceDetailsModel;
import com.rentatro.njezpass.entities.paybill.GetTollBillDetails;
import com.rentatro.njezpass.entities.paybill.GetViolationDetailsModel;
import com.rentatro.njezpass.entities.violation.Violations;

import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Iterator;

public final class CheckedChangeHandler implements CompoundButton.OnCheckedChangeListener {
    /**
     * Branch selector: 0 to 6 pick the matching case, and any other value runs the default branch;
     * the choice is fixed at construction.
     */
    public final int kind;
    /**
     * Role depends on kind (adapter, view, fragment or row model); a type that does not match the
     * branch's cast throws ClassCastException on the first change.
     */
    public final Object target;
    /**
     * Second object for the branch, usually the row's view holder or the adapter; the same cast
     * rule as target applies.
     */
    public final Object extra;

    public CheckedChangeHandler(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        int k = this.kind;
        Object extra = this.extra;
        Object target = this.target;
        // kind selects which screen's selection logic this listener runs
        switch (k) {
            // Row checkbox in a ViolationBillAdapter2 list whose owner is a ViolationBillFragment
            // reached through the adapter's host.
            case 0: {
                ViolationBillAdapter2 outer = (ViolationBillAdapter2) target;
                ViolationViewHolder h = (ViolationViewHolder) extra;

                ((GetViolationDetailsModel.Violation) outer.violations.get(h.getPosition())).setSelected(checked);
                // allSelected starts true and is cleared only by an unselected row whose
                // paymentAllowed is "Y" (any case), so rows that cannot be paid never hold
                // select-all off.
                Iterator iterator = outer.violations.iterator();
                boolean allSelected = true;
                boolean anySelected = false;

                while (iterator.hasNext()) {
                    Object element = iterator.next();
                    GetViolationDetailsModel.Violation it = (GetViolationDetailsModel.Violation) element;
                    if (!it.isSelected()) {
                        if ("Y".equalsIgnoreCase(it.getPaymentAllowed())) {
                            allSelected = false;
                        }
                    } else {
                        anySelected = true;
                    }

                    // Once allSelected is false and anySelected is true, neither flag can change
                    // back, so the scan stops early; for rows [selected, unselected and payable,
                    // ...] it ends after the second row.
                    if (!allSelected && anySelected) {
                        break;
                    }
                }

                // Amount is taken as a string; when the row was just unchecked,
                // ViewLabelUtils.prefix puts "-" in front so the total receives a negative change.
                String amountDue = ((GetViolationDetailsModel.Violation) outer.violations.get(h.getPosition())).getAmountDue();
                if (!checked) {
                    amountDue = ViewLabelUtils.prefix("-", amountDue);
                }

                BaseSeekBarHelper selectionListener = outer.host;
                if (selectionListener != null) {
                    ViolationBillFragment owner = (ViolationBillFragment) selectionListener.fragment;
                    CompoundButton selectAll = owner.cbSelectAll;
                    // The listener is detached while select-all is set in code, so setChecked does
                    // not fire the select-all handler; the dispatcher held by the host is put back
                    // afterwards.
                    selectAll.setOnCheckedChangeListener(null);
                    selectAll = owner.cbSelectAll;
                    selectAll.setChecked(allSelected);
                    selectAll = owner.cbSelectAll;
                    selectAll.setOnCheckedChangeListener((CheckedChangeDispatcher) selectionListener.listener);
                    CMButton setUpVrpButton = owner.btnSetUpVrp;
                    // With no row selected, the VRP button is disabled and "0" is passed to
                    // addAmountToTotal before the row's own amount.
                    if (anySelected) {
                        setUpVrpButton.enable();
                    } else {
                        setUpVrpButton.disable();
                        ViolationBillFragment.addAmountToTotal(owner, "0");
                    }

                    // Runs whether or not any row is still selected, so every toggle passes its
                    // signed amount to the owner.
                    ViolationBillFragment.addAmountToTotal(owner, amountDue);
                }
                break;
            }
            // Checked hides the address block inside the target view and unchecked shows it again;
            // the payment form then recomputes its save button.
            case 1: {
                View view = (View) target;
                if (checked) {
                    ((LinearLayout) view.findViewById(R.id.ll_address)).setVisibility(View.GONE);
                } else {
                    ((LinearLayout) view.findViewById(R.id.ll_address)).setVisibility(View.VISIBLE);
                }

                ((AddEditPaymentMethodFragment) extra).updateSaveButton();
                break;
            }
            // Toll bill transactions; a null item list or a null row at this position skips the
            // whole update.
            case 2: {
                TollBillAdapter tollBillAdapter = (TollBillAdapter) target;
                TollBillViewHolder viewHolder = (TollBillViewHolder) extra;

                ArrayList<GetTollBillDetails.InvTransaction> invTransactions = tollBillAdapter.items;
                GetTollBillDetails.InvTransaction invTransaction = null;
                if (invTransactions != null) {
                    invTransaction = invTransactions.get(viewHolder.getPosition());
                }
                if (invTransaction != null) {
                    tollBillAdapter.items.get(viewHolder.getPosition()).setSelected(checked);
                    Iterator itemiterator = tollBillAdapter.items.iterator();
                    boolean allSelected = true;
                    boolean anySelected = false;

                    while (itemiterator.hasNext()) {
                        Object element = itemiterator.next();
                        GetTollBillDetails.InvTransaction it = (GetTollBillDetails.InvTransaction) element;
                        if (!it.isSelected()) {
                            String status = it.getStatus();
                            // A transaction with status "PAIDFULL" does not clear allSelected even
                            // while unselected, so select-all can be checked with only the unpaid
                            // rows chosen.
                            if (!StringUtils.equalsWithFlag(status, "PAIDFULL", false)) {
                                allSelected = false;
                            }
                        } else {
                            anySelected = true;
                        }

                        if (!allSelected && anySelected) {
                            break;
                        }
                    }

                    // The amount is a double here; on uncheck it is negated by building "-" plus
                    // the value and parsing it, so 3.5 becomes "-3.5" and then -3.5.
                    double toAdd = tollBillAdapter.items.get(viewHolder.getPosition()).getAmountDue();
                    double signedAmount = toAdd;
                    if (!checked) {
                        StringBuilder str = new StringBuilder();
                        str.append("-");
                        str.append(toAdd);
                        signedAmount = Double.parseDouble(str.toString());
                    }

                    SelectionListener selectionListener = tollBillAdapter.listener;
                    if (selectionListener != null) {
                        // The listener gets both flags and the signed amount as a string, e.g.
                        // "-3.5".
                        selectionListener.onSelectionChanged(allSelected, anySelected, String.valueOf(signedAmount));
                    }
                }
                break;
            }
            // Select-all box of PayBillDetailsFragment; target is the fragment and extra its
            // ViolationsAdapter, and every row is rewritten at once.
            case 3: {
                PayBillDetailsFragment payBillDetailsFragment = (PayBillDetailsFragment) target;
                ViolationsAdapter adapter = (ViolationsAdapter) extra;

                // Checking marks every row selected and adds the amountDue of each row not yet
                // selected to the current selectedTotal. A null amount counts as 0. A non-numeric
                // amount makes parseDouble
                // throw NumberFormatException.
                if (checked) {
                    int itemCount = payBillDetailsFragment.violationsDTOList.size();

                    for (int i = 0; i < itemCount; ++i) {
                        double total = payBillDetailsFragment.selectedTotal;
                        String amountDue = payBillDetailsFragment.violationsDTOList.get(i).getAmountDue();
                        double toAdd = 0d;
                        if (amountDue != null && !payBillDetailsFragment.violationsDTOList.get(i).isSelected()) {
                            toAdd = Double.parseDouble(amountDue);
                        }
                        payBillDetailsFragment.selectedTotal = total + toAdd;
                        payBillDetailsFragment.violationsDTOList.get(i).setSelected(true);
                    }

                    CMButton btn = payBillDetailsFragment.btnPaySelected;
                    if (btn != null) {
                        btn.enable();
                    }

                } else {
                    // Unchecking clears every row and resets selectedTotal to 0 rather than
                    // subtracting row by row, and the pay button is disabled when present.
                    int itemCount = payBillDetailsFragment.violationsDTOList.size();

                    for (int i = 0; i < itemCount; ++i) {
                        payBillDetailsFragment.violationsDTOList.get(i).setSelected(false);
                    }

                    payBillDetailsFragment.selectedTotal = 0.0;
                    CMButton btn = payBillDetailsFragment.btnPaySelected;
                    if (btn != null) {
                        btn.disable();
                    }
                }

                // Rows are redrawn so each row checkbox shows the state set above.
                adapter.notifyDataSetChanged();

                TextView textView = payBillDetailsFragment.tvSelectedAmount;
                KeyStore keyStore = AppUtils.keyStore;
                // The total goes to AppUtils.formatCurrency in its String.valueOf form, e.g. 25.0
                // is passed as "25.0".
                textView.setText(AppUtils.formatCurrency(String.valueOf(payBillDetailsFragment.selectedTotal)));
                break;
            }
            // Invoice rows; a null invoice list skips the update, and payable means paymentAllowed
            // equals "Y" in any case.
            case 4: {
                InvoiceBillAdapter invoiceAdapter = (InvoiceBillAdapter) target;
                InvoiceViewHolder invoiceViewHolder = (InvoiceViewHolder) extra;

                GetInvoiceDetailsModel.Invoice invoice = invoiceAdapter.invoices != null
                        ? (GetInvoiceDetailsModel.Invoice) invoiceAdapter.invoices.get(invoiceViewHolder.getPosition())
                        : null;
                if (invoice != null) {
                    ((GetInvoiceDetailsModel.Invoice) invoiceAdapter.invoices.get(invoiceViewHolder.getPosition())).setSelected(checked);
                    Iterator invoiceArray = invoiceAdapter.invoices.iterator();
                    boolean allSelected = true;
                    boolean anySelected = false;

                    while (invoiceArray.hasNext()) {
                        Object invoiceobj = invoiceArray.next();
                        GetInvoiceDetailsModel.Invoice invoice2 = (GetInvoiceDetailsModel.Invoice) invoiceobj;
                        if (!invoice2.isSelected()) {
                            if ("Y".equalsIgnoreCase(invoice2.getPaymentAllowed())) {
                                allSelected = false;
                            }
                        } else {
                            anySelected = true;
                        }

                        if (!allSelected && anySelected) {
                            break;
                        }
                    }

                    // Uses the invoice's total amount due, marked with "-" on uncheck as in the
                    // other branches.
                    String amountDue = ((GetInvoiceDetailsModel.Invoice) invoiceAdapter.invoices.get(invoiceViewHolder.getPosition())).getTotalAmountDue();
                    if (!checked) {
                        amountDue = ViewLabelUtils.prefix("-", amountDue);
                    }

                    // The screen updates its buttons, select-all box and running total; select-all
                    // shows checked once no payable invoice is left unselected.
                    OnInvoiceItemSelectListener listener2 = invoiceAdapter.listener;
                    if (listener2 != null) {
                        // Status is passed only while some invoice is selected, otherwise null;
                        // the last argument is 0 when every payable invoice is selected and 1
                        // otherwise.
                        listener2.onInvoiceItemSelect(AppUtils.parseCurrency(amountDue), checked, invoice.getInvoiceNumber(),
                                anySelected ? invoice.getInvoiceStatus() : null, allSelected ? 0 : 1);
                    }
                }
                break;
            }
            // Only records the new state on the row at this position; no flags, amounts or
            // callbacks follow.
            case 5: {
                TollListAdapter tollListAdapter = (TollListAdapter) target;
                CheckBoxViewHolder tollListViewHolder = (CheckBoxViewHolder) extra;
                ((Violations) tollListAdapter.items.get(tollListViewHolder.getPosition())).setSelected(checked);
                Iterator itemIterator = tollListAdapter.items.iterator();

                // walks to the first unselected item; the outcome is not used
                while (itemIterator.hasNext() && ((Violations) itemIterator.next()).isSelected()) {
                }
                break;
            }
            // Here target is the row model itself rather than a position lookup, and extra is the
            // adapter whose listener leads to PayBillDetailsFragment.
            case 6: {
                GetViolationDetailsModel.ViolationsDTO model = (GetViolationDetailsModel.ViolationsDTO) target;
                ViolationsAdapter violationAdapter = (ViolationsAdapter) extra;

                model.setSelected(checked);
                Iterator modelIterator = violationAdapter.items.iterator();
                boolean anySelected = false;
                // Unlike the branches above, any unselected row clears this flag, since there is
                // no payable check; it tracks whether all rows are selected.
                boolean isSelected = true;

                while (modelIterator.hasNext()) {
                    Object modelObj = modelIterator.next();
                    GetViolationDetailsModel.ViolationsDTO violationsDTO = (GetViolationDetailsModel.ViolationsDTO) modelObj;
                    if (!violationsDTO.isSelected()) {
                        isSelected = false;
                    } else {
                        anySelected = true;
                    }

                    if (!isSelected && anySelected) {
                        break;
                    }
                }

                String amountDue = model.getAmountDue();
                if (!checked) {
                    amountDue = ViewLabelUtils.prefix("-", amountDue);
                }

                ViolationItemSelectListener itemSelectListener = violationAdapter.listener;
                if (itemSelectListener != null) {
                    PayBillDetailsFragment owner = itemSelectListener.fragment;
                    CompoundButton selectAll = owner.cbSelectAll;
                    // Select-all is set with its listener detached so the change does not run the
                    // select-all branch, then the adapter listener's checkedChangeListener is put
                    // back.
                    selectAll.setOnCheckedChangeListener(null);
                    selectAll = owner.cbSelectAll;
                    selectAll.setChecked(isSelected);
                    selectAll = owner.cbSelectAll;
                    selectAll.setOnCheckedChangeListener(itemSelectListener.checkedChangeListener);
                    // The pay button may be null, so it is checked before being enabled or
                    // disabled.
                    CMButton payButton = owner.btnPaySelected;
                    if (anySelected) {
                        if (payButton != null) {
                            payButton.enable();
                        }
                    } else if (payButton != null) {
                        payButton.disable();
                    }

                    // No separate "0" call is made when nothing is selected; only the signed row
                    // amount is passed.
                    PayBillDetailsFragment.addToSelectedTotal(owner, amountDue);
                }
                break;
            }
            // Any other kind: violation rows of a ViolationBillAdapter whose owner is a
            // TollViolationBillFragment; payable again means paymentAllowed "Y".
            default: {
                ViolationBillAdapter violationBillAdapter = (ViolationBillAdapter) target;
                ViolationBillViewHolder violationBillViewHolder = (ViolationBillViewHolder) extra;
                ((GetViolationDetailsModel.Violation) violationBillAdapter.violations.get(violationBillViewHolder.getPosition())).setSelected(checked);
                Iterator iterator = violationBillAdapter.violations.iterator();
                boolean allSelected = true;
                boolean isSelected = false;

                while (iterator.hasNext()) {
                    Object obj = iterator.next();
                    GetViolationDetailsModel.Violation violation = (GetViolationDetailsModel.Violation) obj;
                    if (!violation.isSelected()) {
                        if ("Y".equalsIgnoreCase(violation.getPaymentAllowed())) {
                            allSelected = false;
                        }
                    } else {
                        isSelected = true;
                    }

                    if (!allSelected && isSelected) {
                        break;
                    }
                }

                String amountDue = ((GetViolationDetailsModel.Violation) violationBillAdapter.violations.get(violationBillViewHolder.getPosition())).getAmountDue();
                if (!checked) {
                    amountDue = ViewLabelUtils.prefix("-", amountDue);
                }

                ViolationBillListener billListener = violationBillAdapter.listener;
                if (billListener != null) {
                    TollViolationBillFragment tollViolation2 = billListener.fragment;
                    CompoundButton selectAll = tollViolation2.cbSelectAll;
                    selectAll.setOnCheckedChangeListener(null);
                    selectAll = tollViolation2.cbSelectAll;
                    selectAll.setChecked(allSelected);
                    selectAll = tollViolation2.cbSelectAll;
                    selectAll.setOnCheckedChangeListener(billListener.checkedChangeListener);
                    CMButton button;
                    // Pay, VRP and dispute buttons are enabled together while any row is selected
                    // and disabled together otherwise.
                    if (isSelected) {
                        button = tollViolation2.btnPaySelected;
                        button.enable();
                        button = tollViolation2.btnSetUpVrp;
                        button.enable();
                        button = tollViolation2.btnDisputeSelected;
                        button.enable();
                    } else {
                        button = tollViolation2.btnDisputeSelected;
                        button.disable();
                        button = tollViolation2.btnPaySelected;
                        button.disable();
                        button = tollViolation2.btnSetUpVrp;
                        button.disable();
                        // "0" is passed before the row's own amount only when the last selection
                        // was cleared.
                        TollViolationBillFragment.addAmountToSelectedTotal(tollViolation2, "0");
                    }

                    // Runs in both cases with the row's signed amount string.
                    TollViolationBillFragment.addAmountToSelectedTotal(tollViolation2, amountDue);
                }
            }
        }
    }
}
