/*
 * Declares the Retrofit contract through which the app reaches its backend: each method pairs one
 * request body class with one HTTP call and with the class its reply is parsed into. Many calls
 * post to the single relative path viewController.do?json=true, so for those the request body
 * alone tells one call from another. Many Kotlin overloads share a name and differ only in body
 * class and reply class. The other calls post to a caller-supplied @Url, send multipart files, or
 * issue GET requests for raw bytes or a status object. Calling a method only builds a Call, and
 * nothing is sent until the caller executes or enqueues it.
 */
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

import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.HeaderMap

interface APIService {

    @POST("viewController.do?json=true")
    @Headers("Content-Type: application/json")
    fun faqsList(
        @HeaderMap mFileHeaders: HashMap<String, String>,
        @Body mapRequest: GetFaqModel.Request
    ):Call<GetFaqModel.Response>



    /**
     * The fixed path has no leading slash, so it resolves under the base URL's own path. For
     * example, a base ending in /app/ sends the request to /app/viewController.do with json=true
     * in the query. A leading slash would drop the /app/ segment. Retrofit applies the declared
     * Content-Type to the serialized body.
     */
    @POST("viewController.do?json=true")
    @Headers("Content-Type: application/json")
    fun newsAlerts(@Body mapRequest: NewsModel.Request): Call<NewsModel.Response>

    /**
     * The path and header are the same as newsAlerts, so the two calls differ on the wire only by
     * what the NewsHomeModel request object carries.
     */
    @POST("viewController.do?json=true")
    @Headers("Content-Type: application/json")
    fun homeMessage(@Body mapRequest: NewsHomeModel.Request): Call<NewsHomeModel.Response>

    /**
     * The body and reply are the UpdateAddressModel classes, which the method name does not echo.
     * Search by model class when tracing callers of this call.
     */
    @POST("viewController.do?json=true")
    @Headers("Content-Type: application/json")
    fun nixieUser(@Body mapRequest: UpdateAddressModel.Request): Call<UpdateAddressModel.Response>

    @POST("viewController.do?json=true")
    @Headers("Content-Type: application/json")
    fun AddressValidation(@Body mapRequest: AddressValidationModel.Request): Call<AddressValidationModel.Response>

    /**
     * This is the first of three updateAccountSettings overloads. Each takes a different nullable
     * body class and returns that class's reply. Because all three parameters accept null, a bare
     * updateAccountSettings(null) is ambiguous and will not compile. The argument needs a concrete
     * static type.
     */
    @POST("viewController.do?json=true")
    @Headers("Content-Type: application/json")
    fun updateAccountSettings(@Body mapRequest: SetNotificationsAlertsModel.Request?): Call<SetNotificationsAlertsModel.Response>

    /**
     * This overload builds exactly the same request as twoFactorAuth below: same path, header,
     * body class and reply class. Only the Kotlin method name differs.
     */
    @POST("viewController.do?json=true")
    @Headers("Content-Type: application/json")
    fun updateAccountSettings(@Body mapRequest: TwoFactorModelRequest.Request?): Call<TwoFactorModelRequest.Response>

    /**
     * Retrofit parses this method separately from the matching updateAccountSettings overload,
     * even though the two produce identical requests.
     */
    @POST("viewController.do?json=true")
    @Headers("Content-Type: application/json")
    fun twoFactorAuth(@Body mapRequest: TwoFactorModelRequest.Request?): Call<TwoFactorModelRequest.Response>

    /**
     * Unlike the neighbouring settings calls, this body parameter is non-null, so Kotlin callers
     * must build a request object before calling.
     */
    @POST("viewController.do?json=true")
    @Headers("Content-Type: application/json")
    fun updateChallengeQuestions(@Body mapRequest: UpdateSecurityQuestionsModel.Request): Call<UpdateSecurityQuestionsModel.Response>

    /**
     * In this third overload the EZPassPlusModel body decides both what is sent and which class
     * the reply is parsed into.
     */
    @POST("viewController.do?json=true")
    @Headers("Content-Type: application/json")
    fun updateAccountSettings(@Body mapRequest: EZPassPlusModel.Request?): Call<EZPassPlusModel.Response>

    /**
     * The body is the nested ClosedViolationsRequest class rather than a class named Request,
     * while the reply uses the model's Response class.
     */
    @POST("viewController.do?json=true")
    @Headers("Content-Type: application/json")
    fun getClosedViolationDetails(@Body mapRequest: ClosedViolationsModel.ClosedViolationsRequest): Call<ClosedViolationsModel.Response>

    @POST("viewController.do?json=true")
    @Headers("Content-Type: application/json")
    fun getUserEmailData(@Body mapRequest: GetUserEmailDataModel.Request): Call<GetUserEmailDataModel.Response>

    @POST("viewController.do?json=true")
    @Headers("Content-Type: application/json")
    fun authorizeUser(@Body mapRequest: AuthorizeUserModel.Request): Call<AuthorizeUserModel.Response>

    /**
     * This is one of two loginUser overloads. This one takes LoginModel.Request and the other
     * takes LoginTouchIDModel.Request. Both bodies are non-null, so the argument's class alone
     * picks which reply class is filled.
     */
    @POST("viewController.do?json=true")
    @Headers("Content-Type: application/json")
    fun loginUser(@Body mapRequest: LoginModel.Request):Call<LoginModel.Response>

    /**
     * This call posts to the fixed path. logoffViolationInvoiceUser below sends the same body and
     * reply classes to a URL the caller supplies.
     */
    @POST("viewController.do?json=true")
    @Headers("Content-Type: application/json")
    fun logoffUser(@Body mapRequest: LogOutModel.Request?): Call<LogOutModel.Response>

    @POST
    @Headers("Content-Type: application/json")
    fun logoffViolationInvoiceUser(@Url url: String?, @Body mapRequest: LogOutModel.Request?): Call<LogOutModel.Response>

    @POST("viewController.do?json=true")
    @Headers("Content-Type: application/json")
    fun getAlertMessages(@Body mapRequest: NotificationModel.Request): Call<NotificationModel.Response>

    /**
     * readAlert and dismissAlert share body class, reply class, path and header, so they produce
     * the same HTTP request. Whatever action follows comes from the fields of the request object.
     */
    @POST("viewController.do?json=true")
    @Headers("Content-Type: application/json")
    fun readAlert(@Body mapRequest: ReadDeleteNotificationsModel.Request): Call<ReadDeleteNotificationsModel.Response>

    @POST("viewController.do?json=true")
    @Headers("Content-Type: application/json")
    fun dismissAlert(@Body mapRequest: ReadDeleteNotificationsModel.Request): Call<ReadDeleteNotificationsModel.Response>

    @POST("viewController.do?json=true")
    @Headers("Content-Type: application/json")
    fun updateAccountProfile(@Body mapRequest: EditProfileModel.Request): Call<EditProfileModel.Response>

    /**
     * The body and reply classes are the same as in the acctViolationDisputeA and
     * ViolationDisputeA calls further down, but this one posts to the fixed path instead of a
     * caller-supplied URL.
     */
    @POST("viewController.do?json=true")
    @Headers("Content-Type: application/json")
    fun disputeSelected(@Body mapRequest: ViolationDisputeAModel.Request): Call<ViolationDisputeAModel.Response>

    @POST("viewController.do?json=true")
    @Headers("Content-Type: application/json")
    fun getAccountDetails(@Body mapRequest:  ProfileModel.Request): Call<ProfileModel.Response>

    @POST("viewController.do?json=true")
    @Headers("Content-Type: application/json")
    fun getAccountSettings(@Body mapRequest: AccountSettingModel.Request): Call<AccountSettingModel.Response>

    /**
     * This is the first of six managePaymentMethods overloads, all posting to the fixed path. They
     * take PaymentMethodModel, PaymentMethodsHierarchyModel, CreditCardModelHierarchy,
     * EditCreditCardModelHierarchy, DeleteCardModelHierarchy and CardModelHierarchy requests. Each
     * parses its reply into its own model's Response.
     */
    @POST("viewController.do?json=true")
    @Headers("Content-Type: application/json")
    fun managePaymentMethods(@Body mapRequest: PaymentMethodModel.Request): Call<PaymentMethodModel.Response>

    @POST("viewController.do?json=true")
    @Headers("Content-Type: application/json")
    fun managePaymentMethods(@Body mapRequest: PaymentMethodsHierarchyModel.Request): Call<PaymentMethodsHierarchyModel.Response>

