/*
 * Gives the sign-up wizard's pages shared access to the hosting SignUpActivity's state and sends
 * the account-holder and vehicle steps to the remote sign-up repository. Every state getter and
 * alias reads through signUpActivity, which casts the fragment's activity, so they work only while
 * the fragment is attached to that activity. onCreate creates a SignUpRequestHolder whose
 * SignUpApi points back at this fragment, and both submit methods build their repository from that
 * api. submitPage replaces the request kept in SignUpRequestHolder.request, and
 * submitVehicleSignUp adds vehicles to that same request, so a page must be submitted first. The
 * open result callbacks are empty for subclasses to override.
 */
package unnamed

import android.os.Bundle
import com.rentatro.njezpass.entities.common.NzError
import com.rentatro.njezpass.entities.signup.GetSignupPlansModel
import com.rentatro.njezpass.entities.signup.SignUpDataRetriveModel
import com.rentatro.njezpass.entities.signup.SignUpModel
import com.rentatro.njezpass.entities.signup.Vehicle
import com.rentatro.njezpass.entities.signup.VehiclesList
import com.rentatro.njezpass.entities.userprofile.AddressValidationModel
import com.rentatro.njezpass.entities.vehicle.alpr.ALPRModel
import com.rentatro.njezpass.presentation.NJEZPassApplication
import com.rentatro.njezpass.presentation.modules.signup.SignUpActivity
import java.util.ArrayList

/**
 * Base fragment for the sign-up screens hosted by [SignUpActivity].
 * Subclasses override the result callbacks.
 */
abstract class SignUpBaseFragment : BaseFragment(), PopCurrentable {

    /**
     * The request holder created in onCreate; until then it is null and both submit methods send
     * nothing. It is separate from the signUpController() function, which returns the activity.
     */
    var signUpController: SignUpRequestHolder? = null
    var isSignUpInProgress: Boolean = false

    /**
     * Read through the activity on each access, so every page reads the activity's current
     * signUpState.
     */
    val accountInfo: AccountInfo
        get() = signUpActivity.signUpState.accountInfo

    val vehicles: ArrayList<VehicleEntry>
        get() = signUpActivity.signUpState.vehicles

    val addedVehicles: ArrayList<*>
        get() = signUpActivity.signUpState.addedVehicles

    val vehicleSelections: ArrayList<*>
        get() = signUpActivity.signUpState.vehicleSelections

    /**
     * The as cast throws ClassCastException when the host is another activity, and also fails when
     * there is no activity.
     */
    val signUpActivity: SignUpActivity
        get() = mActivity as SignUpActivity

    /**
     * Returns the same list as vehicles.
     */
    val vehicles2: ArrayList<VehicleEntry>
        get() = signUpActivity.signUpState.vehicles

    /** The wizard's shared state, under the names the pages and their listeners use. */
    fun getViewModel(): SignUpFlowState = signUpActivity.sessionState
    fun getSharedViewModel(): SignUpFlowState = signUpActivity.sessionState
    fun getSignUpViewModel(): SignUpFlowState = signUpActivity.sessionState
    fun getPresenter(): SignUpFlowState = signUpActivity.sessionState

    /** The cards and bank accounts added on the payment page, as the summary, bank and payment pages name them. */
    fun getCreditCards(): ArrayList<CardInfo> = signUpActivity.sessionState.savedCards
    fun getCards(): ArrayList<CardInfo> = signUpActivity.sessionState.savedCards
    fun getSavedCards(): ArrayList<CardInfo> = signUpActivity.sessionState.savedCards
    fun savedCards(): ArrayList<CardInfo> = signUpActivity.sessionState.savedCards
    fun savedECheques(): ArrayList<ChequeInfo> = signUpActivity.sessionState.savedECheques
    fun getECheques(): ArrayList<ChequeInfo> = signUpActivity.sessionState.savedECheques
    fun chequeList(): ArrayList<ChequeInfo> = signUpActivity.sessionState.savedECheques

    /** The hosting SignUpActivity, which moves the wizard between its pages. */
    fun signUpController(): SignUpActivity = signUpActivity
    fun signUpActivity(): SignUpActivity = signUpActivity

    /** The account holder being signed up. */
    fun userDetails(): AccountInfo = accountInfo

