/*
 * Shows a vehicle passed in the arguments for editing, lets the user change its make, model, year,
 * type and, for a rental or temporary plate, its end date and time, and sends either an update or
 * a delete. onCreate reads the vehicle and the archive flag from the arguments and builds the
 * drop-down maps, which init reads when it binds every view, listener and enabled state. Listeners
 * keep the make, model and type codes and the validity flags in fields that updateSaveButton and
 * the save handlers read. Every save and delete handler ends in loadConfirmVehicleFragment, which,
 * for an update, copies the screen's make, model, year and type into the vehicle before passing it
 * to addController.
 */
package unnamed

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.widget.LinearLayout
import android.widget.TextView
import com.rentatro.apollo.ui.CMButton
import com.rentatro.apollo.ui.CMDateInput
import com.rentatro.apollo.ui.CMDropDownView
import com.rentatro.apollo.ui.CMTextInput
import com.rentatro.apollo.ui.CMTimeInput
import com.rentatro.ezpassnj.R
import com.rentatro.njezpass.entities.common.DropDownData
import com.rentatro.njezpass.entities.common.EntityConstants
import com.rentatro.njezpass.entities.vehicle.Vehicle
import com.rentatro.njezpass.presentation.utils.customview.CMSwitch
import com.rentatro.njezpass.presentation.utils.customview.CMTextView
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.LinkedHashMap
import unnamed.Global.showErrorInput

/**
 * Screen on the base class that supplies its layout through getResourceId and its set-up through
 * init. Its fields are shared by init's listeners, the lifecycle methods and the companion
 * helpers, which take the fragment as a parameter and reach its private fields directly.
 */
class EditVehicleFragment : VehicleAddActivityBase() {
    /**
     * Read from the "isArchive" argument in onCreate; null when there are no arguments. Every
     * check uses == true or != true, so null acts like false. When true and a vehicle is shown,
     * init disables the editable inputs and hides btnSave; validateEndDate returns at once.
     */
    private var isArchive: Boolean? = false
    /**
     * Text labels inside btnSaveLayout and btnDeleteLayout; init gives them the same save and
     * delete strings as btnSave and btnDelete.
     */
    lateinit var saveText: TextView

    lateinit var deleteText: TextView

    /**
     * Shows the rental or temporary plate label, checked, for those vehicles; hidden for any other
     * shown vehicle.
     */
    private lateinit var switchRental: CMSwitch
    private lateinit var spMake: CMDropDownView
    /**
     * Parcelable read from the "model" argument in onCreate. When null, init fills nothing and
     * loadConfirmVehicleFragment returns without sending. A save writes its dates, and an update
     * its make, model, year and type, into this same object before it is sent.
     */
    private var vehicle: Vehicle? = null
    private lateinit var spCountry: CMDropDownView
    private lateinit var spState: CMDropDownView
    private lateinit var spPlateType: CMDropDownView
    private lateinit var etYear: CMTextInput
    private lateinit var spVehicleType: CMDropDownView
    /**
     * Its map is replaced whenever a model list is handed to onVehiclesLoaded, and emptied when a
     * new make is picked.
     */
    lateinit var spModel: CMDropDownView
    private lateinit var etPlateNumber: CMTextInput
    /**
     * make, model and vehicleType hold the codes last chosen on the screen, or the vehicle's own
     * values seeded in init; loadConfirmVehicleFragment copies them into the vehicle on UPDATE.
     */
    @JvmField var make: String? = null
    @JvmField var model: String? = null
    private var year: String? = null
    @JvmField var vehicleType: String? = null
    /**
     * isPlateValid, isCountryValid and isStateValid are set true together in init when a vehicle
     * is shown, and a passing ordinary save sets isPlateValid again; updateSaveButton disables
     * save unless all three are true.
     */
    private var isPlateValid: Boolean = false
    private var isCountryValid: Boolean = false
    @JvmField var isStateValid: Boolean = false
    /** Set when the make or another vehicle field is changed from its drop-down (DropDownSelectListener). */
    @JvmField var isEdited = false
    /**
     * The last branch of the save date checks sets all four date and time flags true together;
     * validateEndDate sets isEndDateValid on its own. For a rental or temp plate, updateSaveButton
     * needs all four.
     */
    @JvmField var isStartDateValid: Boolean = false
    @JvmField var isEndDateValid: Boolean = false
    @JvmField var isStartTimeValid: Boolean = false
    @JvmField var isEndTimeValid: Boolean = false
    private lateinit var btnSave: CMButton
    private lateinit var btnDelete: CMButton
    /**
     * isForRental and isForTempPlate are chosen in init; the rental test runs first in an
     * if/else-if, so at most one is true. Both false, as for an ordinary vehicle or no vehicle,
     * sends a save down the plate, country and state path.
     */
    private var isForRental = false
    private var isForTempPlate = false
    /**
     * Taken from the vehicle's isPlateMVCSuspend in onCreate, false without a vehicle. When true,
     * the final block of init swaps btnSave and btnDelete for their layout versions.
     */
    private var isSuspended = false
    lateinit var etRentalStartDate: CMDateInput
    lateinit var etRentalEndDate: CMDateInput
    private lateinit var llRentalStartTime: CMTimeInput
    /**
     * Time input for the rental end, bound to R.id.et_end_time.
     */
    lateinit var switchRentalEndTime: CMTimeInput
    private lateinit var llDateAndTime: LinearLayout
    /**
     * Alternate save and delete controls, made visible only for a suspended vehicle; they get the
     * same click handling as btnSave and btnDelete.
     */
    private lateinit var btnSaveLayout: LinearLayout
    private lateinit var btnDeleteLayout: LinearLayout
    /**
     * Drop-down maps built in onCreate by AppUtils.parseToReversedMap; iterating a LinkedHashMap
     * yields entries in insertion order. init reads them with no check, so onCreate must have run
     * first, since reading an unset lateinit throws UninitializedPropertyAccessException.
     */
    private lateinit var countriesList: LinkedHashMap<String, String?>
    private lateinit var statesList: LinkedHashMap<String, String?>
    private lateinit var makeList: LinkedHashMap<String, String?>
    private lateinit var vehicleTypeList: LinkedHashMap<String, String?>
    /**
     * Layout whose views init looks up by id.
     */
    override fun getResourceId(): Int {
        return R.layout.fragment_edit_vehicle
    }