    /**
     * This is the first of five managePaymentMethodsVrp overloads. It sends a
     * VrpPaymentMethodModel.Request but parses the reply as PaymentMethodsHierarchyModel.Response,
     * the same reply class as the non-Vrp hierarchy overload above.
     */
    @POST("viewController.do?json=true")
    @Headers("Content-Type: application/json")
    fun managePaymentMethodsVrp(@Body mapRequest: VrpPaymentMethodModel.Request): Call<PaymentMethodsHierarchyModel.Response>

    /**
     * This update-card overload and the update-bank overload below both parse into
     * VrpPaymentMethodModel.CreditCardResponse. A bank update's reply is therefore read through
     * that class.
     */
    @POST("viewController.do?json=true")
    @Headers("Content-Type: application/json")
    fun managePaymentMethodsVrp(@Body mapRequest: VrpPaymentMethodModel.UpdateCreditCardRequest): Call<VrpPaymentMethodModel.CreditCardResponse>

    @POST("viewController.do?json=true")
    @Headers("Content-Type: application/json")
    fun managePaymentMethodsVrp(@Body mapRequest: VrpPaymentMethodModel.UpdateBankCardRequest): Call<VrpPaymentMethodModel.CreditCardResponse>

    @POST("viewController.do?json=true")
    @Headers("Content-Type: application/json")
    fun managePaymentMethods(@Body mapRequest: CreditCardModelHierarchy.Request): Call<CreditCardModelHierarchy.Response>

    /**
     * The body is the CreditCardVrpRequest class nested in CreditCardModelHierarchy. The reply
     * class is the same Response used by the managePaymentMethods overload that takes
     * CreditCardModelHierarchy.Request.
     */
    @POST("viewController.do?json=true")
    @Headers("Content-Type: application/json")
    fun managePaymentMethodsVrp(@Body mapRequest: CreditCardModelHierarchy.CreditCardVrpRequest): Call<CreditCardModelHierarchy.Response>

    @POST("viewController.do?json=true")
    @Headers("Content-Type: application/json")
    fun managePaymentMethods(@Body mapRequest: EditCreditCardModelHierarchy.Request): Call<EditCreditCardModelHierarchy.Response>

    /**
     * This is the only managePaymentMethods overload whose parameter accepts null. A bare
     * managePaymentMethods(null), or any argument typed DeleteCardModelHierarchy.Request?,
     * resolves here.
     */
    @POST("viewController.do?json=true")
    @Headers("Content-Type: application/json")
    fun managePaymentMethods(@Body mapRequest: DeleteCardModelHierarchy.Request?): Call<DeleteCardModelHierarchy.Response>

    @POST("viewController.do?json=true")
    @Headers("Content-Type: application/json")
    fun managePaymentMethods(@Body mapRequest: CardModelHierarchy.Request): Call<CardModelHierarchy.Response>

    /**
     * The AddBankVrpRequest body is parsed back through CardModelHierarchy.Response, the reply
     * class shared with the managePaymentMethods overload that takes CardModelHierarchy.Request.
     */
    @POST("viewController.do?json=true")
    @Headers("Content-Type: application/json")
    fun managePaymentMethodsVrp(@Body mapRequest: CardModelHierarchy.AddBankVrpRequest): Call<CardModelHierarchy.Response>

    /**
     * Body, reply, path and header are the same as addBankAccount below, so the two calls send
     * identical requests apart from the body's field values.
     */
    @Headers("Content-Type: application/json")
    @POST("viewController.do?json=true")
    fun editBankAccount(@Body mapRequest: BankModel.Request?): Call<BankModel.Response>

    /**
     * This declaration matches addCreditCard apart from its name. Both send CardModel.Request and
     * read CardModel.Response at the fixed path.
     */
    @Headers("Content-Type: application/json")
    @POST("viewController.do?json=true")
    fun editCreditCard(@Body mapRequest: CardModel.Request?): Call<CardModel.Response>

    /**
     * editVehicleList, addVehicleList and deleteVehicleList all send an AddVehicleModel.Request
     * and parse AddVehicleModel.Response at the same path. Whether a vehicle is edited, added or
     * removed rests entirely on the request object's fields.
     */
    @Headers("Content-Type: application/json")
    @POST("viewController.do?json=true")
    fun editVehicleList(@Body mapRequest: AddVehicleModel.Request?): Call<AddVehicleModel.Response>

    @Headers("Content-Type: application/json")
    @POST("viewController.do?json=true")
    fun addVehicleList(@Body mapRequest: AddVehicleModel.Request?): Call<AddVehicleModel.Response>

    @Headers("Content-Type: application/json")
    @POST("viewController.do?json=true")
    fun deleteVehicleList(@Body mapRequest: AddVehicleModel.Request?): Call<AddVehicleModel.Response>

    @Headers("Content-Type: application/json")
    @POST("viewController.do?json=true")
    fun deleteCreditCard(@Body mapRequest: DeleteCardModel.Request?): Call<DeleteCardModel.Response>

    @Headers("Content-Type: application/json")
    @POST("viewController.do?json=true")
    fun addCreditCard(@Body mapRequest: CardModel.Request?): Call<CardModel.Response>

    @Headers("Content-Type: application/json")
    @POST("viewController.do?json=true")
    fun addBankAccount(@Body mapRequest: BankModel.Request?): Call<BankModel.Response>

    @Headers("Content-Type: application/json")
    @POST("viewController.do?json=true")
    fun closeAccount(@Body mapRequest: CloseAccountModel.Request?): Call<CloseAccountModel.Response>

    /**
     * orderTollTag and orderTollTagVerification are identical except for their names. Any
     * difference between the two requests must come from the request object passed in.
     */
    @Headers("Content-Type: application/json")
    @POST("viewController.do?json=true")
    fun orderTollTag(@Body mapRequest: RequestTagModel.Request?): Call<RequestTagModel.Response>

    @Headers("Content-Type: application/json")
    @POST("viewController.do?json=true")
    fun orderTollTagVerification(@Body mapRequest: RequestTagModel.Request?): Call<RequestTagModel.Response>

    @Headers("Content-Type: application/json")
    @POST("viewController.do?json=true")
    fun updateTollTag(@Body mapRequest: VerifyLostStolenTagModel.Request?): Call<VerifyLostStolenTagModel.Response>

    @Headers("Content-Type: application/json")
    @POST("viewController.do?json=true")
    fun tollTagSupplier(@Body mapRequest: RequestSuppliesModel.Request?): Call<RequestSuppliesModel.Response>

    /**
     * forgotUsername, registerAccount and forgotPassword take non-null bodies, unlike most
     * neighbouring account calls, so the caller must always supply a built request.
     */
    @Headers("Content-Type: application/json")
    @POST("viewController.do?json=true")
    fun forgotUsername(@Body mapRequest: ForgotUsernameModel.Request): Call<ForgotUsernameModel.Response>

    @Headers("Content-Type: application/json")
    @POST("viewController.do?json=true")
    fun registerAccount(@Body mapRequest: RegisterAccountModel.Request): Call<RegisterAccountModel.Response>

    @Headers("Content-Type: application/json")
    @POST("viewController.do?json=true")
    fun forgotPassword(@Body mapRequest: ForgotPasswordModel.Request): Call<ForgotPasswordModel.Response>

    /**
     * This call sends the same GetInvoiceDetailsModel classes as getTollViolationBillList below,
     * but to a caller-supplied URL. Here the URL is non-null and the body nullable, while that
     * call takes a non-null body.
     */
    @Headers("Content-Type: application/json")
    @POST
    fun getInvoiceDetails(@Url url: String,@Body mapRequest: GetInvoiceDetailsModel.Request?): Call<GetInvoiceDetailsModel.Response>

    @Headers("Content-Type: application/json")
    @POST
    fun getViolationDetails(@Url url: String,@Body mapRequest: GetViolationDetailsModel.Request?): Call<GetViolationDetailsModel.Response>

    @Headers("Content-Type: application/json")
    @POST("viewController.do?json=true")
    fun getAccountRelatedViolationDetails(@Body mapRequest: GetViolationDetailsModel.Request?): Call<GetViolationDetailsModel.Response>


    /**
     * This is the first of three loadStaticCache overloads, with PlansDescriptionsModel,
     * TermsAndConditionsModel and GetFaqModel bodies. All three parameters are nullable, so
     * loadStaticCache(null) is ambiguous and needs a typed variable instead.
     */
    @Headers("Content-Type: application/json")
    @POST("viewController.do?json=true")
    fun loadStaticCache(@Body mapRequest: PlansDescriptionsModel.Request?): Call<PlansDescriptionsModel.Response>

