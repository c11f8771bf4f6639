/*
 * Reacts to edits on a payment method form held in a fragment. A country change resets the state
 * dropdown and zip field for the US or Canada, a state choice marks the state valid, and card
 * number text records whether a number was entered. Each callback writes the fragment's validity
 * flags and then calls updateSaveButton, so the button follows the flags just set. Every view or
 * list is read from the fragment afresh and, when null, is reported through throwUninitialized
 * under the field's name.
 */
package unnamed;

import android.widget.TextView;

import com.rentatro.apollo.ui.CMDropDownView;
import com.rentatro.apollo.ui.CMTextInput;

import java.util.LinkedHashMap;

public final class AddressFieldListener implements CacheListener, StringConsumer {
    /**
     * The form whose views, state lists and validity flags all three callbacks read and write;
     * only the constructor sets it.
     */
    public final AddEditPaymentMethodFragment fragment;

    /**
     * Handles a country change: for USA or CAN it clears the state, loads that country's state
     * list and clears and reconfigures the zip field. Any other value leaves the views alone but
     * still resets the flags below.
     */
    @Override
    public void onDropDownItemDetail(String value, Object parent) {
        AddEditPaymentMethodFragment fragment = this.fragment;
        // Cleared first and outside both branches, so even a country matching neither branch makes
        // the zip code be checked again.
        fragment.zipValid = false;
        if (StringUtils.equals(value, "USA", true)) {
            CMDropDownView cMDropDownView = fragment.ddState;
            if (cMDropDownView == null) {
                // A null view is reported by name; the throw null after it ends the method if
                // throwUninitialized returns.
                ObjectUtils.throwUninitialized("ddState");
                throw null;
            }
            // The old state is cleared before the list is swapped, so a state from the previous
            // country does not stay selected.
            cMDropDownView.setSelectedValue("");
            CMDropDownView cMDropDownView2 = fragment.ddState;
            if (cMDropDownView2 == null) {
                ObjectUtils.throwUninitialized("ddState");
                throw null;
            }
            // getStateList supplies the US list; a null result is reported under the name
            // usStatesList.
            LinkedHashMap linkedHashMap = fragment.getStateList();
            if (linkedHashMap == null) {
                ObjectUtils.throwUninitialized("usStatesList");
                throw null;
            }
            cMDropDownView2.setHashMap(linkedHashMap);
            CMTextInput cMTextInput = fragment.etZipCode;
            if (cMTextInput == null) {
                ObjectUtils.throwUninitialized("etZipCode");
                throw null;
            }
            // Clearing the text drops a zip code typed for the previous country.
            cMTextInput.getEditText().setText("");
            CMTextInput cMTextInput2 = fragment.etZipCode;
            if (cMTextInput2 == null) {
                ObjectUtils.throwUninitialized("etZipCode");
                throw null;
            }
            // Input type 2 is Android's number class, so the keyboard offers digits; with the
            // limit of 5 below, a code such as 12345 fills the field.
            cMTextInput2.setInputType(2);
            CMTextInput cMTextInput3 = fragment.etZipCode;
            if (cMTextInput3 == null) {
                ObjectUtils.throwUninitialized("etZipCode");
                throw null;
            }
            cMTextInput3.setMaxLength(5);
        } else if (StringUtils.equals(value, "CAN", true)) {
            CMDropDownView cMDropDownView4 = fragment.ddState;
            if (cMDropDownView4 == null) {
                ObjectUtils.throwUninitialized("ddState");
                throw null;
            }
            cMDropDownView4.setSelectedValue("");
            CMDropDownView cMDropDownView5 = fragment.ddState;
            if (cMDropDownView5 == null) {
                ObjectUtils.throwUninitialized("ddState");
                throw null;
            }
            // getStateListCanada supplies the Canadian list, reported as canadaStatesList when
            // null.
            LinkedHashMap linkedHashMap2 = fragment.getStateListCanada();
            if (linkedHashMap2 == null) {
                ObjectUtils.throwUninitialized("canadaStatesList");
                throw null;
            }
            cMDropDownView5.setHashMap(linkedHashMap2);
            CMTextInput cMTextInput4 = fragment.etZipCode;
            if (cMTextInput4 == null) {
                ObjectUtils.throwUninitialized("etZipCode");
                throw null;
            }
            cMTextInput4.getEditText().setText("");
            CMTextInput cMTextInput5 = fragment.etZipCode;
            if (cMTextInput5 == null) {
                ObjectUtils.throwUninitialized("etZipCode");
                throw null;
            }
            // Input type 1 is Android's text class, so letters are allowed, and the limit rises to
            // 6 characters, as in A1B2C3.
            cMTextInput5.setInputType(1);
            CMTextInput cMTextInput6 = fragment.etZipCode;
            if (cMTextInput6 == null) {
                ObjectUtils.throwUninitialized("etZipCode");
                throw null;
            }
            cMTextInput6.setMaxLength(6);
        }
        // The state and zip code were cleared, so state, city and country (the zip code check sets
        // countryValid) must be confirmed again, and the save button is updated afterwards.
        fragment.stateValid = false;
        fragment.cityValid = false;
        fragment.countryValid = false;
        fragment.updateSaveButton();
    }

