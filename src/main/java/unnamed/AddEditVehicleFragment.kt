/*
 * Adds a new vehicle to the sign-up vehicle list or edits an existing one. It can also read a
 * plate number from a camera or gallery image. onCreate builds the dropdown maps from
 * DropDownData. init wires the views and listeners and, in edit mode, fills them from the passed
 * VehicleEntry. Each dropdown, text and switch listener updates a ready flag and then calls
 * updateSubmitButton, which enables submit only when every flag holds. Plate recognition runs from
 * an image URI through recognizePlateFromImage to the remote repository. onAlprResult,
 * onVehiclesValidated and onVehicleListReady then refill the fields and lists. saveVehicle either
 * appends a new entry to vehicles or writes into the passed entry, and then navigates back.
 */
package unnamed

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.LinearLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import com.rentatro.apollo.ui.CMButton
import com.rentatro.apollo.ui.CMDateInput
import com.rentatro.apollo.ui.CMDropDownView
import com.rentatro.apollo.ui.CMTextInput
import com.rentatro.apollo.ui.CMTimeInput
import com.rentatro.ezpassnj.R
import com.rentatro.njezpass.entities.common.DropDownData
import com.rentatro.njezpass.entities.common.NzError
import com.rentatro.njezpass.entities.vehicle.alpr.ALPRModel
import com.rentatro.njezpass.presentation.utils.customview.CMSwitch
import com.rentatro.njezpass.presentation.utils.customview.CMTextView
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class AddEditVehicleFragment : SignUpBaseFragment(), PermissionGrantedListener{

    /**
     * Keys are passed to setSelectedDescription and checked with containsKey against recognized
     * makes, so they act as the shown descriptions. The same holds for the other maps built by
     * parseToReversedMap.
     */
    lateinit var makeList: LinkedHashMap<String, String>
    lateinit var vehicleTypeList: LinkedHashMap<String, String>
    var vehicleTypeDropDown: CMDropDownView? = null
    /**
     * Cleared whenever a make is picked. Submit stays disabled until it is true again.
     */
    @JvmField var modelLoaded = false
    /**
     * Set when the first vehicle type is preselected or the user picks one. Cleared on every make
     * pick, so changing the make also blocks submit until a vehicle type is chosen again.
     */
    var vehicleTypeAutoSelected = false

    var rentalSwitch: CMSwitch? = null
    lateinit var etStartDate: CMDateInput
    lateinit var etEndDate: CMDateInput
    lateinit var etStartTime: CMTimeInput
    lateinit var etEndTime: CMTimeInput
    @JvmField var dateAndTimeLayout: LinearLayout? = null
    /**
     * The four rental flags are only checked while isRental is true. All four must hold before a
     * rental vehicle can be submitted.
     */
    @JvmField var rentalStartFilled = false
    @JvmField var rentalEndFilled = false
    @JvmField var rentalTimeFilled = false
    @JvmField var rentalDateFilled = false
    @JvmField var isRental = false


    /**
     * When true, the next model list selects pendingMakeDescription and copies its value into
     * model. It is then reset.
     */
    private var modelPending = false
    @JvmField var plateType: String? = null
    private var plateNumber: String? = null
    private var country: String? = null
    @JvmField var state: String? = null
    private var vehicleType: String? = null
    @JvmField var vehicle: VehicleEntry? = null
    @JvmField var plateTypeDropDown: CMDropDownView? = null
    private var stateDropDown: CMDropDownView? = null
    private var countryDropDown: CMDropDownView? = null
    private var plateNumberInput: CMTextInput? = null
    private var submitButton: CMButton? = null
    private var cancelButton: CMTextView? = null
    private lateinit var countriesList: LinkedHashMap<String, String>
    private lateinit var statesList: LinkedHashMap<String, String>
    private lateinit var statesCanadaList: LinkedHashMap<String, String>
    private lateinit var plateTypeList: LinkedHashMap<String, String>
    /**
     * Together with plateReady, countryAutoSelected, stateReady, modelLoaded and
     * vehicleTypeAutoSelected, this forms the general check in updateSubmitButton.
     */
    @JvmField var plateTypeAutoSelected = false
    @JvmField var plateReady = false
    private var countryAutoSelected = false
    @JvmField var stateReady = false
    /**
     * Holds the FileProvider URI given to the camera, because the TakePicture result only reports
     * success and not where the image went.
     */
    private var photoUri: Uri? = null

    var year: String? = null
    @JvmField var make: String? = null
    @JvmField var model: String? = null
    var makeDropDown: CMDropDownView? = null
    @JvmField var modelDropDown: CMDropDownView? = null
    @JvmField var yearInput: CMTextInput? = null
    @JvmField var shouldTakePhoto = true

    override fun getResourceId(): Int = R.layout.fragment_add_edit_vehicle

    /**
     * Nullable: when no arguments are passed it stays null. The title then uses the edit texts,
     * the edit prefill below is skipped, and saveVehicle takes the editing branch.
     */
    private var isAdd:Boolean? = false

    private var startTime: String? = ""
    private var endTime: String? = ""

    override fun init(view: View) {
        // Defaults to false, so a missing "isAdd" key means edit mode.
        isAdd = arguments?.getBoolean("isAdd",false)
        // From API 33 the typed getParcelable overload is used. Older releases use the untyped
        // call.
        vehicle = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arguments?.getParcelable("vehicle", VehicleEntry::class.java) else {
            arguments?.getParcelable<VehicleEntry?>("vehicle")
        }
        plateNumberInput = view.findViewById(R.id.et_plate_number)
        countryDropDown = view.findViewById(R.id.dd_country)
        stateDropDown = view.findViewById(R.id.dd_state)
        plateTypeDropDown = view.findViewById(R.id.dd_plate_type)
        cancelButton = view.findViewById(R.id.btn_cancel)
        submitButton = view.findViewById(R.id.btn_add)

        vehicleTypeDropDown = view.findViewById(R.id.dd_vehicle_type)
        yearInput = view.findViewById(R.id.dd_year)
        modelDropDown = view.findViewById(R.id.dd_model)
        makeDropDown = view.findViewById(R.id.dd_make)
        rentalSwitch = view.findViewById(R.id.switch_rental)
        etStartDate = view.findViewById(R.id.et_start_date)
        etEndDate = view.findViewById(R.id.et_end_date)
        etStartTime = view.findViewById(R.id.et_start_time)
        etEndTime = view.findViewById(R.id.et_end_time)
        dateAndTimeLayout = view.findViewById(R.id.llDateAndTime)


        plateNumberInput?.setLabel(StringResources.labels?.optString("vehicle_plate_number") ?: "")
        countryDropDown?.setLabel(StringResources.labels?.optString("global_country") ?: "")
        stateDropDown?.setLabel(StringResources.labels?.optString("global_state") ?: "")
        plateTypeDropDown?.setLabel(StringResources.labels?.optString("vehicle_plate_type") ?: "")
        makeDropDown?.setLabel(StringResources.labels?.optString("vehicle_make_optional") ?: "")
        modelDropDown?.setLabel(StringResources.labels?.optString("vehicle_model_optional") ?: "")
        yearInput?.setLabel(StringResources.labels?.optString("vehicle_year") ?: "")
        vehicleTypeDropDown?.setLabel(StringResources.labels?.optString("vehicle_type") ?: "")
        rentalSwitch?.text = StringResources.labels?.optString("vehicle_rental_vehicle") ?: ""
        etStartDate.setLabel(StringResources.getString("global_start_date"))
        etEndDate.setLabel(StringResources.getString("global_end_date"))
        etStartTime.setLabel(StringResources.getString("global_start_time"))
        etEndTime.setLabel(StringResources.getString("global_end_time"))


        if(isAdd == true){
            view.findViewById<CMTextView>(R.id.tv_add_vehicle).text =
                StringResources.getString("sign_up_add_vehicle")
            submitButton?.text = StringResources.getString("global_add")
            cancelButton?.text = StringResources.getString("global_cancel")
        }
        else{
            view.findViewById<CMTextView>(R.id.tv_add_vehicle).text =
                StringResources.getString("sign_up_edit_vehicle")
            submitButton?.text = StringResources.getString("global_save")
            cancelButton?.text = StringResources.getString("global_delete")
        }
        (ViewUtils.resolveTextView(
            "sign_up_rental_vehicle_info",
            view.findViewById<CMTextView>(R.id.tv_rental_info),
            view,
            R.id.tv_instruction
        ) as CMTextView).text = StringResources.getString("add_vehicle_plate_instruction")
        etStartDate.setEndIconContentDescription(StringResources.getString("global_calendar"))
        etEndDate.setEndIconContentDescription(StringResources.getString("global_calendar"))
        etStartTime.setEndIconContentDescription(StringResources.getString("global_clock"))
        etEndTime.setEndIconContentDescription(StringResources.getString("global_clock"))
        // Posted to the parent's queue, so the runnable runs after init returns rather than inside
        // it.
        rentalSwitch?.let {
            it.accessibilityDelegate = ActionAccessibilityDelegate(2)
        }
        rentalSwitch?.let {
            val parent = it.parent
            if (parent is View) {
                parent.post(TouchAreaRunnable(it, 48, parent, 0))
            }
        }
        cancelButton?.let {
            val parent = it.parent
            if (parent is View) {
                parent.post(TouchAreaRunnable(it, 38, parent, 0))
            }
        }
        plateNumberInput?.setEndIconContentDescription(StringResources.getString("global_camera"))
        // Writes the rental flag straight into the held entry on every toggle, before saving. It
        // also shows or hides the date and time block and rechecks submit.
        rentalSwitch?.setOnCheckedChangeListener { _, isChecked ->
            isRental = isChecked
            vehicle?.rentalFlag = if (isChecked) {
                "Y"
            } else {
                "N"
            }
            if(isChecked){
                dateAndTimeLayout?.visible()
            }
            else{
                dateAndTimeLayout?.gone()
            }
            updateSubmitButton()
        }

        // Each date and time field gets its own watcher bound to this fragment. The setText calls
        // below therefore also pass through these watchers.
        etStartDate.editText.addTextChangedListener(ViewTextWatcher(this, etStartDate))
        etEndDate.editText.addTextChangedListener(ViewTextWatcher(this, etEndDate))
        etStartTime.editText.addTextChangedListener(ViewTextWatcher(this, etStartTime))
        etEndTime.editText.addTextChangedListener(ViewTextWatcher(this, etEndTime))

        // start date defaults to today and cannot be earlier
        val sdf = SimpleDateFormat("MM/dd/yyyy", Locale.US)
        // Today's date in MM/dd/yyyy with US digits. It becomes both the shown start date and the
        // earliest date the picker allows.
        val currentDate = sdf.format(Date())
        etStartDate.editText.setText(currentDate)
        etStartDate.setMinDate(currentDate)

        plateNumberInput?.setDrawableClickListener(PhotoSourceClickListener(this))
        countryDropDown?.setHashMap(countriesList)
        stateDropDown?.setHashMap(statesList)
        // USA is preselected and marked as chosen here directly, so submit can be enabled without
        // the user touching the country dropdown.
        countryDropDown?.setSelectedDescription("USA")
        countryAutoSelected = true
        country = "USA"
        countryDropDown?.setDropDownItemSelectListener(object : DropDownSelectedListener {
            override fun onDropDownSelectListener(
                value: String?,
                fieldName: String?,
                description: String?,
                countryCode: String?
            ) {
                // Compared in upper case, so "Canada" and "CANADA" both switch to the Canadian
                // states. Any other country leaves the current state list as it is. The stored
                // country is the item value, not its description.
                if (description?.uppercase(Locale.getDefault()) == "CANADA") {
                    stateDropDown?.setHashMap(statesCanadaList)
                } else if (description?.uppercase(Locale.getDefault()) == "USA") {
                    stateDropDown?.setHashMap(statesList)
                }
                country = value
                countryAutoSelected = true
                updateSubmitButton()
            }
        })

        // Records the state value, marks it ready and rechecks submit before passing the
        // description and value on to the dispatch handler.
        stateDropDown?.setDropDownItemSelectListener { value, fieldName, description, countryCode ->
            state = value
            stateReady = true
            updateSubmitButton()
            DispatchHolder(7, this).onDropDownItemDetail(description, value)
        }

        plateTypeDropDown?.setDropDownItemSelectListener(object : DropDownSelectedListener {
            override fun onDropDownSelectListener(
                value: String?,
                fieldName: String?,
                description: String?,
                countryCode: String?
            ) {
                plateType = value
                plateTypeAutoSelected = true
                updateSubmitButton()
            }
        })

        plateNumberInput?.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // At least two characters count as a plate: "A" leaves submit disabled, while "AB"
                // allows it if the other flags hold.
                plateReady = (s.toString().length >= 2)
                updateSubmitButton()
            }
        })
        stateDropDown?.setSelectedDescription("NJ")

        makeDropDown?.setHashMap(makeList)
        vehicleTypeDropDown?.setHashMap(vehicleTypeList)

        // Picking a make resets modelLoaded and vehicleTypeAutoSelected, so submit is disabled
        // right away. An empty make also empties the model list and forgets the model before the
        // handler runs.
        makeDropDown?.setDropDownItemSelectListener { value, fieldName, description, countryCode ->
            make = value
            modelLoaded = false
            vehicleTypeAutoSelected = false
            updateSubmitButton()
            if (make?.isEmpty() == true) {
                modelDropDown?.setHashMap(LinkedHashMap<String, String>())
                modelDropDown?.setSelectedDescription("")
                model = null
            }
            MakeSelectHandler(this).onDropDownItemDetail(description, value)
        }
        modelDropDown?.setDropDownItemSelectListener { value, fieldName, description, countryCode ->
            model = value
            updateSubmitButton()
        }

        vehicleTypeDropDown?.setDropDownItemSelectListener(object : DropDownSelectedListener {
            override fun onDropDownSelectListener(
                value: String?,
                fieldName: String?,
                description: String?,
                countryCode: String?
            ) {
                vehicleType = value
                vehicleTypeAutoSelected = true
                updateSubmitButton()
            }
        })

        // The first key of the vehicle type map is preselected and counted as chosen. An empty map
        // selects "" and leaves the flag false.
        vehicleTypeDropDown?.setSelectedDescription(if (vehicleTypeList.isNotEmpty()) {
            vehicleTypeAutoSelected = true
            ArrayList(vehicleTypeList.keys)[0].toString()
        } else "")

        yearInput?.editText?.addTextChangedListener(AddEditVehicleYearTextWatcher(this))


        submitButton?.setOnClickListener {
            saveVehicle()
        }
        // In add mode, cancel just navigates back. In edit mode it asks for confirmation first,
        // and the confirm action goes to MakeSelectHandler while cancel only dismisses the dialog.
        cancelButton?.setOnClickListener {
            if(isAdd == true){
                this.activity?.onBackPressed()
            }
            else{
                mActivity?.let { CsBaseActivity.showConfirmDialog(it, getString(R.string.delete_vehicle), "", StringResources.getString("global_delete"), StringResources.getString("global_cancel"), MakeSelectHandler(this), CancelCallback { dialog -> dialog.dismiss() }) }
            }

        }
        if(isAdd == false){

            //edit mode

            val entry = vehicle
            // Country and plate type are only reselected when the entry has them. Otherwise the
            // USA default and the list-driven plate type stay.
            if(!entry?.country.isNullOrEmpty()){
                countryDropDown?.setSelectedDescription(entry?.country ?: "")
            }

            if(!entry?.plateType.isNullOrEmpty()){
                plateTypeDropDown?.setSelectedDescription(entry?.plateType ?: "")
            }

            plateNumberInput?.setText(entry?.plateNumber ?: "")
            stateDropDown?.setSelectedDescription(entry?.state.toString())
            makeDropDown?.setSelectedValue(entry?.make ?: "")
            modelDropDown?.setSelectedDescription(entry?.model ?: "")
            // The make's pick above asks for its models and clears the model; the entry's stays.
            model = entry?.model
            yearInput?.setText(entry?.year ?: "")
            // Make and vehicle type are matched by value here (the entry holds their codes), while
            // the other fields are matched by description.
            vehicleTypeDropDown?.setSelectedValue(entry?.vehicleType ?: "")
            etStartDate.editText.setText(entry?.startDate ?: "")
            etStartTime.editText.setText(entry?.startTime ?: "")
            etEndDate.editText.setText(entry?.endDate ?: "")
            etEndTime.editText.setText(entry?.endTime ?: "")

            // Setting the switch fires its listener, which shows the date block and writes the
            // same flag back into the entry.
            rentalSwitch?.isChecked = entry?.rentalFlag == "Y"
        }



    }



    /**
     * Registered as a property initializer so registration happens while the fragment is created,
     * before it starts, as the Activity Result API requires. The image is read from photoUri, set
     * in launchCamera.
     */
    private val photoLauncher = registerForActivityResult(ActivityResultContracts.TakePicture()) { success: Boolean ->
        if (success) {
            if (photoUri != null) {
                recognizePlateFromImage(photoUri!!)
            }
        }
    }


    /**
     * GetContent passes null when the user backs out of the picker. In that case nothing is
     * recognized.
     */
    @JvmField val pickImageLauncher = registerForActivityResult(
        ActivityResultContracts.GetContent()
    ) { uri: Uri? ->
        if (uri != null) {
            recognizePlateFromImage(uri)
        }
    }


    override fun onAlprResult(model: ALPRModel.PresentationModel) {

        // The cursor is moved to the end of the recognized plate text.
        plateNumberInput?.setText(model.plateNumber.toString())
        plateNumberInput?.editText?.setSelection(model.plateNumber.toString().length)

        model.year?.let{
            yearInput?.setText(it)
        }

        // When the recognized make, upper-cased, is not a key of makeList, the make selection is
        // set to empty. modelPending is set so the next model list selects the pending
        // description, and the year is cleared.
        if (!makeList.containsKey(model.make?.uppercase(Locale.ROOT))) {
            makeDropDown?.setSelectedValue("".uppercase(Locale.ROOT))
            modelPending = true
            pendingMakeDescription = "".uppercase(Locale.ROOT)
            yearInput?.setText("")
        }
    }


    /**
     * The validated model names replace the model dropdown's contents.
     */
    override fun onVehiclesValidated(models: List<String>) {
        updateVehicleModelDropdown(models, modelDropDown)
    }



    private var pendingMakeDescription: String = ""
    /**
     * Rebuilds the model map and, only while a model is pending, selects it and copies the
     * selected value into model. updateSubmitButton runs before that copy, so the check uses the
     * flags and not the new model.
     */
    private fun updateVehicleModelDropdown(
        models: List<String>,
        modelDropdown: CMDropDownView?
    ) {

        val model = AppUtils.parseToReversedMap(models)

        modelDropdown?.setHashMap(model)

        if (modelPending) {
            modelDropdown?.setSelectedDescription(pendingMakeDescription)
            updateSubmitButton()

            this.model = modelDropdown?.selectedItemValue
            modelPending = false
            pendingMakeDescription = ""
        }


    }



    override fun onVehicleListReady(vehicle: List<String>) {
        // The new map replaces the previous plate types. Exactly one entry is preselected and
        // counted as chosen. Otherwise the edited vehicle's own plate type is picked again where
        // the state has it; else nothing is selected and the flag is left as it was.
        plateTypeList = AppUtils.parseToReversedMap(vehicle)
        plateTypeDropDown?.setHashMap(plateTypeList)
        plateTypeDropDown?.setSelectedDescription(if (plateTypeList.size == 1) {
            plateTypeAutoSelected = true
            ArrayList(plateTypeList.keys)[0].toString()
        } else AppUtils.findKeyByValue(this.vehicle?.plateType, plateTypeList))
        // Runs even when no item was preselected, so a shrinking list can disable submit.
        updateSubmitButton()
    }

    private fun saveVehicle(){

        // Times are normalized so that, for example, "9:30 a.m." becomes "9:30 AM". ignoreCase
        // also turns "P.M." into "PM".
        startTime = etStartTime.text.toString()
        endTime = etEndTime.text.toString()
        if(startTime != null)
            startTime = startTime?.replace("a.m.","AM", ignoreCase = true)
        if(startTime != null)
            startTime = startTime?.replace("p.m.","PM", ignoreCase = true)
        if(endTime != null)
            endTime = endTime?.replace("a.m.","AM", ignoreCase = true)
        if(endTime != null)
            endTime = endTime?.replace("p.m.","PM", ignoreCase = true)

        plateNumber = plateNumberInput?.text?.toString()

        // Without a make no model is kept, even if one was selected earlier.
        if(make.isNullOrEmpty()){
            make = null
            model = null
        }

        year = yearInput?.editText?.text?.toString()
        val rental: String
        isRental = rentalSwitch?.isChecked!!
        if(isRental){
            rental = "Y"
        }
        else{
            rental = "N"
        }



        // The new entry starts with empty rental dates and times, which the rental block below
        // fills in. It is appended to the shared vehicles list.
        if(isAdd == true){
            //adding
            vehicle = VehicleEntry(
                country, rental, make, model, plateNumber, plateType, state, vehicleType, year, "", "", "", ""
            )
            vehicles.add(vehicle!!)
        }
        else{

            //editing
            vehicle?.apply {
                this.country = this@AddEditVehicleFragment.country
                this.rentalFlag = rental
                this.make = this@AddEditVehicleFragment.make
                this.model = this@AddEditVehicleFragment.model
                this.plateNumber = this@AddEditVehicleFragment.plateNumber
                this.plateType = this@AddEditVehicleFragment.plateType
                this.state = this@AddEditVehicleFragment.state
                this.vehicleType = this@AddEditVehicleFragment.vehicleType
                this.year = this@AddEditVehicleFragment.year
            }
        }
        // Rental dates and times are only kept for rentals. Switching rental off empties all four,
        // both in a new entry and in an edited one.
        vehicle?.apply {
            if(isRental){
                startDate = etStartDate.text.toString()
                startTime = this@AddEditVehicleFragment.startTime ?: ""
                endDate = etEndDate.text.toString()
                endTime = this@AddEditVehicleFragment.endTime ?: ""
            }
            else{
                startDate = ""
                startTime = ""
                endDate = ""
                endTime = ""
            }
        }
        mActivity?.onBackPressed()
    }



    /**
     * Runs after every flag change. A failing general check disables the button before the rental
     * fields are looked at.
     */
    fun updateSubmitButton() {

        // Step 1: Check general validation (plate number, etc.)
        val isGeneralValid =
            plateReady && countryAutoSelected && plateTypeAutoSelected &&
                    stateReady && modelLoaded &&
                    vehicleTypeAutoSelected


        if (!isGeneralValid) {
            submitButton?.disable()
            return
        }

        // Step 2: Check rental-specific validation
        if (isRental) {
            // For example, with start, end and time filled but not the date, a rental stays
            // disabled.
            val areAllRentalFilled = rentalStartFilled && rentalEndFilled && rentalTimeFilled && rentalDateFilled
            if (areAllRentalFilled) {
                submitButton?.enable()
            } else {
                submitButton?.disable()
            }
        } else {
            // Not a rental → rental fields don’t matter
            submitButton?.enable()
        }

    }



    private fun recognizePlateFromImage(uri: Uri) {
        val context = activity!!
        // Returns silently when the URI cannot be turned into a file. A failed cache copy instead
        // shows the unable-to-fetch-plate error.
        val file = ClassRegistry.getFileFromUri(uri, context) ?: return
        val compressedFile = ClassRegistry.copyToCache(context, file) ?: run {
            val response = NzError.ErrorResponce(
                StringResources.labels?.optString("gobal_error") ?: "",
                StringResources.labels?.optString("vehicles_unable_to_fetch_plate_details") ?: ""
            )
            mActivity?.showErrorResponse(response)
            return
        }
        showProgressDialog()
        val file2 = compressedFile.path?.let { File(it) }
        if (file2 != null) {
            val apiKey = "YOUR_OPENALPR_API_KEY"
            val secretKey = "https://api.openalpr.com/v2/recognize?recognize_vehicle=1&country=us&secret_key="
            showProgressDialog()
            signUpController?.let { repo ->
                val api = repo.api
                // The source is fixed to remote, so the remote repository is built and given the
                // controller's api as its handler.
                val source = DataSource.REMOTE
                val dataStore = when (source) {
                    DataSource.LOCAL -> LocalVehicleRepository()
                    DataSource.REMOTE -> RemoteVehicleRepository().also { it.handler = api }
                }
                // The request carries the cached image file and the two key strings. Nothing here
                // reads a return value.
                dataStore.getPlateDetails(
                    ALPRModel.Request(
                        file2, apiKey, secretKey
                    )
                )
            }
        }

    }


    override fun launchCamera() {
        // shouldTakePhoto gates the camera. When it is false, the call does nothing.
        if (shouldTakePhoto) {
            // A temp file in the app cache receives the photo. Its content URI comes from the
            // app's FileProvider authority, so the camera app can write to it.
            val photoFile = File.createTempFile("IMG_", ".jpg", requireContext().cacheDir)
            val photoURI =
                FileProvider.getUriForFile(
                    requireContext(),
                    "com.rentatro.ezpassnj.provider",
                    photoFile
                )
            photoUri = photoURI
            photoLauncher.launch(photoURI)
        }
    }

    /**
     * The lateinit maps read in init are all assigned here first. The plate type map starts empty
     * until onVehicleListReady fills it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        plateTypeList = LinkedHashMap()
        countriesList = AppUtils.parseToReversedMap(DropDownData.dynamicPageLoad?.countryList)
        statesList = AppUtils.parseToReversedMap(DropDownData.dynamicPageLoad?.stateList)
        statesCanadaList = AppUtils.parseToReversedMap(DropDownData.dynamicPageLoad?.stateListCan)
        LinkedHashMap<String, String>()
        makeList = AppUtils.parseToReversedMap(DropDownData.dynamicPageLoad?.vehicleMakeList)
        // Business accounts, matched case-insensitively, get the business vehicle classes. Any
        // other account type gets the private ones.
        vehicleTypeList = if("BUSINESS".equals(signUpActivity.accountType, ignoreCase = true))
             AppUtils.parseToReversedMap(DropDownData.dynamicPageLoad?.vehicleClassBusinessList)
            else AppUtils.parseToReversedMap(DropDownData.dynamicPageLoad?.vehicleClassPrivateList)
    }


}
