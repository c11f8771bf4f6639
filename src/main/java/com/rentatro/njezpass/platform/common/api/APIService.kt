package com.rentatro.njezpass.platform.common.api

import com.rentatro.njezpass.entities.account.AccountActivityModel
import com.rentatro.njezpass.entities.account.AddSecondaryUserModel
import com.rentatro.njezpass.entities.account.GetSecondaryUserDetailsModel
import com.rentatro.njezpass.entities.account.RemoveSecondaryUserModel
import com.rentatro.njezpass.entities.account.SetSecondaryUserStatusModel
import com.rentatro.njezpass.entities.avrpSignup.AVRPResponse
import com.rentatro.njezpass.entities.avrpSignup.AvrpPayment
import com.rentatro.njezpass.entities.avrpSignup.AvrpSignInModel
import com.rentatro.njezpass.entities.avrpSignup.AvrpViolationsValidateReq
import com.rentatro.njezpass.entities.chattimeoutsession.ChatTimeOutModel
import com.rentatro.njezpass.entities.checkscan.CheckPaymentValidation
import com.rentatro.njezpass.entities.checkscan.RequestWithCheckScanning
import com.rentatro.njezpass.entities.checkscan.UploadCheck
import com.rentatro.njezpass.entities.closeaccount.CloseAccountModel
import com.rentatro.njezpass.entities.closedViolations.ClosedViolationsModel
import com.rentatro.njezpass.entities.contactus.ContactUsModel
import com.rentatro.njezpass.entities.contactus.DownloadServiceRequestModel
import com.rentatro.njezpass.entities.contactus.ServiceRequestModel
import com.rentatro.njezpass.entities.correspondence.GetCorrespondenceModel
import com.rentatro.njezpass.entities.dispute.DisputeUsingPptlBalanceModel
import com.rentatro.njezpass.entities.dispute.InvoiceDisputeAModel
import com.rentatro.njezpass.entities.dispute.InvoiceDisputeBModel
import com.rentatro.njezpass.entities.dispute.InvoiceDisputeCAwayModel
import com.rentatro.njezpass.entities.dispute.InvoiceDisputeCHomeModel
import com.rentatro.njezpass.entities.dispute.InvoicePayAndDisputeBModel
import com.rentatro.njezpass.entities.dispute.VerifyInvoiceDisputeBModel
import com.rentatro.njezpass.entities.dispute.VerifyViolationDisputeBModel
import com.rentatro.njezpass.entities.dispute.ViolationDisputeAModel
import com.rentatro.njezpass.entities.dispute.ViolationDisputeBModel
import com.rentatro.njezpass.entities.dispute.ViolationDisputeCAwayModel
import com.rentatro.njezpass.entities.dispute.ViolationDisputeCHomeModel
import com.rentatro.njezpass.entities.dispute.ViolationPayAndDisputeBModel
import com.rentatro.njezpass.entities.ezpassplus.EZPassPlusModel
import com.rentatro.njezpass.entities.faqs.GetFaqModel
import com.rentatro.njezpass.entities.feedback.FeedbackModel
import com.rentatro.njezpass.entities.login.AuthorizeUserModel
import com.rentatro.njezpass.entities.login.DynamicCacheModel
import com.rentatro.njezpass.entities.login.ForgotPasswordModel
import com.rentatro.njezpass.entities.login.ForgotUsernameModel
import com.rentatro.njezpass.entities.login.GetUserEmailDataModel
import com.rentatro.njezpass.entities.login.LoadAppModel
import com.rentatro.njezpass.entities.login.LogOutModel
import com.rentatro.njezpass.entities.login.LoginModel
import com.rentatro.njezpass.entities.login.LoginTouchIDModel
import com.rentatro.njezpass.entities.login.NewsHomeModel
import com.rentatro.njezpass.entities.login.NewsModel
import com.rentatro.njezpass.entities.login.PushServiceModel
import com.rentatro.njezpass.entities.login.RegisterAccountModel
import com.rentatro.njezpass.entities.login.SecurityQuestionsModel
import com.rentatro.njezpass.entities.login.SystemStatusModel
import com.rentatro.njezpass.entities.login.UpdateSecurityQuestionsModel
import com.rentatro.njezpass.entities.login.UpdateUserToDeviceModel
import com.rentatro.njezpass.entities.notification.NotificationModel
import com.rentatro.njezpass.entities.notification.ReadDeleteNotificationsModel
import com.rentatro.njezpass.entities.paybill.DownLoadViolationInvoicePDFModel
import com.rentatro.njezpass.entities.paybill.GetEscalatedViolationsModel
import com.rentatro.njezpass.entities.paybill.GetInvoiceDetailsModel
import com.rentatro.njezpass.entities.paybill.GetTollBillDetails
import com.rentatro.njezpass.entities.paybill.GetViolationDetailsModel
import com.rentatro.njezpass.entities.paybill.InvoiceInquiryModel
import com.rentatro.njezpass.entities.paybill.OpenTollViolationImageModel
import com.rentatro.njezpass.entities.paybill.OpenViolationImageListModel
import com.rentatro.njezpass.entities.payment.AccountReplenishmentModel
import com.rentatro.njezpass.entities.payment.AccountViolationPaymentModel
import com.rentatro.njezpass.entities.payment.BankModel
import com.rentatro.njezpass.entities.payment.CardModel
import com.rentatro.njezpass.entities.payment.CardModelHierarchy
import com.rentatro.njezpass.entities.payment.CreditCardModelHierarchy
import com.rentatro.njezpass.entities.payment.DeleteCardModel
import com.rentatro.njezpass.entities.payment.DeleteCardModelHierarchy
import com.rentatro.njezpass.entities.payment.EditCreditCardModelHierarchy
import com.rentatro.njezpass.entities.payment.GPayTokenizationModel
import com.rentatro.njezpass.entities.payment.InvoicePayment
import com.rentatro.njezpass.entities.payment.PayBankAccountWithEcheck
import com.rentatro.njezpass.entities.payment.PayBankWithNewEcheck
import com.rentatro.njezpass.entities.payment.PaymentMethodModel
import com.rentatro.njezpass.entities.payment.PaymentMethodsHierarchyModel
import com.rentatro.njezpass.entities.payment.PaymentNewCard
import com.rentatro.njezpass.entities.payment.PaypalNonceModel
import com.rentatro.njezpass.entities.payment.PaypalTokenModel
import com.rentatro.njezpass.entities.payment.ViolationPaymentModel
import com.rentatro.njezpass.entities.payment.ViolationPaymentPlanModel
import com.rentatro.njezpass.entities.plans.AddPlanModel
import com.rentatro.njezpass.entities.plans.CancelPlanSuspensionModel
import com.rentatro.njezpass.entities.plans.DeletePlanModel
import com.rentatro.njezpass.entities.plans.GetPlanModel
import com.rentatro.njezpass.entities.plans.GetPlanNamesModel
import com.rentatro.njezpass.entities.plans.GetPlanTransponderModel
import com.rentatro.njezpass.entities.plans.GetSuspendedPlanModel
import com.rentatro.njezpass.entities.plans.PlanSuspendModel
import com.rentatro.njezpass.entities.plans.PlansDescriptionsModel
import com.rentatro.njezpass.entities.pptl.AccountPayUsingPptlBalanceModel
import com.rentatro.njezpass.entities.pptl.PayUsingPPTLBalanceModel
import com.rentatro.njezpass.entities.pptl.PayUsingPPTLInSufficientPayBalanceModel
import com.rentatro.njezpass.entities.pptl.PayUsingPPTLSufficientPayBalanceModel
import com.rentatro.njezpass.entities.signup.GetSignupPlansModel
import com.rentatro.njezpass.entities.signup.SignUpDataRetriveModel
import com.rentatro.njezpass.entities.signup.SignUpModel
import com.rentatro.njezpass.entities.statements.DownLoadStatementModel
import com.rentatro.njezpass.entities.statements.GetStatementsModel
import com.rentatro.njezpass.entities.tags.OutStandingTagsCountModel
import com.rentatro.njezpass.entities.tags.RequestSuppliesModel
import com.rentatro.njezpass.entities.tags.RequestTagModel
import com.rentatro.njezpass.entities.tags.TagsModel
import com.rentatro.njezpass.entities.tags.VerifyLostStolenTagModel
import com.rentatro.njezpass.entities.termsandconditions.TermsAndConditionsModel
import com.rentatro.njezpass.entities.transactions.TransactionModel
import com.rentatro.njezpass.entities.twoFactorAuth.TwoFactorModelRequest
import com.rentatro.njezpass.entities.userprofile.AccountSettingModel
import com.rentatro.njezpass.entities.userprofile.AddressValidationModel
import com.rentatro.njezpass.entities.userprofile.ChangePasswordModel
import com.rentatro.njezpass.entities.userprofile.EditProfileModel
import com.rentatro.njezpass.entities.userprofile.EmailVerificationModel
import com.rentatro.njezpass.entities.userprofile.FourDigitModel
import com.rentatro.njezpass.entities.userprofile.GetCommPreferencesModel
import com.rentatro.njezpass.entities.userprofile.ProfileModel
import com.rentatro.njezpass.entities.userprofile.RegisterTouchIDModel
import com.rentatro.njezpass.entities.userprofile.SetCommPreferencesModel
import com.rentatro.njezpass.entities.userprofile.SetNotificationsAlertsModel
import com.rentatro.njezpass.entities.userprofile.UpdateAddressModel
import com.rentatro.njezpass.entities.vehicle.AddVehicleModel
import com.rentatro.njezpass.entities.vehicle.GetVehicleModel
import com.rentatro.njezpass.entities.vehicle.ModelByMakeModel
import com.rentatro.njezpass.entities.vehicle.PlateTypeModel
import com.rentatro.njezpass.entities.vehicle.alpr.ALPRModel
import com.rentatro.njezpass.entities.verifyEmailPhone.VerifyEmailPhoneModel
import com.rentatro.njezpass.entities.vrppaymentmethods.VrpPaymentMethodModel

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Url

