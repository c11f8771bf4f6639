/*
 * Lets a guest look up an earlier service request, either by request number plus last name or by
 * licence plate plus state, with a second request-number field beside the plate. Text watchers on
 * the five inputs keep five validity flags, and updateSubmitButton enables the submit button
 * whenever either group is complete. A click reads the fields again, picks the first complete
 * group, empties the other group and calls submitSearch. The result comes back through
 * onServiceRequestModelLoaded, which hands the first request to a summary screen, and onResume
 * reports the screen to analytics.
 */
package unnamed

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import com.rentatro.apollo.ui.CMButton
import com.rentatro.apollo.ui.CMTextInput
import com.rentatro.ezpassnj.R
import com.rentatro.njezpass.entities.contactus.ServiceRequestModel
import com.rentatro.njezpass.presentation.utils.customview.CMTextView
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics

class GuestPreviousRequestsFragment : BaseServiceRequestFragment() {
    lateinit var serviceRequestNumberEt: CMTextInput
    lateinit var lastNameEt: CMTextInput
    lateinit var serviceRequestNumberEt2: CMTextInput
    lateinit var licencePlateNumet: CMTextInput
    lateinit var stateEt: CMTextInput
    var submitButton: CMButton? = null

    /**
     * One flag per input, in the order request number, last name, second request number, plate,
     * state. Each is true when that field's text is non-empty, so a field holding only spaces
     * still counts as filled.
     */
    var isFirstFieldValid = false
    var isSecondFieldValid = false
    var isThirdFieldValid = false
    var isFourthFieldValid = false
    var isFifthFieldValid = false



    override fun getResourceId(): Int {
        return R.layout.fragment_guest_view_previous_requests
    }

    /**
     * Assigns every lateinit input, so it must run before any of them is read; reading one earlier
     * throws UninitializedPropertyAccessException.
     */
    override fun init(view: View) {
        val toolbarTitle = view.findViewById<CMTextView>(R.id.toolbar_title)
        toolbarTitle?.text = StringResources.labels?.optString("contactus_previous_requests") ?: ""

        serviceRequestNumberEt = view.findViewById(R.id.et_service_request_number)
        lastNameEt = view.findViewById(R.id.et_last_name)
        serviceRequestNumberEt2 = view.findViewById(R.id.et_service_request_number_2)
        licencePlateNumet = view.findViewById(R.id.et_licence_plate_num)
        stateEt = view.findViewById(R.id.et_state)
        submitButton = view.findViewById(R.id.btn_submit)

        val orText: CMTextView = view.findViewById(R.id.txt_or)
        val orTextCopy: CMTextView = view.findViewById(R.id.txt_or)

        serviceRequestNumberEt.label =
            StringResources.getLabel("global_service_request_number")
        lastNameEt.label = StringResources.getLabel("pay_bill_last_name")
        serviceRequestNumberEt2.label =
            StringResources.getLabel("global_service_request_number")
        view.findViewById<CMTextView>(R.id.txt_or).text = StringResources.getLabel("global_or")
        licencePlateNumet.label =
            StringResources.getLabel("global_licence_plate_number")
        stateEt.label = StringResources.getLabel("global_state")

        submitButton?.text = StringResources.getLabel("globaL_submit")
        // The branches test the live field text rather than the flags, and the number-plus-name
        // group wins when both groups are filled. With all five fields set, the first branch runs
        // and the plate group is wiped. If neither branch matches, the click does nothing.
        submitButton?.setOnClickListener {

            when (it) {
                submitButton -> {
                    when {
                        // Номер заявки + фамилия
                        serviceRequestNumberEt.editText.text.toString().isNotEmpty() &&
                                lastNameEt.editText.text.toString().isNotEmpty() -> {
                            // Empties the plate group so its values don't stay on screen beside
                            // this search. The last name is sent lowercased and the request number
                            // untrimmed, and the other search arguments go as null or empty
                            // strings.
                            clearOptionalFields(this)
                            submitSearch(
                                null,
                                null,
                                null,
                                serviceRequestNumberEt.editText.text.toString(),
                                lastNameEt.editText.text.toString().lowercase(),
                                "",
                                ""
                            )
                        }
                        // Гос. номер + штат
                        licencePlateNumet.editText.text.toString().isNotEmpty() &&
                                stateEt.editText.text.toString().isNotEmpty() -> {
                            // This branch checks only plate and state, so the second request
                            // number may be sent empty. It is trimmed, the last name goes as an
                            // empty string, and the first group is wiped.
                            clearPrimaryFields(this)
                            submitSearch(
                                null,
                                null,
                                null,
                                serviceRequestNumberEt2.editText.text.toString().trim(),
                                "",
                                licencePlateNumet.editText.text.toString(),
                                stateEt.editText.text.toString()
                            )
                        }
                    }
                }
            }
        }

        // All flags are still false here, so the button starts disabled until a watcher sees text.
        updateSubmitButton()

        serviceRequestNumberEt.editText.addTextChangedListener(object : TextWatcherAdapter() {
            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                // A null sequence maps to false through the "== true" comparison.
                isFirstFieldValid = s?.isNotEmpty() == true
                updateSubmitButton()
            }
        })