    @Headers("Content-Type: application/json")
    @POST("viewController.do?json=true")
    fun loadStaticCache(@Body mapRequest: TermsAndConditionsModel.Request?): Call<TermsAndConditionsModel.Response>

    /**
     * The reply is parsed as ModelByMakeModel.Response. The caller supplies the make inside the
     * request object, since the path carries no parameters.
     */
    @Headers("Content-Type: application/json")
    @POST("viewController.do?json=true")
    fun modelFromMake(@Body mapRequest: ModelByMakeModel.Request?): Call<ModelByMakeModel.Response>

    @Headers("Content-Type: application/json")
    @POST("viewController.do?json=true")
    fun plateTypeByState(@Body mapRequest: PlateTypeModel.Request?): Call<PlateTypeModel.Response>

    @Headers("Content-Type: application/json")
    @POST("viewController.do?json=true")
    fun getVehicleList(@Body mapRequest: GetVehicleModel.Request?): Call<GetVehicleModel.Response>

    @Headers("Content-Type: application/json")
    @POST("viewController.do?json=true")
    fun getTransactionList(@Body mapRequest: TransactionModel.Request?): Call<TransactionModel.Response>

    @Headers("Content-Type: application/json")
    @POST("viewController.do?json=true")
    fun getOutStandingTransponderList(@Body mapRequest: OutStandingTagsCountModel.Request): Call<OutStandingTagsCountModel.Response>

    @Headers("Content-Type: application/json")
    @POST("viewController.do?json=true")
    fun getTollViolationBillList(@Body mapRequest: GetInvoiceDetailsModel.Request): Call<GetInvoiceDetailsModel.Response>

    @Headers("Content-Type: application/json")
    @POST("viewController.do?json=true")
    fun getPlanList(@Body mapRequest: GetPlanModel.Request?): Call<GetPlanModel.Response>

    @Headers("Content-Type: application/json")
    @POST("viewController.do?json=true")
    fun getPlanNames(@Body mapRequest: GetPlanNamesModel.Request?): Call<GetPlanNamesModel.Response>

    /**
     * The signup variant uses the GetSignupPlansModel classes rather than GetPlanNamesModel, so
     * its reply is parsed into a separate type from getPlanNames.
     */
    @Headers("Content-Type: application/json")
    @POST("viewController.do?json=true")
    fun getPlanNamesSignup(@Body mapRequest: GetSignupPlansModel.Request?): Call<GetSignupPlansModel.Response>

    @Headers("Content-Type: application/json")
    @POST("viewController.do?json=true")
    fun deletePlan(@Body mapRequest: DeletePlanModel.Request?): Call<DeletePlanModel.Response>

    @Headers("Content-Type: application/json")
    @POST("viewController.do?json=true")
    fun addPlan(@Body mapRequest: AddPlanModel.Request?): Call<AddPlanModel.Response>

    @Headers("Content-Type: application/json")
    @POST("viewController.do?json=true")
    fun addSecondaryContactDetails(@Body mapRequest: AddSecondaryUserModel.Request?): Call<AddSecondaryUserModel.Response>

    @Headers("Content-Type: application/json")
    @POST("viewController.do?json=true")
    fun getSecondaryContactDetails(@Body mapRequest: GetSecondaryUserDetailsModel.Request?): Call<GetSecondaryUserDetailsModel.Response>

    /**
     * This is the only non-null body among the secondary contact calls, so callers cannot pass an
     * absent request here as they can to the add, get and status calls.
     */
    @Headers("Content-Type: application/json")
    @POST("viewController.do?json=true")
    fun removeSecondaryContactDetails(@Body mapRequest: RemoveSecondaryUserModel.Request): Call<RemoveSecondaryUserModel.Response>

    @Headers("Content-Type: application/json")
    @POST("viewController.do?json=true")
    fun setSecondaryContactStatus(@Body mapRequest: SetSecondaryUserStatusModel.Request?): Call<SetSecondaryUserStatusModel.Response>

    @Headers("Content-Type: application/json")
    @POST("viewController.do?json=true")
    fun firstTimeUser(@Body mapRequest: SecurityQuestionsModel.Request?): Call<SecurityQuestionsModel.Response>

    /**
     * FTPlansSignup, FTAccountSignupConfirmation, FTAccountHolderFirstPage,
     * FTAccountHolderSecondPage, FTAccountHolderThirdPage and FTPlansPaymentSignup all share
     * SignUpModel.Request and SignUpModel.Response at one path. Nothing here enforces the order of
     * signup steps. The caller sequences them and fills the request for each step.
     */
    @Headers("Content-Type: application/json")
    @POST("viewController.do?json=true")
    fun FTPlansSignup(@Body mapRequest: SignUpModel.Request?): Call<SignUpModel.Response>

    /**
     * Email verification during signup uses its own VerifyEmailPhoneModel classes, not the
     * SignUpModel pair used by the surrounding steps.
     */
    @Headers("Content-Type: application/json")
    @POST("viewController.do?json=true")
    fun FTAccountSignupEmailVerify(@Body mapRequest: VerifyEmailPhoneModel.Request?):
            Call<VerifyEmailPhoneModel.Response>

    @Headers("Content-Type: application/json")
    @POST("viewController.do?json=true")
    fun FTAccountSignupConfirmation(@Body mapRequest: SignUpModel.Request?): Call<SignUpModel.Response>

    @Headers("Content-Type: application/json")
    @POST("viewController.do?json=true")
    fun FTAccountHolderFirstPage(@Body mapRequest: SignUpModel.Request?): Call<SignUpModel.Response>

    @Headers("Content-Type: application/json")
    @POST("viewController.do?json=true")
    fun FTAccountHolderSecondPage(@Body mapRequest: SignUpModel.Request?): Call<SignUpModel.Response>

    /**
     * The request class is the same as the other signup steps, but the reply is parsed into
     * SignUpModel.VehicleResponse. Changing the declared reply type changes which class the
     * converter fills.
     */
    @Headers("Content-Type: application/json")
    @POST("viewController.do?json=true")
    fun FTVehicleSignup(@Body mapRequest: SignUpModel.Request?): Call<SignUpModel.VehicleResponse>

    @Headers("Content-Type: application/json")
    @POST("viewController.do?json=true")
    fun FTAccountHolderThirdPage(@Body mapRequest: SignUpModel.Request?): Call<SignUpModel.Response>


    @Headers("Content-Type: application/json")
    @POST("viewController.do?json=true")
    fun FTPlansPaymentSignup(@Body mapRequest: SignUpModel.Request?): Call<SignUpModel.Response>

    @Headers("Content-Type: application/json")
    @POST("viewController.do?json=true")
    fun getTransponderList(@Body mapRequest: TagsModel.Request?): Call<TagsModel.Response>

    @Headers("Content-Type: application/json")
    @POST("viewController.do?json=true")
    fun getPlanTransponderList(@Body mapRequest: GetPlanTransponderModel.Request): Call<GetPlanTransponderModel.Response>

    /**
     * suspendPlan, cancelPlanSuspension and planSuspensionList each have their own body and reply
     * classes, and all three accept null bodies in Kotlin.
     */
    @Headers("Content-Type: application/json")
    @POST("viewController.do?json=true")
    fun suspendPlan(@Body mapRequest: PlanSuspendModel.Request?): Call<PlanSuspendModel.Response>

    @Headers("Content-Type: application/json")
    @POST("viewController.do?json=true")
    fun cancelPlanSuspension(@Body mapRequest: CancelPlanSuspensionModel.Request?): Call<CancelPlanSuspensionModel.Response>

    @Headers("Content-Type: application/json")
    @POST("viewController.do?json=true")
    fun planSuspensionList(@Body mapRequest: GetSuspendedPlanModel.Request?): Call<GetSuspendedPlanModel.Response>

    @Headers("Content-Type: application/json")
    @POST("viewController.do?json=true")
    fun checkPaymentValidation(@Body mapRequest: CheckPaymentValidation.Request): Call<CheckPaymentValidation.Response>

    /**
     * This call sends PayBankWithNewEcheck.Request to a caller-supplied URL and reads
     * PaymentNewCard.Response. The paymentVerificationCreditCard overload that takes the same body
     * posts it to the fixed path and uses the same reply class.
     */
    @Headers("Content-Type: application/json")
    @POST
    fun validateACH(@Url url: String,@Body mapRequest: PayBankWithNewEcheck.Request?): Call<PaymentNewCard.Response>

