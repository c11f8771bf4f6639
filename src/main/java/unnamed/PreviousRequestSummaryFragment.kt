/*
 * Shows the details of one past service request passed in through fragment arguments, and lists
 * its attachments. init binds the views, labels them, copies the argument strings into fields and
 * then fills the views. It shows either the attachment RecyclerView (backed by AttachmentAdapter,
 * with this fragment as listener) or a no-data message. Downloading is a sequence: selectedFile
 * must be set first, downloadSelectedAttachment starts the inherited downloadAttachment, and
 * onDownloadModelLoaded receives the stream. That last step saves the stream as a timestamped PDF
 * and offers a chooser to open it. Because the saved name is also taken from selectedFile, that
 * field must stay unchanged until the result arrives.
 */
package unnamed

import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rentatro.ezpassnj.R
import com.rentatro.njezpass.entities.contactus.DownloadServiceRequestModel
import com.rentatro.njezpass.entities.contactus.ServiceRequestModel
import com.rentatro.njezpass.presentation.utils.customview.CMTextView
import java.io.File
import unnamed.ViewLabelUtils

class PreviousRequestSummaryFragment() : BaseServiceRequestFragment(), PermissionGrantedListener {

    var toolbarTitle: CMTextView? = null
    var serviceRequestNumber: CMTextView? = null
    var dateCreated: CMTextView? = null
    var timeCreated: CMTextView? = null
    var status: CMTextView? = null
    var category: CMTextView? = null
    var subCategory: CMTextView? = null
    var description: CMTextView? = null
    var txtResponse: CMTextView? = null
    var txtResponseValue: CMTextView? = null
    var txtNoDataFound: CMTextView? = null
    var txtNoData: CMTextView? = null
    var rvAttachments: RecyclerView? = null
    var serviceRequestId: String? = null
    var createdDate: String? = null
    var status1: String? = null
    var category1: String? = null
    var subCategory1: String? = null
    var description1: String? = null
    var response: String? = null
    /**
     * Exposed as a plain field for Java callers, and read twice: for the fileId when a download
     * starts, and for the filename when the result is saved.
     */
    @JvmField var selectedFile: ServiceRequestModel.FileList? = null
    var attachmentsAdapter: AttachmentAdapter? = null



    override fun getResourceId(): Int = R.layout.fragment_previous_request_summary

    override fun init(view: View) {

        view.apply {

            toolbarTitle = findViewById(R.id.toolbar_title)
            serviceRequestNumber = findViewById(R.id.txt_service_request_number_value)
            status = findViewById(R.id.txt_status_value)
            dateCreated = findViewById(R.id.txt_date_created_value)
            timeCreated = findViewById(R.id.txt_time_created_value)
            category = findViewById(R.id.txt_category_value)
            subCategory = findViewById(R.id.txt_sub_category_value)
            description = findViewById(R.id.txt_description_value)
            txtResponseValue = findViewById(R.id.txt_response_value)
            txtResponse = findViewById(R.id.txt_response)
            rvAttachments = findViewById(R.id.rv_attachments)
            txtNoDataFound = findViewById(R.id.txt_no_data_found)
            txtNoData = findViewById(R.id.txt_no_data)

            // Each call labels the given view and returns the next label view
            var label = findViewById<CMTextView>(R.id.txt_service_request_number)
            label = ViewLabelUtils.setLabelAndFind("contactus_service_request_number", label, view, R.id.txt_date_created) as CMTextView
            label = ViewLabelUtils.setLabelAndFind("contactus_date_created", label, view, R.id.txt_time_created) as CMTextView
            label = ViewLabelUtils.setLabelAndFind("contactus_time_created", label, view, R.id.txt_status) as CMTextView
            label = ViewLabelUtils.setLabelAndFind("global_status", label, view, R.id.txt_category) as CMTextView
            label = ViewLabelUtils.setLabelAndFind("contactus_category", label, view, R.id.txt_sub_category) as CMTextView
            label = ViewLabelUtils.setLabelAndFind("contactus_sub_category", label, view, R.id.txt_description) as CMTextView
            label = ViewLabelUtils.setLabelAndFind("global_description", label, view, R.id.txt_attachments) as CMTextView
            // txt_attachments is the last view in the chain and has no successor, so its text is
            // set directly.
            label.text = StringResources.getLabel("global_attachments")
        }
        // getString yields null for any missing key, and the views below accept null text.
        arguments?.let {
            serviceRequestId = it.getString("serviceRequestId")
            createdDate = it.getString("created")
            status1 = it.getString("status")
            category1 = it.getString("category")
            subCategory1 = it.getString("subcategory")
            description1 = it.getString("description")
            response = it.getString("response")
            status1 = it.getString("status")
        }
        // Requires a serializable ArrayList under "fileList"; if the key is absent, the unchecked
        // cast of null to a non-null type throws.
        val attachmentList = arguments?.getSerializable("fileList") as ArrayList<ServiceRequestModel.FileList?>
        toolbarTitle?.text = serviceRequestId
        toolbarTitle?.contentDescription = AccessibilityUtils.formatForAccessibility(serviceRequestId.toString())
        serviceRequestNumber?.text = serviceRequestId
        serviceRequestNumber?.contentDescription = AccessibilityUtils.formatForAccessibility(serviceRequestId.toString())
        // The created string is split at its first space into a date part and a time part: "A B C"
        // gives "A" and "B C". A string with no space makes indexOf return -1, and the substring
        // call throws.
        dateCreated?.text = createdDate?.substring(0, createdDate!!.indexOf(' '))
        timeCreated?.text = createdDate?.substring(createdDate!!.indexOf(' ') + 1)
        status?.text = status1
        category?.text = category1
        subCategory?.text = subCategory1
        description?.text = description1
        // The spoken form is lowercased, underscores become spaces, and each word is capitalised,
        // so "TAG_REPLACEMENT request" is read as "Tag Replacement Request".
        if (description != null) {
            val rawDescription = description1?.lowercase()
            val formattedDescription = rawDescription?.replace(
                "_",
                " "
            )?.split(" ")?.joinToString(" ") { it.replaceFirstChar { c -> c.uppercase() } }
            description?.contentDescription = formattedDescription
        }

        // The response label and value are made visible only when a response exists; otherwise
        // they keep their layout visibility.
        if (response != null) {
            txtResponseValue?.visibility = View.VISIBLE
            txtResponse?.visibility = View.VISIBLE
            txtResponseValue?.text = response
        }

        // When there is at least one attachment, both no-data views are hidden. When there is
        // none, only txtNoData is shown, the list is hidden, and the attachments header stays
        // visible so the message sits under it.
        if (attachmentList.size > 0) {
            rvAttachments?.layoutManager = LinearLayoutManager(mActivity)
            attachmentsAdapter = AttachmentAdapter(
                attachmentList, this
            )
            txtNoDataFound?.visibility = View.GONE
            txtNoData?.visibility = View.GONE
            rvAttachments?.adapter = attachmentsAdapter
        } else {
            txtNoDataFound?.visibility = View.GONE
            txtNoData?.visibility = View.VISIBLE
            txtNoData?.contentDescription =
                AccessibilityUtils.formatForAccessibility(txtNoData!!.text.toString())
            rvAttachments?.visibility = View.GONE
            view.findViewById<CMTextView>(R.id.txt_attachments).visibility = View.VISIBLE

        }
    }

