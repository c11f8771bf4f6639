package unnamed

import com.rentatro.njezpass.entities.signup.GetSignupPlansModel
import com.rentatro.njezpass.entities.signup.SignUpModel

/**
 * Everything the sign-up wizard has collected so far, shared by all its pages through the
 * SignUpActivity: the account holder, the vehicles and tag count, and the plan page's choices.
 * The screens reach it under several names (its state, plan state, account state, registration,
 * sign-up data, summary, plan selections); they are all this one object.
 */
class SignUpFlowState {
    @JvmField val accountInfo = AccountInfo()
    // The account holder, as the pages name it.
    @JvmField val accountDetails = accountInfo
    @JvmField val accountHolder = accountInfo
    @JvmField val details = accountInfo
    @JvmField val address = accountInfo
    @JvmField val contactInfo = accountInfo

    // This state, as the pages name it.
    @JvmField val state: SignUpFlowState = this
    @JvmField val planState: SignUpFlowState = this
    @JvmField val accountState: SignUpFlowState = this
    @JvmField val registration: SignUpFlowState = this
    @JvmField val signUpData: SignUpFlowState = this
    @JvmField val summary: SignUpFlowState = this
    @JvmField val planSelections: SignUpFlowState = this

    /** The vehicles added so far (at most six). */
    @JvmField val vehicles = ArrayList<VehicleEntry>()
    // Payment methods page: the cards and bank accounts entered, until the account is opened.
    @JvmField val savedCards = ArrayList<CardInfo>()
    @JvmField val savedECheques = ArrayList<ChequeInfo>()
    /** How many tags to order ("1" when not chosen yet). */
    @JvmField var tagCount: String = "1"

    // Plans page.
    @JvmField var grandTotal: String? = null
    @JvmField var additionalAmount: String? = "0.00"
    /** "Y" or "N": the parking program option. */
    @JvmField var parkingOption: String? = "Y"
    @JvmField var standardPlans: List<GetSignupPlansModel.StandardplanSignup?>? = null
    @JvmField var commuterPlans: List<GetSignupPlansModel.CommuterplanSignup?>? = null
    /** Chosen standard plans, one slot per plan ("" = not chosen). */
    @JvmField var standardCheckboxes: ArrayList<String> = arrayListOf("", "", "")
    /** Chosen commuter plans of tag 1 to 6, one slot per plan ("" = not chosen). */
    @JvmField var commuterCheckbox1: ArrayList<String> = arrayListOf("", "", "", "", "", "")
    @JvmField var commuterCheckbox2: ArrayList<String> = arrayListOf("", "", "", "", "", "")
    @JvmField var commuterCheckbox3: ArrayList<String> = arrayListOf("", "", "", "", "", "")
    @JvmField var commuterCheckbox4: ArrayList<String> = arrayListOf("", "", "", "", "", "")
    @JvmField var commuterCheckbox5: ArrayList<String> = arrayListOf("", "", "", "", "", "")
    @JvmField var commuterCheckbox6: ArrayList<String> = arrayListOf("", "", "", "", "", "")
    /** The tag serial numbers the vehicle page's answer assigned. */
    @JvmField var deviceSerialNo: SignUpModel.AccountSignupDeviceSRNo? = null
    @JvmField var interiorTollTagsNo: String? = null

    // Other names of the fields above.
    val addedVehicles: ArrayList<VehicleEntry> get() = vehicles
    val vehicleSelections: ArrayList<VehicleEntry> get() = vehicles
    var tagQuantity: String get() = tagCount; set(v) { tagCount = v }
    var totalPrice: String? get() = grandTotal; set(v) { grandTotal = v }
    var prepayment: String? get() = additionalAmount; set(v) { additionalAmount = v }
    val additionalPrepaidToll: String? get() = additionalAmount
    var parkingPrograms: String? get() = parkingOption; set(v) { parkingOption = v }
    var getSignupPlans: List<GetSignupPlansModel.StandardplanSignup?>? get() = standardPlans; set(v) { standardPlans = v }
    var getCommuterPlans: List<GetSignupPlansModel.CommuterplanSignup?>? get() = commuterPlans; set(v) { commuterPlans = v }
    var intentPlanStandard: ArrayList<String> get() = standardCheckboxes; set(v) { standardCheckboxes = v }
    var intentPlanCommute: ArrayList<String> get() = commuterCheckbox1; set(v) { commuterCheckbox1 = v }
    var intentPlanVToll: ArrayList<String> get() = commuterCheckbox2; set(v) { commuterCheckbox2 = v }
    var intentPlanToll: ArrayList<String> get() = commuterCheckbox3; set(v) { commuterCheckbox3 = v }
    var intentPlanBridge: ArrayList<String> get() = commuterCheckbox4; set(v) { commuterCheckbox4 = v }
    var intentPlanVair: ArrayList<String> get() = commuterCheckbox5; set(v) { commuterCheckbox5 = v }
    var intentPlanLocalToll: ArrayList<String> get() = commuterCheckbox6; set(v) { commuterCheckbox6 = v }
}
