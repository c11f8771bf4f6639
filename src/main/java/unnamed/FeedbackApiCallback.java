/*
 * Handles the feedback request's response for a BaseFeedbackFragment. It passes either the survey
 * link or the error on to the fragment after hiding the progress dialog.
 */
package unnamed;

import com.rentatro.njezpass.entities.common.NzError;
import com.rentatro.njezpass.entities.feedback.FeedbackModel;

public final class FeedbackApiCallback implements ResponseListener {

    /**
     * Must be set before callbacks run, because it is dereferenced without a check.
     */
    public BaseFeedbackFragment view;

    @Override
    public void onSuccess(int requestCode, Object t) {
        if (requestCode == RequestType.REQUEST_FEEDBACK.ordinal()) {
            FeedbackModel.PresentationModel presentationModel = new FeedbackModel().new PresentationModel();
            // The cast assumes the feedback request always succeeds with a FeedbackModel.Response;
            // any other type throws ClassCastException.
            FeedbackModel.Response response = (FeedbackModel.Response) t;
            presentationModel.setSurveyLink(response.getSurveyLink());

            view.hideProgressDialog();
            view.onFeedbackMessage(presentationModel.getSurveyLink());
        }
    }

    @Override
    public void onError(NzError.ErrorResponce errorResponce) {
        // This error path is not filtered by request code, unlike onErrorWithCode.
        view.hideProgressDialog();
        view.onFeedbackError(errorResponce);
    }

    @Override
    public void onErrorWithCode(NzError.ErrorResponce errorResponse, int requestCode) {
        if (requestCode == RequestType.REQUEST_FEEDBACK.ordinal()) {
            view.hideProgressDialog();
            view.onFeedbackError(errorResponse);
        }
    }
}
