package unnamed;

/**
 * Presenter of the correspondence screens: holds the interactor that receives the server's
 * answers; the screen picks the data source for each request.
 */
public final class CorrespondencePresenter {
    public CorrespondenceInteractor interactor;
}
