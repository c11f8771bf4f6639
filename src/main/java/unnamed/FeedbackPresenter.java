package unnamed;

import com.rentatro.njezpass.entities.feedback.FeedbackModel;

/**
 * Presenter of the feedback screen: sends the signed-in customer's survey request (account,
 * survey type, agent of a chat) for the current session and language; the answer goes to the
 * callback.
 */
public final class FeedbackPresenter {
    public FeedbackApiCallback callback;

    public void requestFeedback(String accountNumber, String surveyType, String agentId) {
        FeedbackModel.Request request = new FeedbackModel.Request(accountNumber, AppConfig.serviceId, surveyType, agentId, AppConfig.language);
        request.setAction("requestFeedback");
        FeedbackRemoteDataSource dataSource = new FeedbackRemoteDataSource();
        dataSource.setListener(callback);
        dataSource.requestFeedback(request);
    }
}