    /**
     * This is the first of six overloads of this name. PaymentNewCard,
     * RequestOneTimePaymentWithCheckScanning and PayBankWithNewEcheck bodies parse into
     * PaymentNewCard.Response. PayBankAccountWithEcheck and AccountReplenishmentModel bodies parse
     * into AccountReplenishmentModel.Response. The body class, not the name, decides the reply
     * type.
     */
    @Headers("Content-Type: application/json")
    @POST("viewController.do?json=true")
    fun paymentVerificationCreditCard(@Body mapRequest: PaymentNewCard.Request): Call<PaymentNewCard.Response>

    @Headers("Content-Type: application/json")
    @POST("viewController.do?json=true")
    fun paymentVerificationCreditCard(@Body mapRequest: RequestWithCheckScanning.RequestOneTimePaymentWithCheckScanning): Call<PaymentNewCard.Response>

    @Headers("Content-Type: application/json")
    @POST("viewController.do?json=true")
    fun paymentVerificationCreditCard(@Body mapRequest: PayBankWithNewEcheck.Request): Call<PaymentNewCard.Response>

    /**
     * The body comes from PayBankAccountWithEcheck, but the reply is
     * AccountReplenishmentModel.Response. Code handling this Call must read the replenishment
     * class.
     */
    @Headers("Content-Type: application/json")
    @POST("viewController.do?json=true")
    fun paymentVerificationCreditCard(@Body mapRequest: PayBankAccountWithEcheck.Request): Call<AccountReplenishmentModel.Response>

    @Headers("Content-Type: application/json")
    @POST("viewController.do?json=true")
    fun paymentVerificationCreditCard(@Body mapRequest: AccountReplenishmentModel.Request): Call<AccountReplenishmentModel.Response>

    @Headers("Content-Type: application/json")
    @POST
    fun paymentVerificationCreditCard(@Url url: String,@Body mapRequest: PaypalNonceModel.Request?):
            Call<PaypalNonceModel.Response>

    /**
     * This call posts JSON to the fixed path, unlike uploadFile below, which sends multipart data
     * to a separate path.
     */
    @Headers("Content-Type: application/json")
    @POST("viewController.do?json=true")
    fun uploadCheck(@Body mapRequest: UploadCheck.Request?): Call<UploadCheck.Response>

    @Multipart
    @POST("fileUploadController.do")
    fun uploadFile(@Part part: MultipartBody.Part): Call<ContactUsModel.UploadResponse>

    @POST
    @Multipart
    fun getPlateDetails(@Url url: String, @Part part: MultipartBody.Part): Call<ALPRModel.Response>

    @Headers("Content-Type: application/json")
    @POST("viewController.do?json=true")
    fun getCommPref(@Body mapRequest: GetCommPreferencesModel.Request?): Call<GetCommPreferencesModel.Response>

    @Headers("Content-Type: application/json")
    @POST("viewController.do?json=true")
    fun getAccountHistoryList(@Body mapRequest: AccountActivityModel.Request): Call<AccountActivityModel.Response>

    @Headers("Content-Type: application/json")
    @POST("viewController.do?json=true")
    fun loadApp(@Body mapRequest: LoadAppModel.Request): Call<LoadAppModel.Response>

    @Headers("Content-Type: application/json")
    @POST("viewController.do?json=true")
    fun loadStaticCache(@Body mapRequest: GetFaqModel.Request?): Call<GetFaqModel.Response>

    @Headers("Content-Type: application/json")
    @POST("viewController.do?json=true")
    fun loadDynamicCache(@Body mapRequest: DynamicCacheModel.Request?): Call<DynamicCacheModel.Response>

    /**
     * openViolationImage has four overloads (559, 567, 571, 575). Two take a url and two use the
     * fixed path. The OpenTollViolationImageModel bodies parse into ResponseBody, and the
     * OpenViolationImageListModel bodies parse into OpenViolationImageListModel.Response.
     */
    @Headers("Content-Type: application/json")
    @POST("viewController.do?json=true")
    fun openViolationImage(@Body mapRequest: OpenTollViolationImageModel.Request): Call<ResponseBody>

    @Headers("Content-Type: application/json")
    @POST
    fun openTollBillImage(@Url url: String,@Body mapRequest: OpenTollViolationImageModel.Request): Call<ResponseBody>

    @Headers("Content-Type: application/json")
    @POST
    fun openViolationImage(@Url url: String,@Body mapRequest: OpenTollViolationImageModel.Request): Call<ResponseBody>

    @Headers("Content-Type: application/json")
    @POST
    fun openViolationImage(@Url url: String,@Body mapRequest: OpenViolationImageListModel.Request): Call<OpenViolationImageListModel.Response>

    /**
     * The fixed-path list overload matches the URL-taking one above in body and reply, so moving
     * between them changes only where the request is sent.
     */
    @Headers("Content-Type: application/json")
    @POST("viewController.do?json=true")
    fun openViolationImage(@Body mapRequest: OpenViolationImageListModel.Request): Call<OpenViolationImageListModel.Response>

    @Headers("Content-Type: application/json")
    @POST("viewController.do?json=true")
    fun statementView(@Body mapRequest: GetStatementsModel.Request?): Call<GetStatementsModel.Response>

    @Headers("Content-Type: application/json")
    @POST("viewController.do?json=true")
    fun correspondenceView(@Body mapRequest: GetCorrespondenceModel.Request?): Call<GetCorrespondenceModel.Response>

    @Headers("Content-Type: application/json")
    @GET
    fun downLoadPdfFile(@Url url: String): Call<ResponseBody>

    /**
     * downLoadStatementCorrespondenceView, downLoadViolationInvoicePDF and downloadSRAttachment
     * all parse into ResponseBody and differ by body class.
     */
    @Headers("Content-Type: application/json")
    @POST("viewController.do?json=true")
    fun downLoadStatementCorrespondenceView(@Body mapRequest: DownLoadStatementModel.Request):
            Call<ResponseBody>

    /**
     * This overload posts the invoice PDF request to the fixed path. The next overload sends the
     * same body class to a URL the caller supplies.
     */
    @Headers("Content-Type: application/json")
    @POST("viewController.do?json=true")
    fun downLoadViolationInvoicePDF(@Body mapRequest: DownLoadViolationInvoicePDFModel.Request):
            Call<ResponseBody>

    @Headers("Content-Type: application/json")
    @POST
    fun downLoadViolationInvoicePDF(@Url url: String, @Body mapRequest: DownLoadViolationInvoicePDFModel.Request):
            Call<ResponseBody>

    @Headers("Content-Type: application/json")
    @POST("viewController.do?json=true")
    fun downloadSRAttachment(@Body mapRequest: DownloadServiceRequestModel.Request):
            Call<ResponseBody>

    @Headers("Content-Type: application/json")
    @POST("viewController.do?json=true")
    fun RetrievalWithRefrenceNumber(@Body mapRequest: SignUpDataRetriveModel.Request?):
            Call<SignUpDataRetriveModel.Response>

    /**
     * There are two pushService overloads, for PushServiceModel and UpdateUserToDeviceModel
     * bodies. Both parameters are nullable, so pushService(null) will not compile without a typed
     * argument.
     */
    @Headers("Content-Type: application/json")
    @POST("viewController.do?json=true")
    fun pushService(@Body mapRequest: PushServiceModel.Request?): Call<PushServiceModel.Response>

    @Headers("Content-Type: application/json")
    @POST("viewController.do?json=true")
    fun pushService(@Body mapRequest: UpdateUserToDeviceModel.Request?):
            Call<UpdateUserToDeviceModel.Response>

    @Headers("Content-Type: application/json")
    @POST("viewController.do?json=true")
    fun registerAppKey(@Body mapRequest: RegisterTouchIDModel.Request): Call<RegisterTouchIDModel.Response>

    /**
     * This second loginUser overload pairs with registerAppKey only through their separate model
     * classes. The interface itself links the two calls in no way.
     */
    @Headers("Content-Type: application/json")
    @POST("viewController.do?json=true")
    fun loginUser(@Body mapRequest: LoginTouchIDModel.Request): Call<LoginTouchIDModel.Response>

    /**
     * This call complements getCommPref, which reads preferences through GetCommPreferencesModel.
     * Writes go through the separate SetCommPreferencesModel classes.
     */
    @Headers("Content-Type: application/json")
    @POST("viewController.do?json=true")
    fun setCommPref(@Body mapRequest: SetCommPreferencesModel.Request?): Call<SetCommPreferencesModel.Response>

    @Headers("Content-Type: application/json")
    @POST("viewController.do?json=true")
    fun updateAccountPassword(@Body mapRequest: ChangePasswordModel.Request?):
            Call<ChangePasswordModel.Response>

