package unnamed;

import com.rentatro.njezpass.entities.chattimeoutsession.ChatTimeOutModel;

/**
 * Where the live chat's session extension goes: the server (RemoteChatTimeOutDataSource) or the
 * local stand-in (LocalChatTimeOutDataSource).
 */
public interface ChatTimeOutDataSource {
    void callChatTimeOutApi(ChatTimeOutModel.Request request);
}
