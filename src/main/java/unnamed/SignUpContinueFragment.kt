package unnamed

import android.view.View
import com.rentatro.apollo.ui.CMButton
import com.rentatro.apollo.ui.CMTextInput
import com.rentatro.ezpassnj.R
import com.rentatro.njezpass.entities.signup.SignUpDataRetriveModel
import com.rentatro.njezpass.presentation.utils.customview.CMTextView

/**
 * Continues a saved sign-up: reference number, last name and ZIP code are sent
 * (RetrievalWithRefrenceNumber, [ActionClickListener] kind 9); the saved data fills the wizard
 * state, and the steps open at the vehicle page with the earlier pages showing the saved values.
 */
class SignUpContinueFragment : SignUpBaseFragment() {
    lateinit var referenceIdInput: CMTextInput
    lateinit var lastNameInput: CMTextInput
    lateinit var zipcodeInput: CMTextInput
    /** The request holder the retrieval goes through (this page's signUpController). */
    @JvmField var requestHolder: SignUpRequestHolder? = null

    override fun getResourceId(): Int = R.layout.fragment_signup_continue

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        requestHolder = signUpController
    }

    override fun init(view: View) {
        view.findViewById<CMTextView>(R.id.toolbar_title).text = StringResources.getLabel("global_sign_up")
        view.findViewById<CMTextView>(R.id.tv_continue_sign_up).text = StringResources.getLabel("sign_up_continue_with_reference")
        referenceIdInput = view.findViewById(R.id.et_reference_id)
        lastNameInput = view.findViewById(R.id.et_last_name)
        zipcodeInput = view.findViewById(R.id.et_zipcode)
        referenceIdInput.setLabel(StringResources.getLabel("sign_up_reference_id"))
        lastNameInput.setLabel(StringResources.getLabel("global_last_name"))
        zipcodeInput.setLabel(StringResources.getLabel("global_zip_code"))
        val continueButton = view.findViewById<CMButton>(R.id.btn_continue)
        continueButton.text = StringResources.getLabel("global_continue")
        continueButton.setOnClickListener(ActionClickListener(9, this))
        view.findViewById<View>(R.id.back).setOnClickListener { onBackButtonClicked() }
        // Screen readers start on the back button ([DelayedAction] kind 2).
        view.postDelayed(DelayedAction(2, this), 600)
    }

    /** The saved sign-up: its values become the wizard state and the steps open at the vehicle page. */
    override fun onSignUpDataRetrieved(result: SignUpDataRetriveModel.PresentationModel) {
        val data = result.signupData ?: return
        val state = signUpActivity.sessionState
        val info = state.accountInfo
        info.accountType = data.accountType
        info.accountId = data.accountId
        info.referenceId = data.referenceNumber
        info.title = data.title
        info.firstName = data.firstName
        info.middleInitial = data.middleInitial
        info.lastName = data.lastName
        info.suffix = data.suffix
        info.addressLine1 = data.address1
        info.addressLine2 = data.address2
        info.city = data.city
        info.state = data.stateType
        info.country = data.countryType
        info.zipCode = data.zipCode1
        info.zipCodePlus = data.zipCode2
        info.cleanseFlag = data.cleanseFlag
        info.email = data.email
        info.confirmEmail = data.reEmail
        info.secondaryEmail = data.secondaryEmail
        info.confirmSecondaryEmail = data.secondaryReEmail
        info.cellPhone = data.cellPhone
        info.alternatePhone = data.dayTimePhone
        info.textMessageAuth = data.smsOption
        info.statementDeliveryFrequency = data.statementType
        info.userName = data.userName
        info.password = data.signUpPassword
        info.confirmPassword = data.rePassword
        info.securityQuestion = data.securityQuestion
        info.securityAnswer = data.securityAnswer
        info.pin = data.digitPin
        state.parkingOption = data.parkingOption
        state.vehicles.clear()
        for (vehicle in data.vehicleList) {
            state.vehicles.add(
                VehicleEntry(
                    vehicle.vehicleCountry, vehicle.isRentalVehicle, vehicle.vehicleMake, vehicle.vehicleModel,
                    vehicle.vehicleLicense, null, vehicle.vehicleState, vehicle.vehicleType,
                    vehicle.vehicleYear, vehicle.effectiveBeginDate, vehicle.effectiveBeginTime,
                    vehicle.effectiveEdDate, vehicle.effectiveEdTime
                )
            )
        }
        // The pending request the later pages build on, from the saved values (the default page sends nothing).
        submitPage(DEFAULT_PAGE, info)
        hideProgressDialog()
        // The earlier pages show the saved values when they are created.
        signUpActivity.isBackBlocked = true
        replaceFragment(R.id.frame_sign_up, SignUpStepsFragment(), "SignUpStepsFragment", true)
        signUpActivity.supportFragmentManager.executePendingTransactions()
        signUpActivity.goToStep(VEHICLE_PAGE)
    }

    companion object {
        /** The first page a saved sign-up has not completed: vehicles and tags. */
        const val VEHICLE_PAGE = 3
    }
}
