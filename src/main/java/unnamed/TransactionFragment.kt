/*
 * Shows the prepaid balance and a paged list of toll transactions. onCreate requests the default
 * list before init binds the views, sets the labels and balance, and attaches an adapter over the
 * shared transactions list. init also registers this fragment as the scroll listener. Tapping the
 * filter row opens TransactionFilterActivity, and the chosen values return to onActivityResult,
 * which clears the list and requests the first filtered page. When the scroll view reaches its
 * bottom, onScrollChanged calls loadMoreTransactions. Every response lands in
 * onTransactionsReceived, which appends rows, stores totalCount and clears isLoading, the flag
 * that keeps only one request in flight.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rentatro.apollo.ui.CMButton
import com.rentatro.ezpassnj.R
import com.rentatro.njezpass.entities.common.EntityConstants
import com.rentatro.njezpass.entities.transactions.TransactionModel
import com.rentatro.njezpass.entities.userprofile.TollTx
import com.rentatro.njezpass.presentation.base.MainActivity
import com.rentatro.njezpass.presentation.modules.transactions.TransactionFilterActivity
import com.rentatro.njezpass.presentation.utils.customview.CMTextView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import unnamed.AppLogger as MethodLogger
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar

class TransactionFragment : AbstractTransactionFragment(), ViewTreeObserver.OnScrollChangedListener {
    private lateinit var balanceValueTv: CMTextView
    private lateinit var recycleTransaction: RecyclerView
    private lateinit var txtNoDataFound:  CMTextView
    private lateinit var btnIncreaseBalance:  CMButton
    private lateinit var nestedScrollView: NestedScrollView
    private lateinit var progressBar: ProgressBar

    /**
     * Rebuilt by each setAdapterAndScrollListener call, always over the same transactions list.
     * Notifying it after a change to that list redraws the rows.
     */
    private var transactionAdapter: TollListAdapter? = null
    /**
     * Set to true before each request and reset only in onTransactionsReceived. While it is true,
     * onScrollChanged starts no further page.
     */
    private var isLoading: Boolean = false
    /**
     * Holds the count from the last non-empty response. More rows load only while
     * transactions.size is below it, so a value of 0 stops paging.
     */
    private var totalCount: Int = 0
    lateinit var titleTextView: CMTextView
    /**
     * Set to 10 for the default list. onActivityResult raises it to 20 for filtered requests, and
     * it keeps that value afterwards.
     */
    private var pageSize =  10
    /**
     * Starts at 1 for the first page of a query. handleEmptyResponse shows the empty state only
     * while it is still 1.
     */
    private var pageNumber = 1

    /**
     * The one list the adapter displays. Each response appends a page to it, and a new query
     * clears it first.
     */
    private val transactions = ArrayList<TollTx>()

    /**
     * These filter values are sent with every filtered request and handed to the filter activity,
     * so that it opens showing the current choice.
     */
    private var dateType: String? = ""
    private var startDate: String? = ""
    private var endDate: String? = ""
    private var transactionType: String? = ""
    private var agency: String? = ""
    private var tagNumber: String? = ""
    private var plateNumber: String? = ""
    /**
     * Decides whether loadMoreTransactions repeats the filter values or sends the default
     * arguments.
     */
    private var isFiltered: Boolean = false

    override fun getResourceId(): Int {
        return R.layout.fragment_transaction
    }

    override fun init(view: View) {
        MethodLogger.log("transactionFragment", "init", "TransactionFragment")
        // The same key is set again at the start of most methods, so crash reports carry the
        // current serviceId. It is sent as an empty string when serviceId is null.
        FirebaseCrashlytics.getInstance().setCustomKey("ServiceId", AppConfig.serviceId ?: "")
        btnIncreaseBalance = view.findViewById(R.id.btn_icrease_balance)
        balanceValueTv = view.findViewById(R.id.balance_value_tv)
        recycleTransaction = view.findViewById(R.id.recycle_transaction)
        txtNoDataFound = view.findViewById(R.id.txt_no_data_found)
        nestedScrollView = view.findViewById(R.id.scrollView2)
        progressBar= view.findViewById(R.id.progressBar)

        // setLabels has to run after the lateinit views above are assigned, because it writes to
        // txtNoDataFound and btnIncreaseBalance.
        setLabels(view)



             totalCount = 0
            // filter add
            val mTvFilter: TextView = view.findViewById(R.id.tv_filter)
            mTvFilter.accessibilityDelegate =
                ActionAccessibilityDelegate(2)
            view.findViewById<TextView>(R.id.tv_filter).setOnClickListener { _ ->
                viewPagerClickListener(R.id.tv_filter, true)
            }

            // set values
            setBalanceValue()

            // set adapter  to recycler view
            recycleTransaction.layoutManager = LinearLayoutManager(mActivity)
            // With nested scrolling off, the list moves with the NestedScrollView instead of
            // scrolling on its own. Paging is then driven by the scroll position in
            // onScrollChanged.
            recycleTransaction.isNestedScrollingEnabled = false
            setAdapterAndScrollListener()
            // scrollToTitle reads this view, which is assigned here.
            titleTextView = view.findViewById(R.id.txt_transactions)

    }

    private fun setLabels(view:View) {
        MethodLogger.log("transactionFragment", "setLabels", "TransactionFragment")
        FirebaseCrashlytics.getInstance().setCustomKey("ServiceId", AppConfig.serviceId ?: "")
        txtNoDataFound.text = StringResources.m("no_transactions")
        view.findViewById<CMTextView>(R.id.txt_transactions)
            .text = StringResources.m("global_transactions")
        view.findViewById<CMTextView>(R.id.txt_prepaid_balance).text =
            StringResources.m("global_prepaid_balance")
        view.findViewById<CMTextView>(R.id.tv_filter).text =
            StringResources.m("global_filter")
        btnIncreaseBalance.text =
            StringResources.m("home_plus_increase_balance")
        view.findViewById<CMTextView>(R.id.txt_pay_now).text =
            StringResources.m("pay_bill_pay_now")
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        MethodLogger.log("transactionFragment", "onActivityResult", "TransactionFragment")
        FirebaseCrashlytics.getInstance().setCustomKey("ServiceId", AppConfig.serviceId ?: "")
        // 1000 is the request code used in viewPagerClickListener. A cancelled result or missing
        // extras leaves the list and the filter values unchanged.
        if (requestCode == 1000 && Activity.RESULT_OK == resultCode) {
            data?.extras?.let { extras ->
                // A chosen filter resets totalCount, so that onScrollChanged loads no more of the
                // list shown until a response sets a new count; a cancelled filter leaves it.
                totalCount = 0
                // getString returns null for a missing key, so any of these fields may become
                // null. plateNumber is uppercased with a safe call.
                this.dateType = extras.getString("dateType")
                this.startDate = extras.getString("startDate")
                this.endDate = extras.getString("endDate")
                this.transactionType = extras.getString("transactionType")
                this.tagNumber = extras.getString("tagNumber")
                this.plateNumber = extras.getString("plateNumber")


                this.agency = extras.getString("agency")
                pageSize = 20

                pageNumber = 1
                // When offline, the filter fields have already been replaced, but the list and the
                // paging state stay as they were and only the error dialog is shown.
                val isNetworkConnected = AppUtils.isNetworkConnected(mActivity)
                if (isNetworkConnected) {
                    isFiltered = true
                    isLoading = true
                    // The list is cleared before the request, so the first filtered page replaces
                    // the old rows instead of being appended to them.
                    transactions.clear() // Clear previous data
                    transactionAdapter?.notifyDataSetChanged() // Reset adapter
                    showProgressDialog()
                    fetchTransactions(
                        agency, pageSize.toString(), endDate, plateNumber?.uppercase(), dateType,startDate,pageNumber.toString(),transactionType, tagNumber
                    )
                    // Registers the scroll listener again, since onTransactionsReceived removes it
                    // once an earlier list was complete.
                    setAdapterAndScrollListener()

                } else {
                    CsBaseActivity.showErrorDialog(
                        requireActivity(),
                        StringResources.m("global_check_connection"),
                        StringResources.m("global_ok"),
                        AlertType.ERROR,
                        null,
                    )
                }
            }
        }
    }

    private fun setAdapterAndScrollListener() {
        MethodLogger.log("transactionFragment", "setAdapterAndScrollListener", "TransactionFragment")
        FirebaseCrashlytics.getInstance().setCustomKey("ServiceId", AppConfig.serviceId ?: "")
        transactionAdapter = TollListAdapter(
            transactions,
            mActivity,
            false
        )
        recycleTransaction.adapter = transactionAdapter

        // Set up scroll listener for pagination
        nestedScrollView.viewTreeObserver.removeOnScrollChangedListener(this)
        // Removing the listener before adding it keeps a single registration when this method runs
        // more than once.
        nestedScrollView.viewTreeObserver.addOnScrollChangedListener(this)
    }

    override fun onDestroyView() {
        // The listener sits in the window's observer, and by now this view has left the window,
        // so it is removed through the window's own view.
        activity?.window?.decorView?.viewTreeObserver?.removeOnScrollChangedListener(this)
        super.onDestroyView()
    }

    fun setBalanceValue() {
        MethodLogger.log("transactionFragment", "setValue", "TransactionFragment")
        FirebaseCrashlytics.getInstance().setCustomKey("ServiceId", AppConfig.serviceId ?: "")
        // If there is no profile model, neither the balance text nor the button's click listener
        // is set.
        if (mActivity?.getProfileHolder()?.profileModel != null) {
            val presentationModel = mActivity?.getProfileHolder()?.profileModel!!
            // set Balance value

            balanceValueTv.text = AppUtils.formatCurrency(presentationModel.currentBalance)
            presentationModel.violationList?.size?.let {

            }

            // Both branches open the same screen, because the local findNavController never reads
            // the destination id.
            btnIncreaseBalance.setOnClickListener{
                if(AppConfig.isPlusFeatureEnabled) {
                    findNavController().navigate(R.id.addPrepaidBalanceFragment)
                }else{
                    findNavController().navigate(R.id.increaseBalanceFragmentComingSoon)
                }

            }
        }
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MethodLogger.log("transactionFragment", "onCreate", "TransactionFragment")
        FirebaseCrashlytics.getInstance().setCustomKey("ServiceId", AppConfig.serviceId ?: "")
        loadDefaultList()
    }
    override fun onResume() {
        super.onResume()
        MethodLogger.log("transactionFragment", "onResume", "TransactionFragment")
        FirebaseCrashlytics.getInstance().setCustomKey("ServiceId", AppConfig.serviceId ?: "")
    }

    /**
     * Called from onCreate. Setting isFiltered to false makes later pages use the default
     * arguments too.
     */
    fun loadDefaultList() {
        MethodLogger.log("transactionFragment", "loadDefaultList", "TransactionFragment")
        FirebaseCrashlytics.getInstance().setCustomKey("ServiceId", AppConfig.serviceId ?: "")
        showProgressDialog()
        isLoading = true
        isFiltered = false
        setDefaultValues()
        // The arguments are positional, in the same order as the filtered calls: agency, page
        // size, end date, plate, date type, start date, page number, transaction type, tag.
        fetchTransactions("", pageSize.toString(), endDate, "", "", startDate,pageNumber.toString(),"", "")
    }

    override fun onScrollChanged() {
        // The last child is the scroll content, and diff is how far its bottom lies below the
        // visible bottom. For example, a child bottom of 2400 with a height of 800 and scrollY of
        // 1600 gives a diff of 0, which triggers loading.
        val view = nestedScrollView.getChildAt(nestedScrollView.childCount - 1)
        val diff = view.bottom - (nestedScrollView.height + nestedScrollView.scrollY)

        // A page loads only at the bottom, with no request pending, and while fewer rows are held
        // than the last reported count.
        if (diff <= 0 && !isLoading && transactions.size < totalCount) {
            isLoading = true
            // Load more data
            loadMoreTransactions()
        }
    }

    private fun setDefaultValues() {
        MethodLogger.log("transactionFragment", "setDefaultValues", "TransactionFragment")
        FirebaseCrashlytics.getInstance().setCustomKey("ServiceId", AppConfig.serviceId ?: "")
        val calendar = GregorianCalendar()
        calendar.time = Date()
        endDate = EntityConstants.apiDateFormat.format(calendar.time)
        calendar.add(Calendar.DATE, -89)
        startDate = EntityConstants.apiDateFormat.format(calendar.time)
        // These defaults are what the filter activity receives if it is opened before any filter
        // has been chosen.
        dateType = "Transaction Date"
        transactionType = "All"
        agency = "All"
        tagNumber = ""
        plateNumber = ""
        // The adapter is still null on a first onCreate, and the safe call then does nothing.
        transactions.clear() // Clear previous data
        transactionAdapter?.notifyDataSetChanged() // Reset adapter
        startDate = ""
        endDate = ""
    }

    private fun loadMoreTransactions() {
        MethodLogger.log("transactionFragment", "loadMoreTransactions", "TransactionFragment")
        FirebaseCrashlytics.getInstance().setCustomKey("ServiceId", AppConfig.serviceId ?: "")
        pageNumber +=pageSize
        // This inline progress bar is hidden again in onTransactionsReceived.
        progressBar.visibility = View.VISIBLE // Show ProgressBar
        // A filtered list sends the same filter values as its first page; the default list sends
        // agency, plate, tag, date type and transaction type empty.
        if (isFiltered) {
            fetchTransactions(agency, pageSize.toString(), endDate, plateNumber?.uppercase(), dateType, startDate, pageNumber.toString(), transactionType, tagNumber)
        } else {
            fetchTransactions("", pageSize.toString(), endDate, "", "", startDate, pageNumber.toString(),"", "")
        }

    }

   override fun onTransactionsLoadStarted() {
        MethodLogger.log("transactionFragment", "onTransactionListFailed", "TransactionFragment")
        FirebaseCrashlytics.getInstance().setCustomKey("ServiceId", AppConfig.serviceId ?: "")
        // On the first page this swaps the list for the empty message. On later pages the rows
        // already shown stay.
        handleEmptyResponse()
        // Scroll to the title after 600 milliseconds
        titleTextView.postDelayed({
            scrollToTitle()
        }, 600)
    }
    override fun onTransactionsReceived(model: TransactionModel.PresentationModel?) {
        MethodLogger.log("transactionFragment", "updateTransactionListUi", "TransactionFragment")
        FirebaseCrashlytics.getInstance().setCustomKey("ServiceId", AppConfig.serviceId ?: "")
        // Update UI
        progressBar.visibility = View.GONE  // Hide progress bar
        isLoading = false // Reset loading state
        // A null model and an empty tollTxList are both handled as an empty response.
        if (model != null && !model.tollTxList.isNullOrEmpty()) {
            recycleTransaction.visibility = View.VISIBLE
            txtNoDataFound.visibility = View.GONE
            model.tollTxList?.let { transactions.addAll(it) }
            transactionAdapter?.notifyDataSetChanged()

            // Use the total count of transactions from the API response
            totalCount = 0
            // totalCount is reset first, so a null count leaves it at 0. The check below then
            // removes the listener at once. With a count of 25 and pages of 10, the listener stays
            // at 10 and 20 rows and is removed when 25 rows are held.
            model.count?.let { totalCount = it.toInt() }

            // If fetched transactions equal the total count, stop further loading
            if (transactions.size >= totalCount) {
                // Stop infinite scrolling (disable scroll listener)
                nestedScrollView.viewTreeObserver.removeOnScrollChangedListener(this)
            }
        } else {
            handleEmptyResponse()

        }
        // Scroll to the title after 600 milliseconds
        titleTextView.postDelayed({
           scrollToTitle()
        }, 600)
    }
    /**
     * Click on the filter row: opens the transaction filter with the current filter values. Its
     * chosen filters come back to onActivityResult (request 1000).
     */
    private fun viewPagerClickListener(viewId: Int, forResult: Boolean) {
        // Any id other than tv_filter is ignored.
        if (viewId == R.id.tv_filter) {
            val intent = Intent(mActivity, TransactionFilterActivity::class.java)
            intent.putExtra("dateType", dateType)
            intent.putExtra("startDate", startDate)
            intent.putExtra("endDate", endDate)
            intent.putExtra("transactionType", transactionType)
            intent.putExtra("tagNumber", tagNumber)
            intent.putExtra("plateNumber", plateNumber)
            intent.putExtra("agency", agency)
            // init always passes true, so the filter's result comes back through onActivityResult.
            if (forResult) {
                startActivityForResult(intent, 1000)
            } else {
                startActivity(intent)
            }
        }
    }

    /**
     * MainActivity holds no navigation host: both increase-balance destinations (addPrepaidBalanceFragment,
     * increaseBalanceFragmentComingSoon) are the reload screen that Home opens.
     */
    private fun findNavController() = object {
        // Every call builds a new IncreaseBalanceFragment with "From" set to "Transactions" and
        // shows it through MainActivity.showDetailsFragment under the tag "AccountReloadFragment".
        // The cast throws if the host activity is not MainActivity.
        fun navigate(destination: Int) {
            val bundle = Bundle()
            bundle.putString("From", "Transactions")
            val accountReloadFragment = IncreaseBalanceFragment()
            accountReloadFragment.putBalanceArguments(mActivity, bundle)
            (mActivity as MainActivity).showDetailsFragment(accountReloadFragment, "AccountReloadFragment", true)
        }
    }

    private fun scrollToTitle() {
        // Scrolls to the title's top offset, so the header and the list start are in view after a
        // load.
        nestedScrollView.smoothScrollTo(0, titleTextView.top)
    }

    private fun handleEmptyResponse() {
        MethodLogger.log("transactionFragment", "handleEmptyResponse", "TransactionFragment")
        FirebaseCrashlytics.getInstance().setCustomKey("ServiceId", AppConfig.serviceId ?: "")
        // pageNumber is 1 only for the first page of a query. An empty later page therefore keeps
        // the rows already shown.
        if (pageNumber == 1) {
            recycleTransaction.visibility = View.GONE
            txtNoDataFound.visibility = View.VISIBLE
        }
    }

}
