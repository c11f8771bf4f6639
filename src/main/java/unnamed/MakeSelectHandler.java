/*
 * Handles vehicle form events for the add or edit vehicle fragment. Picking a make stores it,
 * clears the chosen model and its field, and asks a remote vehicle repository for that make's
 * models; confirming the dialog removes the current vehicle from the fragment's list and navigates
 * back. The other dropdown callback only null-checks its id.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.TextView;

import com.rentatro.apollo.ui.CMTextInput;
import com.rentatro.njezpass.entities.vehicle.ModelByMakeModel;
import com.rentatro.njezpass.presentation.NJEZPassApplication;

import java.util.ArrayList;

public final class MakeSelectHandler implements ConfirmCallback, CacheListener {
    public final AddEditVehicleFragment host;

    public MakeSelectHandler(AddEditVehicleFragment host) {
        this.host = host;
    }

    @Override
    public void onDropDownItemDetail(String key, Object make) {
        // The make is stored even when null or empty, but the model reset and lookup below run
        // only for a non-empty make.
        String selectedMake = make != null ? make.toString() : null;
        this.host.make = selectedMake;
        if (selectedMake == null || selectedMake.length() <= 0) {
            return;
        }
        AddEditVehicleFragment selectMakeFragment = this.host;
        selectMakeFragment.updateSubmitButton();
        // Clearing the model first keeps a model picked for the previous make from staying
        // selected.
        selectMakeFragment.model = "";
        CMTextInput modelDropDown = selectMakeFragment.modelDropDown;
        if (modelDropDown != null) {
            TextView editText = modelDropDown.getEditText_2();
            if (editText != null) {
                editText.setText("");
            }
        }
        SignUpRequestHolder signUpRequestHolder = selectMakeFragment.getSignUpController();
        // Without a sign-up controller there is no API to send through, so no model lookup is
        // made.
        if (signUpRequestHolder == null) {
            return;
        }
        RemoteVehicleRepository.context = NJEZPassApplication.appContext;
        // The source is fixed to REMOTE, so from here only the remote branch runs.
        DataSource dataSource2 = DataSource.REMOTE;
        SignUpApi api = signUpRequestHolder.api;
        api.getClass();
        dataSource2.getClass();
        VehicleRepository vehicleRepository;
        switch (dataSource2) {
            case LOCAL:
                vehicleRepository = new LocalVehicleRepository();
                break;
            case REMOTE:
                RemoteVehicleRepository remoteRepository = new RemoteVehicleRepository();
                // The remote repository sends its request through the controller's API.
                remoteRepository.handler = api;
                vehicleRepository = remoteRepository;
                break;
            default:
                ErrorReporter.noWhenBranchMatched();
                return;
        }
        ModelByMakeModel.Request request = new ModelByMakeModel.Request(selectedMake, null);
        request.setAction("modelFromMake");
        vehicleRepository.modelFromMake(request);
    }

    @Override
    public void onDropDownItemSelected(int requestCode, String buttonId) {
        buttonId.getClass();
    }

    @Override
    public void onDialogClick(DialogInterface dialogInterface) {
        dialogInterface.getClass();
        ArrayList<VehicleEntry> vehicleList = this.host.getVehicles2();
        VehicleEntry entry = this.host.vehicle;
        kotlin.jvm.internal.TypeIntrinsics.asMutableCollection(vehicleList);
        // remove goes by equals and drops only the first matching entry; an entry that isn't in
        // the list leaves it unchanged.
        vehicleList.remove(entry);
        CsBaseActivity activity = this.host.getMActivity();
        // Going back happens only while the fragment still has its activity.
        if (activity != null) {
            activity.onBackPressed();
        }
    }
}
