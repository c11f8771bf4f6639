/*
 * Routes a tap on an edit-profile button by its action code, but only once the fragment has an
 * activity and the device is online. Before calling resendActivationEmail, the resend actions set
 * isEmailFlowActive to mark which address is being resent. The chosen address and its unique code
 * go in, and the other pair is left blank. Saving reads the address fields and the drop-downs from
 * the fragment's views at the moment of the tap.
 */
package unnamed

import android.view.View

/**
 * Clicks of the edit-profile screen. [action] 0 resends the activation link of the secondary
 * e-mail, 1 that of the primary e-mail (server action reSendActEmail), 2 saves: the mailing
 * address is validated first (AddressValidation), and showAddressValidation goes on to
 * updateAccountProfile; a secondary user, who has no address fields, saves directly.
 */
class EditProfileClickListener(private val fragment: EditProfileFragment, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // A detached fragment has no activity, so the tap is dropped before any check or dialog.
        val activity = fragment.mActivity ?: return
        if (!AppUtils.isNetworkConnected(activity)) {
            // Offline, only the error dialog shows: no flag is set and the save button stays
            // enabled.
            CsBaseActivity.showErrorDialog(
                fragment.requireActivity(),
                StringResources.getString("global_check_connection"),
                StringResources.getString("global_ok"),
                AlertType.ERROR,
                null
            )
            return
        }
        when (action) {
            0 -> {
                fragment.isEmailFlowActive = false
                fragment.resendActivationEmail("", "", fragment.secondaryEmailInput?.text.toString(), fragment.secondaryEmailUniqueCode)
            }
            1 -> {
                fragment.isEmailFlowActive = true
                fragment.resendActivationEmail(fragment.primaryEmailInput?.text.toString(), fragment.primaryEmailUniqueCode, "", "")
            }
            else -> {
                AppUtils.hideKeyboard(activity)
                fragment.saveButton?.disable()
                // The flag is compared ignoring case, so "y" also takes the direct save.
                if (AppConfig.secondaryUserFlag.equals("Y", true)) {
                    fragment.saveProfile(
                        fragment.addressLine1Input?.text.toString(),
                        fragment.addressLine2Input?.text.toString(),
                        fragment.cityInput?.text.toString(),
                        fragment.countryDD.selectedValue,
                        fragment.stateDD.selectedValue,
                        fragment.zipCodeInput?.text.toString(),
                        fragment.zipPlusInput?.text.toString()
                    )
                } else {
                    // Address lines and city go uppercase and null drop-down values become empty
                    // strings. The zip is sent as typed, and the zip-plus field is not sent on
                    // this path.
                    fragment.validateAddress(
                        fragment.addressLine1Input?.text.toString().uppercase(),
                        fragment.addressLine2Input?.text.toString().uppercase(),
                        fragment.cityInput?.text.toString().uppercase(),
                        fragment.countryDD.selectedValue.orEmpty(),
                        fragment.stateDD.selectedValue.orEmpty(),
                        fragment.zipCodeInput?.text.toString()
                    )
                }
            }
        }
    }
}
