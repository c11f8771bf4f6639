/*
 * Routes callbacks from dropdowns, dialogs, a string input and a drawable click to one of several
 * fragments, choosing behavior by an integer kind fixed at construction. The target is cast to a
 * different type per kind, so a holder only works for callbacks that match the kind it was built
 * with. Most dropdown and dialog branches set validity flags or refresh a save button on the
 * fragment. The credit-card, JavaScript-dialog and bank-screen handlers ignore kind and assume
 * their own target type.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.webkit.JsResult;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rentatro.apollo.ui.CMButton;
import com.rentatro.apollo.ui.CMDropDownView;
import com.rentatro.ezpassnj.R;
import com.rentatro.njezpass.entities.vehicle.PlateTypeModel;
import com.rentatro.njezpass.presentation.NJEZPassApplication;
import com.rentatro.njezpass.presentation.modules.violations.ViolationsActivity;
import com.rentatro.njezpass.presentation.utils.customview.CMTextView;

import java.util.Objects;

import org.json.JSONObject;

public class DispatchHolder implements DrawableClickListener, StringConsumer, CacheListener, ConfirmCallback, CancelCallback {

    /**
     * Selects the branch in each switch; the values handled here are 6, 7, 8, 14 and 18, and any
     * other value falls to the default branches.
     */
    public final int kind;
    /**
     * Every handler casts this to the type its kind expects, a fragment or for cancel a JsResult,
     * so a mismatched kind and target causes a ClassCastException.
     */
    public Object target;

    /**
     * Reacts to a detailed dropdown choice; the key is never read, and value is turned into a
     * string only for kind 7 and the default kind.
     */
    @Override
    public void onDropDownItemDetail(String key, Object value) {
        switch (this.kind) {

            case 18: {
                CommunicationPreferencesFragment fragment = (CommunicationPreferencesFragment)this.target;
                CMButton button = fragment .btnSave;
                if (button == null) {
                    // btnSave is null only when the fragment's view was never bound; the helper
                    // reports it by name, and the throw ends the path if the helper returns.
                    ObjectUtils.throwUninitialized("btnSave");
                    throw null;
                } else {
                    button.enable();
                    return;
                }
            }

            case 8: {
                // Kind 8 only resets the tag number on the plan fragment, whatever item was
                // picked.
                AddPlanFragment .resetTagNumber((AddPlanFragment) this.target);
                return;
            }

            case 7: {

                AddEditVehicleFragment fragment = (AddEditVehicleFragment) this.target;
                String str;
                // A null value stores a null state, which then skips the plate-type reload below.
                if (value != null) {
                    str = value.toString();
                } else {
                    str = null;
                }

                fragment.state = str;
                // Only a non-empty state such as "NJ" clears the earlier plate type and requests
                // new types; an empty string is stored but leaves the submit button as it was.
                if (str != null && str.length() > 0) {
                    fragment.stateReady = true;
                    fragment.plateType = "";
                    fragment.plateTypeAutoSelected = false;
                    CMDropDownView dropDown = fragment.plateTypeDropDown;
                    if (dropDown != null) {
                        // Clearing the dropdown keeps a plate type from the previous state from
                        // staying selected.
                        dropDown.setSelectedValue("");
                    }
                    SignUpRequestHolder requestHolder = fragment.getSignUpController();
                    if (requestHolder != null) {
                        // Plate types for the chosen state are requested from the remote source
                        RemoteVehicleRepository.context = NJEZPassApplication.appContext;
                        // sourceType is fixed to REMOTE here, so the switch builds a
                        // RemoteVehicleRepository and hands it the sign-up controller's API.
                        DataSource sourceType = DataSource.REMOTE;
                        SignUpApi api = requestHolder.api;
                        VehicleRepository dataSource;
                        switch (sourceType) {
                            case LOCAL:
                                dataSource = new LocalVehicleRepository();
                                break;
                            case REMOTE: {
                                RemoteVehicleRepository remote = new RemoteVehicleRepository();
                                dataSource = remote;
                                remote.handler = api;
                                break;
                            }
                            default:
                                ErrorReporter.unexpectedCase();
                                return;
                        }
                        // The request carries the chosen state, with no second argument, and the
                        // action name plateTypeByState.
                        PlateTypeModel.Request request = new PlateTypeModel.Request(str, null);
                        request.setAction("plateTypeByState");
                        dataSource.plateTypeByState(request);
                    }
                    // Runs even when there is no sign-up controller, so the button reflects the
                    // new state right away.
                    fragment.updateSubmitButton();
                }
                return;
            }

            case 6: {
                AddCreditCardHierarchyFragment fragment = (AddCreditCardHierarchyFragment) this.target;
                // Kind 6 marks the card type valid whatever was picked, then recomputes the save
                // button.
                fragment.isSaveCardTypeValid = true;
                fragment.updateSaveButtonState();
                return;
            }
            default: {
                // Every kind not listed is treated as the vehicle edit screen: the value is stored
                // as vehicleType and the state is marked valid.
                EditVehicleFragment fragment = (EditVehicleFragment)this.target;
                String str = null;

                if (value != null) {
                    str = value.toString();
                }
                fragment.vehicleType = str;
                fragment.isStateValid = true;
                EditVehicleFragment .updateSaveButton(fragment);
            }
        }
    }

    /**
     * Handles the same kinds as the detail callback, but kinds 7 and 8 do nothing here and neither
     * argument is read.
     */
    @Override
    public void onDropDownItemSelected(int event, String param) {

        switch (this.kind) {

            case 18:{
                CommunicationPreferencesFragment fragment = (CommunicationPreferencesFragment)this.target;
                CMButton button = fragment.btnSave;
                if (button == null) {
                    ObjectUtils.throwUninitialized("btnSave");
                    throw null;
                }
                button .enable();
                return;
            }

            case 8:
                break;

            case 6: {

                AddCreditCardHierarchyFragment fragment = (AddCreditCardHierarchyFragment) this.target;
                fragment.isSaveCardTypeValid = true;
                fragment.updateSaveButtonState();
                return;
            }

            case 7:
                break;
            default:
                EditVehicleFragment fragment = (EditVehicleFragment)this.target;
                fragment.isStateValid = true;
                EditVehicleFragment.updateSaveButton(fragment);
                return;
        }

    }

    /**
     * Kind 14 sends the user to the system security settings; any other kind assumes a parking
     * fragment and opens the violations screen.
     */
    @Override
    public void onDialogClick(DialogInterface dialog) {
        switch (this.kind) {
            case 14: {
                dialog.dismiss();
                BiometricsFragment fragment = (BiometricsFragment) this.target;

                // The fingerprint switch is unchecked only when its view exists, and this happens
                // before the settings screen is started.
                CompoundButton compoundButton = fragment.fingerprintSwitch;
                if (compoundButton != null) {
                    compoundButton.setChecked(false);
                }

                Intent intent = new Intent("android.settings.SECURITY_SETTINGS");
                fragment.startActivity(intent);
                return;
            }
            default:
                // This branch does not dismiss the dialog, and navigation happens only when the
                // fragment has an activity.
                CsBaseActivity activity = ((ParkingProgramFragment) this.target).getMActivity();

                if (activity != null) {
                    activity.navigateTo(null, ViolationsActivity.class);
                }
                return;
        }
    }

    /**
     * Ignores kind; str must be non-null, and hasPrimary follows its length, so "" gives false and
     * "1234" gives true.
     */
    @Override
    public void accept(String str) {

        AddCreditCardFragment fragment = (AddCreditCardFragment) this.target;

        fragment.hasPrimary = str.length() > 0;
        TextView textView = fragment .cardErrorText;
        if (textView == null) {
            ObjectUtils.throwUninitialized("tvCardNumberError");
            throw null;
        } else {
            textView .setText("");
            fragment.updateSaveButton();
        }
    }

    /**
     * Ignores kind and treats target as a pending JavaScript dialog result, cancelling it before
     * dismissing; with a null target only the dismissal happens.
     */
    @Override
    public void cancel(DialogInterface dialog) {
        JsResult jsResult = (JsResult) target;
        if (jsResult != null) {
            jsResult.cancel();
        }
        dialog.dismiss();
    }

    @Override
    public void onDrawableLeftClick(View view) {
    }

    /**
     * Ignores kind and shows the check-info popup over the bank form; requireNonNull throws
     * NullPointerException if the fragment has no activity.
     */
    @Override
    public void onDrawableRightClick(View view) {

        AddBankHierarchyFragment fragment = (AddBankHierarchyFragment) this.target;

        Dialog dialog = new Dialog(Objects.requireNonNull(fragment.getMActivity()));
        dialog.setContentView(R.layout.layout_cvv);
        ((LinearLayout) dialog.findViewById(R.id.ll_security_code)).setVisibility(View.GONE);
        TextView txtSecurityCode = (CMTextView) dialog.findViewById(R.id.txt_security_code);
        String securityCodeString;
        JSONObject securityCodeLabel = StringResources.labels;

        // Falls back to an empty label when the labels JSON has not been loaded.
        if (securityCodeLabel == null || (securityCodeString = securityCodeLabel.optString("payment_us_check")) == null) {
            securityCodeString = "";
        }

        txtSecurityCode .setText(securityCodeString);
        ImageView imgCheckquote = (ImageView) dialog.findViewById(R.id.check_popup);
        if (imgCheckquote != null) {
            imgCheckquote.setImageResource(R.drawable.check_popup);
        }

        ImageView imgClose = (ImageView) dialog.findViewById(R.id.iv_cancel);
        if (imgClose != null) {
            // The close icon gets a listener of kind 3 that holds this dialog.
            imgClose .setOnClickListener(new DialogCloseClickListener(dialog, 3));
        }

        dialog.show();
    }

    /**
     * Leaves target null, so only a handler that accepts a null target, such as cancel, can run.
     */
    public DispatchHolder(int kind, boolean flag) {
        this.kind = kind;
    }

    public DispatchHolder(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