    @Headers("Content-Type: application/json")
    @POST("viewController.do?json=true")
    fun updateAccountPin(@Body mapRequest: FourDigitModel.Request?): Call<FourDigitModel.Response>

    /**
     * There are two requestFeedback overloads, Request and GuestMoreRequest, and both parse into
     * FeedbackModel.Response. Both parameters are nullable, so a bare null argument is ambiguous.
     */
    @Headers("Content-Type: application/json")
    @POST("viewController.do?json=true")
    fun requestFeedback(@Body mapRequest: FeedbackModel.Request?): Call<FeedbackModel.Response>

    @Headers("Content-Type: application/json")
    @POST("viewController.do?json=true")
    fun requestFeedback(@Body mapRequest: FeedbackModel.GuestMoreRequest?):
            Call<FeedbackModel.Response>

    @Headers("Content-Type: application/json")
    @POST("viewController.do?json=true")
    fun reSendActEmail(@Body mapRequest: EmailVerificationModel.Request?): Call<EmailVerificationModel.Response>

    /**
     * uploadFile's reply is ContactUsModel.UploadResponse, a class from this same model. contactUs
     * itself posts only the JSON ContactUsModel.Request.
     */
    @Headers("Content-Type: application/json")
    @POST("viewController.do?json=true")
    fun contactUs(@Body mapRequest: ContactUsModel.Request?): Call<ContactUsModel.Response>

    @Headers("Content-Type: application/json")
    @POST("viewController.do?json=true")
    fun getAccountSRList(@Body mapRequest: ServiceRequestModel.Request?): Call<ServiceRequestModel.Response>

    /**
     * As with every method here, the request is sent only when the returned Call is executed or
     * enqueued. Building the Call alone extends nothing.
     */
    @POST("viewController.do?json=true")
    @Headers("Content-Type: application/json")
    fun extendSession(@Body mapRequest: ChatTimeOutModel.Request): Call<ChatTimeOutModel.Response>

    /**
     * This is a GET to a caller-given URL whose JSON reply is converted to
     * SystemStatusModel.Response. A non-2xx status leaves body() null and puts the content in
     * errorBody().
     */
    @Headers("Content-Type: application/json")
    @GET
    fun sysStatus(@Url url: String): Call<SystemStatusModel.Response>

    /**
     * This is the first of three overloads, for the plain, saved-card and different-card bodies.
     * All three parse into AccountPayUsingPptlBalanceModel.Response at the fixed path.
     */
    @POST("viewController.do?json=true")
    @Headers("Content-Type: application/json")
    fun accountPayUsingPptlBalance(@Body mapRequest: AccountPayUsingPptlBalanceModel.Request):
            Call<AccountPayUsingPptlBalanceModel.Response>

    @Headers("Content-Type: application/json")
    @POST("viewController.do?json=true")
    fun accountPayUsingPptlBalance(@Body mapRequest: AccountPayUsingPptlBalanceModel.RequestWithSavedCard):
            Call<AccountPayUsingPptlBalanceModel.Response>

    @Headers("Content-Type: application/json")
    @POST("viewController.do?json=true")
    fun accountPayUsingPptlBalance(@Body mapRequest: AccountPayUsingPptlBalanceModel.RequestWithDifferentCard):
            Call<AccountPayUsingPptlBalanceModel.Response>


    /**
     * There are two getTollBillDetails overloads. This one reads GetTollBillDetails.Response. The
     * one taking GetEscalatedViolationsModel.Request reads GetViolationDetailsModel.Response
     * instead.
     */
    @Headers("Content-Type: application/json")
    @POST
    fun getTollBillDetails(@Url url: String,@Body mapRequest: GetTollBillDetails.Request): Call<GetTollBillDetails.Response>

    @Headers("Content-Type: application/json")
    @POST
    fun generateTokenFromGPayData(@Url url: String,@Body mapRequest: GPayTokenizationModel.Request): Call<GPayTokenizationModel.Response>

    /**
     * Here the URL parameter is nullable while the body is required, unlike
     * generateTokenFromGPayData just above, where both are non-null.
     */
    @Headers("Content-Type: application/json")
    @POST
    fun getPaypalClientToken(@Url url: String?,@Body mapRequest: PaypalTokenModel.Request): Call<PaypalTokenModel.Response>

    /**
     * This call shares DisputeUsingPptlBalanceModel.Request with the dispute calls further down,
     * but it parses its reply as LoginResponse.
     */
    @Headers("Content-Type: application/json")
    @POST
    fun DisputeUsingPptlBalanceLogin(@Url url: String,@Body mapRequest: DisputeUsingPptlBalanceModel.Request): Call<DisputeUsingPptlBalanceModel.LoginResponse>

    /**
     * There are five overloads at the fixed path. The four AccountViolationPaymentModel bodies
     * (plain, Paypal, check scanning and ACH) parse into AccountViolationPaymentModel.Response.
     * The ViolationPaymentModel.Request body parses into ViolationPaymentModel.Response.
     */
    @Headers("Content-Type: application/json")
    @POST("viewController.do?json=true")
    fun AccountViolationPayment(@Body mapRequest: AccountViolationPaymentModel.Request):
            Call<AccountViolationPaymentModel.Response>

    @Headers("Content-Type: application/json")
    @POST("viewController.do?json=true")
    fun AccountViolationPayment(@Body mapRequest: AccountViolationPaymentModel.RequestAccountViolationWithPaypal):
            Call<AccountViolationPaymentModel.Response>

    @Headers("Content-Type: application/json")
    @POST("viewController.do?json=true")
    fun AccountViolationPayment(@Body mapRequest: AccountViolationPaymentModel.RequestAccountViolationWithCheckScanning):
        Call<AccountViolationPaymentModel.Response>

    @Headers("Content-Type: application/json")
    @POST("viewController.do?json=true")
    fun AccountViolationPayment(@Body mapRequest: AccountViolationPaymentModel.RequestAccountViolationWithACH):
            Call<AccountViolationPaymentModel.Response>

    @Headers("Content-Type: application/json")
    @POST("viewController.do?json=true")
    fun AccountViolationPayment(@Body mapRequest: ViolationPaymentModel.Request):
            Call<ViolationPaymentModel.Response>

    /**
     * This is the first of nine overloads, all taking a caller URL. The plain and existing-bank
     * ACH bodies of PayUsingPPTLBalanceModel parse into PayUsingPPTLBalanceModel.Response. The
     * sufficient-balance body parses into its own Response. The remaining six parse into
     * PayUsingPPTLInSufficientPayBalanceModel.Response.
     */
    @Headers("Content-Type: application/json")
    @POST
    fun payUsingPptlBalance(@Url url: String, @Body mapRequest: PayUsingPPTLBalanceModel.Request):
            Call<PayUsingPPTLBalanceModel.Response>

    @Headers("Content-Type: application/json")
    @POST
    fun payUsingPptlBalance(@Url url: String, @Body mapRequest: PayUsingPPTLBalanceModel.RequestPPTLBalancePayWithExistingBankWithACH):
            Call<PayUsingPPTLBalanceModel.Response>


    @Headers("Content-Type: application/json")
    @POST
    fun payUsingPptlBalance(@Url url: String, @Body mapRequest: PayUsingPPTLSufficientPayBalanceModel.Request):
            Call<PayUsingPPTLSufficientPayBalanceModel.Response>

    /**
     * This body is nested in PayUsingPPTLBalanceModel, yet its reply is the InSufficientPayBalance
     * class, as is the check scanning body below. Handlers must read that type.
     */
    @Headers("Content-Type: application/json")
    @POST
    fun payUsingPptlBalance(@Url url: String, @Body mapRequest: PayUsingPPTLBalanceModel.RequestPPTLWithACH):
            Call<PayUsingPPTLInSufficientPayBalanceModel.Response>

    @Headers("Content-Type: application/json")
    @POST
    fun payUsingPptlBalance(@Url url: String, @Body mapRequest: PayUsingPPTLBalanceModel.RequestPPTLWithCheckScanning):
            Call<PayUsingPPTLInSufficientPayBalanceModel.Response>

    @Headers("Content-Type: application/json")
    @POST
    fun payUsingPptlBalance(@Url url: String, @Body mapRequest: PayUsingPPTLInSufficientPayBalanceModel.Request):
            Call<PayUsingPPTLInSufficientPayBalanceModel.Response>


