/*
 * Routes each server answer to the screen by comparing requestType with RequestType ordinals,
 * hiding both loading indicators first on every path. An unknown requestType only hides them.
 * Errors for the previous-requests call also switch the screen to its empty state before the error
 * dialog shows.
 */
package unnamed;

import com.rentatro.njezpass.entities.common.DropDownData;
import com.rentatro.njezpass.entities.common.NzError;
import com.rentatro.njezpass.entities.contactus.ContactUsModel;
import com.rentatro.njezpass.entities.contactus.DownloadServiceRequestModel;
import com.rentatro.njezpass.entities.contactus.ServiceRequestModel;
import com.rentatro.njezpass.entities.login.DynamicCacheModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands the contact-us answers to the screen: the drop-down lists (kept in DropDownData), the
 * previous requests, a submitted request's number, a downloaded attachment; an error closes the
 * loading views and shows the error dialog.
 */
public final class ServiceRequestHandler implements ResponseListener {
    public final BaseServiceRequestFragment view;

    public ServiceRequestHandler(BaseServiceRequestFragment view) {
        this.view = view;
    }

    @Override
    public void onSuccess(int requestType, Object response) {
        hideLoading();
        if (requestType == RequestType.DYNAMIC_CASHE.ordinal()) {
            // The lists are stored before the screen is told, so code reading DropDownData in the
            // callback, such as filterDropDownViewWithKey, sees the new sub-topic entries.
            DropDownData.INSTANCE.setDynamicPageLoad(((DynamicCacheModel.Response) response).getDynamicPageLoad());
            view.onDynamicCacheLoaded();
        } else if (requestType == RequestType.GET_VIEW_PREVIOUS_REQUESTS.ordinal()) {
            ServiceRequestModel.ServiceRequestList list = ((ServiceRequestModel.Response) response).getServiceRequestList();
            // A missing list wrapper, a null list and an empty list all lead to onEmptyState.
            List<ServiceRequestModel.ServiceRequest> requests = list != null ? list.getServiceRequest() : null;
            if (requests == null || requests.isEmpty()) {
                view.onEmptyState();
            } else {
                ServiceRequestModel.PresentationModel model = new ServiceRequestModel().new PresentationModel();
                // The requests are copied into a new ArrayList for the presentation model.
                model.setPreviousRequestList(new ArrayList<>(requests));
                view.onServiceRequestModelLoaded(model);
            }
        } else if (requestType == RequestType.CONTACT_US.ordinal()) {
            ContactUsModel.PresentationModel model = new ContactUsModel().new PresentationModel();
            model.setSrNumber(((ContactUsModel.Response) response).getSrNumber());
            view.onContactUsModelLoaded(model);
        } else if (requestType == RequestType.DOWNLOAD_SR_ATTACHMENT.ordinal()) {
            DownloadServiceRequestModel.PresentationModel model = new DownloadServiceRequestModel.PresentationModel();
            model.setResponse(((DownloadServiceRequestModel.Response) response).getResponse());
            view.onDownloadModelLoaded(model);
        }
    }

    @Override
    public void onError(NzError.ErrorResponce error, int requestType) {
        hideLoading();
        // A failed previous-requests call shows the empty state as well as the error, so the list
        // area is not left blank.
        if (requestType == RequestType.GET_VIEW_PREVIOUS_REQUESTS.ordinal()) {
            view.onEmptyState();
        }
        showError(error);
    }

    @Override
    public void onError(NzError.ErrorResponce error) {
        hideLoading();
        showError(error);
    }

    /**
     * The fragment's progress dialog and the activity's loading dialog are both closed. When
     * getMActivity gives null, only the fragment's progress is hidden.
     */
    private void hideLoading() {
        view.hideProgressDialog();
        CsBaseActivity activity = view.getMActivity();
        if (activity != null) {
            activity.dismissLoadingDialog();
        }
    }

    /**
     * With no activity, the error is dropped without a dialog.
     */
    private void showError(NzError.ErrorResponce error) {
        CsBaseActivity activity = view.getMActivity();
        if (activity != null) {
            activity.showErrorResponse(error);
        }
    }
}
