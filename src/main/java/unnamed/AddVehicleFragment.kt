/*
 * Runs a two-page flow for adding a vehicle. The first page collects plate number, country, state
 * and plate type, and can fill the plate from a camera or gallery image sent for plate
 * recognition. The second page collects year, vehicle type, make and model, plus optional rental
 * dates and times. The host fragment owns the pager and step indicator in companion fields, and
 * those same companion strings hold the values that submitVehicleInfo later reads. The plate page
 * reaches the second page through the parent's pagerAdapter at index 1, so both pages must be in
 * the adapter for cross-page filling to work.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.core.content.FileProvider

import com.rentatro.apollo.ui.CMButton
import com.rentatro.apollo.ui.CMDateInput
import com.rentatro.apollo.ui.CMDropDownView
import com.rentatro.apollo.ui.CMStepView
import com.rentatro.apollo.ui.CMTextInput
import com.rentatro.apollo.ui.CMTimeInput
import com.rentatro.ezpassnj.R
import com.rentatro.njezpass.entities.common.DropDownData
import com.rentatro.njezpass.entities.common.NzError
import com.rentatro.njezpass.entities.vehicle.alpr.ALPRModel
import com.rentatro.njezpass.presentation.utils.customview.CMSwitch
import com.rentatro.njezpass.presentation.utils.customview.CMTextView
import com.rentatro.njezpass.presentation.utils.customview.CMViewPager

import java.io.File
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.LinkedHashMap
import java.util.Locale
import androidx.activity.result.contract.ActivityResultContracts

/**
 * Hosts the pager with the two step fragments and keeps the step indicator and its accessibility
 * text in sync with the current page.
 */
class AddVehicleFragment : VehicleAddActivityBase() {

    companion object {

        /**
         * The companion holds these lateinit views, so every instance shares them and the last
         * init call wins; reading them before init runs throws
         * UninitializedPropertyAccessException.
         */
        lateinit var mStepView: CMStepView
        lateinit var mPager: CMViewPager

        /**
         * These companion strings are shared across all instances and outlive a single fragment,
         * so values from an earlier add flow stay until they are overwritten. submitVehicleInfo
         * reads them directly.
         */
        @JvmField var vehicleMake: String? = null
        @JvmField var plateNumber: String? = null
        @JvmField var country: String? = null
        @JvmField var state: String? = null
        @JvmField var plateType: String? = null
        @JvmField var vehicleType: String? = null
        @JvmField var rentalStartTime: String? = null
        @JvmField var rentalEndTime: String? = null
    }

    /**
     * Stays null until init runs. LicensePlateFragment checks it for null before looking up the
     * second page.
     */
    var pagerAdapter: OnboardingPagerAdapter? = null

    override fun getResourceId(): Int {
        return R.layout.fragment_add_vehicle
    }

    var stepLabels: ArrayList<String>? = null
    /**
     * Sets up the toolbar title, step text visibility, pager, step view and initial accessibility
     * state. The runnables are posted with View.post, so they run only after this method returns
     * and therefore after setSteps has been called.
     */
    override fun init(inflatedView: View) {

        inflatedView.findViewById<CMTextView>(R.id.toolbar_title)?.text =
            StringResources.getStringResources()?.optString("vehicles_add_vehicle") ?: ""

        // mActivity!! throws if the fragment has no activity yet. Tablets hide the separate step
        // text row, and other devices show it.
        if (mActivity!!.resources.getBoolean(R.bool.isTablet)) {
            inflatedView.findViewById<View>(R.id.ll_steps_text).visibility = View.GONE
        } else {
            inflatedView.findViewById<View>(R.id.ll_steps_text).visibility = View.VISIBLE
        }

        mPager = inflatedView.findViewById(R.id.viewPager)
        // Paging is switched off and the pager itself is kept from taking focus.
        // FOCUS_AFTER_DESCENDANTS lets fields inside the pages take focus first.
        mPager.setPagingEnabled(false)
        mPager.isFocusable = false
        mPager.isFocusableInTouchMode = false
        mPager.descendantFocusability = ViewGroup.FOCUS_AFTER_DESCENDANTS

        mStepView = inflatedView.findViewById(R.id.vehicleStepView)

        pagerAdapter = OnboardingPagerAdapter(childFragmentManager)
        mPager.setAdapter(pagerAdapter)
        // Two page-change listeners are registered, and both are notified on every page change.
        mPager.addOnPageChangeListener(PageChangeListener(0, mStepView))
        mStepView.post(StepRunnable(0))
        mPager.addOnPageChangeListener(StepPagerListener(this, inflatedView, 0))

        // Label order must match the adapter's page order: index 0 is the plate step and index 1
        // is the vehicle step.
        stepLabels = ArrayList()
        val licensePlateText =
            StringResources.getStringResources()?.optString("global_license_plate") ?: ""
        stepLabels?.add(licensePlateText)
        stepLabels?.add(
            StringResources.getStringResources()?.optString("sign_up_vehicle") ?: ""
        )
        // stepLabels was assigned just above, so the !! here does not see null.
        mStepView.setSteps(stepLabels!!)
        mStepView.post(StepRunnable(1))

        // Page-change listeners fire only on a change, so the description for the first page is
        // set here directly.
        updateStepDescription(0)

        // Returns early if the layout has no back view. Otherwise a focus runnable is posted to
        // run after layout.
        val customAccessibilityRunnable = inflatedView.findViewById<View>(R.id.back) ?: return
        customAccessibilityRunnable.let {
            it.post(ViewFocusRunnable(it, 2))
        }
    }

