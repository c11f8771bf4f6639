/*
 * Routes dropdown picks, dialog button clicks, text input and dialog cancels to one of several
 * screens, with the integer kind choosing what target is cast to and what is updated. Dropdown and
 * dialog callbacks switch on kind; accept and cancel always cast target to a single fragment type.
 */
package unnamed;

import android.content.DialogInterface;
import android.webkit.JsResult;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.rentatro.apollo.ui.CMDropDownView;
import com.rentatro.njezpass.presentation.base.MainActivity;
import com.rentatro.njezpass.presentation.modules.violations.ViolationsActivity;

public class TaggedDelegate2 implements ConfirmCallback, CancelCallback, CacheListener, StringConsumer {
  // Selects which of the merged behaviours this instance performs.
  public final int kind;
  /**
   * Cast in each callback to the type that kind implies, so a mismatched kind and target pair
   * fails with ClassCastException.
   */
  public Object target;

  @Override
  public void onDropDownItemDetail(String s, Object o) {
    // Kinds 4 and 5 only record that an account type is chosen and refresh the button; every other
    // kind stores the picked value on the vehicle screen.
    switch (kind) {
      case 4: {
        AddBankAccountFragment fragment = (AddBankAccountFragment) target;
        fragment.isAccountTypeSet = true;
        fragment.updateSaveButtonState();
        break;
      }
      case 5: {
        EChequePaymentMethodFragment fragment = (EChequePaymentMethodFragment) target;
        fragment.isAccountTypeValid = true;
        fragment.updateContinueButton();
        break;
      }
      default: {
        EditVehicleFragment fragment = (EditVehicleFragment) target;
        // A picked object becomes its string form, and a null pick clears the model to null.
        fragment.model = o != null ? o.toString() : null;
        EditVehicleFragment.updateSaveButton(fragment);
        break;
      }
    }
  }

  @Override
  public void onDialogClick(DialogInterface dialog) {
    switch (kind) {
      case 12: {
        BiometricsFragment fragment = (BiometricsFragment) target;
        CompoundButton s = fragment.fingerprintSwitch;

        if (s != null) {
          s.setChecked(false);
        }
        break;
      }
      case 16: {
        CommunicationPreferencesFragment fragment = (CommunicationPreferencesFragment) target;
        CompoundButton s = fragment.switchEmail;

        // throw null ends the branch even if the helper were to return normally.
        if (s == null) {
          ObjectUtils.throwUninitialized("switchEmail");
          throw null;
        }
        s.setChecked(false);
        s = fragment.switchEmail;

        if (s == null) {
          ObjectUtils.throwUninitialized("switchEmail");
          throw null;
        }
        // The listener is attached only after unchecking, so it is not called for that change.
        s.setOnCheckedChangeListener(new SettingsSwitchListener(fragment));

        CMDropDownView d = fragment.stmtDeliveryDD;

        if (d == null) {
          ObjectUtils.throwUninitialized("stmtDeliveryDD");
          throw null;
        }
        d.disable();
        break;
      }
      case 24: {
        CsBaseActivity s = ((ParkingProgramFragment) target).getMActivity();

        // With no activity attached, nothing is navigated.
        if (s == null) return;
        s.navigateTo(null, ViolationsActivity.class);
        break;
      }
      default: {
        // A null result skips confirm, but the dialog is still dismissed.
        JsResult result = (JsResult) target;
        if (result != null) {
          result.confirm();
        }
        dialog.dismiss();
      }
    }
  }

  // No kind of this class acts on the picked row itself, only on the picked value above.
  @Override
  public void onDropDownItemSelected(int position, String item) {
  }

  @Override
  public void accept(String str) {
    AddEditPaymentMethodFragment fragment = (AddEditPaymentMethodFragment) target;
    // An empty string marks the card number as not entered; a null string throws.
    fragment.cardNumberEntered = str.length() > 0;
    TextView tv = fragment.tvCardError;

    if (tv == null) {
      ObjectUtils.throwUninitialized("tvCardNumberError");
      throw null;
    }
    tv.setText("");
    fragment.updateSaveButton();
  }

  @Override
  public void cancel(DialogInterface dialog) {
    // The dialog closes before the host, cast to MainActivity, shows the vehicles screen.
    dialog.dismiss();
    FragmentActivity host = ((AccountFragment) target).getActivity();

    ((MainActivity) host).showDetailsFragment(new VehiclesFragment(), "VehiclesFragment", true);
  }

  public TaggedDelegate2(int kind, Object obj) {
    this.kind = kind;
    target = obj;
  }
}
