package unnamed;

/**
 * Presenter of the transactions screens: holds the handler that hands the server's answers back
 * to the screen; the screen picks the data source for each request.
 */
public final class TransactionPresenter {
    public TransactionResponseHandler responseHandler;
}
