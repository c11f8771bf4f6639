/*
 * Relays the close-account request's outcome to the screen held in host: each callback hides that
 * screen's progress dialog, then a success is wrapped in a presentation model for the screen,
 * while a failure or an error is shown by the screen's activity.
 */
package unnamed

import com.rentatro.njezpass.entities.closeaccount.CloseAccountModel
import com.rentatro.njezpass.entities.common.NzError

/** Receives the close-account answer and shows it on the close-account screen ([host]). */
class CloseAccountBridge : ResponseListener {
    var host: CloseAccountBaseFragment? = null

    override fun onSuccess(requestType: Int, response: Any?) {
        // Until a screen is attached, answers are dropped.
        val host = host ?: return
        host.hideProgressDialog()
        // Successes of other request types only hide the dialog.
        if (requestType == RequestType.CLOSE_ACCOUNT.ordinal) {
            val model = CloseAccountModel().PresentationModel()
            model.response = response as CloseAccountModel.Response
            host.onCloseAccountPresented(model)
        }
    }

    override fun onFailure(errorResponce: NzError.ErrorResponce?, requestType: Int) {
        val host = host ?: return
        host.hideProgressDialog()
        host.mActivity?.showErrorResponse(errorResponce)
    }

    override fun onError(errorResponce: NzError.ErrorResponce?) {
        onFailure(errorResponce, RequestType.CLOSE_ACCOUNT.ordinal)
    }
}