    /**
     * mPage picks the step: 1, 2 and 3 each set their own action and call the matching repository
     * method; any other value builds and stores the request but sends nothing.
     */
    fun submitPage(mPage: Int, mAccountInfo: AccountInfo) {
        showProgressDialog()
        val controller = signUpController
        if (controller != null) {
            // The language is set on the repository class itself, shared by all its instances,
            // before the repository is built.
            RemoteSignUpRepository.language = NJEZPassApplication.language
            val dataSource = DataSource.REMOTE
            val api = controller.api
            // The data source is fixed to REMOTE, so this always builds a RemoteSignUpRepository
            // over the holder's api.
            val repository: SignUpRepository = when (dataSource) {
                DataSource.LOCAL -> LocalSignUpRepository()
                DataSource.REMOTE -> RemoteSignUpRepository(api)
            }
            // The new request replaces any earlier one in the class-wide
            // SignUpRequestHolder.request; accountId is copied after construction.
            SignUpRequestHolder.request =
                SignUpModel.Request(
                    mAccountInfo.userName,
                    mAccountInfo.password,
                    mAccountInfo.confirmPassword,
                    mAccountInfo.securityQuestion,
                    mAccountInfo.securityAnswer,
                    mAccountInfo.pin,
                    mAccountInfo.title,
                    mAccountInfo.suffix,
                    mAccountInfo.firstName,
                    mAccountInfo.middleInitial,
                    mAccountInfo.lastName,
                    mAccountInfo.addressLine1,
                    mAccountInfo.addressLine2,
                    mAccountInfo.city,
                    mAccountInfo.state,
                    mAccountInfo.country,
                    mAccountInfo.zipCode,
                    mAccountInfo.zipCodePlus,
                    mAccountInfo.email,
                    mAccountInfo.confirmEmail,
                    mAccountInfo.secondaryEmail,
                    mAccountInfo.confirmSecondaryEmail,
                    mAccountInfo.cellPhone,
                    mAccountInfo.alternatePhone,
                    mAccountInfo.textMessageAuth,
                    mAccountInfo.surveyOptIn,
                    mAccountInfo.statementDeliveryFrequency
                ).apply { accountId = mAccountInfo.accountId }
            when (mPage) {
                1 -> SignUpRequestHolder.request?.let { request ->
                    request.action = "FTAccountHolderFirstPage"
                    repository.submitFtAccountHolderFirst(request)
                }
                2 -> SignUpRequestHolder.request?.let { request ->
                    request.action = "FTAccountHolderSecondPage"
                    repository.submitFtAccountHolderSecond(request)
                }
                3 -> SignUpRequestHolder.request?.let { request ->
                    request.action = "FTAccountHolderThirdPage"
                    // Only page three carries the cleanse flag from the account info.
                    request.cleanseFlag = mAccountInfo.cleanseFlag
                    repository.submitFtAccountHolderThird(request)
                }
                else -> {}
            }
        }
    }

    fun submitVehicleSignUp(
        acctId: String,
        tollTagNumber: String,
        addedVehicle: ArrayList<VehicleEntry>,
        checkValFlag: String?
    ) {
        showProgressDialog()
        val controller = signUpController
        if (controller != null) {
            RemoteSignUpRepository.language = NJEZPassApplication.language
            val dataSource = DataSource.REMOTE
            val api = controller.api
            val repository: SignUpRepository = when (dataSource) {
                DataSource.LOCAL -> LocalSignUpRepository()
                DataSource.REMOTE -> RemoteSignUpRepository(api)
            }
            // Works on the request left by submitPage; if none is stored, every null-safe step
            // below is skipped and nothing is sent.
            SignUpRequestHolder.request?.accountId = acctId
            SignUpRequestHolder.request?.let { request ->
                val vehicleList = ArrayList<Vehicle>()
                // Copies each entry field by field into the request's Vehicle type; two entries
                // give a VehiclesList of two vehicles, and an empty input gives an empty
                // VehiclesList.
                for (i in 0 until addedVehicle.size) {
                    val entry = addedVehicle[i]
                    vehicleList.add(
                        Vehicle(
                            entry.startDate,
                            entry.startTime,
                            entry.endDate,
                            entry.endTime,
                            entry.rentalFlag,
                            entry.country,
                            entry.plateNumber,
                            entry.make,
                            entry.model,
                            entry.plateType,
                            entry.state,
                            entry.vehicleType,
                            entry.year
                        )
                    )
                }
                // Replaces any vehicle list from an earlier call instead of adding to it.
                request.vehiclesList = VehiclesList(vehicleList)
            }
            SignUpRequestHolder.request?.interiorTollTagsNo = tollTagNumber
            SignUpRequestHolder.request?.action = "FTVehicleSignup"
            // The flag is passed through as given, null included.
            SignUpRequestHolder.request?.skipPlateValidation = checkValFlag
            SignUpRequestHolder.request?.let { repository.submitFtVehicle(it) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The non-null assertion throws if the fragment has no activity when it is created.
        mActivity!!
        val holder = SignUpRequestHolder()
        val api = SignUpApi()
        // The api gets this fragment as its host before being stored, so each fragment instance
        // has its own holder and api.
        api.host = this
        holder.api = api
        signUpController = holder
    }

    /**
     * Does nothing, so a popCurrent call leaves the wizard page in place.
     */
    override fun popCurrent() {}

    /**
     * All of these callbacks are empty; a page overrides only the results it handles.
     */
    open fun onAlprResult(result: ALPRModel.PresentationModel) {}
    open fun onAddressValidated(result: AddressValidationModel.PresentationModel) {}
    open fun onAccountCreated(result: SignUpModel.PresentationModel) {}
    open fun onAccountUpdated(result: SignUpModel.PresentationModel?) {}
    open fun onSignUpPageSaved(result: SignUpModel.PresentationModel) {}
    open fun onSignUpStepCompleted(result: SignUpModel.PresentationModel) {}
    open fun onSignUpPlansLoaded(result: GetSignupPlansModel.PresentationModel) {}
    open fun onVehicleMakesLoaded(list: List<*>) {}
    open fun onSubmitSuccess() {}
    open fun onVehicleModelsLoaded(list: List<*>) {}
    open fun onPlansEmpty() {}
    open fun onSubmitError(error: NzError.ErrorResponce?) {}
    open fun onPlateValidationMessage(message: String) {}
    open fun onPlateValidationDone() {}

    open fun onSignUpError(error: NzError.ErrorResponce) {}
    open fun onSignUpReset() {}
    open fun onRequestFinished() {}
    open fun onSubmitFailure() {}
    open fun onSignUpDataRetrieved(result: SignUpDataRetriveModel.PresentationModel) {}
    /** The models of the chosen make (modelFromMake). */
    open fun onVehiclesValidated(models: List<String>) {}
    /** The plate types of the chosen state (plateTypeByState). */
    open fun onVehicleListReady(vehicle: List<String>) {}

    companion object {
        const val DEFAULT_PAGE = 0
    }
}
