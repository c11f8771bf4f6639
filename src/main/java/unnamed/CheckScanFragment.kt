/*
 * Lets the user photograph the front and back of a check through an external scan activity, then
 * runs a chain of server calls that ends in the kind of payment the caller asked for. Scan results
 * arrive in onActivityResult, which keeps each side as Base64 text and enables the pay button only
 * once both sides hold data. Pressing pay uploads the front, and onUploadCheckLoaded uploads the
 * back when the front's token returns, then asks for check validation. onCheckValidated picks the
 * next screen or payment request from the fragment arguments, and the payment-status callbacks
 * show a success screen. The upload tokens pass between these steps through AppUtils.errorMessage
 * and AppUtils.statusMessage.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.provider.Settings
import android.util.Base64
import android.view.View
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import com.rentatro.apollo.ui.CMButton
import com.rentatro.ezpassnj.R
import com.rentatro.njezpass.entities.checkscan.CheckPaymentValidation
import com.rentatro.njezpass.entities.checkscan.RequestWithCheckScanning
import com.rentatro.njezpass.entities.checkscan.UploadCheck
import com.rentatro.njezpass.entities.common.NzError
import com.rentatro.njezpass.entities.dispute.InvoiceListPayment
import com.rentatro.njezpass.entities.dispute.InvoicePayAndDisputeBModel
import com.rentatro.njezpass.entities.dispute.ViolationListPayment
import com.rentatro.njezpass.entities.dispute.ViolationPayAndDisputeBModel
import com.rentatro.njezpass.entities.payment.AccountViolationPaymentModel
import com.rentatro.njezpass.entities.payment.InvoicePayment
import com.rentatro.njezpass.entities.payment.ViolationPaymentModel
import com.rentatro.njezpass.entities.payment.ViolationPaymentPlanModel
import com.rentatro.njezpass.presentation.NJEZPassApplication
import com.rentatro.njezpass.presentation.base.MainActivity
import com.rentatro.njezpass.presentation.utils.customview.CMImageView
import com.rentatro.njezpass.presentation.utils.customview.CMTextView
import com.lanlazo.misnap.misnapworkflow_UX2.MiSnapWorkflowActivity_UX2
import java.text.DecimalFormat
import org.json.JSONException
import org.json.JSONObject
import androidx.activity.result.contract.ActivityResultContracts
import unnamed.StringResources.json
import unnamed.StringResources.get

/**
 * Members such as uploadCheck, presenter, paymentBridge, replaceFragment and mActivity are
 * inherited, and onUploadCheckLoaded, onCheckValidated and the onPayment... methods are overrides
 * of base-class callbacks.
 */
class CheckScanFragment : CheckUploadFragment() {
    /**
     * Snapshot of the arguments taken in init. It is read later when building payment requests and
     * is copied into the AVRP screen's arguments. It is the same Bundle object as arguments, so
     * writes to either one show in both.
     */
    private var fragmentArgs: Bundle? = null
    private lateinit var checkFrontText: CMTextView
    private lateinit var checkBackText: CMTextView
    private lateinit var frontScanCard: CardView
    private lateinit var rearScanCard: CardView
    private lateinit var payNowButton: CMButton
    private lateinit var ivCheckFront: CMImageView
    private lateinit var ivCheckScannedFront: CMImageView
    private lateinit var ivCheckBack: CMImageView
    private lateinit var ivCheckScannedBack: CMImageView
    private lateinit var txtToolbar: CMTextView
    private lateinit var txtToolbarAmount: CMTextView
    /**
     * Time of the last accepted scan tap, compared against clickDebounceMillis in launchMiSnap.
     */
    private var lastClickTime: Long = 0
    /**
     * A tap within this window of the last accepted tap is ignored. For example, taps at 0 ms and
     * 600 ms start one scan, and a tap at 1200 ms starts another, because the rejected tap does
     * not move lastClickTime.
     */
    private val clickDebounceMillis: Long = 1000
    /**
     * Set per side only after non-empty picture bytes come back, and updatePayButtonState needs
     * both flags true. Nothing in this class sets them back to false, so a rescan keeps the side
     * marked as scanned.
     */
    private var frontScanned = false
    private var backScanned = false
    /**
     * Holds the ARGB_8888 copy of the most recent decoded scan, whichever side it came from. Each
     * side's image view keeps its own reference to its bitmap.
     */
    private var scannedBitmap: Bitmap? = null
    private var fromPptlAddFunds = false
    /**
     * Base64 text of the raw picture bytes returned by the scanner, not of the redrawn bitmap. It
     * uses the DEFAULT flags, so the text contains line breaks. It stays empty until the front is
     * scanned, and uploadSide sends it as the "FRONT" side.
     */
    var frontImageBase64 : String = ""
    /**
     * Same as the front, for the back side; it is sent as "BACK" once the front's token arrives.
     */
    var backImageBase64 : String =""