import java.util.HashMap

import okhttp3.MultipartBody.Part as ap2
import okhttp3.ResponseBody as bp3
import retrofit2.http.POST as l03
import retrofit2.Call as q00
import retrofit2.http.HeaderMap as rl1

interface APIService {

    @POST("viewController.do?json=true")
    @Headers("Content-Type: application/json")
    fun faqsList(
        @rl1 mFileHeaders: HashMap<String, String>,
        @Body mapRequest: GetFaqModel.Request
    ):q00<GetFaqModel.Response>



    /**
     * A relative path with no leading slash is resolved against the base URL and keeps its path
     * segments; a leading slash would replace them. The "json=true" query is part of the fixed
     * path, so it goes out on every call that names this path.
     */
    @POST("viewController.do?json=true")
    @Headers("Content-Type: application/json")
    fun newsAlerts(@Body mapRequest: NewsModel.Request): q00<NewsModel.Response>

    @POST("viewController.do?json=true")
    @Headers("Content-Type: application/json")
    fun homeMessage(@Body mapRequest: NewsHomeModel.Request): q00<NewsHomeModel.Response>

    @POST("viewController.do?json=true")
    @Headers("Content-Type: application/json")
    fun nixieUser(@Body mapRequest: UpdateAddressModel.Request): q00<UpdateAddressModel.Response>

    @POST("viewController.do?json=true")
    @Headers("Content-Type: application/json")
    fun AddressValidation(@Body mapRequest: AddressValidationModel.Request): q00<AddressValidationModel.Response>

    /**
     * updateAccountSettings has three overloads (here and at 179 and 191) that hit the same path
     * with different body and response classes. All three take nullable bodies, so a bare null
     * argument is ambiguous and will not compile; the caller must pass a typed value.
     */
    @POST("viewController.do?json=true")
    @Headers("Content-Type: application/json")
    fun updateAccountSettings(@Body mapRequest: SetNotificationsAlertsModel.Request?): q00<SetNotificationsAlertsModel.Response>

    @POST("viewController.do?json=true")
    @Headers("Content-Type: application/json")
    fun updateAccountSettings(@Body mapRequest: TwoFactorModelRequest.Request?): q00<TwoFactorModelRequest.Response>

    /**
     * This sends the same body class to the same path as the updateAccountSettings overload at 179
     * and parses the same response class; the two methods differ only in name.
     */
    @POST("viewController.do?json=true")
    @Headers("Content-Type: application/json")
    fun twoFactorAuth(@Body mapRequest: TwoFactorModelRequest.Request?): q00<TwoFactorModelRequest.Response>

    @POST("viewController.do?json=true")
    @Headers("Content-Type: application/json")
    fun updateChallengeQuestions(@Body mapRequest: UpdateSecurityQuestionsModel.Request): q00<UpdateSecurityQuestionsModel.Response>

    @POST("viewController.do?json=true")
    @Headers("Content-Type: application/json")
    fun updateAccountSettings(@Body mapRequest: EZPassPlusModel.Request?): q00<EZPassPlusModel.Response>

    @POST("viewController.do?json=true")
    @Headers("Content-Type: application/json")
    fun getClosedViolationDetails(@Body mapRequest: ClosedViolationsModel.ClosedViolationsRequest): q00<ClosedViolationsModel.Response>

    @POST("viewController.do?json=true")
    @Headers("Content-Type: application/json")
    fun getUserEmailData(@Body mapRequest: GetUserEmailDataModel.Request): q00<GetUserEmailDataModel.Response>

    @POST("viewController.do?json=true")
    @Headers("Content-Type: application/json")
    fun authorizeUser(@Body mapRequest: AuthorizeUserModel.Request): q00<AuthorizeUserModel.Response>

    /**
     * loginUser has a second overload at 629 that takes LoginTouchIDModel.Request. The argument's
     * type alone decides which login body is sent and which response class is parsed.
     */
    @POST("viewController.do?json=true")
    @Headers("Content-Type: application/json")
    fun loginUser(@Body mapRequest: LoginModel.Request):q00<LoginModel.Response>

    @POST("viewController.do?json=true")
    @Headers("Content-Type: application/json")
    fun logoffUser(@Body mapRequest: LogOutModel.Request?): q00<LogOutModel.Response>

    @POST
    @Headers("Content-Type: application/json")
    fun logoffViolationInvoiceUser(@Url url: String?, @Body mapRequest: LogOutModel.Request?): q00<LogOutModel.Response>

    @POST("viewController.do?json=true")
    @Headers("Content-Type: application/json")
    fun getAlertMessages(@Body mapRequest: NotificationModel.Request): q00<NotificationModel.Response>

    /**
     * readAlert and dismissAlert send the same body class to the same path and parse the same
     * response, so only the method name tells them apart at the call site.
     */
    @POST("viewController.do?json=true")
    @Headers("Content-Type: application/json")
    fun readAlert(@Body mapRequest: ReadDeleteNotificationsModel.Request): q00<ReadDeleteNotificationsModel.Response>

    @POST("viewController.do?json=true")
    @Headers("Content-Type: application/json")
    fun dismissAlert(@Body mapRequest: ReadDeleteNotificationsModel.Request): q00<ReadDeleteNotificationsModel.Response>

    @POST("viewController.do?json=true")
    @Headers("Content-Type: application/json")
    fun updateAccountProfile(@Body mapRequest: EditProfileModel.Request): q00<EditProfileModel.Response>

    /**
     * This sends ViolationDisputeAModel.Request to the fixed path. The dispute A methods further
     * down send the same class to a caller-given url.
     */
    @POST("viewController.do?json=true")
    @Headers("Content-Type: application/json")
    fun disputeSelected(@Body mapRequest: ViolationDisputeAModel.Request): q00<ViolationDisputeAModel.Response>

    @POST("viewController.do?json=true")
    @Headers("Content-Type: application/json")
    fun getAccountDetails(@Body mapRequest:  ProfileModel.Request): q00<ProfileModel.Response>

    @POST("viewController.do?json=true")
    @Headers("Content-Type: application/json")
    fun getAccountSettings(@Body mapRequest: AccountSettingModel.Request): q00<AccountSettingModel.Response>

    /**
     * managePaymentMethods has six overloads (247 to 283), one per body class, all on the same
     * path. The overload at 279 is the only one whose body is nullable, so a null argument binds
     * there only if it is typed as DeleteCardModelHierarchy.Request.
     */
    @POST("viewController.do?json=true")
    @Headers("Content-Type: application/json")
    fun managePaymentMethods(@Body mapRequest: PaymentMethodModel.Request): q00<PaymentMethodModel.Response>

    @POST("viewController.do?json=true")
    @Headers("Content-Type: application/json")
    fun managePaymentMethods(@Body mapRequest: PaymentMethodsHierarchyModel.Request): q00<PaymentMethodsHierarchyModel.Response>

    /**
     * This Vrp overload parses PaymentMethodsHierarchyModel.Response, the class that also serves
     * the overload at 251, so a change to that response class affects both calls.
     */
    @POST("viewController.do?json=true")
    @Headers("Content-Type: application/json")
    fun managePaymentMethodsVrp(@Body mapRequest: VrpPaymentMethodModel.Request): q00<PaymentMethodsHierarchyModel.Response>

    /**
     * The credit-card update here and the bank-card update at 263 both parse
     * VrpPaymentMethodModel.CreditCardResponse.
     */
    @POST("viewController.do?json=true")
    @Headers("Content-Type: application/json")
    fun managePaymentMethodsVrp(@Body mapRequest: VrpPaymentMethodModel.UpdateCreditCardRequest): q00<VrpPaymentMethodModel.CreditCardResponse>

    @POST("viewController.do?json=true")
    @Headers("Content-Type: application/json")
    fun managePaymentMethodsVrp(@Body mapRequest: VrpPaymentMethodModel.UpdateBankCardRequest): q00<VrpPaymentMethodModel.CreditCardResponse>

    @POST("viewController.do?json=true")
    @Headers("Content-Type: application/json")
    fun managePaymentMethods(@Body mapRequest: CreditCardModelHierarchy.Request): q00<CreditCardModelHierarchy.Response>

