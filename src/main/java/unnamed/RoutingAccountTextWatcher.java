/*
 * Validates the routing number and account number fields of the add-bank-account screen after each
 * edit, telling them apart by the watched view's id. It sets the fragment's flag for that field
 * and shows a localized error or clears it on the matching input. It then refreshes the save
 * button. An edit on a view with any other id only refreshes the button.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.rentatro.apollo.ui.CMTextInput;
import com.rentatro.ezpassnj.R;

import org.json.JSONObject;

public final class RoutingAccountTextWatcher implements TextWatcher {
    public final View view;
    public final AddBankAccountFragment owner;

    public RoutingAccountTextWatcher(AddBankAccountFragment owner, View view) {
        this.owner = owner;
        this.view = view;
    }

    public void afterTextChanged(Editable editable) {
        String text = editable.toString();
        if (view.getId() == R.id.et_routing_number) {
            // The flag is first set from non-emptiness and then forced false below nine
            // characters, so it ends up true only for nine or more. For example, 7 characters
            // gives false and shows the error, while 9 gives true and clears it.
            owner.setRoutingNumberSet(text.length() > 0);
            if (9 > text.length()) {
                owner.setRoutingNumberSet(false);
                JSONObject strings = StringResources.strings;
                String str = "";
                // A missing strings object or a null lookup leaves the message empty.
                if (strings != null) {
                    String message = strings.optString("please_enter_valid_bank_routing_number");
                    if (message != null) {
                        str = message;
                    }
                }
                CMTextInput routingInput = owner.routNumberEt;
                if (routingInput != null) {
                    routingInput.showStatus(CMTextInput.ValidationState.ERROR, str, false);
                } else {
                    // A null input is reported as the uninitialized routNumberEt property, by
                    // name.
                    ObjectUtils.throwUninitializedProperty("routNumberEt");
                    throw null;
                }
            } else {
                CMTextInput routingInput2 = owner.routNumberEt;
                if (routingInput2 != null) {
                    routingInput2.clearError();
                } else {
                    ObjectUtils.throwUninitializedProperty("routNumberEt");
                    throw null;
                }
            }
        } else if (view.getId() == R.id.et_account_number) {
            // Account numbers need at least five characters. An empty field gets a false flag but
            // no error, and its error is cleared instead. So 0 characters gives false with no
            // error, 3 gives false with an error, and 5 or more gives true.
            owner.setAccountNumberSet(text.length() > 0);
            if (5 > text.length()) {
                if (text.length() > 0) {
                    owner.setAccountNumberSet(false);
                    JSONObject strings = StringResources.strings;
                    String str2 = "";
                    if (strings != null) {
                        // Uses the same fallback as the routing message: missing strings or a null
                        // lookup leave it empty.
                        String message = strings.optString("global_invalid_account_number");
                        if (message != null) {
                            str2 = message;
                        }
                    }
                    CMTextInput accountInput = owner.accNumberEt;
                    if (accountInput != null) {
                        accountInput.showStatus(CMTextInput.ValidationState.ERROR, str2, false);
                    } else {
                        // A null input is reported as the uninitialized accNumberEt property, by
                        // name.
                        ObjectUtils.throwUninitializedProperty("accNumberEt");
                        throw null;
                    }
                } else {
                    CMTextInput accountInput2 = owner.accNumberEt;
                    if (accountInput2 != null) {
                        accountInput2.clearError();
                    } else {
                        ObjectUtils.throwUninitializedProperty("accNumberEt");
                        throw null;
                    }
                }
            } else {
                CMTextInput accountInput3 = owner.accNumberEt;
                if (accountInput3 != null) {
                    accountInput3.clearError();
                } else {
                    ObjectUtils.throwUninitializedProperty("accNumberEt");
                    throw null;
                }
            }
        }
        // Reached after either field's checks, so the button follows the flags just written.
        owner.updateSaveButtonState();
    }

    public void beforeTextChanged(CharSequence charSequence, int i10, int i11, int i12) {
    }

    public void onTextChanged(CharSequence charSequence, int i10, int i11, int i12) {
    }
}
