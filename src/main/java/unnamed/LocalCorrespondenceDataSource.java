package unnamed;

import com.rentatro.njezpass.entities.correspondence.GetCorrespondenceModel;

import java.util.ArrayList;

/**
 * The local stand-in for correspondence: without a server there are no letters, so the page
 * comes back empty.
 */
public final class LocalCorrespondenceDataSource implements RequestDataSource {
    public CorrespondenceInteractor interactor;

    @Override
    public void execute(GetCorrespondenceModel.Request request) {
        if (interactor != null) {
            interactor.onSuccess(RequestType.CORRESPONDENCE_VIEW.ordinal(),
                    new GetCorrespondenceModel.Response(new GetCorrespondenceModel.StatementResponse(new ArrayList<>(), 0)));
        }
    }
}
