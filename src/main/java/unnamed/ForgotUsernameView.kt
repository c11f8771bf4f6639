package unnamed

import com.rentatro.njezpass.entities.common.NzError
import com.rentatro.njezpass.entities.login.GetUserEmailDataModel

/** A forgot username / password screen: told the account's e-mail addresses (getUserEmailData), or the error. */
interface ForgotUsernameView {
    fun onEmailDataLoaded(presentationModel: GetUserEmailDataModel.PresentationModel)

    fun onErrorResponse(responce: NzError.ErrorResponce)
}
