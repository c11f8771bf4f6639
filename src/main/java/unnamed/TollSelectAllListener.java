package unnamed;

import android.widget.CompoundButton;

import com.rentatro.njezpass.entities.paybill.GetTollBillDetails;

import java.util.List;

/**
 * Select-all of PayBillDetailsFragment's transaction list (bills of the two plaza agencies whose
 * transactions are paid one by one): checking selects every transaction not already paid in full
 * (PAIDFULL) and totals their amounts due; unchecking clears the selection and the total.
 */
public final class TollSelectAllListener implements CompoundButton.OnCheckedChangeListener {
    public final TollBillAdapter adapter;
    public final PayBillDetailsFragment fragment;

    public TollSelectAllListener(GetTollBillDetails.PresentationModel model, TollBillAdapter adapter, PayBillDetailsFragment fragment, int kind) {
        this.adapter = adapter;
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        List<GetTollBillDetails.InvTransaction> transactions = adapter.items;
        double total = 0.0;
        boolean anySelected = false;
        for (GetTollBillDetails.InvTransaction transaction : transactions) {
            boolean selectable = !"PAIDFULL".equals(transaction.getStatus());
            transaction.setSelected(isChecked && selectable);
            if (isChecked && selectable) {
                total += transaction.getAmountDue();
                anySelected = true;
            }
        }
        adapter.notifyDataSetChanged();
        fragment.selectedTotal = total;
        fragment.tvSelectedAmount.setText(AppUtils.formatCurrency(String.valueOf(total)));
        if (fragment.btnPaySelected != null) {
            if (anySelected) {
                fragment.btnPaySelected.enable();
            } else {
                fragment.btnPaySelected.disable();
            }
        }
    }
}