    /**
     * Builds the step view's content description from the page label and the adapter's page count.
     * For example, position 0 with two fragments gives "<plate label> step 1  of 2", with two
     * spaces before "of". A missing adapter or fragment list counts as 0. Positions other than 0
     * and 1 get no label, so the text starts with a space.
     */
    fun updateStepDescription(position: Int) {

        val description = when (position) {
            0 -> {
                val licensePlate =
                    StringResources.getStringResources()?.optString("global_license_plate") ?: ""
                "$licensePlate step ${position + 1}  of ${pagerAdapter?.fragments?.size ?: 0}"
            }

            1 -> {
                val vehicleDetails =
                    StringResources.getStringResources()?.optString("sign_up_vehicle") ?: ""

                "$vehicleDetails step ${position + 1}  of ${pagerAdapter?.fragments?.size ?: 0}"
            }

            else -> {
                " step ${position + 1}  of ${pagerAdapter?.fragments?.size ?: 0}"
            }
        }

        mStepView.contentDescription = description
    }

    /**
     * On page 1 or later this moves back one page and returns false. On page 0 it returns true.
     * For example, currentItem 1 goes to 0 and returns false.
     */
    override fun onBackPressed(): Boolean {
        if (mPager.currentItem > 0) {
            mPager.setCurrentItem(mPager.currentItem - 1)
            return false
        }
        return true
    }

    /**
     * Step 1 license plate fragment
     */
    class LicensePlateFragment : VehicleAddActivityBase(), PermissionGrantedListener {