    /**
     * Runs in a fixed order: bind views, set labels and maps, attach listeners, fill from the
     * vehicle, apply the rental, temp plate and archive states, then the delete and update
     * permissions, and last the suspension block. Later steps can override earlier ones, so moving
     * a step changes which enabled and visible states win.
     */
    override fun init(view: View) {
        val txtHeaderPlateNumber = view.findViewById<CMTextView>(R.id.toolbar_title)
        etPlateNumber = view.findViewById(R.id.et_plate_number)
        spCountry = view.findViewById(R.id.dd_country)
        spState = view.findViewById(R.id.dd_state)
        spPlateType = view.findViewById(R.id.dd_plate_type)
        spMake = view.findViewById(R.id.dd_make)
        etYear = view.findViewById(R.id.dd_year)
        spVehicleType = view.findViewById(R.id.dd_vehicle_type)
        spModel = view.findViewById(R.id.dd_model)
        btnSave = view.findViewById(R.id.btn_save)
        btnDelete = view.findViewById(R.id.btn_delete)
        switchRental = view.findViewById(R.id.switch_rental)
        etRentalStartDate = view.findViewById(R.id.et_start_date)
        etRentalEndDate = view.findViewById(R.id.et_end_date)
        llRentalStartTime = view.findViewById(R.id.et_start_time)
        switchRentalEndTime = view.findViewById(R.id.et_end_time)
        llDateAndTime = view.findViewById(R.id.llDateAndTime)
        btnSaveLayout = view.findViewById(R.id.btn_save_layout)
        btnDeleteLayout = view.findViewById(R.id.btn_delete_layout)
        saveText = view.findViewById(R.id.txtSave)
        deleteText = view.findViewById(R.id.txtDelete)

        AccessibilityUtils.setupAccessibility(switchRental)
        etPlateNumber.editText_2.setAccessibilityDelegateForDigits()
        (view.findViewById<View>(R.id.txt_add_photo) as CMTextView).text =
            StringResources.get("vehicle_add_photo")
        (view.findViewById<View>(R.id.txt_plate_info) as CMTextView).text =
            StringResources.get("vehicle_plate_information")
        // Labels come from StringResources by key rather than from Android string resources, so
        // they follow whatever strings that object holds.
        etPlateNumber.setLabel(StringResources.get("vehicle_plate_number"))
        spCountry.setLabel(StringResources.get("global_country"))
        spState.setLabel(StringResources.get("global_state"))
        spPlateType.setLabel(StringResources.get("vehicle_plate_type"))
        view.findViewById<CMTextView>(R.id.txt_vehicle_info).text =
            StringResources.get("vehicle_info")
        spMake.setLabel(StringResources.get("vehicle_make_optional"))
        spModel.setLabel(StringResources.get("vehicle_model_optional"))
        etYear.setLabel(StringResources.get("vehicle_year"))
        spVehicleType.setLabel(StringResources.get("vehicle_type"))
        view.findViewById<CMDateInput>(R.id.et_start_date)
            .setLabel(StringResources.get("global_start_date"))
        view.findViewById<CMDateInput>(R.id.et_end_date)
            .setLabel(StringResources.get("global_end_date"))
        view.findViewById<CMTimeInput>(R.id.et_start_time)
            .setLabel(StringResources.get("global_start_time"))
        view.findViewById<CMTimeInput>(R.id.et_end_time)
            .setLabel(StringResources.get("global_end_time"))
        view.findViewById<CMButton>(R.id.btn_save).text =
            StringResources.get("global_save")
        saveText.setText(StringResources.get("global_save"))
        view.findViewById<CMButton>(R.id.btn_delete).text =
            StringResources.get("global_delete")
        deleteText.setText(StringResources.get("global_delete"))
        // These maps were built in onCreate; the vehicle type map is set again inside the vehicle
        // block before its lookup.
        spCountry.setHashMap(countriesList)
        spState.setHashMap(statesList)
        spMake.setHashMap(makeList)
        spVehicleType.setHashMap(vehicleTypeList)
        etRentalStartDate.setEndIconContentDescription(StringResources.get("global_calendar"))
        etRentalEndDate.setEndIconContentDescription(StringResources.get("global_calendar"))
        llRentalStartTime.setEndIconContentDescription(StringResources.get("global_clock"))
        switchRentalEndTime.setEndIconContentDescription(StringResources.get("global_clock"))
        etRentalStartDate.editText_2.addTextChangedListener(ViewTextWatcher(this, etRentalStartDate))
        etRentalEndDate.editText_2.addTextChangedListener(ViewTextWatcher(this, etRentalEndDate))
        llRentalStartTime.editText_2.addTextChangedListener(ViewTextWatcher(this, llRentalStartTime))
        switchRentalEndTime.editText_2.addTextChangedListener(ViewTextWatcher(this, switchRentalEndTime))
        // Picking a make empties the model drop-down's map, shown description and value before
        // asking for the new make's models, so no model of the old make stays shown. make takes
        // the picked code, and fetchModelsByMake runs only when that code is not null.
        spMake.setDropDownItemSelectListener { vehCode: String?, vehDesc: String? ->
            spModel.setHashMap(null)
            spModel.setSelectedDescription("")
            spModel.selectedValue = ""
            make = vehCode
            showProgressDialog()
            make?.let { fetchModelsByMake(it) }
        }
        // updateSaveButton reads none of make, model or vehicleType, so calling it before storing
        // the code does not change its result.
        spModel.setDropDownItemSelectListener { vehCode: String?, vehDesc: String? ->
            updateSaveButton(this)
            model = vehCode
        }
        // Checks the year on every edit in two chains. The first shows the required error when the
        // text is empty and hides errors otherwise. The second always runs next: a cloud character
        // result containing "N" shows that tooltip, else a year pattern result without "Y" shows
        // the input tooltip, else the error is hidden. Its call on etYear comes last, so its
        // outcome is what remains shown.
        etYear.editText_2.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                if (TextUtils.isEmpty(etYear.text)) Global.showErrorInput(
                    etYear, StringResources.get(
                        ValueMapper.globalRequiredError
                    ), true
                ) else Global.hideErrorInput(etYear)
                if (Global.getIsvalidCloudChar(etYear.text, ValueMapper.globalCloudChars)!!
                        .contains("N")
                ) Global.showErrorInput(
                    etYear, AppUtils.isValidCloudToolTip(
                        ValueMapper.globalCloudChars, etYear, DataRegex.yearPattern
                    ), false
                ) else if (!Global.getIsvalidInput_new(etYear.text!!, DataRegex.yearPattern)!!
                        .contains("Y")
                ) Global.showErrorInput(
                    etYear,
                    AppUtils.isValidToolTip(ValueMapper.globalInputChars, etYear), false
                ) else Global.hideErrorInput(etYear)
                // Recomputes the save state after each year edit from the plate, country, state
                // and date flags.
                updateSaveButton(this@EditVehicleFragment)
            }
        })
        // Same order as the model listener: the type code is stored after the save state is
        // recomputed, which does not read it.
        spVehicleType.setDropDownItemSelectListener { vehCode: String?, vehDec: String? ->
            updateSaveButton(this)
            vehicleType = vehCode
        }
        // Filled only when onCreate received a vehicle; otherwise the inputs keep their layout
        // defaults and the plate, country and state flags stay false.
        if (null != vehicle) {
            // Any?.toString() turns a null property into the text "null", whereas make, model and
            // year below fall back to an empty string.
            etPlateNumber.setText(vehicle?.plateNumber.toString())
            spCountry.setSelectedDescription(vehicle?.country.toString())
            spState.setSelectedDescription(vehicle?.state.toString())
            spPlateType.setSelectedDescription(vehicle?.plateType.toString())
            spMake.setSelectedDescription(vehicle?.make ?: "")
            spModel.setSelectedDescription(vehicle?.model ?: "")
            etYear.setText(vehicle?.year ?: "")
            spVehicleType.setHashMap(vehicleTypeList)

            // vehicleTypeName is the key whose value matches the vehicle's iagCode as text. When
            // it is empty, the drop-down shows the vehicle's iagCodeDesc instead; otherwise the
            // same lookup is made again for the selected value.
            val vehicleTypeName = AppUtils.findKeyByValue(vehicle?.iagCode.toString(), vehicleTypeList).toString()

            if (vehicleTypeName.length == 0) {
                spVehicleType.selectedValue = vehicle?.iagCodeDesc.toString()
            } else {
                spVehicleType.selectedValue = AppUtils.findKeyByValue(vehicle?.iagCode.toString(), vehicleTypeList).toString()
            }
            // Seeding these from the vehicle lets a save with untouched drop-downs send the stored
            // values; without it, loadConfirmVehicleFragment would write null make and model into
            // the vehicle.
            model = vehicle?.model
            make = vehicle?.make
            year = vehicle?.year
            // The plate, country and state shown are those of the vehicle on file.
            isPlateValid = true
            isCountryValid = true
            isStateValid = true
            // vehicleType takes whatever the type drop-down now holds, the found key or
            // iagCodeDesc, and loadConfirmVehicleFragment copies it into the vehicle.
            vehicleType = spVehicleType.selectedValue
            txtHeaderPlateNumber?.setText(vehicle?.plateNumber.toString())
            val tempPlate = vehicle?.isTempPlate
            // A vehicle counts as rental when isRentalVehicle equals "true" or "Y" ignoring case,
            // so "TRUE" or "y" match while "N", "false" or null do not. The temp plate test below
            // uses the same two words on isTempPlate.
            if ("true".equals(vehicle?.isRentalVehicle, ignoreCase = true) || "Y".equals(
                    vehicle?.isRentalVehicle,
                    ignoreCase = true
                )
            ) {
                switchRental.text = StringResources.get("vehicle_rental_vehicle")
                isForRental = true
                switchRental.setChecked(true)
                // Rental: the date and time group is shown with the stored values, today's date in
                // apiDateFormat is passed as the minimum end date, and the start date and time are
                // disabled so only the end can change. Delete is hidden.
                llDateAndTime.visibility = View.VISIBLE
                etRentalStartDate.editText_2.setText(vehicle?.vehicleStartdate)
                llRentalStartTime.editText_2.setText(vehicle?.vehicelStartTime)
                etRentalEndDate.editText_2.setText(vehicle?.vehicleEnddate)
                switchRentalEndTime.editText_2.setText(vehicle?.vehicleEndTime)
                etRentalEndDate.setMinDate(EntityConstants.apiDateFormat.format(Date()))
                etRentalStartDate.disable()
                llRentalStartTime.disable()

                btnDelete.visibility = View.GONE
            } else if ("true".equals(tempPlate, ignoreCase = true)
                || "Y".equals(tempPlate, ignoreCase = true)
            ) {
                // Temporary plate: like the rental branch, but the stored end date is also passed
                // as the maximum, so the end can lie only between today and the date on file; that
                // maximum is set only when the stored end date is not null.
                switchRental.text = StringResources.get("global_temp_plate")
                isForTempPlate = true
                switchRental.setChecked(true)
                llDateAndTime.visibility = View.VISIBLE
                etRentalStartDate.editText_2.setText(vehicle?.vehicleStartdate)
                llRentalStartTime.editText_2.setText(vehicle?.vehicelStartTime)
                etRentalEndDate.editText_2.setText(vehicle?.vehicleEnddate)
                etRentalEndDate.setMinDate(EntityConstants.apiDateFormat.format(Date()))
                vehicle?.vehicleEnddate?.let { etRentalEndDate.setMaxDate(it) }
                switchRentalEndTime.editText_2.setText(vehicle?.vehicleEndTime)
                etRentalStartDate.disable()
                llRentalStartTime.disable()
                btnDelete.visibility = View.GONE
            } else {
                // Any other vehicle: the switch is unchecked and hidden, and the date and time
                // group keeps the visibility the layout gives it.
                switchRental.setChecked(false)
                switchRental.visibility = View.GONE
            }
            // Runs after the rental and temp plate branches, so archiving disables their end date
            // and time inputs too and hides save. The suspension block at the end of init
            // re-enables make, model, year and type only when not archived.
            if (isArchive == true) {
                spMake.disable()
                spModel.disable()
                etYear.disable()
                spVehicleType.disable()
                etRentalStartDate.disable()
                llRentalStartTime.disable()
                etRentalEndDate.disable()
                switchRentalEndTime.disable()
                btnSave.visibility = View.GONE
            }
            AccessibilityUtils.updateDate(etRentalStartDate, vehicle?.vehicleStartdate.toString())
            AccessibilityUtils.updateDate(etRentalEndDate, vehicle?.vehicleEnddate.toString())
        }
        // make is set only from the vehicle at this point, so models are requested for a shown
        // vehicle's make and the request is skipped when make is null.
        make?.let { fetchModelsByMake(it) }

        // A flag is denied when the user's permission string holds something other than '1' at its index
        val deletePermissions = AccessibilityUtils.userPermissions
        // Delete is disabled only when the permission string is non-null, longer than the
        // VEHICLE_DELETE index and holds a character other than '1' there. A null string, or one
        // too short to reach that index, leaves delete enabled with its click listeners attached.
        if (deletePermissions != null && deletePermissions.length > FeatureFlag.VEHICLE_DELETE.value && '1' != deletePermissions[FeatureFlag.VEHICLE_DELETE.value]) {
            btnDelete.disable()
        } else {
            // btnDelete and btnDeleteLayout build the same DELETE request; which one is visible is
            // decided by the suspension block below.
            btnDelete.setOnClickListener {
                Global.hideKeyboard(requireActivity())
                val modelStatusDto = VehicleStatusDto()
                modelStatusDto.model = vehicle
                modelStatusDto.status = VehicleStatusDto.DELETE
                loadConfirmVehicleFragment(
                    modelStatusDto
                )
            }
            btnDeleteLayout.setOnClickListener {
                Global.hideKeyboard(requireActivity())
                val modelStatusDto = VehicleStatusDto()
                modelStatusDto.model = vehicle
                modelStatusDto.status = VehicleStatusDto.DELETE
                loadConfirmVehicleFragment(
                    modelStatusDto
                )
            }
        }

        // Save vehicle
        val updatePermissions = AccessibilityUtils.userPermissions
        // Same test as for delete, with the VEHICLE_UPDATE index. When it holds, the editable
        // inputs and save are disabled and no save listener is attached; canEdit at the end of
        // init repeats this test, so those inputs are not enabled again.
        if (updatePermissions != null && updatePermissions.length > FeatureFlag.VEHICLE_UPDATE.value && '1' != updatePermissions[FeatureFlag.VEHICLE_UPDATE.value]) {
            spMake.disable()
            spModel.disable()
            etYear.disable()
            spVehicleType.disable()
            etRentalStartDate.disable()
            llRentalStartTime.disable()
            etRentalEndDate.disable()
            switchRentalEndTime.disable()
            btnSave.disable()
        } else {
            // Two paths. An ordinary vehicle needs plate text, a country and a state, checked in
            // that order so only the first missing one shows the required error; then the start
            // date is passed through Global.cstDateSave and an UPDATE is sent. A rental or temp
            // plate goes through the date and time checks below instead.
            btnSave.setOnClickListener {
                Global.hideKeyboard(requireActivity())
                val err = StringResources.get(ValueMapper.startEndDateError)
                val errorr = StringResources.get(ValueMapper.startEndTimeError)
                if (!isForRental && !isForTempPlate) {
                    if (!etPlateNumber.text.toString().isEmpty()) {
                        if (!spCountry.selectedValue.isNullOrEmpty()) {
                            if (!spState.selectedValue.isNullOrEmpty()) {
                                vehicle?.vehicleStartdate=Global.cstDateSave(vehicle?.vehicleStartdate.toString())
                                isPlateValid = true
                                loadConfirmVehicleFragment(VehicleStatusDto().also { it.model = vehicle; it.status = VehicleStatusDto.UPDATE })
                            } else {
                                Global.showErrorInput(
                                    spState,
                                    StringResources.get(ValueMapper.globalRequiredError)
                                )
                            }
                        } else {
                            showErrorInput(
                                spCountry,
                                StringResources.get(ValueMapper.globalRequiredError)
                            )
                        }
                    } else {
                        showErrorInput(
                            etPlateNumber,
                            StringResources.get(ValueMapper.globalRequiredError)
                        )
                    }
                } else {
                    // isPlateValid is set true in init whenever a vehicle is shown, so for a shown
                    // rental or temp plate this branch is skipped. Next, the first empty field
                    // among start date, end date, start time and end time, in that order, gets the
                    // required error; reaching the parsing block means all four are filled.
                    if (!isPlateValid) {
                        if (!etPlateNumber.text.toString().isEmpty()) {
                            if (!spCountry.selectedValue.isNullOrEmpty()) {
                                if (spState.selectedValue != "") {
                                    isPlateValid = false
                                } else {
                                    Global.showErrorInput(
                                        spState,
                                        StringResources.get(ValueMapper.globalRequiredError)
                                    )
                                }
                            } else {
                                showErrorInput(
                                    spCountry,
                                    StringResources.get(ValueMapper.globalRequiredError)
                                )
                            }
                        } else {
                            showErrorInput(
                                etPlateNumber,
                                StringResources.get(ValueMapper.globalRequiredError)
                            )
                        }
                    } else if (TextUtils.isEmpty(etRentalStartDate.text.toString())) showErrorInput(
                        etRentalStartDate,
                        StringResources.get(ValueMapper.globalRequiredError)
                    )  else if (TextUtils.isEmpty(etRentalEndDate.text.toString())) showErrorInput(
                        etRentalEndDate,
                        StringResources.get(ValueMapper.globalRequiredError)
                    ) else if (TextUtils.isEmpty(llRentalStartTime.text.toString())) showErrorInput(
                        llRentalStartTime,
                        StringResources.get(ValueMapper.globalRequiredError)
                    ) else if (TextUtils.isEmpty(switchRentalEndTime.text.toString())) showErrorInput(
                        switchRentalEndTime,
                        StringResources.get(ValueMapper.globalRequiredError)
                    ) else if (!etRentalStartDate.text.toString()
                            .isEmpty() && !etRentalEndDate.text.toString()
                            .isEmpty() && !llRentalStartTime.text.toString()
                            .isEmpty() && !switchRentalEndTime.text.toString().isEmpty()
                    ) {
                        // Parses "date time" as the fields show them on a 12-hour clock with an
                        // AM/PM marker, so "02:30 PM" is 14:30. No locale is passed, so the
                        // device's default locale is used, which is what the SuppressLint
                        // silences. SimpleDateFormat is lenient by default: month 13 rolls into
                        // January of the next year instead of failing.
                        @SuppressLint("SimpleDateFormat") val dateFormat =
                            SimpleDateFormat("MM/dd/yyyy hh:mm a")
                        val currentDate: Date
                        val startAr: Date
                        // startTime and endTime are the two time texts converted by
                        // Global.timeFormat; they are joined to the API-format dates when the
                        // vehicle is updated below.
                        var startTime: String? = null
                        var endTime: String? = null
                        // Set only when the checks below pass. The four is...Valid flags stay the
                        // fields' filled states, which updateSaveButton reads.
                        var datesValid = false
                        // A ParseException from either parse shows the rental data error toast and
                        // leaves datesValid false, so nothing is sent.
                        try {
                            startAr =
                                dateFormat.parse("${etRentalStartDate.text} ${llRentalStartTime.text}")
                            val endAr =
                                dateFormat.parse("${etRentalEndDate.text} ${switchRentalEndTime.text}")
                            startTime =
                                Global.timeFormat(llRentalStartTime.text.toString(), "HH:mm a")
                            endTime =
                                Global.timeFormat(switchRentalEndTime.text.toString(), "HH:mm a")
                            // Taken once after parsing, so every comparison below uses the same
                            // instant; equals compares to the millisecond.
                            currentDate = Date(System.currentTimeMillis())
                            // The order of checks decides which message shows. An end before the
                            // start marks the start date, and an identical start and end marks the
                            // end time. A start at or before now (or before AppUtils.localTime)
                            // is the locked start of a rental under way, and an end already past
                            // marks the end.
                            if (endAr.before(startAr)) {
                                etRentalStartDate.showStatus(
                                    CMTextInput.ValidationState.ERROR,
                                    err,
                                    false
                                )
                            } else if (startAr == endAr) {
                                switchRentalEndTime.showStatus(
                                    CMTextInput.ValidationState.ERROR,
                                    errorr,
                                    false
                                )
                            } else if (startAr.equals(currentDate) || startAr.before(AppUtils.localTime)) {
                                // The start date and time are locked on this screen, so a rental
                                // already under way can still have its end changed; only an end
                                // already past is marked.
                                datesValid = !endAr.before(currentDate)
                                // Example: a rental begun yesterday whose new end is an hour ago
                                // fails here and shows the past-end error; the same rental ending
                                // tomorrow passes and is sent, with the four field flags left as
                                // they were.
                                if (!datesValid) etRentalEndDate.showStatus(
                                    CMTextInput.ValidationState.ERROR,
                                    StringResources.get(ValueMapper.globalEndDateTimeInPast),
                                    false
                                )
                            } else if (endAr.before(currentDate)) {
                                etRentalEndDate.showStatus(
                                    CMTextInput.ValidationState.ERROR,
                                    StringResources.get(ValueMapper.globalEndDateTimeInPast),
                                    false
                                )
                            } else {
                                // Worked case: start tomorrow at 09:00 AM, end tomorrow at 05:00
                                // PM. The end is after the start and the two differ; with the
                                // start neither equal to now nor before AppUtils.localTime, the
                                // end is checked against now, is not past, and so all four flags
                                // and datesValid become true.
                                isEndDateValid = true
                                isStartDateValid = isEndDateValid
                                isStartTimeValid = isEndDateValid
                                isEndTimeValid = isEndDateValid
                                datesValid = true
                            }
                        } catch (e: ParseException) {
                            Global.showToast(
                                requireActivity(),
                                StringResources.get(ValueMapper.vehicleErrorRentalData)
                            )
                        }
                        // Sends only when a check above set datesValid; any error shown above
                        // leaves the vehicle unchanged.
                        if (datesValid) {
                            val apiDateFormat: SimpleDateFormat = EntityConstants.apiDateFormat
                            // Each date is rewritten in EntityConstants.apiDateFormat's pattern,
                            // joined to its converted time with a space and passed through
                            // Global.cstDateSave before being stored on the vehicle.
                            val rentalStartDate: String =
                                Global.dateFormat(
                                    etRentalStartDate.text.toString(),
                                    apiDateFormat.toPattern()
                                )
                            val rentalEndDate: String = Global.dateFormat(
                                etRentalEndDate.text.toString(),
                                apiDateFormat.toPattern()
                            )
                             Global.hideKeyboard(requireActivity())
                            vehicle?.vehicleStartdate =
                                Global.cstDateSave(rentalStartDate + " " + startTime)
                            vehicle?.vehicleEnddate =
                                Global.cstDateSave(rentalEndDate + " " + endTime)
                            // The vehicle object itself was updated before the request is built,
                            // so its new dates stay on it whatever the request's outcome.
                            val modelStatusDto = VehicleStatusDto()
                            modelStatusDto.model = vehicle
                            modelStatusDto.status = VehicleStatusDto.UPDATE
                            loadConfirmVehicleFragment(
                                modelStatusDto
                            )
                        }
                    }
                }
            }
            // Same checks and request as the btnSave listener, step for step; a change to one must
            // be made to the other or the two controls will act differently.
            btnSaveLayout.setOnClickListener {
                Global.hideKeyboard(requireActivity())
                val err = StringResources.get(ValueMapper.startEndDateError)
                val errorr = StringResources.get(ValueMapper.startEndTimeError)
                // Ordinary vehicle: plate, country and state must be filled, checked in that
                // order.
                if (!isForRental && !isForTempPlate) {
                    if (!etPlateNumber.text.toString().isEmpty()) {
                        if (!spCountry.selectedValue.isNullOrEmpty()) {
                            if (!spState.selectedValue.isNullOrEmpty()) {
                                vehicle?.vehicleStartdate=Global.cstDateSave(vehicle?.vehicleStartdate.toString())
                                isPlateValid = true
                                loadConfirmVehicleFragment(VehicleStatusDto().also { it.model = vehicle; it.status = VehicleStatusDto.UPDATE })
                            } else {
                                Global.showErrorInput(
                                    spState,
                                    StringResources.get(ValueMapper.globalRequiredError)
                                )
                            }
                        } else {
                            showErrorInput(
                                spCountry,
                                StringResources.get(ValueMapper.globalRequiredError)
                            )
                        }
                    } else {
                        showErrorInput(
                            etPlateNumber,
                            StringResources.get(ValueMapper.globalRequiredError)
                        )
                    }
                } else {
                    // Skipped for a shown vehicle, since init set isPlateValid true; the
                    // required-field checks on the dates and times follow.
                    if (!isPlateValid) {
                        if (!etPlateNumber.text.toString().isEmpty()) {
                            if (!spCountry.selectedValue.isNullOrEmpty()) {
                                if (spState.selectedValue != "") {
                                    isPlateValid = false
                                } else {
                                    Global.showErrorInput(
                                        spState,
                                        StringResources.get(ValueMapper.globalRequiredError)
                                    )
                                }
                            } else {
                                showErrorInput(
                                    spCountry,
                                    StringResources.get(ValueMapper.globalRequiredError)
                                )
                            }
                        } else {
                            showErrorInput(
                                etPlateNumber,
                                StringResources.get(ValueMapper.globalRequiredError)
                            )
                        }
                    } else if (TextUtils.isEmpty(etRentalStartDate.text.toString())) showErrorInput(
                        etRentalStartDate,
                        StringResources.get(ValueMapper.globalRequiredError)
                    )  else if (TextUtils.isEmpty(etRentalEndDate.text.toString())) showErrorInput(
                        etRentalEndDate,
                        StringResources.get(ValueMapper.globalRequiredError)
                    ) else if (TextUtils.isEmpty(llRentalStartTime.text.toString())) showErrorInput(
                        llRentalStartTime,
                        StringResources.get(ValueMapper.globalRequiredError)
                    ) else if (TextUtils.isEmpty(switchRentalEndTime.text.toString())) showErrorInput(
                        switchRentalEndTime,
                        StringResources.get(ValueMapper.globalRequiredError)
                    ) else if (!etRentalStartDate.text.toString()
                            .isEmpty() && !etRentalEndDate.text.toString()
                            .isEmpty() && !llRentalStartTime.text.toString()
                            .isEmpty() && !switchRentalEndTime.text.toString().isEmpty()
                    ) {
                        // Same 12-hour, default-locale, lenient parsing as in btnSave's listener.
                        @SuppressLint("SimpleDateFormat") val dateFormat =
                            SimpleDateFormat("MM/dd/yyyy hh:mm a")
                        val currentDate: Date
                        val startAr: Date
                        var startTime: String? = null
                        var endTime: String? = null
                        // Set only when the checks below pass. The four is...Valid flags stay the
                        // fields' filled states, which updateSaveButton reads.
                        var datesValid = false
                        // Same order of checks and messages as in btnSave's listener; a
                        // ParseException shows the toast and sends nothing.
                        try {
                            startAr =
                                dateFormat.parse("${etRentalStartDate.text} ${llRentalStartTime.text}")
                            val endAr =
                                dateFormat.parse("${etRentalEndDate.text} ${switchRentalEndTime.text}")
                            startTime =
                                Global.timeFormat(llRentalStartTime.text.toString(), "HH:mm a")
                            endTime =
                                Global.timeFormat(switchRentalEndTime.text.toString(), "HH:mm a")
                            currentDate = Date(System.currentTimeMillis())
                            if (endAr.before(startAr)) {
                                etRentalStartDate.showStatus(
                                    CMTextInput.ValidationState.ERROR,
                                    err,
                                    false
                                )
                            } else if (startAr == endAr) {
                                switchRentalEndTime.showStatus(
                                    CMTextInput.ValidationState.ERROR,
                                    errorr,
                                    false
                                )
                            } else if (startAr.equals(currentDate) || startAr.before(AppUtils.localTime)) {
                                // The start date and time are locked on this screen, so a rental
                                // already under way can still have its end changed; only an end
                                // already past is marked.
                                datesValid = !endAr.before(currentDate)
                                if (!datesValid) etRentalEndDate.showStatus(
                                    CMTextInput.ValidationState.ERROR,
                                    StringResources.get(ValueMapper.globalEndDateTimeInPast),
                                    false
                                )
                            } else if (endAr.before(currentDate)) {
                                etRentalEndDate.showStatus(
                                    CMTextInput.ValidationState.ERROR,
                                    StringResources.get(ValueMapper.globalEndDateTimeInPast),
                                    false
                                )
                            } else {
                                isEndDateValid = true
                                isStartDateValid = isEndDateValid
                                isStartTimeValid = isEndDateValid
                                isEndTimeValid = isEndDateValid
                                datesValid = true
                            }
                        } catch (e: ParseException) {
                            Global.showToast(
                                requireActivity(),
                                StringResources.get(ValueMapper.vehicleErrorRentalData)
                            )
                        }
                        // Same conversion through apiDateFormat and Global.cstDateSave as in
                        // btnSave's listener before the UPDATE is sent.
                        if (datesValid) {
                            val apiDateFormat: SimpleDateFormat = EntityConstants.apiDateFormat
                            val rentalStartDate: String =
                                Global.dateFormat(
                                    etRentalStartDate.text.toString(),
                                    apiDateFormat.toPattern()
                                )
                            val rentalEndDate: String = Global.dateFormat(
                                etRentalEndDate.text.toString(),
                                apiDateFormat.toPattern()
                            )
                            Global.hideKeyboard(requireActivity())
                            vehicle?.vehicleStartdate =
                                Global.cstDateSave(rentalStartDate + " " + startTime)
                            vehicle?.vehicleEnddate =
                                Global.cstDateSave(rentalEndDate + " " + endTime)
                            val modelStatusDto = VehicleStatusDto()
                            modelStatusDto.model = vehicle
                            modelStatusDto.status = VehicleStatusDto.UPDATE
                            loadConfirmVehicleFragment(
                                modelStatusDto
                            )
                        }
                    }
                }
            }
        }
        // This block runs after the rental, temp plate, archive and permission steps above. A
        // non-suspended vehicle gets make, model, year and type enabled again only when it is not
        // archived and may be updated, btnSave shown unless archived, and btnDelete shown unless
        // it is a rental or temp plate.
        if (isSuspended) {
            // A suspended vehicle keeps make, model, year and type disabled and shows the layout
            // save and delete controls in place of btnSave and btnDelete, whatever the rental,
            // archive and permission steps set.
            spMake.disable()
            spModel.disable()
            etYear.disable()
            spVehicleType.disable()
            btnSaveLayout.visibility = View.VISIBLE
            btnDeleteLayout.visibility = View.VISIBLE
            btnSave.visibility = View.GONE
            btnDelete.visibility = View.GONE
        } else {
            // canEdit repeats the archive test and the update-permission test from above, so
            // enabling here never undoes either.
            val canEdit = isArchive != true && !(updatePermissions != null && updatePermissions.length > FeatureFlag.VEHICLE_UPDATE.value && '1' != updatePermissions[FeatureFlag.VEHICLE_UPDATE.value])
            if (canEdit) {
                spMake.enable()
                spModel.enable()
                etYear.enable()
                spVehicleType.enable()
            }
            btnSaveLayout.visibility = View.GONE
            btnDeleteLayout.visibility = View.GONE
            if (isArchive != true) btnSave.visibility = View.VISIBLE
            if (!isForRental && !isForTempPlate) btnDelete.visibility = View.VISIBLE
        }
    }

    /**
     * Sends the change held by [modelStatusDto]: DELETE deletes the vehicle (deleteVehicleList),
     * UPDATE saves it (editVehicleList). The answer comes back to VehicleResponseHandler.
     */
    fun loadConfirmVehicleFragment(modelStatusDto: VehicleStatusDto) {
        // Without a vehicle there is nothing to send, so it returns before the progress dialog is
        // shown.
        val changed = modelStatusDto.model ?: return
        // A save sends the make, model, year and type the screen holds.
        if (modelStatusDto.status == VehicleStatusDto.UPDATE) {
            // year is taken from the year input's current text, not from the year field seeded in
            // init.
            changed.make = make
            changed.model = model
            changed.year = etYear.text.toString()
            changed.vehicleType = vehicleType
        }
        // The action is DELETE_VEHICLE only for the DELETE status; any other status, UPDATE
        // included, sends EDIT_VEHICLE.
        showProgressDialog()
        addController?.addVehicle(
            changed,
            if (modelStatusDto.status == VehicleStatusDto.DELETE) VehicleAction.DELETE_VEHICLE else VehicleAction.EDIT_VEHICLE
        )
    }

    /**
     * On API 33 (TIRAMISU) and later the vehicle is read with the typed getParcelable(key, Class);
     * older versions use the untyped form, which is deprecated from that level on.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        vehicle = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) getArguments()

            ?.getParcelable("model", Vehicle::class.java) else arguments?.getParcelable("model")
        // A missing key gives false; no arguments at all gives null.
        isArchive = getArguments()?.getBoolean("isArchive",false)
        // false when there is no vehicle or its isPlateMVCSuspend is null.
        isSuspended = vehicle?.isPlateMVCSuspend ?: false
        // Each map is built from DropDownData.dynamicPageLoad, which may be null; the property is
        // read through ?., so parseToReversedMap then receives null.
        countriesList =
            AppUtils.parseToReversedMap(DropDownData.dynamicPageLoad?.countryList)
        statesList =
            AppUtils.parseToReversedMap(DropDownData.dynamicPageLoad?.stateList)
        AppUtils.parseToReversedMap(DropDownData.dynamicPageLoad?.stateListCan)
        makeList =
            AppUtils.parseToReversedMap(DropDownData.dynamicPageLoad?.vehicleMakeList)
        // Business users, where AppConfig.USER_TYPE equals "BUSINESS" ignoring case, get the
        // business vehicle classes; every other user type gets the private ones.
        vehicleTypeList = if ("BUSINESS".equals(
                AppConfig.USER_TYPE,
                ignoreCase = true
            )
        ) AppUtils.parseToReversedMap(
            DropDownData.dynamicPageLoad?.vehicleClassBusinessList
        )
        else AppUtils.parseToReversedMap(DropDownData.dynamicPageLoad?.vehicleClassPrivateList)
    }

    /**
     * post runs the focus event after the work already queued on the main thread, so screen
     * readers land on the activity's back view each time the screen resumes; nothing happens when
     * the activity has no such view.
     */
    override fun onResume() {
        super.onResume()
        val topView = requireActivity().findViewById<View>(R.id.back)
        topView?.post { topView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED) }
    }

    /**
     * Replaces the model drop-down's map with the list it is handed, parsed the same way as the
     * other drop-down maps.
     */
    override fun onVehiclesLoaded(models: List<*>?) {
        spModel.setHashMap(AppUtils.parseToReversedMap(models))
    }

    companion object {

        /**
         * The three plate flags come first, and any false one disables save. With all three true,
         * an ordinary vehicle enables save, while a rental or temp plate also needs all four date
         * and time flags. Example: a shown rental whose end validateEndDate found past has
         * isEndDateValid false, so save stays disabled.
         */
        @JvmStatic
        fun updateSaveButton(fragment: EditVehicleFragment) {
            if (fragment.isPlateValid &&
                fragment.isCountryValid &&
                fragment.isStateValid) {

                if (fragment.isForRental || fragment.isForTempPlate) {
                    if (fragment.isStartDateValid &&
                        fragment.isEndDateValid &&
                        fragment.isStartTimeValid &&
                        fragment.isEndTimeValid) {
                        fragment.btnSave.enable()
                    } else {
                        fragment.btnSave.disable()
                    }
                } else {
                    fragment.btnSave.enable()
                }

            } else {
                fragment.btnSave.disable()
            }

        }

        /**
         * Marks the end date as past or not past. Returns at once for an archived vehicle, leaving
         * flags and errors as they are.
         */
        @JvmStatic
        fun validateEndDate(fragment: EditVehicleFragment, date: String?, time: String?) {

            if(fragment.isArchive == true){
                return
            }
            // Three states: true for an end before now, false for one not before now or one that
            // fails to parse, null when date or time is blank. null matches neither when branch,
            // so the flag and the shown error keep their previous state.
            var isPastDate: Boolean?
            if (!date.isNullOrBlank() && !time.isNullOrBlank()) {
                AppLogger.logDebug(
                    "VehiclesDataFormat",
                    "Started",
                    "EditVehicleFragment"
                )
                try {
                    // Parses "date time" with EntityConstants.apiDateTimeFormat; any exception is
                    // logged and counts as not past, which clears the error and sets
                    // isEndDateValid true.
                    val dateFormat = EntityConstants.apiDateTimeFormat

                    val endDateTime = dateFormat.parse("$date $time")
                    isPastDate = endDateTime?.before(Date())
                } catch (e: Exception) {
                    AppLogger.logError("VehiclesDataFormat $e", "EditVehicleFragment")
                    isPastDate = false
                }
            } else {
                isPastDate = null
            }
            when {
                isPastDate == true -> {
                    fragment.isEndDateValid = false
                    // The message falls back to an empty string when StringResources.labels is
                    // null.
                    val msg = StringResources.labels?.optString("global_end_date_time_in_past") ?: ""
                    fragment.etRentalEndDate.showStatus(CMTextInput.ValidationState.ERROR,msg,false)
                }
                isPastDate == false -> {
                    fragment.isEndDateValid = true
                    fragment.etRentalEndDate.clearError()
                }
            }
        }
    }
}
