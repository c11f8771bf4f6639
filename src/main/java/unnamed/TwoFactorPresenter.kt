package unnamed

import com.rentatro.njezpass.entities.twoFactorAuth.TwoFactorModelRequest

/**
 * Sends the two-factor steps of a screen (TwoFactorBaseFragment) to the server as
 * updateAccountSettings: authMode "requestMFA" sends (or, with reSendFlag "true", resends) a code by
 * authChannel, "verifyMFA" checks authCode. The answers go to responseHandler.
 */
class TwoFactorPresenter {
    @JvmField var responseHandler: AuthResponseHandler? = null

    fun sendRequest(authMode: String, authChannel: String?, authCode: String?, reSendFlag: String?) {
        val api: TwoFactorApi = when (DataSource.REMOTE) {
            DataSource.LOCAL -> LocalTwoFactorRequest()
            DataSource.REMOTE -> RemoteTwoFactorRequest().also { it.responseHandler = responseHandler }
        }
        // With no service id, no request is sent.
        val request = TwoFactorModelRequest.Request(
            AppConfig.serviceId ?: return,
            authMode = authMode,
            authChannel = authChannel,
            authCode = authCode,
            reSendFlag = reSendFlag
        )
        request.action = "updateAccountSettings"
        api.submitTwoFactor(request)
    }
}
