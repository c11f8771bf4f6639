/*
 * Shows the images for one violation or toll bill as a two-column grid of downloaded PDF files.
 * init reads the source flags from the arguments. Guest and login violations first request an
 * image list, which arrives in onViolationImageListLoaded, while tolls take their URLs from the
 * "txImages" argument and fetch the first image at once. Each fetched image comes back through
 * onTollImageOpened, which saves it as a PDF, adds its path to the list the adapter shows and
 * calls showNextImage. showNextImage moves currentIndex forward until the list is used up and then
 * hides the progress dialog. currentIndex, imageUrls and photoImageName are shared by these steps
 * and must stay in step, because each saved file is named from the photoImageName in force when
 * its stream arrives.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rentatro.ezpassnj.R
import com.rentatro.njezpass.entities.paybill.OpenTollViolationImageModel
import com.rentatro.njezpass.entities.paybill.OpenViolationImageListModel
import com.rentatro.njezpass.presentation.utils.customview.CMTextView
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Needed for the cast of the "txImages" string list in init.
 */
@Suppress("UNCHECKED_CAST")
class LicencePlateViewFragment :
    ViolationInvoiceFragment() {
    private var rvImages: RecyclerView? = null
    private var noDataTextView: CMTextView? = null

    /**
     * URL or path of the image being fetched; onTollImageOpened builds the saved file's name from
     * its last path segment.
     */
    private var photoImageName: String? = null
    private var licensePlateNumber: String? = null
    /**
     * Violation number sent with each image request; in the toll flow it is replaced by the
     * invoice number from session data.
     */
    private var tollViolationNumber: String? = null
    private var laneTxId: String? = null
    /**
     * At most one of these three source flags is acted on, checked in the order guest, login, then
     * tolls.
     */
    private var isFromGuestViolations: Boolean = false
    private var isFromLoginViolations: Boolean = false

    private var isFromTolls: Boolean = false

    private var imageAdapter: MultiTypeAdapter? = null
    /**
     * Index into imageUrls of the image being fetched; it is passed to each open call as a string,
     * such as "0" for the first.
     */
    private var currentIndex = 0
    private val emptyText = ""
    /**
     * Replaced wholesale, either by the argument list in the toll flow or by the list from the
     * image-list response.
     */
    private var imageUrls: ArrayList<String> = arrayListOf()
    /**
     * The adapter is built over this same list, so each path appended here appears after
     * notifyDataSetChanged.
     */
    private val downloadedFiles: ArrayList<String> = arrayListOf()

    override fun getResourceId() = R.layout.fragment_licence_plate_view

    override fun init(view: View) {
        val toolbarTitle = view.findViewById<CMTextView>(R.id.toolbar_title)
        rvImages = view.findViewById(R.id.rv_images)
        noDataTextView = view.findViewById(R.id.txt_no_data_found)


        val bundle = arguments
        bundle?.let {
            // getBoolean returns false for an absent key, so a bundle with none of the flags
            // starts no fetch.
            photoImageName = it.getString("photoImageName")
            licensePlateNumber = it.getString("licensePlateNumber")
            tollViolationNumber = it.getString("tollViolationNumber")
            laneTxId = it.getString("laneTxId")
            isFromGuestViolations = it.getBoolean("isFromGuestViolations")
            isFromTolls = it.getBoolean("isFromTolls")
            isFromLoginViolations = it.getBoolean("isFromLoginViolations")

            toolbarTitle.text = licensePlateNumber
            if (isFromTolls) {
                // When isFromTolls is true, "txImages" must be present, because a null list fails
                // this non-null cast.
                imageUrls = it.getStringArrayList("txImages") as ArrayList<String>
            }
        }

        // Two columns, so the images are shown as a grid of pairs.
        rvImages?.layoutManager = GridLayoutManager(mActivity, 2)

        imageAdapter = MultiTypeAdapter(downloadedFiles)
        rvImages?.adapter = imageAdapter

        // With no connection, no request is made and only the check-connection error dialog is
        // shown.
        if (AppUtils.isNetworkConnected(mActivity)) {
            if (isFromGuestViolations) {
                if (!AppUtils.isNetworkConnected(mActivity)) {

                    CsBaseActivity.showErrorDialog(
                        requireActivity(),
                        StringResources.currentLanguage
                            ?.optString("global_check_connection") ?: "",
                        StringResources.currentLanguage?.optString("global_ok")
                            ?: "",
                        AlertType.ERROR,
                        null,
                    )
                    return
                }
                val laneId = laneTxId
                val imageType = StringResources.currentLanguage
                    ?.optString("open_violation_image_type") ?: ""
                val violationNumber = tollViolationNumber
                showProgressDialog()
                // If the presenter is null, the elvis hides the dialog. It also does so when
                // AppConfig.serviceId is null, because request is then null and the let block
                // yields null.
                presenter?.let { presenter ->
                    val sourceType = DataSource.REMOTE
                    // With sourceType set to REMOTE, the handler is an AppState wired to the
                    // presenter's data source.
                    val handler = when (sourceType) {
                        DataSource.LOCAL -> MockViolationService().also {
                            it.listener = presenter.dataSource
                        }

                        DataSource.REMOTE -> AppState().also {
                            it.dataSource = presenter.dataSource
                        }
                    }

                    val request =
                        AppConfig.serviceId?.let {
                            // Arguments in order: an empty string, the lane transaction id, the
                            // service id, the localized image type and the violation number.
                            OpenViolationImageListModel.Request(
                                "",
                                laneId,
                                it,
                                imageType,
                                violationNumber
                            )
                        }
                    request?.apply {
                        // The action name is set on the request before it is handed to the
                        // handler.
                        action = "openViolationImage"
                        // Guest violations go through openViolationImageList, and the result comes
                        // back in onViolationImageListLoaded.
                        handler.openViolationImageList(this)
                    }
                } ?: hideProgressDialog()
            } else if (isFromLoginViolations) {
                if (!AppUtils.isNetworkConnected(mActivity)) {

                    CsBaseActivity.showErrorDialog(
                        requireActivity(),
                        StringResources.currentLanguage
                            ?.optString("global_check_connection") ?: "",
                        StringResources.currentLanguage?.optString("global_ok")
                            ?: "",
                        AlertType.ERROR,
                        null,
                    )
                    return
                }
                val laneId = laneTxId
                val imageType = StringResources.currentLanguage
                    ?.optString("open_violation_image_type") ?: ""
                val violationNumber = tollViolationNumber
                showProgressDialog()
                presenter?.let { presenter ->
                    val sourceType = DataSource.REMOTE
                    val handler = when (sourceType) {
                        DataSource.LOCAL -> MockViolationService().also {
                            it.listener = presenter.dataSource
                        }

                        DataSource.REMOTE -> AppState().also {
                            it.dataSource = presenter.dataSource
                        }
                    }

                    val request =
                        AppConfig.serviceId?.let {
                            OpenViolationImageListModel.Request(
                                "",
                                laneId,
                                it,
                                imageType,
                                violationNumber
                            )
                        }
                    request?.apply {
                        action = "openViolationImage"
                        // Login violations use getViolationImageList instead; the rest of this
                        // branch matches the guest branch.
                        handler.getViolationImageList(this)
                    }
                } ?: hideProgressDialog()
            } else if (isFromTolls) {
                // Index 0 is read directly here, so the toll image list must hold at least one
                // entry.
                photoImageName = imageUrls[currentIndex]
                val invoiceDetailsModel =
                    mActivity?.getSessionData()?.invoiceDetailsModel
                val invoiceResponse =
                    invoiceDetailsModel
                        ?.response
                        ?.invoiceResponse
                // The toll flow sends the invoice number instead of the argument's violation
                // number; it is null when the session has no invoice details.
                tollViolationNumber = invoiceResponse?.invoiceNumber
                if (AppUtils.isNetworkConnected(mActivity)) {
                    openTollBillImage(currentIndex.toString(), laneTxId, tollViolationNumber)
                } else {

                    CsBaseActivity.showErrorDialog(
                        requireActivity(),
                        StringResources.currentLanguage
                            ?.optString("global_check_connection") ?: "",
                        StringResources.currentLanguage?.optString("global_ok")
                            ?: "",
                        AlertType.ERROR,
                        null,
                    )
                }
            }
        } else {
            CsBaseActivity.showErrorDialog(
                requireActivity(),
                StringResources.currentLanguage
                    ?.optString("global_check_connection") ?: "",
                StringResources.currentLanguage?.optString("global_ok")
                    ?: "",
                AlertType.ERROR,
                null,
            )
        }
    }

    override fun onViolationImageListLoaded(
        model: OpenViolationImageListModel.PresentationModel,
    ) {
        // An empty or missing image list shows the "no images" message in place of the grid.
        if (!model.violationImagesResponse?.violationImages.isNullOrEmpty()) {
            imageUrls = model.violationImagesResponse?.violationImages!!
            // Starts at the current index, which is 0 unless an earlier fetch has moved it.
            photoImageName = imageUrls[currentIndex]
            // A guest flag opens through openViolationImage, and any other case through
            // openLoginViolationImage.
            if (isFromGuestViolations) {
                openViolationImage(
                    currentIndex.toString(),
                    laneTxId,
                    StringResources.currentLanguage
                        ?.optString("violation_bill_status") ?: "",
                    tollViolationNumber,
                )
            } else {
                openLoginViolationImage(
                    currentIndex.toString(),
                    laneTxId,
                    StringResources.currentLanguage
                        ?.optString("violation_bill_status") ?: "",
                    tollViolationNumber,
                )
            }
        } else {
            rvImages?.visibility = View.GONE
            noDataTextView?.visibility = View.VISIBLE
            noDataTextView?.text =
                StringResources.currentLanguage
                    ?.optString("global_no_images_found") ?: ""
        }
    }

    override fun onTollImageOpened(
        model: OpenTollViolationImageModel.PresentationModel,
    ) {
        val inputStream = model.inputStream
        val context = requireContext()
        // For "a/b/img 1.jpg" the name is "img 1.jpg", sanitized to "img_1.jpg" and saved as
        // "img_1.jpg.pdf". A null photoImageName gives "downloaded_file.pdf".
        val fileName =
            photoImageName?.substringAfterLast("/") ?: "downloaded_file"
        val sanitizedFileName =
            fileName.replace(
                "[^a-zA-Z0-9._-]".toPattern().toRegex(),
                "_",
            )
        val finalFileName = if (sanitizedFileName.endsWith(".pdf")) {
            sanitizedFileName
        } else {
            "$sanitizedFileName.pdf"
        }
        inputStream?.let { ErrorUtils.saveStreamAsPdf(it, context, finalFileName) }
        // The path is filesDir plus the final name. It is appended on every callback, so the
        // adapter gets one entry per opened image.
        downloadedFiles.add(java.io.File(context.filesDir, finalFileName).path)
        imageAdapter?.notifyDataSetChanged()
        // Chains the next fetch, so images are downloaded one at a time in list order.
        showNextImage()
    }

    fun showNextImage() {
        // Incremented before the bounds check, so the call that runs past the last entry hides the
        // progress dialog and starts no request.
        currentIndex++
        if (currentIndex < imageUrls.size) {
            photoImageName = imageUrls[currentIndex]
            val imageName = photoImageName
            // Entries without a usable image name are skipped
            if (imageName == null || imageName.contains("null")) {
                // Recursion moves past skipped entries: for ["x/a", "null", "x/b"] at index 0,
                // index 1 is skipped and index 2 is fetched. Any name that merely contains the
                // substring "null" is skipped as well.
                showNextImage()
                return
            }
            // Toll images use openTollBillImage. Violation images keep the guest or login choice
            // made when the list loaded.
            if (isFromTolls) {
                openTollBillImage(currentIndex.toString(), laneTxId, tollViolationNumber)
            } else if (isFromGuestViolations) {
                openViolationImage(
                    currentIndex.toString(),
                    laneTxId,
                    StringResources.currentLanguage
                        ?.optString("violation_bill_status") ?: "",
                    tollViolationNumber,
                )
            } else {
                openLoginViolationImage(
                    currentIndex.toString(),
                    laneTxId,
                    StringResources.currentLanguage
                        ?.optString("violation_bill_status") ?: "",
                    tollViolationNumber,
                )
            }
        } else {
            hideProgressDialog()
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        // isFromTolls is read after the base onCreateView returns and starts as false, which
        // selects "violation_image".
        val eventName = if (isFromTolls) {
            "toll_bill_image"
        } else {
            "violation_image"
        }

        // Requires mActivity to be set by this point, because of the non-null assertion.
        val activity = mActivity!!
        val firebase = ViewUtils.getFirebaseAnalytics(activity, activity)
        val serviceId = AppConfig.serviceId
        // The Crashlytics key is set only for a non-empty service id.
        if (!serviceId.isNullOrEmpty()) {
            FirebaseCrashlytics.getInstance().setCustomKey(
                "ServiceId",
                AppConfig.serviceId ?: ""
            )
        }
        // The same name is used for both the current screen and the logged event.
        firebase.setCurrentScreen(activity, eventName, null)
        firebase.logEvent(eventName, null)


        return view1
    }
}