    /**
     * managePaymentMethodsVrp has five overloads (255, 259, 263, 271, 287). Each Vrp body has its
     * own class, which keeps it from colliding with the managePaymentMethods body of the same
     * purpose.
     */
    @POST("viewController.do?json=true")
    @Headers("Content-Type: application/json")
    fun managePaymentMethodsVrp(@Body mapRequest: CreditCardModelHierarchy.CreditCardVrpRequest): q00<CreditCardModelHierarchy.Response>

    @POST("viewController.do?json=true")
    @Headers("Content-Type: application/json")
    fun managePaymentMethods(@Body mapRequest: EditCreditCardModelHierarchy.Request): q00<EditCreditCardModelHierarchy.Response>

    @POST("viewController.do?json=true")
    @Headers("Content-Type: application/json")
    fun managePaymentMethods(@Body mapRequest: DeleteCardModelHierarchy.Request?): q00<DeleteCardModelHierarchy.Response>

    @POST("viewController.do?json=true")
    @Headers("Content-Type: application/json")
    fun managePaymentMethods(@Body mapRequest: CardModelHierarchy.Request): q00<CardModelHierarchy.Response>

    @POST("viewController.do?json=true")
    @Headers("Content-Type: application/json")
    fun managePaymentMethodsVrp(@Body mapRequest: CardModelHierarchy.AddBankVrpRequest): q00<CardModelHierarchy.Response>

    @Headers("Content-Type: application/json")
    @l03("viewController.do?json=true")
    fun editBankAccount(@Body mapRequest: BankModel.Request?): q00<BankModel.Response>

    /**
     * editCreditCard and addCreditCard at 315 send the same body class to the same path and parse
     * the same response; only the method name differs.
     */
    @Headers("Content-Type: application/json")
    @POST("viewController.do?json=true")
    fun editCreditCard(@Body mapRequest: CardModel.Request?): q00<CardModel.Response>

    /**
     * editVehicleList, addVehicleList and deleteVehicleList all send AddVehicleModel.Request to
     * the same path, so the client side tells them apart only by name.
     */
    @Headers("Content-Type: application/json")
    @POST("viewController.do?json=true")
    fun editVehicleList(@Body mapRequest: AddVehicleModel.Request?): q00<AddVehicleModel.Response>

    @Headers("Content-Type: application/json")
    @POST("viewController.do?json=true")
    fun addVehicleList(@Body mapRequest: AddVehicleModel.Request?): q00<AddVehicleModel.Response>

    @Headers("Content-Type: application/json")
    @POST("viewController.do?json=true")
    fun deleteVehicleList(@Body mapRequest: AddVehicleModel.Request?): q00<AddVehicleModel.Response>

    @Headers("Content-Type: application/json")
    @POST("viewController.do?json=true")
    fun deleteCreditCard(@Body mapRequest: DeleteCardModel.Request?): q00<DeleteCardModel.Response>

    @Headers("Content-Type: application/json")
    @POST("viewController.do?json=true")
    fun addCreditCard(@Body mapRequest: CardModel.Request?): q00<CardModel.Response>

    /**
     * addBankAccount uses the same body and response classes as editBankAccount at 291.
     */
    @Headers("Content-Type: application/json")
    @POST("viewController.do?json=true")
    fun addBankAccount(@Body mapRequest: BankModel.Request?): q00<BankModel.Response>

    @Headers("Content-Type: application/json")
    @POST("viewController.do?json=true")
    fun closeAccount(@Body mapRequest: CloseAccountModel.Request?): q00<CloseAccountModel.Response>

    /**
     * orderTollTag and orderTollTagVerification at 331 send the same body class to the same path
     * and parse the same response.
     */
    @Headers("Content-Type: application/json")
    @POST("viewController.do?json=true")
    fun orderTollTag(@Body mapRequest: RequestTagModel.Request?): q00<RequestTagModel.Response>

    @Headers("Content-Type: application/json")
    @POST("viewController.do?json=true")
    fun orderTollTagVerification(@Body mapRequest: RequestTagModel.Request?): q00<RequestTagModel.Response>

    @Headers("Content-Type: application/json")
    @POST("viewController.do?json=true")
    fun updateTollTag(@Body mapRequest: VerifyLostStolenTagModel.Request?): q00<VerifyLostStolenTagModel.Response>

    @Headers("Content-Type: application/json")
    @POST("viewController.do?json=true")
    fun tollTagSupplier(@Body mapRequest: RequestSuppliesModel.Request?): q00<RequestSuppliesModel.Response>

    @Headers("Content-Type: application/json")
    @POST("viewController.do?json=true")
    fun forgotUsername(@Body mapRequest: ForgotUsernameModel.Request): q00<ForgotUsernameModel.Response>

    @Headers("Content-Type: application/json")
    @POST("viewController.do?json=true")
    fun registerAccount(@Body mapRequest: RegisterAccountModel.Request): q00<RegisterAccountModel.Response>

    @Headers("Content-Type: application/json")
    @POST("viewController.do?json=true")
    fun forgotPassword(@Body mapRequest: ForgotPasswordModel.Request): q00<ForgotPasswordModel.Response>

    /**
     * This sends GetInvoiceDetailsModel.Request to a caller-given url. getTollViolationBillList at
     * 396 sends the same class to the fixed path and parses the same response class.
     */
    @Headers("Content-Type: application/json")
    @POST
    fun getInvoiceDetails(@Url url: String,@Body mapRequest: GetInvoiceDetailsModel.Request?): q00<GetInvoiceDetailsModel.Response>

    /**
     * getAccountRelatedViolationDetails at 363 takes the same body and response classes but always
     * uses the fixed path instead of a url.
     */
    @Headers("Content-Type: application/json")
    @POST
    fun getViolationDetails(@Url url: String,@Body mapRequest: GetViolationDetailsModel.Request?): q00<GetViolationDetailsModel.Response>

    @Headers("Content-Type: application/json")
    @POST("viewController.do?json=true")
    fun getAccountRelatedViolationDetails(@Body mapRequest: GetViolationDetailsModel.Request?): q00<GetViolationDetailsModel.Response>


    /**
     * loadStaticCache has three overloads (368, 372, 551) with nullable bodies. A bare null
     * argument is ambiguous among them and will not compile.
     */
    @Headers("Content-Type: application/json")
    @POST("viewController.do?json=true")
    fun loadStaticCache(@Body mapRequest: PlansDescriptionsModel.Request?): q00<PlansDescriptionsModel.Response>

    @Headers("Content-Type: application/json")
    @POST("viewController.do?json=true")
    fun loadStaticCache(@Body mapRequest: TermsAndConditionsModel.Request?): q00<TermsAndConditionsModel.Response>

    @Headers("Content-Type: application/json")
    @POST("viewController.do?json=true")
    fun modelFromMake(@Body mapRequest: ModelByMakeModel.Request?): q00<ModelByMakeModel.Response>

    @Headers("Content-Type: application/json")
    @POST("viewController.do?json=true")
    fun plateTypeByState(@Body mapRequest: PlateTypeModel.Request?): q00<PlateTypeModel.Response>

    @Headers("Content-Type: application/json")
    @POST("viewController.do?json=true")
    fun getVehicleList(@Body mapRequest: GetVehicleModel.Request?): q00<GetVehicleModel.Response>

    @Headers("Content-Type: application/json")
    @POST("viewController.do?json=true")
    fun getTransactionList(@Body mapRequest: TransactionModel.Request?): q00<TransactionModel.Response>

    @Headers("Content-Type: application/json")
    @POST("viewController.do?json=true")
    fun getOutStandingTransponderList(@Body mapRequest: OutStandingTagsCountModel.Request): q00<OutStandingTagsCountModel.Response>

    @Headers("Content-Type: application/json")
    @POST("viewController.do?json=true")
    fun getTollViolationBillList(@Body mapRequest: GetInvoiceDetailsModel.Request): q00<GetInvoiceDetailsModel.Response>

    @Headers("Content-Type: application/json")
    @POST("viewController.do?json=true")
    fun getPlanList(@Body mapRequest: GetPlanModel.Request?): q00<GetPlanModel.Response>

    @Headers("Content-Type: application/json")
    @POST("viewController.do?json=true")
    fun getPlanNames(@Body mapRequest: GetPlanNamesModel.Request?): q00<GetPlanNamesModel.Response>

    @Headers("Content-Type: application/json")
    @POST("viewController.do?json=true")
    fun getPlanNamesSignup(@Body mapRequest: GetSignupPlansModel.Request?): q00<GetSignupPlansModel.Response>

    @Headers("Content-Type: application/json")
    @POST("viewController.do?json=true")
    fun deletePlan(@Body mapRequest: DeletePlanModel.Request?): q00<DeletePlanModel.Response>

    @Headers("Content-Type: application/json")
    @POST("viewController.do?json=true")
    fun addPlan(@Body mapRequest: AddPlanModel.Request?): q00<AddPlanModel.Response>

    @Headers("Content-Type: application/json")
    @POST("viewController.do?json=true")
    fun addSecondaryContactDetails(@Body mapRequest: AddSecondaryUserModel.Request?): q00<AddSecondaryUserModel.Response>

