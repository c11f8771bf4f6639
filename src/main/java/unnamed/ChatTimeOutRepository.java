package unnamed;

/**
 * Repository behind ChatTimeOutInteractor: the chat screen picks the data source of the session
 * extension itself (RemoteChatTimeOutDataSource or LocalChatTimeOutDataSource).
 */
public final class ChatTimeOutRepository {
}
