package unnamed;

import com.rentatro.njezpass.entities.chattimeoutsession.ChatTimeOutModel;

/**
 * The local stand-in for the chat session extension: without a server there is no session to
 * extend, so the request is only logged.
 */
public final class LocalChatTimeOutDataSource implements ChatTimeOutDataSource {

    @Override
    public void callChatTimeOutApi(ChatTimeOutModel.Request request) {
        AppLogger.log("extendSession", "local session, nothing to extend", "ChatTranscriptFragment");
    }
}