    @Headers("Content-Type: application/json")
    @POST("viewController.do?json=true")
    fun getSecondaryContactDetails(@Body mapRequest: GetSecondaryUserDetailsModel.Request?): q00<GetSecondaryUserDetailsModel.Response>

    @Headers("Content-Type: application/json")
    @POST("viewController.do?json=true")
    fun removeSecondaryContactDetails(@Body mapRequest: RemoveSecondaryUserModel.Request): q00<RemoveSecondaryUserModel.Response>

    @Headers("Content-Type: application/json")
    @POST("viewController.do?json=true")
    fun setSecondaryContactStatus(@Body mapRequest: SetSecondaryUserStatusModel.Request?): q00<SetSecondaryUserStatusModel.Response>

    @Headers("Content-Type: application/json")
    @POST("viewController.do?json=true")
    fun firstTimeUser(@Body mapRequest: SecurityQuestionsModel.Request?): q00<SecurityQuestionsModel.Response>

    /**
     * The sign-up steps from 440 to 470 mostly send SignUpModel.Request to the same path. Each
     * step is a separate method name because the body class is shared. FTVehicleSignup at 461
     * parses SignUpModel.VehicleResponse, while the others parse SignUpModel.Response.
     */
    @Headers("Content-Type: application/json")
    @POST("viewController.do?json=true")
    fun FTPlansSignup(@Body mapRequest: SignUpModel.Request?): q00<SignUpModel.Response>

    /**
     * This step takes VerifyEmailPhoneModel.Request, unlike the SignUpModel steps around it.
     */
    @Headers("Content-Type: application/json")
    @POST("viewController.do?json=true")
    fun FTAccountSignupEmailVerify(@Body mapRequest: VerifyEmailPhoneModel.Request?):
            q00<VerifyEmailPhoneModel.Response>

    @Headers("Content-Type: application/json")
    @POST("viewController.do?json=true")
    fun FTAccountSignupConfirmation(@Body mapRequest: SignUpModel.Request?): q00<SignUpModel.Response>

    @Headers("Content-Type: application/json")
    @POST("viewController.do?json=true")
    fun FTAccountHolderFirstPage(@Body mapRequest: SignUpModel.Request?): q00<SignUpModel.Response>

    @Headers("Content-Type: application/json")
    @POST("viewController.do?json=true")
    fun FTAccountHolderSecondPage(@Body mapRequest: SignUpModel.Request?): q00<SignUpModel.Response>

    @Headers("Content-Type: application/json")
    @POST("viewController.do?json=true")
    fun FTVehicleSignup(@Body mapRequest: SignUpModel.Request?): q00<SignUpModel.VehicleResponse>

    @Headers("Content-Type: application/json")
    @POST("viewController.do?json=true")
    fun FTAccountHolderThirdPage(@Body mapRequest: SignUpModel.Request?): q00<SignUpModel.Response>


    @Headers("Content-Type: application/json")
    @POST("viewController.do?json=true")
    fun FTPlansPaymentSignup(@Body mapRequest: SignUpModel.Request?): q00<SignUpModel.Response>

    @Headers("Content-Type: application/json")
    @POST("viewController.do?json=true")
    fun getTransponderList(@Body mapRequest: TagsModel.Request?): q00<TagsModel.Response>

    @Headers("Content-Type: application/json")
    @POST("viewController.do?json=true")
    fun getPlanTransponderList(@Body mapRequest: GetPlanTransponderModel.Request): q00<GetPlanTransponderModel.Response>

    @Headers("Content-Type: application/json")
    @POST("viewController.do?json=true")
    fun suspendPlan(@Body mapRequest: PlanSuspendModel.Request?): q00<PlanSuspendModel.Response>

    @Headers("Content-Type: application/json")
    @POST("viewController.do?json=true")
    fun cancelPlanSuspension(@Body mapRequest: CancelPlanSuspensionModel.Request?): q00<CancelPlanSuspensionModel.Response>

    @Headers("Content-Type: application/json")
    @POST("viewController.do?json=true")
    fun planSuspensionList(@Body mapRequest: GetSuspendedPlanModel.Request?): q00<GetSuspendedPlanModel.Response>

    @Headers("Content-Type: application/json")
    @POST("viewController.do?json=true")
    fun checkPaymentValidation(@Body mapRequest: CheckPaymentValidation.Request): q00<CheckPaymentValidation.Response>

    /**
     * This sends PayBankWithNewEcheck.Request to a caller-given url. The
     * paymentVerificationCreditCard overload at 510 sends the same class to the fixed path; both
     * parse PaymentNewCard.Response.
     */
    @Headers("Content-Type: application/json")
    @POST
    fun validateACH(@Url url: String,@Body mapRequest: PayBankWithNewEcheck.Request?): q00<PaymentNewCard.Response>

    /**
     * paymentVerificationCreditCard has six overloads (502 to 522). Five post to the fixed path.
     * The one at 522 takes a url and a nullable PayPal nonce body. The response class follows the
     * overload: PaymentNewCard.Response for 502, 506 and 510, AccountReplenishmentModel.Response
     * for 514 and 518, and PaypalNonceModel.Response for 522.
     */
    @Headers("Content-Type: application/json")
    @POST("viewController.do?json=true")
    fun paymentVerificationCreditCard(@Body mapRequest: PaymentNewCard.Request): q00<PaymentNewCard.Response>

    @Headers("Content-Type: application/json")
    @POST("viewController.do?json=true")
    fun paymentVerificationCreditCard(@Body mapRequest: RequestWithCheckScanning.RequestOneTimePaymentWithCheckScanning): q00<PaymentNewCard.Response>

    @Headers("Content-Type: application/json")
    @POST("viewController.do?json=true")
    fun paymentVerificationCreditCard(@Body mapRequest: PayBankWithNewEcheck.Request): q00<PaymentNewCard.Response>

    /**
     * A PayBankAccountWithEcheck body is parsed as AccountReplenishmentModel.Response, the same
     * class as the overload at 518, not as a PaymentNewCard.Response.
     */
    @Headers("Content-Type: application/json")
    @POST("viewController.do?json=true")
    fun paymentVerificationCreditCard(@Body mapRequest: PayBankAccountWithEcheck.Request): q00<AccountReplenishmentModel.Response>

    @Headers("Content-Type: application/json")
    @POST("viewController.do?json=true")
    fun paymentVerificationCreditCard(@Body mapRequest: AccountReplenishmentModel.Request): q00<AccountReplenishmentModel.Response>

    @Headers("Content-Type: application/json")
    @POST
    fun paymentVerificationCreditCard(@Url url: String,@Body mapRequest: PaypalNonceModel.Request?):
            q00<PaypalNonceModel.Response>

    @Headers("Content-Type: application/json")
    @POST("viewController.do?json=true")
    fun uploadCheck(@Body mapRequest: UploadCheck.Request?): q00<UploadCheck.Response>

    @Multipart
    @POST("fileUploadController.do")
    fun uploadFile(@Part part: ap2): q00<ContactUsModel.UploadResponse>

    @POST
    @Multipart
    fun getPlateDetails(@Url url: String, @Part part: ap2): q00<ALPRModel.Response>

    @Headers("Content-Type: application/json")
    @POST("viewController.do?json=true")
    fun getCommPref(@Body mapRequest: GetCommPreferencesModel.Request?): q00<GetCommPreferencesModel.Response>

    @Headers("Content-Type: application/json")
    @POST("viewController.do?json=true")
    fun getAccountHistoryList(@Body mapRequest: AccountActivityModel.Request): q00<AccountActivityModel.Response>

    @Headers("Content-Type: application/json")
    @POST("viewController.do?json=true")
    fun loadApp(@Body mapRequest: LoadAppModel.Request): q00<LoadAppModel.Response>

    /**
     * This overload sends GetFaqModel.Request under the name loadStaticCache. faqsList at 150
     * takes the same body class and also parses GetFaqModel.Response.
     */
    @Headers("Content-Type: application/json")
    @POST("viewController.do?json=true")
    fun loadStaticCache(@Body mapRequest: GetFaqModel.Request?): q00<GetFaqModel.Response>

    @Headers("Content-Type: application/json")
    @POST("viewController.do?json=true")
    fun loadDynamicCache(@Body mapRequest: DynamicCacheModel.Request?): q00<DynamicCacheModel.Response>

    /**
     * openViolationImage has four overloads (559, 567, 571, 575). Two take a url and two use the
     * fixed path. The OpenTollViolationImageModel bodies parse into bp3, and the
     * OpenViolationImageListModel bodies parse into OpenViolationImageListModel.Response.
     */
    @Headers("Content-Type: application/json")
    @POST("viewController.do?json=true")
    fun openViolationImage(@Body mapRequest: OpenTollViolationImageModel.Request): q00<bp3>

    /**
     * openTollBillImage has the same signature as the openViolationImage overload at 567; only the
     * name differs.
     */
    @Headers("Content-Type: application/json")
    @POST
    fun openTollBillImage(@Url url: String,@Body mapRequest: OpenTollViolationImageModel.Request): q00<bp3>

