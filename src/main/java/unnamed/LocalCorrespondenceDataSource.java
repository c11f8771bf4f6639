package unnamed;

import com.rentatro.njezpass.entities.correspondence.GetCorrespondenceModel;

/**
 * The LOCAL source of the correspondence page (the callers always pick REMOTE): like the app's
 * other local sources it accepts the request, sends nothing and answers none.
 */
public final class LocalCorrespondenceDataSource implements RequestDataSource {
    public CorrespondenceInteractor interactor;

    @Override
    public void execute(GetCorrespondenceModel.Request request) {
    }
}