        /**
         * Applies a recognition result across both pages. It sets the plate text, fills the second
         * page's year when that page exists, then looks up the make in that page's makeList. If
         * the make is not found, it resets make, year and the pending vehicle type. When the
         * adapter is missing or has one page or fewer, it only logs.
         */
        override fun onAlprResult(presentationModel: ALPRModel.PresentationModel) {
            // Fill the plate number and the step 2 fields from the ALPR result
            activePlateInput?.setText("${presentationModel.plateNumber}")
            // The selection index equals the text length, so the cursor ends up after the last
            // character.
            activePlateInput?.editText_2?.setSelection("${presentationModel.plateNumber}".length)

            if ((parentFragment as AddVehicleFragment).pagerAdapter != null) {
                // The second page sits at index 1, so more than one fragment is required before
                // getFragment(1) is read.
                if ((parentFragment as AddVehicleFragment).pagerAdapter!!.fragments.size > 1) {

                    // The as cast throws if getFragment(1) returns anything other than a
                    // VehicleInfoFragment, including null.
                    val step2Fragment =
                        (parentFragment as AddVehicleFragment).pagerAdapter?.getFragment(1) as VehicleInfoFragment
                    // A null year leaves the year field unchanged.
                    presentationModel.year?.let {
                        step2Fragment.yearField?.setText(it.toString())
                    }
                } else {
                    // Reached when the adapter has one page or fewer. Logs the current size
                    // through formatCount.
                    AppLogger.logInfo(
                        "ResponseYear",
                        "Add vehicle List 0",
                        "${this.mActivity?.localClassName}"
                    )
                    AppLogger.logEvent(
                        ViewLabelUtils.formatCount((parentFragment as AddVehicleFragment).pagerAdapter!!.fragments.size, "Add vehicle List Size"),
                        "${this.mActivity?.localClassName}"
                    )
                }
            } else {
                AppLogger.logInfo(
                    "pagerAdapter",
                    "pagerAdapter size is null",
                    "${this.mActivity?.localClassName}"
                )
                AppLogger.logEvent("pagerAdapter size is null", "${this.mActivity?.localClassName}")
            }
            // Stays false when there is no second page, so the not-found branch below runs in that
            // case.
            var hasKey = false
            // Uses let rather than ?.let, so a null make still enters the block. it?.uppercase
            // then yields null and the lookup is for a null key. A match needs makeList to have
            // the uppercased make as an exact key.
            presentationModel.make.let {
                if ((parentFragment as AddVehicleFragment).pagerAdapter!!.fragments.size > 1) {
                    hasKey = ((parentFragment as AddVehicleFragment).pagerAdapter?.getFragment(1) as VehicleInfoFragment)
                        .makeList.containsKey(it?.uppercase(Locale.getDefault()))
                }
            }

            // Runs when the make was not found in the second page's make list or could not be
            // checked.
            if (!hasKey) {
                if ((parentFragment as AddVehicleFragment).pagerAdapter != null) {
                    if ((parentFragment as AddVehicleFragment).pagerAdapter!!.fragments.size <= 1) {
                        AppLogger.logInfo(
                            "ResponseMake",
                            "Add vehicle List 0",
                            "${this.mActivity?.localClassName}"
                        )
                        AppLogger.logEvent(
                            ViewLabelUtils.formatCount((parentFragment as AddVehicleFragment).pagerAdapter!!.fragments.size, "Add vehicle List Size"),
                            "${this.mActivity?.localClassName}"
                        )
                        // With no second page there is nothing to reset, so the method ends here
                        // after logging.
                        return
                    }
                    val step2Fragment =
                        (parentFragment as AddVehicleFragment).pagerAdapter?.getFragment(1) as VehicleInfoFragment
                    // Marks the second page so that its next onVehiclesLoaded applies
                    // pendingVehicleType and then clears both values. The year text is emptied as
                    // well.
                    step2Fragment.makeDropDownField?.setSelectedValue("".uppercase(Locale.getDefault()))
                    step2Fragment.vehicleTypeAutoSelect = true
                    step2Fragment.pendingVehicleType = "".uppercase(Locale.getDefault())
                    step2Fragment.yearField?.setText("")
                } else {
                    AppLogger.logInfo(
                        "pagerAdapter",
                        "pagerAdapter size is null",
                        "${this.mActivity?.localClassName}"
                    )
                    AppLogger.logEvent("pagerAdapter size is null", "${this.mActivity?.localClassName}")
                }
            }

        }

        /**
         * Rebuilds the plate type dropdown from the given list. When the map has exactly one
         * entry, that key is shown and plateTypeSelected is set to true. Otherwise the selection
         * is cleared. updateContinueButton then reflects the new state.
         */
        override fun onVehicleListFailed(vehicleList: List<*>?) {

            /**
             *  plate type dropdown
             */
            plateTypeList = AppUtils.parseToReversedMap(vehicleList)
            plateTypeDropDown?.setHashMap(plateTypeList)
            plateTypeDropDown?.setSelectedDescription(
                if (plateTypeList.size == 1) {
                    plateTypeSelected = true
                    // plateTypeSelected is set while the argument is evaluated, so it is already
                    // true when setSelectedDescription runs.
                    ArrayList(plateTypeList.keys)[0].toString()
                } else ""
            )

            updateContinueButton()
        }

        /**
         * Enables continue only when all four flags are true. Any single false flag disables it,
         * for example a filled plate with no state chosen.
         */
        fun updateContinueButton() {
            if (plateNumberFilled && countrySelected && plateTypeSelected && stateSelected) {
                continueButton?.enable()
            } else {
                continueButton?.disable()
            }
        }

        /**
         * init makes activePlateInput, countryDropDown and stateDropDown point to the same views
         * as these fields.
         */
        @JvmField var plateNumberField: CMTextInput? = null
        @JvmField var countryInput: CMDropDownView? = null
        @JvmField var stateInput: CMDropDownView? = null