    /**
     * Does nothing when no file is selected or the selection has no fileId.
     */
    override fun downloadSelectedAttachment() {
        val fileId = selectedFile?.fileId
        if (fileId != null) {
            downloadAttachment(fileId)
        }
    }

    /**
     * Receives the download result; a null stream returns silently, without a toast.
     */
    override fun onDownloadModelLoaded(model: DownloadServiceRequestModel.PresentationModel) {
        try {
            // Step 1: Get the file stream
            val inputStream = model.response ?: return

            // Step 2: Generate unique and safe filename using selectedFile info
            val context = requireContext()
            val rawName = selectedFile?.filename ?: "service_request.pdf"
            // Characters other than letters, digits, dot, underscore and hyphen become
            // underscores, so "my file (1).pdf" becomes "my_file__1_.pdf".
            val safeName = rawName.replace("[^a-zA-Z0-9._-]".toRegex(), "_")
            // The millisecond suffix keeps repeated downloads from overwriting each other: "a.pdf"
            // becomes "a_<millis>.pdf", and "notes.txt" becomes "notes.txt_<millis>.pdf". endsWith
            // is case-sensitive, so a ".PDF" name still gets ".pdf" appended.
            val timestamp = System.currentTimeMillis()
            val finalName = if (safeName.endsWith(".pdf")) {
                val base = safeName.substringBeforeLast(".pdf")
                "${base}_$timestamp.pdf"
            } else {
                "${safeName}_$timestamp.pdf"
            }

            // Step 3: Save file
            val success = ErrorUtils.saveStreamAsPdf(inputStream, context, finalName)
            // A failed save shows a fixed English message instead of a translated one, and stops
            // before any intent is built.
            if (!success) {
                Toast.makeText(context, "Unable to save file", Toast.LENGTH_LONG).show()
                return
            }

            // Step 4: Get saved file URI
            val file = File(context.filesDir, finalName)
            val uri = AppUtils.getFileUri(context, file.absolutePath)

            // Step 5: Launch PDF intent
            val pdfIntent = Intent(Intent.ACTION_VIEW).apply {
                setDataAndType(uri, "application/pdf")
                // NO_HISTORY keeps the viewer out of the back stack, and GRANT_READ_URI_PERMISSION
                // lets the chosen app read the URI.
                addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            startActivity(
                Intent.createChooser(
                    pdfIntent,
                    StringResources.translations?.optString("global_open_with") ?: ""
                )
            )

        } catch (e: Exception) {
            // Any exception in the save-and-open steps is logged, and the translated "cannot view"
            // toast is shown.
            e.printStackTrace()
            Toast.makeText(
                requireContext(), StringResources.translations?.optString(
                    "global_can_not_view_this_pdf"
                ) ?: "", Toast.LENGTH_LONG
            ).show()
        }
    }

}
