package unnamed;

/**
 * The live chat screen's handle on its session-extension logic (see ChatTimeOutInteractor).
 */
public interface IChatTimeOutInteractor {
}
