package unnamed;

import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.rentatro.ezpassnj.R;

/**
 * "Add funds" of the insufficient-balance error (1612) on PptlAddVehicleFragment, which has
 * already closed: opens the add-funds screen (IncreaseBalanceFragment) with that screen's PPTL
 * payment data, as the prepaid-balance screen's add-funds button does.
 */
public final class OkClickListener implements ConfirmCallback {
    public final PptlAddVehicleFragment fragment;
    /** The host, kept because the screen is popped before the dialog's button is tapped. */
    public final CsBaseActivity host;

    public OkClickListener(PptlAddVehicleFragment fragment) {
        this.fragment = fragment;
        this.host = fragment.getMActivity();
    }

    @Override
    public void onDialogClick(DialogInterface dialog) {
        if (host == null) {
            return;
        }
        Bundle bundle = new Bundle();
        if (fragment.getArguments() != null) {
            bundle.putAll(fragment.getArguments());
        }
        bundle.putString("From", "pptl");
        bundle.putBoolean("isFromDialog", true);
        bundle.putBoolean("fromPPTLAddFunds", true);
        Fragment reloadFragment = new IncreaseBalanceFragment();
        reloadFragment.setArguments(bundle);
        host.replaceFragment(R.id.frameLayout, reloadFragment, "AccountReloadFragment", true);
    }
}
