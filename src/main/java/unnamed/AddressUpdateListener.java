package unnamed;

import android.content.DialogInterface;

import com.rentatro.njezpass.presentation.base.MainActivity;

/** "Update" on the Home tab's returned-mail address notice: the address screen opens over the tabs. */
public final class AddressUpdateListener implements DialogClickListener3 {
    public final HomeFragment fragment;

    public AddressUpdateListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDialogClick(DialogInterface dialog) {
        dialog.dismiss();
        MainActivity activity = (MainActivity) fragment.getMActivity();
        if (activity != null) {
            activity.showDetailsFragment(new UpdateAddressFragment(), "UpdateAddressFragment", true);
        }
    }
}