    @Headers("Content-Type: application/json")
    @POST
    fun openViolationImage(@Url url: String,@Body mapRequest: OpenTollViolationImageModel.Request): q00<bp3>

    @Headers("Content-Type: application/json")
    @POST
    fun openViolationImage(@Url url: String,@Body mapRequest: OpenViolationImageListModel.Request): q00<OpenViolationImageListModel.Response>

    @Headers("Content-Type: application/json")
    @POST("viewController.do?json=true")
    fun openViolationImage(@Body mapRequest: OpenViolationImageListModel.Request): q00<OpenViolationImageListModel.Response>

    @Headers("Content-Type: application/json")
    @POST("viewController.do?json=true")
    fun statementView(@Body mapRequest: GetStatementsModel.Request?): q00<GetStatementsModel.Response>

    @Headers("Content-Type: application/json")
    @POST("viewController.do?json=true")
    fun correspondenceView(@Body mapRequest: GetCorrespondenceModel.Request?): q00<GetCorrespondenceModel.Response>

    @Headers("Content-Type: application/json")
    @GET
    fun downLoadPdfFile(@Url url: String): q00<bp3>

    /**
     * downLoadStatementCorrespondenceView, downLoadViolationInvoicePDF and downloadSRAttachment
     * all parse into bp3 and differ by body class.
     */
    @Headers("Content-Type: application/json")
    @POST("viewController.do?json=true")
    fun downLoadStatementCorrespondenceView(@Body mapRequest: DownLoadStatementModel.Request):
            q00<bp3>

    @Headers("Content-Type: application/json")
    @POST("viewController.do?json=true")
    fun downLoadViolationInvoicePDF(@Body mapRequest: DownLoadViolationInvoicePDFModel.Request):
            q00<bp3>

    /**
     * This is the url-taking overload of downLoadViolationInvoicePDF. It has the same body class
     * as the one at 596, so the presence of the url argument alone picks between them.
     */
    @Headers("Content-Type: application/json")
    @POST
    fun downLoadViolationInvoicePDF(@Url url: String, @Body mapRequest: DownLoadViolationInvoicePDFModel.Request):
            q00<bp3>

    @Headers("Content-Type: application/json")
    @POST("viewController.do?json=true")
    fun downloadSRAttachment(@Body mapRequest: DownloadServiceRequestModel.Request):
            q00<bp3>

    @Headers("Content-Type: application/json")
    @POST("viewController.do?json=true")
    fun RetrievalWithRefrenceNumber(@Body mapRequest: SignUpDataRetriveModel.Request?):
            q00<SignUpDataRetriveModel.Response>

    /**
     * pushService has two overloads with nullable bodies (616 and 620). A bare null argument is
     * ambiguous and will not compile.
     */
    @Headers("Content-Type: application/json")
    @POST("viewController.do?json=true")
    fun pushService(@Body mapRequest: PushServiceModel.Request?): q00<PushServiceModel.Response>

    @Headers("Content-Type: application/json")
    @POST("viewController.do?json=true")
    fun pushService(@Body mapRequest: UpdateUserToDeviceModel.Request?):
            q00<UpdateUserToDeviceModel.Response>

    @Headers("Content-Type: application/json")
    @POST("viewController.do?json=true")
    fun registerAppKey(@Body mapRequest: RegisterTouchIDModel.Request): q00<RegisterTouchIDModel.Response>

    /**
     * This is the second loginUser overload; see 207.
     */
    @Headers("Content-Type: application/json")
    @POST("viewController.do?json=true")
    fun loginUser(@Body mapRequest: LoginTouchIDModel.Request): q00<LoginTouchIDModel.Response>

    @Headers("Content-Type: application/json")
    @POST("viewController.do?json=true")
    fun setCommPref(@Body mapRequest: SetCommPreferencesModel.Request?): q00<SetCommPreferencesModel.Response>

    @Headers("Content-Type: application/json")
    @POST("viewController.do?json=true")
    fun updateAccountPassword(@Body mapRequest: ChangePasswordModel.Request?):
            q00<ChangePasswordModel.Response>

    @Headers("Content-Type: application/json")
    @POST("viewController.do?json=true")
    fun updateAccountPin(@Body mapRequest: FourDigitModel.Request?): q00<FourDigitModel.Response>

    /**
     * requestFeedback has two overloads with nullable bodies (646 and 650). A bare null argument
     * is ambiguous, so a guest caller must hold a typed GuestMoreRequest.
     */
    @Headers("Content-Type: application/json")
    @POST("viewController.do?json=true")
    fun requestFeedback(@Body mapRequest: FeedbackModel.Request?): q00<FeedbackModel.Response>

    @Headers("Content-Type: application/json")
    @POST("viewController.do?json=true")
    fun requestFeedback(@Body mapRequest: FeedbackModel.GuestMoreRequest?):
            q00<FeedbackModel.Response>

    @Headers("Content-Type: application/json")
    @POST("viewController.do?json=true")
    fun reSendActEmail(@Body mapRequest: EmailVerificationModel.Request?): q00<EmailVerificationModel.Response>

    @Headers("Content-Type: application/json")
    @POST("viewController.do?json=true")
    fun contactUs(@Body mapRequest: ContactUsModel.Request?): q00<ContactUsModel.Response>

    @Headers("Content-Type: application/json")
    @POST("viewController.do?json=true")
    fun getAccountSRList(@Body mapRequest: ServiceRequestModel.Request?): q00<ServiceRequestModel.Response>

    @POST("viewController.do?json=true")
    @Headers("Content-Type: application/json")
    fun extendSession(@Body mapRequest: ChatTimeOutModel.Request): q00<ChatTimeOutModel.Response>

    /**
     * This is a GET with no body, so the url argument must carry the whole request.
     */
    @Headers("Content-Type: application/json")
    @GET
    fun sysStatus(@Url url: String): q00<SystemStatusModel.Response>

    /**
     * accountPayUsingPptlBalance has three overloads, one per body class, and all parse
     * AccountPayUsingPptlBalanceModel.Response.
     */
    @POST("viewController.do?json=true")
    @Headers("Content-Type: application/json")
    fun accountPayUsingPptlBalance(@Body mapRequest: AccountPayUsingPptlBalanceModel.Request):
            q00<AccountPayUsingPptlBalanceModel.Response>

    @Headers("Content-Type: application/json")
    @POST("viewController.do?json=true")
    fun accountPayUsingPptlBalance(@Body mapRequest: AccountPayUsingPptlBalanceModel.RequestWithSavedCard):
            q00<AccountPayUsingPptlBalanceModel.Response>

    @Headers("Content-Type: application/json")
    @POST("viewController.do?json=true")
    fun accountPayUsingPptlBalance(@Body mapRequest: AccountPayUsingPptlBalanceModel.RequestWithDifferentCard):
            q00<AccountPayUsingPptlBalanceModel.Response>


    /**
     * getTollBillDetails has a second overload at 825 that takes
     * GetEscalatedViolationsModel.Request and parses GetViolationDetailsModel.Response, the class
     * also used by getViolationDetails.
     */
    @Headers("Content-Type: application/json")
    @POST
    fun getTollBillDetails(@Url url: String,@Body mapRequest: GetTollBillDetails.Request): q00<GetTollBillDetails.Response>

    @Headers("Content-Type: application/json")
    @POST
    fun generateTokenFromGPayData(@Url url: String,@Body mapRequest: GPayTokenizationModel.Request): q00<GPayTokenizationModel.Response>

    @Headers("Content-Type: application/json")
    @POST
    fun getPaypalClientToken(@Url url: String?,@Body mapRequest: PaypalTokenModel.Request): q00<PaypalTokenModel.Response>

    /**
     * This sends DisputeUsingPptlBalanceModel.Request, the same body class that the
     * DisputeUsingPptlBalance calls further down send, but it parses LoginResponse. That response
     * class is why it needs a name of its own.
     */
    @Headers("Content-Type: application/json")
    @POST
    fun DisputeUsingPptlBalanceLogin(@Url url: String,@Body mapRequest: DisputeUsingPptlBalanceModel.Request): q00<DisputeUsingPptlBalanceModel.LoginResponse>

    /**
     * AccountViolationPayment has five overloads on the fixed path. The
     * ViolationPaymentModel.Request overload at 727 parses ViolationPaymentModel.Response; the
     * other four parse AccountViolationPaymentModel.Response.
     */
    @Headers("Content-Type: application/json")
    @POST("viewController.do?json=true")
    fun AccountViolationPayment(@Body mapRequest: AccountViolationPaymentModel.Request):
            q00<AccountViolationPaymentModel.Response>

    @Headers("Content-Type: application/json")
    @POST("viewController.do?json=true")
    fun AccountViolationPayment(@Body mapRequest: AccountViolationPaymentModel.RequestAccountViolationWithPaypal):
            q00<AccountViolationPaymentModel.Response>

    @Headers("Content-Type: application/json")
    @POST("viewController.do?json=true")
    fun AccountViolationPayment(@Body mapRequest: AccountViolationPaymentModel.RequestAccountViolationWithCheckScanning):
        q00<AccountViolationPaymentModel.Response>

