/*
 * Checks the bank-account phone field on each edit. It reads the field's current text, strips the
 * formatting characters, and stores the digits in a static field shared through
 * PaymentMethodFragment. It shows or clears an inline error, then asks the fragment to reformat
 * the input.
 */
package unnamed;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.TextView;

import com.rentatro.apollo.ui.CMTextInput;
import com.rentatro.njezpass.presentation.utils.customview.CMViewPager;

import org.json.JSONObject;

public final class PhoneTextWatcher implements TextWatcher {
    public final PaymentMethodFragment.BankAccountInfoFragment fragment;

    public PhoneTextWatcher(PaymentMethodFragment.BankAccountInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        CMViewPager viewPager = PaymentMethodFragment.viewPager;
        PaymentMethodFragment.BankAccountInfoFragment bankAccountInfoFragment = this.fragment;
        String str = "";
        CMTextInput phoneInput = bankAccountInfoFragment.mPrimaryPhoneEt;
        if (phoneInput == null) {
            ObjectUtils.throwUninitialized("mPrimaryPhoneEt");
            throw null;
        }
        // The text is read from the fragment's phone input rather than from the editable passed
        // in.
        String valueOf = String.valueOf(phoneInput.getInputEditText().getText());
        // Strip the formatting characters so that only the digits are validated
        String digits = StringSearchUtils.trim(StringUtils.replace(StringUtils.replace(StringUtils.replace(StringUtils.replace(valueOf, "(", str, false), ")", str, false), " ", str, false), "-", str, false)).toString();
        PaymentMethodFragment.phoneDigits = digits;
        boolean invalidNumber = false;
        // Empty input never shows an error. Non-empty input is invalid when it has fewer than 10
        // digits or equals ten zeros. For example, "(555) 12" strips to "55512" and fails.
        if (!TextUtils.isEmpty(digits != null ? StringSearchUtils.trim(digits).toString() : null)) {
            String storedDigits = PaymentMethodFragment.phoneDigits;
            invalidNumber = storedDigits.length() < 10 || "0000000000".equals(PaymentMethodFragment.phoneDigits);
        }
        TextView textView = bankAccountInfoFragment.tvBankCellPhoneIdError;
        if (textView == null) {
            ObjectUtils.throwUninitialized("tvBankCellPhoneIdError");
            throw null;
        }
        if (invalidNumber) {
            JSONObject strings = StringResources.localizedStrings;
            if (strings != null) {
                // Without the string table or key, the error text is empty.
                String optString = strings.optString("global_error_valid_phone");
                if (optString != null) {
                    str = optString;
                }
            }
            textView.setText(str);
        } else {
            textView.setText("");
        }
        CMTextInput phoneInput2 = bankAccountInfoFragment.mPrimaryPhoneEt;
        if (phoneInput2 == null) {
            ObjectUtils.throwUninitialized("mPrimaryPhoneEt");
            throw null;
        }
        // Formatting is re-applied after validation on every edit.
        bankAccountInfoFragment.phoneNumberFormat(phoneInput2);
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