    /**
     * The "From" argument. The values "pptl" and "disputePPTL" switch both where the toolbar
     * amount comes from and which screen follows validation.
     */
    private var fromScreen: String = ""
    /**
     * Amount used for the pptl-style flows. It is shown in the toolbar, and that toolbar text is
     * what proceedPayment and the one-time request charge.
     */
    private var amountToBeAdded = ""
    /**
     * Used for the toolbar in the other flows. With "$" stripped, it is also the amount in every
     * request chosen by fromTollViolation.
     */
    private var amountDue = ""
    private var cellPhone: String? = ""

    private var landPhone: String? = ""
    private var emailAddress: String? = ""
    /**
     * Matched with contains() in onCheckValidated to choose the request type, and in the success
     * handlers to choose the message wording. The !! uses on those paths require it to be
     * non-null.
     */
    private var fromTollViolation: String? = ""
    /**
     * Null when the fragment has no arguments; the == true checks treat that as false.
     */
    private var fromSignUpSave: Boolean? = false
    /**
     * Only the value "Y" routes to AVRP verification after validation.
     */
    private var isAvrp: String? = ""

    init {
        // The launcher is registered at construction; its handle is not kept
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }
    }

    override fun getResourceId(): Int = R.layout.fragment_check_scan

    /**
     * Starts the scan activity for one side. Request code 100 means the front and 200 the back,
     * and onActivityResult uses that code to decide which side the returned picture fills.
     */
    private fun launchMiSnap(requestCode: Int, scanType: String) {
        if (System.currentTimeMillis() - lastClickTime < clickDebounceMillis) {
            return
        }
        lastClickTime = System.currentTimeMillis()
        val jobSettings = JSONObject()
        try {
            jobSettings.put("MiSnapDocumentType", scanType)
           // The "config.geo" setting is added only when the front side is scanned.
           if(scanType=="CheckFront") jobSettings.put("config.geo", 0)
            jobSettings.put("MiSnapRequestOCR", 0)
            jobSettings.put("MiSnapAllowScreenshots", 1)
            jobSettings.put("MiSnapTrackGlare", 1)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        val intent = Intent(mActivity, MiSnapWorkflowActivity_UX2::class.java)
        // All settings travel as one JSON string under the scanner's job-settings extra key.
        intent.putExtra("misnap.lanlazo.com.JobSettings", jobSettings.toString())
        // Because the activity is started for a result, the outcome comes back to this fragment's
        // onActivityResult with the same request code.
        startActivityForResult(intent, requestCode)
    }

    /**
     * Called at the end of init and after every activity result, so the button follows the two
     * scanned flags.
     */
    private fun updatePayButtonState() {
        if (backScanned && frontScanned) {
            payNowButton.enable()
        } else {
            payNowButton.disable()
        }
    }

    /**
     * Binds the views and fills the labels from the StringResources json; if that json is null,
     * the labels are empty. It then reads the arguments, sets the toolbar amount and wires the
     * click listeners.
     */
    override fun init(v: View) {
        txtToolbar = v.findViewById(R.id.toolbar_title)
        txtToolbarAmount = v.findViewById(R.id.toolbar_amount)
        frontScanCard = v.findViewById(R.id.front_scan_card)
        rearScanCard = v.findViewById(R.id.rear_scan_card)
        checkFrontText = v.findViewById(R.id.btn_check_front_scan)
        checkFrontText.text = json?.optString("front_of_check") ?: ""
        checkBackText = v.findViewById(R.id.btn_check_back_scan)
        checkBackText.text = json?.optString("back_of_check") ?: ""
        ivCheckFront = v.findViewById(R.id.iv_check_front)
        ivCheckScannedFront = v.findViewById(R.id.iv_check_scan_front)
        ivCheckScannedBack = v.findViewById(R.id.iv_check_scan_back)
        ivCheckBack = v.findViewById(R.id.iv_check_back)

        payNowButton = v.findViewById(R.id.btn_paynow)
        payNowButton.text = json?.optString("pay_bill_pay_now") ?: ""
        fragmentArgs = arguments
        // These String reads use toString(), so a missing "amountDue", "From" or "amountToBeAdded"
        // becomes the text "null" rather than an empty string.
        amountDue = arguments?.getString("amountDue").toString()
        fromScreen =  arguments?.getString("From").toString()
        // The == true turns a missing bundle into false.
        fromPptlAddFunds =  arguments?.getBoolean("fromPPTLAddFunds") == true
        amountToBeAdded =  arguments?.getString("amountToBeAdded").toString()
        fromTollViolation =  arguments?.getString("fromTollViolation")
        fromSignUpSave =  arguments?.getBoolean("FromSignUpSave", false)
        cellPhone = fragmentArgs?.getString("cell_phone")
        landPhone = fragmentArgs?.getString("land_phone")
        emailAddress = fragmentArgs?.getString("email_address")
        isAvrp = arguments?.getString("isAVRP")
        txtToolbar.text = json?.optString("account_pay_with_check_scanning") ?: ""
        txtToolbarAmount.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_cheque, 0)
        // For example, an amountToBeAdded of "$25.00" is shown as it is, while "25.00" goes
        // through AppUtils.formatCurrency. The same rule applies to amountDue for all other
        // screens.
        if (fromScreen == "pptl" || fromScreen == "disputePPTL" ) {
            if (amountToBeAdded.startsWith("$")) {
                txtToolbarAmount.text = amountToBeAdded
            } else {
                txtToolbarAmount.text = AppUtils.formatCurrency(amountToBeAdded)
            }
        } else {
            if (amountDue.startsWith("$")) {
                txtToolbarAmount.text = amountDue
            } else {
                txtToolbarAmount.text = AppUtils.formatCurrency(amountDue)
            }
        }
        // Clears the shared token slots, so a token from an earlier upload is not picked up by
        // this screen's validation or payment.
        AppUtils.errorMessage = ""
        AppUtils.statusMessage = ""
        // Request codes 100 and 200 tie each card to the side that onActivityResult fills.
        frontScanCard.setOnClickListener { launchMiSnap(100, "CheckFront") }
        rearScanCard.setOnClickListener { launchMiSnap(200, "CheckBack") }
        // The button starts disabled because neither side has been scanned yet.
        updatePayButtonState()
        payNowButton.setOnClickListener { onPayNowClicked() }
    }
    /**
     * On an OK result, the returned picture is decoded, redrawn into a new ARGB_8888 bitmap, shown
     * on the matching side and kept as Base64. On a cancel that carries a result-code message, the
     * message is shown as an error. The pay button is refreshed in both cases, except on the early
     * returns for missing or empty picture bytes.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (Activity.RESULT_OK == resultCode) {
            if (data != null) {
                val extras = data.extras
               // A "SuccessCreditCard" result code is ignored. Any other code, including none at
               // all, is treated as a check picture.
               if(extras?.getString("com.lanlazo.misnap.ResultCode") != "SuccessCreditCard"){
                    // Missing or empty bytes return before updatePayButtonState. No flag has
                    // changed at that point, so the button keeps its state.
                    val imagebytes = data.getByteArrayExtra("com.lanlazo.misnap.PICTURE")
                        ?: return
                    if (imagebytes.isEmpty()) return
                    System.gc()
                    val options = BitmapFactory.Options()
                    // This is a full-size decode: there is no bounds-only pass and the sample size
                    // is 1, so the bitmap has the picture's full pixel dimensions.
                    options.inJustDecodeBounds = false
                    options.inSampleSize = 1
                    val bitmap = BitmapFactory.decodeByteArray(imagebytes, 0, imagebytes.size, options)
                    // The copy has the same width and height as the decoded picture, so drawing at
                    // 0,0 fills it. After that the decoded original is recycled and only newBitmap
                    // is used.
                    val newBitmap = Bitmap.createBitmap(
                        bitmap.width,
                        bitmap.height,
                        Bitmap.Config.ARGB_8888
                    )
                    val canvas = Canvas(newBitmap)
                    val updatedBitmap =  bitmap
                    canvas.drawBitmap(updatedBitmap, 0f, 0f, null)
                    updatedBitmap.recycle()
                    val paint = Paint()
                    paint.color = Color.RED
                    paint.textSize = 20f
                    paint.flags = Paint.ANTI_ALIAS_FLAG
                    paint.strokeWidth = 3f
                    paint.style = Paint.Style.STROKE
                    scannedBitmap = newBitmap
                    // A request code other than 100 or 200 still decodes the picture but marks no
                    // side.
                    when (requestCode) {
                        100 -> {
                            frontScanned = true
                            // Encodes the original bytes, so the upload carries the scanner's own
                            // image data rather than the copy.
                            frontImageBase64 = Base64.encodeToString(imagebytes, Base64.DEFAULT)
                            ivCheckScannedFront.setImageBitmap(scannedBitmap)
                            ivCheckScannedFront.visibility = View.VISIBLE
                            // The placeholder image and label are hidden once the scanned image is
                            // shown.
                            checkFrontText.visibility = View.GONE
                            ivCheckFront.visibility = View.GONE
                        }
                        200 -> {
                            backScanned = true
                            backImageBase64 = Base64.encodeToString(imagebytes, Base64.DEFAULT)
                            ivCheckScannedBack.setImageBitmap(scannedBitmap)
                            ivCheckScannedBack.visibility = View.VISIBLE
                            checkBackText.visibility = View.GONE
                            ivCheckBack.visibility = View.GONE
                        }
                    }
                }

            }
        } else if (resultCode == Activity.RESULT_CANCELED && data != null) {
            // On a cancel, the scanner's result code, if present, is used as both fields of the
            // error.
            val resultMsg = data.extras?.getString("com.lanlazo.misnap.ResultCode")
            if (!resultMsg.isNullOrEmpty()) {
                val err = NzError.ErrorResponce(resultMsg, resultMsg)
                mActivity?.showErrorResponse(err)
            }
        }
        // Runs after both OK and canceled results.
        updatePayButtonState()
    }

    /**
     * Only the front is uploaded here. The back follows from onUploadCheckLoaded once the front's
     * token returns, so the two uploads never overlap. The button is enabled only while both sides
     * hold data.
     */
    private fun onPayNowClicked() {
        uploadSide("FRONT", frontImageBase64)
    }

    /** Uploads one scanned side; its token comes back in onUploadCheckLoaded. */
    private fun uploadSide(side: String, base64Image: String) {
        // Each request carries the device's ANDROID_ID, the side label, the Base64 image and the
        // app language. The fragment must be attached to mActivity, as the !! requires.
        uploadCheck(UploadCheck.Request(Settings.Secure.getString(mActivity!!.contentResolver, Settings.Secure.ANDROID_ID),
            side, base64Image, NJEZPassApplication.language))
    }
    /**
     * Sends check validation once both tokens are stored: the front token in AppUtils.errorMessage
     * and the back token in AppUtils.statusMessage.
     */
    private fun proceedPayment(){
        val userName="testing"
        val deviceId = Settings.Secure.getString(mActivity!!.contentResolver, Settings.Secure.ANDROID_ID);
        val errorMessage=AppUtils.errorMessage
        val statusMessage=AppUtils.statusMessage
        val amount=txtToolbarAmount.text.toString().replace("$","");
        val df = DecimalFormat("#.###")
        val formattedNumber = df.format(amount.toDouble()*100)
        val language = NJEZPassApplication.language
        val data= CheckPaymentValidation.Request(deviceId,userName,statusMessage,errorMessage,"",
            formattedNumber.toString(),language )
        showProgressDialog()
        // The validation result comes back in onCheckValidated.
        presenter?.submit(data,"checkPaymentValidation", type = DataSource.REMOTE)
    }
    /**
     * An uploaded side's token: after the front the back is uploaded, after the back the payment is
     * validated. A null token or a detached fragment does nothing.
     */
    override fun onUploadCheckLoaded(presentationModel: UploadCheck.PresentationModel) {
        if (mActivity == null || presentationModel.token == null) {
            return
        }
        // The front's token is kept and the back goes up next; with both, the payment is checked.
        if (presentationModel.side == "FRONT") {
            // The front token goes into AppUtils.errorMessage and the back token into
            // AppUtils.statusMessage. proceedPayment and onCheckValidated read them back under
            // those names.
            AppUtils.errorMessage = presentationModel.token
            uploadSide("BACK", backImageBase64)
            return
        }
        // Any side value other than "FRONT" counts as the back and starts validation.
        AppUtils.statusMessage = presentationModel.token
        proceedPayment()
    }

    /**
     * A status of "0" means validation passed. The route is then chosen in this order: isAVRP "Y",
     * then the isOneTimePayment argument, then the pptl screens, then the fromTollViolation text.
     * Any other status shows the model's message as an error.
     */
    override fun onCheckValidated(presentationModel: CheckPaymentValidation.PresentationModel) {
        if(presentationModel.statusCode=="0"){
            val clientCode = AppConfig.CLIENT_CODE
            val amount=txtToolbarAmount.text.toString().replace("$","")
            val errorMessage=AppUtils.errorMessage
            val statusMessage=AppUtils.statusMessage
            // Built before the branches but sent only on the one-time payment branch. Its amount
            // is the toolbar text without "$", while the later requests use amountDue.
            val data = RequestWithCheckScanning.RequestOneTimePaymentWithCheckScanning(clientCode, amount,
                "CHECK", statusMessage, errorMessage, presentationModel.frontImageName, presentationModel.rearImageName,
                presentationModel.frontGreyImageName, presentationModel.rearGreyImageName)
            // Calling equals on a nullable String means a null isAvrp compares as false.
            if (isAvrp.equals("Y")) {
                val fragment = AvrpVerificationFragment().apply {
                    // The arguments are copied first, so the flags and contact fields put after
                    // them override any keys of the same name.
                    val bundle = Bundle()
                    bundle.putAll(fragmentArgs)
                    bundle.putBoolean("isCheckScan", true)
                    bundle.putBoolean("isGooglePay", false)
                    bundle.putBoolean("isPayPal", false)
                    bundle.putBoolean("isACH", false)
                    bundle.putString("isAVRP", isAvrp)
                    bundle.putString("email_address", emailAddress)
                    bundle.putString("cell_phone", cellPhone)
                    bundle.putString("land_phone", landPhone)
                    // The validation model is passed whole, along with the image names it carries.
                    bundle.putParcelable("checkScanImageDetails", presentationModel)
                    arguments = bundle
                }
                // A MainActivity host shows the screen as a details fragment; any other host gets
                // a replace inside R.id.frameLayout.
                if (mActivity is MainActivity) (mActivity as MainActivity).showDetailsFragment(
                    fragment,
                    "avrpVerificationsFragment",
                    true
                )
                else replaceFragment(
                    R.id.frameLayout,
                    fragment,
                    "AVRPVerificationsFragment",
                    true
                )
            } else if (arguments?.getBoolean("isOneTimePayment") == true) {
                showProgressDialog()
                paymentBridge?.submitOneTimePaymentWithCheckScanning(data)
            } else {
                // From here on, the model also carries the upload tokens: the front token kept in
                // errorMessage and the back token kept in statusMessage.
                presentationModel.frontImageToken=errorMessage
                presentationModel.rearImageToken=statusMessage
                if (fromScreen== "pptl" || fromScreen== "disputePPTL") {
                    // Writes "From" into this fragment's own arguments, which the putAll below
                    // copies to the next screen.
                    arguments?.putString("From", fromScreen)
                    val fragment: Fragment = PptlPaymentVerificationFragment()
                    val bundle = Bundle()
                    bundle.putBoolean("isFromPPTLAddFunds", fromPptlAddFunds)
                    bundle.putBoolean("fromExistingCard", false)
                    bundle.putBoolean("fromExistingBank", false)
                    bundle.putBoolean("fromCheckScan", true)
                    bundle.putParcelable("checkScanImageDetails", presentationModel)
                    // putAll runs after the flags, so a key of the same name in this fragment's
                    // arguments overrides them. This is the reverse of the order in the AVRP
                    // branch.
                    bundle.putAll(arguments)
                    fragment.arguments = bundle
                    // A MainActivity host shows the screen as a details fragment; other hosts add
                    // it to R.id.frameLayout.
                    if (mActivity is MainActivity) (mActivity as MainActivity).showDetailsFragment(
                        fragment,
                        "PPTLPaymentVerificationFragment",
                        true
                    ) else mActivity?.addFragment(
                        R.id.frameLayout, fragment,
                        "PPTLPaymentVerificationFragment", true
                    )
                } else {
                    // Sets "From" to "checkScan" in this fragment's arguments, which fragmentArgs
                    // shares.
                    arguments?.putString("From", "checkScan")

                    // In sign-up save flows, the fromTollViolation text picks the request by
                    // substring, tested in order. A value that matches no test sends nothing.
                    if (fromSignUpSave == true) {
                        if (fromTollViolation!!.contains("tollBill")) {
                            // The list argument must be present, because the non-null cast throws
                            // when the key is missing.
                            val payments = fragmentArgs?.getSerializable("tollBillList")!! as ArrayList<InvoicePayment.InvoicePaymentX>
                            val rpayments = InvoicePayment.InvoiceListPaymentX(
                                payments
                            )
                            // This data shadows the one-time request built above. The amount is
                            // amountDue with "$" stripped, so "$40.00" is sent as "40.00", and the
                            // empty strings are sent as given.
                            val data = InvoicePayment.RequestInvoiceWithCheckScanning(
                                clientCode,
                                amountDue.replace("$", ""),
                                "CHECK",
                                presentationModel.rearImageToken,
                                presentationModel.frontImageToken,
                                presentationModel.frontImageName,
                                presentationModel.rearImageName,
                                presentationModel.frontGreyImageName,
                                presentationModel.rearGreyImageName,
                                fragmentArgs?.getString("vehicleOwnerName"),
                                fragmentArgs?.getString("email_address"),
                                fragmentArgs?.getString("cell_phone"),
                                fragmentArgs?.getString("land_phone"),
                                "",
                                "",
                                fragmentArgs?.getString("surveyOptIn"), rpayments
                            )
                            showProgressDialog()
                            paymentBridge?.submitInvoiceWithCheckScanning(data)
                        } else if (fromTollViolation!!.contains("violation") && !fromTollViolation!!.contains("violationPlan")) {
                            val payments = fragmentArgs?.getSerializable("violationList")!! as ArrayList<ViolationPaymentModel.ViolationPayment>
                            val rpayments = ViolationPaymentModel.ViolationListPayment(
                                payments
                            )
                            val data = ViolationPaymentModel.RequestViolationWithCheckScanning(
                                clientCode,
                                amountDue.replace("$", ""),
                                "CHECK",
                                presentationModel.rearImageToken,
                                presentationModel.frontImageToken,
                                presentationModel.frontImageName,
                                presentationModel.rearImageName,
                                presentationModel.frontGreyImageName,
                                presentationModel.rearGreyImageName,
                                fragmentArgs?.getString("vehicleOwnerName"),
                                fragmentArgs?.getString("email_address"),
                                fragmentArgs?.getString("cell_phone"),
                                fragmentArgs?.getString("land_phone"),
                                "",
                                "",
                                fragmentArgs?.getString("surveyOptIn"), rpayments
                            )
                            showProgressDialog()
                            paymentBridge?.submitViolationWithCheckScanning(data)
                        }
                        else if (fromTollViolation!!.contains("violationPlan")) {
                            val payments = fragmentArgs?.getSerializable("violationPlanList")!! as ArrayList<ViolationPaymentPlanModel.ViolationPaymentPlan>
                            val resPlanList = fragmentArgs?.getSerializable("violationResPlanList")!! as ArrayList<ViolationPaymentPlanModel.ViolationResolutionPlan>
                            var paymentPlans: ViolationPaymentPlanModel.ViolationPaymentPlanList? = null
                            var resPlans: ViolationPaymentPlanModel.ViolationResolutionPlanList? = null
                            // An empty list is sent as null rather than as an empty wrapper.
                            if (!payments.isEmpty()) paymentPlans =
                                ViolationPaymentPlanModel.ViolationPaymentPlanList(payments)
                            if (!resPlanList.isEmpty()) resPlans =
                                ViolationPaymentPlanModel.ViolationResolutionPlanList(resPlanList)
                            val invoiceData = ViolationPaymentPlanModel.RequestViolationPlanWithCheckScanning(
                                fragmentArgs?.getString("isAVRP"),
                                clientCode,
                                fragmentArgs?.getString("planSelectedOption"),
                                amountDue.replace("$", ""),
                                "CHECK",
                                presentationModel.rearImageToken,
                                presentationModel.frontImageToken,
                                presentationModel.frontImageName,
                                presentationModel.rearImageName,
                                presentationModel.frontGreyImageName,
                                presentationModel.rearGreyImageName,
                                fragmentArgs?.getString("vehicleOwnerName"),
                                fragmentArgs?.getString("email_address"),
                                fragmentArgs?.getString("cell_phone"),
                                fragmentArgs?.getString("land_phone"),
                                "",
                                "",
                                fragmentArgs?.getString("surveyOptIn"),
                                paymentPlans,
                                resPlans
                            )
                            // Sent through the inherited requestViolationPlanWithScanning rather
                            // than through paymentBridge.
                            requestViolationPlanWithScanning(invoiceData)
                        }
                    } else {
                        // For flows that are not from sign-up save, "violationLogin",
                        // "violationDisputeB" and "invoiceDisputeB" are tested in that order. A
                        // value that matches none of them sends no request.
                        if (fromTollViolation!!.contains("violationLogin")
                        ) {
                            val payments = fragmentArgs?.getSerializable("accountViolationList")!! as ArrayList<AccountViolationPaymentModel.ViolationPayment?>
                            // The plan lists come from PaymentMethodFragment.savedBundle, a bundle
                            // shared through that class, not from this fragment's arguments. Both
                            // keys must be present there for the non-null casts to pass.
                            val paymentPlans = PaymentMethodFragment.savedBundle
                                ?.getSerializable("violationPlanList")!! as ArrayList<ViolationPaymentPlanModel.ViolationPaymentPlan>
                            val resPlanList = PaymentMethodFragment.savedBundle
                                ?.getSerializable("violationResPlanList")!! as ArrayList<ViolationPaymentPlanModel.ViolationResolutionPlan>
                            var payPlans: ViolationPaymentPlanModel.ViolationPaymentPlanList? =
                                null
                            var resolPlans: ViolationPaymentPlanModel.ViolationResolutionPlanList? =
                                null
                            if (!paymentPlans.isEmpty()) payPlans = ViolationPaymentPlanModel.ViolationPaymentPlanList(paymentPlans)
                            if (!resPlanList.isEmpty()) resolPlans = ViolationPaymentPlanModel.ViolationResolutionPlanList(resPlanList)
                            val rpayments = AccountViolationPaymentModel.ViolationListPayment(payments)
                            val invoiceData =
                                AccountViolationPaymentModel.RequestAccountViolationWithCheckScanning(
                                    isAvrp,
                                    clientCode,
                                    amountDue.replace("$", ""),
                                    fragmentArgs?.getString("planSelectedOption"),
                                    "CHECK",
                                    presentationModel.rearImageToken,
                                    presentationModel.frontImageToken,
                                    presentationModel.frontImageName,
                                    presentationModel.rearImageName,
                                    presentationModel.frontGreyImageName,
                                    presentationModel.rearGreyImageName,
                                    fragmentArgs?.getString("vehicleOwnerName"),
                                    fragmentArgs?.getString("email_address"),
                                    fragmentArgs?.getString("cell_phone"),
                                    fragmentArgs?.getString("land_phone"),
                                    "",
                                    "",
                                    fragmentArgs?.getString("surveyOptIn"), rpayments,
                                    resolPlans, payPlans
                                )
                            payViolationWithScanning(invoiceData)
                        } else if (fromTollViolation!!.contains("violationDisputeB")) {
                            // These entries use the dispute package's ViolationPayment type, which
                            // is separate from the payment package's type of the same name.
                            val payments = fragmentArgs?.getSerializable("disputeViolationList")!! as ArrayList<com.rentatro.njezpass.entities.dispute.ViolationPayment>
                            val rpayments = ViolationListPayment(payments)
                            val data = ViolationPayAndDisputeBModel.RequestViolationDisputeBWithCheckScanning(
                                clientCode,
                                fragmentArgs?.getString("invoiceStatus"),
                                fragmentArgs?.getString("comments"),
                                amountDue.replace("$", ""),
                                "CHECK",
                                presentationModel.rearImageToken,
                                presentationModel.frontImageToken,
                                presentationModel.frontImageName,
                                presentationModel.rearImageName,
                                presentationModel.frontGreyImageName,
                                presentationModel.rearGreyImageName,
                                fragmentArgs?.getString("vehicleOwnerName"),
                                fragmentArgs?.getString("email_address"),
                                fragmentArgs?.getString("cell_phone"),
                                fragmentArgs?.getString("land_phone"),
                                "",
                                "",
                                fragmentArgs?.getString("surveyOptIn"), rpayments
                            )
                            showProgressDialog()
                            // The same request is submitted under "acctViolationDisputeB" for
                            // logged-in users and under "ViolationDisputeB" for everyone else.
                            if (isLoggedIn) paymentBridge?.submitPayment("acctViolationDisputeB", data) else paymentBridge?.submitPayment("ViolationDisputeB", data)
                        } else if (fromTollViolation!!.contains("invoiceDisputeB")) {
                            // A nullable cast, so a missing "disputeInvoiceList" passes null into
                            // InvoiceListPayment instead of throwing.
                            val payments = fragmentArgs?.getSerializable("disputeInvoiceList") as ArrayList<com.rentatro.njezpass.entities.dispute.InvoicePayment>?
                            val resPlanList = InvoiceListPayment(payments)
                            val invoiceData = InvoicePayAndDisputeBModel.RequestInvoiceDisputeBWithCheckScanning(
                                clientCode,
                                fragmentArgs?.getString("invoiceStatus"),
                                fragmentArgs?.getString("comments"),
                                amountDue.replace("$", ""),
                                "CHECK",
                                presentationModel.rearImageToken,
                                presentationModel.frontImageToken,
                                presentationModel.frontImageName,
                                presentationModel.rearImageName,
                                presentationModel.frontGreyImageName,
                                presentationModel.rearGreyImageName,
                                fragmentArgs?.getString("vehicleOwnerName"),
                                fragmentArgs?.getString("email_address"),
                                fragmentArgs?.getString("cell_phone"),
                                fragmentArgs?.getString("land_phone"),
                                "",
                                "",
                                fragmentArgs?.getString("surveyOptIn"), resPlanList
                            )
                            showProgressDialog()
                            paymentBridge?.submitInvoiceDisputeWithCheckScanning(invoiceData)
                        }
                    }
                }
            }
        }
        else{
            // The message goes through toString(), so a null message shows as the text "null",
            // with an empty first field.
            val responce=NzError.ErrorResponce("",presentationModel.message.toString())
            mActivity?.showErrorResponse(responce)

        }

    }

    /**
     * A non-empty result counts as success: the screen is left with a back press, and a
     * SuccessFragment opens with the result highlighted inside its message. A null or empty result
     * shows the generic payment error instead.
     */
    override fun onPaymentStatusE(result: String?, errorString: String?) {
        if (result != null && result != "") {
            // isChatEnabled is true only while the back press runs and is reset straight after.
            mActivity?.isChatEnabled = true
            mActivity?.onBackPressed()
            mActivity?.isChatEnabled = false
            val fragment = SuccessFragment()
            val bundle: Bundle = ViewLabelUtils.bundleWithBoolean("hideGreenBox", true)
            bundle.putString("msgTitle", get("payment_successful"))
            // The sign-up wording applies only when fromTollViolation is set, contains neither
            // "Home" nor "Transaction", and fromSignUpSave is true. For example, "tollBill" from
            // sign-up uses it, while "violationHome" does not.
            if (fromTollViolation != null && !fromTollViolation!!.contains("Home") && !fromTollViolation!!.contains(
                    "Transaction"
                ) && fromSignUpSave == true
            ) {
                // msgSubTitle joins its pieces with "\n\n", while subTitleOverride below uses
                // "<br><br>" and adds spaces around the result. Otherwise both hold the same
                // strings.
                bundle.putString(
                    "msgSubTitle",
                    ViewLabelUtils.buildHtml(
                        get("payment_SuccessEmail_NotPresent_Message"),
                        "\n\n",
                        get("payment_success_description1"),
                        "<b><font color='#477DF7'>",
                        result
                    ).append("</font></b>.<br><br>").append(
                        get("payment_success_description2")
                    )
                        .toString()
                )
            } else {
                bundle.putString(
                    "msgSubTitle",
                    ViewLabelUtils.buildHtml(
                        get("payment_success_description"),
                        "\n\n",
                        get("payment_success_description1"),
                        "<b><font color='#477DF7>",
                        result
                    ).append("</font></b>.<br><br>").append(
                        get("payment_success_description2")
                    )
                        .toString()
                )
            }
            bundle.putString("btnTitle", get("global_ok"))
            // "From" is fixed to "checkScan" here, whereas onPaypalOrCheckScanPaymentSuccess
            // passes fromTollViolation.
            bundle.putString("From", "checkScan")
            bundle.putString("success_screen", "payment_success")
            fragment.arguments = bundle
            if (fromTollViolation != null && !fromTollViolation!!.contains("Home") && !fromTollViolation!!.contains(
                    "Transaction"
                ) && fromSignUpSave == true
            ) {
                // The same condition as above selects the wording of the override, which is set
                // directly on the fragment object.
                fragment.subTitleOverride = ViewLabelUtils.concat(
                    ViewLabelUtils.buildHtml(
                        get("payment_SuccessEmail_NotPresent_Message"),
                        "<br><br>",
                        get("payment_success_description1"),
                        "<b><font color='#477DF7'> ",
                        result
                    ),
                    " </font></b>.<br><br>",
                    get("payment_success_description2")
                )
            } else {
                fragment.subTitleOverride = ViewLabelUtils.concat(
                    ViewLabelUtils.buildHtml(
                        get("payment_success_description"),
                        "<br><br>",
                        get("payment_success_description1"),
                        "<b><font color='#477DF7'> ",
                        result
                    ),
                    " </font></b>.<br><br>",
                    get("payment_success_description2")
                )
            }
            // When the host is not a MainActivity, the screen is added only if mActivity is still
            // attached.
            if (mActivity is MainActivity) (mActivity as MainActivity).showDetailsFragment(
                fragment,
                "SuccessMsgFragment",
                true
            ) else if (mActivity != null) mActivity!!.addFragment(
                R.id.frameLayout,
                fragment,
                "SuccessMsgFragment",
                true
            )
        } else {
            mActivity?.showPaymentError()
        }
    }

    /**
     * Handled exactly like onPaymentStatusE, except that errorString is replaced by "".
     */
    override fun onPaymentStatusC(result: String?, errorString: String?) {
        onPaymentStatusE(result, "")
    }

    /**
     * Shows the success screen with errorString as the highlighted value. Any value other than ""
     * passes the test, null included, and "" does nothing.
     */
    override fun onPaypalOrCheckScanPaymentSuccess(errorString: String?) {
        if (errorString != "") {
            mActivity?.isChatEnabled = true
            mActivity?.onBackPressed()
            mActivity?.isChatEnabled = false
            val fragment = SuccessFragment()
            val bundle: Bundle = ViewLabelUtils.bundleWithBoolean("hideGreenBox", true)
            bundle.putString("msgTitle", get("payment_successful"))
            if (fromTollViolation != null && !fromTollViolation!!.contains("Home") && !fromTollViolation!!.contains(
                    "Transaction"
                ) && fromSignUpSave == true
            ) {
                bundle.putString(
                    "msgSubTitle",
                    ViewLabelUtils.buildHtml(
                        get("payment_SuccessEmail_NotPresent_Message"),
                        "\n\n",
                        get("payment_success_description1"),
                        "<b><font color='#477DF7'>",
                        errorString
                    ).append("</font></b>.<br><br>").append(
                        get("payment_success_description2")
                    )
                        .toString()
                )
            } else {
                bundle.putString(
                    "msgSubTitle",
                    ViewLabelUtils.buildHtml(
                        get("payment_success_description"),
                        "\n\n",
                        get("payment_success_description1"),
                        "<b><font color='#477DF7>",
                        errorString
                    ).append("</font></b>.<br><br>").append(
                        get("payment_success_description2")
                    )
                        .toString()
                )
            }
            bundle.putString("btnTitle", get("global_ok"))
            // Unlike onPaymentStatusE, "From" carries the fromTollViolation text, which can be
            // null.
            bundle.putString("From", fromTollViolation)
            bundle.putString("success_screen", "payment_success")
            fragment.arguments = bundle
            if (fromTollViolation != null && !fromTollViolation!!.contains("Home") && !fromTollViolation!!.contains(
                    "Transaction"
                ) && fromSignUpSave == true
            ) {
                fragment.subTitleOverride = ViewLabelUtils.concat(
                    ViewLabelUtils.buildHtml(
                        get("payment_SuccessEmail_NotPresent_Message"),
                        "<br><br>",
                        get("payment_success_description1"),
                        "<b><font color='#477DF7'> ",
                        errorString
                    ),
                    " </font></b>.<br><br>",
                    get("payment_success_description2")
                )
            } else {
                fragment.subTitleOverride = ViewLabelUtils.concat(
                    ViewLabelUtils.buildHtml(
                        get("payment_success_description"),
                        "<br><br>",
                        get("payment_success_description1"),
                        "<b><font color='#477DF7'> ",
                        errorString
                    ),
                    " </font></b>.<br><br>",
                    get("payment_success_description2")
                )
            }
            if (mActivity is MainActivity) (mActivity as MainActivity).showDetailsFragment(
                fragment,
                "SuccessMsgFragment",
                true
            ) else mActivity?.addFragment(
                R.id.frameLayout,
                fragment,
                "SuccessMsgFragment",
                true
            )
        }
    }

    /**
     * A failed payment simply backs out of this screen with a back press.
     */
    override fun onPaypalOrCheckScanPaymentFailed() {
        mActivity?.onBackPressed()
    }
}