    @Headers("Content-Type: application/json")
    @POST("viewController.do?json=true")
    fun AccountViolationPayment(@Body mapRequest: AccountViolationPaymentModel.RequestAccountViolationWithACH):
            q00<AccountViolationPaymentModel.Response>

    @Headers("Content-Type: application/json")
    @POST("viewController.do?json=true")
    fun AccountViolationPayment(@Body mapRequest: ViolationPaymentModel.Request):
            q00<ViolationPaymentModel.Response>

    /**
     * payUsingPptlBalance has nine overloads, all on a caller-given url. The response class is not
     * tied to the body's outer class. The two PayUsingPPTLBalanceModel bodies at 732 and 737 parse
     * PayUsingPPTLBalanceModel.Response. The ACH and check-scanning PayUsingPPTLBalanceModel
     * bodies at 748 and 753 parse PayUsingPPTLInSufficientPayBalanceModel.Response. The
     * sufficient-balance body at 743 has its own response class.
     */
    @Headers("Content-Type: application/json")
    @POST
    fun payUsingPptlBalance(@Url url: String, @Body mapRequest: PayUsingPPTLBalanceModel.Request):
            q00<PayUsingPPTLBalanceModel.Response>

    @Headers("Content-Type: application/json")
    @POST
    fun payUsingPptlBalance(@Url url: String, @Body mapRequest: PayUsingPPTLBalanceModel.RequestPPTLBalancePayWithExistingBankWithACH):
            q00<PayUsingPPTLBalanceModel.Response>


    @Headers("Content-Type: application/json")
    @POST
    fun payUsingPptlBalance(@Url url: String, @Body mapRequest: PayUsingPPTLSufficientPayBalanceModel.Request):
            q00<PayUsingPPTLSufficientPayBalanceModel.Response>

    /**
     * Although the body is a PayUsingPPTLBalanceModel class, the reply is parsed as
     * PayUsingPPTLInSufficientPayBalanceModel.Response.
     */
    @Headers("Content-Type: application/json")
    @POST
    fun payUsingPptlBalance(@Url url: String, @Body mapRequest: PayUsingPPTLBalanceModel.RequestPPTLWithACH):
            q00<PayUsingPPTLInSufficientPayBalanceModel.Response>

    @Headers("Content-Type: application/json")
    @POST
    fun payUsingPptlBalance(@Url url: String, @Body mapRequest: PayUsingPPTLBalanceModel.RequestPPTLWithCheckScanning):
            q00<PayUsingPPTLInSufficientPayBalanceModel.Response>

    @Headers("Content-Type: application/json")
    @POST
    fun payUsingPptlBalance(@Url url: String, @Body mapRequest: PayUsingPPTLInSufficientPayBalanceModel.Request):
            q00<PayUsingPPTLInSufficientPayBalanceModel.Response>


    @Headers("Content-Type: application/json")
    @POST
    fun payUsingPptlBalance(@Url url: String, @Body mapRequest: PayUsingPPTLInSufficientPayBalanceModel.RequestWithSavedCard):
            q00<PayUsingPPTLInSufficientPayBalanceModel.Response>


    @Headers("Content-Type: application/json")
    @POST
    fun payUsingPptlBalance(@Url url: String, @Body mapRequest: PayUsingPPTLInSufficientPayBalanceModel.RequestWithGPay):
            q00<PayUsingPPTLInSufficientPayBalanceModel.Response>


    @Headers("Content-Type: application/json")
    @POST
    fun payUsingPptlBalance(@Url url: String, @Body mapRequest: PayUsingPPTLInSufficientPayBalanceModel.RequestWithPayPal):
            q00<PayUsingPPTLInSufficientPayBalanceModel.Response>



   //Start FT Disputes
    @Headers("Content-Type: application/json")
    @POST
    fun acctViolationDisputeA1(@Url url: String, @Body mapRequest: ViolationDisputeAModel.Request):
            q00<ViolationDisputeAModel.Response>


    /**
     * acctViolationDisputeA1 and acctViolationDisputeA2 have identical signatures and differ only
     * in name. ViolationDisputeA1 and ViolationDisputeA2 at 870 and 876 share that signature too,
     * so the name and the url the caller passes are all that separate the four.
     */
    @Headers("Content-Type: application/json")
    @POST
    fun acctViolationDisputeA2(@Url url: String, @Body mapRequest: ViolationDisputeAModel.Request):
            q00<ViolationDisputeAModel.Response>

    /**
     * acctViolationDisputeB has five overloads (795 to 819). The four ViolationPayAndDisputeBModel
     * bodies parse ViolationPayAndDisputeBModel.Response. The VerifyViolationDisputeBModel body at
     * 819 parses its own response class.
     */
    @Headers("Content-Type: application/json")
    @POST
    fun acctViolationDisputeB(@Url url: String,
        @Body mapRequest: ViolationPayAndDisputeBModel.Request):
            q00<ViolationPayAndDisputeBModel.Response>

    @Headers("Content-Type: application/json")
    @POST
    fun acctViolationDisputeB(@Url url: String,
                              @Body mapRequest: ViolationPayAndDisputeBModel.RequestViolationDisputeBWithACH):
            q00<ViolationPayAndDisputeBModel.Response>

    @Headers("Content-Type: application/json")
    @POST
    fun acctViolationDisputeB(@Url url: String,
                              @Body mapRequest: ViolationPayAndDisputeBModel.RequestViolationDisputeBWithCheckScanning):
            q00<ViolationPayAndDisputeBModel.Response>
    @Headers("Content-Type: application/json")
    @POST
    fun acctViolationDisputeB(@Url url: String,
                              @Body mapRequest: ViolationPayAndDisputeBModel.RequestViolationDisputeWithPaypal):
            q00<ViolationPayAndDisputeBModel.Response>


    @Headers("Content-Type: application/json")
    @POST
    fun acctViolationDisputeB(@Url url: String,
                              @Body mapRequest: VerifyViolationDisputeBModel.Request):
            q00<VerifyViolationDisputeBModel.Response>

    /**
     * This is the second getTollBillDetails overload; see 691.
     */
    @Headers("Content-Type: application/json")
    @POST
    fun getTollBillDetails(@Url url: String,@Body mapRequest: GetEscalatedViolationsModel.Request):
            q00<GetViolationDetailsModel.Response>

    @Headers("Content-Type: application/json")
    @POST
    fun InvoiceDisputeA1(@Url url: String,@Body mapRequest: InvoiceDisputeAModel.Request):
            q00<InvoiceDisputeAModel.Response>


    /**
     * InvoiceDisputeB has six overloads (836 to 863). The plain, ACH, check-scanning and PayPal
     * pay-and-dispute bodies at 847, 852, 857 and 863 parse InvoicePayAndDisputeBModel.Response.
     */
    @Headers("Content-Type: application/json")
    @POST
    fun InvoiceDisputeB(@Url url: String,@Body mapRequest: InvoiceDisputeBModel.Request):
            q00<InvoiceDisputeBModel.Response>


    @Headers("Content-Type: application/json")
    @POST
    fun InvoiceDisputeB(@Url url: String,@Body mapRequest: VerifyInvoiceDisputeBModel.Request):
            q00<VerifyInvoiceDisputeBModel.Response>

    @Headers("Content-Type: application/json")
    @POST
    fun InvoiceDisputeB(@Url url: String,@Body mapRequest: InvoicePayAndDisputeBModel.Request):
            q00<InvoicePayAndDisputeBModel.Response>

    /**
     * The reply is parsed as InvoicePayAndDisputeBModel.Response, the payment's transaction and
     * the dispute's srNumber, as the pay-and-dispute's handler reads it.
     */
    @Headers("Content-Type: application/json")
    @POST
    fun InvoiceDisputeB(@Url url: String,@Body mapRequest: InvoicePayAndDisputeBModel.RequestInvoiceDisputeBWithACH):
            q00<InvoicePayAndDisputeBModel.Response>

    @Headers("Content-Type: application/json")
    @POST
    fun InvoiceDisputeB(@Url url: String, @Body mapRequest: InvoicePayAndDisputeBModel.RequestInvoiceDisputeBWithCheckScanning):
            q00<InvoicePayAndDisputeBModel.Response>


    @Headers("Content-Type: application/json")
    @POST
    fun InvoiceDisputeB(@Url url: String, @Body mapRequest: InvoicePayAndDisputeBModel.RequestInvoiceListPayAndDisputeWithPaypal):
            q00<InvoicePayAndDisputeBModel.Response>



    @Headers("Content-Type: application/json")
    @POST
    fun ViolationDisputeA1(@Url url: String,@Body mapRequest: ViolationDisputeAModel.Request):
            q00<ViolationDisputeAModel.Response>


    @Headers("Content-Type: application/json")
    @POST
    fun ViolationDisputeA2(@Url url: String,@Body mapRequest: ViolationDisputeAModel.Request):
            q00<ViolationDisputeAModel.Response>


