package unnamed

import android.os.Bundle
import com.rentatro.njezpass.entities.transactions.TransactionModel

/*
*  Base fragment that requests the transaction list from the data source.
*
*  Methods:
*       fetchTransactions() : requests the transactions for the given filters.
*       onTransactionsLoadStarted(): hook for subclasses when a load starts.
*       onTransactionsReceived(): hook for subclasses when transactions are received.
*/
abstract class AbstractTransactionFragment : BaseFragment() {
    var presenter: TransactionPresenter? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This throws IllegalStateException when the fragment is created without an attached
        // activity.
        checkNotNull(mActivity)
        val transactionPresenter = TransactionPresenter()
        val responseHandler = TransactionResponseHandler()
        // Responses reach this fragment through the handler, which keeps a reference to it.
        responseHandler.view = this
        transactionPresenter.responseHandler = responseHandler
        this.presenter = transactionPresenter
    }


    open fun onTransactionsReceived(model: TransactionModel.PresentationModel?) {

    }

    companion object {
        /** Bundle key of the transponder handed to the payment screens of a lost/stolen tag. */
        const val ARGUMENT_TRANSPONDER = "transponder"

        /** The arguments last handed on from the lost/stolen tag screen. */
        var bundle: Bundle? = null
    }

    open fun onTransactionsLoadStarted() {

    }

    fun fetchTransactions(
        fromDate: String?,
        toDate: String?,
        transactionMode: String?,
        serviceTypes: String?,
        planTypes: String?,
        agencies: String?,
        category: String?,
        txnId: String?,
        txnTypeCode: String?
    ) {
        // Before onCreate sets the presenter, this call does nothing.
        this.presenter?.let {
            // The source is fixed to REMOTE, so the LOCAL branch is never taken from here.
            val source = DataSource.REMOTE
            val responseHandler = it.responseHandler!!
            val ds: TransactionDataSource = when (source) {
                DataSource.LOCAL -> LocalTransactionSource()
                //assign the callback to receive the response from the data service.
                DataSource.REMOTE -> RemoteTransactionSource().also { remote -> remote.responseHandler = responseHandler }
            }

            val accountId = AppConfig.accountId
            // Without an account id no request is sent, and no hook is called.
            val request = if (accountId != null) {
                TransactionModel.Request(
                    agencyName = fromDate,
                    count = toDate,
                    endDate = transactionMode,
                    plateNumber = serviceTypes,
                    searchDate = planTypes,
                    serviceId = accountId,
                    startDate = agencies,
                    startIndex = category,
                    transactionType = txnId,
                    transponderNumber = txnTypeCode
                )
            } else {
                null
            }
            if (request != null) {
                // The action is set after construction and must be present before fetchData is
                // called.
                request.action = "getTransactionList"
                ds.fetchData(request)
            }
        }


    }

}
