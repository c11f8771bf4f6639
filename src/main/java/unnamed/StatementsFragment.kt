/*
 * Lists account statements for a start and end date range and opens a downloaded statement as a
 * PDF in an outside viewer. init binds the views, wires the search button and date watchers, runs
 * a first search, registers a back stack listener and fills the end date with today.
 * searchStatements reads both date fields, checks the network and asks the presenter for
 * statements, whose results come back through onStatementsLoaded. A download result comes back
 * through onDownloadLoaded, which saves the PDF and opens a chooser. The search button is enabled
 * only while both the initialized and canSearch flags are true.
 */
package unnamed

import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rentatro.apollo.ui.CMButton
import com.rentatro.apollo.ui.CMDateInput
import com.rentatro.ezpassnj.R
import com.rentatro.njezpass.entities.common.EntityConstants
import com.rentatro.njezpass.entities.statements.DownLoadStatementModel
import com.rentatro.njezpass.entities.statements.GetStatementsModel
import com.rentatro.njezpass.presentation.utils.customview.CMTextView
import java.io.File
import java.util.Date
import java.util.Objects

class StatementsFragment :
    StatementDownloadFragment(),
    PermissionGrantedListener {

    lateinit var statementsList: RecyclerView
    lateinit var startDate: CMDateInput
    lateinit var endDate: CMDateInput
    lateinit var searchButton: CMButton
    lateinit var noDataText: CMTextView
    lateinit var detailText: CMTextView
    var startDateValue = ""
    var endDateValue = ""
    /**
     * downloadStatement acts only when this is set and its pdfName is non-null; otherwise a
     * download request does nothing.
     */
    @JvmField var selectedStatement: GetStatementsModel.Statement? = null

    /**
     * Starts false, so the search button begins disabled until this is set to true.
     */
    @JvmField var canSearch = false
    @JvmField var initialized = false
    /**
     * Kept so that onDestroy can unregister the same instance that init registered.
     */
    private var backStackListener: BackStackListener? = null

    override fun getResourceId(): Int = R.layout.fragment_correspondence

    override fun init(view: View) {

        val title: CMTextView? = view.findViewById(R.id.toolbar_title)
        // Labels may be missing; every label lookup in this class falls back to an empty string.
        title?.text = StringResources.labels?.optString("global_statements") ?: ""
        statementsList = view.findViewById(R.id.rv_correspondence_list)
        startDate = view.findViewById(R.id.et_start_date)
        endDate = view.findViewById(R.id.et_end_date)
        searchButton = view.findViewById(R.id.btn_search)
        noDataText = view.findViewById(R.id.txt_no_data_found)
        detailText = view.findViewById(R.id.statementDetail)

        statementsList.layoutManager = LinearLayoutManager(mActivity)
        searchButton.setOnClickListener { searchStatements() }

        // Add TextWatcher to start date field
        startDate.editText_2.addTextChangedListener(ViewTextWatcher(this, startDate))

        // Add TextWatcher to end date field
        endDate.editText_2.addTextChangedListener(ViewTextWatcher(this, endDate))

        // This first search reads the date fields as they stand here, before the end date is
        // filled with today below.
        searchStatements()

        val fragmentManager = requireActivity().supportFragmentManager
        val listener = BackStackListener(fragmentManager)
        backStackListener = listener
        fragmentManager.addOnBackStackChangedListener(listener)

        startDate.setEndIconContentDescription(
            StringResources.labels?.optString("global_calendar") ?: ""
        )
        endDate.setEndIconContentDescription(
            StringResources.labels?.optString("global_calendar") ?: ""
        )

        // The same formatted string becomes both the end date's text and its maximum, so today is
        // the latest date that can be picked.
        val currentDate = EntityConstants.apiDateFormat.format(Date())

        endDate.editText_2.setText(currentDate)
        endDate.setMaxDate(currentDate)

        // Set only after the end date text is filled in, so updateSearchButton cannot enable the
        // button before this point; the call right after applies the current canSearch value.
        initialized = true
        updateSearchButton()

        view.findViewById<CMDateInput>(R.id.et_start_date).label =
            StringResources.labels?.optString("global_start_date") ?: ""


        view.findViewById<CMDateInput>(R.id.et_end_date).label =
            StringResources.labels?.optString("global_end_date") ?: ""

        view.findViewById<CMButton>(R.id.btn_search).text =
            StringResources.labels?.optString("gobal_search") ?: ""

        view.findViewById<CMTextView>(R.id.txt_no_data_found).text =
            StringResources.labels?.optString("global_no_result_found") ?: ""

        detailText.text =
            AppUtils.toStyledText(StringResources.labels?.optString("statement_detail") ?: "")

        // Both handlers are empty, so taps on the start date's drawables do nothing.
        startDate.setDrawableClickListener(object : DrawableClickListener {
            override fun onDrawableLeftClick(view: View) {}
            override fun onDrawableRightClick(view: View) {}
        })
    }

    override fun downloadStatement() {
        selectedStatement?.pdfName?.let { downloadStatement(it) }
    }

    override fun onStatementsLoaded(model: GetStatementsModel.PresentationModel) {
        // A null or empty list shows the empty state; otherwise a new adapter replaces any earlier
        // one.
        if (model.statementsList.isNullOrEmpty()) showEmptyState()
        else {
            statementsList.visibility = View.VISIBLE
            noDataText.visibility = View.GONE
            statementsList.adapter = StatementListAdapter(
                Objects.requireNonNull(model.statementsList), this
            )
        }
    }

    override fun onDownloadLoaded(model: DownLoadStatementModel.PresentationModel) {
        try {
            // A null body returns quietly, with no toast.
            val responseBody = model.response ?: return
            val ctx = requireContext()
            // The millisecond timestamp gives each download its own file name.
            val pdfFileName = "statement_${System.currentTimeMillis()}.pdf"
            // This File is used only for its path when building the URI; the bytes are written by
            // saveStreamAsPdf under the same name.
            val pdfFile = File(ctx.filesDir, pdfFileName)

            val saved = ErrorUtils.saveStreamAsPdf(responseBody, ctx, pdfFileName)
            if (!saved) {
                Toast.makeText(ctx, "Unable to save file", Toast.LENGTH_LONG).show()
                return
            }
            val uri = AppUtils.getFileUri(ctx, pdfFile.absolutePath)

            val viewIntent = Intent(Intent.ACTION_VIEW).apply {
                setDataAndType(uri, "application/pdf")
                // NO_HISTORY keeps the viewer out of the activity history, and the read grant lets
                // the chosen app open the URI.
                addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            startActivity(
                Intent.createChooser(
                    viewIntent,
                    StringResources.labels?.optString("global_open_with") ?: ""
                )
            )
        } catch (e: Exception) {
            // Any exception while saving or starting the chooser ends up here and shows the
            // "cannot view" toast.
            e.printStackTrace()
            Toast.makeText(
                requireContext(),
                StringResources.labels?.optString("global_can_not_view_this_pdf") ?: "",
                Toast.LENGTH_LONG
            ).show()
        }
    }

    override fun onDownloadEmpty() = showEmptyState()

    /**
     * Unregisters the listener before the fragment is torn down, so the fragment manager no longer
     * calls it afterwards.
     */
    override fun onDestroy() {
        backStackListener?.let {
            requireActivity().supportFragmentManager.removeOnBackStackChangedListener(it)
        }
        backStackListener = null
        super.onDestroy()
    }

    fun showEmptyState() {
        statementsList.visibility = View.GONE
        noDataText.visibility = View.VISIBLE
        val emptyText =
            StringResources.labels?.optString("global_no_result_found") ?: ""
        noDataText.text = emptyText
    }

    fun searchStatements() {
        // The dates are passed to the presenter as raw text, with no validation here.
        startDateValue = startDate.text.toString()
        endDateValue = endDate.text.toString()

        // When offline, an error dialog is shown and neither the progress dialog nor a request is
        // started.
        if (!AppUtils.isNetworkConnected(mActivity!!)) {
            CsBaseActivity.showErrorDialog(
                requireActivity(),
                StringResources.labels?.optString("global_check_connection") ?: "",
                StringResources.labels?.optString("global_ok") ?: "",
                AlertType.ERROR,
                null,
            )
            return
        }

        showProgressDialog()
        presenter?.getStatements(startDateValue, endDateValue)
    }

    /**
     * Enables the button only when both flags are true; any other combination disables it.
     */
    fun updateSearchButton() {
        if (initialized && canSearch) {
            searchButton.enable()
        } else {
            searchButton.disable()
        }
    }
}
