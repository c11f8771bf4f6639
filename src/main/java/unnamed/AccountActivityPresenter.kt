/*
 * Routes server answers to the attached account-activity screen by comparing the request code with
 * RequestType ordinals. Each of the three callbacks does nothing when no view is attached, and
 * otherwise hides the progress dialog first. Success answers are cast to the model type of their
 * request. Failures of secondary-user lookups and status changes go to screen-specific handlers,
 * and all other errors go to the activity's error display.
 */
package unnamed

import com.rentatro.njezpass.entities.account.AccountActivityModel
import com.rentatro.njezpass.entities.account.GetSecondaryUserDetailsModel
import com.rentatro.njezpass.entities.common.NzError

/**
 * Receives the account-activity and secondary-user answers of the My Account tab (by RequestType
 * ordinal), maps them to presentation models and calls the screen that asked.
 */
class AccountActivityPresenter : ResponseListener {
    /**
     * Set by the screen; while it is null, every callback returns without acting.
     */
    var view: AccountActivityBaseFragment? = null

    override fun onSuccess(requestType: Int, response: Any?) {
        // Read once into a local, so the null check holds for the rest of the method even if the
        // field is reset meanwhile.
        val view = view ?: return
        view.hideProgressDialog()
        when (requestType) {
            RequestType.ACCOUNT_ACTIVITY.ordinal -> {
                // The cast throws if the answer to this request is not an
                // AccountActivityModel.Response.
                val list = (response as AccountActivityModel.Response).accountActivityList
                val data = list?.accountActivity
                // A missing list wrapper and missing entries both count as empty; a present but
                // empty list still goes to showData.
                if (data == null) {
                    view.onEmptyResponse()
                } else {
                    view.showData(AccountActivityModel.PresentationModel().apply {
                        accountActivityData = ArrayList(data)
                        count = list.count
                    })
                }
            }
            RequestType.GET_SECONDARY_USER.ordinal -> {
                val model = GetSecondaryUserDetailsModel().PresentationModel()
                model.response = response as GetSecondaryUserDetailsModel.Response
                view.onSecondaryUserDetailsLoaded(model)
            }
            RequestType.ADD_SECONDARY_USER.ordinal -> view.refreshOnMainThread()
            RequestType.SET_SECONDARY_USER_STATUS.ordinal -> view.saveDetails()
            RequestType.REMOVE_SECONDARY_USER.ordinal -> view.showRemovedDialog()
        }
    }

    override fun onFailure(errorResponce: NzError.ErrorResponce?, requestType: Int) {
        val view = view ?: return
        view.hideProgressDialog()
        when (requestType) {
            RequestType.GET_SECONDARY_USER.ordinal -> view.showSecondaryUserError(errorResponce)
            RequestType.SET_SECONDARY_USER_STATUS.ordinal -> {
                // A failed status change first has the screen put its access switch back, then
                // shows the same error display as other requests.
                view.restoreAccessSwitch()
                view.mActivity?.showErrorResponse(errorResponce)
            }
            else -> view.mActivity?.showErrorResponse(errorResponce)
        }
    }

    override fun onError(errorResponce: NzError.ErrorResponce?) {
        val view = view ?: return
        view.hideProgressDialog()
        view.mActivity?.showErrorResponse(errorResponce)
    }
}
