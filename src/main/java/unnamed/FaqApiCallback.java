/*
 * Handles responses for the FAQ request and forwards them to a FaqBaseFragment. On success the
 * response is wrapped in a presentation model and shown. On failure the progress dialog is hidden
 * and the error is passed to the host activity.
 */
package unnamed;

import com.rentatro.njezpass.entities.common.NzError;
import com.rentatro.njezpass.entities.faqs.GetFaqModel;

public final class FaqApiCallback implements ResponseListener {

    /**
     * Must be assigned before any callback arrives; every handler dereferences it without a null
     * check.
     */
    public FaqBaseFragment view;

    @Override
    public void onSuccess(int requestCode, Object object) {
        // Responses for other request codes are ignored, so the progress dialog stays visible for
        // them.
        if (requestCode == RequestType.GET_FAQS.ordinal()) {
            // PresentationModel is an inner class, so it needs a fresh outer GetFaqModel instance
            // to be created.
            GetFaqModel.PresentationModel presentationModel = new GetFaqModel().new PresentationModel();
            presentationModel.setFaqList((GetFaqModel.Response) object);

            view.hideProgressDialog();
            view.showFaqs(presentationModel);
        }
    }

    @Override
    public void onError(NzError.ErrorResponce errorResponce) {
        // Unlike onErrorWithCode, this path runs for any request code.
        view.hideProgressDialog();

        CsBaseActivity activity = view.getMActivity();
        if (activity != null) {
            activity.showErrorResponse(errorResponce);
        }
    }

    @Override
    public void onErrorWithCode(NzError.ErrorResponce errorResponse, int requestCode) {
        if (requestCode == RequestType.GET_FAQS.ordinal()) {
            // Both branches do the same work: a null error is forwarded unchanged, and the
            // activity decides how to present it.
            if (errorResponse == null) {
                view.hideProgressDialog();
                CsBaseActivity activity = view.getMActivity();
                if (activity != null) {
                    activity.showErrorResponse(null);
                }
            } else {
                view.hideProgressDialog();
                CsBaseActivity activity = view.getMActivity();
                if (activity != null) {
                    activity.showErrorResponse(errorResponse);
                }
            }
        }
    }
}