    /**
     * ViolationDisputeB has six overloads. The five from 887 to 911 match acctViolationDisputeB
     * body for body and response for response. The one here with ViolationDisputeBModel.Request
     * has no acct counterpart.
     */
    @Headers("Content-Type: application/json")
    @POST
    fun ViolationDisputeB(@Url url: String,@Body mapRequest: ViolationDisputeBModel.Request):
            q00<ViolationDisputeBModel.Response>

    @Headers("Content-Type: application/json")
    @POST
    fun ViolationDisputeB(@Url url: String,
                          @Body mapRequest: ViolationPayAndDisputeBModel.Request):
            q00<ViolationPayAndDisputeBModel.Response>

    @Headers("Content-Type: application/json")
    @POST
    fun ViolationDisputeB(@Url url: String,
                          @Body mapRequest: ViolationPayAndDisputeBModel.RequestViolationDisputeBWithACH):
            q00<ViolationPayAndDisputeBModel.Response>

    @Headers("Content-Type: application/json")
    @POST
    fun ViolationDisputeB(@Url url: String,
                          @Body mapRequest: ViolationPayAndDisputeBModel.RequestViolationDisputeBWithCheckScanning):
            q00<ViolationPayAndDisputeBModel.Response>
    @Headers("Content-Type: application/json")
    @POST
    fun ViolationDisputeB(@Url url: String,
                          @Body mapRequest: ViolationPayAndDisputeBModel.RequestViolationDisputeWithPaypal):
            q00<ViolationPayAndDisputeBModel.Response>


    @Headers("Content-Type: application/json")
    @POST
    fun ViolationDisputeB(@Url url: String,
                          @Body mapRequest: VerifyViolationDisputeBModel.Request):
            q00<VerifyViolationDisputeBModel.Response>
    //end FT Disputes

    //Start FT Disputes Scenario A Follow up C
    @Headers("Content-Type: application/json")
    @POST
    fun ViolationDisputeCHomeStep1(@Url url: String,@Body mapRequest: ViolationDisputeCHomeModel.Request):
            q00<ViolationDisputeCHomeModel.ResponseStep1>
    /**
     * All home steps, from ViolationDisputeCHomeStep1 through Step5, send the same
     * ViolationDisputeCHomeModel.Request. Each step parses a different response class, so the
     * method name, not the body, chooses the step.
     */
    @Headers("Content-Type: application/json")
    @POST
    fun ViolationDisputeCHomeStep2(@Url url: String,@Body mapRequest: ViolationDisputeCHomeModel.Request):
            q00<ViolationDisputeCHomeModel.ResponseStep2>

    @Headers("Content-Type: application/json")
    @POST
    fun ViolationDisputeCHomeStep3(@Url url: String,@Body mapRequest: ViolationDisputeCHomeModel.Request):
            q00<ViolationDisputeCHomeModel.ResponseStep3>

    @Headers("Content-Type: application/json")
    @POST
    fun ViolationDisputeCHomeStep4(@Url url: String,@Body mapRequest: ViolationDisputeCHomeModel.Request):
            q00<ViolationDisputeCHomeModel.ResponseStep4>

    @Headers("Content-Type: application/json")
    @POST
    fun ViolationDisputeCHomeStep5(@Url url: String,@Body mapRequest: ViolationDisputeCHomeModel.Request):
            q00<ViolationDisputeCHomeModel.ResponseStep5>

    /**
     * The away steps here and at 948 share one body class and differ only by response class.
     */
    @Headers("Content-Type: application/json")
    @POST
    fun ViolationDisputeCAwayStep2(@Url url: String,@Body mapRequest: ViolationDisputeCAwayModel.Request):
            q00<ViolationDisputeCAwayModel.ResponseStep2>

    @Headers("Content-Type: application/json")
    @POST
    fun ViolationDisputeCAwayStep3(@Url url: String,@Body mapRequest: ViolationDisputeCAwayModel.Request):
            q00<ViolationDisputeCAwayModel.ResponseStep3>

    //End FT Disputes Scenario A Follow up C

    //Start FT Disputes Scenario B Follow up C
    @Headers("Content-Type: application/json")
    @POST
    fun InvoiceDisputeCHomeStep1(@Url url: String,@Body mapRequest: InvoiceDisputeCHomeModel.Request):
            q00<InvoiceDisputeCHomeModel.ResponseStep1>
    /**
     * The invoice home steps, from InvoiceDisputeCHomeStep1 through Step5, follow the same rule as
     * the violation ones: one shared body class and a response class per step.
     */
    @Headers("Content-Type: application/json")
    @POST
    fun InvoiceDisputeCHomeStep2(@Url url: String,@Body mapRequest: InvoiceDisputeCHomeModel.Request):
            q00<InvoiceDisputeCHomeModel.ResponseStep2>

    @Headers("Content-Type: application/json")
    @POST
    fun InvoiceDisputeCHomeStep3(@Url url: String,@Body mapRequest: InvoiceDisputeCHomeModel.Request):
            q00<InvoiceDisputeCHomeModel.ResponseStep3>

    @Headers("Content-Type: application/json")
    @POST
    fun InvoiceDisputeCHomeStep4(@Url url: String,@Body mapRequest: InvoiceDisputeCHomeModel.Request):
            q00<InvoiceDisputeCHomeModel.ResponseStep4>

    @Headers("Content-Type: application/json")
    @POST
    fun InvoiceDisputeCHomeStep5(@Url url: String,@Body mapRequest: InvoiceDisputeCHomeModel.Request):
            q00<InvoiceDisputeCHomeModel.ResponseStep5>

    @Headers("Content-Type: application/json")
    @POST
    fun InvoiceDisputeCAwayStep2(@Url url: String,@Body mapRequest: InvoiceDisputeCAwayModel.Request):
            q00<InvoiceDisputeCAwayModel.ResponseStep2>

    @Headers("Content-Type: application/json")
    @POST
    fun InvoiceDisputeCAwayStep3(@Url url: String,@Body mapRequest: InvoiceDisputeCAwayModel.Request):
            q00<InvoiceDisputeCAwayModel.ResponseStep3>

    //End FT Disputes Scenario B Follow up C
    @Headers("Content-Type: application/json")
    @POST
    fun DisputeUsingPptlBalance(@Url url: String,@Body mapRequest: DisputeUsingPptlBalanceModel.Request):
            q00<DisputeUsingPptlBalanceModel.ResponseStep>

    /**
     * acctDisputeUsingPptlBalance has the same signature as DisputeUsingPptlBalance just above it;
     * only the name differs.
     */
    @Headers("Content-Type: application/json")
    @POST
    fun acctDisputeUsingPptlBalance(@Url url: String,@Body mapRequest: DisputeUsingPptlBalanceModel.Request):
            q00<DisputeUsingPptlBalanceModel.ResponseStep>

    /**
     * With the same body class as 996, this parses ConfirmationResponse instead of ResponseStep,
     * which is why it has a separate name.
     */
    @Headers("Content-Type: application/json")
    @POST
    fun DisputeUsingPptlBalanceConfirmation(@Url url: String,@Body mapRequest: DisputeUsingPptlBalanceModel.Request):
            q00<DisputeUsingPptlBalanceModel.ConfirmationResponse>

    /**
     * DisputeUsingPptlBalanceConfirmationScenario2 has seven overloads, one per payment body, and
     * all parse ConfirmationResponseScenario2.
     */
    @Headers("Content-Type: application/json")
    @POST
    fun DisputeUsingPptlBalanceConfirmationScenario2(@Url url: String,@Body mapRequest: DisputeUsingPptlBalanceModel.RequestDisputeConfirm):
            q00<DisputeUsingPptlBalanceModel.ConfirmationResponseScenario2>


    @Headers("Content-Type: application/json")
    @POST
    fun DisputeUsingPptlBalanceConfirmationScenario2(@Url url: String,@Body mapRequest: DisputeUsingPptlBalanceModel.RequestDisputeConfirmExistingCard):
            q00<DisputeUsingPptlBalanceModel.ConfirmationResponseScenario2>

    @Headers("Content-Type: application/json")
    @POST
    fun DisputeUsingPptlBalanceConfirmationScenario2(@Url url: String,@Body mapRequest: DisputeUsingPptlBalanceModel.RequestDisputeUsingPPTLWithExistingBankAccount):
            q00<DisputeUsingPptlBalanceModel.ConfirmationResponseScenario2>

    @Headers("Content-Type: application/json")
    @POST
    fun DisputeUsingPptlBalanceConfirmationScenario2(@Url url: String,@Body mapRequest: DisputeUsingPptlBalanceModel.RequestDisputeUsingPPTLWithACH):
            q00<DisputeUsingPptlBalanceModel.ConfirmationResponseScenario2>

    @Headers("Content-Type: application/json")
    @POST
    fun DisputeUsingPptlBalanceConfirmationScenario2(@Url url: String,@Body mapRequest: DisputeUsingPptlBalanceModel.RequestDisputeUsingPPTLWithCheckScanning):
            q00<DisputeUsingPptlBalanceModel.ConfirmationResponseScenario2>