        @JvmField var cameraImageUri: Uri? = null
        /**
         * Compared against the request code in onActivityResult. Only a result with code 1 and
         * RESULT_OK is handled.
         */
        private val requestCode = 1
        /**
         * launchCamera does nothing while this is false.
         */
        @JvmField var cameraEnabled = true
        @JvmField var stateDropDown: CMDropDownView? = null
        @JvmField var countryDropDown: CMDropDownView? = null
        @JvmField var plateTypeDropDown: CMDropDownView? = null
        /**
         * These four flags gate updateContinueButton. onStart sets countrySelected to true, and
         * onVehicleListFailed can set plateTypeSelected.
         */
        @JvmField var plateNumberFilled = false
        @JvmField var countrySelected = false
        @JvmField var plateTypeSelected = false
        @JvmField var continueButton: CMButton? = null
        @JvmField var activePlateInput: CMTextInput? = null
        @JvmField var stateSelected = false
        /**
         * One watcher instance is kept so that the remove-then-add in onStart never attaches it
         * twice.
         */
        private val plateTextWatcher = NonEmptyTextWatcher(this)

        /**
         * Filled in onCreate from DropDownData. plateTypeList starts empty and is replaced in
         * onVehicleListFailed.
         */
        lateinit var countriesList: LinkedHashMap<String, String>
        lateinit var statesList: LinkedHashMap<String, String>
        lateinit var canadaStatesList: LinkedHashMap<String, String>
        lateinit var plateTypeList: LinkedHashMap<String, String>

        /**
         * Registered in a property initializer, so registration happens when the fragment is
         * constructed, which is before it starts, as registerForActivityResult requires.
         * TakePicture reports only a Boolean, and the callback is tagged 0 for camera and 1 for
         * gallery.
         */
        val cameraLauncher =
            registerForActivityResult(ActivityResultContracts.TakePicture(), ImageResultCallback(this, 0)::onResult)

        val galleryLauncher =
            registerForActivityResult(ActivityResultContracts.GetContent(), ImageResultCallback(this, 1)::onResult)

        /**
         * Turns the chosen image into a file and takes a cached copy through
         * ClassRegistry.cachedFile. It then sends a recognition request through addController, or
         * shows an error when no copy is produced. If fileFromUri returns null, nothing happens.
         * If addController is null, no request is sent.
         */
        fun handleSelectedImage(uri: Uri?) {
            ClassRegistry.fileFromUri(uri, activity!!)?.let { originalFile ->
                val resizedFile = ClassRegistry.cachedFile(activity!!, originalFile)
                if (resizedFile != null) {
                    showProgressDialog()
                    resizedFile.path?.let { path ->
                        val alprModel = ALPRModel.Request(
                            File(path),
                            "YOUR_OPENALPR_SECRET_KEY",
                            "https://api.openalpr.com/v2/recognize?recognize_vehicle=1&country=us&secret_key="
                        )
                        showProgressDialog()
                        addController?.alpr(alprModel)
                    }
                } else {
                    // The error's title and message both come from string resources, falling back
                    // to empty text.
                    val alprErrorModel = NzError.ErrorResponce(
                        StringResources.getStringResources()
                            ?.optString("gobal_error") ?: "",
                        StringResources.getStringResources()
                            ?.optString("vehicles_unable_to_fetch_plate_details")
                            ?: ""
                    )
                    mActivity?.showErrorResponse(alprErrorModel)
                }
            }
        }

        /**
         * Creates a JPEG temp file in the cache directory and wraps it in a FileProvider Uri. The
         * authority string must match a provider declared in the manifest, or getUriForFile
         * throws. The Uri is kept in cameraImageUri because TakePicture returns only success or
         * failure, not the image location.
         */
        override fun launchCamera() {
            if (cameraEnabled) {
                // createTempFile throws IOException if the cache directory cannot be written.
                val photoFile = File.createTempFile(
                    "IMG_", ".jpg",
                    requireContext().cacheDir
                )
                val photoUri = FileProvider.getUriForFile(
                    requireContext(), "com.rentatro.ezpassnj.provider",
                    photoFile
                )
                cameraImageUri = photoUri
                cameraLauncher.launch(photoUri)
            }
        }

