package unnamed

import com.rentatro.njezpass.entities.checkscan.CheckPaymentValidation

/**
 * Holds the check screen's response handler ([repository]) and sends the payment check through
 * the chosen source (REMOTE: RemoteCheckProcessing, whose replies reach [repository]).
 */
class CheckPresenterHolder {
    var repository: CheckRepository? = null

    /** Sends the payment check [request] with the server action [action]. */
    fun submit(request: CheckPaymentValidation.Request, action: String, type: DataSource) {
        val source: CheckProcessing = when (type) {
            DataSource.LOCAL -> LocalCheckProcessing()
            DataSource.REMOTE -> RemoteCheckProcessing().also { it.listener = repository }
        }
        request.action = action
        source.submitPaymentValidation(request)
    }
}