    @Headers("Content-Type: application/json")
    @POST
    fun payUsingPptlBalance(@Url url: String, @Body mapRequest: PayUsingPPTLInSufficientPayBalanceModel.RequestWithSavedCard):
            Call<PayUsingPPTLInSufficientPayBalanceModel.Response>


    @Headers("Content-Type: application/json")
    @POST
    fun payUsingPptlBalance(@Url url: String, @Body mapRequest: PayUsingPPTLInSufficientPayBalanceModel.RequestWithGPay):
            Call<PayUsingPPTLInSufficientPayBalanceModel.Response>


    @Headers("Content-Type: application/json")
    @POST
    fun payUsingPptlBalance(@Url url: String, @Body mapRequest: PayUsingPPTLInSufficientPayBalanceModel.RequestWithPayPal):
            Call<PayUsingPPTLInSufficientPayBalanceModel.Response>



   //Start FT Disputes
    @Headers("Content-Type: application/json")
    @POST
    fun acctViolationDisputeA1(@Url url: String, @Body mapRequest: ViolationDisputeAModel.Request):
            Call<ViolationDisputeAModel.Response>


    /**
     * acctViolationDisputeA1 and acctViolationDisputeA2 have identical signatures and build the
     * same request shape. Only the URL the caller passes separates the two steps.
     */
    @Headers("Content-Type: application/json")
    @POST
    fun acctViolationDisputeA2(@Url url: String, @Body mapRequest: ViolationDisputeAModel.Request):
            Call<ViolationDisputeAModel.Response>

    /**
     * This is the first of five acctViolationDisputeB overloads. The four pay-and-dispute bodies
     * (plain, ACH, check scanning and Paypal) parse into ViolationPayAndDisputeBModel.Response.
     * The VerifyViolationDisputeBModel body parses into its own Response.
     */
    @Headers("Content-Type: application/json")
    @POST
    fun acctViolationDisputeB(@Url url: String,
        @Body mapRequest: ViolationPayAndDisputeBModel.Request):
            Call<ViolationPayAndDisputeBModel.Response>

    @Headers("Content-Type: application/json")
    @POST
    fun acctViolationDisputeB(@Url url: String,
                              @Body mapRequest: ViolationPayAndDisputeBModel.RequestViolationDisputeBWithACH):
            Call<ViolationPayAndDisputeBModel.Response>

    @Headers("Content-Type: application/json")
    @POST
    fun acctViolationDisputeB(@Url url: String,
                              @Body mapRequest: ViolationPayAndDisputeBModel.RequestViolationDisputeBWithCheckScanning):
            Call<ViolationPayAndDisputeBModel.Response>
    @Headers("Content-Type: application/json")
    @POST
    fun acctViolationDisputeB(@Url url: String,
                              @Body mapRequest: ViolationPayAndDisputeBModel.RequestViolationDisputeWithPaypal):
            Call<ViolationPayAndDisputeBModel.Response>


    @Headers("Content-Type: application/json")
    @POST
    fun acctViolationDisputeB(@Url url: String,
                              @Body mapRequest: VerifyViolationDisputeBModel.Request):
            Call<VerifyViolationDisputeBModel.Response>

    /**
     * This escalated-violations request reuses GetViolationDetailsModel.Response, the class that
     * getViolationDetails also returns.
     */
    @Headers("Content-Type: application/json")
    @POST
    fun getTollBillDetails(@Url url: String,@Body mapRequest: GetEscalatedViolationsModel.Request):
            Call<GetViolationDetailsModel.Response>

    /**
     * The body and reply come from InvoiceDisputeAModel. The URL decides the endpoint, as in the
     * other caller-URL dispute calls.
     */
    @Headers("Content-Type: application/json")
    @POST
    fun InvoiceDisputeA1(@Url url: String,@Body mapRequest: InvoiceDisputeAModel.Request):
            Call<InvoiceDisputeAModel.Response>


    /**
     * InvoiceDisputeB has six overloads (836 to 863). The plain, ACH, check-scanning and PayPal
     * pay-and-dispute bodies at 847, 852, 857 and 863 parse InvoicePayAndDisputeBModel.Response.
     */
    @Headers("Content-Type: application/json")
    @POST
    fun InvoiceDisputeB(@Url url: String,@Body mapRequest: InvoiceDisputeBModel.Request):
            Call<InvoiceDisputeBModel.Response>


    /**
     * The verify overload shares its name with the pay-and-dispute overloads, but its
     * VerifyInvoiceDisputeBModel reply is a separate class. Callers must hold a Call of that type.
     */
    @Headers("Content-Type: application/json")
    @POST
    fun InvoiceDisputeB(@Url url: String,@Body mapRequest: VerifyInvoiceDisputeBModel.Request):
            Call<VerifyInvoiceDisputeBModel.Response>

    @Headers("Content-Type: application/json")
    @POST
    fun InvoiceDisputeB(@Url url: String,@Body mapRequest: InvoicePayAndDisputeBModel.Request):
            Call<InvoicePayAndDisputeBModel.Response>

    /**
     * The reply is parsed as InvoicePayAndDisputeBModel.Response, the payment's transaction and
     * the dispute's srNumber, as the pay-and-dispute's handler reads it.
     */
    @Headers("Content-Type: application/json")
    @POST
    fun InvoiceDisputeB(@Url url: String,@Body mapRequest: InvoicePayAndDisputeBModel.RequestInvoiceDisputeBWithACH):
            Call<InvoicePayAndDisputeBModel.Response>

    @Headers("Content-Type: application/json")
    @POST
    fun InvoiceDisputeB(@Url url: String, @Body mapRequest: InvoicePayAndDisputeBModel.RequestInvoiceDisputeBWithCheckScanning):
            Call<InvoicePayAndDisputeBModel.Response>


    @Headers("Content-Type: application/json")
    @POST
    fun InvoiceDisputeB(@Url url: String, @Body mapRequest: InvoicePayAndDisputeBModel.RequestInvoiceListPayAndDisputeWithPaypal):
            Call<InvoicePayAndDisputeBModel.Response>



    /**
     * ViolationDisputeA1 and ViolationDisputeA2 repeat the acctViolationDisputeA1 and
     * acctViolationDisputeA2 signatures exactly. The four calls differ only by the URL each caller
     * supplies.
     */
    @Headers("Content-Type: application/json")
    @POST
    fun ViolationDisputeA1(@Url url: String,@Body mapRequest: ViolationDisputeAModel.Request):
            Call<ViolationDisputeAModel.Response>


    @Headers("Content-Type: application/json")
    @POST
    fun ViolationDisputeA2(@Url url: String,@Body mapRequest: ViolationDisputeAModel.Request):
            Call<ViolationDisputeAModel.Response>


    /**
     * There are six overloads. The ViolationDisputeBModel body parses into its own Response. Four
     * ViolationPayAndDisputeBModel bodies parse into that model's Response, and the verify body
     * parses into VerifyViolationDisputeBModel.Response. Apart from the first, these match the
     * acctViolationDisputeB overloads.
     */
    @Headers("Content-Type: application/json")
    @POST
    fun ViolationDisputeB(@Url url: String,@Body mapRequest: ViolationDisputeBModel.Request):
            Call<ViolationDisputeBModel.Response>

    @Headers("Content-Type: application/json")
    @POST
    fun ViolationDisputeB(@Url url: String,
                          @Body mapRequest: ViolationPayAndDisputeBModel.Request):
            Call<ViolationPayAndDisputeBModel.Response>

    @Headers("Content-Type: application/json")
    @POST
    fun ViolationDisputeB(@Url url: String,
                          @Body mapRequest: ViolationPayAndDisputeBModel.RequestViolationDisputeBWithACH):
            Call<ViolationPayAndDisputeBModel.Response>

    @Headers("Content-Type: application/json")
    @POST
    fun ViolationDisputeB(@Url url: String,
                          @Body mapRequest: ViolationPayAndDisputeBModel.RequestViolationDisputeBWithCheckScanning):
            Call<ViolationPayAndDisputeBModel.Response>
    @Headers("Content-Type: application/json")
    @POST
    fun ViolationDisputeB(@Url url: String,
                          @Body mapRequest: ViolationPayAndDisputeBModel.RequestViolationDisputeWithPaypal):
            Call<ViolationPayAndDisputeBModel.Response>


    @Headers("Content-Type: application/json")
    @POST
    fun ViolationDisputeB(@Url url: String,
                          @Body mapRequest: VerifyViolationDisputeBModel.Request):
            Call<VerifyViolationDisputeBModel.Response>
    //end FT Disputes

