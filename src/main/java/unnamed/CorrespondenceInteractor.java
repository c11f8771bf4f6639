/*
 * The listener field must hold a BaseCorrespondenceFragment before any answer arrives. A success
 * is handled only for CORRESPONDENCE_VIEW, and other request types are ignored. Both error
 * overloads run the same steps.
 */
package unnamed;

import com.rentatro.njezpass.entities.common.NzError;
import com.rentatro.njezpass.entities.correspondence.GetCorrespondenceModel;

import java.util.ArrayList;

/**
 * Hands the correspondence answers to the screen: a page of letters (with the total size) on
 * success; on an error the screen's no-data state and the error dialog.
 */
public final class CorrespondenceInteractor implements ResponseListener {
    public BaseCorrespondenceFragment listener;

    @Override
    public void onSuccess(int requestType, Object response) {
        if (requestType == RequestType.CORRESPONDENCE_VIEW.ordinal()) {
            GetCorrespondenceModel.StatementResponse page = ((GetCorrespondenceModel.Response) response).getStatementResponse();
            GetCorrespondenceModel.PresentationModel model = new GetCorrespondenceModel().new PresentationModel();
            // A missing page or list leaves the model's list unset. The size is still set, and it
            // is null when the page itself is absent.
            if (page != null && page.getCorrespondenceList() != null) {
                // Copies the letters into a new ArrayList, so the model keeps its own list.
                model.setCorrespondenceList(new ArrayList<>(page.getCorrespondenceList()));
            }
            model.setSize(page != null ? page.getSize() : null);
            listener.hideProgressDialog();
            listener.showCorrespondence(model);
        }
    }

    @Override
    public void onError(NzError.ErrorResponce error, int requestType) {
        // The request type is dropped, so every failure is handled the same way.
        onError(error);
    }

    @Override
    public void onError(NzError.ErrorResponce error) {
        listener.hideProgressDialog();
        listener.onDataReady();
        CsBaseActivity activity = listener.getMActivity();
        // Without an attached activity the error dialog is skipped, but progress is already hidden
        // and onDataReady has already run.
        if (activity != null) {
            activity.showErrorResponse(error);
        }
    }
}
