/*
 * Shows closed violations for a date range in a paged list and opens a downloaded notice PDF in an
 * outside viewer. init binds the views, attaches a scroll listener, wires the search button to
 * restart paging from the first page, then builds the controller and its presenter before the
 * first load. loadClosedViolations turns the paging fields into a request and hands it to a
 * repository wired to that presenter, and the presenter holds this fragment.
 * onInvoicePdfDownloaded saves the returned stream to a file and offers a chooser to open it.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.widget.Toast

import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.rentatro.apollo.ui.CMButton
import com.rentatro.apollo.ui.CMDateInput
import com.rentatro.ezpassnj.R
import com.rentatro.njezpass.entities.closedViolations.ClosedViolationsModel
import com.rentatro.njezpass.entities.paybill.DownLoadViolationInvoicePDFModel
import com.rentatro.njezpass.presentation.utils.customview.CMTextView

import java.io.File
import unnamed.DataSource as DataSourceType
import unnamed.ViewTextWatcher as DateTextWatcher

class ClosedViolationsFragment : ViolationInvoiceFragment(),PermissionGrantedListener {

    lateinit var recyclerClosedViolations: RecyclerView
    lateinit var btnSearch: CMButton
    lateinit var etStartDate: CMDateInput
    lateinit var etEndDate: CMDateInput
    lateinit var txtNoDataFound: CMTextView

    /**
     * Set back to false whenever a new search starts, together with startIndex.
     */
    var isLoading = false

    var controller: ViolationsController? = null
    /**
     * Holds the scroll listener made in init, so the search handler can detach and re-attach that
     * same instance.
     */
    var adapter: ClosedViolationsScrollListener? = null
    private var backStackListener: FragmentManager.OnBackStackChangedListener? = null

    private val list = ArrayList<String>()
    /**
     * Source of the notice PDF name for downloadNoticePdf; while it is null, no download is
     * requested.
     */
    var violationList: ClosedViolationsModel.ClosedViolationList? = null

    @JvmField
    var startDate = ""
    @JvmField
    var endDate = ""
    /**
     * Page size sent with every request; as a val it stays fixed at 10.
     */
    @JvmField
    val count = 10
    /**
     * Starts at 1 and is set back to 1 on each search.
     */
    @JvmField
    var startIndex = 1
    /**
     * Index and count go into the request as strings, so startIndex 1 and count 10 become "1" and
     * "10". Nothing is sent, and no progress dialog is shown, when controller is null or
     * AppConfig.serviceId is null. Otherwise the request is copied, tagged with its action name
     * and passed to the repository, which is wired to the controller's presenter.
     */
    fun loadClosedViolations(startDate: String, startIndex: Int, count: Int, endDate: String) {
        val request =
            ClosedViolationsModel.ClosedViolationsRequest(AppConfig.serviceId,startDate, endDate, "$startIndex","$count")

        controller?.let { violationsController ->
            val closedViolationsPresenter = violationsController.presenter
            // The when subject is the constant REMOTE, so the remote repository is the one built.
            // Each branch hands the presenter to the field that repository type uses.
            val repository: ClosedViolationsRepository = when (DataSourceType.REMOTE) {
                DataSourceType.LOCAL -> LocalClosedViolationsRepository().also { it.view = closedViolationsPresenter }
                DataSourceType.REMOTE -> RemoteClosedViolationsRepository().also { it.presenter = closedViolationsPresenter }
            }
            // The request is only sent when a service id is configured
            val closedViolationsRequest = if (AppConfig.serviceId != null) {
                ClosedViolationsModel.ClosedViolationsRequest(request.serviceId,
                    request.startDate, request.endDate, request.startIndex, request.count)
            } else {
                null
            }
            // The action name is set only on the copy, which is the object actually sent.
            closedViolationsRequest?.action = "getClosedViolationDetails"
            closedViolationsRequest?.let {
                showProgressDialog()
                repository.fetchClosedViolations(it)
            }
        }
    }
    override fun getResourceId() = R.layout.fragment_closed_violations
    /**
     * A null response stream does nothing. If saving fails, a toast is shown and the method
     * returns before any intent is built. Any exception along the way is caught and shown as the
     * localized cannot-view message.
     */
    override fun onInvoicePdfDownloaded(presentationModel: DownLoadViolationInvoicePDFModel.PresentationModel) {
        try {
            val pdfInputStream =
                presentationModel.response
            pdfInputStream?.let { stream ->
                val pdfFileName = "closed_violation${System.currentTimeMillis()}.pdf"
                val isSaved = ErrorUtils.saveStreamAsPdf(stream, requireContext(), pdfFileName)
                if (!isSaved) {
                    Toast.makeText(requireContext(), "Unable to save file", Toast.LENGTH_LONG).show()
                    return
                }
                // Rebuilt from filesDir and the same file name passed to saveStreamAsPdf, so the
                // viewer is pointed at that saved file.
                val pdfFile = File(requireContext().filesDir, pdfFileName)
                val intent = Intent(Intent.ACTION_VIEW).apply {
                    setDataAndType(AppUtils.getFileUri(requireContext(), pdfFile.absolutePath), "application/pdf")
                    addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY) // Do not keep in history
                    // Lets the app picked in the chooser read the content URI for this file.
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }

                // Show new chooser every time (no default)
                startActivity(Intent.createChooser(intent, StringResources.stringsJson?.optString("global_open_with")?: ""))
            }

        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(requireContext(), StringResources.stringsJson?.optString("global_can_not_view_this_pdf") ?: "", Toast.LENGTH_LONG).show()
        }
    }
    /**
     * Requests the notice PDF only when both violationList and its noticePdfName are non-null.
     */
    override fun downloadNoticePdf(){
        violationList?.let {
            if(it.noticePdfName != null) {
                downloadInvoicePdf(it.noticePdfName!!)
            }
        }
    }

    override fun init(view: View) {
        (ViewUtils.requireViewById(view, R.id.toolbar_title) as CMTextView).setText(StringResources.getLocalizedString("closed_violations"))
        recyclerClosedViolations = view.findViewById(R.id.rv_correspondence_list)
        btnSearch = view.findViewById(R.id.btn_search)
        etStartDate = view.findViewById(R.id.et_start_date)
        etEndDate = view.findViewById(R.id.et_end_date)
        txtNoDataFound = view.findViewById(R.id.txt_no_data_found)
        view.findViewById<CMDateInput>(R.id.et_start_date).label = StringResources.getLocalizedString("global_start_date")
        view.findViewById<CMDateInput>(R.id.et_end_date).label = StringResources.getLocalizedString("global_end_date")
        btnSearch.text = StringResources.getLocalizedString("gobal_search")
        txtNoDataFound.text = StringResources.getLocalizedString("global_no_result_found")
        // Each date input's inner edit text gets its own watcher, built with this fragment and
        // that input.
        etStartDate.editText_2.addTextChangedListener(DateTextWatcher(this, etStartDate))
        etEndDate.editText_2.addTextChangedListener(DateTextWatcher(this, etEndDate))
        etStartDate.setEndIconContentDescription(StringResources.getLocalizedString("global_calendar"))
        etEndDate.setEndIconContentDescription(StringResources.getLocalizedString("global_calendar"))

        val layoutManager = LinearLayoutManager(requireContext())
        recyclerClosedViolations.layoutManager = layoutManager
        val scrollListener = ClosedViolationsScrollListener(this@ClosedViolationsFragment)
        adapter = scrollListener
        recyclerClosedViolations.addOnScrollListener(scrollListener)

        //  Search button click
        btnSearch.setOnClickListener {
            // The period searched is the dates typed in the date inputs. A new search starts again
            // from the first page.
            startDate = etStartDate.editText_2.text.toString()
            endDate = etEndDate.editText_2.text.toString()
            startIndex = 1
            isLoading = false
            adapter?.let {
                // Removing before adding keeps the listener registered only once while attaching
                // it again for the new search.
                recyclerClosedViolations.removeOnScrollListener(it)
                recyclerClosedViolations.addOnScrollListener(it)
            }
            loadClosedViolations(startDate, startIndex, count, endDate)
        }
                // The presenter is given this fragment. Building the controller before the load
                // below is what lets that first load send a request.
                controller = ViolationsController().apply {
            presenter = ClosedViolationsPresenter().apply {
                fragment = this@ClosedViolationsFragment
            }
        }
        // Runs after controller is assigned; with a null controller, loadClosedViolations sends
        // nothing.
        loadClosedViolations(startDate, startIndex, count, endDate)
    }

    /**
     * If the layout has a back view, it takes focus after 600 ms and is announced to accessibility
     * services as focused.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val fragmentManager = requireActivity().supportFragmentManager
        backStackListener = FragmentManager.OnBackStackChangedListener {
            if (fragmentManager.backStackEntryCount == 0) {
                // Back stack is now empty -> we're on home fragment
            }
        }.also { fragmentManager.addOnBackStackChangedListener(it) }
        view.findViewById<View>(R.id.back)?.let { backView ->
            backView.postDelayed({
                backView.requestFocus()
                backView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
            }, 600)
        }
    }

    override fun onDestroyView() {
        // Removed here, before the view goes away, so the listener does not stay on the activity's
        // fragment manager. The safe calls cover a detached activity.
        backStackListener?.let { activity?.supportFragmentManager?.removeOnBackStackChangedListener(it) }
        backStackListener = null
        super.onDestroyView()
    }
}