    //Start FT Disputes Scenario A Follow up C
    @Headers("Content-Type: application/json")
    @POST
    fun ViolationDisputeCHomeStep1(@Url url: String,@Body mapRequest: ViolationDisputeCHomeModel.Request):
            Call<ViolationDisputeCHomeModel.ResponseStep1>
    /**
     * Home steps 1 to 5 all send the same ViolationDisputeCHomeModel.Request class. The method
     * chosen only sets which ResponseStep class the reply is parsed into. Nothing here ties one
     * step to the previous one, so the caller must run them in order and put whatever each step
     * needs into its request.
     */
    @Headers("Content-Type: application/json")
    @POST
    fun ViolationDisputeCHomeStep2(@Url url: String,@Body mapRequest: ViolationDisputeCHomeModel.Request):
            Call<ViolationDisputeCHomeModel.ResponseStep2>

    @Headers("Content-Type: application/json")
    @POST
    fun ViolationDisputeCHomeStep3(@Url url: String,@Body mapRequest: ViolationDisputeCHomeModel.Request):
            Call<ViolationDisputeCHomeModel.ResponseStep3>

    @Headers("Content-Type: application/json")
    @POST
    fun ViolationDisputeCHomeStep4(@Url url: String,@Body mapRequest: ViolationDisputeCHomeModel.Request):
            Call<ViolationDisputeCHomeModel.ResponseStep4>

    @Headers("Content-Type: application/json")
    @POST
    fun ViolationDisputeCHomeStep5(@Url url: String,@Body mapRequest: ViolationDisputeCHomeModel.Request):
            Call<ViolationDisputeCHomeModel.ResponseStep5>

    /**
     * The away flow declares only steps 2 and 3, each with its own ResponseStep class from
     * ViolationDisputeCAwayModel.
     */
    @Headers("Content-Type: application/json")
    @POST
    fun ViolationDisputeCAwayStep2(@Url url: String,@Body mapRequest: ViolationDisputeCAwayModel.Request):
            Call<ViolationDisputeCAwayModel.ResponseStep2>

    @Headers("Content-Type: application/json")
    @POST
    fun ViolationDisputeCAwayStep3(@Url url: String,@Body mapRequest: ViolationDisputeCAwayModel.Request):
            Call<ViolationDisputeCAwayModel.ResponseStep3>

    //End FT Disputes Scenario A Follow up C

    //Start FT Disputes Scenario B Follow up C
    @Headers("Content-Type: application/json")
    @POST
    fun InvoiceDisputeCHomeStep1(@Url url: String,@Body mapRequest: InvoiceDisputeCHomeModel.Request):
            Call<InvoiceDisputeCHomeModel.ResponseStep1>
    /**
     * These steps follow the same pattern as the violation home steps, with
     * InvoiceDisputeCHomeModel classes. The URL picks the endpoint and the method picks the reply
     * class.
     */
    @Headers("Content-Type: application/json")
    @POST
    fun InvoiceDisputeCHomeStep2(@Url url: String,@Body mapRequest: InvoiceDisputeCHomeModel.Request):
            Call<InvoiceDisputeCHomeModel.ResponseStep2>

    @Headers("Content-Type: application/json")
    @POST
    fun InvoiceDisputeCHomeStep3(@Url url: String,@Body mapRequest: InvoiceDisputeCHomeModel.Request):
            Call<InvoiceDisputeCHomeModel.ResponseStep3>

    @Headers("Content-Type: application/json")
    @POST
    fun InvoiceDisputeCHomeStep4(@Url url: String,@Body mapRequest: InvoiceDisputeCHomeModel.Request):
            Call<InvoiceDisputeCHomeModel.ResponseStep4>

    @Headers("Content-Type: application/json")
    @POST
    fun InvoiceDisputeCHomeStep5(@Url url: String,@Body mapRequest: InvoiceDisputeCHomeModel.Request):
            Call<InvoiceDisputeCHomeModel.ResponseStep5>

    @Headers("Content-Type: application/json")
    @POST
    fun InvoiceDisputeCAwayStep2(@Url url: String,@Body mapRequest: InvoiceDisputeCAwayModel.Request):
            Call<InvoiceDisputeCAwayModel.ResponseStep2>

    @Headers("Content-Type: application/json")
    @POST
    fun InvoiceDisputeCAwayStep3(@Url url: String,@Body mapRequest: InvoiceDisputeCAwayModel.Request):
            Call<InvoiceDisputeCAwayModel.ResponseStep3>

    //End FT Disputes Scenario B Follow up C
    @Headers("Content-Type: application/json")
    @POST
    fun DisputeUsingPptlBalance(@Url url: String,@Body mapRequest: DisputeUsingPptlBalanceModel.Request):
            Call<DisputeUsingPptlBalanceModel.ResponseStep>

    /**
     * The signature matches DisputeUsingPptlBalance just above, and both read ResponseStep, so the
     * two requests differ only by URL.
     */
    @Headers("Content-Type: application/json")
    @POST
    fun acctDisputeUsingPptlBalance(@Url url: String,@Body mapRequest: DisputeUsingPptlBalanceModel.Request):
            Call<DisputeUsingPptlBalanceModel.ResponseStep>

    /**
     * The body class is the same again, but here the reply is parsed into ConfirmationResponse
     * rather than ResponseStep or the Scenario2 confirmation class.
     */
    @Headers("Content-Type: application/json")
    @POST
    fun DisputeUsingPptlBalanceConfirmation(@Url url: String,@Body mapRequest: DisputeUsingPptlBalanceModel.Request):
            Call<DisputeUsingPptlBalanceModel.ConfirmationResponse>

    /**
     * There are seven Scenario2 overloads, for confirm, existing card, existing bank account, ACH,
     * check scanning, Paypal and GPay bodies. Every one parses into ConfirmationResponseScenario2.
     */
    @Headers("Content-Type: application/json")
    @POST
    fun DisputeUsingPptlBalanceConfirmationScenario2(@Url url: String,@Body mapRequest: DisputeUsingPptlBalanceModel.RequestDisputeConfirm):
            Call<DisputeUsingPptlBalanceModel.ConfirmationResponseScenario2>


    @Headers("Content-Type: application/json")
    @POST
    fun DisputeUsingPptlBalanceConfirmationScenario2(@Url url: String,@Body mapRequest: DisputeUsingPptlBalanceModel.RequestDisputeConfirmExistingCard):
            Call<DisputeUsingPptlBalanceModel.ConfirmationResponseScenario2>

    @Headers("Content-Type: application/json")
    @POST
    fun DisputeUsingPptlBalanceConfirmationScenario2(@Url url: String,@Body mapRequest: DisputeUsingPptlBalanceModel.RequestDisputeUsingPPTLWithExistingBankAccount):
            Call<DisputeUsingPptlBalanceModel.ConfirmationResponseScenario2>

    @Headers("Content-Type: application/json")
    @POST
    fun DisputeUsingPptlBalanceConfirmationScenario2(@Url url: String,@Body mapRequest: DisputeUsingPptlBalanceModel.RequestDisputeUsingPPTLWithACH):
            Call<DisputeUsingPptlBalanceModel.ConfirmationResponseScenario2>

    @Headers("Content-Type: application/json")
    @POST
    fun DisputeUsingPptlBalanceConfirmationScenario2(@Url url: String,@Body mapRequest: DisputeUsingPptlBalanceModel.RequestDisputeUsingPPTLWithCheckScanning):
            Call<DisputeUsingPptlBalanceModel.ConfirmationResponseScenario2>

    @Headers("Content-Type: application/json")
    @POST
    fun DisputeUsingPptlBalanceConfirmationScenario2(@Url url: String,@Body mapRequest: DisputeUsingPptlBalanceModel.RequestDisputeWithPaypal):
            Call<DisputeUsingPptlBalanceModel.ConfirmationResponseScenario2>

    @Headers("Content-Type: application/json")
    @POST
    fun DisputeUsingPptlBalanceConfirmationScenario2(@Url url: String,@Body mapRequest: DisputeUsingPptlBalanceModel.RequestDisputeWithGPay):
            Call<DisputeUsingPptlBalanceModel.ConfirmationResponseScenario2>


    /**
     * Scenario3 has four overloads (existing bank account, ACH, check scanning and the plain
     * Request), and it reuses the ConfirmationResponseScenario2 reply class.
     */
    @Headers("Content-Type: application/json")
    @POST
    fun DisputeUsingPptlBalanceConfirmationScenario3(@Url url: String,@Body mapRequest: DisputeUsingPptlBalanceModel.RequestDisputeUsingPPTLWithExistingBankAccount):
            Call<DisputeUsingPptlBalanceModel.ConfirmationResponseScenario2>

