package unnamed;

import com.rentatro.njezpass.entities.feedback.FeedbackModel;

/**
 * The feedback screen's server call ("requestFeedback", which answers with the survey page to
 * show): for a signed-in customer, or for a guest from the guest More menu.
 */
public interface FeedbackApi {
    void requestFeedback(FeedbackModel.Request request);

    void requestGuestMoreFeedback(FeedbackModel.GuestMoreRequest request);
}
