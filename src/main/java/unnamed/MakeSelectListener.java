/*
 * A drop-down listener for the make field of the vehicle info screen. Choosing a make resets the
 * model field and loads the models for that make.
 */
package unnamed;

import android.widget.TextView;

import com.rentatro.apollo.ui.CMTextInput;

public final class MakeSelectListener implements CacheListener {
    public final AddVehicleFragment.VehicleInfoFragment fragment;

    public MakeSelectListener(AddVehicleFragment.VehicleInfoFragment vehicleInfoFragment) {
        this.fragment = vehicleInfoFragment;
    }

    @Override
    public final void onDropDownItemDetail(String str, Object obj) {
        this.fragment.updateSaveButton();
        // The chosen object's text goes into the static rentalStartTime and rentalEndTime is
        // cleared, so no earlier value outlives the new make.
        AddVehicleFragment.rentalStartTime = obj != null ? obj.toString() : null;
        AddVehicleFragment.rentalEndTime = "";
        CMTextInput modelDropDownField = this.fragment.modelDropDownField;
        TextView editText_2 = modelDropDownField != null ? modelDropDownField.getEditText_2() : null;
        if (editText_2 != null) {
            editText_2.setText("");
        }
        String str2 = AddVehicleFragment.rentalStartTime;
        // A null choice stops here: the model field is still cleared, but no fetch starts.
        if (str2 != null) {
            this.fragment.fetchModelsByMake(str2);
        }
    }

    @Override
    public final void onDropDownItemSelected(int i, String str) {
        // This only checks for null: a null str throws NullPointerException.
        str.getClass();
    }
}