    @Headers("Content-Type: application/json")
    @POST
    fun DisputeUsingPptlBalanceConfirmationScenario3(@Url url: String,@Body mapRequest: DisputeUsingPptlBalanceModel.RequestDisputeUsingPPTLWithACH):
            Call<DisputeUsingPptlBalanceModel.ConfirmationResponseScenario2>

    @Headers("Content-Type: application/json")
    @POST
    fun DisputeUsingPptlBalanceConfirmationScenario3(@Url url: String,@Body mapRequest: DisputeUsingPptlBalanceModel.RequestDisputeUsingPPTLWithCheckScanning):
            Call<DisputeUsingPptlBalanceModel.ConfirmationResponseScenario2>


    /**
     * Passing the plain DisputeUsingPptlBalanceModel.Request here yields
     * ConfirmationResponseScenario2. DisputeUsingPptlBalanceConfirmation with the same body yields
     * ConfirmationResponse. In this case the method name, not the body, decides the reply class.
     */
    @Headers("Content-Type: application/json")
    @POST
    fun DisputeUsingPptlBalanceConfirmationScenario3(@Url url: String,@Body mapRequest: DisputeUsingPptlBalanceModel.Request):
            Call<DisputeUsingPptlBalanceModel.ConfirmationResponseScenario2>


    /**
     * Scenario4 takes the same seven body classes as Scenario2 and returns the same reply class,
     * so the two differ only in the URL each caller passes.
     */
    @Headers("Content-Type: application/json")
    @POST
    fun DisputeUsingPptlBalanceConfirmationScenario4(@Url url: String,@Body mapRequest: DisputeUsingPptlBalanceModel.RequestDisputeConfirm):
            Call<DisputeUsingPptlBalanceModel.ConfirmationResponseScenario2>

    @Headers("Content-Type: application/json")
    @POST
    fun DisputeUsingPptlBalanceConfirmationScenario4(@Url url: String,@Body mapRequest: DisputeUsingPptlBalanceModel.RequestDisputeConfirmExistingCard):
            Call<DisputeUsingPptlBalanceModel.ConfirmationResponseScenario2>
    @Headers("Content-Type: application/json")
    @POST
    fun DisputeUsingPptlBalanceConfirmationScenario4(@Url url: String,@Body mapRequest: DisputeUsingPptlBalanceModel.RequestDisputeUsingPPTLWithExistingBankAccount):
            Call<DisputeUsingPptlBalanceModel.ConfirmationResponseScenario2>

    @Headers("Content-Type: application/json")
    @POST
    fun DisputeUsingPptlBalanceConfirmationScenario4(@Url url: String,@Body mapRequest: DisputeUsingPptlBalanceModel.RequestDisputeUsingPPTLWithACH):
            Call<DisputeUsingPptlBalanceModel.ConfirmationResponseScenario2>

    @Headers("Content-Type: application/json")
    @POST
    fun DisputeUsingPptlBalanceConfirmationScenario4(@Url url: String,@Body mapRequest: DisputeUsingPptlBalanceModel.RequestDisputeUsingPPTLWithCheckScanning):
            Call<DisputeUsingPptlBalanceModel.ConfirmationResponseScenario2>

    @Headers("Content-Type: application/json")
    @POST
    fun DisputeUsingPptlBalanceConfirmationScenario4(@Url url: String,@Body mapRequest: DisputeUsingPptlBalanceModel.RequestDisputeWithPaypal):
            Call<DisputeUsingPptlBalanceModel.ConfirmationResponseScenario2>


    @Headers("Content-Type: application/json")
    @POST
    fun DisputeUsingPptlBalanceConfirmationScenario4(@Url url: String,@Body mapRequest: DisputeUsingPptlBalanceModel.RequestDisputeWithGPay):
            Call<DisputeUsingPptlBalanceModel.ConfirmationResponseScenario2>


    /**
     * There are five overloads, all taking a caller URL. The AccountViolationPaymentModel body
     * parses into that model's Response. The four ViolationPaymentModel bodies (plain, check
     * scanning, ACH and Paypal) parse into ViolationPaymentModel.Response.
     */
    @Headers("Content-Type: application/json")
    @POST
    fun ViolationPayment(@Url url: String,@Body mapRequest: AccountViolationPaymentModel.Request):
            Call<AccountViolationPaymentModel.Response>
    @Headers("Content-Type: application/json")
    @POST
    fun ViolationPayment(@Url url: String,@Body mapRequest: ViolationPaymentModel.Request):
            Call<ViolationPaymentModel.Response>
    @Headers("Content-Type: application/json")
    @POST
    fun ViolationPayment(@Url url: String,@Body mapRequest: ViolationPaymentModel.RequestViolationWithCheckScanning):
            Call<ViolationPaymentModel.Response>
    @Headers("Content-Type: application/json")
    @POST
    fun ViolationPayment(@Url url: String,@Body mapRequest: ViolationPaymentModel.RequestViolationWithACH):
            Call<ViolationPaymentModel.Response>
    @Headers("Content-Type: application/json")
    @POST
    fun ViolationPayment(@Url url: String,@Body mapRequest: ViolationPaymentModel.RequestViolationWithPaypal):
            Call<ViolationPaymentModel.Response>
    /**
     * There are four overloads, with plain, check scanning, ACH and Paypal bodies, and all parse
     * into InvoicePayment.Response.
     */
    @Headers("Content-Type: application/json")
    @POST
    fun InvoicePayment(@Url url: String,@Body mapRequest: InvoicePayment.Request):
            Call<InvoicePayment.Response>
    @Headers("Content-Type: application/json")
    @POST
    fun InvoicePayment(@Url url: String,@Body mapRequest: InvoicePayment.RequestInvoiceWithCheckScanning):
            Call<InvoicePayment.Response>
    @Headers("Content-Type: application/json")
    @POST
    fun InvoicePayment(@Url url: String,@Body mapRequest: InvoicePayment.RequestInvoiceWithACH):
            Call<InvoicePayment.Response>
    @Headers("Content-Type: application/json")
    @POST
    fun InvoicePayment(@Url url: String,@Body mapRequest: InvoicePayment.RequestInvoiceWithPaypal):
            Call<InvoicePayment.Response>
    @Headers("Content-Type: application/json")
    @POST
    fun violationInvoiceInquiry(@Url url: String, @Body mapRequest: InvoiceInquiryModel.Request):
            Call<InvoiceInquiryModel.Response>
    /**
     * There are three overloads, with plain, ACH and Paypal bodies, and all read
     * ViolationPaymentPlanModel.Response.
     */
    @Headers("Content-Type: application/json")
    @POST
    fun ViolationPaymentPlan(@Url url: String,@Body mapRequest: ViolationPaymentPlanModel.Request):
            Call<ViolationPaymentPlanModel.Response>
    @Headers("Content-Type: application/json")
    @POST
    fun ViolationPaymentPlan(@Url url: String,@Body mapRequest: ViolationPaymentPlanModel.RequestViolationPlanWithACH):
            Call<ViolationPaymentPlanModel.Response>
    @Headers("Content-Type: application/json")
    @POST
    fun ViolationPaymentPlan(@Url url: String,@Body mapRequest: ViolationPaymentPlanModel.RequestViolationPlanWithPaypal):
            Call<ViolationPaymentPlanModel.Response>

    /**
     * There are three overloads, all taking caller URLs. The sign-in and violations-validate
     * bodies parse into AVRPResponse.AvrpResponse. The plan-setup body parses into
     * AvrpPayment.AvrpPaymentPlanResponse.
     */
    @Headers("Content-Type: application/json")
    @POST
    fun resolutionPlanSetup(@Url url: String,@Body mapRequest: AvrpSignInModel.AvrpSignInRequest): Call<AVRPResponse.AvrpResponse>

    /**
     * The validate body is nested in a class of the same name, so its full type is
     * AvrpViolationsValidateReq.AvrpViolationsValidateReq.
     */
    @Headers("Content-Type: application/json")
    @POST
    fun resolutionPlanSetup(@Url url: String,
                            @Body mapRequest: AvrpViolationsValidateReq.AvrpViolationsValidateReq): Call<AVRPResponse.AvrpResponse>

    @Headers("Content-Type: application/json")
    @POST
    fun resolutionPlanSetup(@Url url: String,
                            @Body mapRequest: AvrpPayment.AvrpPlanSetUpRequest): Call<AvrpPayment.AvrpPaymentPlanResponse>

}