        lastNameEt.editText.addTextChangedListener(object : TextWatcherAdapter() {
            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                isSecondFieldValid = s?.isNotEmpty() == true
                updateSubmitButton()
            }
        })

        serviceRequestNumberEt2.editText.addTextChangedListener(object : TextWatcherAdapter() {
            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                isThirdFieldValid = s?.isNotEmpty() == true
                updateSubmitButton()
            }
        })

        licencePlateNumet.editText.addTextChangedListener(object : TextWatcherAdapter() {
            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                isFourthFieldValid = s?.isNotEmpty() == true
                updateSubmitButton()
            }
        })

        stateEt.editText.addTextChangedListener(object : TextWatcherAdapter() {
            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                isFifthFieldValid = s?.isNotEmpty() == true
                updateSubmitButton()
            }
        })


        // Настройка действия "Done" для клавиатуры
        stateEt.editText.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE && isThirdFieldValid && isFourthFieldValid && isFifthFieldValid) {
                // Reached only when all three plate-group flags are set. The click handler still
                // decides which search runs, so a filled first group takes priority.
                submitButton?.performClick()
                true
            } else {
                false
            }
        }

        // Done on the last-name field checks only its own flag. If the request number is empty,
        // the simulated click matches no branch and nothing is searched.
        lastNameEt.editText.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE && isSecondFieldValid) {
                submitButton?.performClick()
                true
            } else {
                false
            }
        }
    }


    /**
     * When previousRequestList is null or empty, firstRequest is null and every string is stored
     * as null, but the summary screen still opens.
     */
    override fun onServiceRequestModelLoaded(model: ServiceRequestModel.PresentationModel) {
        // Берём только первый запрос
        val firstRequest = model.previousRequestList?.getOrNull(0)

        val summaryFragment = PreviousRequestSummaryFragment()
        val bundle = Bundle().apply {
            putString("serviceRequestId", firstRequest?.id)
            putString("created", firstRequest?.created)
            putString("status", firstRequest?.status)
            putString("category", firstRequest?.category)
            putString("subcategory", firstRequest?.subcategory)
            putString("description", firstRequest?.description)
            putString("response", firstRequest?.response)
            // Copies the file list into a new ArrayList because putParcelableArrayList takes an
            // ArrayList; a missing list becomes an empty one rather than null.
            putParcelableArrayList(
                "fileList",
                firstRequest?.fileList?.let { ArrayList<ServiceRequestModel.FileList>(it) } ?: ArrayList()
            )
        }

        summaryFragment.arguments = bundle

        // Shows the summary in the frameLayout container under the tag
        // ServiceRequestDetailsFragment, which differs from its class name, so any lookup by tag
        // must use this string.
        replaceFragment(R.id.frameLayout, summaryFragment,"ServiceRequestDetailsFragment", true)

    }

    /**
     * Empties the request number and last name only if at least one holds text. When called from
     * the click handler, the fragment argument is this same instance.
     */
    fun clearPrimaryFields(fragment: GuestPreviousRequestsFragment) {
        if (fragment.serviceRequestNumberEt.editText.text.toString().isNotEmpty() ||
            fragment.lastNameEt.editText.text.toString().isNotEmpty()) {
            fragment.serviceRequestNumberEt.setText("")
            fragment.lastNameEt.setText("")
        }
    }

    /**
     * Follows the same pattern for the second request number, plate and state: any one non-empty
     * field clears all three.
     */
    fun clearOptionalFields(fragment: GuestPreviousRequestsFragment) {
        if (fragment.serviceRequestNumberEt2.editText.text.toString().isNotEmpty() ||
            fragment.licencePlateNumet.editText.text.toString().isNotEmpty() ||
            fragment.stateEt.editText.text.toString().isNotEmpty()) {
            fragment.serviceRequestNumberEt2.setText("")
            fragment.licencePlateNumet.setText("")
            fragment.stateEt.setText("")
        }
    }

    /**
     * For example, filling number and name makes the first pair true and enables the button.
     * Filling plate and state without the second request number leaves the second pair false, so
     * the button stays disabled even though the click handler would accept that pair.
     */
    fun updateSubmitButton() {
        val isFirstPairFilled = isFirstFieldValid && isSecondFieldValid
        val isSecondPairFilled = isThirdFieldValid && isFourthFieldValid && isFifthFieldValid

        if (isFirstPairFilled || isSecondPairFilled) {
            submitButton?.enable()
        } else {
            submitButton?.disable()
        }
    }

    override fun onResume() {
        super.onResume()

        // mActivity is force-unwrapped, so this throws if no activity is attached when the
        // fragment resumes.
        val firebaseAnalytics = FirebaseAnalytics.getInstance(mActivity!!)
        // The Crashlytics key is written only when a service id exists; with a null or empty id,
        // nothing is set.
        if (!AppConfig.serviceId.isNullOrEmpty()) {
            FirebaseCrashlytics.getInstance().setCustomKey(
                "ServiceId",
                AppConfig.serviceId ?: ""
            )
        }
        // Records the screen name, then logs an event with the same name and no parameters, each
        // time the fragment resumes.
        firebaseAnalytics.setCurrentScreen(
            mActivity!!,
            "guest_previous_service_requests",
            null /* class override */
        )
        firebaseAnalytics.logEvent("guest_previous_service_requests", null)
    }
}
