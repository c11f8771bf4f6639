/*
 * Reacts to text edits in the input fields of several screens; one watcher class serves eleven
 * targets, chosen by the type code each constructor sets. afterTextChanged casts target to the
 * class that matches type and uses the watched view's id to decide which field changed. Most date
 * screens keep a start/end range consistent: a new start date becomes the end field's minimum, and
 * a new end date becomes the start field's maximum. Form screens also record whether a field is
 * non-empty and then refresh a button, while the PIN case hides the soft keyboard once enough
 * characters have been entered.
 */
package unnamed;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.rentatro.apollo.ui.CMDateInput;
import com.rentatro.apollo.ui.CMTextInput;
import com.rentatro.ezpassnj.R;
import com.rentatro.njezpass.presentation.utils.customview.CMPinEditText;

public final class ViewTextWatcher implements TextWatcher {
    /**
     * Selects the branch in afterTextChanged. It is fixed by the constructor to a value from 0 to
     * 10, and 10 is handled by the default branch.
     */
    public final int type;
    /**
     * The screen, or for type 4 the Context, that the branch casts to. Its class must match type,
     * or the cast throws ClassCastException.
     */
    public final Object target;
    /**
     * The watched field. Its id tells the branch which input changed, and for type 4 it is the PIN
     * field itself.
     */
    public final View view;

