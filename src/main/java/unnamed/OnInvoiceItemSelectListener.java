package unnamed;

import com.rentatro.njezpass.entities.paybill.GetInvoiceDetailsModel;

/**
 * TollBillFragment's link to its invoice list (InvoiceBillAdapter.listener): a row's checkbox
 * changed (amount to add, negative when unselected; the row's number; the select-all state as
 * disputeResn non-null with invoicesCount payable rows still unselected), or its notice PDF was asked for.
 */
public interface OnInvoiceItemSelectListener {
    void onInvoiceItemSelect(double totalAmount, boolean isSelected, String invoiceId, String disputeResn, int invoicesCount);

    void onClickInvoiceDetails(GetInvoiceDetailsModel.Invoice invoice);
}
