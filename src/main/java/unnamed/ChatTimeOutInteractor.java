package unnamed;

/**
 * Session-extension logic of the live chat screen; holds the repository it works with.
 */
public final class ChatTimeOutInteractor implements IChatTimeOutInteractor {
    public ChatTimeOutRepository repository;
}
