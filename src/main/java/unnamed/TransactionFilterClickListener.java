package unnamed;

import android.view.View;

/**
 * Clicks of the transaction filter screen: 0 searches with the chosen filters (the first page of
 * the default size; the answer comes back to onTransactionsReceived), any other kind resets every
 * filter to its default.
 */
public final class TransactionFilterClickListener implements View.OnClickListener {
    public final int kind;
    public final TransactionFilterFragment fragment;

    public TransactionFilterClickListener(TransactionFilterFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        TransactionFilterFragment f = this.fragment;
        switch (this.kind) {
            case 0:
                if (!AppUtils.isNetworkConnected(f.getMActivity())) {
                    CsBaseActivity.showErrorDialog(f.requireActivity(), StringResources.getString("global_check_connection"),
                            StringResources.getString("global_ok"), AlertType.ERROR, null);
                    return;
                }
                f.showProgressDialog();
                // The same order as the request: agency, page size, end date, plate, date type,
                // start date, first index, transaction type, tag.
                f.fetchTransactions(
                        f.getDdAgency().getSelectedValue(),
                        String.valueOf(f.getDefaultPageSize()),
                        String.valueOf(f.getEtEndDate().getEditText().getText()),
                        String.valueOf(f.getEtPlateNumber().getEditText().getText()).toUpperCase(),
                        f.getDdDateType().getSelectedValue(),
                        String.valueOf(f.getEtStartDate().getEditText().getText()),
                        String.valueOf(f.getDefaultPageNumber()),
                        f.getDdTransactionType().getSelectedValue(),
                        String.valueOf(f.getEtTagNumber().getEditText().getText()));
                return;
            default:
                f.applyDefaultFilters(true);
        }
    }
}
