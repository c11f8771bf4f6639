/*
 * Turns a getUserEmailData server answer into a presentation model for the forgot-username screen
 * and forwards errors to it. When no screen is attached, results are dropped.
 */
package unnamed

import com.rentatro.njezpass.entities.common.NzError
import com.rentatro.njezpass.entities.login.GetUserEmailDataModel

/** Hands the getUserEmailData answer (the account's primary / secondary e-mail) to the screen (dataSource). */
class UsernameRetrievalHelper(var dataSource: ForgotUsernameView? = null) : ResponseListener {
    override fun onSuccess(requestType: Int, response: Any?) {
        // Answers of other request types are ignored. A null response for this type throws on the
        // cast below.
        if (requestType == RequestType.GET_USER_EMAIL_DATA.ordinal) {
            val model = GetUserEmailDataModel().PresentationModel()
            model.emailData = (response as GetUserEmailDataModel.Response).emailData
            dataSource?.onEmailDataLoaded(model)
        }
    }

    override fun onFailure(error: NzError.ErrorResponce?, requestType: Int) {
        error?.let { dataSource?.onErrorResponse(it) }
    }

    override fun onFailure(error: NzError.ErrorResponce?) {
        error?.let { dataSource?.onErrorResponse(it) }
    }
}