        override fun getResourceId(): Int {
            return R.layout.layout_licence_plate
        }

        /**
         * Binds the plate-page views and points the alias fields at them. It wires continue to
         * dispatcher code 4 and sets every label from string resources. The plate field's end icon
         * gets the camera description and an overlay click listener.
         */
        override fun init(view: View) {
            plateNumberField = view.findViewById(R.id.et_plate_number)
            countryInput = view.findViewById(R.id.dd_country)
            stateInput = view.findViewById(R.id.dd_state)
            activePlateInput = plateNumberField
            countryDropDown = countryInput
            stateDropDown = stateInput
            plateTypeDropDown = view.findViewById(R.id.dd_plate_type)
            continueButton = view.findViewById(R.id.btn_continue)
            continueButton?.setOnClickListener(ClickDispatcher(4, this))
            activePlateInput?.setEndIconContentDescription(
                StringResources.getStringResources()?.optString("global_camera") ?: ""
            )
            activePlateInput?.setLabel(
                StringResources.getStringResources()?.optString("vehicle_plate_number") ?: ""
            )
            countryDropDown?.setLabel(
                StringResources.getStringResources()?.optString("global_country") ?: ""
            )
            stateDropDown?.setLabel(
                StringResources.getStringResources()?.optString("global_state") ?: ""
            )
            plateTypeDropDown?.setLabel(
                StringResources.getStringResources()
                    ?.optString("vehicle_plate_type") ?: ""
            )
            continueButton?.setText(
                StringResources.getStringResources()?.optString("global_continue") ?: ""
            )

            view.findViewById<CMTextView>(R.id.tv_instruction).text =
                StringResources.getStringResources()?.optString("add_vehicle_plate_instruction")
                    ?: ""
            // Applies the digit-reading accessibility delegate to the plate edit text when that
            // inner field exists.
            activePlateInput?.editText_2?.let {
                it.setAccessibilityDelegateForDigits()
            }

            activePlateInput?.setDrawableClickListener(OverlayClickListener(this))

        }