    @Headers("Content-Type: application/json")
    @POST
    fun DisputeUsingPptlBalanceConfirmationScenario2(@Url url: String,@Body mapRequest: DisputeUsingPptlBalanceModel.RequestDisputeWithPaypal):
            q00<DisputeUsingPptlBalanceModel.ConfirmationResponseScenario2>

    @Headers("Content-Type: application/json")
    @POST
    fun DisputeUsingPptlBalanceConfirmationScenario2(@Url url: String,@Body mapRequest: DisputeUsingPptlBalanceModel.RequestDisputeWithGPay):
            q00<DisputeUsingPptlBalanceModel.ConfirmationResponseScenario2>


    /**
     * Scenario3 has four overloads and parses the same ConfirmationResponseScenario2 class as
     * Scenario2. The plain Request body at 1059 appears here but not in Scenario2.
     */
    @Headers("Content-Type: application/json")
    @POST
    fun DisputeUsingPptlBalanceConfirmationScenario3(@Url url: String,@Body mapRequest: DisputeUsingPptlBalanceModel.RequestDisputeUsingPPTLWithExistingBankAccount):
            q00<DisputeUsingPptlBalanceModel.ConfirmationResponseScenario2>

    @Headers("Content-Type: application/json")
    @POST
    fun DisputeUsingPptlBalanceConfirmationScenario3(@Url url: String,@Body mapRequest: DisputeUsingPptlBalanceModel.RequestDisputeUsingPPTLWithACH):
            q00<DisputeUsingPptlBalanceModel.ConfirmationResponseScenario2>

    @Headers("Content-Type: application/json")
    @POST
    fun DisputeUsingPptlBalanceConfirmationScenario3(@Url url: String,@Body mapRequest: DisputeUsingPptlBalanceModel.RequestDisputeUsingPPTLWithCheckScanning):
            q00<DisputeUsingPptlBalanceModel.ConfirmationResponseScenario2>


    @Headers("Content-Type: application/json")
    @POST
    fun DisputeUsingPptlBalanceConfirmationScenario3(@Url url: String,@Body mapRequest: DisputeUsingPptlBalanceModel.Request):
            q00<DisputeUsingPptlBalanceModel.ConfirmationResponseScenario2>


    /**
     * Scenario4 accepts the same seven body classes as Scenario2 and parses the same response
     * class, so the two differ only by name and the url the caller passes.
     */
    @Headers("Content-Type: application/json")
    @POST
    fun DisputeUsingPptlBalanceConfirmationScenario4(@Url url: String,@Body mapRequest: DisputeUsingPptlBalanceModel.RequestDisputeConfirm):
            q00<DisputeUsingPptlBalanceModel.ConfirmationResponseScenario2>

    @Headers("Content-Type: application/json")
    @POST
    fun DisputeUsingPptlBalanceConfirmationScenario4(@Url url: String,@Body mapRequest: DisputeUsingPptlBalanceModel.RequestDisputeConfirmExistingCard):
            q00<DisputeUsingPptlBalanceModel.ConfirmationResponseScenario2>
    @Headers("Content-Type: application/json")
    @POST
    fun DisputeUsingPptlBalanceConfirmationScenario4(@Url url: String,@Body mapRequest: DisputeUsingPptlBalanceModel.RequestDisputeUsingPPTLWithExistingBankAccount):
            q00<DisputeUsingPptlBalanceModel.ConfirmationResponseScenario2>

    @Headers("Content-Type: application/json")
    @POST
    fun DisputeUsingPptlBalanceConfirmationScenario4(@Url url: String,@Body mapRequest: DisputeUsingPptlBalanceModel.RequestDisputeUsingPPTLWithACH):
            q00<DisputeUsingPptlBalanceModel.ConfirmationResponseScenario2>

    @Headers("Content-Type: application/json")
    @POST
    fun DisputeUsingPptlBalanceConfirmationScenario4(@Url url: String,@Body mapRequest: DisputeUsingPptlBalanceModel.RequestDisputeUsingPPTLWithCheckScanning):
            q00<DisputeUsingPptlBalanceModel.ConfirmationResponseScenario2>

    @Headers("Content-Type: application/json")
    @POST
    fun DisputeUsingPptlBalanceConfirmationScenario4(@Url url: String,@Body mapRequest: DisputeUsingPptlBalanceModel.RequestDisputeWithPaypal):
            q00<DisputeUsingPptlBalanceModel.ConfirmationResponseScenario2>


    @Headers("Content-Type: application/json")
    @POST
    fun DisputeUsingPptlBalanceConfirmationScenario4(@Url url: String,@Body mapRequest: DisputeUsingPptlBalanceModel.RequestDisputeWithGPay):
            q00<DisputeUsingPptlBalanceModel.ConfirmationResponseScenario2>


    /**
     * ViolationPayment has five overloads on a caller-given url. The AccountViolationPaymentModel
     * body here parses AccountViolationPaymentModel.Response; the four ViolationPaymentModel
     * bodies parse ViolationPaymentModel.Response.
     */
    @Headers("Content-Type: application/json")
    @POST
    fun ViolationPayment(@Url url: String,@Body mapRequest: AccountViolationPaymentModel.Request):
            q00<AccountViolationPaymentModel.Response>
    @Headers("Content-Type: application/json")
    @POST
    fun ViolationPayment(@Url url: String,@Body mapRequest: ViolationPaymentModel.Request):
            q00<ViolationPaymentModel.Response>
    @Headers("Content-Type: application/json")
    @POST
    fun ViolationPayment(@Url url: String,@Body mapRequest: ViolationPaymentModel.RequestViolationWithCheckScanning):
            q00<ViolationPaymentModel.Response>
    @Headers("Content-Type: application/json")
    @POST
    fun ViolationPayment(@Url url: String,@Body mapRequest: ViolationPaymentModel.RequestViolationWithACH):
            q00<ViolationPaymentModel.Response>
    @Headers("Content-Type: application/json")
    @POST
    fun ViolationPayment(@Url url: String,@Body mapRequest: ViolationPaymentModel.RequestViolationWithPaypal):
            q00<ViolationPaymentModel.Response>
    /**
     * InvoicePayment has four overloads, one per payment body, and all parse
     * InvoicePayment.Response.
     */
    @Headers("Content-Type: application/json")
    @POST
    fun InvoicePayment(@Url url: String,@Body mapRequest: InvoicePayment.Request):
            q00<InvoicePayment.Response>
    @Headers("Content-Type: application/json")
    @POST
    fun InvoicePayment(@Url url: String,@Body mapRequest: InvoicePayment.RequestInvoiceWithCheckScanning):
            q00<InvoicePayment.Response>
    @Headers("Content-Type: application/json")
    @POST
    fun InvoicePayment(@Url url: String,@Body mapRequest: InvoicePayment.RequestInvoiceWithACH):
            q00<InvoicePayment.Response>
    @Headers("Content-Type: application/json")
    @POST
    fun InvoicePayment(@Url url: String,@Body mapRequest: InvoicePayment.RequestInvoiceWithPaypal):
            q00<InvoicePayment.Response>
    @Headers("Content-Type: application/json")
    @POST
    fun violationInvoiceInquiry(@Url url: String, @Body mapRequest: InvoiceInquiryModel.Request):
            q00<InvoiceInquiryModel.Response>
    /**
     * ViolationPaymentPlan has three overloads, for the plain, ACH and PayPal bodies, and all
     * parse ViolationPaymentPlanModel.Response.
     */
    @Headers("Content-Type: application/json")
    @POST
    fun ViolationPaymentPlan(@Url url: String,@Body mapRequest: ViolationPaymentPlanModel.Request):
            q00<ViolationPaymentPlanModel.Response>
    @Headers("Content-Type: application/json")
    @POST
    fun ViolationPaymentPlan(@Url url: String,@Body mapRequest: ViolationPaymentPlanModel.RequestViolationPlanWithACH):
            q00<ViolationPaymentPlanModel.Response>
    @Headers("Content-Type: application/json")
    @POST
    fun ViolationPaymentPlan(@Url url: String,@Body mapRequest: ViolationPaymentPlanModel.RequestViolationPlanWithPaypal):
            q00<ViolationPaymentPlanModel.Response>

    /**
     * resolutionPlanSetup has three overloads on a caller-given url. The sign-in body here and the
     * validate body at 1158 parse AVRPResponse.AvrpResponse, while the plan set-up body at 1163
     * parses AvrpPayment.AvrpPaymentPlanResponse.
     */
    @Headers("Content-Type: application/json")
    @POST
    fun resolutionPlanSetup(@Url url: String,@Body mapRequest: AvrpSignInModel.AvrpSignInRequest): q00<AVRPResponse.AvrpResponse>

    @Headers("Content-Type: application/json")
    @POST
    fun resolutionPlanSetup(@Url url: String,
                            @Body mapRequest: AvrpViolationsValidateReq.AvrpViolationsValidateReq): q00<AVRPResponse.AvrpResponse>

    @Headers("Content-Type: application/json")
    @POST
    fun resolutionPlanSetup(@Url url: String,
                            @Body mapRequest: AvrpPayment.AvrpPlanSetUpRequest): q00<AvrpPayment.AvrpPaymentPlanResponse>

}
