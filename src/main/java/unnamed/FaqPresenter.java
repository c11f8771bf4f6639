package unnamed;

/**
 * Presenter of the FAQ screens: holds the callback that hands the loaded FAQs to the screen; the
 * screen picks the data source (RemoteFaqDataSource or LocalFaqDataSource) for each request.
 */
public final class FaqPresenter {
    public FaqApiCallback view;
}