        /**
         * Handles the result-callback path keyed by requestCode 1. A non-null intent with null
         * data is ignored silently, while a null intent is only logged.
         */
        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            super.onActivityResult(requestCode, resultCode, data)
            if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    data.data?.let { handleSelectedImage(it) }
                } else {
                    AppLogger.logInfo("AddVehicle", "data is null", "${mActivity?.localClassName}")
                    AppLogger.logEvent(
                        "AddVehicleOnActivityResultnull",
                        "${mActivity?.localClassName}"
                    )
                }
            }
        }

        /**
         * Builds the country, state and Canadian state maps from DropDownData.dynamicPageLoad.
         * When dynamicPageLoad is null, each parse receives null. plateTypeList starts as an empty
         * map so it is initialized before onVehicleListFailed fills it.
         */
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            plateTypeList = linkedMapOf()
            val dropDownData = DropDownData
            countriesList = AppUtils.parseToReversedMap(dropDownData.dynamicPageLoad?.countryList)
            statesList = AppUtils.parseToReversedMap(dropDownData.dynamicPageLoad?.stateList)
            canadaStatesList =
                AppUtils.parseToReversedMap(dropDownData.dynamicPageLoad?.stateListCan)
        }

        /**
         * Runs every time the fragment starts, including on return from the camera or gallery. It
         * reattaches the maps and select listeners, sets country to "USA" with countrySelected
         * true, and sets the state description to "NJ". stateSelected is not set here.
         */
        override fun onStart() {
            super.onStart()
            countryDropDown?.setHashMap(countriesList)
            stateDropDown?.setHashMap(statesList)
            countryDropDown?.setSelectedDescription("USA")
            countrySelected = true
            country = "USA"
            countryDropDown?.setDropDownItemSelectListener(CountrySelectListener(this))
            stateDropDown?.setDropDownItemSelectListener(StateSelectListener(this))
            plateTypeDropDown?.setDropDownItemSelectListener(PlateTypeSelectListener(this))
            // Removing before adding keeps exactly one instance of the watcher on the field across
            // repeated onStart calls.
            activePlateInput?.editText_2?.removeTextChangedListener(plateTextWatcher)
            activePlateInput?.editText_2?.addTextChangedListener(plateTextWatcher)
            stateDropDown?.setSelectedDescription("NJ")

        }

    }

    /**
     * Step 2 vehicle information fragment
     */
    class VehicleInfoFragment : VehicleAddActivityBase() {

        /**
         * These flags feed updateSaveButton. vehicleTypeLoaded is set in onStart when the vehicle
         * type list is not empty.
         */
        @JvmField var yearEntered: Boolean = false
        @JvmField var vehicleTypeLoaded: Boolean = false
        @JvmField var startDateEntered: Boolean = false
        @JvmField var endDateEntered: Boolean = false
        @JvmField var startTimeEntered: Boolean = false
        @JvmField var endTimeEntered: Boolean = false
        @JvmField var rentalSelected: Boolean = false

        /**
         * Fills the model dropdown with the loaded list. When the plate page has set
         * vehicleTypeAutoSelect, it selects pendingVehicleType, refreshes the save button and
         * stores the model dropdown's selected value in the companion rentalEndTime. It then
         * clears both pending values so this runs only once.
         */
        override fun onVehiclesLoaded(vehicleList: List<*>?) {
            val vehicleArrayList: LinkedHashMap<String, String> =
                AppUtils.parseToReversedMap(vehicleList)
            modelDropDownField?.setHashMap(vehicleArrayList)
            // Apply the selection left pending by the ALPR result once the list is loaded
            if (vehicleTypeAutoSelect) {
                modelDropDownField?.setSelectedDescription(pendingVehicleType)
                updateSaveButton()
                rentalEndTime = modelDropDownField?.selectedItemValue
                vehicleTypeAutoSelect = false
                pendingVehicleType = ""
            }
        }

        /**
         * Each *Field property below is set in init to the same view as its partner, so either
         * name reaches the same view.
         */
        @JvmField var modelDropDown: CMDropDownView? = null
        @JvmField var modelDropDownField: CMDropDownView? = null
        @JvmField var vehicleTypeAutoSelect: Boolean = false

        @JvmField var yearInput: CMTextInput? = null
        @JvmField var yearField: CMTextInput? = null

        @JvmField var vehicleTypeField: CMDropDownView? = null
        @JvmField var vehicleTypeDropDown: CMDropDownView? = null
        /**
         * Filled in onCreate from the business or private class list, depending on the account
         * type.
         */
        lateinit var vehicleTypeList: LinkedHashMap<String, String>

        @JvmField var makeDropDown: CMDropDownView? = null
        @JvmField var makeDropDownField: CMDropDownView? = null
        lateinit var makeList: LinkedHashMap<String, String>

        lateinit var etStartDate: CMDateInput
        lateinit var etEndDate: CMDateInput
        lateinit var et_start_date: CMDateInput
        lateinit var et_end_date: CMDateInput

        lateinit var etStartTime: CMTimeInput
        lateinit var etEndTime: CMTimeInput
        lateinit var et_start_time: CMTimeInput
        lateinit var et_end_time: CMTimeInput

        lateinit var dateTimeContainer: LinearLayout

        @JvmField var rentalSwitch: CMSwitch? = null
        @JvmField var saveButton: CMButton? = null

        /**
         * These start as empty strings. submitVehicleInfo applies !! to them, so setting any of
         * them to null makes submit throw.
         */
        @JvmField var startDate: String? = ""
        @JvmField var startTime: String? = ""
        @JvmField var endDate: String? = ""
        @JvmField var endTime: String? = ""
        /**
         * Set by the plate page and consumed once by onVehiclesLoaded.
         */
        @JvmField var pendingVehicleType = ""
        /**
         * A single instance, so onStart's remove-then-add cannot stack duplicates.
         */
        private val yearTextWatcher = YearTextWatcher(this)
        override fun getResourceId(): Int {
            return R.layout.layout_vehicle_info
        }

        /**
         * Binds the vehicle-page views and points the alias fields at them. It sets labels and
         * icon descriptions, and attaches a FieldTextWatcher to each date and time input. The
         * start date is preset to today.
         */
        override fun init(view: View) {
            vehicleTypeDropDown = view.findViewById(R.id.dd_vehicle_type)
            yearInput = view.findViewById(R.id.dd_year)
            modelDropDown = view.findViewById(R.id.dd_model)
            makeDropDown = view.findViewById(R.id.dd_make)

            et_start_date = view.findViewById(R.id.et_start_date)
            et_end_date = view.findViewById(R.id.et_end_date)
            et_start_time = view.findViewById(R.id.et_start_time)
            et_end_time = view.findViewById(R.id.et_end_time)
            dateTimeContainer = view.findViewById(R.id.llDateAndTime)
            rentalSwitch = view.findViewById(R.id.switch_rental)

            // The same delegate is assigned again further down, and that later assignment is the
            // one in effect.
            rentalSwitch?.setAccessibilityDelegate(
                SwitchAccessibilityDelegate(2, rentalSwitch!!)
            )
            vehicleTypeField = vehicleTypeDropDown
            yearField = yearInput
            modelDropDownField = modelDropDown
            makeDropDownField = makeDropDown
            etStartDate = et_start_date
            etEndDate = et_end_date
            etStartTime = et_start_time
            etEndTime = et_end_time
            saveButton = view.findViewById(R.id.btn_save)
            makeDropDownField?.setLabel(
                StringResources.getStringResources()?.optString("vehicle_make_optional")
                    ?: ""
            )
            modelDropDownField?.setLabel(
                StringResources.getStringResources()?.optString("vehicle_model_optional")
                    ?: ""
            )
            yearField?.setLabel(
                StringResources.getStringResources()?.optString("vehicle_year") ?: ""
            )
            vehicleTypeField?.setLabel(
                StringResources.getStringResources()?.optString("vehicle_type") ?: ""
            )
            rentalSwitch?.setText(
                StringResources.getStringResources()
                    ?.optString("vehicle_rental_vehicle") ?: ""
            )
            etStartDate.setLabel(
                StringResources.getStringResources()?.optString("global_start_date")
                    ?: ""
            )
            etEndDate.setLabel(
                StringResources.getStringResources()?.optString("global_end_date")
                    ?: ""
            )
            etStartTime.setLabel(
                StringResources.getStringResources()?.optString("global_start_time")
                    ?: ""
            )
            etEndTime.setLabel(
                StringResources.getStringResources()?.optString("global_end_time")
                    ?: ""
            )
            saveButton?.text = StringResources.getStringResources()?.optString("global_save")
                ?: ""

            rentalSwitch?.accessibilityDelegate = SwitchAccessibilityDelegate(2, rentalSwitch!!)
            // The save click uses dispatcher code 5, and rental switch changes use code 3.
            saveButton?.setOnClickListener(ClickDispatcher(5, this))
            rentalSwitch?.setOnCheckedChangeListener(CheckedChangeDispatcher(3, this))
            // Each date and time input gets its own watcher bound to that input.
            etStartDate.editText_2.addTextChangedListener(
                FieldTextWatcher(
                    this,
                    etStartDate
                )
            )
            etEndDate.editText_2.addTextChangedListener(
                FieldTextWatcher(
                    this,
                    etEndDate
                )
            )
            etStartTime.editText_2.addTextChangedListener(
                FieldTextWatcher(
                    this,
                    etStartTime
                )
            )
            etEndTime.editText_2.addTextChangedListener(
                FieldTextWatcher(
                    this,
                    etEndTime
                )
            )
            etStartDate.setEndIconContentDescription(
                StringResources.getStringResources()?.optString("global_calendar") ?: ""
            )
            etEndDate.setEndIconContentDescription(
                StringResources.getStringResources()?.optString("global_calendar") ?: ""
            )
            etStartTime.setEndIconContentDescription(
                StringResources.getStringResources()?.optString("global_clock") ?: ""
            )
            etEndTime.setEndIconContentDescription(
                StringResources.getStringResources()?.optString("global_clock") ?: ""
            )
            // Formats today as month/day/four-digit year in the default locale. That text becomes
            // the start date and is also passed to setMinDate.
            val today = SimpleDateFormat("MM/dd/yyyy").format(Date())
            etStartDate.editText_2.setText(today)
            etStartDate.setMinDate(today)

        }

        /**
         * Requires both a year and a loaded vehicle type. With rental on, it also requires all
         * four date and time flags. For example, year entered, type loaded, rental on but end time
         * missing disables save. With rental off, the date and time flags are not checked.
         */
        fun updateSaveButton() {
            if (yearEntered && vehicleTypeLoaded) {
                if (rentalSelected) {
                    if (startDateEntered && endDateEntered && startTimeEntered && endTimeEntered) {
                        saveButton?.enable()
                    } else {
                        saveButton?.disable()
                    }
                } else {
                    saveButton?.enable()
                }
            } else {
                saveButton?.disable()
            }
        }

        /**
         * Loads the make list. It picks the business vehicle class list when AppConfig.accountType
         * equals "BUSINESS" ignoring case, and the private list otherwise, including when
         * accountType is null.
         */
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            LinkedHashMap<String, String>()
            val dropDownData = DropDownData
            makeList = AppUtils.parseToReversedMap(dropDownData.dynamicPageLoad?.vehicleMakeList)
            vehicleTypeList =
                if ("BUSINESS".equals(AppConfig.accountType, ignoreCase = true))
                    AppUtils.parseToReversedMap(dropDownData.dynamicPageLoad?.vehicleClassBusinessList)
                else
                    AppUtils.parseToReversedMap(dropDownData.dynamicPageLoad?.vehicleClassPrivateList)
        }

        /**
         * Reattaches the maps and select listeners on every start. When the type map has entries,
         * its first key is preselected and vehicleTypeLoaded is set. For example, keys [A, B] show
         * "A". An empty map clears the selection and leaves the flag as it was.
         */
        override fun onStart() {
            super.onStart()

            makeDropDownField?.setHashMap(makeList)
            vehicleTypeField?.setHashMap(vehicleTypeList)
            makeDropDownField?.setDropDownItemSelectListener(MakeSelectListener(this))
            modelDropDownField?.setDropDownItemSelectListener(ModelSelectListener(this))
            vehicleTypeField?.setDropDownItemSelectListener(VehicleTypeSelectListener(this))

            vehicleTypeField?.setSelectedDescription(
                if (vehicleTypeList.size > 0) {
                    vehicleTypeLoaded = true
                    ArrayList(vehicleTypeList.keys)[0].toString()
                } else ""
            )
            // Removing before adding keeps one instance of the year watcher attached across
            // restarts.
            yearField?.editText_2?.removeTextChangedListener(yearTextWatcher)
            yearField?.editText_2?.addTextChangedListener(yearTextWatcher)

        }

        /**
         * Normalizes the time text, resets the rental times when there is no start, copies every
         * value into AbstractHelper with empty-string fallbacks, and calls addVehicle with "N" as
         * the last argument. For example, "9:30 a.m." becomes "9:30 AM", and the match ignores
         * case.
         */
        fun submitVehicleInfo() {

            startTime = startTime?.replace("a.m.", "AM", true)
                ?.replace("p.m.", "PM", true)
            endTime = endTime?.replace("a.m.", "AM", true)
                ?.replace("p.m.", "PM", true)

            // Reset rental times if no start time exists
            if (rentalStartTime.isNullOrEmpty()) {
                // Both null and empty start values land here, so an end time with no start is
                // dropped as well.
                rentalStartTime = null
                rentalEndTime = null
            }

            // Set values using safe calls and Elvis operator
            AbstractHelper.plateNumber = plateNumber ?: ""
            AbstractHelper.country = country ?: ""
            AbstractHelper.state = state ?: ""
            AbstractHelper.vehicleMake = vehicleMake ?: ""
            AbstractHelper.rentalStartTime = rentalStartTime
            AbstractHelper.rentalEndTime = rentalEndTime
            AbstractHelper.vehicleType = vehicleType ?: ""
            AbstractHelper.plateType = plateType ?: ""
            AbstractHelper.rentalSelected = rentalSelected
            AbstractHelper.startDate = startDate ?: ""
            AbstractHelper.startTime = startTime ?: ""
            AbstractHelper.endDate = endDate ?: ""
            AbstractHelper.endTime = endTime ?: ""
            // isValidated is reset to false on every submit, before addVehicle is called.
            AbstractHelper.isValidated = false
            // addVehicle receives the raw nullable companion values, while AbstractHelper got ""
            // fallbacks. The four !! calls throw if any date or time field is null.
            addVehicle(
                plateNumber,
                country,
                state,
                vehicleMake,
                rentalStartTime,
                rentalEndTime,
                vehicleType,
                plateType,
                rentalSelected,
                startDate!!,
                startTime!!,
                endDate!!,
                endTime!!,
                "N"
            )
        }
    }
}