    /**
     * Handles a state choice. The country comes from parent, and the USA or CAN state list is
     * loaded again before the state is marked valid.
     */
    @Override
    public void onDropDownItemSelected(int value, String parent) {
        // equalsIgnoreCase also accepts usa or Usa; a null parent throws NullPointerException
        // here, before any field changes.
        boolean isUsa = parent.equalsIgnoreCase("USA");
        AddEditPaymentMethodFragment fragment = this.fragment;
        if (isUsa) {
            CMDropDownView cMDropDownView = fragment.ddState;
            if (cMDropDownView == null) {
                ObjectUtils.throwUninitialized("ddState");
                throw null;
            }
            // Here the description is cleared, not the selected value as in the country callback.
            cMDropDownView.setSelectedDescription("");
            CMDropDownView cMDropDownView2 = fragment.ddState;
            if (cMDropDownView2 == null) {
                ObjectUtils.throwUninitialized("ddState");
                throw null;
            }
            LinkedHashMap linkedHashMap = fragment.getStateList();
            if (linkedHashMap == null) {
                ObjectUtils.throwUninitialized("usStatesList");
                throw null;
            }
            cMDropDownView2.setHashMap(linkedHashMap);
        } else if (parent.equalsIgnoreCase("CAN")) {
            CMDropDownView cMDropDownView4 = fragment.ddState;
            if (cMDropDownView4 == null) {
                ObjectUtils.throwUninitialized("ddState");
                throw null;
            }
            cMDropDownView4.setSelectedDescription("");
            CMDropDownView cMDropDownView5 = fragment.ddState;
            if (cMDropDownView5 == null) {
                ObjectUtils.throwUninitialized("ddState");
                throw null;
            }
            LinkedHashMap linkedHashMap2 = fragment.getStateListCanada();
            if (linkedHashMap2 == null) {
                ObjectUtils.throwUninitialized("canadaStatesList");
                throw null;
            }
            cMDropDownView5.setHashMap(linkedHashMap2);
        }
        // Set for any parent, even one matching neither branch; the city is marked invalid so that
        // it is confirmed again after the state change.
        fragment.stateValid = true;
        fragment.cityValid = false;
        fragment.updateSaveButton();
    }

    public AddressFieldListener(AddEditPaymentMethodFragment addEditPaymentMethodFragment) {
        this.fragment = addEditPaymentMethodFragment;
    }

    /**
     * Receives the card number text on each change.
     */
    @Override
    public void accept(final String s) {
        AddEditPaymentMethodFragment fragment = this.fragment;
        // Any non-empty text counts: an empty string sets false and a single digit sets true.
        fragment.cardNumberEntered = (s.length() > 0);
        final TextView tvCardError = fragment.tvCardError;
        if (tvCardError == null) {
            ObjectUtils.throwUninitialized("tvCardNumberError");
            throw null;
        }
        // The error label is emptied on every change, so a message about the earlier number is not
        // shown for the new one.
        tvCardError.setText("");
        fragment.updateSaveButton();
    }
}
