package unnamed;

import com.rentatro.njezpass.entities.BaseModel;
import com.rentatro.njezpass.entities.chattimeoutsession.ChatTimeOutModel;

/**
 * Extends the server session while a live chat is open: sends "extendSession" with the session's
 * service id. The chat screen does not wait for the answer; it is only logged.
 */
public final class RemoteChatTimeOutDataSource extends ApiClientBase implements ChatTimeOutDataSource, ResultErrorListener {

    @Override
    public void callChatTimeOutApi(ChatTimeOutModel.Request request) {
        invokeWithRequest("extendSession", request, RequestType.EXTEND_SESSION, this);
    }

    @Override
    public void onResult(ApiResponse response, int requestType) {
        if (response.rawResponse.successful && response.responseData instanceof BaseModel.BaseResponse) {
            BaseModel.BaseResponse body = (BaseModel.BaseResponse) response.responseData;
            if (ErrorUtils.isIgnorableCode(body.getStatusCode())) {
                AppLogger.log("extendSession", "session extended", "ChatTranscriptFragment");
            } else {
                AppLogger.logWarning("extendSession failed: " + body.getStatusCode() + " " + body.getMessage(), "ChatTranscriptFragment");
            }
        } else {
            AppLogger.logWarning("extendSession failed: HTTP " + response.rawResponse.code, "ChatTranscriptFragment");
        }
    }

    @Override
    public void onError(Throwable throwable) {
        AppLogger.logWarning("extendSession failed: " + throwable, "ChatTranscriptFragment");
    }
}