    /**
     * Type 10 covers dates on the previous-requests screen. Like the other screen constructors, it
     * null-checks view but stores target without a check.
     */
    public ViewTextWatcher(PreviousRequestsFragment target, View view) {
        this.type = 10;
        view.getClass();
        this.target = target;
        this.view = view;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        int i = this.type;
        View view = this.view;
        Object obj = this.target;
        switch (i) {
            case 0:
                AccountActivityFragment accountFragment = (AccountActivityFragment) obj;
                // s.getClass() null-checks the edited text before it is read; every branch starts
                // this way.
                s.getClass();
                String dateStr = s.toString();
                int id = view.getId();
                // When the start date changes, the end date may not come before it, so the new
                // text becomes the end field's minimum. The date text is passed on as typed,
                // without parsing here.
                if (id == R.id.et_start_date) {
                    CMDateInput accountEndDate = accountFragment.etEndDate;
                    if (accountEndDate != null) {
                        accountEndDate.setMinDate(dateStr);
                    } else {
                        // A missing end date view is reported by field name, and the throw null
                        // after it stops the branch in any case.
                        ObjectUtils.throwUninitialized("etEndDate");
                        throw null;
                    }
                } else if (id == R.id.et_end_date) {
                    CMDateInput accountStartDate = accountFragment.etStartDate;
                    if (accountStartDate != null) {
                        accountStartDate.setMaxDate(dateStr);
                    } else {
                        ObjectUtils.throwUninitialized("etStartDate");
                        throw null;
                    }
                }
                break;
            case 1:
                AddCreditCardFragment cardFragment = (AddCreditCardFragment) obj;
                s.getClass();
                // Only the card number field updates hasPrimary. Any other watched field just
                // refreshes the save button, which runs after every edit.
                boolean hasText = s.toString().length() > 0;
                if (view.getId() == R.id.et_card_number_encrypted) {
                    cardFragment.hasPrimary = hasText;
                }
                cardFragment.updateSaveButton();
                break;
            case 2:
                AddCreditCardHierarchyFragment secondCardFragment = (AddCreditCardHierarchyFragment) obj;
                s.getClass();
                boolean isNotEmpty = s.toString().length() > 0;
                // Follows the same rule as type 1, but stores the flag in isPrefilled and then
                // calls updateSaveButtonState.
                if (view.getId() == R.id.et_card_number_encrypted) {
                    secondCardFragment.isPrefilled = isNotEmpty;
                }
                secondCardFragment.updateSaveButtonState();
                break;
            case 3:
                AddEditVehicleFragment vehicleFragment = (AddEditVehicleFragment) obj;
                s.getClass();
                // Each rental field records whether it is non-empty in its own flag before the
                // submit button is checked again. The date fields also update the range bounds as
                // in type 0.
                boolean isNotEmpty2 = s.toString().length() > 0;
                int id2 = view.getId();
                if (id2 == R.id.et_start_date) {
                    vehicleFragment.rentalStartFilled = isNotEmpty2;
                    CMDateInput vehicleEndDate = vehicleFragment.etEndDate;
                    if (vehicleEndDate != null) {
                        vehicleEndDate.setMinDate(s.toString());
                    } else {
                        ObjectUtils.throwUninitialized("etEndDate");
                        throw null;
                    }
                } else if (id2 == R.id.et_end_date) {
                    vehicleFragment.rentalEndFilled = isNotEmpty2;
                    CMDateInput vehicleStartDate = vehicleFragment.etStartDate;
                    if (vehicleStartDate != null) {
                        vehicleStartDate.setMaxDate(s.toString());
                    } else {
                        ObjectUtils.throwUninitialized("etStartDate");
                        throw null;
                    }
                } else if (id2 == R.id.et_start_time) {
                    vehicleFragment.rentalTimeFilled = isNotEmpty2;
                } else if (id2 == R.id.et_end_time) {
                    vehicleFragment.rentalDateFilled = isNotEmpty2;
                }
                vehicleFragment.updateSubmitButton();
                break;
            case 4:
                s.getClass();
                // For example, with pinLength 4, typing the fourth character gives length 4 and
                // hides the keyboard, while shorter text leaves it open.
                int length = s.length();
                CMPinEditText pinEditText = (CMPinEditText) view;
                int pinLength = pinEditText.pinLength;
                Context context = (Context) obj;
                // Hide the keyboard once the whole PIN has been entered
                if (length >= pinLength) {
                    // The service is fetched from the target Context and cast to
                    // InputMethodManager. The window token ties the request to the PIN field's
                    // window.
                    Object systemService = context.getSystemService("input_method");
                    systemService.getClass();
                    ((InputMethodManager) systemService).hideSoftInputFromWindow(pinEditText.getWindowToken(), 0);
                    break;
                }
                break;
            case 5:
                // Types 5, 6, 9 and the default type 10 follow the same start/end bound rule as
                // type 0, each on its own screen's fields.
                ClosedViolationsFragment violationsFragment = (ClosedViolationsFragment) obj;
                s.getClass();
                String dateStr2 = s.toString();
                int id3 = view.getId();
                if (id3 == R.id.et_start_date) {
                    CMDateInput violationsEndDate = violationsFragment.etEndDate;
                    if (violationsEndDate != null) {
                        violationsEndDate.setMinDate(dateStr2);
                    } else {
                        ObjectUtils.throwUninitialized("etEndDate");
                        throw null;
                    }
                } else if (id3 == R.id.et_end_date) {
                    CMDateInput violationsStartDate = violationsFragment.etStartDate;
                    if (violationsStartDate != null) {
                        violationsStartDate.setMaxDate(dateStr2);
                    } else {
                        ObjectUtils.throwUninitialized("etStartDate");
                        throw null;
                    }
                }
                break;
            case 6:
                CorrespondenceFragment correspondenceFragment = (CorrespondenceFragment) obj;
                s.getClass();
                String dateStr3 = s.toString();
                int id4 = view.getId();
                if (id4 == R.id.et_start_date) {
                    CMDateInput correspondenceEndDate = correspondenceFragment.endDateInput;
                    if (correspondenceEndDate != null) {
                        correspondenceEndDate.setMinDate(dateStr3);
                    } else {
                        ObjectUtils.throwUninitialized("etEndDate");
                        throw null;
                    }
                } else if (id4 == R.id.et_end_date) {
                    CMDateInput correspondenceStartDate = correspondenceFragment.startDateInput;
                    if (correspondenceStartDate != null) {
                        correspondenceStartDate.setMaxDate(dateStr3);
                    } else {
                        ObjectUtils.throwUninitialized("etStartDate");
                        throw null;
                    }
                }
                break;
            case 7:
                EditVehicleFragment editVehicleFragment = (EditVehicleFragment) obj;
                s.getClass();
                // Besides the usual range bounds and validity flags, a change to the end date or
                // end time checks the end date-time pair again through validateEndDate. The other
                // half of the pair is read from its own field.
                boolean isNotEmpty3 = s.toString().length() > 0;
                int id5 = view.getId();
                if (id5 == R.id.et_start_date) {
                    editVehicleFragment.isStartDateValid = isNotEmpty3;
                    CMDateInput editVehicleEndDate = editVehicleFragment.etRentalEndDate;
                    if (editVehicleEndDate != null) {
                        editVehicleEndDate.setMinDate(s.toString());
                    } else {
                        ObjectUtils.throwUninitialized("etEndDate");
                        throw null;
                    }
                } else if (id5 == R.id.et_end_date) {
                    editVehicleFragment.isEndDateValid = isNotEmpty3;
                    CMDateInput editVehicleStartDate = editVehicleFragment.etRentalStartDate;
                    if (editVehicleStartDate != null) {
                        editVehicleStartDate.setMaxDate(s.toString());
                        // The new end date text is checked against the end time currently typed in
                        // switchRentalEndTime.
                        String stringToBeValidated = s.toString();
                        CMTextInput endTimeInput = editVehicleFragment.switchRentalEndTime;
                        if (endTimeInput != null) {
                            EditVehicleFragment.validateEndDate(editVehicleFragment, stringToBeValidated, String.valueOf(endTimeInput.getInnerEditText().getText()));
                        } else {
                            ObjectUtils.throwUninitialized("etEndTime");
                            throw null;
                        }
                    } else {
                        ObjectUtils.throwUninitialized("etStartDate");
                        throw null;
                    }
                } else if (id5 == R.id.et_start_time) {
                    editVehicleFragment.isStartTimeValid = isNotEmpty3;
                } else if (id5 == R.id.et_end_time) {
                    editVehicleFragment.isEndTimeValid = isNotEmpty3;
                    CMTextInput endDateTextInput = editVehicleFragment.etRentalEndDate;
                    if (endDateTextInput != null) {
                        // For an end time change, the date comes from the end date field and the
                        // time from the new text.
                        EditVehicleFragment.validateEndDate(editVehicleFragment, String.valueOf(endDateTextInput.getInnerEditText().getText()), s.toString());
                    } else {
                        ObjectUtils.throwUninitialized("etEndDate");
                        throw null;
                    }
                }
                // Runs after every edit of any watched field, even when the id matches none of the
                // four.
                EditVehicleFragment.updateSaveButton(editVehicleFragment);
                break;
            case 8:
                StatementsFragment statementsFragment = (StatementsFragment) obj;
                s.getClass();
                String dateStr4 = s.toString();
                int id6 = view.getId();
                // A start date change sets canSearch and an end date change sets initialized. Both
                // stay true even if the field is later cleared, and each change refreshes the
                // search button.
                if (id6 == R.id.et_start_date) {
                    CMDateInput statementsEndDate = statementsFragment.endDate;
                    if (statementsEndDate != null) {
                        statementsEndDate.setMinDate(dateStr4);
                        statementsFragment.canSearch = true;
                        statementsFragment.updateSearchButton();
                    } else {
                        ObjectUtils.throwUninitialized("etEndDate");
                        throw null;
                    }
                } else if (id6 == R.id.et_end_date) {
                    CMDateInput statementsStartDate = statementsFragment.startDate;
                    if (statementsStartDate != null) {
                        statementsStartDate.setMaxDate(dateStr4);
                        statementsFragment.initialized = true;
                        statementsFragment.updateSearchButton();
                    } else {
                        ObjectUtils.throwUninitialized("etStartDate");
                        throw null;
                    }
                }
                break;
            case 9:
                TransactionFilterFragment filterFragment = (TransactionFilterFragment) obj;
                s.getClass();
                String dateStr5 = s.toString();
                int id7 = view.getId();
                if (id7 == R.id.et_start_date) {
                    CMDateInput filterEndDate = filterFragment.etEndDate;
                    if (filterEndDate != null) {
                        filterEndDate.setMinDate(dateStr5);
                    } else {
                        ObjectUtils.throwUninitialized("etEndDate");
                        throw null;
                    }
                } else if (id7 == R.id.et_end_date) {
                    CMDateInput filterStartDate = filterFragment.etStartDate;
                    if (filterStartDate != null) {
                        filterStartDate.setMaxDate(dateStr5);
                    } else {
                        ObjectUtils.throwUninitialized("etStartDate");
                        throw null;
                    }
                }
                break;
            default:
                PreviousRequestsFragment requestsFragment = (PreviousRequestsFragment) obj;
                s.getClass();
                String dateStr6 = s.toString();
                int id8 = view.getId();
                // Only type 10 reaches this branch, because every constructor sets a value from 0
                // to 10.
                if (id8 == R.id.et_start_date) {
                    CMDateInput requestsEndDate = requestsFragment.endDateInput;
                    if (requestsEndDate != null) {
                        requestsEndDate.setMinDate(dateStr6);
                    } else {
                        ObjectUtils.throwUninitialized("etEndDate");
                        throw null;
                    }
                } else if (id8 == R.id.et_end_date) {
                    CMDateInput requestsStartDate = requestsFragment.startDateInput;
                    if (requestsStartDate != null) {
                        requestsStartDate.setMaxDate(dateStr6);
                    } else {
                        ObjectUtils.throwUninitialized("etStartDate");
                        throw null;
                    }
                }
                break;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // Every type only null-checks the text here, so no branch reacts before a change.
        switch (this.type) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            default:
                charSequence.getClass();
                break;
        }
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // As in beforeTextChanged, only the null check runs.
        switch (this.type) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            default:
                charSequence.getClass();
                break;
        }
    }

    /**
     * Type 6 covers the correspondence screen's date range.
     */
    public ViewTextWatcher(CorrespondenceFragment target, View view) {
        this.type = 6;
        view.getClass();
        this.target = target;
        this.view = view;
    }

    /**
     * Type 8 covers the statements screen, where date edits also enable the search button.
     */
    public ViewTextWatcher(StatementsFragment target, View view) {
        this.type = 8;
        view.getClass();
        this.target = target;
        this.view = view;
    }

    /**
     * Type 4 takes the view first and the context second, and checks neither for null. A null view
     * fails on the first edit when pinLength is read, and a null context fails only once the PIN
     * length is reached.
     */
    public ViewTextWatcher(CMPinEditText view, Context context) {
        this.type = 4;
        this.view = view;
        this.target = context;
    }

    /**
     * Type 0 covers the account activity date range.
     */
    public ViewTextWatcher(AccountActivityFragment target, View view) {
        this.type = 0;
        view.getClass();
        this.target = target;
        this.view = view;
    }

    public ViewTextWatcher(ClosedViolationsFragment target, View view) {
        this.type = 5;
        view.getClass();
        this.target = target;
        this.view = view;
    }

    /**
     * Type 1 covers the add-card form, where edits refresh the save button.
     */
    public ViewTextWatcher(AddCreditCardFragment target, View view) {
        this.type = 1;
        view.getClass();
        this.target = target;
        this.view = view;
    }

    public ViewTextWatcher(TransactionFilterFragment target, View view) {
        this.type = 9;
        view.getClass();
        this.target = target;
        this.view = view;
    }

    public ViewTextWatcher(AddCreditCardHierarchyFragment target, View view) {
        this.type = 2;
        view.getClass();
        this.target = target;
        this.view = view;
    }

    /**
     * Type 7 covers the vehicle edit form, which checks the end date-time pair as well as the
     * range bounds.
     */
    public ViewTextWatcher(EditVehicleFragment target, View view) {
        this.type = 7;
        view.getClass();
        this.target = target;
        this.view = view;
    }

    /**
     * Type 3 covers the add/edit vehicle form, where four fields feed the submit button.
     */
    public ViewTextWatcher(AddEditVehicleFragment target, View view) {
        this.type = 3;
        view.getClass();
        this.target = target;
        this.view = view;
    }
}
