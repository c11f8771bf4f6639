package unnamed

import android.content.Context
import com.rentatro.njezpass.entities.BaseModel
import com.rentatro.njezpass.entities.feedback.FeedbackModel

/**
 * Asks the server for the survey link ("requestFeedback") and passes the answer, or the error, to
 * the feedback callback.
 */
class FeedbackRemoteDataSource : ApiClientBase(), FeedbackApi, ResultErrorListener {
    var listener: FeedbackApiCallback? = null

    override fun requestFeedback(request: FeedbackModel.Request) {
        invokeWithRequest("requestFeedback", request, RequestType.REQUEST_FEEDBACK, this)
    }

    override fun requestGuestMoreFeedback(request: FeedbackModel.GuestMoreRequest) {
        invokeWithRequest("requestFeedback", request, RequestType.REQUEST_FEEDBACK, this)
    }

    override fun onResult(response: ApiResponse, requestType: Int) {
        val handler = listener
        if (response.rawResponse.successful) {
            val body = response.responseData as BaseModel.BaseResponse
            if (!ErrorUtils.isIgnorableCode(body.statusCode)) {
                ErrorUtils.notifyErrorResponse(body, requestType, handler)
            } else {
                handler?.onSuccess(requestType, body)
            }
        } else {
            handler?.onErrorWithCode(ErrorMapper.map(response), requestType)
        }
    }

    override fun onError(throwable: Throwable) {
        ErrorUtils.handleError(listener, throwable)
    }

    companion object {
        /** The application context, set by the screen before a guest request. */
        @JvmStatic
        var appContext: Context? = null
    }
}
